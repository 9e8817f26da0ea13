/*
 * Declares the operations an ad manager offers as an Android IInterface: setting its wrapped
 * context, request settings, ad unit id, size and many listener types, then loading, showing,
 * pausing and destroying an ad, and reading its state, extras and response details.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import ads2.AdSize;
import ec.WrappedView;

/**
 Remote interface of an ad manager.

 @see IInterface
 */
public interface AdManagerInterface extends IInterface {
    void setWrappedContext(WrappedView wrapper);

    WrappedView getWrappedContext();

    void setAdRequest(AdRequestSettings adRequest);

    AdRequestSettings getAdSettings();

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    boolean isLoading();

    boolean isReady();

    void reload();

    void setAdClickListener(AdClickListener listener);
    /**
     * Unlike the other listener setters, this one takes the Google Mobile Ads AdListener rather
     * than a listener type from this package.
     */
    void setAdListener(AdListener listener);
    void setCallbackListener(CallbackListener listener);
    void setMediaListener(MediaListener mediaListener);
    void setSkipAllowed(boolean skipAllowed);
    void setListener(GenericListener listener);
    CustomListener getCurrentListener();

    TrackingInfo getTrackingInfo();

    void setOrigin(String origin);
    void setAdUnitId(String adUnitId);
    String getAdUnitId();

    void setSecondaryListener(SecondaryListener secondaryListener);


    boolean canLoad(AdRequestData data);
    /**
     * Takes the same AdRequestData type that canLoad accepts, together with an AdLoadCallback.
     */
    void loadAd(AdRequestData data, AdLoadCallback callback);

    void setAutoPlay(boolean autoPlay);
    void setPlayer(Player player);
    /**
     * The size type comes from the ads2 package and is set together with a name in a single call.
     */
    void setAdSizeWithName(AdSize adSize, String name);
    void setDelegate(Delegate delegate);
    void setInjectionListener(InjectionListener injectionListener);
    void setRewardListener(RewardListener rewardListener);
    void setCustomListener(CustomListener customListener);
    void setPermissionListener(PermissionListener permissionListener);
    void setFullScreenListener(FullScreenListener fullScreenListener);

    Bundle getExtras();

    void stopPlayback();
    /**
     * Exposes the Google Mobile Ads VideoController type directly.
     */
    VideoController getVideoController();

    void showInterstitial();

    void pause();
    void recordImpression();

    void destroy();

    String getResponseId();
    String getMediationName();
}
