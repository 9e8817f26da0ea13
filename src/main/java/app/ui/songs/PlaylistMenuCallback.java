/*
 * Fills a playlist detail row's badge image from an artwork lookup. A found result loads its uri
 * with the artwork options. A failure loads the default album art drawable.
 */
package app.ui.songs;

import artwork.ArtworkLoader;
import artwork.ArtworkManager;
import artwork.ArtworkRequest;
import callbacks.ArtworkCallback;
import loading.LoadOptions;
import results.ArtworkResult;
import signature.VersionSignature;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class PlaylistMenuCallback implements ArtworkCallback {
    public final PlaylistDetailAdapter.PlaylistDetailViewHolder holder;

    /**
     * Supplies the activity that every artwork request is made with.
     */
    public final PlaylistDetailAdapter owner;


    @Override
    public void onLoaded(ArtworkResult result) {
        // Nothing is loaded when the result is null or the row has no badge view.
        if (result != null && this.holder.badgeView != null) {
            ArtworkRequest request = ArtworkLoader.with(this.owner.activity).load(result.uri);
            // The found art goes into the badge.
            request.apply(LoadOptions.artworkOptions()).into(this.holder.badgeView);
        }
    }

    // Loads the default artwork, keyed to the app version.
    @Override
    public void onFailed() {
        ArtworkManager manager = ArtworkLoader.with(this.owner.activity);
        // The drawable resource id, boxed, becomes the request's model.
        Integer placeholder = R.drawable.default_album_art;
        ArtworkRequest builder = manager.newRequest();
        // The model is assigned directly on the request, with isModelSet marking it present,
        // rather than passed through a load call.
        builder.model = placeholder;
        builder.isModelSet = true;
        ((ArtworkRequest) builder.apply(LoadOptions.signatureOf(VersionSignature.obtain(builder.context))).placeholder(R.drawable.default_album_art)).apply(LoadOptions.artworkOptions()).into(holder.badgeView);
    }

    public PlaylistMenuCallback(PlaylistDetailAdapter playlistDetailAdapter, PlaylistDetailAdapter.PlaylistDetailViewHolder playlistDetailViewHolder) {
        this.owner = playlistDetailAdapter;
        this.holder = playlistDetailViewHolder;
    }
}
