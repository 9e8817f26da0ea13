/*
 * Builds the equalizer screen from the playback session's bands and turns slider moves into band
 * levels. onCreateView opens a temporary Equalizer on the session from getAudioSessionId to learn
 * the band count, the level range and the centre frequencies, adds one row per band, then releases
 * it. Each row's BandListener turns slider progress back into millibels, records it in the shared
 * static levels array and passes it to PlaybackController.setEqualizerBand, so levels holds what
 * the rows show when the screen is rebuilt.
 */
package app.library;

import android.app.Fragment;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.playback.PlaybackController;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * One slider per band of the player's equalizer; moving one sets that band's level (in
 * millibels) through PlaybackController.setEqualizerBand.
 */
public class EqualizerFragment extends Fragment {
    /**
     * The level given to each band here, in millibels. The service's equalizer starts flat and
     * only this screen changes it.
     */
    public static int[] levels = new int[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_equalizer, container, false);
        LinearLayout bandList = rootView.findViewById(R.id.equalizer_bands);
        // A second handle on the player's session reads the bands and their range.
        Equalizer equalizer = new Equalizer(0, getAudioSessionId());
        short[] range = equalizer.getBandLevelRange();
        // With a different band count the stored levels no longer match the bands, so they reset
        // to all zeros.
        if (levels.length != equalizer.getNumberOfBands())
            levels = new int[equalizer.getNumberOfBands()];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            View row = inflater.inflate(R.layout.item_equalizer_band, bandList, false);
            ((TextView) row.findViewById(R.id.band_frequency)).setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            SeekBar level = row.findViewById(R.id.band_level);
            // Progress starts at 0 while levels can be negative: for a range of -1500 to 1500 the
            // bar runs from 0 to 3000, and a level of 0 sits at 1500.
            level.setMax(range[1] - range[0]);
            level.setProgress(levels[band] - range[0]);
            level.setOnSeekBarChangeListener(new BandListener(band, range[0]));
            bandList.addView(row);
        }
        // This handle is only for reading; the levels themselves are set through the service.
        equalizer.release();
        return rootView;
    }

    public static int getAudioSessionId() {
        try {
            if (PlaybackController.service != null)
                return PlaybackController.service.getAudioSessionId();
        } catch (RemoteException ignored) {
        }
        // Used when there is no service yet or the call failed.
        return 0;
    }

    public static class BandListener implements SeekBar.OnSeekBarChangeListener {
        public final int band;
        public final int minLevel;

        public BandListener(int band, int minLevel) {
            this.band = band;
            this.minLevel = minLevel;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores progress set by code, so only the user's moves change a band.
            if (fromUser) {
                // Undoes the offset: progress 2000 with a minimum of -1500 stores 500 millibels.
                levels[band] = progress + minLevel;
                PlaybackController.setEqualizerBand(band, levels[band]);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
