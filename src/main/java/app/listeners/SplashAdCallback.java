/*
 * Interstitial listener for the splash screen that shows the shared Ads.interstitialAd once it
 * loads. When the ad is closed or fails to load, it starts DB_MainActivity and finishes the splash
 * activity.
 */
package app.listeners;

import android.content.Intent;

import ads.Ads;

import com.google.android.gms.ads.AdListener;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class SplashAdCallback extends AdListener  {

    public final DB_SplashActivity splashActivity;

    @Override
    public void onAdLoaded() {
        // If loading is reported but isLoaded is false, nothing is shown and this callback does
        // not navigate.
        if (Ads.interstitialAd.isLoaded()) {
            Ads.interstitialAd.show();
        }
    }

    public SplashAdCallback(DB_SplashActivity splashActivity) {
        super();

        this.splashActivity = splashActivity;

    }

    @Override
    public void onAdClosed() {
        splashActivity.startActivity(new Intent(splashActivity,DB_MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        splashActivity.startActivity(new Intent(splashActivity,DB_MainActivity.class));
        splashActivity.finish();
    }
}
