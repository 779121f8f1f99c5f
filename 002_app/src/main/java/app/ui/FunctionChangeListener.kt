/*
 * Wraps a callback, cast to a no-argument function, as an ItemChangeListener that runs it on every
 * change.
 */
package app.ui

import kotlin.jvm.internal.AwS539S0100000_36_I1

class FunctionChangeListener(callback: AwS539S0100000_36_I1) : ItemChangeListener {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val callback: () -> Unit = callback as () -> Unit

    override fun onChanged() {
        callback.invoke()
    }
}
