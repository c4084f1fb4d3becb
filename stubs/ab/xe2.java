// Stand-in for org.koin.android.ext.koin.ModuleExtKt under its R8 name ab.xe2: e(Scope) is
// androidApplication(Scope) and f(Scope) is androidContext(Scope).
package ab;

import android.app.Application;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class xe2 {
    private xe2() {
    }

    // ModuleExtKt.androidApplication(Scope)
    public static Application e(Scope scope) {
        return ModuleExtKt.androidApplication(scope);
    }

    // ModuleExtKt.androidContext(Scope)
    public static Context f(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
