/*
 * Keeps a registry of factories keyed by mapping string; register adds one and, unless replacing
 * is allowed, refuses a mapping that is already present.
 */
package registry;

import shared.Logger2;

import definitions.Factory;
import definitions.Key;

import stringvalue.Listener;

import java.util.HashMap;
import java.util.HashSet;

import checks.NullChecks;

public final class Config {
    public final boolean debug;
    public HashSet<Key<?>> pending;
    public final HashMap<String, Factory<?>> factories;
    public final HashSet<Listener> listeners;

    public Config() {
        this(false);
    }

    public final void register(String mapping, Factory<?> factory, boolean allowReplace) {
        NullChecks.checkNotNullParameter(mapping, "mapping");
        NullChecks.checkNotNullParameter(factory, "factory");
        // A duplicate is reported first; should the report return, throw null raises a
        // NullPointerException, so the existing factory is never overwritten.
        if (!allowReplace && this.factories.containsKey(mapping)) {
            Logger2.reportDuplicate(factory, mapping);
            throw null;
        }
        this.factories.put(mapping, factory);
    }

    public Config(boolean debug) {
        this.debug = debug;
        this.pending = new HashSet<>();
        this.factories = new HashMap<>();
        this.listeners = new HashSet<>();
    }
}
