/*
 * Wraps an inflated native-ad layout in a FrameLayout and registers its child widgets with the
 * Google Mobile Ads native ad view once, at construction. Each bindAd call then fills those
 * widgets from a NativeAd. A styled boolean attribute decides whether the media view is shown. The
 * constructor always sets up the binding, so bindAd can be called on any constructed instance.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.R
import xl.NativeAdBinding

class NativeAdView : FrameLayout {

    private var showMedia: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0)
        try {
            // Index 0 is the first attribute of the NativeAdView styleable; when it is absent,
            // media stays shown.
            showMedia = typedArray.getBoolean(0, true)

        } finally {
            // Recycling in finally releases the TypedArray even if reading it throws.
            typedArray.recycle()
        }

        // With attachToRoot set to false, the inflated root is returned, so it must be added with
        // addView.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.widget_native_ad, this, false)
        addView(view)
        bindViews(view)
    }

    private lateinit var binding: NativeAdBinding

    private fun bindViews(view: View) {
        binding = NativeAdBinding.bind(view)
        binding.adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        val nativeAdView = binding.adView
        // bindAd later casts these registered views back to their widget types.
        nativeAdView.headlineView = binding.tvHeadline
        nativeAdView.bodyView = binding.tvBody
        nativeAdView.callToActionView = binding.btnAction
        nativeAdView.iconView = binding.imvIcon
        nativeAdView.priceView = binding.tvPrice
        nativeAdView.storeView = binding.tvStore
        nativeAdView.advertiserView = binding.tvAdvertiser
        nativeAdView.mediaView = binding.adMedia
    }

    fun bindAd(nativeAd: NativeAd) {
        val nativeAdView = binding.adView
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
        (nativeAdView.bodyView as TextView).text = nativeAd.body
        (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        (nativeAdView.priceView as TextView).text = nativeAd.price
        (nativeAdView.storeView as TextView).text = nativeAd.store
        (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
        if (showMedia) {
            // The media view is made visible even when the ad has no media content.
            nativeAd.mediaContent?.let { mediaContent ->
                nativeAdView.mediaView?.mediaContent = (mediaContent)
            }
            nativeAdView.mediaView?.visibility = (View.VISIBLE)
        } else {
            nativeAdView.mediaView?.visibility = View.GONE
        }
        // Ads without an icon drawable hide the icon view, so it takes no space.
        nativeAdView.iconView?.visibility =
            if (nativeAd.icon?.drawable != null) View.VISIBLE else View.GONE
        // The ad is attached only after every asset view has been filled.
        nativeAdView.setNativeAd(nativeAd)
    }

}
