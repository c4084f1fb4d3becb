/*
 * Runs on a worker thread to query the install referrer service for one package. It reads the
 * owning checker and package name from the referrer connection, packs the name into a request
 * bundle under package_name, calls the service, and logs an error when the response is null or the
 * call throws.
 */
package app.measurement;

import android.content.ServiceConnection;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/*
 * Requests the install referrer for a package from the Install Referrer Service.
 */
public final class InstallReferrerTask implements Runnable {
    public final ReferrerConnection referrerRequest;
    public final IGetInstallReferrerService referrerService;

    public InstallReferrerTask(ReferrerConnection request, IGetInstallReferrerService service, ServiceConnection connection) {
        this.referrerRequest = request;
        this.referrerService = service;
    }

    @Override
    public final void run() {
        ReferrerConnection request = this.referrerRequest;
        PlayStoreVersionChecker checker = request.owner;
        String packageName = request.packageName;
        IGetInstallReferrerService service = this.referrerService;
        // The worker-thread assertion runs before the request is built and the service is called,
        // so this task must be posted to the worker executor.
        checker.app.getTaskExecutor().assertWorkerThread();
        Bundle params = new Bundle();
        params.putString("package_name", packageName);

        try {
            Bundle response = service.c(params);
            if (response == null) {
                checker.app.getLogger().error.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            checker.app.getLogger().error.logWithValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }

        checker.app.getTaskExecutor().assertWorkerThread();
        AnalyticsService.checkComponentCreated();
        throw null;
    }
}
