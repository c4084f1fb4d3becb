/*
 * Koin definition that builds a RemoveBackgroundRepository from the Android context registered
 * with Koin and from the ImageStore bean of the calling scope.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.billing.subscription.ImageStore;
import app.billing.subscription.RemoveBackgroundRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // androidContext fails if no Android context was registered at startup. The ImageStore
        // comes from whichever definition serves that type; LocalSourceDefinition is one
        // definition in this package that produces it.
        return new RemoveBackgroundRepository(ModuleExtKt.androidContext((Scope) obj), (ImageStore) $this$single.get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null));
    }

    public RepositoryDefinition() {
        super(2);
    }
}
