package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * Lazily evaluated feature switch.
 */
object SearchFeatureFlags3 {

    @JvmField
    val featureFlag: Lazy<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(454))

    /**
     * @return true if the feature is enabled, false otherwise
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return featureFlag.value
    }
}
