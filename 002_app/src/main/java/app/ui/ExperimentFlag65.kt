/*
 * PUBLICATION mode may run the lookup concurrently, but only the first result is kept.
 */
package app.ui

object ExperimentFlag65 {
    val valueLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { 对("android_external_screen_recommend_title") }
}
