/*
 * Exposes AbTestCacheManager.isEnabled() through isEnabled, held by a LazyFactory.lazy delegate.
 */
package app.ui

object ExperimentFlags29 {
    private val enabledFlag: Boolean by LazyFactory.lazy {
        AbTestCacheManager.isEnabled()
    }

    val isEnabled: Boolean
        get() = enabledFlag
}
