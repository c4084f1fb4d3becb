// Stands in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request with no
// targeting, built through AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
