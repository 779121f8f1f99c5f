// Stand-in for the maker's Assem UI library: the lazy that finds or creates an assem's view model in
// the store of its owner (the host activity, or the assem), under its key. The library's lazy takes
// ten providers; this one uses the key, the view model's class and the store owner, and passes the
// others by.
package com.bytedance.assem.arch.viewModel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class AssemVMLazy<VM : AssemViewModel<*>>(
    private val keyProvider: () -> String,
    private val classProvider: () -> KClass<VM>,
    stateStoreProvider: Any?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    parentProvider: Any?,
    ownerLookup: Any?,
    defaults: Any?,
    ownerFactory: Any?,
    factoryProvider: Any?,
    extrasProvider: Any?,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(ownerProvider(), ViewModelProvider.NewInstanceFactory())
            .get(keyProvider(), classProvider().java).also { cached = it }

    fun LIZ(): VM = value

    override fun isInitialized() = cached != null
}
