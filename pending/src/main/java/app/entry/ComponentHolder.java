/*
 * Keeps two untyped slots, primary and secondary, whose roles are fixed by the constructor used.
 * Mode 1 pairs a HashMap of serializers keyed by TypeCacheKey with an AtomicReference that caches
 * a SerializerLookupMap built from that map. register, find, findByClass and getCache only work on
 * that pairing. The two-argument constructor is for the provider role, where primary is a
 * ServiceConfig or ModuleConfig and secondary is a provider to delegate to. The serializer methods
 * lock on the instance, so the map and its cached snapshot change together.
 */
package app.entry;

import app.components.ServiceSession;
import app.components.ComponentServiceProvider;
import app.components.ServiceConfig;
import app.components.ComponentModuleProvider;
import app.components.ComponentModule;
import app.components.ServiceCallback;
import app.components.ModuleSession;
import app.components.ComponentService;
import app.components.ModuleConfig;

import app.binding.TypeDescriptor;
import app.binding.SerializerContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.serialmap.SerializerLookupMap;

import app.typekey.TypeCacheKey;

import app.libversion.MultiDelegate;

public final class ComponentHolder implements ComponentModuleProvider, ComponentServiceProvider {
    /**
     * Each method casts these slots to the types it expects, so calling one on a holder built for
     * another role throws ClassCastException.
     */
    public Object primary;
    public Object secondary;

    public ComponentHolder(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Builds the lookup map lazily on the first call and returns the same instance afterwards,
     * until register stores a key that was not already present and clears it.
     */
    public synchronized SerializerLookupMap getCache() {
        SerializerLookupMap cached = (SerializerLookupMap) ((AtomicReference) this.secondary).get();
        if (cached != null) {
            return cached;
        }
        SerializerLookupMap created = new SerializerLookupMap((HashMap) this.primary);
        ((AtomicReference) this.secondary).set(created);
        return created;
    }

    /**
     * Insertion and resolution happen under one lock, so find never sees a serializer from here
     * before its resolve call has finished.
     */
    public void register(TypeDescriptor type, app.binding.ValueSerializer serializer, SerializerContext context) {
        synchronized (this) {
            // A new mapping invalidates the cached lookup map.
            if (((HashMap) this.primary).put(new TypeCacheKey(type, false), serializer) == null) {
                ((AtomicReference) this.secondary).set(null);
            }
            // Only serializers that implement ResolvingSerializer get the context, and each is
            // resolved after it is already in the map.
            if (serializer instanceof app.resolve.ResolvingSerializer) {
                ((app.resolve.ResolvingSerializer) serializer).resolve(context);
            }
        }
    }

    @Override // app.components.ComponentServiceProvider
    public ComponentService getComponentService() {
        // Every call builds a new ServiceSession from the config's context, executor and listener,
        // and wraps the secondary provider's service, so sessions are not shared.
        return new ServiceSession(((ServiceConfig) this.primary).context, ((ComponentServiceProvider) this.secondary).getComponentService(), ((ServiceConfig) this.primary).executor, ((ServiceConfig) this.primary).listener, (ServiceConfig) this.primary, new ServiceCallback((ServiceConfig) this.primary));
    }

    /**
     * The lookup key is built with false, as in register, so a type registered there is found
     * here.
     */
    public app.binding.ValueSerializer find(TypeDescriptor type) {
        synchronized (this) {
            return (app.binding.ValueSerializer) ((HashMap) this.primary).get(new TypeCacheKey(type, false));
        }
    }

    // The mode selects which pair of backing objects is created.
    public ComponentHolder(int mode) {
        // For example, mode 2 gives a ConcurrentHashMap with a counter starting at 0. Mode 6
        // assigns nothing, so both slots stay null, and mode 7 sets only primary.
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 6) {
                    if (mode != 7) {
                        // Any mode other than 1, 2, 6 or 7 gives a 512-byte buffer with a
                        // DataOutputStream writing into it.
                        this.primary = new ByteArrayOutputStream(512);
                        this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                    } else {
                        this.primary = new ArrayList();
                    }
                }
            } else {
                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
            }
        } else {
            this.primary = new HashMap(64);
            this.secondary = new AtomicReference();
        }
    }

    @Override // app.components.ComponentModuleProvider
    public ComponentModule getComponentModule() {
        // Works like getComponentService, but passes a MultiDelegate with 6 as the callback.
        return new ModuleSession(((ModuleConfig) this.primary).context, ((ComponentModuleProvider) this.secondary).getComponentModule(), ((ModuleConfig) this.primary).executor, ((ModuleConfig) this.primary).listener, (ModuleConfig) this.primary, new MultiDelegate((ModuleConfig) this.primary, 6));
    }

    /**
     * Looks up by raw class with the same false flag, so a match depends on TypeCacheKey treating
     * a class and its descriptor as equal.
     */
    public app.binding.ValueSerializer findByClass(Class cls) {
        synchronized (this) {
            return (app.binding.ValueSerializer) ((HashMap) this.primary).get(new TypeCacheKey(cls, false));
        }
    }
}
