/*
 * Module-internal LifecycleOwner that builds its LifecycleRegistry on the first getLifecycle call
 * and keeps the field typed as LifecycleRegistry.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class RegistryLifecycleOwner : LifecycleOwner {
    private val registry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = registry
}
