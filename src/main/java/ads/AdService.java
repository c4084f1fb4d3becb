/*
 * Binder interface for a remote ad object. Callers set listeners, options, size and context, load
 * ads with or without a completion callback, query readiness and metadata, and drive the lifecycle
 * through pause, resume, stop and destroy. Only declarations appear here, so behaviour, threading
 * and call order are left to the implementing object.
 */
package ads;

import ab.AdErrorListener;
import ab.AdOptionsParcel;
import ab.AdRequestListener;
import ab.NativeAdOptionsParcel;
import ab.RewardedListener;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdService extends IInterface {
	void destroy();

	Bundle getAdMetadata();

	AdLoaderListener getAdConfig();

	AdSizeParcel getAdSize();

	AdListenerHandle getAdListener();

	void setAdMetadataListener(AdMetadataListener listener);

	IObjectWrapper getContextWrapper();

	VideoController getVideoController();

	void setAdRequestListener(AdRequestListener listener);

	AdManagerHandle getAdManager();

	boolean isReady();

	void attachContext(IObjectWrapper context);

	void setVideoOptions(VideoOptionsParcel options);

	boolean isAdLoaded();

	void recordImpression();

	void setAdErrorListener(AdErrorListener errorListener);

	void pause();

	void setAdListener(AdEventListener adListener);

	void resume();

	void setImmersiveMode(boolean immersiveModeEnabled);

	/**
	 * Returns a boolean from the load call, unlike loadAdWithListener, which reports through the
	 * callback it is given.
	 */
	boolean loadAd(AdRequestParcel adRequest);

	void loadAdWithListener(AdRequestParcel adRequest, AdLoadCallback adLoadedListener);

	void setAppEventListener(AppEventListener appEventListener);

	void setFullScreenListener(FullScreenContentListener listener);

	void stop();

	void setRewardedListener(RewardedListener listener, String str);

	void setAdResponseListener(AdListenerHandle adResponseListener);

	void setVideoListener(VideoLifecycleListener videoListener);

	String getMediationAdapter();

	void setNativeAdOptions(NativeAdOptionsParcel options);

	void setSearchQuery(String str);

	void setAdInfoListener(AdInfoListener listener);

	/**
	 * Sets the paused state directly from a flag, alongside the separate pause and resume calls.
	 */
	void setPaused(boolean paused);

	String getMediationName();

	String getVersion();

	void setAdOptions(AdOptionsParcel options);

	void setUserId(String userId);

	void setCallback(AdCallback callback);

	void setAdSize(AdSizeParcel adSize);

	void setAdLoaderListener(AdLoaderListener listener);
}
