@file:JvmName("ViewModelResolver")

package viewmodels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Resolves a Koin view model of [clazz] in the owner's ViewModelStore, so the same instance is
 * returned for as long as the store lives (across configuration changes).
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return resolveViewModel(
        clazz,
        owner.viewModelStore,
        null,
        extras,
        qualifier,
        GlobalContext.get().scopeRegistry.rootScope,
        parameters
    )
}
