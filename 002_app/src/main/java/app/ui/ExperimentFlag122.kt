package app.ui

/**
 * Reports enabled for any positive level, so 1 or 5 is true and 0 or -1 is false.
 */
object ExperimentFlag122 {
    val valueLazy = lazy { 对("android_open_constant_tslove_config") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() > 0
}
