/*
 * Provides a lazily cached lookup without interpreting its result.
 */
package app.ui

object ExperimentFlag60 {
    val valueLazy = lazy { 对("android_magisk_strategy_config") }
}
