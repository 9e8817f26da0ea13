// Stand-in for Google Mobile Ads' AdListener (obfuscated names): every event is a no-op until
// overridden. b(int) = onAdFailedToLoad, J() = onAdLoaded, G() = onAdClosed, H() = onAdOpened,
// I() = onAdLeftApplication, F() = onAdImpression, K() = onAdClicked.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void b(int errorCode) {
    }

    public void J() {
    }

    public void G() {
    }

    public void H() {
    }

    public void I() {
    }

    public void F() {
    }

    public void K() {
    }
}
