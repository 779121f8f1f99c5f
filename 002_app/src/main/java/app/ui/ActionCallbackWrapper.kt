package app.ui

import kotlin.jvm.internal.AwS521S0100000_18_I1

// Forwards nav bar icon clicks to the wrapped action
internal class ActionCallbackWrapper(callback: AwS521S0100000_18_I1) : Callback4 {
    /**
     * Stored as a plain function, so call() simply invokes it.
     */
    private val callback: Function0<Unit> = callback

    override fun call() {
        callback.invoke()
    }
}
