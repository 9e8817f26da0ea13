/*
 * Names the MaterialComponents check box style for code in this package.
 */
package app.res2;

public final class Styles {
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox =
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
