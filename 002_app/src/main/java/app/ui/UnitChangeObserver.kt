/*
 * Observer that runs its callback only when the emitted value equals UnitMarker, ignoring every
 * other value, including null.
 */
package app.ui

import androidx.lifecycle.Observer

class UnitChangeObserver<T>(private val callback: () -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        if (o == UnitMarker) {
            callback()
        }
    }
}
