/*
 * Sends seek bar drags to the player as seeks.
 */
package ui.nowplaying;

import android.widget.SeekBar;

import app.playback.PlaybackController;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {

    public SeekListener(NowPlayingFragment fragment) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek; progress set by ProgressUpdater comes with fromUser false, so
        // those updates do not loop back into seeks.
        if (!fromUser) return;
        PlaybackController.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
