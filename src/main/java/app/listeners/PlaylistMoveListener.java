/*
 * Drag-sort callback that reorders a playlist in two places. It moves the song in the detail
 * screen's adapter list and redraws it. It then moves the same member in MediaStore, so the stored
 * order follows the screen.
 */
package app.listeners;

import android.provider.MediaStore;
import android.util.Log;

import dragsort.ItemMoveHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;

public class PlaylistMoveListener implements ItemMoveHelper.OnItemMovedListener {
    public final DB_PlaylistDetailActivity playlistActivity;

    public PlaylistMoveListener(DB_PlaylistDetailActivity playlistActivity) {
        super();
        this.playlistActivity = playlistActivity;
    }

    @Override
    public void onItemMoved(int from, int to) {
        Log.d("playlist", "onItemMoved " + from + " to " + to);
        // The song is read before removeSongAt so that it can still be reinserted at the target
        // index.
        Song song = DB_PlaylistDetailActivity.getAdapter(playlistActivity).songs.get(from);
        DB_PlaylistDetailActivity.getAdapter(playlistActivity).removeSongAt(from);
        DB_PlaylistDetailActivity.getAdapter(playlistActivity).songs.add(
                to, song);
        DB_PlaylistDetailActivity.getAdapter(playlistActivity).notifyDataSetChanged();

        // MediaStore receives the same from and to indices as the adapter move.
        MediaStore.Audio.Playlists.Members.moveItem(playlistActivity.getContentResolver(),
                DB_PlaylistDetailActivity.getPlaylistId(playlistActivity), from, to);
    }
}
