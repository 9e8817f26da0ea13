/*
 * Delayed action from FirstPlayPauseClickListener that toggles playback between playing and paused
 * through PlaybackController.
 */
package ui.nowplaying;

import app.playback.PlaybackController;

public class PlayRunnable implements Runnable {
    public PlayRunnable(FirstPlayPauseClickListener listener) {}

    @Override
    public void run() {
        PlaybackController.togglePlayPause();
    }
}
