package app.ui

/**
 * Tests the memoized level for exactly 1; a fractional 1.5 truncates to 1 and is enabled.
 */
object ExperimentFlag19 {
    val valueLazy = lazy { 对("android_mt_keyboard_ai_write_4") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
