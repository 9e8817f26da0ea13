// Stand-in for Google Mobile Ads' UnifiedNativeAd implementation: a native ad's assets as fields,
// null where the ad has none.
package ads.bridge;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdImpl extends UnifiedNativeAd {
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public Image icon;
    public final VideoController videoController = new VideoController();

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * These getters only return fields a caller has set, null where unset, rather than assets an
     * ad load filled in as in the SDK.
     */
    @Override public String getHeadline() { return headline; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public String getPrice() { return price; }
    @Override public String getStore() { return store; }
    @Override public String getAdvertiser() { return advertiser; }
    @Override public Double getStarRating() { return starRating; }
    @Override public VideoController getVideoController() { return videoController; }
}
