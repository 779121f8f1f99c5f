/*
 * Wraps a one-time 对 call and exposes its cached value as a Boolean.
 */
package app.ui

object ExperimentFlag07 {
    val valueLazy = lazy { 对("android_log_reflect") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
