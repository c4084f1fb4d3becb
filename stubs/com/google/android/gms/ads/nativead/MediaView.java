// Stands in for Google Mobile Ads (com.google.android.gms.ads.nativead.MediaView): the FrameLayout
// that shows a native ad's MediaContent.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;
    private android.widget.ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent mediaContent) {
        // The content is only stored here, while the real MediaView shows the content's image or
        // video inside itself.
        this.mediaContent = mediaContent;
    }

    /** Scale type used for image media; kept for the ad image shown in this view. */
    public void setImageScaleType(android.widget.ImageView.ScaleType scaleType) {
        this.imageScaleType = scaleType;
    }
}
