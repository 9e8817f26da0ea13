package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;

import ads.Ads;
import app.listeners.AdConfigErrorListener;
import app.listeners.AdConfigResponseListener;
import app.listeners.OpenMainAfterSplashRunnable;
import app.listeners.PackageParamsRequest;
import app.listeners.SplashAdCallback;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: asks the server for the ad configuration, then shows an interstitial (or not)
 * and opens the main screen. Without an answer the main screen opens after SPLASH_MILLIS.
 */
public class DB_SplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 3000;

    public final Handler handler = new Handler();
    public OpenMainAfterSplashRunnable fallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        fallback = new OpenMainAfterSplashRunnable(this);
        handler.postDelayed(fallback, SPLASH_MILLIS);
        Volley.newRequestQueue(this).add(new PackageParamsRequest(this, Request.Method.POST,
                getString(R.string.ad_config_url), new AdConfigResponseListener(this),
                new AdConfigErrorListener(this)));
    }

    /**
     * Loads the interstitial whose callback opens the main screen once it is shown or has failed.
     */
    public void loadAds() {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacks(fallback);
        Ads.interstitialAd = new InterstitialAd(this);
        Ads.interstitialAd.setAdUnitId(Ads.interstitialAdUnitId);
        Ads.interstitialAd.setAdListener(new SplashAdCallback(this));
        Ads.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(fallback);
        super.onDestroy();
    }
}
