// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name): never fills. Each load ends, on
// the main thread, in its listener's onAdFailedToLoad, so it is never loaded and never shown.
package wb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class k_2 {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;
    /** The ad to show, reached as both a.c() and ad.show(). */
    public final Shown a = new Shown();
    public final Shown ad = a;

    public k_2(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** isLoaded */
    public boolean a() {
        return isLoaded();
    }

    public class Shown {
        public void show() {
            Log.w("Ads", "The interstitial wasn't loaded yet.");
        }

        /** show */
        public void c() {
            show();
        }
    }
}
