/*
 * Lazily reads the pattern_form_ai_sdk_search_enable boolean, with true passed alongside the key.
 * isFeatureEnabled returns that cached value.
 */
package app.ui

object FeatureFlagHolder4 {
    val featureFlag = LazyFactory.create {
        SettingsManager.getInstance().getValue(object : TypeToken<Boolean>() {}, "pattern_form_ai_sdk_search_enable", true)
    }

    fun isFeatureEnabled(): Boolean = featureFlag.value

}
