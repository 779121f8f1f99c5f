/*
 * A property delegate that stores a value and calls onChange only when the newly assigned value is
 * not equal to the current one.
 */
package app.ui

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ObservableDelegate<T>(
    private val onChange: () -> Unit,
    initialValue: T
) : ReadWriteProperty<Any?, T> {
    private var value: T = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Reassigning an equal value changes nothing and triggers no callback, so listeners see
        // only real changes.
        if (this.value != value) {
            this.value = value
            onChange()
        }
    }
}
