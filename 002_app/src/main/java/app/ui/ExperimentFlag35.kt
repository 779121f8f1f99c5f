/*
 * Holds a single lazy lookup, run on first read of value, then cached.
 */
package app.ui

object ExperimentFlag35 {
    val valueLazy = lazy { 对("ie.simeji.search(minaide)") }
}
