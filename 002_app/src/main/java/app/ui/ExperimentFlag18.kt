package app.ui

/**
 * Derives a Boolean from the cached numeric lookup by testing it for equality with 1.
 */
object ExperimentFlag18 {
    val valueLazy = lazy { 对("android_mt_keyboard_ai_write") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
