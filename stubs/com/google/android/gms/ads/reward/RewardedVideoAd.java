/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: a plain rewarded
 * video ad that never loads, so no listener callback ever fires.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * The rewarded video ad: a listener is registered, an ad unit is loaded, and isLoaded tells whether
 * an ad has loaded.
 */
public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();
}
