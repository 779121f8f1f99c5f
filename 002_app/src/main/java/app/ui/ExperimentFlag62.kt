/*
 * Exposes a single cached lookup that callers read through valueLazy.
 */
package app.ui

object ExperimentFlag62 {
    val valueLazy = lazy { 对("Android_Ime_Localhost") }
}
