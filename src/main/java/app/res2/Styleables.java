/*
 * Gives the MaterialCheckBox styleable array and its buttonTint and useMaterialThemeColors indexes
 * names in this package, taken from the generated R class.
 */
package app.res2;

public final class Styleables {
    public static final int[] MaterialCheckBox = R.styleable.MaterialCheckBox;
    public static final int MaterialCheckBox_buttonTint = R.styleable.MaterialCheckBox_android_buttonTint;
    public static final int MaterialCheckBox_useMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
