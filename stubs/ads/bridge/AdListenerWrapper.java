// Stand-in for Google Mobile Ads' remote AdListener wrapper: hands the bridge's events to the app's
// AdListener.
package ads.bridge;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
