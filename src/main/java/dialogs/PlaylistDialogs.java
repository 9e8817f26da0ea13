package dialogs;

import S.e_2;

import app.dialogs.AddToPlaylistDialog;
import model.Song;

/**
 * The playlist dialogs a song row opens.
 */
public class PlaylistDialogs {
    public static e_2 createAddToPlaylistDialog(Song song) {
        return AddToPlaylistDialog.newInstance(new long[]{song.id});
    }
}
