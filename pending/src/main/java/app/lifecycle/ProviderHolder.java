/*
 * Holds a provider with a replaceable cache and default provider, each starting as a new instance,
 * and registers itself with the provider while it is being built.
 */
package app.lifecycle;

import ab.z41;

import java.util.ArrayList;
import java.util.List;

import app.handlers.s_2;

public class ProviderHolder {

    /**
     * Volatile, so a replacement written on one thread is seen by readers on other threads.
     */
    public volatile sd.b_2 cache;
    public volatile rd.a_2 defaultProvider;
    public final List<sd.a_2> listeners;
    public final bf.a_2<ld.a_2> provider;

    public ProviderHolder(bf.a_2<ld.a_2> provider) {
        sd.c_2 cacheWriter = new sd.c_2();
        z41 nopAnalytics = new z41();
        this.provider = provider;
        this.cache = cacheWriter;
        this.listeners = new ArrayList<>();
        this.defaultProvider = nopAnalytics;
        // Registers this holder with the provider
        provider.a(new s_2(this, 2));
    }
}
