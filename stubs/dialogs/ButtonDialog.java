// Stand-in for material-dialogs' MaterialDialog with its SingleButtonCallback: a platform
// AlertDialog whose positive and negative buttons hand the click on to a ButtonCallback.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ButtonDialog implements DialogInterface.OnClickListener {
    public interface ButtonCallback {
        void onClick(ButtonDialog dialog, DialogButton which);
    }

    public final AlertDialog dialog;
    private final ButtonCallback onPositive;
    private final ButtonCallback onNegative;

    public ButtonDialog(Context context, CharSequence title, CharSequence message, CharSequence positiveText,
                        ButtonCallback onPositive, CharSequence negativeText, ButtonCallback onNegative) {
        this.onPositive = onPositive;
        this.onNegative = onNegative;
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, this).setNegativeButton(negativeText, this).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Both callbacks are called without a null check, unlike MaterialDialog, which skips a
        // button whose callback is not set.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onPositive.onClick(this, DialogButton.POSITIVE);
        } else {
            onNegative.onClick(this, DialogButton.NEGATIVE);
        }
    }
}
