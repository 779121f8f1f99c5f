package app.ui

/**
 * The property casts the memoized lookup to Boolean on each read.
 */
object ExperimentFlag32 {
    val valueLazy = lazy { 对("android_noise_default_open") }

    val isEnabled: Boolean
        get() = valueLazy.value as Boolean
}
