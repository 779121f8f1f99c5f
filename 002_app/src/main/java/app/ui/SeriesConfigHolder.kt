/*
 * Keeps one shared LazyFactory.create result for ISeriesConfigSettings in lazyConfig.
 */
package app.ui

object SeriesConfigHolder {
    val lazyConfig = LazyFactory.create(ISeriesConfigSettings::class.java)
}
