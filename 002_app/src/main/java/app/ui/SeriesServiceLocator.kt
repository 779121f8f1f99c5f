/*
 * Keeps one shared LazyValue of ISeriesService, made by LazyFactory.create, in seriesLazyValue.
 */
package app.ui

object SeriesServiceLocator {
    val seriesLazyValue: LazyValue<ISeriesService> = LazyFactory.create(ISeriesService::class.java)
}
