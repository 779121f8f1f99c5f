/*
 * Declares the hooks a live interaction host supplies: state changes, named bridge actions,
 * conditionally delayed work, and participant and stream observers.
 */
package app.ui

interface LiveInteractCallbacks {
    
    fun onStateChanged(state: LiveInteractState)
    
    fun registerAction(actionName: String, callback: BridgeCallback, handler: Function1<Any?, Any?>)
    
    fun scheduleDelayed(delayMs: Long, action: Function0<Unit>, condition: Function0<Boolean>)
    
    fun bindObservers(participantObserver: Function1<Any?, Unit>, streamObserver: Function1<Any?, Unit>)
}
