/*
 * Reads the memoized lookup once and casts it to Boolean for every later call.
 */
package app.ui

object ExperimentFlag05 {
    val valueLazy = lazy { 对("android_clear_st_words_config") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
