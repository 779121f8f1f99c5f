/*
 * Keeps one deferred lookup that runs only when value is read.
 */
package app.ui

object ExperimentFlag59 {
    val valueLazy = lazy { 对("android_floatwindow_notice") }
}
