/*
 * isEnabled caches FeatureFlag.isFlagOn(), and applyMarkup returns early when it is false.
 */
package app.ui

object PublishFeatureFlag {
    private val lazyFlag by lazy { FeatureFlag.isFlagOn() }

    fun isEnabled(): Boolean = lazyFlag
}
