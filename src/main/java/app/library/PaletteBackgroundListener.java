package app.library;

import android.graphics.drawable.GradientDrawable;

/**
 * Colors the album header with a gradient that starts at the swatch color at the bottom and fades
 * to transparent at the top.
 */
public class PaletteBackgroundListener implements fa.e_2.c_2 {

  public final ArtworkLoadListener owner;

  public PaletteBackgroundListener(ArtworkLoadListener owner) {
    this.owner = owner;
  }

  @Override
  public void a(fa.e_2 palette) {
    GradientDrawable drawable;
    fa.e_2.d_2 swatch = palette.c();
    if (swatch != null) {
      drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
          new int[]{swatch.d, 0});
    } else {
      // Tried only when palette.c() returns null; if both swatches are null the header is left
      // unchanged.
      fa.e_2.d_2 fallbackSwatch = palette.a();
      if (fallbackSwatch == null) return;
      drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
          new int[]{fallbackSwatch.d, 0});
    }
    owner.owner.header.setBackground(drawable);
  }
}
