/*
 * Colours the album header once a palette has been built from the artwork. The gradient runs
 * bottom to top, from the main swatch colour to transparent, and uses the light vibrant swatch
 * when there is no main swatch. The header is reached through the ArtworkLoadListener that created
 * this listener, via that listener's AlbumFragment.
 */
package app.library;

import android.graphics.drawable.GradientDrawable;

public class PaletteBackgroundListener implements palette.ColorPalette.OnGeneratedListener {

  public final ArtworkLoadListener owner;

  public PaletteBackgroundListener(ArtworkLoadListener owner) {
    this.owner = owner;
  }

  @Override
  public void onGenerated(palette.ColorPalette palette) {
    GradientDrawable drawable;
    palette.ColorPalette.Swatch swatch = palette.getMainSwatch();
    if (swatch != null) {
      drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
          new int[]{swatch.rgb, 0});
    } else {
      // Tried only when palette.getMainSwatch() returns null; if both swatches are null the
      // header is left unchanged.
      palette.ColorPalette.Swatch fallbackSwatch = palette.getLightVibrantSwatch();
      if (fallbackSwatch == null) return;
      drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
          new int[]{fallbackSwatch.rgb, 0});
    }
    owner.owner.header.setBackground(drawable);
  }
}
