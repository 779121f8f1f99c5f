/*
 * Returns the lazily computed, cached lookup result cast directly to Boolean on each call.
 */
package app.ui

object ExperimentFlag03 {
    val valueLazy = lazy { 对("android_log_magisk") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
