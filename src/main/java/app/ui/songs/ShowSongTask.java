/*
 * Runs after a song row click. It moves the playback queue to the clicked row's position, then
 * posts RefreshAdapterTask 50 ms later to redraw rows.
 */
package app.ui.songs;

import android.os.Handler;

import app.playback.PlaybackController;

public class ShowSongTask implements Runnable {
    public final SongAdapter.SongViewHolder viewHolder;

    public ShowSongTask(SongAdapter.SongViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override
    public void run() {
        PlaybackController.setQueuePosition(this.viewHolder.getAdapterPosition());
        // The Handler uses the current thread's looper, so the refresh runs on the same thread as
        // this task.
        new Handler().postDelayed(new RefreshAdapterTask(this), 50);
    }
}
