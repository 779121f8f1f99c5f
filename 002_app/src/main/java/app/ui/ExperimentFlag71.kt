/*
 * Keeps a single synchronized lazy lookup for callers to interpret.
 */
package app.ui

object ExperimentFlag71 {
    val valueLazy = lazy { 对("android_open_chinese_word_test") }
}
