/*
 * Adapts a no-argument function into an ActionCallback21. Wrappers of the same function compare
 * equal and hash alike.
 */
package app.ui

import X._02pF

class ActionFunctionWrapper(@JvmField val action: Function0<Unit>) : ActionCallback21, FunctionDelegateHolder {

    override val functionDelegate: _02pF<*>
        get() = action

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is ActionCallback21 && other is FunctionDelegateHolder && action == other.functionDelegate
    }

    override fun invokeAction() {
        action.invoke()
    }
}
