// Stand-in for Google Mobile Ads' InitializationStatus: the result of initializing the SDK, which
// has no mediation adapters here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
