/*
 * Reads the self pre-post flag once, lazily, and caches it.
 */
package app.ui

internal object ForwardFeatureFlag {

    private val featureFlag = lazy { FeatureFlagUtils.isOn("client_one_keyboard_pre_post_on_self") }

    fun isEnabled(): Boolean {
        return featureFlag.value
    }
}
