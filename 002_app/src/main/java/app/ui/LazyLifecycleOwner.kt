/*
 * Supplies a LifecycleOwner whose LifecycleRegistry is built on the first getLifecycle call rather
 * than at construction.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LazyLifecycleOwner : LifecycleOwner {
    private val lifecycleRegistry: Lifecycle by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
