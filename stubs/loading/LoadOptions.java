// Stand-in for Glide's RequestOptions: placeholder, cache signature and scaling of a load.
package loading;

import android.widget.ImageView;

public class LoadOptions {
    public int placeholderRes;
    public Object signature;
    public boolean centerCrop;

    /** Artwork fills its view, cropped to it. */
    public static LoadOptions artworkOptions() {
        LoadOptions options = new LoadOptions();
        options.centerCrop = true;
        return options;
    }

    /** Cached images are kept apart per signature. */
    public static LoadOptions signatureOf(Object signature) {
        LoadOptions options = new LoadOptions();
        options.signature = signature;
        return options;
    }

    public LoadOptions placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public LoadOptions apply(LoadOptions other) {
        if (other.placeholderRes != 0) placeholderRes = other.placeholderRes;
        if (other.signature != null) signature = other.signature;
        centerCrop |= other.centerCrop;
        return this;
    }

    protected void scale(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
