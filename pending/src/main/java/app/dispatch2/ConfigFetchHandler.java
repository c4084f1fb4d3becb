/*
 * Three callbacks share two fields whose types depend on which one runs. apply skips fetching and
 * returns a default reply when client.n.a() is false; otherwise it runs the stored flow through
 * CampaignFetcher with the incoming campaigns, attaches the same default value through o, and then
 * chains further steps including the client's j and k checks. e records a Remote Config fetch
 * outcome in persisted settings under "last_fetch_status" and "last_fetch_time_in_millis". b
 * forwards both fields to the argument's c method.
 */
package app.dispatch2;

import java.util.Date;
import java.util.Objects;

public final class ConfigFetchHandler implements n1.l_2.a_2, mh.c_2, tb.a_2 {

    public final Object clientHolder;
    public final Object cacheRecord;

    public ConfigFetchHandler(Object obj, Object obj2) {
        this.clientHolder = obj;
        this.cacheRecord = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        we.m0_2 client = (we.m0_2) this.clientHolder;
        hh.h_2 rawConfigFlow = (hh.h_2) this.cacheRecord;
        kg.b_2 campaigns = (kg.b_2) obj;

        // When n.a() is false nothing is fetched and the result is a single wrapping the default
        // from we.m0_2.a().
        if (!client.n.a()) {
            kg.e_2 config = we.m0_2.a();
            return bi.a_2.b(new th.m_2<>(config));
        }

        // CampaignFetcher is built with this client and the incoming campaigns, so its apply sends
        // a request listing exactly these entries.
        hh.h_2 fetchedConfig = rawConfigFlow
            .g(q1.v_2.D)
            .l(new CampaignFetcher(client, campaigns))
            .o(bi.a_2.b(new th.m_2<>(we.m0_2.a())))
            .e(androidx.navigation.g_2.y)
            .e(new we.h_2(client, 1));
        we.b_2 impressionCheck = client.j;
        // Both checks are null-tested before being wrapped, so a missing j or k fails here rather
        // than later in the chain.
        Objects.requireNonNull(impressionCheck);
        fetchedConfig = fetchedConfig.e(new we.f0_2(impressionCheck));
        we.h1_2 limitCheck = client.k;
        Objects.requireNonNull(limitCheck);
        fetchedConfig = fetchedConfig
            .e(new we.g_2(limitCheck, 1))
            .d(ff.d_2.y);

        return fetchedConfig.m(hh.h_2.f());
    }

    @Override
    public final void b(Object obj) {
        r1.b_2.a_2 campaignId = (r1.b_2.a_2) this.clientHolder;
        Exception error = (Exception) this.cacheRecord;
        r1.b_2 eventWriter = (r1.b_2) obj;
        eventWriter.c(campaignId, error);
    }

    @Override
    public final Object e(tb.i task) {
        com.google.firebase.remoteconfig.internal.a_2 remoteConfig = (com.google.firebase.remoteconfig.internal.a_2) this.clientHolder;
        Date fetchTime = (Date) this.cacheRecord;
        int[] lookupTable = com.google.firebase.remoteconfig.internal.a_2.j;
        remoteConfig.getClass();

        // Status values written: -1 together with the fetch time in ms on success, 2 when the
        // failure is a yf.f_2, and 1 for any other failure; a failed task with no exception writes
        // nothing.
        if (task.p()) {
            com.google.firebase.remoteconfig.internal.b_2 persistedConfig = remoteConfig.g;
            // Every write holds the lock object b, so these edits do not interleave with other
            // code that locks it.
            synchronized (persistedConfig.b) {
                persistedConfig.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception error = task.k();
            if (error != null) {
                if (error instanceof yf.f_2) {
                    com.google.firebase.remoteconfig.internal.b_2 persistedConfig2 = remoteConfig.g;
                    synchronized (persistedConfig2.b) {
                        persistedConfig2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 persistedConfig3 = remoteConfig.g;
                    synchronized (persistedConfig3.b) {
                        persistedConfig3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        // The same task is returned unchanged, so later steps see the fetch's own result or
        // failure.
        return task;
    }
}
