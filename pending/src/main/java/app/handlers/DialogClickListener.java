/*
 * Adapts one stored target object to several callback interfaces, and each method casts that
 * target to the type its own role needs, so an instance is usable only in the role matching what
 * it was built with. onActivityResult chooses by kind: kind 3 treats the target as an image picker
 * screen, and any other kind treats it as the background-removal editor fragment. handle wires an
 * analytics proxy to new breadcrumb and event loggers. invoke forwards track parameters to a
 * player listener, and onDisplayChanged recomputes a frame timer's vsync timing.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import app.analytics.AnalyticsBridge;
import app.bundle.Player;
import app.bundle.TrackParamsBuilder;
import app.common.AnalyticsEventLogger;
import app.components.ComponentProvider;
import app.components.DeferredComponent;
import app.crash.analytics.AnalyticsProxy;
import app.crash.analytics.AnalyticsReceiver;
import app.crash.breadcrumbs.BreadcrumbSource;
import app.crash.events.BlockingEventLogger;
import app.crash.handlers.BreadcrumbHandler;
import app.ui.binding.EditorBinding;
import app.picker.ImagePickerScreen;
import app.removebg.editor.BitmapSetLambda;
import app.util.Listeners;
import app.util.Logger;
import app.video.FrameReleaseTimer;

import kotlin.jvm.internal.Intrinsics;

/** Dispatches to one of several callbacks depending on {@code kind}. */
public final class DialogClickListener implements Listeners.Consumer, FrameReleaseTimer.DisplayHelper.Listener, DeferredComponent.Handler, ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; only the value 3 has its own branch, and the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Each method casts this object to its own expected type, so calling a method that does not
     * match the constructor argument throws ClassCastException.
     */
    public final Object target;
    public DialogClickListener(Object playerRef, int i) {
        this.kind = i;
        this.target = playerRef;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3: {
                ImagePickerScreen imagePickerScreen = (ImagePickerScreen) this.target;
                ActivityResult result = (ActivityResult) obj;
                int i = ImagePickerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imagePickerScreen, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; every other code is reported to the view model as a
                // cancelled pick.
                if (result.getResultCode() == -1) {
                    Intent extras = result.getData();
                    // Without a result intent the sample flag keeps its previous value instead of
                    // being reset to false.
                    if (extras != null) {
                        imagePickerScreen.isSampleImage = extras.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Intent data = result.getData();
                    // A successful result that has no intent or no URI notifies nothing, neither a
                    // selection nor a cancellation.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            imagePickerScreen.getViewModel().onImageSelected(uri);
                        }
                    }
                } else {
                    imagePickerScreen.getViewModel().onPickCancelled();
                }
                return;
            }
            default: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int i = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                // Only a successful result acts, and other codes return with no effect; the bitmap
                // update goes through runWhenReady so it runs once the canvas view is ready rather
                // than at once.
                if (result.getResultCode() == -1) {
                    EditorBinding editorBinding = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(editorBinding);
                    editorBinding.canvasView.runWhenReady(new BitmapSetLambda(removeBackgroundMainEditorFragment));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTrackParamsChanged(((TrackParamsBuilder) this.target));
    }

    /** Connects crash breadcrumbs and analytics events once an analytics listener is registered. */
    @Override
    public final void handle(ComponentProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(bridge, 10);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Tries the "clx" origin first and falls back to "crash" only when that registration
        // returns null; if both return null nothing is wired and the proxy keeps its current
        // loggers.
        AnalyticsBridge.Registration registration = bridge.registerListener("clx", receiver);
        if ((registration == null ? bridge.registerListener("crash", receiver) : registration) != null) {
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource(16);
            BlockingEventLogger blockingEventLogger = new BlockingEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Locking on the proxy makes the handler hand-off and the logger swap one atomic step
            // for other code that synchronizes on the same proxy.
            synchronized (proxy) {
                Iterator<BreadcrumbHandler> iterator = proxy.pendingHandlers.iterator();
                // Each pending handler overwrites the one before it, so the breadcrumb source ends
                // up holding only the last handler in iteration order.
                while (iterator.hasNext()) {
                    breadcrumbSource.handler = iterator.next();
                }
                receiver.breadcrumbReceiver = breadcrumbSource;
                receiver.eventReceiver = blockingEventLogger;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = blockingEventLogger;
            }
        }
    }

    public final void onDisplayChanged(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) this.target;
        if (display != null) {
            // Example: at 60 Hz the duration is 1e9 / 60, truncated to 16,666,666 ns, and the
            // offset is 80 percent of that, 16,666,666 * 80 / 100 = 13,333,332 ns.
            double refreshRate = display.getRefreshRate();
            timer.vsyncDurationNs = (long) (1.0E9d / refreshRate);
            timer.vsyncOffsetNs = (timer.vsyncDurationNs * 80) / 100;
            return;
        }
        // Without a display, both fields get the same sentinel value instead of a computed
        // duration.
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        timer.vsyncDurationNs = -9223372036854775807L;
        timer.vsyncOffsetNs = -9223372036854775807L;
    }
}
