package app.ui

/**
 * The property getter casts the cached lookup to Boolean instead of comparing it with a number.
 */
object ExperimentFlag20 {
    val valueLazy = lazy { 对("android_nuanran_switch") }

    val isEnabled: Boolean
        get() = valueLazy.value as Boolean
}
