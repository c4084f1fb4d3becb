/*
 * A single class serves many unrelated interfaces: each instance wraps one object in target, and
 * each method casts target to the type it needs, so only the methods that match the wrapped type
 * work. The array-based loader methods treat target as an array of BufferedLoader or ChunkLoader
 * and combine their positions and progress. Other methods forward to a view overlay, an analytics
 * service or service container, a callback host, a remote client, a view-visiting tree walker or a
 * task factory. The no-argument form wraps an empty HashSet, and LibraryVersionRegistrar keeps
 * that form as the shared instance. Only release reads kind.
 */
package app.libversion;

import ads.AdComponent;
import ads.AdSession;
import ads.AdSessionRegistry;
import ads.AudioEventListener;
import ads.AudioRenderer;
import ads.Callback;
import ads.CallbackHost;
import ads.CallbackReceiver;
import ads.ChunkLoader;
import ads.CodecOptions;
import ads.CodecSelector;
import ads.ComponentSupplier;
import ads.EntryList;
import ads.EventSource;
import ads.EventTarget;
import ads.MetadataOutput;
import ads.NodeVisitor;
import ads.PlaybackDispatcher;
import ads.PlayerHost;
import ads.Renderer;
import ads.SessionConfig;
import ads.SessionConfigBuilder;
import ads.SessionEntry;
import ads.SessionMode;
import ads.TextOutput;
import ads.TreeWalker;
import ads.ValueConsumer;
import ads.VideoEventListener;
import ads.VideoRenderer;
import ads.ViewNodeHandler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewParent;

import client.BaseClient;

import completion.ResultSink;

import remote.ParcelHelper;
import remote.RemoteClient;
import remote.ResultCallbackBinder;
import remote.ServiceProxy;

import request.RemoteRequest;

import task.AdTaskFactory;

import core.Controller;

import events.EventHub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;

import lifecycle.Releasable;

import app.measurement.AnalyticsService;
import app.measurement.AppMeasurement;
import measurement.EventLogger;
import measurement.LogEventTask;
import app.measurement.Logger2;
import app.measurement.ServiceContainer;
import app.measurement.ServiceProvider;

import org.json.JSONObject;

import service.RemoteCall;

import media.BufferedLoader;

import time.Clock;

public class MultiDelegate implements BufferedLoader, ValueConsumer, ChunkLoader, Releasable, CallbackReceiver, ViewNodeHandler, ComponentSupplier, RemoteCall, ServiceProvider, EventLogger
{
    /**
     * Created lazily by LibraryVersionRegistrar; volatile so the unlocked read in its
     * double-checked creation sees a fully built object.
     */
    public static volatile MultiDelegate sharedInstance;
    /**
     * Role tag: release treats 8 as a CallbackHost target and any other value as a Controller.
     */
    public final int kind;
    /**
     * The wrapped object, cast per method; a mismatched call fails with ClassCastException.
     */
    public final Object target;
    
    /**
     * The caller must pair kind with a target of the type the intended methods cast to.
     */
    public MultiDelegate(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Kind 0 with an empty HashSet, the form that snapshot reads.
     */
    public MultiDelegate() {
        this.kind = 0;
        this.target = new HashSet();
    }
    
    /**
     * Kind 2 wraps the group's overlay, which removeView later uses.
     */
    public MultiDelegate(final ViewGroup viewGroup) {
        this.kind = 2;
        this.target = viewGroup.getOverlay();
    }
    
    /**
     * Kind 13 wraps the analytics service used by pause and resume; a null service is rejected
     * here rather than on first use.
     */
    public MultiDelegate(final AnalyticsService analyticsService) {
        this.kind = 13;
        Objects.requireNonNull(analyticsService, "null reference");
        this.target = analyticsService;
    }
    
    @Override
    public long nextLoadPosition() {
        // Long.MIN_VALUE from a loader means it has nothing left to load, so it is left out of the
        // minimum.
        long min = Long.MAX_VALUE;
        for (final BufferedLoader loader : (BufferedLoader[])this.target) {
            final long position = loader.nextLoadPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        // If every loader returned Long.MIN_VALUE, or the array is empty, the result is
        // Long.MIN_VALUE; for positions {500, MIN, 200} it is 200.
        return (min == Long.MAX_VALUE) ? Long.MIN_VALUE : min;
    }
    
    /**
     * Works in rounds: each round advances the loaders that are furthest behind or already at or
     * before n, and it repeats while any loader reports progress. It returns whether any round
     * made progress.
     */
    @Override
    public boolean continueLoading(final long n) {
        boolean madeProgress = false;
        boolean progressed;
        do {
            final long next = this.nextLoadPosition();
            if (next == Long.MIN_VALUE) {
                return madeProgress;
            }
            final BufferedLoader[] array = (BufferedLoader[])this.target;
            progressed = false;
            for (final BufferedLoader loader : array) {
                final long position = loader.nextLoadPosition();
                // With n = 300 and loaders at 200 and 400, only the loader at 200 advances, since
                // it is both the minimum and within n; the loader at 400 advances only once it
                // becomes the minimum.
                if (position == next || (position != Long.MIN_VALUE && position <= n)) {
                    progressed |= loader.continueLoading(n);
                }
            }
            madeProgress |= progressed;
        } while (progressed);
        return madeProgress;
    }
    
    /**
     * Passes the wrapped source's payload to the given event target.
     */
    @Override
    public void accept(final Object o) {
        final EventSource source = (EventSource)this.target;
        final EventTarget eventTarget = (EventTarget)o;
        final int mode = PlaybackDispatcher.dispatchMode;
        eventTarget.deliver(source.payload);
    }
    
    /**
     * Returns one audio renderer and one video renderer built on the host's context with the
     * default codec selector and options and the given handler. Only the audio renderer gets a
     * session config: standard mode with an empty entry list.
     */
    public Renderer[] createRenderers(final Handler handler, final VideoEventListener videoListener, final AudioEventListener audioListener, final TextOutput textOutput, final MetadataOutput metadataOutput) {
        final PlayerHost host = (PlayerHost)this.target;
        final Context context = host.context;
        final CodecOptions options = CodecOptions.DEFAULT;
        final SessionMode mode = SessionMode.STANDARD;
        final SessionEntry[] array = new SessionEntry[0];
        final SessionConfigBuilder configBuilder = new SessionConfigBuilder();
        if (mode == null) {
            Objects.requireNonNull(mode, "Both parameters are null");
        }
        configBuilder.mode = mode;
        configBuilder.entries = new EntryList(array);
        final SessionConfig sessionConfig = new SessionConfig(configBuilder);
        return new Renderer[] { new AudioRenderer(context, CodecSelector.DEFAULT, options, handler, audioListener, sessionConfig), new VideoRenderer(host.context, CodecSelector.DEFAULT, options, handler, videoListener) };
    }
    
    /**
     * Returns true as soon as one loader is loading; an empty array yields false.
     */
    @Override
    public boolean isLoading() {
        for (final BufferedLoader loader : (BufferedLoader[])this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void receive(final Object o) {
        // Setting the callback and calling onReady happen under the host's monitor, so release for
        // kind 8 cannot clear the callback between the two steps.
        synchronized ((CallbackHost)this.target) {
            ((CallbackHost)this.target).callback = (Callback)o;
            ((CallbackHost)this.target).callback.onReady();
        }
    }
    
    @Override
    public Context getContext() {
        throw null;
    }
    
    @Override
    public Logger2 getLogger() {
        throw null;
    }
    
    @Override
    public AppMeasurement getTaskExecutor() {
        throw null;
    }
    
    @Override
    public EventHub getEventBus() {
        throw null;
    }
    
    @Override
    public Clock getClock() {
        throw null;
    }
    
    public Set snapshot() {
        // Returns an unmodifiable view rather than a copy, so later changes to the set show
        // through; the lock covers only the wrapping.
        synchronized ((Set)this.target) {
            return Collections.unmodifiableSet((Set<?>)this.target);
        }
    }
    
    /**
     * Same minimum rule as nextLoadPosition, applied to buffered positions.
     */
    @Override
    public long bufferedPosition() {
        long min = Long.MAX_VALUE;
        for (final BufferedLoader loader : (BufferedLoader[])this.target) {
            final long position = loader.bufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return (min == Long.MAX_VALUE) ? Long.MIN_VALUE : min;
    }
    
    /**
     * Sends a binder transaction with code 1 to the client's service, carrying a request and a
     * callback binder that wraps the result sink. Any failure is rethrown unchanged, including
     * checked exceptions.
     */
    @Override
    public void invoke(final Object o, final Object o2) {
        try {
            final BaseClient client = (RemoteClient)o;
            final ResultSink sink = (ResultSink)o2;
            final ServiceProxy proxy = (ServiceProxy)client.getService();
            final RemoteRequest request = new RemoteRequest(null, null);
            final ResultCallbackBinder callback = new ResultCallbackBinder(sink);
            final Parcel data = Parcel.obtain();
            // The interface token must come first so the receiving side can check the parcel
            // against its descriptor.
            data.writeInterfaceToken(proxy.descriptor);
            final int tag = ParcelHelper.tag;
            // The 1 marks the request parcelable as present ahead of its fields, the usual layout
            // for a non-null parcelable argument.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            final Parcel reply = Parcel.obtain();
            try {
                // readException raises any exception the remote side wrote into the reply; the
                // finally block recycles both parcels on success or failure.
                proxy.binder.transact(1, data, reply, 0);
                reply.readException();
            }
            finally {
                data.recycle();
                reply.recycle();
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Passes n on to every loader in the array.
     */
    @Override
    public void reevaluate(final long n) {
        for (final BufferedLoader loader : (BufferedLoader[])this.target) {
            loader.reevaluate(n);
        }
    }
    
    /**
     * Like continueLoading, but each round advances only the loaders whose pending position equals
     * the current minimum.
     */
    @Override
    public boolean loadUntil(final long n) {
        boolean madeProgress = false;
        boolean progressed;
        do {
            final long next = this.pendingPosition();
            if (next == Long.MIN_VALUE) {
                return madeProgress;
            }
            final ChunkLoader[] array = (ChunkLoader[])this.target;
            progressed = false;
            for (final ChunkLoader loader : array) {
                if (loader.pendingPosition() == next) {
                    progressed |= loader.loadUntil(n);
                }
            }
            madeProgress |= progressed;
        } while (progressed);
        return madeProgress;
    }
    
    public void removeView(final View view) {
        ((ViewGroupOverlay)this.target).remove(view);
    }
    
    /**
     * Visits the distinct root views of ad sessions whose ad view is attached, shown and has no
     * fully transparent ancestor, in ascending z order, with the wrapped target as the node
     * handler. When no session registry exists, nothing is visited.
     */
    @Override
    public void visitChildren(final View view, final JSONObject jsonObject, final NodeVisitor visitor, final boolean b) {
        final ArrayList<View> list = new ArrayList<View>();
        final AdSessionRegistry instance = AdSessionRegistry.instance;
        if (instance != null) {
            final Collection sessions = instance.sessions();
            // The identity map serves as a set of root views already taken, sized from the session
            // count.
            final IdentityHashMap<View, View> internal = new IdentityHashMap<View, View>(sessions.size() + sessions.size() + 3);
            sessionLoop:
            for (final AdSession session : (Collection<AdSession>)sessions) {
                final View adView = session.getAdView();
                if (adView == null || !adView.isAttachedToWindow() || !adView.isShown()) {
                    continue;
                }
                // skip views that sit under a fully transparent ancestor
                View current = adView;
                // Walks up the parents until it reaches one that is not a View; one ancestor with
                // alpha 0 drops the whole session.
                while (current != null) {
                    if (current.getAlpha() == 0.0f) {
                        continue sessionLoop;
                    }
                    final ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View)parent;
                        continue;
                    }
                    current = null;
                }
                final View rootView = adView.getRootView();
                // Several ad views can share a root, and each root is visited only once.
                if (rootView == null || internal.containsKey(rootView)) {
                    continue;
                }
                internal.put(rootView, rootView);
                // keep the root views ordered by elevation
                final float z = rootView.getZ();
                int n;
                // Insertion scan from the end: with z values [0, 2] and a new z of 1, n stops at
                // 1, giving [0, 1, 2]; equal z values keep their arrival order.
                for (n = list.size(); n > 0 && list.get(n - 1).getZ() > z; --n) {}
                list.add(n, rootView);
            }
        }
        for (int size = list.size(), i = 0; i < size; ++i) {
            final View v = list.get(i);
            ((TreeWalker)visitor).visit(v, (ViewNodeHandler)this.target, jsonObject);
        }
    }
    
    /**
     * Requires the kind 13 analytics target and pauses its task executor.
     */
    public void pause() {
        ((AnalyticsService)this.target).getTaskExecutor().pause();
    }
    
    /**
     * Resumes that executor.
     */
    public void resume() {
        ((AnalyticsService)this.target).getTaskExecutor().resume();
    }
    
    @Override
    public JSONObject stateOf(final View view) {
        throw null;
    }
    
    @Override
    public void logEvent(final String s, final String s2, final Bundle bundle) {
        // A null or empty app id logs an error through the service logger, when a service is
        // present, and the event is dropped.
        if (TextUtils.isEmpty((CharSequence)s)) {
            final AnalyticsService analytics = ((ServiceContainer)this.target).service;
            if (analytics != null) {
                analytics.getLogger().errors.log("AppId not known when logging event", "_err");
            }
            return;
        }
        ((ServiceContainer)this.target).getTaskExecutor().post(new LogEventTask(this, s, bundle));
    }
    
    @Override
    public long pendingPosition() {
        long min = Long.MAX_VALUE;
        for (final ChunkLoader loader : (ChunkLoader[])this.target) {
            final long position = loader.pendingPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }
    
    @Override
    public AdComponent supplyComponent() {
        final AdTaskFactory factory = (AdTaskFactory)this.target;
        // Builds a banner task from the factory's own config and returns the built component.
        return factory.newTask(factory.config, null, "BANNER", null, null).build();
    }
    
    @Override
    public void release() {
        // Kind 8 clears the host's callback under the same lock that receive takes; every other
        // kind disposes the target as a Controller.
        switch (this.kind) {
            case 8: {
                synchronized ((CallbackHost)this.target) {
                    ((CallbackHost)this.target).callback = null;
                    return;
                }
            }
            default: {
                ((Controller)this.target).dispose();
            }
        }
    }
    
    // rethrows checked exceptions from the binder call without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through as it is; the declared return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
