package app.ui

object ExperimentFlag08 {
    val valueLazy = lazy { 对("android_tag_miss_language") }

    /**
     * Evaluated when the object initializes, so first touching this object forces the lookup
     * immediately, and the result is fixed for the process lifetime.
     */
    val isEnabled = (valueLazy.value as Number).toInt() == 1
}
