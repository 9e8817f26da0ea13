package app.listeners;

import net.RequestError;
import net.ResponseCallbacks;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class AdConfigErrorListener implements ResponseCallbacks.FailureListener {
    public AdConfigErrorListener(DB_SplashActivity splashActivity) {
    }

    /**
     * Failures are ignored; this callback starts no navigation and no retry.
     */
    @Override
    public void onError(RequestError error) {
    }
}
