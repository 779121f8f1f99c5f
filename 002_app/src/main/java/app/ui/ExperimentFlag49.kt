/*
 * Holds a single memoized lookup that callers must cast themselves.
 */
package app.ui

object ExperimentFlag49 {
    val valueLazy = lazy { 对("android_toutiaosearch_gray") }
}
