// Stand-in for org.koin.android.ext.koin.ModuleExtKt under the name ext.KoinAndroidExt:
// requireApplication(Scope) is androidApplication(Scope) and requireContext(Scope) is
// androidContext(Scope).
package ext;

import android.app.Application;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class KoinAndroidExt {
    private KoinAndroidExt() {
    }

    // ModuleExtKt.androidApplication(Scope)
    public static Application requireApplication(Scope scope) {
        return ModuleExtKt.androidApplication(scope);
    }

    // ModuleExtKt.androidContext(Scope)
    public static Context requireContext(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
