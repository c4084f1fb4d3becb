/*
 * Packs an opcode, a target and an argument so that unrelated actions can be posted as one
 * Runnable type. run() casts the target and argument to the types its branch expects, so a
 * mismatched pair fails with ClassCastException. The branches cover loading an ad request, a
 * blocking put, writing a length-prefixed byte array, applying a counted update to a controller,
 * firing event 1012, filtering and storing default event parameters, and installing a connected
 * service. Opcode 2 does nothing.
 */
package app.dispatch;

import ab.ci2;
import ab.di2;
import ab.dl0;
import ab.e80;
import ab.f71;
import ab.h90;
import ab.ig2;
import ab.jf2;
import ab.jh2;
import ab.lf2;
import ab.m6_2;
import ab.ma0;
import ab.mf2;
import ab.mg2;
import ab.p22;
import ab.rf2;
import ab.s80;
import ab.w30;
import ab.yg2;
import ab.z5_2;
import ab.zt0;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import hb.w0_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import app.measurement.b5_2;
import app.measurement.j0_2;
import app.measurement.v3_2;
import app.measurement.w1_2;
import app.measurement.w3_2;
import app.measurement.y4_2;
import app.measurement.z2_2;

import app.dispatch.e_2;
import app.dispatch.i;

import ads.k2_2;

// Runs one of several tasks on a target and an argument, selected by opcode
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run(). Any value outside 0 to 7, including a negative one, takes the
     * default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(final Object target, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    // Variant that takes the argument before the target
    public DispatchRunnable(final Object argument, final Object target, final int opcode, android.support.v4.media.a_2 ignored) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }

    // Execute opcode
    @Override
    public final void run() {
        switch(opcode) {
            case 0:
            {
                i adController= (i) this.target;
                e_2 adRequest= (e_2) this.argument;
                // An IllegalStateException from the load is reported with a tag instead of
                // escaping the executing thread.
                try {
                    adController.y.d(adRequest.a);
                } catch (IllegalStateException e) {
                    w30.b(adController.getContext()).c(e, "BaseAdView.loadAd");
                }
                return;
            }
            case 1:
            {
                // put may block. If the thread is interrupted, the item is not added and the
                // interrupt flag is set again so the caller can still see it.
                try {
                    ((z5_2) argument).z.put((m6_2) target);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 2:
            {
                return;
            }
            case 3:
            {
                OutputStream outputStream = (OutputStream) target;
                byte[] bytes = (byte[]) argument;
                // Writes a four-byte big-endian length and then the bytes, so 5 bytes put 9 bytes
                // on the stream.
                java.io.DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new java.io.DataOutputStream(outputStream);
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);
                } catch (IOException e) {
                    h90 sharedHandle = s80.a;
                    e80 logContext = v9.r.B.g;
                    w30.d(logContext.e, logContext.f).c(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the wrapper also closes the stream beneath it. If the wrapper was
                    // never made, the raw stream is closed directly. Errors from close are
                    // ignored.
                    if (dataOutputStream == null) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {}
                        }
                    } else {
                        try {
                            dataOutputStream.close();
                        } catch (IOException ignored) {}
                    }
                }
                return;
            }
            case 4:
            {
                mf2 controller= (mf2) this.target;
                rf2 update= (rf2) this.argument;
                boolean changed = false;
                // -9223372036854775807 (Long.MIN_VALUE + 1) is what gets passed on whenever no
                // change is found.
                long timestamp = -9223372036854775807L;
                // y drops by update.c, and the block below runs only when y reaches exactly zero.
                // For example, y 3 with c 2 leaves 1 and returns, but z, A and B set just below
                // still keep their new values.
                controller.y -= update.c;
                if (update.d) {
                    controller.z = update.e;
                    controller.A = true;
                }
                if (update.f) {
                    controller.B = update.g;
                }
                if (controller.y == 0) {
                    ma0 snapshot = update.b.a;
                    if (!controller.T.a.o() && snapshot.o()) {
                        controller.U = -1;
                        controller.V = 0L;
                    }
                    if (!snapshot.o()) {
                        List asList = Arrays.asList(((mg2) snapshot).h);
                        // h must have exactly one entry for each element of n, because entries are
                        // copied across by index.
                        p22.i(asList.size() == controller.n.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((lf2) controller.n.get(i)).b = (ma0) asList.get(i);
                        }
                    }
                    if (controller.A) {
                        // changed is true when update.b.b differs from T.b or update.b.d differs
                        // from T.s. Only then is update.b.d passed as the timestamp. u runs only
                        // when neither snapshot.o() nor b.a() holds.
                        if (update.b.b.equals(controller.T.b) && update.b.d == controller.T.s) {
                            changed = false;
                        } else {
                            changed = true;
                        }
                        if (changed) {
                            if (snapshot.o() || update.b.b.a()) {
                                timestamp = update.b.d;
                            } else {
                                ig2 info = update.b;
                                timestamp = info.d;
                                controller.u(snapshot, info.b, timestamp);
                            }
                        } else {
                            timestamp = -9223372036854775807L;
                        }
                    } else {
                        timestamp = -9223372036854775807L;
                    }
                    // A is cleared before E runs, so the next zero-count pass starts without a
                    // leftover flag.
                    controller.A = false;
                    controller.E(update.b, 1, controller.B, false, changed, controller.z, timestamp, -1);
                    return;
                }
                return;
            }
            case 5:
            {
                final ci2 source = (ci2) target;
                final String value= (String) argument;
                final di2 delegate = source.b;
                int level = f71.a;
                final jh2 collector = (jh2) ((jf2) delegate).y.p;
                final yg2 eventInfo = collector.l();
                final dl0 event = new dl0(eventInfo, value, 4);
                // The info is stored under 1012 before the event for 1012 is handed to the
                // dispatcher and a() is called.
                collector.C.put(1012, eventInfo);
                final zt0 dispatcher = collector.D;
                dispatcher.b(1012, event);
                dispatcher.a();
                return;
            }
            case 6:
            {
                z2_2 owner= (z2_2) this.target;
                Bundle bundle= (Bundle) this.argument;
                // With a null bundle, an empty Bundle is written through V.b and the method ends
                // before anything reaches the client.
                if (bundle == null) {
                    ((w1_2) owner.z_3).q().V.b(new Bundle());
                    return;
                } else {
                    Bundle defaults= ((w1_2) owner.z_3).q().V.a();
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        // Each key is handled in order. Any value other than String, Long or
                        // Double is logged as invalid, and error 27 is also raised when y0 accepts
                        // the value. A name that A0 flags is logged. A null value removes the key.
                        // Any other value is added only when t0 accepts it with 100.
                        if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            if (((w1_2) owner.z_3).z().y0(value)) {
                                ((w1_2) owner.z_3).z().f0(owner.P, null, 27, null, null, 0);
                            }
                            ((w1_2) owner.z_3).T().K.c("Invalid default event parameter type. Name, value", key, value);
                        } else if (y4_2.A0(key)) {
                            ((w1_2) owner.z_3).T().K.b("Invalid default event parameter name. Name", key);
                        } else if (value == null) {
                            defaults.remove(key);
                        } else if (((w1_2) owner.z_3).z().t0("param", key, 100, value)) {
                            ((w1_2) owner.z_3).z().g0(defaults, key, value);
                        }
                    }
                    ((w1_2) owner.z_3).z();
                    int limit = ((w1_2) owner.z_3).E.Q();
                    if (defaults.size() > limit) {
                        int count = 0;
                        // Sorting the keys into a TreeSet copy allows removal while iterating and
                        // keeps the first limit keys in string order. For example, limit 2 with
                        // keys c, a and b keeps a and b and drops c.
                        Iterator<String> it = new TreeSet(defaults.keySet()).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String next = it.next();
                            count++;
                            if (count > limit) {
                                defaults.remove(next);
                            }
                        }
                        ((w1_2) owner.z_3).z().f0(owner.P, null, 26, null, null, 0);
                        ((w1_2) owner.z_3).T().K.a("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    ((w1_2) owner.z_3).q().V.b(defaults);
                    w3_2 client = ((w1_2) owner.z_3).v();
                    client.L();
                    client.zza_3();
                    b5_2 appInfo = client.U(false);
                    client.X(new k2_2(client, appInfo, defaults, 3));
                    return;
                }
            }
            case 7:
            {
                final v3_2 connection = (v3_2) this.argument;
                // Under the connection's lock, a is cleared first. The service is installed only
                // when c.Q() is false, and requireNonNull throws before D is set if the target is
                // null.
                synchronized (connection) {
                    connection.a = false;
                    if (!connection.c.Q()) {
                        ((w1_2) connection.c.z_3).T().M.a("Connected to remote service");
                        final w3_2 client = connection.c;
                        j0_2 service = (j0_2) this.target;
                        client.L();
                        Objects.requireNonNull(service, "null reference");
                        client.D = service;
                        client.W();
                        client.V();
                    }
                }
                return;
            }default:
            {
                ((AppMeasurementDynamiteService) this.argument).y.z().h0((w0_2) this.target, ((AppMeasurementDynamiteService) this.argument).y.a());
                // Reached by any opcode outside 0 to 7. The call above passes the target and y.a()
                // to h0.
                return;
            }
        }
    }
}
