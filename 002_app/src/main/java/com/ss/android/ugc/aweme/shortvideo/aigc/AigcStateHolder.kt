/*
 * Keeps one observable AigcState stream. Callers reach it through getInstance, which returns a
 * registered IAigcStateHolder service if one exists. Otherwise it builds a single AigcStateHolder,
 * stored on ServiceLocator2. updateState writes only when the new value differs from the current
 * one, and clear sets the stream back to null.
 */
package com.ss.android.ugc.aweme.shortvideo.aigc

import app.ui.AigcState
import app.ui.EventLiveData2
import app.ui.ServiceLocator2

class AigcStateHolder : IAigcStateHolder {
    val state: EventLiveData2<AigcState> = EventLiveData2()

    companion object {
        @JvmStatic
        fun getInstance(): IAigcStateHolder {
            val service = ServiceLocator2.getService(IAigcStateHolder::class.java, false)
            if (service != null) {
                return service as IAigcStateHolder
            }
            // Falls back to a lazily created shared instance when no service is registered
            if (ServiceLocator2.aigcStateHolder == null) {
                synchronized(IAigcStateHolder::class.java) {
                    // The second null check runs inside the lock, so two threads racing past the
                    // first check still create only one holder.
                    if (ServiceLocator2.aigcStateHolder == null) {
                        ServiceLocator2.aigcStateHolder = AigcStateHolder()
                    }
                }
            }
            return ServiceLocator2.aigcStateHolder
        }
    }

    override fun observeState(): EventLiveData2<AigcState> {
        return state
    }

    override fun updateState(newState: AigcState) {
        // Uses AigcState equality, so an equal but separate object is dropped and listeners see no
        // repeat.
        if (state.getValue() != newState) {
            state.setValue(newState)
        }
    }

    override fun clear() {
        state.setValue(null)
    }
}
