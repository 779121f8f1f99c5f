/*
 * Lazily fetches a ViewModel of the class given by kc from the store owner that storeOwnerProvider
 * supplies. Each read of value asks a ViewModelProvider for the model and keeps the result, so
 * later reads get the store's existing instance. The provider is built once and cached, unless the
 * flag is negative, in which case a lazy delegate supplies it.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS536S0100000_33_I1

class ViewModelLazy4<VM : ViewModel>(
    val storeOwnerProvider: LazyValue<ViewModelHost>,
    kc: KClassRef
) : LazyValue<VM> {
    val flag = FeatureFlags52.flag
    val viewModelClass = kc as AssemClass<VM>
    var cachedViewModel: VM? = null
    var provider: ViewModelProvider? = null
    val viewModelCache: MutableMap<String, VM> = LinkedHashMap()

    // A negative flag resolves the provider through a lazy delegate instead of the manual cache.
    val fallbackLazy: LazyValue<ViewModelProvider>? =
        if (flag < 0) LazyFactory.lazy(AwS536S0100000_33_I1(this, 1211)) else null

    fun getViewModelProvider(): ViewModelProvider {
        if (flag < 0) {
            // fallbackLazy is non-null exactly when flag is negative, because both come from the
            // same flag value read at construction.
            return fallbackLazy!!.value
        }
        var localProvider = provider
        if (localProvider == null) {
            localProvider = ViewModelProvider(
                storeOwnerProvider.value.viewModelStore,
                storeOwnerProvider.value.defaultViewModelProviderFactory,
                EmptyCreationExtras.instance
            )
            provider = localProvider
        }
        return localProvider
    }

    override val value: VM
        get() {
            val viewModel = getViewModelProvider().get(ClassNameResolver.resolve(viewModelClass))
            cachedViewModel = viewModel
            return viewModel
        }

    override fun isInitialized(): Boolean {
        // True once value has been read at least once, or if viewModelCache holds an entry.
        return cachedViewModel != null || !viewModelCache.isEmpty()
    }
}
