/*
 * Loads Google Mobile Ads content into app layouts. loadBannerAd initializes the SDK, puts a new
 * AdView into a FrameLayout, sizes it as an anchored adaptive banner and starts a request.
 * loadNativeAd builds a native AdLoader through the bridge client factory with a
 * NativeAdLoadedListener. When an ad arrives, that listener stores it in the shared nativeAd field
 * and calls populateNativeAdView. That method inflates the ad layout, fills each asset view and
 * replaces the container's contents. The ad unit IDs are shared static fields that are read at
 * load time.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.bridge.NativeAdOptionsParcel;
import ads.bridge.AdapterCreator;
import ads.bridge.NativeAdImpl;
import ads.bridge.AdClientRegistry;
import ads.bridge.NativeAdLoadedListenerWrapper;
import ads.bridge.AdLoaderBuilderDelegate;
import ads.bridge.MobileAdsCore;
import ads.bridge.AdListenerWrapper;

import util.UiUtils;

import com.google.android.gms.ads.InterstitialAd;

public class Ads {
    /**
     * Ad unit IDs start empty and are read each time a load runs, so callers must assign them
     * before calling loadBannerAd or loadNativeAd.
     */
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String secondaryAdUnitId = "";
    public static boolean loading;
    public static InterstitialAd interstitialAd;
    /**
     * Holds the latest loaded native ad. NativeAdLoadedListener writes it and populateNativeAdView
     * reads it, so it must be non-null when that method runs or the first getter call throws.
     */
    public static UnifiedNativeAd nativeAd;
    public static ProgressDialog progressDialog;

    /**
     * Each call runs SDK initialization again, with a null second argument and a listener that
     * ignores the result, and then puts in a new AdView before sizing and loading it.
     */
    public static void loadBannerAd(Activity activity, FrameLayout bannerAdLayout) {
        InitializationListener initializationListener = new InitializationListener();
        MobileAdsCore.getInstance().initialize(activity, null, initializationListener);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerAdUnitId);
        // Clearing the layout first keeps repeated calls from stacking banners on top of each
        // other.
        bannerAdLayout.removeAllViews();
        bannerAdLayout.addView(adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = bannerAdLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes dp, so the pixel width is divided by density and truncated:
        // for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Start loading the ad.
        adView.loadAd(new AdRequest(adRequestBuilder));
    }

    /**
     * Wraps message in an HTML font tag and replaces the literal "<unknown>" with "unknown". For
     * example, ("<unknown>", "#FF0000") gives <font color=#FF0000>unknown</font>. A null message
     * throws on equals.
     */
    public static String formatColoredText(String message, String color) {
        return "<font color=" + color + ">" + (message.equals("<unknown>") ? "unknown" : message) + "</font>";
    }

    /**
     * Inflates R.layout.ad_unified, registers its asset views, fills them from Ads.nativeAd and
     * makes the result the container's only child. Every asset view must exist in the layout,
     * because the getters are used without null checks.
     */
    public static void populateNativeAdView(Activity activity, LinearLayout adContainer) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        adView.isHardwareAccelerated();

        com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd = Ads.nativeAd;

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the asset's space in the layout, so a missing asset leaves a gap
            // instead of shifting the views around it.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read from NativeAdImpl's icon field rather than through a getter, so the ad
        // must be a NativeAdImpl or the cast throws. A missing icon uses GONE, which, unlike the
        // other assets, collapses its space.
        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view has been registered and filled, and ties this ad to the
        // view.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are attached only when vc.hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoCallback());
        }

        // Removing earlier children means a newly loaded ad replaces the previous one instead of
        // being added beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Returns false when there is no active network, which getActiveNetworkInfo reports as null,
     * or when the active network is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Builds the loader through AdClientRegistry's client factory for nativeAdUnitId and attaches
     * the loaded-ad listener, a no-op ad listener and default native options. A RemoteException
     * while attaching any of these is only logged, and building continues. A failure in
     * buildAdLoader logs an error and returns without sending a request.
     */
    public static void loadNativeAd(Activity activity, LinearLayout adContainer) {
        UiUtils.checkNotNull(activity, "context cannot be null");
        AdLoaderBuilderDelegate builder = AdClientRegistry.instance.clientFactory.createAdLoaderBuilder(activity, nativeAdUnitId, new AdapterCreator());
        // This listener keeps the activity and container, so the loaded ad is shown in the layout
        // passed here.
        NativeAdLoadedListener onUnifiedNativeAdLoadedListener = new NativeAdLoadedListener(activity, adContainer);
        try {
            builder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(onUnifiedNativeAdLoadedListener));
        } catch (RemoteException e) {
            UiUtils.logWarning("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListenerAdapter();
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            UiUtils.logWarning("Failed to set AdListener.", e);
        }

        // Methods in the NativeAdOptions.Builder class can be
        // used here to specify individual options settings.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            UiUtils.logWarning("Failed to specify native ad options", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(activity, builder.buildAdLoader());
        } catch (RemoteException e) {
            UiUtils.logError("Failed to build AdLoader.", e);
            return;
        }
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(adRequestBuilder));
    }
}
