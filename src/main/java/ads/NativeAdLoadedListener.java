/*
 * Connects a finished native ad load to the UI. It keeps the activity and container given at
 * construction; when an ad arrives, it first stores the ad in Ads.nativeAd and then calls
 * Ads.populateNativeAdView, which reads that field.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final LinearLayout layout;

    public NativeAdLoadedListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Ads.nativeAd = unifiedNativeAd;
        Ads.populateNativeAdView(activity, layout);
    }
}
