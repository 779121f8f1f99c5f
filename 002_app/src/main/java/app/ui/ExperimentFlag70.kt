/*
 * Defers one lookup until first access and keeps its result afterwards.
 */
package app.ui

object ExperimentFlag70 {
    val valueLazy = lazy { 对("android_create_close_chinese") }
}
