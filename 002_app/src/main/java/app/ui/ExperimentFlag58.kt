/*
 * Holds one lazy lookup that is shared by every caller of this object.
 */
package app.ui

object ExperimentFlag58 {
    val valueLazy = lazy { 对("android_ab_simeji_clipart_auto_close") }
}
