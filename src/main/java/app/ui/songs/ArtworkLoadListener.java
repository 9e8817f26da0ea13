/*
 * Reacts to the outcome of a playlist artwork load for one row. On failure, in grid layout, it
 * paints the row's menu strip with a fixed gradient and sets the title and count text colors. On
 * success, it takes the bitmap and starts palette generation, with an ArtworkPaletteListener that
 * colors the row from the artwork. Both callbacks return false.
 */
package app.ui.songs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import engine.LoadFailure;
import loading.LoadListener;
import palette.ColorPalette;
import source.DataOrigin;
import target.ImageTarget;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class ArtworkLoadListener implements LoadListener {
    /**
     * Adapter and holder of the row being loaded; ArtworkPaletteListener reaches both through this
     * listener.
     */
    public final PlaylistAdapter adapter;

    public final PlaylistAdapter.PlaylistViewHolder holder;

    @Override
    public boolean onLoadFailed(LoadFailure failure, Object model, ImageTarget target, boolean firstResource) {
        // Only grid rows are recolored on failure; list rows keep their layout colors.
        if (this.adapter.gridLayout) {
            // The gradient runs from a fixed opaque color at the bottom to fully transparent at
            // the top.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-7257455, 0x00000000});
            this.holder.menuButton.setBackground(gd);
            // The resources lookup runs only when the adapter still has an activity.
            if (this.adapter.activity != null) {
                int textColor = this.adapter.activity.getResources().getColor(R.color.song_text);
                this.holder.titleView.setTextColor(textColor);
                this.holder.countView.setTextColor(textColor);
            }
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataOrigin dataSource, boolean firstResource) {
        // The cast expects a BitmapDrawable; any other drawable type throws ClassCastException
        // here.
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        new ColorPalette.Builder(bitmap).generate(new ArtworkPaletteListener(this));
        return false;
    }

    public ArtworkLoadListener(PlaylistAdapter playlistAdapter, PlaylistAdapter.PlaylistViewHolder playlistViewHolder) {
        this.adapter = playlistAdapter;
        this.holder = playlistViewHolder;
    }
}
