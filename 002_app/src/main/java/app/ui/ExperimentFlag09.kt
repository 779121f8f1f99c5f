/*
 * Exposes a cached Boolean lookup; the lazy block runs at most once per process.
 */
package app.ui

object ExperimentFlag09 {
    val valueLazy = lazy { 对("android_clear_android_chinese") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
