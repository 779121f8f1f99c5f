/*
 * Wraps a BridgeFunction1 as a LiveData Observer and forwards each value to it. Equality and
 * hashing use the wrapped function, so any two wrappers built around the same function are treated
 * as equal observers.
 */
package app.ui

import androidx.lifecycle.Observer
import X._02pF

class ValueFunctionObserver(callback: BridgeFunction1) : Observer<Any?>, FunctionDelegateHolder {

    @JvmField
    val callback: Function1<Any?, Any?> = callback

    override val functionDelegate: _02pF<*>
        get() = callback

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionDelegateHolder && callback == other.functionDelegate
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
