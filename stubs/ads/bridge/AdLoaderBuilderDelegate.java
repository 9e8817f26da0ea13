// Stand-in for Google Mobile Ads' remote AdLoader builder: collects a native ad load's listeners
// and options; the built loader (AdLoader) reads them.
package ads.bridge;

import android.content.Context;
import android.os.RemoteException;

public class AdLoaderBuilderDelegate {
    public final Context context;
    public final String adUnitId;
    public NativeAdLoadedListenerWrapper nativeAdLoadedListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel options;

    public AdLoaderBuilderDelegate(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeAdLoadedListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public AdLoaderBuilderDelegate buildAdLoader() throws RemoteException {
        return this;
    }
}
