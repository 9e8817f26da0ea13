package app.ui.songs;

/**
 * Posted by ShowSongTask 50 ms after the shuffle mode is set; it keeps that task only to reach its
 * view holder.
 */
public class RefreshAdapterTask implements Runnable {
    public final ShowSongTask task;

    public RefreshAdapterTask(ShowSongTask task) {
        this.task = task;
    }

    // Redraws the previously playing row and the clicked row.
    @Override
    public void run() {
        ShowSongTask showSongTask = this.task;
        showSongTask.viewHolder.adapter.notifyItemChanged(showSongTask.viewHolder.adapter.playingIndex);
        ShowSongTask clickedTask = this.task;
        clickedTask.viewHolder.adapter.notifyItemChanged(clickedTask.viewHolder.getAdapterPosition());
        // The clicked row is the previously playing one for the next click.
        clickedTask.viewHolder.adapter.playingIndex = clickedTask.viewHolder.getAdapterPosition();
    }
}
