/*
 * Loads album art through StringUtil.loadAlbumArt into an ImageView with an ArtworkLoadListener
 * attached, then checks the gradient that the listener sets as the album header's background. Art
 * written to the test MediaProvider gives a gradient that starts from the art's colour. An album
 * with no art gives a fixed fallback gradient and still leaves a drawable in the view.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import artwork.ArtworkLoader;
import host.MediaProvider;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import util.StringUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumArtworkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Loads album art from the media store and colours the album header from it. */
    private GradientDrawable load(long albumId, ImageView view) {
        AlbumFragment fragment = new AlbumFragment();
        // The listener sets its gradient as this view's background, which load reads back after
        // idling.
        fragment.header = new View(context);
        StringUtil.loadAlbumArt(albumId, ArtworkLoader.with(context), R.drawable.ic_library_music_black_56dp)
                .listener(new ArtworkLoadListener(fragment)).into(view);
        // Runs the work the load posted to the main looper, so that the image and the header are
        // set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (GradientDrawable) fragment.header.getBackground();
    }

    @Test
    public void artShowsAndItsMainColourFillsTheHeader() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Writes an art file for album 7 filled with one colour. The assertion below expects that
        // colour as the gradient's first colour, followed by transparent 0.
        File art = MediaProvider.artFile(context, 7);
        art.getParentFile().mkdirs();
        MediaProvider.writeArt(art, 0xFF3366CC);
        ImageView view = new ImageView(context);
        assertArrayEquals(new int[]{0xFF3366CC, 0}, load(7, view).getColors());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingArtGivesTheFallbackGradient() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ImageView view = new ImageView(context);
        assertArrayEquals(new int[]{-7257455, 0}, load(99, view).getColors());
        assertTrue(view.getDrawable() != null);
    }
}
