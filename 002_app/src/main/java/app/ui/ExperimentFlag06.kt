/*
 * Returns the cached lookup as an Int, so a numeric 2.9 truncates to 2.
 */
package app.ui

object ExperimentFlag06 {
    val valueLazy = lazy { 对("android_tag_font_command") }

    fun getLevel(): Int {
        return (valueLazy.value as Number).toInt()
    }
}
