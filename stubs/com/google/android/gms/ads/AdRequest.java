/*
 * The Builder here has only build, unlike the SDK's.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request: an empty request made by its Builder.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
