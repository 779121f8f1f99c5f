/*
 * Keeps a single deferred lookup that is shared by all callers.
 */
package app.ui

object ExperimentFlag67 {
    val valueLazy = lazy { 对("android_strategy_external_screen") }
}
