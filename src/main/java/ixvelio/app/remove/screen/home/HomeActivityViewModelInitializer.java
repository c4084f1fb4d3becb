/*
 * Supplies the lazy initializer behind HomeActivity's view model; invoking it asks
 * ViewModelResolver for a HomeViewModel scoped to the stored ViewModelStoreOwner.
 */
package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import app.home.HomeViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import viewmodels.ViewModelResolver;

public final class HomeActivityViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModel;

    @Override
    public Object invoke() {
        return ViewModelResolver.getViewModel($this_viewModel, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }

    /**
     * Only the owner is kept; the qualifier and parameters are not stored, and invoke passes null
     * in their place.
     */
    public HomeActivityViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        $this_viewModel = owner;
    }
}
