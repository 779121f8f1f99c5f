/*
 * Holds one memoized lookup that is computed on first read.
 */
package app.ui

object ExperimentFlag66 {
    val valueLazy = lazy { 对("android_external_screen_key") }
}
