/*
 * A LifecycleRegistry that forwards state reads, observer changes and state updates to a
 * LifecycleBridge. Reading the state and adding observers run through runChecked, tagged with the
 * kind of call, while removing observers and setting the state go straight to the delegate.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LiveLifecycleRegistry(val delegate: LifecycleBridge, owner: LifecycleOwner) :
    LifecycleRegistry(owner) {
    override fun getCurrentState(): Lifecycle.State {
        return delegate.runChecked(GetStateType.GET_CURRENT_STATE) { delegate.currentState }
    }

    override fun addObserver(observer: LifecycleObserver) {
        delegate.runChecked(GetStateType.LIVEDATA_OBSERVE) {
            delegate.addObserver(observer)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        delegate.removeObserver(observer)
    }

    override fun setCurrentState(state: Lifecycle.State) {
        delegate.setCurrentState(state)
    }
}
