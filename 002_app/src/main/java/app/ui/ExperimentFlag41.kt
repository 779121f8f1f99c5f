/*
 * Holds one lookup that is evaluated on first access and then reused.
 */
package app.ui

object ExperimentFlag41 {
    val valueLazy = lazy { 对("android_move_upwards") }
}
