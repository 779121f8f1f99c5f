/*
 * Resolves the preload tab names once, falling back to defaultTabs on error or null.
 */
package app.ui

object LynxPreloadConfig2 {

    val defaultTabs = arrayOf("filter_bar", "sort_bar")

    val tabsLazy = lazy {
        runCatching {
            SettingService.getInstance().getMixPreloadTabs()
        }.getOrNull() ?: defaultTabs
    }
}
