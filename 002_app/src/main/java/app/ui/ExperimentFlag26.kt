package app.ui

/**
 * Compares the memoized level with 1; a missing Number type fails the cast.
 */
object ExperimentFlag26 {
    val valueLazy = lazy { 对("android_thesarus_gif") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
