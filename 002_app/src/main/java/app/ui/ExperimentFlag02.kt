/*
 * Caches one 对 lookup and reports it as a Boolean; any other type throws ClassCastException.
 */
package app.ui

object ExperimentFlag02 {
    val valueLazy = lazy { 对("android_kb_log_permission") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
