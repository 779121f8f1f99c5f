/*
 * Holds one lookup that is computed under a lock on first access.
 */
package app.ui

object ExperimentFlag61 {
    val valueLazy = lazy { 对("android_undo_and_on_link") }
}
