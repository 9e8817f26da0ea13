// Stand-in for Glide's ImageViewTarget: the ImageView a load draws into.
package target;

import android.widget.ImageView;

public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
