package app.ui

/**
 * Returns the one-time lookup cast to Boolean on every call after the first.
 */
object ExperimentFlag29 {

    val valueLazy = lazy { 对("android_double_character_preview_panel") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
