/*
 * Watches AlbumFragment's artwork image request. On failure it sets the header to a gradient from
 * a fixed colour to transparent. On success it builds a colour palette from the loaded bitmap and
 * leaves the header colouring to PaletteBackgroundListener, which reaches the fragment through
 * this listener's owner.
 */
package app.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

public class ArtworkLoadListener implements loading.LoadListener {

  public final AlbumFragment owner;

  public ArtworkLoadListener(AlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean onLoadFailed(engine.LoadFailure e, Object o, target.ImageTarget target, boolean isFirstResource) {
    GradientDrawable drawable = null;
    final int fallbackColor = -7257455;

    drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
        new int[]{fallbackColor, 0});

    owner.header.setBackground(drawable);
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, target.ImageTarget target, source.DataOrigin dataSource, boolean isFirstResource) {
    // The loaded resource must be a BitmapDrawable, or this cast throws ClassCastException.
    Bitmap swatchSource = ((BitmapDrawable) resource).getBitmap();
    palette.ColorPalette.Builder builder = new palette.ColorPalette.Builder(swatchSource);
    builder.generate(new PaletteBackgroundListener(this));
    return false;
  }
}
