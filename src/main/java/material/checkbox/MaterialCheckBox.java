/*
 * A checkbox that takes a button tint from XML, or builds a four-state tint from theme colors when
 * useMaterialThemeColors is set and no tint was given. The constructor wraps the context in a
 * theme overlay and reads the styled attributes. onAttachedToWindow applies the theme colors only
 * if no tint list exists at that point. The computed tint list is cached in themeTintList on first
 * use.
 */
package material.checkbox;

import internal.StyledAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import overlay.ThemeOverlay;
import util.UiUtils;

import app.res2.Attrs;
import app.res2.Styles;
import app.res2.Styleables;

/**
 * A CheckBox that can tint its button with colors taken from the current theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {

  /**
   * Default style, used both for the theme overlay and for reading the styled attributes.
   */
  public static final int defaultStyleRes =
      Styles.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * Row order matches tintColors indices: enabled and checked, enabled and unchecked, disabled and
   * checked, disabled and unchecked. A negative attribute requires that state to be absent.
   */
  public static final int[][] stateList = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs) {
    // The overlay wraps the incoming context before super runs, so the view is built with the
    // overlaid theme.
    super(ThemeOverlay.wrap(context, attrs, Attrs.checkboxStyle, defaultStyleRes), attrs, Attrs.checkboxStyle);

    // Rebinds context to the wrapped one, so that attributes and colors resolve against the
    // overlaid theme.
    context = getContext();

    TypedArray attributes =
        StyledAttributes.obtain(
            context,
            attrs,
            Styleables.MaterialCheckBox,
            Attrs.checkboxStyle,
            defaultStyleRes);
    if (attributes.hasValue(Styleables.MaterialCheckBox_buttonTint)) {
      ColorStateList buttonTintList =
          UiUtils.getColorStateList(context, attributes, Styleables.MaterialCheckBox_buttonTint);
      setButtonTintList(buttonTintList);
    }
    // Defaults to false, so theme tinting happens only when it is requested.
    useMaterialThemeColors = attributes.getBoolean(Styleables.MaterialCheckBox_useMaterialThemeColors, false);
    // The TypedArray is recycled once both values have been read.
    attributes.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors) {
      // An existing tint, such as one from buttonTint, takes priority over the theme colors.
      if (getButtonTintList() == null) {
        setUseMaterialThemeColors(true);
      }
    }
  }

  /**
   * Set whether this CheckBox should dynamically use the Material theme colors as its tints.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint by setting a null list.
    ColorStateList buttonTintList = null;
    if (useMaterialThemeColors) {
      buttonTintList = getMaterialThemeColorsTintList();
    }
    setButtonTintList(buttonTintList);
  }

  public ColorStateList themeTintList;

  // Blends the theme colors over the surface color, one tint per entry of stateList.
  private ColorStateList getMaterialThemeColorsTintList() {
    // Computed once per view; later theme changes do not refresh the cached list.
    if (themeTintList == null) {
      int[] tintColors = new int[stateList.length];
      int colorControlActivated = UiUtils.getColor(this, Attrs.colorControlActivated);
      int colorSurface = UiUtils.getColor(this, Attrs.colorSurface);
      int colorOnSurface = UiUtils.getColor(this, Attrs.colorOnSurface);
      // The checked enabled state blends colorControlActivated over the surface at ratio 1.0. The
      // unchecked enabled state uses colorOnSurface at 0.54, and both disabled states use it at
      // 0.38.
      tintColors[0] = UiUtils.blendColors(colorSurface, colorControlActivated, 1.0f);
      tintColors[1] = UiUtils.blendColors(colorSurface, colorOnSurface, 0.54f);
      tintColors[2] = UiUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
      tintColors[3] = UiUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(stateList, tintColors);
    }
    return themeTintList;
  }
}
