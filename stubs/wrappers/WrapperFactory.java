// Stand-in for GMS's Wrappers.packageManager(Context), under the name the copied code uses.
package wrappers;

import android.content.Context;

public final class WrapperFactory {
    private WrapperFactory() {
    }

    public static PackageManagerWrapper create(Context context) {
        if (context == null) return null;
        Context app = context.getApplicationContext();
        // Builds a new wrapper on each call, whereas GMS caches one.
        return new PackageManagerWrapper(app != null ? app : context);
    }
}
