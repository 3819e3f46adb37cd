/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: a full-screen ad
 * that never loads, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad has loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
