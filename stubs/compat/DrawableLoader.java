// Stand-in for androidx.core.content.ContextCompat under the name compat.DrawableLoader, whose
// members carry other names: lock is ContextCompat's private lock (only read, the value is unused),
// and ColorApi.getColor / ColorResolver.resolve are the colour lookup of ContextCompat.getColor.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    // ContextCompat.sLock (private; callers only read it)
    public static final Object lock = new Object();

    public static final class ColorApi {
        private ColorApi() {
        }

        // ContextCompat.getColor(Context, int)
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        // ContextCompat.getColor(Context, int)
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class DrawableGetter {
        private DrawableGetter() {
        }

        // ContextCompat.getDrawable(Context, int)
        public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    // Firebase's DataCollectionConfigStorage.directBootSafe: the device-protected storage context
    // where the platform has one, else the context itself.
    public static final class ContextHolder {
        private ContextHolder() {
        }

        public static Context applicationOf(Context context) {
            Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
            return storageContext != null ? storageContext : context;
        }
    }
}
