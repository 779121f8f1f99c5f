/*
 * Reports the cached lookup as a Boolean through a property getter.
 */
package app.ui

object ExperimentFlag43 {
    val valueLazy = lazy { 对("android_clear_hand_gesture") }

    val isEnabled: Boolean
        get() = valueLazy.value as Boolean
}
