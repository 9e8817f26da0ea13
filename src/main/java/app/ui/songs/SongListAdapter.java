/*
 * Lists library songs, each row showing the title, "artist - album" and album art loaded with the
 * shared artwork options. Rows hide their menu button and respond only to a tap. A tap rebuilds
 * the id array from the current list and hands it to PlaybackController.playQueue with the tapped
 * index, sourceId, SortMode.NA and no shuffle, so playback starts at that song and goes on through
 * the list.
 */
package app.ui.songs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.playback.PlaybackController;
import app.settings.SortMode;
import artwork.ArtworkLoader;
import loading.LoadOptions;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import util.StringUtil;

/**
 * Library song rows: the title, with artist and album below. A tap plays the whole list from
 * that row.
 */
public class SongListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<Song> songs;
    /**
     * A snapshot of the ids taken in the constructor; the tap path does not read it and builds a
     * fresh array instead.
     */
    public long[] songIds;
    /** The id the queue is played from (an album's), -1 for the whole library. */
    public long sourceId = -1;

    /**
     * The two flags (playlist rows, animated rows) ask for nothing a song list does.
     */
    public SongListAdapter(Activity activity, List<Song> songs, boolean isPlaylist, boolean animate) {
        this.activity = activity;
        this.songs = songs;
        this.songIds = getSongIds();
    }

    /**
     * Copies each song's id in list order, so index i of the array matches row i; a null list
     * gives an empty array through getItemCount.
     */
    public long[] getSongIds() {
        long[] ids = new long[getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songs.get(i).id;
        }
        return ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongRowHolder(StringUtil.inflate(parent, R.layout.item_song, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongRowHolder row = (SongRowHolder) holder;
        Song song = songs.get(position);
        row.titleView.setText(song.title);
        row.subtitleView.setText(song.artistName + " - " + song.albumName);
        StringUtil.loadAlbumArt(song.albumId, ArtworkLoader.with(activity), R.drawable.default_album_art)
                .apply(LoadOptions.artworkOptions()).into(row.artView);
    }

    @Override
    public int getItemCount() {
        return songs == null ? 0 : songs.size();
    }

    public class SongRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView artView;

        public SongRowHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.song_title);
            subtitleView = view.findViewById(R.id.song_subtitle);
            artView = view.findViewById(R.id.song_art);
            // The shared item_song layout has a menu button, and this list offers no menu, so it
            // is hidden.
            view.findViewById(R.id.song_menu).setVisibility(View.GONE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound to a position, and that value is passed on unchanged.
            PlaybackController.playQueue(getSongIds(), getAdapterPosition(), sourceId, SortMode.NA, false);
        }
    }
}
