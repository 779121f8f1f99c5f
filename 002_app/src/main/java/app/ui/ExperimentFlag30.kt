package app.ui

/**
 * Casts the lazily cached lookup result to Boolean for the caller.
 */
object ExperimentFlag30 {

    val valueLazy = lazy { 对("android_quickphrase_switch") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
