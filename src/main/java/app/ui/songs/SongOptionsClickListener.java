/*
 * Drives the popup of a queue row. A click inflates popup_queue anchored on the clicked view, and
 * the chosen item acts on the song at the position captured when the listener was built. Play and
 * remove go through PlaybackController, while album and artist open those screens through
 * MediaStoreHelper.
 */
package app.ui.songs;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.playback.PlaybackController;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * The menu of a queue row: play it, remove it from the queue, or go to its album or artist.
 */
public class SongOptionsClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SongOptionsClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        popupMenu.inflate(R.menu.popup_queue);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Song song = adapter.songs.get(position);
        int id = item.getItemId();
        if (id == R.id.queue_play) {
            PlaybackController.setQueuePosition(position);
        } else if (id == R.id.queue_remove) {
            // The adapter's list changes only when the controller reports the removal, and
            // playingIndex is read again because the removal can change the current queue index.
            if (PlaybackController.removeFromQueue(song.id, position)) {
                adapter.songs.remove(position);
                adapter.playingIndex = PlaybackController.getQueuePosition();
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.queue_album) {
            MediaStoreHelper.navigateToAlbum(adapter.activity, song.albumId);
        } else if (id == R.id.queue_artist) {
            MediaStoreHelper.navigateToArtist(adapter.activity, song.artistId);
        }
        // Returning true marks the click as handled for every item, including ids not matched
        // above.
        return true;
    }
}
