/*
 * Colors a grid playlist row from its artwork's palette. It uses the main swatch if there is one,
 * else the light vibrant swatch. It paints the menu strip with a bottom-to-top gradient from the
 * swatch color to transparent, and sets the title and count text to the song text color. If
 * neither swatch exists, the row is left untouched.
 */
package app.ui.songs;

import android.graphics.drawable.GradientDrawable;

import palette.ColorPalette;
import musicplayer.audio.player.mp3.bassbooster.virtualizer.R;

public class ArtworkPaletteListener implements ColorPalette.OnGeneratedListener {
    /**
     * Gives access to the adapter and row holder that the artwork load was made for.
     */
    public final ArtworkLoadListener owner;

    @Override
    public void onGenerated(ColorPalette palette) {
        ColorPalette.Swatch lightVibrantSwatch;
        ColorPalette.Swatch swatch = palette.getMainSwatch();

        if (swatch != null) {
            // The swatch's rgb is the opaque end of the gradient; the other end is fully
            // transparent.
            int backgroundColor = swatch.rgb;
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{backgroundColor, 0x00000000});
            this.owner.holder.menuButton.setBackground(gd);
            int textColor = this.owner.adapter.activity.getResources().getColor(R.color.song_text);
            this.owner.holder.titleView.setTextColor(textColor);
            this.owner.holder.countView.setTextColor(textColor);
        } else {
            // Reached only when there is no main swatch; it is the sole fallback tried.
            lightVibrantSwatch = palette.getLightVibrantSwatch();
            if (lightVibrantSwatch != null) {
                int backgroundColor = lightVibrantSwatch.rgb;
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{backgroundColor, 0x00000000});
                this.owner.holder.menuButton.setBackground(gd);
                int textColor = this.owner.adapter.activity.getResources().getColor(R.color.song_text);
                this.owner.holder.titleView.setTextColor(textColor);
                this.owner.holder.countView.setTextColor(textColor);
            }
        }
    }

    public ArtworkPaletteListener(ArtworkLoadListener artworkLoadListener) {
        this.owner = artworkLoadListener;
    }
}
