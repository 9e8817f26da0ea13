/*
 * Runs ImageDownloader.getStreamFromNetwork against a local HTTP server that counts the requests
 * it receives. The tests check that the downloader follows redirects to a 200 body, fails on any
 * other final status, stops after five redirects, and sends nothing when there is no active
 * network.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.Preferences;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.DB_MusicPlayerApp;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String base;
    private ImageDownloader downloader;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Routes: /img answers 200 with IMAGE, /moved redirects to /img, /loop redirects to
        // itself, and any other path answers 404 with gone.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/img") ? "IMAGE" : "gone").getBytes();
            if (path.equals("/moved") || path.equals("/loop")) {
                exchange.getResponseHeaders().add("Location", base + (path.equals("/moved") ? "/img" : "/loop"));
                // A length of -1 sends the 302 with no body.
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(path.equals("/img") ? 200 : 404, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // Redirects the connection does not follow itself (as between http and https) are the
        // downloader's own to follow.
        HttpURLConnection.setFollowRedirects(false);
        DB_MusicPlayerApp app = (DB_MusicPlayerApp) RuntimeEnvironment.getApplication();
        downloader = app.imageDownloader;
        // The downloader asks this object about connectivity. offlineMakesNoRequest shows that the
        // answer follows the ConnectivityManager's active network.
        downloader.connectivity = new Preferences(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Restores the process-wide default, so later tests get normal redirect following.
        HttpURLConnection.setFollowRedirects(true);
    }

    @Test
    public void followsRedirectToTheImage() throws IOException {
        try (InputStream in = downloader.getStreamFromNetwork(base + "/moved", null)) {
            // available() already reports all five bytes of IMAGE.
            assertEquals(5, in.available());
            assertEquals("IMAGE", new String(in.readAllBytes()));
        }
        // One request goes to /moved and one to /img.
        assertEquals(2, requests.get());
    }

    @Test
    public void onlyA200Passes() {
        expectFailure(base + "/missing");
        // The first request and five redirects, then the 302 itself is refused.
        String message = expectFailure(base + "/loop");
        assertTrue(message, message.endsWith("response code 302"));
        // One request is for /missing, plus six for /loop: the first request and five redirects.
        assertEquals(7, requests.get());
    }

    @Test
    public void offlineMakesNoRequest() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the test makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        expectFailure(base + "/img");
        assertEquals(0, requests.get());
    }

    /**
     * Returns the IOException message, or the text null when the message is null. Reaching the
     * close means the call succeeded, and fail then ends the test.
     */
    private String expectFailure(String url) {
        try {
            downloader.getStreamFromNetwork(url, null).close();
            fail(url);
            return null;
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }
}
