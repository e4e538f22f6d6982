// Stand-in for Google Mobile Ads (not served here in a usable version): serves no real ad.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
