/*
 * Walks through the app's screens end to end under Robolectric with native graphics. It seeds 8
 * tracks, starts LocalServer and the playback service, then opens the launcher activity. It
 * follows the splash to the main screen and clicks through albums, playlists, shuffle and the
 * equalizer, then expands the sliding panel and opens the activities started from it. show settles
 * the looper, prints each visible text and writes the window as a numbered PNG. The static
 * nextStarted and settle helpers are also used by other tests to wait for background work.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.playback.ServiceHost;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.Slidinguppanel.DB_SlidingUpPanelLayout;
import host.MediaProvider;
import server.LocalServer;

/**
 * Starts the app under Robolectric as a device would: the media provider seeded with generated
 * tracks, the local server, the playback service, then the launcher. Prints what each screen
 * shows and writes it as a PNG under target/start/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts saved screens so the PNGs are numbered in order, starting at screen-1.
     */
    int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.seed(app, 8);
        LocalServer server = new LocalServer(new File("stubs/server/files"), 8765);
        try {
            ServiceHost.start(app);
            // The package manager resolves the launcher activity declared for the app, which is
            // the splash.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launch);
            // Allows up to 10 s of real time for the splash to hand over to the main screen.
            Activity main = open(nextStarted(splash, 10000));
            for (int id : new int[]{R.id.section_albums, R.id.section_playlists}) {
                main.findViewById(id).performClick();
                show(main);
            }
            main.findViewById(R.id.shuffle_button).performClick();
            show(main);
            main.findViewById(R.id.equalizer_button).performClick();
            show(main);
            main.onBackPressed();
            ((DB_SlidingUpPanelLayout) main.findViewById(R.id.sliding_layout)).expandPanel();
            show(main);
            main.findViewById(R.id.panel_body).performClick();
            // The panel_body tap starts an activity, which is built from that intent and shown.
            open(shadowOf(main).getNextStartedActivity());
            main.onBackPressed();
            open(shadowOf(main).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /** Waits, in real time, for the activity to start another; then lets its clock run out. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // Each settle takes at least 200 ms of real time, so the loop checks for a started
        // activity about five times a second until the deadline.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            settle();
        }
        // If nothing started in real time, advancing the looper clock by the same span fires
        // timers such as a splash fallback; the result can still be null.
        if (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Runs the main looper until the background work it waits for has come back. */
    public static void settle() throws InterruptedException {
        // Ten rounds of looper runs with 20 ms sleeps give background threads at least 200 ms of
        // real time to post their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    Activity open(Intent intent) throws Exception {
        // Loads the target class named in the intent; asSubclass throws if it is not an Activity.
        // The intent is passed on so its extras reach the new activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    void show(Activity activity) throws Exception {
        settle();
        System.out.println("=== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The decor view already has its size from setup; createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The counter is incremented before use, so the first image is screen-1.png.
        File png = new File("target/start/screen-" + (++screens) + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + png);
    }

    static void print(View view) {
        // A hidden view's whole subtree is skipped, including visible children inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints non-empty texts depth-first, each indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
