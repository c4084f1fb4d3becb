/*
 * Creates view models by looking up the requested class among the initializers given at
 * construction. b checks every entry, runs each one whose clazz equals modelClass, and keeps the
 * last outcome, so with duplicates the final match wins. No match throws IllegalArgumentException
 * naming the class, as does a last match that yields null or a non-ViewModel.
 */
package viewmodel.init;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import kotlin.jvm.internal.Intrinsics;

import text.ClassNames;

public final class ViewModelInitializerFactory implements q0_2.b_2 {

    public final ViewModelInitializer<?>[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final <T extends ViewModel> T b(Class<T> modelClass, CreationExtras creationExtras) {
        ViewModelInitializer<?>[] initializerArray = this.initializers;
        ViewModel viewModel = null;
        for (ViewModelInitializer<?> viewModelInitializer : initializerArray) {
            // Class objects are compared for equality, so a subclass never matches its parent's
            // entry.
            if (Intrinsics.areEqual(viewModelInitializer.clazz, modelClass)) {
                Object invoke = viewModelInitializer.initializer.invoke(creationExtras);
                if (invoke instanceof ViewModel) {
                    viewModel = (ViewModel) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException(ClassNames.appendName(modelClass,
                    android.support.v4.media.StringBuilders.create("No initializer set for given class ")));
        }
        return (T) viewModel;
    }
}
