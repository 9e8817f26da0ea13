/*
 * Tests the now-playing screen against a running DB_MusicService under Robolectric. open seeds
 * MediaProvider with 4 tracks, starts the service, builds DB_NowPlayingActivity and plays the
 * queue of ids 1 to 4 from the given index; LyricsFragmentTest reuses it. setUp clears the ad
 * statics before each test. The tests cover play and pause, next and previous, seeking, the
 * progress updater stopping when paused, queue row taps and removal, and the way back to the
 * library with and without an interstitial.
 */
package ui.nowplaying;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import ads.Ads;
import app.playback.PlaybackController;
import app.playback.ServiceHost;
import app.settings.SortMode;
import host.MediaProvider;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_NowPlayingActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicService;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingFragmentTest {
    /**
     * Static because the static open sets it; buttonsChangePlayStateAndTrack hands it to
     * ServiceHost.deliverStarted.
     */
    static DB_MusicService service;
    Application app;
    DB_NowPlayingActivity activity;
    NowPlayingFragment fragment;

    /** Seeds the library, starts the service, plays the queue from queueIndex and opens the screen. */
    public static DB_NowPlayingActivity open(Application app, int queueIndex) throws Exception {
        // Registers MediaProvider under the "media" authority so the app's content queries reach
        // the seeded rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.seed(app, 4);
        service = ServiceHost.start(app);
        DB_NowPlayingActivity activity = Robolectric.buildActivity(DB_NowPlayingActivity.class).setup().get();
        // Runs what is already due on the main looper before the queue is played.
        idle(0);
        PlaybackController.playQueue(new long[]{1, 2, 3, 4}, queueIndex, -1, SortMode.NA, false);
        // Gives playback 100 ms of looper time to start before the screen is returned.
        idle(100);
        return activity;
    }

    /**
     * Advances Robolectric's main-looper clock and runs the tasks that fall due; no real time
     * passes.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a single test, so they are reset here so each test starts with no
        // ad shown and a counter of 0, which the way-back tests count from.
        DB_MainActivity.adCounter = 0;
        Ads.progressDialog = null;
        Ads.interstitialAd = null;
        activity = open(app, 0);
        fragment = activity.fragment;
    }

    @Test
    public void buttonsChangePlayStateAndTrack() {
        // Both buttons show one play state: pausing with the first one leaves the second one
        // showing paused as well.
        assertTrue(fragment.firstButton.isPlayed());
        fragment.firstButton.performClick();
        assertFalse(fragment.firstButton.isPlayed());
        idle(250);
        assertFalse(PlaybackController.isPlaying());
        assertFalse(fragment.secondButton.isPlayed());

        fragment.secondButton.performClick();
        idle(250);
        assertTrue(PlaybackController.isPlaying());

        activity.findViewById(R.id.np_next).performClick();
        idle(250);
        assertEquals(1, PlaybackController.getQueuePosition());
        assertEquals("Blue River", fragment.titleView.getText().toString());

        activity.findViewById(R.id.np_previous).performClick();
        idle(250);
        ServiceHost.deliverStarted(app, service);
        assertEquals(0, PlaybackController.getQueuePosition());
    }

    @Test
    public void seekingMovesThePosition() {
        // Calls the listener directly with fromUser true, as a user's drag would.
        shadowOf(fragment.seekBar).getOnSeekBarChangeListener().onProgressChanged(fragment.seekBar, 600, true);
        idle(0);
        assertEquals(600, PlaybackController.getPosition());
    }

    @Test
    public void progressUpdaterStopsWhenPaused() {
        PlaybackController.setQueuePosition(2);
        idle(0);
        fragment.progressBar.setProgress(0);
        // 1600 ms of looper time while playing must push progress past 1000, which shows the
        // updater running.
        idle(1600);
        assertTrue(fragment.progressBar.getProgress() > 1000);

        PlaybackController.togglePlayPause();
        idle(100);
        fragment.progressBar.setProgress(0);
        // After the pause, progress stays at the 0 it was reset to through 3000 ms, so the updater
        // has stopped.
        idle(3000);
        assertEquals(0, fragment.progressBar.getProgress());
    }

    @Test
    public void queueRowTapPlaysItAndMovesTheHighlight() {
        // song_title_current marks the playing row, and song_text is used for the others.
        int current = app.getColor(R.color.song_title_current);
        GridView queue = fragment.rootView.findViewById(R.id.np_queue);
        assertEquals(current, ((TextView) queue.getChildAt(0).findViewById(R.id.song_title)).getCurrentTextColor());
        queue.getChildAt(1).performClick();
        idle(200);
        assertEquals(1, PlaybackController.getQueuePosition());
        assertEquals(current, ((TextView) queue.getChildAt(1).findViewById(R.id.song_title)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.song_text), ((TextView) queue.getChildAt(0).findViewById(R.id.song_title)).getCurrentTextColor());
    }

    @Test
    public void queueRowMenuRemovesTheRow() {
        GridView queue = fragment.rootView.findViewById(R.id.np_queue);
        queue.getChildAt(1).findViewById(R.id.song_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.queue_remove));
        // Removing row 1 (id 2) leaves ids 1, 3 and 4, and the adapter shrinks to 3 rows.
        assertArrayEquals(new long[]{1, 3, 4}, PlaybackController.getQueue());
        assertEquals(3, fragment.adapter.getItemCount());
    }

    @Test
    public void wayBackOpensTheLibrary() {
        activity.findViewById(R.id.np_close).performClick();
        idle(0);
        assertNull(Ads.interstitialAd);
        assertLibraryOpened();
    }

    @Test
    public void wayBackOnTheThirdTurnTriesAnInterstitialFirst() {
        // With the counter at 2, this back press is the third turn, so an interstitial is tried.
        DB_MainActivity.adCounter = 2;
        // As the splash's ad config sets them.
        Ads.interstitialAdUnitId = "local-interstitial-1";
        Ads.nativeAdUnitId = "local-native-1";
        // The interstitial and its progress dialog exist right after the call, before the looper
        // runs.
        activity.onBackPressed();
        assertEquals("local-interstitial-1", Ads.interstitialAd.adUnitId);
        assertTrue(Ads.progressDialog.isShowing());
        idle(0);
        // The stand-in never fills: the failure closes the dialog and opens the library.
        assertFalse(Ads.progressDialog.isShowing());
        assertLibraryOpened();
    }

    /**
     * Takes the next activity the screen started and requires it to be DB_MainActivity.
     */
    void assertLibraryOpened() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DB_MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
