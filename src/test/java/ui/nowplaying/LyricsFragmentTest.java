/*
 * Tests where the lyrics screen gets its text. Queue track 0 uses the file's own tag. Track 1
 * falls back to a LocalServer that serves a temporary folder holding lyrics/"Artist 1 - Blue
 * River.txt", including when its media row has been deleted. Track 3 shows the not-found message.
 * lyricsOf opens the now-playing screen through NowPlayingFragmentTest.open, taps np_lyrics and
 * polls until the text is no longer the loading string.
 */
package ui.nowplaying;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities.DB_NowPlayingActivity;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LyricsFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        File lyrics = new File(folder.getRoot(), "lyrics");
        lyrics.mkdirs();
        // The server answers from this file, named by artist and title, for track 1.
        Files.writeString(new File(lyrics, "Artist 1 - Blue River.txt").toPath(), "Blue River, sung\n");
        // Serves the temporary folder's root on port 8765; tearDown stops it after each test.
        server = new LocalServer(folder.getRoot(), 8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the lyrics of the queue's track at index (its media row deleted first when gone) and
     * waits until they are no longer loading.
     */
    String lyricsOf(int index, boolean gone) throws Exception {
        DB_NowPlayingActivity activity = NowPlayingFragmentTest.open(RuntimeEnvironment.getApplication(), index);
        if (gone)
            activity.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, index + 1), null, null);
        activity.findViewById(R.id.np_lyrics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = activity.findViewById(R.id.lyrics);
        String loading = activity.getString(R.string.lyrics_loading);
        // Up to 100 rounds of a 50 ms real sleep plus a looper run, about 5 s in all. The current
        // text is returned regardless, so a timeout shows up in the assertion as the loading
        // string.
        for (int i = 0; i < 100 && loading.equals(view.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void lyricsFromTheFileTag() throws Exception {
        assertEquals("Lyrics of Morning Light\nla la la", lyricsOf(0, false));
    }

    @Test
    public void lyricsFromTheServer() throws Exception {
        assertEquals("Blue River, sung\n", lyricsOf(1, false));
        // A track whose media row is gone has no file to read, so its lyrics are fetched.
        assertEquals("Blue River, sung\n", lyricsOf(1, true));
    }

    @Test
    public void lyricsNotFound() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_lyrics_found), lyricsOf(3, false));
    }
}
