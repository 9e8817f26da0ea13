/*
 * Video lifecycle callbacks whose only override, onVideoEnd, does nothing.
 */
package ads;

import com.google.android.gms.ads.VideoController;

public final class VideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
