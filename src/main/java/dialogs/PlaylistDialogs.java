package dialogs;

import android.app.DialogFragment;

import app.dialogs.AddToPlaylistDialog;
import model.Song;

/**
 * The playlist dialogs a song row opens.
 */
public class PlaylistDialogs {
    public static DialogFragment createAddToPlaylistDialog(Song song) {
        return AddToPlaylistDialog.newInstance(new long[]{song.id});
    }
}
