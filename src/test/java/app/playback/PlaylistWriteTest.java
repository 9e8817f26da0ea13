/*
 * Robolectric tests of PlaybackController's playlist writes against MediaProvider, which is
 * registered as the "media" authority and seeded before each test. The results are read back
 * through MediaStoreHelper and through direct queries of the playlist members URI. The first test
 * covers which names get a new playlist and how the playlist list is laid out. The second checks
 * that added ids keep their order and continue after the highest play_order already stored.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.MediaProvider;
import media.MediaStoreHelper;
import model.Playlist;

@RunWith(RobolectricTestRunner.class)
public class PlaylistWriteTest {
    Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.seed(context, 12);
    }

    @Test
    public void createsAPlaylistOnlyForANewName() {
        long id = PlaybackController.getOrCreatePlaylist(context, "Mix");
        assertTrue(id > 0);
        // A repeated name and an empty name both give -1, not the id of an existing playlist.
        assertEquals(-1, PlaybackController.getOrCreatePlaylist(context, "Mix"));
        assertEquals(-1, PlaybackController.getOrCreatePlaylist(context, ""));

        List<Playlist> playlists = MediaStoreHelper.getPlaylists(context, true);
        // With true the list holds entries ahead of the user playlists: index 0 has id -1, index 2
        // is "Top tracks" and the new playlist comes last at index 3. With false, "Mix" is the
        // first entry.
        assertEquals(4, playlists.size());
        assertEquals(-1, playlists.get(0).id);
        assertEquals("Top tracks", playlists.get(2).name);
        assertEquals(id, playlists.get(3).id);
        assertEquals("Mix", MediaStoreHelper.getPlaylists(context, false).get(0).name);
    }

    @Test
    public void adds2500IdsInChunksAfterTheHighestPlayOrder() {
        long playlist = PlaybackController.getOrCreatePlaylist(context, "Mix");
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist);
        ContentValues values = new ContentValues();
        values.put("audio_id", 12);
        // A member already stored at play_order 9 means the added songs must start at 10, not at 0
        // or at the member count.
        values.put("play_order", 9);
        context.getContentResolver().insert(members, values);
        // The ids cycle through 1 to 11 (i = 11 gives 1 again), so the same track is added many
        // times and each copy must still get its own row.
        long[] ids = new long[2500];
        for (int i = 0; i < ids.length; i++)
            ids[i] = i % 11 + 1;

        PlaybackController.addToPlaylist(context, ids, playlist);

        // The toast counts only the 2500 added ids, not the member that was already there.
        assertEquals("2500 songs added to the playlist", ShadowToast.getTextOfLatestToast());
        Cursor cursor = context.getContentResolver().query(members, new String[]{"play_order", "audio_id"}, null, null, "play_order");
        // 2501 rows: the pre-existing member plus the 2500 added.
        assertEquals(2501, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(12, cursor.getLong(1));
        for (int i = 0; i < ids.length; i++) {
            cursor.moveToNext();
            // Play orders follow the highest one plus one: i = 0 gets 10 and the last id gets
            // 2509, each in the order of the array.
            assertEquals(10 + i, cursor.getInt(0));
            assertEquals(ids[i], cursor.getLong(1));
        }
        cursor.close();
        // Playlist songs come back sorted by play order, so the audio 12 stored at 9 stays first.
        assertEquals(12, MediaStoreHelper.getPlaylistSongs(context, playlist).get(0).id);
    }
}
