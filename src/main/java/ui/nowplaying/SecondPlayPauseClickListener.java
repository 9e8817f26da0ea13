/*
 * Handles taps on the second play/pause button as the first one is handled: it flips only this
 * button's played state, animates it and toggles playback 200 ms later via SecondPlayRunnable.
 */
package ui.nowplaying;

import android.os.Handler;
import android.view.View;

public class SecondPlayPauseClickListener implements View.OnClickListener {

    public final NowPlayingFragment owner;

    public SecondPlayPauseClickListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click is recorded on the fragment before the button state changes.
        NowPlayingFragment.setPlayClicked(owner, true);

        if (!NowPlayingFragment.getSecondButton(owner).isPlayed()) {
            NowPlayingFragment.getSecondButton(owner).setPlayed(true);
        } else {
            NowPlayingFragment.getSecondButton(owner).setPlayed(false);
        }

        NowPlayingFragment.getSecondButton(owner).startAnimation();
        new Handler().postDelayed(new SecondPlayRunnable(this), 200);
    }

}
