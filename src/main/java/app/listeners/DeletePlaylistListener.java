/*
 * Dialog button callback that deletes the detail screen's playlist from MediaStore, then finishes
 * that activity with RESULT_OK and an empty intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import dialogs.ButtonDialog;
import dialogs.DialogButton;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;

public class DeletePlaylistListener implements ButtonDialog.ButtonCallback {
    public final DB_PlaylistDetailActivity playlistActivity;

    public DeletePlaylistListener(DB_PlaylistDetailActivity playlistActivity) {
        super();
        this.playlistActivity = playlistActivity;
    }

    /**
     * The playlist id is concatenated into an IN clause, so the selection args are null and
     * exactly one id is matched.
     */
    @Override
    public void onClick(ButtonDialog dialog, DialogButton which) {
        // delete playlist
        playlistActivity.getContentResolver().delete(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + " IN (" + DB_PlaylistDetailActivity.getPlaylistId(playlistActivity) + ")",
                null);
        // The result intent carries no extras, so the caller sees only the result code.
        Intent intent = new Intent();
        playlistActivity.setResult(Activity.RESULT_OK, intent);
        playlistActivity.finish();
    }
}
