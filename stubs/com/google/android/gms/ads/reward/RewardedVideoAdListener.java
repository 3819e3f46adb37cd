/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: the rewarded video
 * ad's listener. The stand-in ad never calls it.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.listener.RewardItem;

/**
 * Eight callbacks: closed (D), left application (F), opened (M), loaded (R), failed to load with an
 * error code, rewarded with an item, started (j) and completed (k).
 */
public interface RewardedVideoAdListener {
    void D();

    void F();

    void M();

    void R();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewarded(RewardItem item);

    void j();

    void k();
}
