/*
 * Delayed action posted by NextClickListener that asks PlaybackController to skip to the next
 * track.
 */
package ui.nowplaying;

import app.playback.PlaybackController;

public class NextRunnable implements Runnable {
    public NextRunnable(NextClickListener listener) {}

    @Override
    public void run() {
        PlaybackController.skipNext();
    }
}
