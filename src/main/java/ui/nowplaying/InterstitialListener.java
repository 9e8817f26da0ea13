/*
 * Follows an interstitial ad to its end so that the library opens either way: after the ad is
 * closed or when it fails to load.
 */
package ui.nowplaying;

import ads.Ads;
import media.MediaStoreHelper;
import com.google.android.gms.ads.AdListener;

public class InterstitialListener extends AdListener {

    public final NowPlayingFragment owner;

    public InterstitialListener(NowPlayingFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The progress dialog is dismissed only once the ad is confirmed loaded, right before it
        // is shown.
        if (Ads.interstitialAd.isLoaded()) {
            Ads.progressDialog.dismiss();
            Ads.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the dialog is dismissed too, so it does not stay on screen.
        Ads.progressDialog.dismiss();
        MediaStoreHelper.openLibrary(owner.getActivity());
    }

    @Override
    public void onAdClosed() {
        MediaStoreHelper.openLibrary(owner.getActivity());
    }
}
