package app.ui

/**
 * Inverted test: enabled unless the level is 1, so 0 or 2 give true.
 */
object ExperimentFlag23 {
    val valueLazy = lazy { 对("android_freesia_hide_magisk") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() != 1
}
