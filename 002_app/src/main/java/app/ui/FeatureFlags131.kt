/*
 * Exposes a flag backed by a lazily created value whose factory returns false.
 */
package app.ui

object FeatureFlags131 {
    fun isEnabled(): Boolean {
        val lazy = enabledFlag
        return lazy.value as Boolean
    }

    val enabledFlag = LazyFactory.create { false }
}
