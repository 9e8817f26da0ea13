package app.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

public class ArtworkLoadListener implements lb.e_2 {

  public final AlbumFragment owner;

  public ArtworkLoadListener(AlbumFragment owner) {
    this.owner = owner;
  }

  /**
   * On load failure the header gets a fixed-color gradient instead of a palette color.
   */
  @Override
  public boolean a(Wa.A_2 e, Object o, mb.h_2 target, boolean isFirstResource) {
    GradientDrawable drawable = null;
    final int fallbackColor = -7257455;

    drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
        new int[]{fallbackColor, 0});

    owner.header.setBackground(drawable);
    return false;
  }

  @Override
  public boolean a(Object resource, Object model, mb.h_2 target, Ta.a_2 dataSource, boolean isFirstResource) {
    // The loaded resource must be a BitmapDrawable; any other drawable throws ClassCastException.
    Bitmap swatchSource = ((BitmapDrawable) resource).getBitmap();
    fa.e_2.a_2 builder = new fa.e_2.a_2(swatchSource);
    // The header color is set only when PaletteBackgroundListener receives the palette.
    builder.a(new PaletteBackgroundListener(this));
    return false;
  }
}
