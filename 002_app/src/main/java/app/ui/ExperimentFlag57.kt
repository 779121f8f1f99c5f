/*
 * Caches one lookup result for every later read in the process.
 */
package app.ui

object ExperimentFlag57 {
    val valueLazy = lazy { 对("android_ab_simeji_key_backspace") }
}
