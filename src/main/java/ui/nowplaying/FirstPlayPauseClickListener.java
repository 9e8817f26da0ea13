/*
 * Handles a tap on the first play/pause button: it flips the button's played state, starts its
 * animation, and toggles playback 200 ms later through PlayRunnable.
 */
package ui.nowplaying;

import android.os.Handler;
import android.view.View;

public class FirstPlayPauseClickListener implements View.OnClickListener {

    public final NowPlayingFragment owner;

    public FirstPlayPauseClickListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Records on the fragment that a play button was clicked.
        NowPlayingFragment.setPlayClicked(owner, true);

        if (!NowPlayingFragment.getFirstButton(owner).isPlayed()) {
            NowPlayingFragment.getFirstButton(owner).setPlayed(true);
        } else {
            NowPlayingFragment.getFirstButton(owner).setPlayed(false);
        }

        NowPlayingFragment.getFirstButton(owner).startAnimation();

        // The Handler is bound to the thread of the click, so the toggle runs there after the
        // delay.
        new Handler().postDelayed(new PlayRunnable(this), 200);
    }
}
