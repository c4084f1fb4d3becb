/*
 * Five shared instances, kinds 0 to 4, each implementing three callbacks that branch on kind.
 * Whatever the kind, i() accepts an event only if two of its text fields are non-empty. b() sends
 * kind 0 listeners an m0 call and all others a c0 call. d() toggles a flag for kind 2 and, for the
 * other kinds, starts a 500 ms repeating task on the first enable.
 */
package app.handlers;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.handlers.b1_2;
import app.handlers.l_2;

public final class TaskDispatcher implements n1.l_2.a_2, com.facebook.internal.e_2.a_2, mh.d_2 {
    public static final TaskDispatcher LOG_EVENTS;
    public static final TaskDispatcher TRACK_SCREEN;
    public static final TaskDispatcher SET_FLAG;
    public static final TaskDispatcher CHECK_UPDATE;
    public static final TaskDispatcher RELEASE;
    
    /**
     * Fixed by the static instances; i ignores it, b treats 0 specially and d treats 2 specially.
     */
    public final int kind;

    static {
        LOG_EVENTS = new TaskDispatcher(0);
        TRACK_SCREEN = new TaskDispatcher(1);
        SET_FLAG = new TaskDispatcher(2);
        CHECK_UPDATE = new TaskDispatcher(3);
        RELEASE = new TaskDispatcher(4);
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean i(Object event) {
        switch (this.kind) {
            default:
                we.o0_2 firstEvent = (we.o0_2) event;
                // Both a() and b().a() must be non-null and non-empty for true.
                return !TextUtils.isEmpty(firstEvent.a()) && !TextUtils.isEmpty(firstEvent.b().a());
        }
    }

    @Override
    public final void b(Object value) {
        switch (this.kind) {
            case 0:
                l1.q0_2.d_2 listener = (l1.q0_2.d_2) value;
                // Kind 0 only; every other kind, including RELEASE, calls c0 instead.
                listener.m0(l_2.c(new b1_2(1), 1003));
                break;
            default:
                ((l1.q0_2.d_2) value).c0();
                break;
        }
    }

    @Override
    public final void d(boolean z) {
        switch (this.kind) {
            default:
                if (z) {
                    // Locking the class serialises enables, so the b7.m_2.c() check, q7.c_2.a()
                    // and the scheduling run together for a single caller.
                    synchronized (q7.c_2.class) {
                        // Each guarded block runs only when s7.a_2.b reports false for its class,
                        // and any Throwable goes to s7.a_2.a with that class instead of
                        // propagating.
                        if (!s7.a_2.b(q7.c_2.class)) {
                            try {
                                // Only the first enable starts the periodic task.
                                if (!q7.c_2.b.getAndSet(true)) {
                                    if (b7.m_2.c()) {
                                        q7.c_2.a();
                                    }
                                    if (!s7.a_2.b(q7.a_2.class)) {
                                        try {
                                            // Zero initial delay, then q7.a_2.e repeats every 500
                                            // ms on q7.a_2.c.
                                            q7.a_2.c.scheduleAtFixedRate(q7.a_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable t) {
                                            s7.a_2.a(t, q7.a_2.class);
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                s7.a_2.a(t, q7.c_2.class);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (z) {
                    // Kind 2 mirrors z into e7.c_2.f; the break inside each try leaves the switch
                    // after a successful set, and a caught Throwable falls through to the outer
                    // break.
                    if (!s7.a_2.b(e7.c_2.class)) {
                        try {
                            e7.c_2.f.set(true);
                            break;
                        } catch (Throwable t) {
                            s7.a_2.a(t, e7.c_2.class);
                        }
                    }
                } else {
                    if (!s7.a_2.b(e7.c_2.class)) {
                        try {
                            e7.c_2.f.set(false);
                            break;
                        } catch (Throwable t) {
                            s7.a_2.a(t, e7.c_2.class);
                        }
                    }
                }
                break;
        }
    }
}
