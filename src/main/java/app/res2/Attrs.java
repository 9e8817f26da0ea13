package app.res2;

/**
 * Theme attributes read by MaterialCheckBox. The check box style, the activated control colour and
 * buttonTint are the platform's attributes; the surface colours are this app's.
 */
public final class Attrs {
    public static final int checkboxStyle = android.R.attr.checkboxStyle;
    public static final int colorControlActivated = android.R.attr.colorControlActivated;
    public static final int colorSurface = R.attr.colorSurface;
    public static final int colorOnSurface = R.attr.colorOnSurface;
}
