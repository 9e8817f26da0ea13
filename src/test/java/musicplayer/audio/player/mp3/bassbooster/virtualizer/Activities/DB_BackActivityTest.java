package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DB_BackActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;

    /** Serves the given more-apps answer (BASE: the server's address) and an image a.png. */
    private void serve(String moreApps) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_base);
        File root = folder.getRoot();
        Files.writeString(new File(root, "more_apps").toPath(), moreApps.replace("BASE", base));
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(root, "a.png"));
        server = new LocalServer(root, Uri.parse(base).getPort());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheServedAppsWithTheirImages() throws Exception {
        serve("{'moreapp':[{'appname':'Alpha','appimage':'BASE/a.png','applink':'https://example.org/alpha'},"
                + "{'appname':'Beta','appimage':'BASE/a.png','applink':'https://example.org/beta'}]}");
        DB_BackActivity activity = Robolectric.buildActivity(DB_BackActivity.class).setup().get();
        GridView list = DB_BackActivity.getMoreAppsList(activity);
        await(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1).findViewById(R.id.more_app_image)).getDrawable() != null);
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.more_app_name)).getText().toString());
        // The native ad never fills, so its container stays empty.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/alpha", open.getDataString());
        activity.findViewById(R.id.back_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysEmptyOnABadAnswer() throws Exception {
        serve("{'moreapp':[{'appname':'Alpha'}]}");
        DB_BackActivity activity = Robolectric.buildActivity(DB_BackActivity.class).setup().get();
        Object before = activity.moreApps;
        await(() -> activity.moreApps != before);
        assertTrue(activity.moreApps.isEmpty());
        assertNull(DB_BackActivity.getMoreAppsList(activity).getAdapter());
    }
}
