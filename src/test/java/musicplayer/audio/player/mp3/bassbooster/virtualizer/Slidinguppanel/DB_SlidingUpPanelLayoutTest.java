/*
 * Drives DB_SlidingUpPanelLayout with synthetic touches and checks that
 * NowPlayingPanel.fadingView's alpha follows how far the panel has slid. A drag of a quarter of
 * the slide range gives 0.25, and releasing at halfway settles the panel fully open with alpha 1.
 * A tap on the open panel closes it back to 0. The layout is assembled by hand from a main frame
 * and the inflated now_playing_panel, with a SlidingPanelListener attached.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Slidinguppanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.NavigationHost;
import app.listeners.SlidingPanelListener;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import ui.nowplaying.NowPlayingPanel;

@RunWith(RobolectricTestRunner.class)
public class DB_SlidingUpPanelLayoutTest {
    DB_SlidingUpPanelLayout layout;

    /**
     * Down time 0, current event time, fixed x of 10 and no meta state; only the action and y
     * vary.
     */
    void touch(int action, float y) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void panelFadesAsItSlides() {
        NavigationHost host = Robolectric.buildActivity(NavigationHost.class).setup().get();
        layout = new DB_SlidingUpPanelLayout(host, null);
        // The plain frame is added first and the inflated panel after it, so the panel is the
        // layout's second child.
        layout.addView(new FrameLayout(host));
        host.getLayoutInflater().inflate(R.layout.now_playing_panel, layout);
        host.setContentView(layout);
        layout.setSlideListener(new SlidingPanelListener(host));
        // Running the looper performs layout, so getTop and getSlideRange have real values before
        // any touch.
        shadowOf(Looper.getMainLooper()).idle();

        // Starts 10 px below the panel's top edge so the touch lands on the panel.
        float top = layout.getPanel().getTop() + 10;
        touch(MotionEvent.ACTION_DOWN, top);
        // A smaller y is higher on screen, so moving up by a quarter of the slide range opens the
        // panel 25%.
        touch(MotionEvent.ACTION_MOVE, top - layout.getSlideRange() / 4f);
        assertEquals(0.25f, NowPlayingPanel.fadingView.getAlpha(), 0.01f);
        touch(MotionEvent.ACTION_MOVE, top - layout.getSlideRange() / 2f);

        // Alpha is already 1 on release at halfway; after the looper runs the settle, the panel's
        // top sits at layout height minus panel height, meaning fully open.
        touch(MotionEvent.ACTION_UP, top - layout.getSlideRange() / 2f);
        assertEquals(1f, NowPlayingPanel.fadingView.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(layout.getHeight() - layout.getPanel().getHeight(), layout.getPanel().getTop());

        // A tap on the open panel closes it.
        touch(MotionEvent.ACTION_DOWN, layout.getPanel().getTop() + 10);
        // DOWN and UP at the same point with no MOVE between them count as a tap.
        touch(MotionEvent.ACTION_UP, layout.getPanel().getTop() + 10);
        assertEquals(0f, NowPlayingPanel.fadingView.getAlpha(), 0f);
    }
}
