/*
 * Keeps one lazy lookup that is computed under the default synchronized mode.
 */
package app.ui

object ExperimentFlag44 {
    val valueLazy = lazy { 对("android_moveword") }
}
