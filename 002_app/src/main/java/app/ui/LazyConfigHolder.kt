/*
 * Reads LazyConfig from settings once, on first access, with a default instance as fallback.
 */
package app.ui

object LazyConfigHolder {
    @JvmField
    val lazyHolder = lazy {
        SettingsManager.getConfig(LazyConfig::class.java, LazyConfig())
    }
}
