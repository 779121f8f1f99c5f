package app.ui

/**
 * Enabled only when the level is 0, so the flag is off for 1.
 */
object ExperimentFlag31 {
    val valueLazy = lazy { 对("android_old_transparent") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 0
}
