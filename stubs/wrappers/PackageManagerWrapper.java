// Stand-in for GMS's PackageManagerWrapper, under the name the copied code uses.
package wrappers;

import android.content.Context;

public class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
