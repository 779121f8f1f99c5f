package app.ui

/**
 * Reads the level on each access and reports whether it equals 1.
 */
object ExperimentFlag22 {
    val valueLazy = lazy { 对("android_freesia_position") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
