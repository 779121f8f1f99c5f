package app.ui

/**
 * Returns the memoized lookup as an Int level; a non-Number result throws ClassCastException.
 */
object ExperimentFlag132 {
    val valueLazy = lazy { 对("Android_Ime_Horizontal_bottom_bar") }

    fun getLevel(): Int {
        return (valueLazy.value as Number).toInt()
    }
}
