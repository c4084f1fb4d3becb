/*
 * Packs a small job into a Runnable. The constructor stores a kind code and two untyped objects,
 * and run casts them to the types that kind expects, then performs the job. Kind 0 reports
 * initialization status to a listener, 1 hands work to the background executor, 2 forwards an
 * inspector-closed error, 3 records an app launch on the measurement engine, and 4 resolves an
 * app-instance setting into an AtomicReference and wakes its waiter. Any other kind sends the app
 * launch to a measurement service. A kind paired with the wrong objects fails with
 * ClassCastException inside run.
 */
package ads;

import ab.AdExecutors;
import ab.BackgroundWork;
import ab.InspectorSession;
import ab.WrappedExecutor;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.task.TaskRunnable;

import app.measurement.AnalyticsService;
import app.measurement.AppInfo;
import app.measurement.Config;
import app.measurement.Dispatcher;
import app.measurement.Dispatchers;
import app.measurement.IMeasurementService;
import app.measurement.MeasurementBinder;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementEngine;
import app.measurement.ServiceClient;

import u9.InitializationListener;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 4 each have their own case, and every other value
     * falls to the default service-send path.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come in the order payload, target, kind. The four-argument overload below takes
     * target first.
     */
    public DispatchTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Runs one of several small jobs, chosen by kind.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Here payload supplies the initialization status and target is the listener that
                // receives it.
                AdsSettingsManager manager = (AdsSettingsManager) payload;

                ((InitializationListener) target).onComplete(manager.initializationStatus);
                return;
            }
            case 1: {
                BackgroundWork task = (BackgroundWork) payload;
                // Code 3 is passed to TaskRunnable along with the task and the follow-up runnable.
                // The job goes to the executor held inside the background executor wrapper, not to
                // the wrapper itself.
                Runnable runnable = (Runnable) target;
                ((WrappedExecutor) AdExecutors.backgroundExecutor).executor.execute(new TaskRunnable(task, runnable, 3));
                return;
            }
            case 2:
                InspectorSession listener = (InspectorSession) payload;
                AdErrorParcel callback = (AdErrorParcel) target;
                listener.host.closedListener.onClosed(callback);
                return;
            case 3:
                MeasurementBinder binder = (MeasurementBinder) target;
                // The engine is started before the thread and readiness checks below run.
                binder.engine.start();
                MeasurementEngine engine = ((MeasurementBinder) target).engine;

                AppInfo info = (AppInfo) payload;

                engine.getScheduler().checkThread();

                engine.checkReady();
                ra.Checks.requireValue(info.appId);
                engine.onAppLaunch(info);
                return;
            case 4:
                // Holding the lock on payload is required for the notify in the finally block. The
                // thread waiting on this AtomicReference is woken even when the lookup throws, and
                // in that case the reference keeps its old value.
                synchronized (payload) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) payload;

                        MeasurementComponent component = (MeasurementComponent) target;

                        Config config = ((AnalyticsService) component.owner).config;
                        String appInstanceId = ((AnalyticsService) ((MeasurementComponent) target).owner).getIdentity().getAppInstanceId();

                        Dispatcher flag = Dispatchers.APP_INSTANCE_FLAG;

                        Objects.requireNonNull(config);

                        String value;
                        // Without an app instance id, the flag resolves from null instead of from
                        // a per-instance override in config.
                        if (appInstanceId == null) {
                            value = (String) flag.resolve(null);
                        } else {
                            value = (String) flag.resolve(config.overrides.get(appInstanceId, flag.key));
                        }

                        atomicReference
                                .set(value);
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                return;
            default:
                ServiceClient client = (ServiceClient) target;
                IMeasurementService service = client.service;
                // With no bound service, the launch is logged as discarded and nothing is sent.
                if (service == null) {
                    ((AnalyticsService) client.owner).getLogger().errors.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Objects.requireNonNull((AppInfo) payload, "null reference");
                    // After the service accepts the launch, the local store is reset, the payload
                    // is delivered and the client is touched, in that order. A RemoteException
                    // skips the remaining steps and is only logged.
                    service.sendAppInitialize((AppInfo) payload);
                    ((AnalyticsService) ((ServiceClient) target).owner).getLocalStore().reset();
                    ((ServiceClient) target).deliver(service, null, (AppInfo) payload);
                    ((ServiceClient) target).touch();
                } catch (RemoteException remoteException) {
                    ((AnalyticsService) ((ServiceClient) target).owner).getLogger().errors.logWithValue("Failed to send app launch to the service", remoteException);
                }
        }
    }

    /**
     * Sets the same fields as the first constructor but takes target before payload. The last
     * argument only selects this overload and is not stored.
     */
    public DispatchTask(Object target, Object payload, int kind, android.support.v4.media.a_2 unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
