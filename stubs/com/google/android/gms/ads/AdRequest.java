// Stand-in for Google Mobile Ads' AdRequest: a request with no targeting. No request is ever
// filled; loads end with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
