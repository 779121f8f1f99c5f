/*
 * Keeps one synchronized lazy lookup; callers read and interpret valueLazy.value themselves.
 */
package app.ui

object ExperimentFlag37 {
    val valueLazy = lazy { 对("android_undo") }
}
