/*
 * Exposes a lazy lookup; isInitialized reports whether it has run yet.
 */
package app.ui

object ExperimentFlag56 {
    val valueLazy = lazy { 对("Android_Ime_Ab_test") }
}
