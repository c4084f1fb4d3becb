// Stands in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardItem): the reward a
// rewarded ad grants; the code reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
