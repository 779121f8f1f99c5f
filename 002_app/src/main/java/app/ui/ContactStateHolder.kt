/*
 * Wraps a StateHolder of ConfigState4 that starts at ConfigState4(0); updateState applies a
 * transform to the current state.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

class ContactStateHolder {
    val state = StateHolder<ConfigState4>(ConfigState4(0))

    fun updateState(update: ConfigState4.() -> ConfigState4) {
        state.update({ state: ConfigState4 ->
            update(state)
        }, true)
    }

    fun observeStates(selectors: List<StateSelector<ConfigState4, Boolean>>, lifecycleOwner: LifecycleOwner, observer: Observer2<Boolean>) {
        val iterator = selectors.iterator()
        while (iterator.hasNext()) {
            // One observer is attached to every selector, so it cannot tell which selection
            // changed.
            state.select(iterator.next()).observe(lifecycleOwner, observer)
        }
    }
}
