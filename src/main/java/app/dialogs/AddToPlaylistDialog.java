/*
 * Shows the user's playlists under a leading new-playlist row and adds the song ids given to
 * newInstance to the playlist tapped. newInstance stores the ids in the arguments, onCreateDialog
 * loads the playlists into the field, and onClick reads both back, so the row index and the list
 * come from the same load. Choosing the first row opens a second dialog that asks for a name, and
 * the songs are added only if a playlist id comes back.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import java.util.List;

import app.playback.PlaybackController;
import media.MediaStoreHelper;
import model.Playlist;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * Adds the given songs to a playlist: the first row names a new one, the others are the user's
 * playlists.
 */
public class AddToPlaylistDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Loaded in onCreateDialog; row i of the dialog shows playlists.get(i - 1).
     */
    public List<Playlist> playlists;

    public static DialogFragment newInstance(long[] songIds) {
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        Bundle args = new Bundle();
        args.putLongArray("songs", songIds);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        playlists = MediaStoreHelper.getPlaylists(getActivity(), false);
        // One slot more than there are playlists, for the new-playlist row at index 0.
        String[] names = new String[playlists.size() + 1];
        names[0] = getString(R.string.lib_new_playlist);
        for (int i = 0; i < playlists.size(); i++) {
            names[i + 1] = playlists.get(i).name;
        }
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.lib_add_to_playlist).setItems(names, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Held as finals so the name dialog's listener can still use them after this dialog has
        // closed.
        final Context context = getActivity();
        final long[] songs = getArguments().getLongArray("songs");
        // Rows after the first map back by one: tapping row 3 adds the songs to playlists.get(2).
        if (which > 0) {
            PlaybackController.addToPlaylist(context, songs, playlists.get(which - 1).id);
            return;
        }
        // This dialog closes now, so the name is asked for in a dialog of the activity's own.
        final EditText name = new EditText(context);
        name.setHint(R.string.lib_playlist_name);
        new AlertDialog.Builder(context).setTitle(R.string.lib_new_playlist).setView(name)
                .setNegativeButton(R.string.lib_cancel, null)
                .setPositiveButton(R.string.lib_create, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int button) {
                        // -1: no name, or a playlist of that name exists already.
                        long id = PlaybackController.getOrCreatePlaylist(context, name.getText().toString());
                        if (id != -1) {
                            PlaybackController.addToPlaylist(context, songs, id);
                        }
                    }
                }).show();
    }
}
