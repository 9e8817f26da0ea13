/*
 * Runnable for the main screen that runs the activity's pending action first and then starts
 * DB_NowPlayingActivity. If getPendingAction returns null, run throws before the new screen opens.
 */
package app.listeners;

import android.content.Intent;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_NowPlayingActivity;

/**
 * 打开正在播放界面
 */
public class OpenNowPlayingRunnable implements Runnable {

    public final DB_MainActivity mainActivity;

    public OpenNowPlayingRunnable(DB_MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        DB_MainActivity.getPendingAction(mainActivity).run();
        mainActivity.startActivity(new Intent(mainActivity, DB_NowPlayingActivity.class));

    }
}
