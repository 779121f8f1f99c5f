/*
 * Reads the Series_IntFlag integer strategy; only the value 1 counts as enabled.
 */
package app.ui

object SeriesIntFlagHolder {
    val lazyValue = LazyFactory.create { Strategy.INSTANCE.invoke<Int>("Series_IntFlag") }

    fun isEnabledVariant(): Boolean = lazyValue.value == 1
}
