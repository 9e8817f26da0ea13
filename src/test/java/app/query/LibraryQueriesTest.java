/*
 * Tests the library queries against MediaProvider seeded with 14 tracks: sort-order preferences,
 * the last-added list, and the recent and top lists built from PlayHistoryStore. checkOrders
 * stores each sort key in Preferences and loads rows through the loader that load picks for that
 * preference. It then queries each returned id's sort column from the provider, one row at a time,
 * to check that neighbours are in order.
 */
package app.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.Album;
import app.settings.Preferences;
import host.MediaProvider;
import media.MediaStoreHelper;
import model.Song;

@RunWith(RobolectricTestRunner.class)
public class LibraryQueriesTest {
    Context context;
    ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.seed(context, 14);
    }

    static long[] ids(List<Song> songs) {
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = songs.get(i).id;
        return ids;
    }

    /**
     * Maps a preference name to the loader that reads it: "song_sort_order" goes to
     * AlbumRepository.load, "album_song_sort_order" to SongRepository.load with argument 1, and
     * any other name to MediaStoreHelper.getAllAlbums.
     */
    long[] load(String preference) {
        if (preference.equals("song_sort_order"))
            return ids(AlbumRepository.load(context));
        if (preference.equals("album_song_sort_order"))
            return ids(SongRepository.load(context, 1));
        List<Album> albums = MediaStoreHelper.getAllAlbums(context);
        long[] ids = new long[albums.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = albums.get(i).id;
        return ids;
    }

    // each key, stored under the preference, orders the loaded rows by its (not constant) column
    void checkOrders(String preference, Uri uri, int rows, String... keys) {
        for (String key : keys) {
            Preferences.getInstance(context).putString(preference, key);
            long[] ids = load(preference);
            assertEquals(key, rows, ids.length);
            // Only the key's first column is checked, cut at a space or comma: "track, title_key"
            // gives "track" and "duration DESC" gives "duration", so ties on it pass whatever the
            // later columns do.
            String column = key.split("[ ,]")[0], first = null, previous = null;
            for (long id : ids) {
                Cursor cursor = resolver.query(ContentUris.withAppendedId(uri, id), new String[]{column}, null, null, null);
                cursor.moveToFirst();
                String value = cursor.getString(0);
                cursor.close();
                if (previous != null) {
                    // When the value is all digits, the two values are compared as numbers, so "9"
                    // sorts before "10", which a string comparison would reverse.
                    int order = value.matches("\\d+") ? Long.compare(Long.parseLong(previous), Long.parseLong(value)) : previous.compareTo(value);
                    // DESC keys need each value to be at least the next one, other keys at most;
                    // equal neighbours pass either way.
                    assertTrue(key + ": " + previous + " before " + value, key.endsWith("DESC") ? order >= 0 : order <= 0);
                } else {
                    first = value;
                }
                previous = value;
            }
            // Different first and last values rule out a pass on a column that is the same in
            // every row.
            assertTrue(key, !first.equals(previous));
        }
    }

    @Test
    public void eachSortKeyOrdersTheRows() {
        // Expected row counts are 14 songs, 4 albums and 4 songs for the album-song loader.
        checkOrders("song_sort_order", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 14,
                "title_key", "title_key DESC", "album", "artist", "duration DESC", "year DESC");
        checkOrders("album_sort_order", MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, 4,
                "album_key", "album_key DESC", "artist", "numsongs DESC", "minyear DESC");
        checkOrders("album_song_sort_order", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 4,
                "title_key", "title_key DESC", "duration DESC", "year DESC", "track, title_key");
    }

    @Test
    public void lastAddedIsTheLastFourWeeksNewestFirst() {
        ContentValues old = new ContentValues();
        old.put("title", "Old song");
        // date_added is in seconds; 60 days back lies outside the four-week window, so this row
        // must not appear while all 14 seeded tracks do.
        old.put("date_added", System.currentTimeMillis() / 1000 - 60 * 86400);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, old);
        // seed adds track i one day before track i-1
        assertArrayEquals(new long[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, ids(MediaStoreHelper.getLastAdded(context)));
    }

    @Test
    public void recentAndTopTracksFollowThePlayHistory() {
        PlayHistoryStore store = PlayHistoryStore.getInstance(context);
        // Track 5 is played twice and track 9 once before it is deleted from the store.
        for (long id : new long[]{3, 5, 9, 5, 7})
            store.trackPlayed(id);
        resolver.delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 9), null, null);

        // The new PlaylistSource is discarded: the static query() uses whatever its constructor
        // set up, so construction picks the list that query() returns.
        new PlaylistSource(context, PlaylistSource.Kind.RecentSongs);
        // Recent lists each track once, latest play first: 7, then 5 (its second play), then 3,
        // with the deleted 9 dropped.
        assertArrayEquals(new long[]{7, 5, 3}, ids(AlbumRepository.getSongs(PlaylistSource.query())));
        new PlaylistSource(context, PlaylistSource.Kind.TopTracks);
        // Top puts 5, played twice, first; 7 and 3 are played once each and must come out as 7
        // before 3.
        assertArrayEquals(new long[]{5, 7, 3}, ids(AlbumRepository.getSongs(PlaylistSource.query())));
        // the deleted track left the history
        assertArrayEquals(new long[]{7, 5, 3}, store.getIds(PlayHistoryStore.BY_RECENT, 10));
    }
}
