/*
 * Provides an uncast lazy lookup, leaving callers to cast value to the expected type.
 */
package app.ui

object ExperimentFlag40 {
    val valueLazy = lazy { 对("android_handwrite_recognized") }
}
