/*
 * Serves as a LifecycleOwner whose lifecycle comes from one of two sources. The choice is fixed by
 * FeatureFlags52.mode, which is read once when the object is constructed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlin.jvm.internal.AwS539S0100000_36_I1

class LifecycleHost3 : LifecycleOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null
    private val featureFlag = FeatureFlags52.mode
    /**
     * This is built only when the flag is negative. The getter tests the same flag, so the !!
     * never sees null.
     */
    private val lazyRegistry: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 737))
    } else null

    // A negative flag uses the lazily created lifecycle, otherwise a registry created on first access.
    override val lifecycle: Lifecycle get() {
        if (featureFlag < 0) {
            return lazyRegistry!!.value as Lifecycle
        }
        // The registry is created on first access and then reused on every later call.
        return lifecycleRegistry ?: run {
            val registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
            registry
        }
    }
}
