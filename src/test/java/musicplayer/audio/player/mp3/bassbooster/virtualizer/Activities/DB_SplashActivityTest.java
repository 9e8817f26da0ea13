/*
 * Tests the splash screen's two ways of reaching DB_MainActivity. With a LocalServer serving
 * stubs/server/files on port 8765, the splash loads the ad config, sets the three Ads unit ids
 * from it, and starts the main screen. Without a server, nothing starts until SPLASH_MILLIS of
 * looper time has passed; then the main screen starts exactly once, and no second start follows.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.Ads;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.StartApp;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DB_SplashActivityTest {

    @Test
    public void servedAdConfigLeadsToTheMainScreen() throws Exception {
        // The finally block stops the server so port 8765 is free for the other tests that bind
        // it.
        LocalServer server = new LocalServer(new File("stubs/server/files"), 8765);
        try {
            DB_SplashActivity splash = Robolectric.buildActivity(DB_SplashActivity.class).setup().get();
            // Waits up to 10000 ms of real time for the splash to start its next activity.
            Intent next = StartApp.nextStarted(splash, 10000);
            assertEquals(DB_MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("local-banner-1", Ads.bannerAdUnitId);
            assertEquals("local-interstitial-1", Ads.interstitialAdUnitId);
            assertEquals("local-native-1", Ads.nativeAdUnitId);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutServerTheFallbackOpensTheMainScreenOnce() throws Exception {
        DB_SplashActivity splash = Robolectric.buildActivity(DB_SplashActivity.class).setup().get();
        // Lets the failed request come back before checking that it did not start anything by
        // itself.
        StartApp.settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DB_SplashActivity.SPLASH_MILLIS));
        assertEquals(DB_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Running three more splash periods would expose a second start if both the fallback timer
        // and the failure path launched the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DB_SplashActivity.SPLASH_MILLIS * 3));
        StartApp.settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
