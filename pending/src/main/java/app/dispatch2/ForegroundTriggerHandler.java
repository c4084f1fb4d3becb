/*
 * apply returns the downloaded campaign unchanged when campaign.I() is true or the trigger is not
 * "ON_FOREGROUND". Otherwise it reads through the config's h and i objects with a fallback, maps
 * the result with we.l0_2.A, pairs it with a Boolean.FALSE default in vh.d_2, and finishes with
 * q1.z_2 holding the original campaign. b forwards the two fields to the argument's t0 method.
 */
package app.dispatch2;

import java.util.Objects;

public final class ForegroundTriggerHandler implements n1.l_2.a_2, mh.c_2 {

    public final Object config;
    public final Object triggerEvent;

    public ForegroundTriggerHandler(Object obj, Object obj2) {
        this.config = obj;
        this.triggerEvent = obj2;
    }

    @Override
    public Object apply(Object downloadResult) {
        we.m0_2 config = (we.m0_2) this.config;
        String triggerEvent = (String) this.triggerEvent;
        jg.c_2 campaign = (jg.c_2) downloadResult;
        Objects.requireNonNull(config);
        // When I() is true the equals test is skipped; otherwise a null trigger string throws
        // NullPointerException here.
        if (campaign.I() || !triggerEvent.equals("ON_FOREGROUND")) {
            return bi.a_2.b(new th.m_2<>(campaign));
        }

        final we.c1_2 client = config.h;
        final af.m_2 cache = config.i;
        hh.h_2 fetched = client.a().o(hh.h_2.k(we.a1_2.G())).l(new we.b1_2(client, cache)).g(new z1.k_2(client, cache));
        Objects.requireNonNull(fetched);
        th.l_2 source = new th.l_2<>(fetched);
        vh.b_2 mapped = new vh.b_2<>(source, we.l0_2.A);
        // Boolean.FALSE is wrapped in its own single and passed with the mapped source into
        // vh.d_2.
        Boolean fallback = Boolean.FALSE;
        Objects.requireNonNull(fallback, "value is null");
        vh.c_2 fallbackSingle = new vh.c_2<>(fallback);
        oh.a_2.g_2 fallbackSupplier = new oh.a_2.g_2<>(fallbackSingle);
        vh.d_2 combined = new vh.d_2<>(mapped, fallbackSupplier);
        return bi.a_2.b(new th.f_2<>(combined, l1.o0_2.D)).l(new q1.z_2(campaign, 3));
    }

    @Override
    public void b(Object obj) {
        r1.b_2.a_2 eventKey = (r1.b_2.a_2) this.config;
        l1.p0_2 payload = (l1.p0_2) this.triggerEvent;
        ((r1.b_2) obj).t0(eventKey, payload);
    }
}
