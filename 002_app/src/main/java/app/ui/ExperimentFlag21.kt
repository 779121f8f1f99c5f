package app.ui

/**
 * Enabled exactly when the lazily computed level converts to the Int value 1.
 */
object ExperimentFlag21 {
    val valueLazy = lazy { 对("android_mt_keyboard_ai_write_2") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
