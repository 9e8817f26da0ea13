package app.listeners;

import android.content.Intent;

import adevents.AdEventListener;
import ads.Ads;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class SplashAdCallback extends AdEventListener  {

    public final DB_SplashActivity splashActivity;

    @Override
    public void showAdIfReady() {
        // Shows the ad only once it has loaded; otherwise nothing happens.
        if (Ads.interstitialAd.isLoaded()) {
            Ads.interstitialAd.show();
        }
    }

    public SplashAdCallback(DB_SplashActivity splashActivity) {
        super();

        this.splashActivity = splashActivity;

    }

    @Override
    public void onAdDismissed() {
        splashActivity.startActivity(new Intent(splashActivity,DB_MainActivity.class));
        splashActivity.finish();
    }

    /**
     * Failure takes the same path as dismissal, so the main screen opens and the splash closes
     * either way.
     */
    @Override
    public void onAdFailed(int error) {
        splashActivity.startActivity(new Intent(splashActivity,DB_MainActivity.class));
        splashActivity.finish();
    }
}
