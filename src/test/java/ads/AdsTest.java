/*
 * Checks two parts of Ads: filling a native ad view from the static Ads.nativeAd, and wrapping
 * text in a font tag. The first test gives the ad only a headline and a body. It then reads back
 * each asset view of the UnifiedNativeAdView that populateNativeAdView adds as the container's
 * only child.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.bridge.NativeAdImpl;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void populateNativeAdViewHidesEachMissingAsset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        NativeAdImpl ad = new NativeAdImpl();
        ad.headline = "Headline";
        ad.body = "Body";
        // populateNativeAdView takes its ad from this static field, so the field has to be set
        // before the call.
        Ads.nativeAd = ad;
        Ads.populateNativeAdView(activity, container);

        UnifiedNativeAdView view = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertSame(ad, view.nativeAd);
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, view.getBodyView().getVisibility());
        assertEquals("Body", ((TextView) view.getBodyView()).getText().toString());
        // A missing icon is GONE, while the other missing assets checked below are INVISIBLE and
        // so keep their space.
        assertEquals(View.GONE, view.getIconView().getVisibility());
        for (View missing : new View[] {view.getCallToActionView(), view.getPriceView(), view.getStoreView(),
                view.getStarRatingView(), view.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, missing.getVisibility());
        }
    }

    @Test
    public void formatColoredTextShowsUnknownPlainly() {
        // The angle brackets around unknown are dropped, while other text, spaces and bar
        // included, is kept as it is.
        assertEquals("<font color=#676767>unknown</font>", Ads.formatColoredText("<unknown>", "#676767"));
        assertEquals("<font color=#EF2626> | </font>", Ads.formatColoredText(" | ", "#EF2626"));
    }
}
