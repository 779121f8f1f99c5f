/*
 * Adapts a one-argument function into a LiveData Observer. Equality and hash come from the
 * function, so separate wrappers of one callback count as the same observer in equality-based
 * collections.
 */
package app.ui

import androidx.lifecycle.Observer
import X._02pF

class ModelObserver2(@JvmField val callback: Function1<Any?, Unit>) : Observer<Any?>, FunctionDelegateHolder {

    override val functionDelegate: _02pF<*>
        get() = callback

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionDelegateHolder && callback == other.functionDelegate
    }

    /**
     * Every emitted value, including null, is passed straight to the callback.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
