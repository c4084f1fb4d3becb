// Stands in for koin-android's AndroidKoinScopeExtKt (R8 name xa.a_2): d is getKoinScope, the
// scope of an Android component (its own scope when it has one, else Koin's root scope).
package xa;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class a_2 {
    private a_2() {
    }

    public static Scope d(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
