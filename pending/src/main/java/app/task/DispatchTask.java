/*
 * Runs one of several unrelated jobs, picked by the integer kind given at construction. There are
 * nine explicit cases, 0 to 8, and any other value falls to the default branch, which reports the
 * current screen to a service client. owner and payload are cast inside run() to the types each
 * job expects, so a kind paired with the wrong arguments fails with a ClassCastException when it
 * runs. Some branches lock a shared object (a queue, a reporter's lock, an AtomicReference) so
 * they do not interleave with other code using the same state. Nothing is returned: results are
 * written into the owner or payload objects or handed to listeners.
 */
package app.task;

import ab.a00;
import ab.by0;
import ab.do1;
import ab.dq;
import ab.e80;
import ab.h90;
import ab.hd2;
import ab.lg0;
import ab.lg2;
import ab.lk_2;
import ab.m60;
import ab.m61;
import ab.mk_2;
import ab.nu0;
import ab.ol1;
import ab.qd2;
import ab.qe2;
import ab.r92;
import ab.s80;
import ab.s82;
import ab.sk_2;
import ab.t82;
import ab.tf2;
import ab.tk_2;
import ab.u71;
import ab.vz;
import ab.w30;
import ab.wy1;
import ab.wz;
import ab.xp;
import ab.yl1;
import ab.zl1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import app.task.i0_2;

import app.core.z0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.b5_2;
import app.measurement.f2_2;
import app.measurement.f3_2;
import app.measurement.j0_2;
import app.measurement.r4_2;
import app.measurement.w1_2;
import app.measurement.w3_2;
import app.measurement.z2_2;

import org.json.JSONObject;

import y9.g1_2;

/**
 * All fields are final, so running the same instance again repeats the same job with the same
 * arguments.
 */
public final class DispatchTask implements Runnable {
    // Selects which of the tasks run() performs.
    public final int kind;
    /**
     * The object a job acts on, for example the loader for kind 0 or the View for kind 1.
     */
    public final Object owner;
    /**
     * The job's argument, for example the one-element holder array for kind 0, the Bitmap for kind
     * 2 or the message for kind 5.
     */
    public final Object payload;

    public DispatchTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    
    /**
     * Takes payload first and owner second, the reverse of the constructor above, so callers must
     * match their argument order to the overload they call.
     */
    public DispatchTask(Object payload, Object owner, int kind, android.support.v4.media.a_2 a) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            // Pushes a pending entry built from holder[0] to the front of the loader's queue, so
            // it is taken before older entries. An empty slot does nothing. SignalTask kind 0
            // writes holder[0] in d(), so this job only has an effect after that has run on the
            // same array.
            case 0: {
                final i0_2 loader = (i0_2) this.owner;
                final by0[] holder = (by0[]) this.payload;
                Objects.requireNonNull(loader);
                by0 source = holder[0];
                if (source != null) {
                    zl1 queue = loader.C;
                    wy1 pending = of.b_2.i(source);
                    // The addFirst happens while holding the queue's own monitor, so it cannot
                    // interleave with other code that synchronizes on that queue.
                    synchronized (queue) {
                        queue.a.addFirst(pending);
                        return;
                    }
                }
                return;
            }
            case 1: {
                tk_2 fetchTask = (tk_2) this.payload;
                View view = (View) this.owner;
                Objects.requireNonNull(fetchTask);
                try {
                    // A fresh content object built from the task's settings; fetchTask.a fills it
                    // from the view below.
                    lk_2 content = new lk_2(fetchTask.D, fetchTask.E, fetchTask.F, fetchTask.G, fetchTask.H, fetchTask.I, fetchTask.J, fetchTask.M);
                    Context context = v9.r.B.f.b();
                    // The tag check needs both a Context, to resolve the resource id, and a
                    // non-empty task tag; if either is missing, the check is skipped and the view
                    // is fetched.
                    if (context != null && !TextUtils.isEmpty(fetchTask.K)) {
                        Resources resources = context.getResources();
                        xp tagKey = dq.Q;
                        // The id name is a configured value looked up under tagKey and resolved as
                        // an "id" resource in the app's own package.
                        String string = (String) view.getTag(resources.getIdentifier((String) w9.p.d.c.a(tagKey), "id", context.getPackageName()));
                        // Views tagged with this task's tag are skipped.
                        if (string != null && string.equals(fetchTask.K)) {
                            return;
                        }
                    }
                    sk_2 result = fetchTask.a(view, content);
                    content.b();
                    // Nothing is queued when result fields a and b are both zero. For example,
                    // a=3, b=0 still needs a nonzero content.k and content that is not already
                    // queued, while a=0, b=2 queues unconditionally.
                    if (result.a != 0 || result.b != 0) {
                        if (result.b == 0) {
                            if (content.k == 0) {
                                return;
                            }
                            mk_2 queue = fetchTask.B;
                            boolean queued;
                            // Reads queue.c while holding queue.a's monitor, the same lock used
                            // for the membership check.
                            synchronized (queue.a) {
                                queued = queue.c.contains(content);
                            }
                            if (queued) {
                                return;
                            }
                        }
                        // Reached when b is nonzero, or when b is zero and the content has a
                        // nonzero k and is not already queued.
                        fetchTask.B.a(content);
                    }
                    return;
                } catch (Exception exception) {
                    h90 logger = s80.a;
                    e80 settings = v9.r.B.g;
                    w30.d(settings.e, settings.f).c(exception, "ContentFetchTask.fetchContent");
                    return;
                }
            }
            // Compresses the bitmap to PNG and stores the bytes as an image on the reporter's
            // builder.
            case 2: {
                m60 reporter = (m60) this.owner;
                Bitmap bitmap = (Bitmap) this.payload;
                Objects.requireNonNull(reporter);
                t82 empty = t82.z;
                s82 output = new s82(128);
                // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // Everything below runs while holding reporter.h, so the changes to reporter.a are
                // not interleaved with other code that locks h.
                synchronized (reporter.h) {
                    r92 builder = reporter.a;
                    r92 imageBuilder = hd2.w();
                    t82 bytes = output.a();
                    // The same check comes before every write into a builder's z, both here and
                    // before the later writes. Keep it in front of any new write.
                    if (imageBuilder.A) {
                        imageBuilder.o();
                        imageBuilder.A = false;
                    }
                    hd2.z((hd2) imageBuilder.z, bytes);
                    if (imageBuilder.A) {
                        imageBuilder.o();
                        imageBuilder.A = false;
                    }
                    hd2.y((hd2) imageBuilder.z);
                    if (imageBuilder.A) {
                        imageBuilder.o();
                        imageBuilder.A = false;
                    }
                    hd2.A((hd2) imageBuilder.z);
                    hd2 image = (hd2) imageBuilder.g();
                    if (builder.A) {
                        builder.o();
                        builder.A = false;
                    }
                    qd2.H((qd2) builder.z, image);
                    return;
                }
            }
            // Runs the payload callback, then initializes each configured mediation adapter with
            // the values gathered for its name.
            case 3: {
                lg0 initializer = (lg0) this.owner;
                Runnable runnable = (Runnable) this.payload;
                Objects.requireNonNull(initializer);
                ra.m_2.d("Adapters must be initialized on the main thread.");
                Map map = ((g1_2) v9.r.B.g.c()).e().c;
                // With an empty configuration map, the payload callback is not run either.
                if (map.isEmpty()) {
                    return;
                }
                // The callback runs before any adapter is set up. If it throws, the whole job
                // stops and no adapter is initialized.
                if (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable throwable) {
                        h90 logger = s80.a;
                        return;
                    }
                }
                // Stops when the AtomicReference reached through initializer.A.a.A holds null.
                if (((a00) ((AtomicReference) initializer.A.a.A).get()) == null) {
                    return;
                }
                // Groups values by adapter name. Every name in a config's list a gets an entry,
                // and the config's g is appended when it is not null. For example, configs
                // {a=[X,Y], g="p"} and {a=[X], g=null} give X→[p] and Y→[p].
                HashMap adapterMap = new HashMap();
                for (Object config : map.values()) {
                    for (vz adapterConfig : (List<vz>) ((wz) config).a) {
                        String value = adapterConfig.g;
                        for (String adapterName : (List<String>) adapterConfig.a) {
                            if (!adapterMap.containsKey(adapterName)) {
                                adapterMap.put(adapterName, new ArrayList());
                            }
                            if (value != null) {
                                ((Collection) adapterMap.get(adapterName)).add(value);
                            }
                        }
                    }
                }
                // One empty options object is shared by every lookup.
                JSONObject options = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) adapterMap.entrySet()) {
                    String key = (String) entry.getKey();
                    try {
                        // Each adapter is handled on its own. An ol1 from any step skips only that
                        // adapter, and the loop goes on to the next name.
                        m61 mediation = initializer.B.a(key, options);
                        if (mediation == null) continue;
                        yl1 adapter = (yl1) mediation.b;
                        // Adapters for which a() returns true are skipped before the readiness
                        // check.
                        if (adapter.a()) continue;
                        boolean ready;
                        try {
                            // Throwables from the adapter calls are wrapped in ol1 so the outer
                            // catch handles them.
                            ready = adapter.a.O();
                        } catch (Throwable throwable) {
                            throw new ol1(throwable);
                        }
                        if (ready) {
                            u71 listener = (u71) mediation.c;
                            List list = (List) entry.getValue();
                            Context context = initializer.y;
                            try {
                                // Initialization receives the wrapped context, the listener and
                                // the list of values gathered for this name.
                                adapter.a.A0(new ya.b_2<>(context), listener, list);
                            } catch (Throwable throwable) {
                                throw new ol1(throwable);
                            }
                            s80.b("Initialized rewarded video mediation adapter " + key);
                        }
                    } catch (ol1 e) {
                        h90 logger = s80.a;
                    }
                }
                return;
            }
            // Forwards the string payload to dispatcher.b.q.
            case 4: {
                do1 dispatcher = (do1) this.owner;
                String message = (String) this.payload;
                dispatcher.b.q(message);
                return;
            }
            // Delivers the message. A qe2 failure is logged and rethrown as an unchecked
            // exception, so it propagates out of run() to the executing thread.
            case 5: {
                lg2 message = (lg2) this.payload;
                try {
                    tf2.J(message);
                    return;
                }
                catch (qe2 e) {
                    nu0.c("Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            // Finishes a connection that arrived after a timeout. It does nothing when c2()
            // returns true.
            case 6: {
                if (((gb.a0_2) this.owner).b.c2()) return;
                ((gb.a0_2) this.owner).b.F1("Connected to service after a timeout");
                gb.b0_2 client = ((gb.a0_2) this.owner).b;
                z0_2 service = (z0_2) this.payload;
                ia.t_2.b();
                // The service is stored before e2() is called and before the backend is fetched.
                client.E = service;
                client.e2();
                gb.s_2 backend = client.V1();
                Objects.requireNonNull(backend);
                ia.t_2.b();
                backend.B.j2();
                return;
            }
            // Applies the consent parsed from app.T to package app.y. When h() of the new consent
            // against the previous one returns true, it also calls container.n(app).
            case 7: {
                ((f2_2) this.payload).y.a();
                r4_2 container = ((f2_2) this.payload).y;
                b5_2 app = (b5_2) this.owner;
                container.x().L();
                container.c();
                ra.m_2.e(app.y);
                nb.g_2 consent = nb.g_2.b(app.T);
                // The previous consent is read before q() stores the new one, so the comparison
                // below uses the old value.
                nb.g_2 previous = container.L(app.y);
                container.T().N.c("Setting consent, package, consent", app.y, consent);
                container.q(app.y, consent);
                if (consent.h(previous)) {
                    container.n(app);
                    return;
                }
                return;
            }
            case 8: {
                // notify() requires holding the reference's monitor, hence the synchronized block.
                // The finally wakes the waiter even when computing the value throws, in which case
                // the reference keeps its previous value.
                synchronized ((AtomicReference) this.owner) {
                    try {
                        AtomicReference reference = (AtomicReference) this.owner;
                        z2_2 source = (z2_2) this.payload;
                        reference.set(((w1_2) source.z_3).E.V(((w1_2) source.z_3).n().P(), nb.g0_2.L));
                    } finally {
                        // Wakes the thread waiting for the result.
                        ((AtomicReference) this.owner).notify();
                    }
                }
                return;
            }
            // Sends the current screen to the service and then calls W(). With no service, or on a
            // RemoteException, it only logs.
            default: {
                w3_2 serviceClient = (w3_2) this.payload;
                j0_2 service = serviceClient.D;
                if (service == null) {
                    ((w1_2) serviceClient.z_3).T().F.a("Failed to send current screen to service");
                } else {
                    try {
                        final f3_2 screen = (f3_2) this.owner;
                        // A null screen is sent as 0 with two null fields.
                        if (screen == null) {
                            service.z2(0L, null, null, ((w1_2) serviceClient.z_3).y.getPackageName());
                        } else {
                            service.z2(screen.c, screen.a, screen.b, ((w1_2) serviceClient.z_3).y.getPackageName());
                        }
                        ((w3_2) this.payload).W();
                    } catch (final RemoteException ex) {
                        ((w1_2) ((w3_2) this.payload).z_3).T().F.b("Failed to send current screen to the service", ex);
                    }
                }
            }
        }
    }
}
