package app.ui

/**
 * Enabled only when the cached level equals 1, so 2 gives false.
 */
object ExperimentFlag15 {
    val valueLazy = lazy { 对("android_emoji_rank_gray") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
