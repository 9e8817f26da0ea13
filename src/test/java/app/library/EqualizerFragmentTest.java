/*
 * Opens the equalizer from the main activity with a running DB_MusicService and a one-song
 * library, drags one band's SeekBar, and checks that the service's equalizer took the new level.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.playback.ServiceHost;
import host.MediaProvider;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {
    @Test
    public void bandChangeReachesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.seed(app, 1);
        // ServiceHost.start returns the service instance whose equalizer the final assertion
        // reads.
        DB_MusicService service = ServiceHost.start(app);
        DB_MainActivity main = Robolectric.buildActivity(DB_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.equalizer_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bands = main.findViewById(R.id.equalizer_bands);
        // At least two rows are needed, because the test uses the row at index 1.
        assertTrue(bands.getChildCount() > 1);
        SeekBar level = bands.getChildAt(1).findViewById(R.id.band_level);
        // A drag reports 1500 above the lowest level.
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, 1500, true);

        // Progress counts up from the bottom of the band range. If the range starts at -1500, for
        // example, progress 1500 gives a level of 0.
        assertEquals(service.equalizer.getBandLevelRange()[0] + 1500, service.equalizer.getBandLevel((short) 1));
    }
}
