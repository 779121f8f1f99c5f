/*
 * The property casts the memoized 对 result to Boolean on every read.
 */
package app.ui

object ExperimentFlag39 {
    val valueLazy = lazy { 对("android_clear_st_words") }

    val isEnabled: Boolean
        get() = valueLazy.value as Boolean
}
