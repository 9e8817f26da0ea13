/*
 * Repeating task that copies the playback position into the fragment's progress bar and seek bar
 * and updates the duration, rescheduling itself while playback runs.
 */
package ui.nowplaying;

import app.playback.PlaybackController;

public class ProgressUpdater implements Runnable {

    public final NowPlayingFragment owner;

    public ProgressUpdater(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        long position = PlaybackController.getPosition();
        NowPlayingFragment.getProgressBar(owner).setProgress((int) position);
        NowPlayingFragment.getSeekBar(owner).setProgress((int) position);

        NowPlayingFragment.updateDuration(owner);

        if (PlaybackController.isPlaying()) {
            // The delay lands the next run half a second past the next whole second: at position
            // 12300 it is 1500 - 300 = 1200, so the next run comes near 13500.
            int delta = (int) (1500 - position % 1000);
            // It posts again only when getSeekTarget is negative and the user is not tracking the
            // bar.
            if (NowPlayingFragment.getSeekTarget(owner) < 0 && !NowPlayingFragment.isUserTracking(owner)) {
                NowPlayingFragment.scheduleUpdate(owner);

                NowPlayingFragment.getProgressBar(owner).postDelayed(owner.progressUpdater, delta);
            }
        } else {
            // When playback is stopped, queued runs of this task are removed from the progress
            // bar, ending the loop.
            NowPlayingFragment.getProgressBar(owner).removeCallbacks(this);
        }
    }
}
