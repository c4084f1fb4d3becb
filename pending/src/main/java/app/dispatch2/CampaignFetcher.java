/*
 * Builds a campaign-fetch request, sends it as a unary "FetchEligibleCampaigns" call with a
 * 30-second deadline, blocks until the reply arrives and adjusts the reply's expiry. The request
 * carries the app's package name, the entries of the second constructor argument, device fields
 * (SDK level, default locale, time zone, app version name) and app identity fields read from
 * apply's argument. b reuses the same two fields as different types and forwards them to its
 * argument's n method, so whichever interface method is called decides what the fields must hold.
 * The only static state used is the lazily built call descriptor in kg.f_2.a.
 */
package app.dispatch2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class CampaignFetcher implements n1.l_2.a_2, mh.c_2 {

    /**
     * Cast to we.m0_2 in apply and to r1.b_2.a_2 in b; an object of the other kind fails with
     * ClassCastException at that cast.
     */
    public final Object clientHolder;
    /**
     * Cast to kg.b_2 in apply, whose G() list is copied into the request, and to w1.r in b.
     */
    public final Object cacheHolder;

    public CampaignFetcher(Object obj, Object obj2) {
        this.clientHolder = obj;
        this.cacheHolder = obj2;
    }

    /**
     * Runs on the calling thread and returns only after the remote call finishes; the argument
     * supplies the app instance id through a() and a second id through b().a().
     */
    @Override
    public final Object apply(Object obj) {
        we.m0_2 client = (we.m0_2) this.clientHolder;
        kg.b_2 gateDecision = (kg.b_2) this.cacheHolder;
        we.o0_2 evaluation = (we.o0_2) obj;
        we.c_2 settings = client.e;
        we.v0_2 recentImpressionsWriter = settings.e;
        Objects.requireNonNull(recentImpressionsWriter);
        try {
            // Both checked failures of ob.a_2.a are printed and swallowed, so building the request
            // goes on either way.
            ob.a_2.a(recentImpressionsWriter.a);
        } catch (oa.g_2 e) {
            e.printStackTrace();
        } catch (oa.h_2 e) {
            e.printStackTrace();
        }

        we.y_2 apiClient = client.e.a.get();
        lg.v_2.a_2 requestBuilder = kg.d_2.K();
        hd.d_2 app = client.e.b;
        app.a();
        String packageName = app.c.e;
        // Builder pattern used throughout: u() is called on the builder before each static setter
        // writes into its z object, and s() yields the finished message that is then set on the
        // outer builder.
        requestBuilder.u();
        kg.d_2.F((kg.d_2) requestBuilder.z, packageName);

        // Every entry of the list goes into the request as is; nothing is filtered here.
        List<kg.a_2> recentImpressionIds = gateDecision.G();
        requestBuilder.u();
        kg.d_2.G((kg.d_2) requestBuilder.z, recentImpressionIds);

        lg.v_2.a_2 deviceInfoBuilder = gd.b_2.J();
        // SDK_INT is sent as a decimal string, so level 33 becomes "33"; the locale is sent in the
        // Locale.toString form such as "en_US".
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfoBuilder.u();
        gd.b_2.H((gd.b_2) deviceInfoBuilder.z, osVersion);
        String locale = Locale.getDefault().toString();
        deviceInfoBuilder.u();
        gd.b_2.I((gd.b_2) deviceInfoBuilder.z, locale);
        String timezone = TimeZone.getDefault().getID();
        deviceInfoBuilder.u();
        gd.b_2.G((gd.b_2) deviceInfoBuilder.z, timezone);
        String appVersion = null;
        try {
            appVersion = client.e.c.getPackageManager().getPackageInfo(client.e.c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.getMessage();
        }
        // If the package lookup throws, appVersion stays null; TextUtils.isEmpty treats null and
        // "" alike, so the version field is then simply left unset.
        if (!TextUtils.isEmpty(appVersion)) {
            deviceInfoBuilder.u();
            gd.b_2.F((gd.b_2) deviceInfoBuilder.z, appVersion);
        }
        gd.b_2 device = (gd.b_2) deviceInfoBuilder.s();
        requestBuilder.u();
        kg.d_2.H((kg.d_2) requestBuilder.z, device);

        lg.v_2.a_2 appInstanceBuilder = kg.c_2.I();
        hd.d_2 instanceApp = client.e.b;
        instanceApp.a();
        String appId = instanceApp.c.b;
        appInstanceBuilder.u();
        kg.c_2.F((kg.c_2) appInstanceBuilder.z, appId);
        String appInstanceId = evaluation.a();
        appInstanceBuilder.u();
        kg.c_2.G((kg.c_2) appInstanceBuilder.z, appInstanceId);
        String installFbid = evaluation.b().a();
        appInstanceBuilder.u();
        kg.c_2.H((kg.c_2) appInstanceBuilder.z, installFbid);
        kg.c_2 appInstance = (kg.c_2) appInstanceBuilder.s();
        requestBuilder.u();
        kg.d_2.I((kg.d_2) requestBuilder.z, appInstance);

        kg.d_2 fetchRequest = (kg.d_2) requestBuilder.s();

        // Stub with a 30 second deadline
        kg.f_2.a_2 stub = apiClient.a;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        yg.d_2 channel = stub.a;
        yg.c_2 callOptions = stub.b;
        Objects.requireNonNull(callOptions);
        yg.r.b_2 ticker = yg.r.B;
        Objects.requireNonNull(unit, "units");
        // 30000 ms converts to 30,000,000,000 ns; the deadline goes on a new options object built
        // from the stub's options, and stub.a returns the stub whose channel and options are used
        // below.
        yg.r deadline = new yg.r(ticker, unit.toNanos(30000L), true);
        yg.c_2 deadlineOptions = new yg.c_2(callOptions);
        deadlineOptions.a = deadline;
        eh.b_2 deadlineStub = (kg.f_2.a_2) stub.a(channel, deadlineOptions);
        yg.d_2 stubChannel = deadlineStub.a;

        // Lazily created, shared call descriptor
        yg.q0_2<kg.d_2, kg.e_2> method = kg.f_2.a;
        // Double-checked creation: the first null test skips the lock once the descriptor exists,
        // and the re-read inside the lock stops two threads from each building and storing one.
        if (method == null) {
            synchronized (kg.f_2.class) {
                method = kg.f_2.a;
                if (method == null) {
                    yg.q0_2.c_2 callType = yg.q0_2.c_2.UNARY;
                    String fullName = yg.q0_2.a("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    kg.d_2 defaultRequest = kg.d_2.J();
                    lg.n_2 registry = dh.b_2.a;
                    dh.b_2.a_2 requestMarshaller = new dh.b_2.a_2<>(defaultRequest);
                    kg.e_2 defaultResponse = kg.e_2.G();
                    dh.b_2.a_2 responseMarshaller = new dh.b_2.a_2<>(defaultResponse);
                    method = new yg.q0_2<>(callType, fullName, requestMarshaller, responseMarshaller, null, false, false, true, null);
                    kg.f_2.a = method;
                }
            }
        }

        yg.c_2 stubOptions = deadlineStub.b;
        Logger logger = eh.c_2.a;
        // The call is given this executor, and the loop below runs its queued callbacks on this
        // thread until the future is done.
        eh.c_2.e_2 executor = new eh.c_2.e_2();
        yg.c_2 blockingOptions = stubOptions.e(eh.c_2.b, eh.c_2.d_2.BLOCKING);
        yg.c_2 executorOptions = new yg.c_2(blockingOptions);
        executorOptions.b = executor;
        yg.f_2 grpcCall = stubChannel.h(method, executorOptions);
        // Catching InterruptedException clears the thread's interrupt flag, so this records it and
        // the finally block sets it again.
        boolean interrupted = false;
        Object result;
        try {
            ed.c_2 future = eh.c_2.b(grpcCall, fetchRequest);
            // Run the call's callbacks on this thread until it has finished
            while (!((ed.a_2) future).isDone()) {
                try {
                    // After an interrupt the loop keeps going until the future completes; the
                    // call's a method receives the message and the exception.
                    executor.f();
                } catch (InterruptedException e2) {
                    grpcCall.a("Thread interrupted", e2);
                    interrupted = true;
                }
            }
            result = eh.c_2.c(future);
        } catch (RuntimeException e4) {
            // cancels the call and throws
            eh.c_2.a(grpcCall, e4);
            throw null;
        } catch (Error e5) {
            // cancels the call and throws
            eh.c_2.a(grpcCall, e5);
            throw null;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        kg.e_2 response = (kg.e_2) result;
        // H() is used as an absolute time in ms: it is replaced with now plus one day when it lies
        // less than one minute ahead or more than three days ahead. Example: now 1,000,000 and H()
        // 1,030,000 is only 30 s ahead, so the expiry becomes 1,000,000 + 86,400,000 = 87,400,000.
        // The clock is read separately for each bound and for the new value.
        long expiresIn = response.H();
        long nowMs = client.e.d.now();
        if (expiresIn < nowMs + TimeUnit.MINUTES.toMillis(1) || response.H() > client.e.d.now() + TimeUnit.DAYS.toMillis(3)) {
            kg.e_2.b_2 builder = (kg.e_2.b_2) response.b();
            long nowMs2 = client.e.d.now();
            long newExpiry = nowMs2 + TimeUnit.DAYS.toMillis(1);
            builder.u();
            kg.e_2.F((kg.e_2) builder.z, newExpiry);
            response = (kg.e_2) builder.s();
        }
        return response;
    }

    /**
     * Ignores apply's types: the fields must here be an r1.b_2.a_2 and a w1.r, and both go with
     * the argument to its n method.
     */
    @Override
    public final void b(Object obj) {
        r1.b_2.a_2 campaignId = (r1.b_2.a_2) this.clientHolder;
        w1.r response = (w1.r) this.cacheHolder;
        r1.b_2 eventWriter = (r1.b_2) obj;
        eventWriter.n(campaignId, response);
    }
}
