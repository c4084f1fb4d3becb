package xk;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import hb.k5_2;

import j7.f_2;

/**
 * Resolves a view model for the given owner: from the owner's own scope when it is a
 * {@link ComponentCallbacks}, otherwise from the started KoinApplication.
 */
public final class b_2 {
    @SuppressWarnings("unchecked")
    public static final <T extends ViewModel> T a(final ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier,
            kotlin.reflect.KClass<T> viewModelClass, bj.a_2<? extends org.koin.core.parameter.ParametersHolder> parameters) {
        ViewModel viewModel;
        // A ComponentCallbacks owner resolves from its own scope through xa.a_2.d.
        if (owner instanceof ComponentCallbacks) {
            // Supplies an owner wrapping the owner's view model store.
            final class OwnerProducer extends Lambda implements bj.a_2 {
                public OwnerProducer() {
                    super(0);
                }

                @Override
                public Object c() {
                    // Read from the owner each time c() is called.
                    ViewModelStore store = owner.getViewModelStore();
                    return new wk.a_2(store, null, 2);
                }
            }
            viewModel = k5_2.R(xa.a_2.d((ComponentCallbacks) owner), qualifier, null, new OwnerProducer(),
                    viewModelClass, parameters);
        } else {
            // Other owners need the global application in f_2.F. It must be started first, or this
            // throws IllegalStateException.
            zk.b_2 application = f_2.F;
            if (application == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            // Supplies an owner wrapping the owner's view model store.
            final class RootOwnerProducer extends Lambda implements bj.a_2 {
                public RootOwnerProducer() {
                    super(0);
                }

                @Override
                public Object c() {
                    // Wraps the same owner store as the branch above. Only the scope that resolves
                    // the model differs.
                    ViewModelStore store = owner.getViewModelStore();
                    return new wk.a_2(store, null, 2);
                }
            }
            RootOwnerProducer producer = new RootOwnerProducer();
            viewModel = k5_2.R(application.a.d, qualifier, null, producer, viewModelClass, parameters);
        }
        // Unchecked cast. Because of erasure, a mismatched type surfaces as ClassCastException at
        // the caller's use site.
        return (T) viewModel;
    }
}
