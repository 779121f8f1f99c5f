/*
 * Works out once whether the feed banner config exists with enabled set to true, and returns that
 * cached answer on every call.
 */
package app.ui

object FeedFeatureFlag {
    private val enabledValue by lazy {
        (FeedConfigHolder.featureConfig?.enabled == true) as Boolean
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledValue
    }
}
