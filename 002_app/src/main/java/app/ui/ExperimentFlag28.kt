package app.ui

/**
 * Uses a function rather than a property to compare the cached level with 1.
 */
object ExperimentFlag28 {
    val valueLazy = lazy { 对("android_encoding_magisk") }

    fun isEnabled(): Boolean {
        return (valueLazy.value as Number).toInt() == 1
    }
}
