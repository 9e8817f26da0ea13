package app.ui.songs;

import model.Song;
import app.settings.SortMode;

/**
 * Plays one song. The id array and the Song argument are both read from items at the index
 * holder.getAdapterPosition() gives.
 */
public class PlaylistItemTask implements Runnable {
    public final PlaylistDetailAdapter.PlaylistDetailViewHolder holder;

    @Override
    public void run() {
        PlaylistDetailAdapter adapter = holder.adapter;
        adapter.playSong(adapter.activity, new long[]{((Song) holder.adapter.items.get(holder.getAdapterPosition())).id}, 0, -1, SortMode.NA, false, (Song) holder.adapter.items.get(holder.getAdapterPosition()), false);
    }

    public PlaylistItemTask(PlaylistDetailAdapter.PlaylistDetailViewHolder playlistDetailViewHolder) {
        this.holder = playlistDetailViewHolder;
    }
}
