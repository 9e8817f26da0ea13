/*
 * Runnable that leaves the splash screen by starting DB_MainActivity and then finishing the splash
 * activity, so back navigation does not return to it.
 */
package app.listeners;

import android.content.Intent;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_SplashActivity;

public class OpenMainAfterSplashRunnable implements Runnable {

    public final DB_SplashActivity splashActivity;

    public OpenMainAfterSplashRunnable(DB_SplashActivity splashActivity) {

        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.startActivity(new Intent(splashActivity, DB_MainActivity.class));
        splashActivity.finish();
    }
}
