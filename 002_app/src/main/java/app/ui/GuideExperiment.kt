/*
 * Reads an exposure value lazily and treats any value above zero as the feature being on.
 */
package app.ui

object GuideExperiment {

    @JvmField
    val flagValue = LazyFactory.create { ExposureValueGetter(0) }

    @JvmStatic
    fun isEnabled(): Boolean = (flagValue.value as Number).toInt() > 0
}
