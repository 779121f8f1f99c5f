/*
 * Keeps one shared LazyFactory.create result for ISeriesFeature in seriesFeatureLazy.
 */
package app.ui

object SeriesFeatureHolder {
    val seriesFeatureLazy = LazyFactory.create(ISeriesFeature::class.java)
}
