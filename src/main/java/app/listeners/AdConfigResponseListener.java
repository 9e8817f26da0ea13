/*
 * Parses the splash screen's Volley string response as JSON and copies the banner, interstitial
 * and native ad unit ids from the "result" array into static Ads fields. It then initializes
 * MobileAdsCore and posts a DelayedOpenMainRunnable, which calls back into the splash activity to
 * load ads. A parse error or a missing key throws JSONException, which is printed and stops the
 * flow before that post.
 */
package app.listeners;

import android.os.Handler;

import ads.Ads;
import ads.bridge.MobileAdsCore;
import com.android.volley.Response;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigResponseListener implements Response.Listener {
    public final DB_SplashActivity splashActivity;

    public AdConfigResponseListener(DB_SplashActivity splashActivity) {

        this.splashActivity = splashActivity;
    }
    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject json = new JSONObject(str);
            JSONArray array = json.getJSONArray("result");
            // Each entry writes the same static fields, so with several entries the last one wins;
            // an empty array leaves the ids unchanged but still posts the runnable.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Ads.bannerAdUnitId = object.getString("admob_banner");
                Ads.interstitialAdUnitId = object.getString("admob_ineterstitial");
                Ads.nativeAdUnitId = object.getString("admob_native");
                object.getString("fb_interstitial");
                object.getString("fb_nativeBanner");
                object.getString("fb_native");
                MobileAdsCore.getInstance().initialize(splashActivity, Ads.secondaryAdUnitId, null);
                Boolean.parseBoolean(object.getString("ads"));
            }

            // A zero delay still runs loadAds only after this callback returns, on the looper of
            // the thread that creates the Handler.
            new Handler().postDelayed(new DelayedOpenMainRunnable(this),0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
