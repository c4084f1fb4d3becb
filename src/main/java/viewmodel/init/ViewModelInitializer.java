/*
 * Pairs a ViewModel class with a function that builds an instance from CreationExtras;
 * ViewModelInitializerFactory matches on clazz and calls initializer.
 */
package viewmodel.init;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> clazz;

    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<? super CreationExtras, ? extends T> initializer) {
        this.clazz = clazz;
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
