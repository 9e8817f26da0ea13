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
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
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
import java.util.List;

import app.playback.PlaybackController;
import app.playback.ServiceHost;
import app.settings.Preferences;
import app.settings.SortMode;
import host.MediaProvider;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_PlaylistDetailActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import ui.nowplaying.PlaylistPageFragment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<DB_MainActivity> main;
    long mix;

    // 9 songs (1 to 3 seconds), the user playlist "Mix" of songs 1, 2, 3; song 5 was played.
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Preferences.instance = null;
        MediaProvider.seed(app, 9);
        mix = PlaybackController.getOrCreatePlaylist(app, "Mix");
        PlaybackController.addToPlaylist(app, new long[]{1, 2, 3}, mix);
        main = Robolectric.buildActivity(DB_MainActivity.class).setup();
        ServiceHost.start(app);
        PlaybackController.bindService(main.get(), null);
        idle();
        PlaybackController.playQueue(new long[]{5}, 0, -1, SortMode.NA, false);
        main.get().findViewById(R.id.section_playlists).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static GridView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    GridView section() {
        return (GridView) ((android.view.ViewGroup) main.get().findViewById(R.id.section_container)).getChildAt(0);
    }

    DB_PlaylistDetailActivity open(int row) {
        section().getChildAt(row).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        DB_PlaylistDetailActivity detail = Robolectric.buildActivity(DB_PlaylistDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    @Test
    public void rowsAndPagesShowCountsAndDurations() {
        GridView rows = section();
        assertEquals(4, rows.getCount());
        assertEquals("Last added", text(rows.getChildAt(0), R.id.playlist_title));
        assertEquals("9 Songs | 0:18", text(rows.getChildAt(0), R.id.playlist_count));
        // A user playlist sums milliseconds where the auto ones sum seconds.
        assertEquals("3 Songs | 1:40:33", text(rows.getChildAt(3), R.id.playlist_count));

        shadowOf(main.get()).clickMenuItem(R.id.playlists_pages);
        idle();
        PlaylistPageFragment last = null;
        for (android.app.Fragment f : main.get().getFragmentManager().getFragments()) {
            if (f instanceof PlaylistPageFragment && ((PlaylistPageFragment) f).pageType == 3) last = (PlaylistPageFragment) f;
        }
        assertEquals("04", last.pageNumberView.getText().toString());
        assertEquals("Mix", last.titleView.getText().toString());
        assertEquals(" 3 Queue", last.countView.getText().toString());
        assertEquals(" 1 hr 40 min", last.durationView.getText().toString());
        assertEquals(View.GONE, last.newBadgeView.getVisibility());
    }

    @Test
    public void detailListsEachKindOfPlaylist() {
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
        assertEquals(1, PlaybackController.getTrackId());

        list(detail).getChildAt(1).findViewById(R.id.song_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertFalse(popup.getMenu().findItem(R.id.popup_song_delete).isVisible());
        PopupMenu.OnMenuItemClickListener actions = shadowOf(popup).getOnMenuItemClickListener();
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_play_next));
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_addto_queue));
        assertArrayEquals(new long[]{1, 2, 3, 2}, PlaybackController.getQueue());
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_play));
        assertEquals(2, PlaybackController.getTrackId());
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_goto_album));
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getLongExtra("album_id", -1));
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_goto_artist));
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getLongExtra("artist_id", -1));
        actions.onMenuItemClick(popup.getMenu().findItem(R.id.popup_song_add_playlist));
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(4, MediaStoreHelper.getPlaylistSongs(app, mix).size());
    }

    @Test
    public void dragMovesASongAndTheStoreKeepsIt() {
        GridView rows = list(open(3));
        View first = rows.getChildAt(0);
        View handle = first.findViewById(R.id.song_reorder);
        View third = rows.getChildAt(2);
        touch(rows, MotionEvent.ACTION_DOWN, handle.getLeft() + handle.getWidth() / 2, first.getTop() + first.getHeight() / 2);
        touch(rows, MotionEvent.ACTION_UP, handle.getLeft() + handle.getWidth() / 2, third.getTop() + third.getHeight() / 2);
        idle();
        assertEquals("Echoes", text(rows.getChildAt(1), R.id.song_title));
        List<Song> stored = MediaStoreHelper.getPlaylistSongs(app, mix);
        assertArrayEquals(new long[]{2, 3, 1}, new long[]{stored.get(0).id, stored.get(1).id, stored.get(2).id});
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsThePlaylist() {
        DB_PlaylistDetailActivity detail = open(3);
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            shadowOf(detail).clickMenuItem(R.id.delete_playlist);
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete the playlist Mix?", shadowOf(confirm).getMessage().toString());
            confirm.getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, detail.isFinishing());
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, MediaStoreHelper.getPlaylists(app, false).size() == 1);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        main.pause().resume();
        idle();
        assertEquals(3, section().getCount());
    }
}
