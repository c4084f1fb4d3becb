package xk;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import hb.k5_2;

/**
 * Resolves a view model of the given class, using the view model store of the owner returned by
 * {@code j0()}.
 *
 * @param qualifier to get instance
 * @param parameters definition parameters
 */
public final class a_2 {
    /**
     * The fragment's own view model store is not used. The store comes from fragment.j0() instead.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends ViewModel> T a(final n_2 fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.reflect.KClass<T> viewModelClass,
            bj.a_2<? extends org.koin.core.parameter.ParametersHolder> parameters) {
        // Supplies an owner wrapping the view model store of fragment.j0().
        final class OwnerProducer extends Lambda implements bj.a_2 {
            public OwnerProducer() {
                super(0);
            }

            @Override
            public Object c() {
                // Read each time c() is called, not when the producer is built.
                ViewModelStore store = fragment.j0().getViewModelStore();
                return new wk.a_2(store, null, 2);
            }
        }
        // The scope comes from xa.a_2.d(fragment). The unchecked cast fails only where the caller
        // uses the result.
        return (T) k5_2.R(xa.a_2.d(fragment), qualifier, null, new OwnerProducer(), viewModelClass, parameters);
    }
}
