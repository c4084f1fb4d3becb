// Stands in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus):
// the status MobileAds.initialize hands its listener; the code reads none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
