/*
 * Runs one of several unrelated background jobs, picked by taskId, on the objects held in target
 * and payload. Case 1 reads a MediaPlayer's track formats into a metadata event and then signals
 * that the player is prepared. Case 2 places a native ad's attribution view and fills its media
 * container with a media view or, failing that, the main image. Case 3 completes a pending result
 * with a new EventLogger. Case 4 fills an AtomicReference from analytics config and wakes a
 * waiting thread. Any other id asks the measurement service to reset data.
 */
package app.service;

import app.ads.AdChoicesConfig;
import app.ads.AdFlag;
import app.ads.AdFlags;
import app.ads.AdLog;
import app.ads.AdWebView;
import app.ads.ArrayBackedList;
import app.ads.AttributionIcon;
import app.ads.AttributionView;
import app.ads.EventLogger;
import app.ads.MediaPlayerVideoView;
import app.ads.NativeAdAssetIds;
import app.ads.NativeAdAssets;
import app.ads.NativeAdViewBinder;
import app.ads.NativeAdViewHost;
import app.ads.NativeImage;
import app.ads.VideoPlayerCallbacks;
import app.ads.VideoPlayerListener;
import app.ads.client.ClientSingletons;
import app.ads.media.MediaViewAttacher;
import app.ads.task.ViewTask;
import app.ads.view.AttributionLayout;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AnalyticsService;
import app.measurement.AppInfo;
import app.measurement.Dispatchers;
import app.measurement.IMeasurementService;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementServiceClient;
import app.tasks.ResultSource;

/**
 * Each instance holds one job: run casts target and payload to the types its branch expects, so a
 * pair that does not match the taskId throws ClassCastException when run.
 */
public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    /**
     * The first argument becomes target and the second becomes payload.
     */
    public DispatchTask(Object object, Object object2, int n) {
        this.taskId = n;
        this.target = object;
        this.payload = object2;
    }

    @Override
    public final void run() {
        // Ids other than 1 to 4 all reach the default branch, which resets measurement data.
        int n = this.taskId;
        switch (n) {
            case 1:
                {
                    // In case 1 the payload is the video view and the target is the MediaPlayer it
                    // owns.
                    MediaPlayerVideoView videoView = (MediaPlayerVideoView) payload;
                    MediaPlayer player = (MediaPlayer) target;
                    Map stateMap = MediaPlayerVideoView.STATE_MAP;
                    AdFlag metadataFlag = AdFlags.REPORT_PLAYER_METADATA;
                    // Metadata is gathered only when the flag is on, an event listener exists and
                    // the player is non-null, but the prepared callback below runs in every case.
                    if ((Boolean) ClientSingletons.instance.flags.get(metadataFlag) && videoView.eventListener != null && player != null) {
                        // getTrackInfo can return null, and then no metadata event is sent.
                        MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
                        if (trackInfo != null) {
                            HashMap<String, String> metadata = new HashMap<>();
                            int length = trackInfo.length;
                            for (int i = 0; i < length; i++) {
                                MediaPlayer.TrackInfo info = trackInfo[i];
                                if (info != null) {
                                    // Track type 1 is video, 2 is audio.
                                    int trackType = info.getTrackType();
                                    // Only video and audio tracks are read; any other track type
                                    // adds nothing to the map.
                                    if (trackType != 1) {
                                        if (trackType == 2) {
                                            MediaFormat format = info.getFormat();
                                            if (format != null) {
                                                if (format.containsKey("mime")) {
                                                    metadata.put("audioMime", format.getString("mime"));
                                                }
                                                // The "codecs-string" key is only read on API level
                                                // 30 or newer.
                                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                    metadata.put("audioCodec", format.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    } else {
                                        MediaFormat format = info.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("frame-rate")) {
                                                // Frame rate may be stored as a float or an integer;
                                                // getFloat throws ClassCastException for an integer
                                                // value, so the integer is read instead.
                                                try {
                                                    metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                                } catch (ClassCastException exception) {
                                                    metadata.put("frameRate",
                                                            String.valueOf(format.getInteger("frame-rate")));
                                                }
                                            }
                                            if (format.containsKey("bitrate")) {
                                                // The bit rate is also stored on the view's bitRate
                                                // field as it is added to the map.
                                                metadata.put("bitRate",
                                                        String.valueOf(videoView.bitRate = Integer.valueOf(format.getInteger("bitrate"))));
                                            }
                                            if (format.containsKey("width") && format.containsKey("height")) {
                                                // Stored as width then height joined by "x", for
                                                // example 1280 and 720 give "1280x720".
                                                metadata.put("resolution",
                                                        format.getInteger("width") + "x" + format.getInteger("height"));
                                            }
                                            if (format.containsKey("mime")) {
                                                metadata.put("videoMime", format.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                metadata.put("videoCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                }
                            }
                            // With several video tracks, later tracks overwrite the same keys, so
                            // the event carries the last track's values; an empty map sends no
                            // event.
                            if (!metadata.isEmpty()) {
                                videoView.eventListener.dispatchEvent("onMetadataEvent", metadata);
                            }
                        }
                    }
                    // onPrepared is still called when metadata reporting was skipped.
                    VideoPlayerListener listener = ((MediaPlayerVideoView) payload).playerListener;
                    if (listener != null) {
                        ((VideoPlayerCallbacks) listener).onPrepared();
                    }
                    return;
                }
            case 2:
                {
                    // In case 2 the target is the binder that holds the ad's assets and the
                    // payload is the host view holding its asset views.
                    NativeAdViewBinder binder = (NativeAdViewBinder) target;
                    NativeAdViewHost host = (NativeAdViewHost) payload;
                    ViewGroup attributionContainer;
                    // Picks the first ViewGroup found for asset ids "1098" then "3011", and
                    // searches only when the options allow custom attribution or attribution in a
                    // container; null means the attribution goes into the overlay.
                    findContainer: {
                        if (binder.options.allowsCustomAttribution() || binder.options.allowsAttributionInContainer()) {
                            String[] assetIds = {"1098", "3011"};
                            for (int index = 0; index < 2; index++) {
                                View view = host.findViewByAssetId(assetIds[index]);
                                if (view != null && view instanceof ViewGroup) {
                                    attributionContainer = (ViewGroup) view;
                                    break findContainer;
                                }
                            }
                        }
                        attributionContainer = null;
                    }
                    Context hostContext = host.getAdView().getContext();
                    // -2 is WRAP_CONTENT, so the attribution view keeps its own size.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    NativeAdAssets assets = binder.assets;
                    View existingView;
                    // assets.attributionView is read under the assets lock, both for the null
                    // check and again when it is used.
                    synchronized (assets) {
                        existingView = assets.attributionView;
                    }
                    View attributionView;
                    if (existingView != null) {
                        synchronized (assets) {
                            attributionView = assets.attributionView;
                        }
                        AdChoicesConfig config = binder.adChoicesConfig;
                        // Position from the config is applied only when there is no container;
                        // inside a container, the container's layout decides placement.
                        if (config != null && attributionContainer == null) {
                            NativeAdViewBinder.applyAttributionPosition(params, config.position);
                            attributionView.setLayoutParams(params);
                        }
                    } else if (!(assets.getAttributionIcon() instanceof AttributionIcon)) {
                        attributionView = null;
                    } else {
                        AttributionIcon icon = (AttributionIcon) assets.getAttributionIcon();
                        if (attributionContainer == null) {
                            NativeAdViewBinder.applyAttributionPosition(params, icon.position);
                        }
                        // A new attribution view is built from the icon, and its content
                        // description comes from a flag value.
                        attributionView = new AttributionView(hostContext, icon, params);
                        AdFlag descriptionFlag = AdFlags.ATTRIBUTION_CONTENT_DESCRIPTION;
                        attributionView.setContentDescription((CharSequence) ClientSingletons.instance.flags.get(descriptionFlag));
                    }
                    if (attributionView != null) {
                        // A view can have only one parent, so it is removed from any previous
                        // parent before addView, which would otherwise throw
                        // IllegalStateException.
                        if (attributionView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) attributionView.getParent()).removeView(attributionView);
                        }
                        if (attributionContainer != null) {
                            // The container is cleared so this attribution view is its only child.
                            attributionContainer.removeAllViews();
                            attributionContainer.addView(attributionView);
                        } else {
                            // The wrapper fills the overlay (-1 is MATCH_PARENT); if the overlay
                            // is null the view is not added, but it is still registered below.
                            RelativeLayout layout = new AttributionLayout(host.getAdView().getContext());
                            layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            layout.addView(attributionView);
                            FrameLayout overlay = host.getOverlayContainer();
                            if (overlay != null) {
                                overlay.addView(layout);
                            }
                        }
                        host.registerAttributionView(host.getAttributionKey(), attributionView, true);
                    }
                    // Finds the first asset view among MEDIA_CONTAINER_IDS that is a ViewGroup; if
                    // none is found, mediaContainer stays null.
                    ArrayBackedList assetIdList = (ArrayBackedList) NativeAdAssetIds.MEDIA_CONTAINER_IDS;
                    int count = assetIdList.length;
                    int index = 0;
                    ViewGroup mediaContainer;
                    while (true) {
                        if (index >= count) {
                            mediaContainer = null;
                            break;
                        }
                        View view = host.findViewByAssetId((String) assetIdList.get(index));
                        index++;
                        if (view instanceof ViewGroup) {
                            mediaContainer = (ViewGroup) view;
                            break;
                        }
                    }
                    // The ViewTask is queued on the UI executor with the container even when it is
                    // null, before any media is attached.
                    binder.uiExecutor.execute(new ViewTask(binder, mediaContainer, 2));
                    if (mediaContainer != null) {
                        // The first attach uses true; on success a MediaViewAttacher is added to
                        // the video web view's layout listeners, if that web view exists.
                        if (binder.attachMediaView(mediaContainer, true)) {
                            NativeAdAssets mediaAssets = binder.assets;
                            if (mediaAssets.getVideoWebView() != null) {
                                mediaAssets.getVideoWebView().addMediaLayoutListener(new MediaViewAttacher(host, mediaContainer));
                            }
                        } else {
                            AdFlag fallbackFlag = AdFlags.MEDIA_VIEW_FALLBACK;
                            ClientSingletons singletons = ClientSingletons.instance;
                            // A second attach with false is tried only when the fallback flag is
                            // on; its listener goes on the media web view instead.
                            if ((Boolean) singletons.flags.get(fallbackFlag) && binder.attachMediaView(mediaContainer, false)) {
                                NativeAdAssets mediaAssets = binder.assets;
                                AdWebView webView;
                                synchronized (mediaAssets) {
                                    webView = mediaAssets.mediaWebView;
                                }
                                if (webView != null) {
                                    AdWebView currentWebView;
                                    synchronized (mediaAssets) {
                                        currentWebView = mediaAssets.mediaWebView;
                                    }
                                    currentWebView.addMediaLayoutListener(new MediaViewAttacher(host, mediaContainer));
                                }
                            } else {
                                // When no media view can be attached, the container is cleared and
                                // filled with the main image, if one can be loaded.
                                mediaContainer.removeAllViews();
                                View adView = host.getAdView();
                                Context context = null;
                                if (adView != null) {
                                    context = adView.getContext();
                                }
                                if (context != null) {
                                    NativeImage image = binder.imageProvider.getMainImage();
                                    if (image != null) {
                                        IObjectWrapper wrappedDrawable;
                                        try {
                                            wrappedDrawable = image.getDrawableWrapper();
                                            // A null drawable wrapper, or a RemoteException while
                                            // fetching it, leaves the container empty and ends the
                                            // task.
                                            if (wrappedDrawable == null) {
                                                return;
                                            }
                                        } catch (RemoteException exception) {
                                            AdLog.error("Could not get main image drawable");
                                            return;
                                        }
                                        Drawable drawable = (Drawable) ObjectWrapper.unwrap(wrappedDrawable);
                                        if (drawable != null) {
                                            ImageView imageView = new ImageView(context);
                                            imageView.setImageDrawable(drawable);
                                            // The host's scale type is used only when its wrapper
                                            // is present and the flag is on; otherwise the image
                                            // uses CENTER_INSIDE.
                                            IObjectWrapper wrappedScaleType = host.getScaleTypeWrapper();
                                            if (wrappedScaleType != null) {
                                                AdFlag scaleTypeFlag = AdFlags.USE_ADAPTER_SCALE_TYPE;
                                                if ((Boolean) singletons.flags.get(scaleTypeFlag)) {
                                                    imageView.setScaleType((ImageView.ScaleType) ObjectWrapper.unwrap(wrappedScaleType));
                                                } else {
                                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                }
                                            } else {
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                            }
                                            // The image view fills the whole media container.
                                            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                            mediaContainer.addView(imageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    Context context = (Context) target;
                    ResultSource resultSource = (ResultSource) payload;
                    // A logger for the "GLAS" tag is created from the target Context and used to
                    // complete the payload's task.
                    EventLogger logger = EventLogger.create(context, "GLAS", null);
                    resultSource.task.setResult(logger);
                    return;
                }
            case 4:
                // The monitor is held so notify is legal, since notify without the monitor throws
                // IllegalMonitorStateException, and so a thread waiting on this reference sees the
                // value that was set.
                synchronized ((AtomicReference) target) {
                    try {
                        AtomicReference reference = (AtomicReference) target;
                        MeasurementComponent component = (MeasurementComponent) payload;
                        // Stores the config string for the app id under Dispatchers.CONFIG_FLAG.
                        reference.set(((AnalyticsService) component.host).config.getString(((AnalyticsService) component.host).getIdProvider().getAppId(), Dispatchers.CONFIG_FLAG));
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                }
                return;
            default:
                {
                    // In the default case the payload is the measurement client and the target is
                    // the AppInfo to reset.
                    MeasurementServiceClient client = (MeasurementServiceClient) payload;
                    IMeasurementService service = client.service;
                    // When there is no service, only an error is logged and afterServiceCall is
                    // not run.
                    if (service == null) {
                        ((AnalyticsService) client.host).getLog().error.log("Failed to reset data on the service: not connected to service");
                    } else {
                        try {
                            // A null AppInfo throws NullPointerException here, which the
                            // RemoteException catch does not handle, so afterServiceCall is
                            // skipped.
                            Objects.requireNonNull((AppInfo) target, "null reference");
                            service.resetData((AppInfo) target);
                        } catch (RemoteException exception) {
                            ((AnalyticsService) ((MeasurementServiceClient) payload).host).getLog().error.logWith("Failed to reset data on the service: remote exception", exception);
                        }
                        ((MeasurementServiceClient) payload).afterServiceCall();
                    }
                    return;
                }
        }
    }

    // Takes its two objects in reverse order; the last argument only selects this overload.
    public DispatchTask(Object object, Object object2, int n, android.support.v4.media.a_2 marker) {
        // new DispatchTask(a, b, n, m) gives the same fields as new DispatchTask(b, a, n).
        this.taskId = n;
        this.payload = object;
        this.target = object2;
    }
}
