/*
 * Runs the 对 lookup once, on first read, and returns the cached result cast to Boolean.
 */
package app.ui

object ExperimentFlag01 {
    val valueLazy = lazy { 对("android_voice_input_demotion") }

    fun isEnabled(): Boolean {
        val value = valueLazy.value as Boolean
        return value
    }
}
