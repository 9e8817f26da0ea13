/*
 * Wraps a SizeSpec built from a width and height, and offers preset sizes as constants. Instances
 * compare, hash and print through that wrapped spec.
 */
package ads2;

import sizing.SizeSpec;

@Deprecated
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    public static final AdSize FLUID = new AdSize(-1, -2, "mb");

    /**
     * Set once by either constructor, and read by equals, hashCode and toString for their results.
     */
    public final SizeSpec size;

    public AdSize(int width, int height, String mediationName) {
        size = new SizeSpec(width, height);
    }

    public AdSize(SizeSpec size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails this check too, so equals returns false for null.
        if (!(o instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) o;
        return size.equals(other.size);
    }

    @Override
    public final int hashCode() {
        // Hashes the spec's label, while equals compares through SizeSpec.equals.
        return size.label.hashCode();
    }

    @Override
    public final String toString() {
        return size.label;
    }
}
