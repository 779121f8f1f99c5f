/*
 * Keeps a single cached lookup that callers read through valueLazy.value.
 */
package app.ui

object ExperimentFlag42 {
    val valueLazy = lazy { 对("local_test") }
}
