/*
 * Keeps a single lookup that is evaluated once, on demand, and then cached.
 */
package app.ui

object ExperimentFlag54 {
    val valueLazy = lazy { 对("android_input_method_ai_painting") }
}
