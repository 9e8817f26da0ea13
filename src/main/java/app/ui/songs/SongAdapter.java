/*
 * Shows songs in RecyclerView rows and highlights the row whose id matches the current track. The
 * visualizer is shown only while playback runs. A row click posts ShowSongTask after 100 ms; it
 * sets the queue position to the row index, then posts RefreshAdapterTask. That task redraws the
 * rows at playingIndex and at the click, then stores the clicked position in playingIndex. Row
 * positions are thus used as queue positions.
 */
package app.ui.songs;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import musicplayer.audio.player.mp3.bassbooster.virtualizer.Widgets.DB_MusicVisualizer;

import ads.Ads;
import app.playback.PlaybackController;
import artwork.ArtworkLoader;
import artwork.ArtworkRequest;
import loading.LoadOptions;
import media.MediaStoreHelper;
import model.Song;
import util.StringUtil;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class SongAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<Song> songs;
    /**
     * Row last marked as playing; RefreshAdapterTask redraws it and then replaces it with the
     * clicked position.
     */
    public int playingIndex;

    public SongAdapter(Activity activity, List<Song> songs) {
        this.songs = songs;
        this.activity = activity;
        // Starts from the controller's queue position, so the first click redraws the row playing
        // when the adapter was built.
        this.playingIndex = PlaybackController.getQueuePosition();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = StringUtil.inflate(parent, R.layout.item_song, null);
        return new SongViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        Song item = this.songs.get(position);
        viewHolder.titleView.setText(item.title);
        // The duration is divided by 1000 before formatting and shown in gray, followed by a red
        // separator and the gray album name.
        String durationFormatted = Ads.formatColoredText(MediaStoreHelper.formatDuration(this.activity, item.duration / 1000), "#676767");
        String space = Ads.formatColoredText(" | ", "#EF2626");
        String albumTitle = Ads.formatColoredText(item.albumName, "#676767");
        viewHolder.subtitleView.setText(Html.fromHtml(durationFormatted + space + albumTitle));

        // The highlight is decided by track id, not playingIndex, so notifyItemChanged only needs
        // to trigger a rebind for a row to update.
        if (PlaybackController.getTrackId() == item.id) {
            viewHolder.titleView.setTextColor(this.activity.getResources().getColor(R.color.song_title_current));
            viewHolder.container.setBackgroundResource(R.drawable.song_row_background_current);
            if (PlaybackController.isPlaying()) {
                // Visualizer coloring and visibility apply only to the current track while it is
                // playing.
                SongViewHolder.getVisualizer(viewHolder).setColor(this.activity.getResources().getColor(R.color.song_text));
                viewHolder.container.setBackgroundResource(R.drawable.song_row_background_current);
                SongViewHolder.getVisualizer(viewHolder).setVisibility(View.VISIBLE);
            } else {
                SongViewHolder.getVisualizer(viewHolder).setVisibility(View.GONE);
            }
        } else {
            // The else branch resets color, background and visualizer, because recycled holders
            // would otherwise keep a previous row's highlight.
            viewHolder.titleView.setTextColor(this.activity.getResources().getColor(R.color.song_text));
            viewHolder.container.setBackgroundResource(R.drawable.song_row_background);
            SongViewHolder.getVisualizer(viewHolder).setVisibility(View.GONE);
        }

        
        // Loads the album's art by id, with the default album art drawable as placeholder.
        ArtworkRequest request = (ArtworkRequest) StringUtil.loadAlbumArt(item.albumId, ArtworkLoader.with(this.activity), R.drawable.default_album_art);
        request.apply(LoadOptions.artworkOptions()).into(viewHolder.artView);
        // A new listener is made on each bind and holds that bind's position.
        viewHolder.menuButton.setOnClickListener(new SongOptionsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        List<Song> songs = this.songs;
        if (songs != null) {
            return songs.size();
        }
        return 0;
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // The adapter this holder belongs to, reached by the tasks posted from onClick.
        public final SongAdapter adapter = SongAdapter.this;
        public ImageView artView;
        public ImageView menuButton;
        public TextView titleView;
        public RelativeLayout container;


        public TextView subtitleView;
        public DB_MusicVisualizer visualizer;

        public SongViewHolder(View view) {
            super(view);

            this.titleView = view.findViewById(R.id.song_title);
            this.subtitleView = view.findViewById(R.id.song_subtitle);
            this.artView = view.findViewById(R.id.song_art);
            this.menuButton = view.findViewById(R.id.song_menu);
            visualizer = (DB_MusicVisualizer) view.findViewById(R.id.song_visualizer);
            container = (RelativeLayout) view.findViewById(R.id.song_row);
            view.setOnClickListener(this);
        }

        /**
         * Static accessor used by onBindViewHolder to reach the visualizer.
         */
        public static DB_MusicVisualizer getVisualizer(SongViewHolder songViewHolder) {
            return songViewHolder.visualizer;
        }

        @Override
        public void onClick(View view) {
            // Delays the queue change by 100 ms; the Handler runs it on the clicking thread's
            // looper.
            new Handler().postDelayed(new ShowSongTask(this), 100);
        }
    }
}
