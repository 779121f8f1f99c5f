/*
 * Provides the raw lazy lookup without any cast or comparison.
 */
package app.ui

object ExperimentFlag47 {
    val valueLazy = lazy { 对("android_clipboard_doc_prefetch") }
}
