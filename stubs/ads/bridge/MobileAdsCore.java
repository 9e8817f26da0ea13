// Stand-in for Google Mobile Ads' MobileAds initialization: there are no mediation adapters to
// start, so it reports completion on the main thread.
package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsCore {
    private static final MobileAdsCore instance = new MobileAdsCore();
    public String appId;

    public static MobileAdsCore getInstance() {
        return instance;
    }

    public void initialize(Context context, String appId, final OnInitializationCompleteListener listener) {
        this.appId = appId;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
