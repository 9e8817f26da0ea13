// Stand-in for an ad-event listener with readable names: Google Mobile Ads' AdListener, whose
// onAdLoaded, onAdClosed and onAdFailedToLoad it hands on under these names.
package adevents;

import com.google.android.gms.ads.AdListener;

public abstract class AdEventListener extends AdListener {
    public void showAdIfReady() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailed(int errorCode) {
    }

    @Override
    public final void onAdLoaded() {
        showAdIfReady();
    }

    @Override
    public final void onAdClosed() {
        onAdDismissed();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        onAdFailed(errorCode);
    }
}
