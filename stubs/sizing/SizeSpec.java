// Stand-in for Google Mobile Ads' internal ad size value: width and height in dp (-1 full width,
// -2 auto height) and the label naming them.
package sizing;

public class SizeSpec {
    public final int width;
    public final int height;
    public final String label;

    public SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
        label = (width == -1 ? "FULL" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO" : String.valueOf(height));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeSpec)) {
            return false;
        }
        SizeSpec other = (SizeSpec) o;
        return width == other.width && height == other.height && label.equals(other.label);
    }

    @Override
    public int hashCode() {
        return label.hashCode();
    }
}
