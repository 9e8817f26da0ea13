/*
 * Tests that ToolbarThemer.apply colours a toolbar from the "dark_theme" preferences primary_color
 * and light_toolbar_mode. check stores both values and builds a titled toolbar whose navigation,
 * overflow and menu-item icons are TintRecorders, optionally wrapped in a CollapsingToolbarLayout.
 * It then applies the themer and asserts the background (the primary colour, or none when
 * collapsing) and that the title text and all three icon tints use the expected colour.
 */
package toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class ToolbarThemerTest {
    private static final int LIGHT = 0xFFFFEB3B, DARK = 0xFF1A237E;

    /** Records the tint it is given. */
    static class TintRecorder extends ColorDrawable {
        int tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint.getDefaultColor();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private void check(int primary, int mode, boolean collapsing, int textColor) {
        // commit writes synchronously, so the values are stored before apply reads them.
        ThemeSettings.getPreferences(context, "dark_theme").edit()
                .putInt("primary_color", primary).putInt("light_toolbar_mode", mode).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setTitle("Album");
        TintRecorder navigation = new TintRecorder(), item = new TintRecorder(), overflow = new TintRecorder();
        toolbar.setNavigationIcon(navigation);
        toolbar.setOverflowIcon(overflow);
        toolbar.getMenu().add("Sort").setIcon(item);
        if (collapsing) new CollapsingToolbarLayout(activity).addView(toolbar);
        // When collapsing, the CollapsingToolbarLayout, and not the toolbar, becomes the content
        // view.
        activity.setContentView(collapsing ? (View) toolbar.getParent() : toolbar);

        new ToolbarThemer().apply(activity, "dark_theme", toolbar, null);
        // Runs work posted during apply before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Labels failures with the case, e.g. LIGHT in mode 2 without collapsing reads
        // "-5317/2/false".
        String at = primary + "/" + mode + "/" + collapsing;
        if (collapsing) {
            assertNull(at, toolbar.getBackground());
        } else {
            assertEquals(at, primary, ((ColorDrawable) toolbar.getBackground()).getColor());
        }
        // Only TextView children are checked, which covers the title view the toolbar creates for
        // "Album".
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertEquals(at, textColor, ((TextView) toolbar.getChildAt(i)).getCurrentTextColor());
            }
        }
        assertEquals(at, textColor, navigation.tint);
        assertEquals(at, textColor, item.tint);
        assertEquals(at, textColor, overflow.tint);
    }

    @Test
    public void textAndIconsFollowPrimaryColourAndLightToolbarMode() {
        // Mode 2 picks black text on LIGHT and white on DARK; mode 0 gives white even on LIGHT;
        // mode 1 gives black even on DARK; each is checked with and without collapsing.
        for (boolean collapsing : new boolean[]{false, true}) {
            check(LIGHT, 2, collapsing, Color.BLACK);
            check(DARK, 2, collapsing, Color.WHITE);
            check(LIGHT, 0, collapsing, Color.WHITE);
            check(DARK, 1, collapsing, Color.BLACK);
        }
    }
}
