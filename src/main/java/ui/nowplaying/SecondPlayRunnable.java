/*
 * Delayed action from SecondPlayPauseClickListener that toggles play and pause through
 * PlaybackController.
 */
package ui.nowplaying;

import app.playback.PlaybackController;

public class SecondPlayRunnable implements Runnable {
    public SecondPlayRunnable(SecondPlayPauseClickListener listener) {}

    @Override
    public void run() {
        PlaybackController.togglePlayPause();
    }
}
