/*
 * Checks that AdSize equality and hashCode depend on width and height alone: the name string is
 * ignored, and a SizeSpec with the same numbers is not equal to an AdSize.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import sizing.SizeSpec;

public class AdSizeTest {
    @Test
    public void sizesAreEqualByWidthAndHeightOnly() {
        assertEquals(AdSize.BANNER, new AdSize(320, 50, "as"));
        assertEquals(AdSize.BANNER.hashCode(), new AdSize(new SizeSpec(320, 50)).hashCode());
        assertEquals(AdSize.FLUID, new AdSize(new SizeSpec(-1, -2)));
        assertNotEquals(AdSize.BANNER, AdSize.FULL_BANNER);
        assertNotEquals(AdSize.BANNER, new SizeSpec(320, 50));
    }
}
