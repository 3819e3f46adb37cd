/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: the rewarded video
 * ad's listener. The stand-in ad never calls it.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.listener.RewardItem;

/**
 * Eight callbacks: closed, left application, opened, loaded, failed to load with an error code,
 * rewarded with an item, started and completed.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewarded(RewardItem item);

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();
}
