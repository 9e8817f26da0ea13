/*
 * Handles popup menu choices for one playlist detail song, found in the adapter's items at the
 * click listener's stored position. Depending on the choice, it shows the add-to-playlist dialog,
 * passes the song's id to the playback controller for queueing or playing, or navigates to the
 * song's album or artist.
 */
package app.ui.songs;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.MenuItem;
import android.widget.PopupMenu;

import dialogs.PlaylistDialogs;
import model.Song;
import app.playback.PlaybackController;
import media.MediaStoreHelper;
import app.settings.SortMode;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SongMenuClickListener owner;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // One-element id array built before the switch, used by the enqueue, play and play-next
        // actions.
        long[] ids = new long[]{((Song) this.owner.owner.items.get(this.owner.position)).id};
        switch (menuItem.getItemId()) {
            case R.id.popup_song_add_playlist:
                // Shows the add-to-playlist dialog.
                DialogFragment newFrag = PlaylistDialogs.createAddToPlaylistDialog((Song) this.owner.owner.items.get(this.owner.position));
                // Shown under the tag ADD_PLAYLIST.
                newFrag.show(this.owner.owner.activity.getFragmentManager(), "ADD_PLAYLIST");
                break;
            case R.id.popup_song_addto_queue:
                // Passes the single id with -1 and SortMode.NA, the same arguments used for play
                // next.
                PlaybackController.enqueue(this.owner.owner.activity, ids, -1, SortMode.NA);
                break;
            case R.id.popup_song_goto_album:
                PlaylistDetailAdapter playlistDetailAdapter = this.owner.owner;
                // Looks up the same song again and navigates by its album id.
                MediaStoreHelper.navigateToAlbum(playlistDetailAdapter.activity, ((Song) playlistDetailAdapter.items.get(this.owner.position)).albumId);
                break;
            case R.id.popup_song_goto_artist:
                playlistDetailAdapter = this.owner.owner;
                // Uses the song's artist id for navigation.
                MediaStoreHelper.navigateToArtist(playlistDetailAdapter.activity, ((Song) playlistDetailAdapter.items.get(this.owner.position)).artistId);
                break;
            case R.id.popup_song_play:
                Activity context = this.owner.owner.activity;
                // Plays a queue of just this one song, starting at index 0.
                PlaybackController.playQueue(ids, 0, -1, SortMode.NA, false);
                break;
            case R.id.popup_song_play_next:
                PlaybackController.queueNext(this.owner.owner.activity, ids, -1, SortMode.NA);
                break;
            // Unknown item ids do nothing.
            default:
        }
        // Returns false for every item, including those just handled.
        return false;
    }

    public SongMenuItemListener(SongMenuClickListener songMenuClickListener) {
        this.owner = songMenuClickListener;
    }
}
