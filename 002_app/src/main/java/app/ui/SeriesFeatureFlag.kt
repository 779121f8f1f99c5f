/*
 * Holds a lazily computed flag for whether the series experiment is enabled.
 */
package app.ui

object SeriesFeatureFlag {
	val experimentEnabled: LazyValue<Boolean> = LazyFactory.create {
		SeriesExperimentSettings.isEnabled()
	}
}
