/*
 * Binds playlists into RecyclerView rows, in grid or list layout chosen once from preferences.
 * Binding a row loads that playlist's songs, sums their durations, and uses the first song's album
 * for artwork. With auto playlists on, positions 0 to 2 show Last Added, Recent and Top Tracks
 * instead of stored playlists. The album id is stored as a tag on the art view, and the holder's
 * click handler reads it back when opening the playlist. Grid rows also get an ArtworkLoadListener
 * that colors the row from its art.
 */
package app.ui.songs;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.query.AlbumRepository;
import app.query.PlaylistSource;
import artwork.ArtworkLoader;
import artwork.ArtworkRequest;
import loading.LoadOptions;
import media.MediaStoreHelper;
import model.Playlist;
import model.Song;
import app.settings.Preferences;
import ads.Ads;
import util.StringUtil;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class PlaylistAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Picked once per adapter, so every playlist opened from this adapter receives the same color.
     */
    public int artColor;
    public int[] artColors = new int[]{R.color.playlist_art_orange, R.color.playlist_art_green, R.color.playlist_art_blue, R.color.playlist_art_purple, R.color.playlist_art_pink};

    /**
     * albumId, songCount and totalDuration are scratch values that each bind overwrites; they hold
     * only the most recently bound row's data.
     */
    public long albumId = -1;
    public boolean gridLayout;
    public List<Playlist> playlists;
    public int songCount;
    public boolean showRecent;
    /**
     * Sum of each song's duration divided by 1000, recomputed for every bound row.
     */
    public long totalDuration;

    public PlaylistAdapter(Activity activity, List<Playlist> playlists) {
        this.playlists = playlists;
        this.activity = activity;
        // A stored layout value of 2 selects the grid; any other value gives the list layout.
        this.gridLayout = Preferences.getInstance(this.activity).getPlaylistLayout() == 2;
        // When true, the first three positions are treated as auto playlists, whatever playlists
        // holds there; the row title still comes from item.name.
        this.showRecent = Preferences.getInstance(this.activity).showAutoPlaylists();
        // nextInt(5) gives an index from 0 to 4, one of the five colors.
        this.artColor = this.artColors[new Random().nextInt(this.artColors.length)];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder;
        // The view type argument is ignored; all holders of one adapter share the layout fixed at
        // construction.
        if (this.gridLayout) {
            viewHolder = new PlaylistViewHolder(StringUtil.inflate(parent, R.layout.item_playlist_grid, null));
        } else {
            viewHolder = new PlaylistViewHolder(StringUtil.inflate(parent, R.layout.item_playlist_list, null));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays null if activity is null, and then albumId also keeps its previous value.
        String artUrl = null;
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        Playlist item = this.playlists.get(position);
        viewHolder.titleView.setText(item.name);

        long playlistId = item.id;
        if (this.activity != null) {
            List songs;
            // Reset before each bind so an empty playlist tags -1 rather than the album of the
            // previously bound row.
            this.albumId = -1;
            if (this.showRecent) {
                if (position == 0) {
                    // Position 0 is the Last Added list, read from the media store.
                    songs = MediaStoreHelper.getLastAdded(this.activity);
                    this.songCount = songs.size();
                    this.totalDuration = 0;
                    Iterator it = songs.iterator();
                    while (it.hasNext()) {
                        this.totalDuration += (long) (((Song) it.next()).duration / 1000);
                    }
                    // An empty list loads the marker string "nosongs" instead of an album art URI.
                    if (this.songCount == 0) {
                        artUrl = "nosongs";
                    } else {
                        // Artwork and the art view tag come from the first song's album only.
                        this.albumId = ((Song) songs.get(0)).albumId;
                        artUrl = MediaStoreHelper.getAlbumArtUri(this.albumId).toString();
                    }
                } else if (position == 1) {
                    // The new instance is not stored; only the static query() result that follows
                    // is used, after the constructor has run with the Recent kind.
                    new PlaylistSource(this.activity, PlaylistSource.Kind.RecentSongs);
                    songs = AlbumRepository.getSongs(PlaylistSource.query());
                    this.songCount = songs.size();
                    this.totalDuration = 0;
                    Iterator it = songs.iterator();
                    while (it.hasNext()) {
                        this.totalDuration += (long) (((Song) it.next()).duration / 1000);
                    }
                    if (this.songCount == 0) {
                        artUrl = "nosongs";
                    } else {
                        this.albumId = ((Song) songs.get(0)).albumId;
                        artUrl = MediaStoreHelper.getAlbumArtUri(this.albumId).toString();
                    }
                } else if (position == 2) {
                    // Same pattern as Recent, with the TopTracks kind.
                    new PlaylistSource(this.activity, PlaylistSource.Kind.TopTracks);
                    songs = AlbumRepository.getSongs(PlaylistSource.query());
                    this.songCount = songs.size();
                    this.totalDuration = 0;
                    Iterator it = songs.iterator();
                    while (it.hasNext()) {
                        this.totalDuration += (long) (((Song) it.next()).duration / 1000);
                    }
                    if (this.songCount == 0) {
                        artUrl = "nosongs";
                    } else {
                        this.albumId = ((Song) songs.get(0)).albumId;
                        artUrl = MediaStoreHelper.getAlbumArtUri(this.albumId).toString();
                    }
                } else {
                    // With auto playlists on, positions 3 and up load the stored playlist by its
                    // id.
                    songs = MediaStoreHelper.getPlaylistSongs(this.activity, playlistId);
                    this.songCount = songs.size();
                    this.totalDuration = 0;
                    Iterator it = songs.iterator();
                    while (it.hasNext()) {
                        this.totalDuration += (long) (((Song) it.next()).duration / 1000);
                    }
                    if (this.songCount == 0) {
                        artUrl = "nosongs";
                    } else {
                        this.albumId = ((Song) songs.get(0)).albumId;
                        artUrl = MediaStoreHelper.getAlbumArtUri(this.albumId).toString();
                    }
                }
            } else {
                // Without auto playlists, every position is a stored playlist.
                songs = MediaStoreHelper.getPlaylistSongs(this.activity, playlistId);
                this.songCount = songs.size();
                this.totalDuration = 0;
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    this.totalDuration += (long) (((Song) it.next()).duration / 1000);
                }
                if (this.songCount == 0) {
                    artUrl = "nosongs";
                } else {
                    this.albumId = ((Song) songs.get(0)).albumId;
                    artUrl = MediaStoreHelper.getAlbumArtUri(this.albumId).toString();
                }
            }
        }
        // Boxed as Long so that onClick can unbox it with its (long) cast; -1 marks a row without
        // songs.
        viewHolder.artView.setTag(Long.valueOf(this.albumId));
        if (this.gridLayout) {
            // Only grid requests attach a listener, which recolors the row once the art loads or
            // fails.
            ArtworkRequest builder = (ArtworkRequest) ArtworkLoader.with(this.activity).load(artUrl).placeholder(R.drawable.playlist_grid_placeholder);
            builder.listener(new ArtworkLoadListener(this, viewHolder));
            builder.into(viewHolder.artView);
        } else {
            // List rows use the default album art placeholder and the shared artwork options, with
            // no listener.
            ArtworkRequest builder = ((ArtworkRequest) ArtworkLoader.with(this.activity).load(artUrl).placeholder(R.drawable.default_album_art)).apply(LoadOptions.artworkOptions());
            builder.into(viewHolder.artView);
        }
        String songPlural;
        String space;
        String relativeDuration;
        if (this.gridLayout) {
            // Grid text is white and list text gray; the separator is red in both. For 12 songs,
            // the first fragment reads "12 Songs".
            songPlural = Ads.formatColoredText(this.songCount + " " + "Songs", "#FFFFFF");
            space = Ads.formatColoredText(" | ", "#EF2626");
            relativeDuration = Ads.formatColoredText(MediaStoreHelper.formatDuration(this.activity, this.totalDuration), "#FFFFFF");
        } else {
            songPlural = Ads.formatColoredText(this.songCount + " " + "Songs", "#676767");
            space = Ads.formatColoredText(" | ", "#EF2626");
            relativeDuration = Ads.formatColoredText(MediaStoreHelper.formatDuration(this.activity, this.totalDuration), "#676767");
        }
        // The three colored fragments are joined and parsed as HTML into the count line.
        viewHolder.countView.setText(Html.fromHtml("" + songPlural + space + relativeDuration));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        List<Playlist> playlists = this.playlists;
        if (playlists != null) {
            return playlists.size();
        }
        return 0;
    }

    /**
     * Holds the row's views; the whole row view is the click target.
     */
    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView artView;
        public TextView countView;
        public View menuButton;
        public TextView titleView;

        public PlaylistViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.playlist_title);
            this.countView = view.findViewById(R.id.playlist_count);
            this.artView = view.findViewById(R.id.playlist_art);
            this.menuButton = view.findViewById(R.id.playlist_menu);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String navKey = "navigate_playlist";
                    // Position at click time, used to choose the same source that binding used for
                    // this row.
                    int position = getAdapterPosition();
                        // Positions 0 to 2 map to the auto playlist screens only while showRecent
                        // is on; every other row opens with "navigate_playlist".
                        if (PlaylistAdapter.this.showRecent) {
                            if (position == 0) {
                                navKey = "navigate_playlist_lastadded";
                            } else if (position == 1) {
                                navKey = "navigate_playlist_recent";
                            } else if (position == 2) {
                                navKey = "navigate_playlist_toptracks";
                            }
                        }
            // Passes the album id tagged at bind time, the displayed title, the adapter's
            // artColor, and the id of the playlist at the current position.
            MediaStoreHelper.openPlaylist(PlaylistAdapter.this.activity, navKey, (long) this.artView.getTag(), String.valueOf(this.titleView.getText()), PlaylistAdapter.this.artColor, ((Playlist) PlaylistAdapter.this.playlists.get(getAdapterPosition())).id, null);
        }
    }
}
