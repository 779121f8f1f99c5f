/*
 * Lazily yields the FeedSwitchConfig plugin's switchSetting, or null when the plugin is absent or
 * of another type.
 */
package app.ui

object FeedSwitchConfig2 {
    val value by lazy {
        (ServiceRegistry3.pluginValue(FeedSwitchConfig::class.java) as? FeedSwitchConfig)?.switchSetting
    }
}
