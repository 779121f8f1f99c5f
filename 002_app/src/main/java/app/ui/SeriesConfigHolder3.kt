/*
 * Wraps in LazyFactory the ShortSeriesLoadImageInItem strategy config, grouped by
 * SeriesConfigHolder4.
 */
package app.ui

object SeriesConfigHolder3 {
    val lazyValue = LazyFactory.create {
        Strategy.INSTANCE.invoke<LoadImageInItemConfig>("ShortSeriesLoadImageInItem").group(SeriesConfigHolder4.INSTANCE)
    }
}
