/*
 * Caches the long-click debounce setting, read once on first access.
 */
package app.ui

object ArchiveFeatureFlag {
    val ENABLED: Lazy<Boolean> = lazy { LongClickDebounceSettings.isEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean = ENABLED.value
}
