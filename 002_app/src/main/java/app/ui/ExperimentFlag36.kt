/*
 * With mode NONE the lookup runs without a lock, so concurrent first reads may race.
 */
package app.ui

object ExperimentFlag36 {
    val valueLazy = lazy(LazyThreadSafetyMode.NONE) { 对("android_arrow_pic_click_reuse") }
}
