/*
 * Dispatches one of several small jobs on a single target object, picked by taskId: connection
 * failure reports, signal collection, video listener callbacks, settings cache checks, logger
 * results, module loading and forced wake lock release. Case 8 starts a module fetch and passes
 * this object as the callback, so onResult later gets the fetch result and sends follow-up work to
 * the loader's executor. The target's type must match the chosen branch, or the cast fails.
 */
package app.service;

import app.ads.CacheValidationTask;
import app.ads.DeferredAction;
import app.ads.DefaultLogSink;
import app.ads.EventLogger;
import app.ads.LoaderTask;
import app.ads.MediaPlayerVideoView;
import app.ads.PlaybackView;
import app.ads.SignalCollector;
import app.ads.VideoPlayerCallbacks;
import app.ads.VideoPlayerListener;
import app.ads.runtime.AdRuntime;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import app.tasks.ResultSource;
import app.wakelock.WakeLockWrapper;

import com.google.android.gms.common.api.Status;

import app.core.Availability;
import app.core.LoadSuccessTask;
import app.core.ModuleLoader;
import app.core.PendingEventFlusher;
import app.core.ResourceResult;
import app.core.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.util.AdSharedPreferences;

public final class TaskDispatcher implements Runnable, ResultCallback {
    public final int taskId;
    public final Object target;

    public TaskDispatcher(Object object, int n) {
        this.taskId = n;
        this.target = object;
    }

    /**
     * Under the wake lock's lock, releases every reference; if it is still held afterward, the
     * count is forced to 1 so a single release(0) drops it.
     */
    private final void releaseOnTimeout() {
        WakeLockWrapper wakeLock = (WakeLockWrapper) target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLock.releaseAll();
                if (wakeLock.isHeld()) {
                    wakeLock.refCount = 1;
                    wakeLock.release(0);
                }
            }
            return;
        }
    }

    @Override
    public void onResult(ResourceResult resourceResult) {
        // A Status.D result is handed to LoadSuccessTask and any other status flushes pending
        // events; both run on the loader's executor, not on the calling thread.
        if (resourceResult.status == Status.D) {
            ModuleLoader loader = (ModuleLoader) target;
            loader.executor.execute(new LoadSuccessTask(loader, resourceResult));
            return;
        }
        ModuleLoader loader = (ModuleLoader) target;
        loader.executor.execute(new PendingEventFlusher(loader));
    }

    @Override
    public final void run() {
        int n = this.taskId;
        switch (n) {
            case 0:
                {
                    ConnectionFailureListener listener = ((ApiConnection) target).failureListener;
                    // The connection's failure listener gets a ConnectionResult built from code 4.
                    ConnectionResult result = new ConnectionResult(4);
                    ((ConnectionFailureHandler) listener).onConnectionFailed(result);
                    return;
                }
            case 1:
                // The running flag is checked and set under the lock, so only one collect runs at
                // a time and an overlapping call returns at once.
                synchronized (((SignalCollector) target).lock) {
                    if (((SignalCollector) target).running) {
                        return;
                    }
                    ((SignalCollector) target).running = true;
                }
                try {
                    SignalCollector.collect((SignalCollector) target);
                } catch (Exception exception) {
                    ((SignalCollector) target).errorReporter.report(2023, -1L, exception);
                }
                synchronized (((SignalCollector) target).lock) {
                    ((SignalCollector) target).running = false;
                }
                return;
            case 2:
                ((DeferredAction) target).perform();
                return;
            case 3:
                {
                    VideoPlayerListener listener = ((MediaPlayerVideoView) target).playerListener;
                    if (listener != null) {
                        ((VideoPlayerCallbacks) listener).onCompleted();
                    }
                    return;
                }
            case 4:
                {
                    VideoPlayerListener listener = ((PlaybackView) target).playerListener;
                    if (listener != null) {
                        ((VideoPlayerCallbacks) listener).onRendered();
                    }
                    return;
                }
            case 5:
                {
                    CacheValidationTask task = (CacheValidationTask) target;
                    Objects.requireNonNull(task);
                    AdRuntime runtime = AdRuntime.instance;
                    AdSharedPreferences preferences = (AdSharedPreferences) runtime.preferences.get();
                    // The preferences must finish loading before hasAppSettings and
                    // appSettingsJson are read; each read re-fetches the preferences from the
                    // runtime.
                    preferences.awaitLoaded();
                    boolean hasSettings;
                    synchronized (preferences.lock) {
                        hasSettings = preferences.hasAppSettings;
                    }
                    if (hasSettings) {
                        AdSharedPreferences currentPreferences = (AdSharedPreferences) runtime.preferences.get();
                        currentPreferences.awaitLoaded();
                        String settingsJson;
                        synchronized (currentPreferences.lock) {
                            settingsJson = currentPreferences.appSettingsJson;
                        }
                        // If stored settings are no longer valid for this app context and version,
                        // both the flag and the JSON are cleared.
                        if (!runtime.settingsValidator.isStillValid(task.appContext, settingsJson, task.versionInfo.version)) {
                            ((AdSharedPreferences) runtime.preferences.get()).setHasAppSettings(false);
                            ((AdSharedPreferences) runtime.preferences.get()).setAppSettingsJson("");
                        }
                    }
                    return;
                }
            case 6:
                ((LoaderTask) target).owner.listener.onUpdate();
                return;
            case 7:
                {
                    ResultSource resultSource = (ResultSource) target;
                    // Completes the pending result with a logger backed by a DefaultLogSink.
                    DefaultLogSink sink = new DefaultLogSink();
                    EventLogger logger = new EventLogger(sink);
                    resultSource.task.setResult(logger);
                    return;
                }
            case 8:
                {
                    // Throws IllegalStateException unless the loader's state is 1.
                    Preconditions.checkState(((ModuleLoader) target).state == 1);
                    ArrayList<Integer> sources = new ArrayList<>();
                    ((ModuleLoader) target).forbidden = false;
                    if (Availability.getInstance().isPreferred(((ModuleLoader) target).context)) {
                        // A preferred context fetches only from source 0.
                        sources.add(0);
                    } else {
                        ModuleLoader loader = (ModuleLoader) target;
                        // A negative stored count is clamped to 0; any positive FORBIDDEN_COUNT
                        // sets forbidden, which gives the order [1, 0, 2] instead of [0, 1, 2].
                        loader.forbidden = Math.max(0L, loader.prefs.getSharedPreferences().getLong("FORBIDDEN_COUNT", 0L)) > 0L;
                        if (!((ModuleLoader) target).forbidden) {
                            sources.add(0);
                            sources.add(1);
                        } else {
                            sources.add(1);
                            sources.add(0);
                        }
                        sources.add(2);
                    }
                    ModuleLoader loader = (ModuleLoader) target;
                    loader.fetcher.fetch(loader.context, loader.resourceName, loader.resourceVersion, sources, this, loader.prefs);
                    return;
                }
            default:
                // Any id outside 0 to 8 force-releases the target wake lock.
                releaseOnTimeout();
                return;
        }
    }
}
