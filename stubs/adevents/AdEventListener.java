// Stand-in for an ad-event listener with readable names: Google Mobile Ads' AdListener, whose
// onAdLoaded (J), onAdClosed (G) and onAdFailedToLoad (b) it hands on under these names.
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
    public final void J() {
        showAdIfReady();
    }

    @Override
    public final void G() {
        onAdDismissed();
    }

    @Override
    public final void b(int errorCode) {
        onAdFailed(errorCode);
    }
}
