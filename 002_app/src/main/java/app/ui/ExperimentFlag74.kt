/*
 * Keeps one lazy lookup; the first read of value triggers it.
 */
package app.ui

object ExperimentFlag74 {
    val valueLazy = lazy { 对("android_magisk_duration_gs1408_1") }
}
