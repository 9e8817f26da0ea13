/*
 * Supplies a thumbnail bitmap together with an integer duration.
 */
package ui.image;

import android.graphics.Bitmap;

public interface ThumbnailProvider {
    Bitmap getThumbnail();
    int getDuration();
}
