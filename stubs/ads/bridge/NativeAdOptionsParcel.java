// Stand-in for Google Mobile Ads' parcel of native ad options sent across the bridge.
package ads.bridge;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class NativeAdOptionsParcel {
    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
