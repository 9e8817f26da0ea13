/*
 * Robolectric UI tests of the playlists section of DB_MainActivity and of
 * DB_PlaylistDetailActivity. setUp seeds 9 songs and the playlist "Mix" of songs 1 to 3, starts
 * the main activity and the service host, plays song 5 and opens the playlists section. open
 * clicks a section row and builds the detail activity from the intent that click started. The
 * tests then check row texts, detail lists, popup actions, drag reordering and the delete
 * confirmation against the store.
 */
package app.ui.songs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.playback.PlaybackController;
import app.playback.ServiceHost;
import app.query.PlaylistSource;
import app.settings.Preferences;
import app.settings.SortMode;
import host.MediaProvider;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<DB_MainActivity> main;
    long mix;

    // 9 songs (1 to 3 seconds), the user playlist "Mix" of songs 1, 2, 3; song 5 was played.
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Runs AsyncTask work on the calling thread so loaded lists are in place once the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both statics are cleared so they are set up again with this test's application.
        Preferences.instance = null;
        PlaylistSource.context = null;
        MediaProvider.seed(app, 9);
        mix = PlaybackController.getOrCreatePlaylist(app, "Mix");
        PlaybackController.addToPlaylist(app, new long[]{1, 2, 3}, mix);
        main = Robolectric.buildActivity(DB_MainActivity.class).setup();
        // Must follow seeding, because ServiceHost.registerTracks reads the seeded tracks; the
        // binding below then receives this service's binder.
        ServiceHost.start(app);
        PlaybackController.bindService(main.get(), null);
        idle();
        // Playing song 5 is what gives the second and third section rows one song each.
        PlaybackController.playQueue(new long[]{5}, 0, -1, SortMode.NA, false);
        main.get().findViewById(R.id.section_playlists).performClick();
        idle();
    }

    static void idle() {
        // Runs main-looper tasks posted up to one second ahead, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static GridView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    GridView section() {
        return (GridView) ((ViewGroup) main.get().findViewById(R.id.section_container)).getChildAt(0);
    }

    DB_PlaylistDetailActivity open(int row) {
        section().getChildAt(row).performClick();
        // Robolectric only records the intent of the click, so the detail activity has to be built
        // from it here.
        DB_PlaylistDetailActivity detail = Robolectric.buildActivity(DB_PlaylistDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        idle();
        return detail;
    }

    @Test
    public void rowsAndPagesShowCountsAndDurations() {
        GridView rows = section();
        assertEquals(4, rows.getCount());
        assertEquals("Last added", text(rows.getChildAt(0), R.id.playlist_title));
        // Last added shows all 9 songs with 18 seconds in total, the one-song rows show song 5's 2
        // seconds, and Mix shows 3 songs and 6 seconds.
        assertEquals("9 Songs | 0:18", text(rows.getChildAt(0), R.id.playlist_count));
        assertEquals("1 Songs | 0:02", text(rows.getChildAt(1), R.id.playlist_count));
        assertEquals("1 Songs | 0:02", text(rows.getChildAt(2), R.id.playlist_count));
        assertEquals("3 Songs | 0:06", text(rows.getChildAt(3), R.id.playlist_count));

        shadowOf(main.get()).clickMenuItem(R.id.playlists_pages);
        idle();
        View page = ((ViewGroup) main.get().findViewById(R.id.playlist_pages)).getChildAt(3);
        // Page index 3 is numbered "04", two digits and counted from one.
        assertEquals("04", text(page, R.id.page_number));
        assertEquals("Mix", text(page, R.id.text_title));
        assertEquals(" 3 Queue", text(page, R.id.count_view));
        // The 6 seconds of Mix show as 0 whole minutes.
        assertEquals(" 0 min", text(page, R.id.duration_view));
        assertEquals(View.GONE, page.findViewById(R.id.new_badge).getVisibility());
        // The page fades up from one of the card colours and its play button shows the first song's album art.
        int bottom = ((GradientDrawable) page.findViewById(R.id.background_view).getBackground()).getColors()[0];
        assertTrue(Arrays.asList(0xFF3949AB, 0xFF00897B, 0xFFF4511E, 0xFF6D4C41, 0xFF546E7A).contains(bottom));
        ImageView play = page.findViewById(R.id.play_button);
        assertEquals(64, ((BitmapDrawable) play.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void detailListsEachKindOfPlaylist() {
        // Expected sizes in row order: 9 in last added, 1 each in the two rows built from the play
        // of song 5, and 3 in Mix.
        int[] counts = {9, 1, 1, 3};
        for (int row = 0; row < 4; row++) {
            assertEquals(counts[row], list(open(row)).getCount());
        }
    }

    @Test
    public void rowsPlayAndTheirPopupActionsWork() {
        DB_PlaylistDetailActivity detail = open(3);
        list(detail).getChildAt(0).performClick();
        idle();
        // Clicking the first row of Mix plays song 1.
        assertEquals(1, PlaybackController.getTrackId());

        list(detail).getChildAt(1).findViewById(R.id.song_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Inside this playlist's detail the popup hides the delete item.
        assertFalse(popup.getMenu().findItem(R.id.popup_song_delete).isVisible());
        PopupMenu.OnMenuItemClickListener actions = shadowOf(popup).getOnMenuItemClickListener();
        int[] items = {R.id.popup_song_play, R.id.popup_song_play_next, R.id.popup_song_addto_queue,
                R.id.popup_song_goto_album, R.id.popup_song_goto_artist, R.id.popup_song_add_playlist};
        // Play, play next and add to queue each place song 2, giving the queue {2, 2, 2}; the
        // album and artist items start activities, and the add-to-playlist item opens a dialog.
        for (int item : items) {
            actions.onMenuItemClick(popup.getMenu().findItem(item));
        }
        idle();
        assertArrayEquals(new long[]{2, 2, 2}, PlaybackController.getQueue());
        assertEquals(2, PlaybackController.getTrackId());
        // The last started comes first.
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getLongExtra("artist_id", -1));
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getLongExtra("album_id", -1));
        // Picking item 1 of the dialog adds song 2 to Mix, as its growth to 4 songs shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(4, MediaStoreHelper.getPlaylistSongs(app, mix).size());
    }

    @Test
    public void dragMovesASongAndTheStoreKeepsIt() {
        GridView rows = list(open(3));
        View handle = rows.getChildAt(0).findViewById(R.id.song_reorder);
        long now = SystemClock.uptimeMillis();
        // Presses at (20, 30) on the first row and releases two handle heights lower, with no move
        // events between.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 30 + 2 * handle.getHeight(), 0));
        idle();
        assertEquals("Echoes", text(rows.getChildAt(1), R.id.song_title));
        List<Song> stored = MediaStoreHelper.getPlaylistSongs(app, mix);
        // Song 1 moves from the top to third place, and the store keeps the order 2, 3, 1.
        assertArrayEquals(new long[]{2, 3, 1}, new long[]{stored.get(0).id, stored.get(1).id, stored.get(2).id});
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsThePlaylist() {
        DB_PlaylistDetailActivity detail = open(3);
        // Cancel comes first, so the same screen must still be open with Mix kept when the confirm
        // is pressed.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            shadowOf(detail).clickMenuItem(R.id.delete_playlist);
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete the playlist Mix?", shadowOf(confirm).getMessage().toString());
            confirm.getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, detail.isFinishing());
            // Mix is the only user playlist, so a size of 1 means it still exists.
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, MediaStoreHelper.getPlaylists(app, false).size() == 1);
        }
        // The finished detail activity reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Pausing and resuming makes the main screen show the section again, now with 3 rows since
        // Mix is gone.
        main.pause().resume();
        idle();
        assertEquals(3, section().getCount());
    }
}
