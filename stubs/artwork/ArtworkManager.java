// Stand-in for Glide's RequestManager: starts image requests for a context.
package artwork;

import android.content.Context;

public class ArtworkManager {
    public final Context context;

    /**
     * Unlike Glide's RequestManager, this one follows no activity lifecycle.
     */
    public ArtworkManager(Context context) {
        this.context = context;
    }

    public ArtworkRequest newRequest() {
        return new ArtworkRequest(context);
    }

    public ArtworkRequest load(Object model) {
        ArtworkRequest request = newRequest();
        request.model = model;
        request.isModelSet = true;
        return request;
    }
}
