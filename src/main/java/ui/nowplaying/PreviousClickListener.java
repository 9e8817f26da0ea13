/*
 * Goes to the previous track 200 ms after the previous button is tapped; it keeps the fragment so
 * PreviousRunnable can reach its activity.
 */
package ui.nowplaying;

import android.os.Handler;
import android.view.View;

public class PreviousClickListener implements View.OnClickListener {
    public final NowPlayingFragment owner;

    public PreviousClickListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new PreviousRunnable(this), 200);
    }
}
