/*
 * Drives the library screens end to end on a seeded MediaProvider. It covers the songs and albums
 * sections of DB_MainActivity, sort order and album layout across recreation, the album screen's
 * subtitle, menu actions and artist link, search, and the empty state. A screen opened by a click
 * is started by hand from the intent that the previous activity recorded.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SearchView;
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

import java.time.Duration;

import app.playback.PlaybackController;
import app.playback.ServiceHost;
import app.settings.Preferences;
import app.settings.SortMode;
import host.MediaProvider;
import media.MediaStoreHelper;
import model.Playlist;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_MainActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Runs each AsyncTask's background work on the calling thread, so a later idle only has
        // the posted results left to deliver.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the cached Preferences instance so that each test builds a fresh one.
        Preferences.instance = null;
    }

    static void idle() {
        // Runs main-looper tasks due within one second, which covers work posted with a short
        // delay as well as immediate work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static GridView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    // The activity the last click started.
    @SuppressWarnings("unchecked")
    Activity opened(Activity from) throws Exception {
        // Robolectric records started activities instead of launching them, so this takes the
        // latest intent and builds its activity with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return a;
    }

    ActivityController<DB_MainActivity> main() {
        ActivityController<DB_MainActivity> main = Robolectric.buildActivity(DB_MainActivity.class).setup();
        idle();
        return main;
    }


    @Test
    public void songsAndAlbumsSectionsShowTheLibrary() throws Exception {
        // Albums 1 (songs 1-4) and 2 (5-8) are Artist 1's, album 3 (song 9) Artist 2's.
        MediaProvider.seed(app, 9);
        DB_MainActivity main = main().get();
        // The nine seeded songs give nine rows. The first row is After Rain, and its subtitle
        // joins artist and album with a dash.
        assertEquals(9, list(main).getCount());
        View row = list(main).getChildAt(0);
        assertEquals("After Rain", ((TextView) row.findViewById(R.id.song_title)).getText().toString());
        assertEquals("Artist 1 - Album 2", ((TextView) row.findViewById(R.id.song_subtitle)).getText().toString());
        main.findViewById(R.id.section_albums).performClick();
        idle();
        // These are the three seeded albums. The third is Artist 2's one-song album, whose
        // subtitle uses the singular song and adds the year.
        assertEquals(3, list(main).getCount());
        assertEquals("Album 1", ((TextView) list(main).getChildAt(0).findViewById(R.id.album_title)).getText().toString());
        list(main).getChildAt(2).performClick();
        assertEquals("Artist 2 - 1 song - 2016", text(opened(main), R.id.text2));
    }

    @Test
    public void sortOrderAndAlbumLayoutAreKept() throws Exception {
        MediaProvider.seed(app, 9);
        ActivityController<DB_MainActivity> main = main();
        shadowOf(main.get()).clickMenuItem(R.id.sortby_za);
        // The shown list changes on the main thread, together with its change notice.
        assertEquals("After Rain", ((SongsFragment) main.get().getFragmentManager().findFragmentById(R.id.section_container)).adapter.songs.get(0).title);
        idle();
        // The loop checks the order, then recreates and idles. It checks once before a recreate
        // and once after, and recreates a second time without a check, so the Z-A choice is shown
        // to survive recreation.
        for (int i = 0; i < 2; i++, main.recreate(), idle()) {
            assertEquals("Wild Heart", ((SongsFragment) main.get().getFragmentManager().findFragmentById(R.id.section_container)).adapter.songs.get(0).title);
        }
        main.get().findViewById(R.id.section_albums).performClick();
        idle();
        // Switches albums to one column and sorts them Z-A. As with songs, the adapter still holds
        // Album 1 first until the looper idles.
        shadowOf(main.get()).clickMenuItem(R.id.album_list);
        shadowOf(main.get()).clickMenuItem(R.id.sortby_za);
        assertEquals("Album 1", ((AlbumsFragment) main.get().getFragmentManager().findFragmentById(R.id.section_container)).adapter.albums.get(0).title);
        idle();
        assertEquals("Album 3", ((TextView) list(main.get()).getChildAt(0).findViewById(R.id.album_title)).getText().toString());
        main.recreate();
        idle();
        // After recreation the list layout still gives one column, and choosing grid then
        // recreating gives two.
        assertEquals(1, list(main.get()).getNumColumns());
        shadowOf(main.get()).clickMenuItem(R.id.album_grid);
        main.recreate();
        idle();
        assertEquals(2, list(main.get()).getNumColumns());
    }

    @Test
    public void albumScreenSubtitleSavesQueuesAndOpensTheArtist() throws Exception {
        MediaProvider.seed(app, 9);
        // Adds a fourth album, Single, with year 0. Its subtitle below ends after the song count,
        // with no year.
        ContentValues single = new ContentValues();
        single.put("title", "Solo");
        single.put("artist", "Artist 9");
        single.put("album", "Single");
        single.put("year", 0);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, single);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Album 4 is the Single just inserted, after the three seeded albums.
        MediaStoreHelper.navigateToAlbum(main, 4);
        assertEquals("Artist 9 - 1 song", text(opened(main), R.id.text2));
        MediaStoreHelper.navigateToAlbum(main, 1);
        Activity album = opened(main);
        assertEquals("Artist 1 - 4 songs - 2000", text(album, R.id.text2));

        // Saves the album twice. On the first pass, item 0 opens a name dialog, which creates
        // Road. On the second pass, item 1 is chosen. The final count of 8, twice the album's four
        // songs, shows that both saves went into Road.
        for (int pick = 0; pick < 2; pick++) {
            shadowOf(album).clickMenuItem(R.id.save_as_playlist);
            idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
            idle();
            if (pick == 0) {
                AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
                ((EditText) shadowOf(name).getView()).setText("Road");
                name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
            }
        }
        Playlist road = MediaStoreHelper.getPlaylists(app, false).get(0);
        assertEquals("Road", road.name);
        assertEquals(8, road.songCount);

        ServiceHost.start(app);
        PlaybackController.bindService(main, null);
        idle();
        // Plays song 9 alone first, so that nextup has a current queue to add to.
        PlaybackController.playQueue(new long[]{9}, 0, -1, SortMode.NA, false);
        assertEquals("Add to queue", shadowOf(album).getOptionsMenu().findItem(R.id.nextup).getTitle().toString());
        shadowOf(album).clickMenuItem(R.id.nextup);
        idle();
        // The album's four songs go after the playing song 9, in album order.
        assertArrayEquals(new long[]{9, 1, 2, 3, 4}, PlaybackController.getQueue());

        shadowOf(album).clickMenuItem(R.id.artist);
        Activity artist = opened(album);
        assertEquals("Artist 1", text(artist, R.id.artist_name));
        // Artist 1 has albums 1 and 2, so the artist screen lists eight songs.
        assertEquals(8, list(artist).getCount());
    }

    @Test
    public void searchFindsTitlesContainingTheQuery() throws Exception {
        MediaProvider.seed(app, 9);
        DB_MainActivity main = main().get();
        main.findViewById(R.id.search_button).performClick();
        Activity search = opened(main);
        ((SearchView) search.findViewById(R.id.search_query)).setQuery("light", false);
        idle();
        assertEquals(2, list(search).getCount());
        ((SearchView) search.findViewById(R.id.search_query)).setQuery("zzz", false);
        idle();
        // A query with no matches leaves the list empty and shows the empty view with the text No
        // songs found.
        assertEquals(0, list(search).getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals("No songs found", text(search, R.id.empty_view));
    }

    @Test
    public void anEmptyLibraryShowsTheEmptyText() {
        // With nothing seeded, the main screen's empty view is visible and reads No media found.
        DB_MainActivity main = main().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals("No media found", text(main, R.id.empty_view));
    }
}
