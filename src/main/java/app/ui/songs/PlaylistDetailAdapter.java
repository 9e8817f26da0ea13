/*
 * Shows a playlist's songs in a RecyclerView, one item_song row per Song. Binding fills the title
 * and the artist-and-duration text, shows the drag handle only when the adapter was built movable,
 * attaches a menu listener for that position and starts an album-art lookup whose callback gets
 * the row. A row tap is put off by 100 ms through a Handler to a PlaylistItemTask. items and songs
 * point at one list, so a removal through either is seen by both.
 */
package app.ui.songs;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.playback.PlaybackController;
import app.settings.SortMode;
import media.MediaStoreHelper;
import model.Song;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;
import results.ArtworkResult;
import util.StringUtil;

/**
 * The songs of one playlist. A tap plays the song, the menu button opens the song popup, and
 * movable rows show the drag handle.
 */
public class PlaylistDetailAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /** The rows; songs is the same list, under the name the move listener uses. */
    public List items;
    public List<Song> songs;
    public boolean movable;

    public PlaylistDetailAdapter(Activity activity, List<Song> songs, boolean movable) {
        this.activity = activity;
        // Both fields take the same list object, so removeSongAt and getItemCount work on the same
        // rows.
        this.items = songs;
        this.songs = songs;
        this.movable = movable;
    }

    /**
     * Plays ids from position; the song and the last flag ask for nothing more.
     */
    public void playSong(Activity activity, long[] ids, int position, long sourceId, SortMode sortMode,
                         boolean shuffle, Song song, boolean openPlayer) {
        PlaybackController.playQueue(ids, position, sourceId, sortMode, shuffle);
    }

    public void removeSongAt(int position) {
        // Only removes from the list and does not notify the adapter, so the caller must send the
        // matching notify call before the next layout.
        songs.remove(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistDetailViewHolder(StringUtil.inflate(parent, R.layout.item_song, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistDetailViewHolder row = (PlaylistDetailViewHolder) holder;
        Song song = songs.get(position);
        row.titleView.setText(song.title);
        // duration is in milliseconds and formatDuration wants seconds; the integer division
        // truncates, so 75,900 ms becomes 75 and shows as "1:15".
        row.subtitleView.setText(song.artistName + " | " + MediaStoreHelper.formatDuration(song.duration / 1000));
        row.handleView.setVisibility(movable ? View.VISIBLE : View.GONE);
        // The listener keeps the position as it was at bind time.
        row.menuButton.setOnClickListener(new SongMenuClickListener(this, position));
        ArtworkResult.find(activity, MediaStoreHelper.getAlbumArtUri(song.albumId), new PlaylistMenuCallback(this, row));
    }

    @Override
    public int getItemCount() {
        return songs == null ? 0 : songs.size();
    }

    public class PlaylistDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Keeps the enclosing adapter, so helpers that are given only the holder can reach its
         * list and activity.
         */
        public final PlaylistDetailAdapter adapter = PlaylistDetailAdapter.this;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView badgeView;
        public final View handleView;
        public final View menuButton;

        public PlaylistDetailViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.song_title);
            subtitleView = view.findViewById(R.id.song_subtitle);
            badgeView = view.findViewById(R.id.song_art);
            handleView = view.findViewById(R.id.song_reorder);
            menuButton = view.findViewById(R.id.song_menu);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // new Handler() binds to the looper of the calling thread, which is the UI thread for
            // a click, so the task runs there 100 ms later.
            new Handler().postDelayed(new PlaylistItemTask(this), 100);
        }
    }
}
