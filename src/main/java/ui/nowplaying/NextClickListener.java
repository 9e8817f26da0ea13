/*
 * Skips to the next track 200 ms after the next button is tapped, by posting NextRunnable.
 */
package ui.nowplaying;

import android.os.Handler;
import android.view.View;

public class NextClickListener implements View.OnClickListener {

    public NextClickListener(NowPlayingFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new NextRunnable(this), 200);
    }
}
