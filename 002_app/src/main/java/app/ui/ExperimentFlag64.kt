/*
 * Keeps one lazy lookup; its type is decided by whoever casts value.
 */
package app.ui

object ExperimentFlag64 {
    val valueLazy = lazy { 对("android_external_screen_special_marks") }
}
