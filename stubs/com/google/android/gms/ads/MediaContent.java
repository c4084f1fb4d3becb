// Stands in for Google Mobile Ads (com.google.android.gms.ads.MediaContent): the video or image
// content of a native ad, shown by a MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
