/*
 * Holds a cached lookup whose value is typed Any until the caller casts it.
 */
package app.ui

object ExperimentFlag53 {
    val valueLazy = lazy { 对("Beta_Version_Update_And_Beta_Page") }
}
