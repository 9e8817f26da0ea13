/*
 * Handles an album-art lookup for an AlbumFragment. On success it loads the found URI into the
 * fragment's artwork view. On failure it paints the header with a bottom-to-top gradient from a
 * fixed colour to transparent, and shows the stock music icon.
 */
package app.library;

import android.graphics.drawable.GradientDrawable;

import callbacks.ArtworkCallback;
import results.ArtworkResult;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

/**
 * Artwork callbacks for AlbumFragment; a null result passed to onLoaded changes nothing.
 */
public class AlbumArtworkHolderListener implements ArtworkCallback {

  public final AlbumFragment owner;

  public AlbumArtworkHolderListener(AlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onLoaded(ArtworkResult artworkResult) {
    if (artworkResult != null) {
      artwork.ArtworkRequest request = artwork.ArtworkLoader.with(owner.getActivity()).load(artworkResult.uri);
      // The found art goes into the artwork view.
      request.into(AlbumFragment.getArtworkView(owner));
    }
  }

  @Override
  public void onFailed() {
    // Same fixed colour that ArtworkLoadListener uses on failure; the second stop, 0, is fully
    // transparent.
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
        new int[]{-7257455, 0});
    owner.header.setBackground(drawable);
    AlbumFragment.getArtworkView(owner).setImageResource(R.drawable.ic_library_music_black_56dp);
  }

}
