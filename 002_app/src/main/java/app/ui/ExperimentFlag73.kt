/*
 * Holds one on-demand lookup whose result is reused for later reads.
 */
package app.ui

object ExperimentFlag73 {
    val valueLazy = lazy { 对("android_poetry_recommend") }
}
