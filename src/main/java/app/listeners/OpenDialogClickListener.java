/*
 * Click handler on the main screen that runs the screen opener's beforeOpen hook, then shows a new
 * EqualizerFragment in the full-screen dialog container.
 */
package app.listeners;

import android.app.FragmentTransaction;
import android.view.View;

import app.library.EqualizerFragment;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;

public class OpenDialogClickListener implements View.OnClickListener {
    public final DB_MainActivity mainActivity;

    public OpenDialogClickListener(DB_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        DB_MainActivity.screenOpener.beforeOpen();
        EqualizerFragment equalizerFragment = new EqualizerFragment();
        FragmentTransaction ft = mainActivity.getFragmentManager().beginTransaction();
        ft.replace(R.id.full_screen_dialog_container, equalizerFragment);
        // With the transaction on the back stack, pressing back pops the equalizer and restores
        // what the container held before.
        ft.addToBackStack(null);
        ft.commit();

    }
}
