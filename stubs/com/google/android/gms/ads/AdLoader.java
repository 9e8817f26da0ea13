// Stand-in for Google Mobile Ads' AdLoader (native ads): never fills. Each load ends, on the main
// thread, in the failure callback of the AdListener set on its builder.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.bridge.AdLoaderBuilderDelegate;

public class AdLoader {
    public final AdLoaderBuilderDelegate builder;

    public AdLoader(Context context, AdLoaderBuilderDelegate builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
