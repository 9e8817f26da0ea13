package app.library;

import android.graphics.drawable.GradientDrawable;

import app.artwork.AlbumArtworkListener;
import app.results.ArtworkResult;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * Artwork callbacks for AlbumHeader; a null result passed to onSuccess changes nothing.
 */
public class AlbumArtworkHolderListener implements AlbumArtworkListener {

  public final AlbumHeader owner;

  public AlbumArtworkHolderListener(AlbumHeader owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(ArtworkResult artworkResult) {
    if (artworkResult != null) {
      Qa.b_2.a(owner.c());
      // This branch always ends with a NullPointerException.
      throw null;
    }
  }

  /**
   * On failure the header gets a fixed-color gradient and the artwork shows the default music
   * icon.
   */
  @Override
  public void onFailure() {
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
        new int[]{-7257455, 0});
    owner.header.setBackground(drawable);
    AlbumHeader.getArtworkView(owner).setImageResource(R.drawable.ic_library_music_black_56dp);
  }

}
