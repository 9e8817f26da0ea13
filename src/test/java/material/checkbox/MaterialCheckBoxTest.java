/*
 * Tests the button tint of MaterialCheckBox built with useMaterialThemeColors set to true, inside
 * ThemeOverlay_Surface and attached to an activity. An explicit buttonTint stays as given. Without
 * one, the box builds its own per-state tint from theme colours, and switching material colours
 * off clears the tint.
 */
package material.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res2.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * buttonTint is added only when given, so null exercises the path where the box makes its own
     * tint.
     */
    private MaterialCheckBox attach(String buttonTint) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true");
        if (buttonTint != null) builder.addAttribute(android.R.attr.buttonTint, buttonTint);
        AttributeSet attrs = builder.build();
        MaterialCheckBox box = new MaterialCheckBox(new ContextThemeWrapper(activity, R.style.ThemeOverlay_Surface), attrs);
        activity.setContentView(box);
        return box;
    }

    /**
     * Returns the colour for exactly the given states, or 0 if no entry matches.
     */
    private static int color(ColorStateList list, int... state) {
        return list.getColorForState(state, 0);
    }

    @Test
    public void buttonTintIsKept() {
        ColorStateList tint = attach("#FF00FF00").getButtonTintList();
        assertEquals(0xFF00FF00, color(tint, android.R.attr.state_enabled));
        assertEquals(0xFF00FF00, color(tint, android.R.attr.state_enabled, android.R.attr.state_checked));
    }

    @Test
    public void withoutButtonTintThemeColoursAreBlendedOverTheSurface() {
        MaterialCheckBox box = attach(null);
        TypedValue activated = new TypedValue();
        box.getContext().getTheme().resolveAttribute(android.R.attr.colorControlActivated, activated, true);
        ColorStateList tint = box.getButtonTintList();
        int enabled = android.R.attr.state_enabled, checked = android.R.attr.state_checked;
        // Enabled and checked takes the theme's colorControlActivated.
        assertEquals(box.getContext().getColor(activated.resourceId), color(tint, enabled, checked));
        assertEquals(0xFF757575, color(tint, enabled));
        // Disabled states get the same colour whether checked or not.
        assertEquals(0xFF9E9E9E, color(tint, checked));
        assertEquals(0xFF9E9E9E, color(tint));

        box.setUseMaterialThemeColors(false);
        // Turning the option off leaves no tint list at all.
        assertNull(box.getButtonTintList());
    }
}
