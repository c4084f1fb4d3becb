/*
 * Plays three roles over the two untyped fields owner and delegate, which the role methods cast to
 * the types they need. As a future listener it passes failures to a delegate listener and, on
 * success, chains a batch of tasks to run one after another on the owner runner's executor. As an
 * event listener it hands measurement events to an interceptor and logs a RemoteException. As a
 * config target it stores recognised XML keys in an AnalyticsConfig owner and warns about the
 * rest. A caller must build the instance with field types that match the role it then uses.
 */
package app.handlers;

import ab.CallbackRunner;
import ab.CompletionCallback;
import ab.FailureHandler;
import ab.FutureBatch;
import ab.FutureListener;
import ab.ListenableTask;
import ab.NextStep;
import ab.TaskRunner;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.List;
import java.util.concurrent.Executor;

import app.core.AnalyticsConfig;
import app.core.Services;
import hb.RemoteEventInterceptor;
import app.measurement.EventListener;
import app.measurement.MeasurementRuntime;
import of.FutureUtils;

import ads.CallbackTask;

public final class AppConfigUpdater implements FutureListener, EventListener {
    /**
     * Holds a FutureListener, RemoteEventInterceptor or Services, depending on the role; a wrong
     * type shows up as a ClassCastException only when a method casts it.
     */
    public Object delegate;
    public Object owner;

    public AppConfigUpdater(Object owner, Object delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Throwable th) {
        ((FutureListener) this.delegate).onFailure(th);
        TaskRunner.finish((TaskRunner) this.owner);
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteEventInterceptor) this.delegate).interceptEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // A failing interceptor is only logged, and only when the service's runtime is set;
            // the exception never leaves onEvent.
            MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.owner).y;
            if (runtime != null) {
                runtime.getLog().warning.log("Event interceptor threw exception", e);
            }
        }
    }

    public void clear() {
        this.delegate = null;
        this.owner = null;
    }

    public void setBooleanConfig(String key, boolean value) {
        // ga_dryRun is the single boolean key; true is stored as 1 and false as 0.
        if ("ga_dryRun".equals(key)) {
            ((AnalyticsConfig) this.owner).dryRun = value ? 1 : 0;
        } else {
            ((Services) this.delegate).getMonitor().warn("Bool xml configuration name not recognized", key);
        }
    }

    public void setIntConfig(String key, int value) {
        if ("ga_dispatchPeriod".equals(key)) {
            ((AnalyticsConfig) this.owner).dispatchPeriod = value;
        } else {
            ((Services) this.delegate).getMonitor().warn("Int xml configuration name not recognized", key);
        }
    }

    public void setStringConfig(String key, String value) {
        if ("ga_appName".equals(key)) {
            ((AnalyticsConfig) this.owner).appName = value;
        } else {
            // ga_appName, ga_appVersion and ga_logLevel are stored as given, null included; any
            // other key only logs a warning.
            if ("ga_appVersion".equals(key)) {
                ((AnalyticsConfig) this.owner).appVersion = value;
                return;
            }
            if ("ga_logLevel".equals(key)) {
                ((AnalyticsConfig) this.owner).logLevel = value;
            } else {
                ((Services) this.delegate).getMonitor().warn("String xml configuration name not recognized", key);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FutureBatch batch = (FutureBatch) obj;
        TaskRunner runner = (TaskRunner) this.owner;
        List futures = batch.futures;
        FutureListener listener = (FutureListener) this.delegate;
        // A null or empty batch skips chaining and posts a CallbackTask built with the listener on
        // the runner's executor, so the listener still gets a task on that executor.
        if (futures != null && !futures.isEmpty()) {
            // Chain the futures so each one starts after the previous one, ignoring earlier failures.
            ListenableTask chain = FutureUtils.immediate(null);
            // Each link catches any Throwable from the chain so far with a FailureHandler, then
            // transforms into a NextStep holding the next task; for futures A, B, C this gives
            // immediate(null), catch, A, catch, B, catch, C, in list order.
            for (ListenableTask next : (List<ListenableTask>) futures) {
                chain = FutureUtils.transform(FutureUtils.catching(chain, Throwable.class, new FailureHandler(listener, 0), runner.executor), new NextStep(runner, listener, next), runner.executor);
            }
            CompletionCallback completion = new CompletionCallback(runner, listener);
            Executor executor = runner.executor;
            // The CompletionCallback is attached once, to the end of the chain, so it runs after
            // the last step.
            chain.addListener(new CallbackRunner(chain, completion, 1, null), executor);
        } else {
            runner.executor.execute(new CallbackTask(listener, 6));
        }
    }

    public AppConfigUpdater() {
    }

    public AppConfigUpdater(Services services) {
        this.delegate = services;
        this.owner = new AnalyticsConfig();
    }
}
