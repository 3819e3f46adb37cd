/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: initialising does
 * nothing, and the rewarded video ad it hands out never loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    /** The rewarded video ad of this context. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd() {
            @Override
            public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            }

            @Override
            public void loadAd(String adUnitId, AdRequest request) {
            }

            @Override
            public boolean isLoaded() {
                return false;
            }
        };
    }
}
