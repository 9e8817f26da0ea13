/*
 * Checks that ElevationConfig takes its elevation flag and colours from the theme it is given, and
 * its density from the display metrics. A theme without those attributes leaves the flag false and
 * both colours 0.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res2.R;

@RunWith(RobolectricTestRunner.class)
public class ElevationConfigTest {
    @Test
    public void readsOverlayAttributesFromTheme() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationConfig themed = new ElevationConfig(new ContextThemeWrapper(app, R.style.ThemeOverlay_Surface));
        assertTrue(themed.elevationEnabled);
        assertEquals(0xFF000000, themed.elevationColor);
        assertEquals(0xFFFFFFFF, themed.surfaceColor);
        // A delta of 0 demands the exact display density.
        assertEquals(app.getResources().getDisplayMetrics().density, themed.density, 0f);

        // The plain application theme lacks the overlay's attributes.
        ElevationConfig plain = new ElevationConfig(app);
        assertFalse(plain.elevationEnabled);
        assertEquals(0, plain.elevationColor);
        assertEquals(0, plain.surfaceColor);
    }
}
