/*
 * Gives a Boolean view of a lookup that is computed once and then reused.
 */
package app.ui

object ExperimentFlag112 {
    val valueLazy = lazy { 对("android_open_source_design_delete_ss") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
