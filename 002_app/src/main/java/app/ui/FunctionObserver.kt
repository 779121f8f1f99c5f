/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it, with
 * equality and hash taken from the wrapped callable so that two wrappers of one function match.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.AwS562S0100000_28_I1

class FunctionObserver(
    lambda: AwS562S0100000_28_I1
) : Observer<Any?>, FunctionDelegate {

    val function: Function1<Any?, Any?> = lambda

    override val functionDelegate: CallableFunction<*>
        get() = function as CallableFunction<*>

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionDelegate can match here, not only another
        // FunctionObserver.
        if (other is Observer<*> && other is FunctionDelegate) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
