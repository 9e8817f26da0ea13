/*
 * Tests the back screen's more-apps grid against a local HttpServer bound to the port of the app's
 * server_base string. serve answers /more_apps with the given JSON, after replacing BASE with that
 * address, and answers every other path with an 8×8 PNG; tearDown stops the server. await advances
 * the main looper while background loading runs. The first test checks two rows with their images,
 * the link click, the rate button (which marks the app rated and is hidden on a new instance), and
 * exit. The second checks that entries missing fields leave the list empty and the grid without an
 * adapter.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.RatePrefs;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

@RunWith(RobolectricTestRunner.class)
public class DB_BackActivityTest {
    private HttpServer server;

    /** Serves the given more-apps answer (BASE: the server's address) and an image /a.png at the app's server address. */
    private void serve(String moreApps) throws Exception {
        // The address comes from the app's resources, so the server listens on the same port the
        // activity requests; only that port is used, bound to 127.0.0.1.
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_base);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] list = moreApps.replace("BASE", base).getBytes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(base).getPort()), 0);
        server.createContext("/", exchange -> {
            // Routing is by path only: /more_apps gets the list, and any image URL such as
            // BASE/a.png gets the PNG.
            byte[] body = exchange.getRequestURI().getPath().equals("/more_apps") ? list : png.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // server stays null when a test fails before serve runs.
        if (server != null) server.stop(0);
    }

    /**
     * Up to 100 rounds, each advancing the looper clock by 50 ms and sleeping 20 ms of real time
     * so network threads progress. That is about 2 s of real waiting, after which the final
     * assertion fails the test if the condition was never met.
     */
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
        // Waits for both rows and for the second row's image, because images arrive after the rows
        // are bound.
        await(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1).findViewById(R.id.more_app_image)).getDrawable() != null);
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.more_app_name)).getText().toString());
        // The native ad never fills, so its container stays empty.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/alpha", open.getDataString());
        // Rate is offered until the app is rated, then never again.
        activity.findViewById(R.id.back_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(new RatePrefs().isRated(activity));
        // A newly built activity reads the stored rated flag, so its rate button starts out GONE.
        assertEquals(View.GONE, Robolectric.buildActivity(DB_BackActivity.class).setup().get().findViewById(R.id.back_rate).getVisibility());
        activity.findViewById(R.id.back_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysEmptyOnABadAnswer() throws Exception {
        // The single entry lacks appimage and applink.
        serve("{'moreapp':[{'appname':'Alpha'}]}");
        DB_BackActivity activity = Robolectric.buildActivity(DB_BackActivity.class).setup().get();
        // moreApps stays null until the answer has been handled, so the wait is on it rather than
        // on the grid, which never fills in this case.
        await(() -> activity.moreApps != null);
        assertTrue(activity.moreApps.isEmpty());
        assertNull(DB_BackActivity.getMoreAppsList(activity).getAdapter());
    }
}
