/*
 * Supplies an AdListener whose seven overrides all have empty bodies, so load, failure, click,
 * impression, open, close and leave-application events are received and ignored.
 */
package ads;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }
}
