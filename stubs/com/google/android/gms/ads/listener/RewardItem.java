/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: the reward that a
 * rewarded video grants. The stand-in grants none.
 */
package com.google.android.gms.ads.listener;

public interface RewardItem {
}
