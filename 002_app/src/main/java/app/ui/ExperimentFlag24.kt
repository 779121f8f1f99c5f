package app.ui

/**
 * Enabled only when the level is 0; any non-zero level turns it off.
 */
object ExperimentFlag24 {
    val valueLazy = lazy { 对("android_freesia_hide_freesia_field") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 0
}
