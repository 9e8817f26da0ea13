// Stand-in for the support library's DialogFragment (obfuscated S.e_2): an S.i_2 that shows the
// Dialog from onCreateDialog while it is added and removes itself once that dialog is dismissed.
package S;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class e_2 extends i_2 implements DialogInterface.OnDismissListener {
    /** Dismissed. */
    public boolean ga;
    /** Shown by the caller (set before it is added). */
    public boolean ha;
    private Dialog dialog;
    private boolean viewDestroyed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewDestroyed = false;
        dialog = onCreateDialog(savedInstanceState);
        // A view from onCreateView has no container here, so it becomes the dialog's content.
        View view = getView();
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOwnerActivity(getActivity());
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            // Gone with the view; the dismiss it causes must not remove the fragment again.
            viewDestroyed = true;
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (!viewDestroyed) {
            dismiss();
        }
    }

    public void dismiss() {
        if (ga) {
            return;
        }
        ga = true;
        ha = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
