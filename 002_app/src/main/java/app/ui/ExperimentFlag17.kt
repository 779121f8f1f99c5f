package app.ui

/**
 * Reports true only for level 1; 0 and any other value give false.
 */
object ExperimentFlag17 {
    val valueLazy = lazy { 对("android_emoji_display") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
