/*
 * Dialog button callback that closes the dialog it was clicked in; it ignores the pressed button
 * and does not keep the activity.
 */
package app.listeners;

import dialogs.ButtonDialog;
import dialogs.DialogButton;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;

public class DismissDialogListener implements ButtonDialog.ButtonCallback {
    public DismissDialogListener(DB_PlaylistDetailActivity playlistActivity) {
        super();
    }

    @Override
    public void onClick(ButtonDialog dialog, DialogButton which) {
        dialog.dismiss();
    }
}
