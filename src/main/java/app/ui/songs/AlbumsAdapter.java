/*
 * Binds albums to RecyclerView cells that show art, title and artist, and tapping a cell opens
 * that album through MediaStoreHelper. The adapter keeps the list it was given and reads it at
 * bind time and at click time, so changes to that list show only after the adapter is notified.
 */
package app.ui.songs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.Album;
import artwork.ArtworkLoader;
import loading.LoadOptions;
import media.MediaStoreHelper;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import util.StringUtil;

/**
 * Album cells (art, title, artist) for the grid or the one-column list; a tap opens the album.
 */
public class AlbumsAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity, because the click handler casts it to open the album.
     */
    public Context context;
    public List<Album> albums;

    public AlbumsAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(StringUtil.inflate(parent, R.layout.item_album, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumHolder cell = (AlbumHolder) holder;
        Album album = albums.get(position);
        cell.titleView.setText(album.title);
        cell.artistView.setText(album.artist);
        // Art is looked up by the album's artwork id, with the default album art as the
        // placeholder.
        StringUtil.loadAlbumArt(album.artwork, ArtworkLoader.with(context), R.drawable.default_album_art)
                .apply(LoadOptions.artworkOptions()).into(cell.artView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return albums == null ? 0 : albums.size();
    }

    public class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView artView;
        public final TextView titleView;
        public final TextView artistView;

        public AlbumHolder(View view) {
            super(view);
            artView = view.findViewById(R.id.album_art);
            titleView = view.findViewById(R.id.album_title);
            artistView = view.findViewById(R.id.album_artist);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows rows that have moved since
            // binding.
            MediaStoreHelper.navigateToAlbum((Activity) context, albums.get(getAdapterPosition()).id);
        }
    }
}
