/*
 * Converts the cached numeric lookup to Int with toInt, which truncates fractional values.
 */
package app.ui

object ExperimentFlag102 {
    val valueLazy = lazy { 对("android_open_source_design2") }

    fun getLevel(): Int {
        return (valueLazy.value as Number).toInt()
    }
}
