/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: the listener of a
 * banner or interstitial ad. The stand-in ads never call it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
