// Stand-in for Glide's entry point (Glide.with): hands out a request manager for a context.
package artwork;

import android.content.Context;

public final class ArtworkLoader {
    public static ArtworkManager with(Context context) {
        return new ArtworkManager(context);
    }
}
