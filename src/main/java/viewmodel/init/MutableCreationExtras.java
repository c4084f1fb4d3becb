package viewmodel.init;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * Constructor that copies over all extras from an existing {@link CreationExtras}.
     *
     * @param initialExtras The extras to copy into the newly created MutableCreationExtras.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied once here. A later put on this object adds only to its own map.
        this.map.putAll(initialExtras.map);
    }

    /**
     * A put for a key already present replaces its value, including one copied from initialExtras.
     */
    public final <T> void put(Key<T> key, T extra) {
        map.put(key, extra);
    }
}
