// Stand-in for Glide's RequestListener: told when a load fails or its image is ready; returning true
// means the listener drew it itself, so the loader leaves the view alone.
package loading;

import engine.LoadFailure;
import source.DataOrigin;
import target.ImageTarget;

public interface LoadListener {
    boolean onLoadFailed(LoadFailure failure, Object model, ImageTarget target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, ImageTarget target, DataOrigin dataOrigin, boolean isFirstResource);
}
