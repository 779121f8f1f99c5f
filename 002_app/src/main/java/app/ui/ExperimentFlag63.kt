/*
 * Defers the 对 call until first use, then reuses the stored result.
 */
package app.ui

object ExperimentFlag63 {
    val valueLazy = lazy { 对("android_kb_drag_icon") }
}
