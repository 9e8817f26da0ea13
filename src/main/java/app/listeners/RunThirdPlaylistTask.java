/*
 * Runnable that starts a ThirdPlaylistTask as an inner instance of the stored playlist detail
 * activity, built with null and executed with one empty string.
 */
package app.listeners;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;

public class RunThirdPlaylistTask implements Runnable {
    public final DB_PlaylistDetailActivity playlistActivity;

    public RunThirdPlaylistTask(DB_PlaylistDetailActivity playlistActivity) {
        this.playlistActivity = playlistActivity;
    }

    @Override
    public void run() {
        playlistActivity.new ThirdPlaylistTask(null).execute("");
    }
}
