/*
 * Holds two independent lazy lookups plus a fixed defaultLevel of 1.
 */
package app.ui

object ExperimentFlag38 {

    val valueLazy = lazy { 对("android_cursor_drag") }

    val defaultLevel = 1

    val secondLazy = lazy { 对("android_auto_correct_candidate") }
}
