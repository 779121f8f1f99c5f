/*
 * Exposes a feature switch that is computed once on first access; its lazy block always yields
 * true.
 */
package app.ui

object GreenScreenFeatureFlag {
    @JvmField
    val lazyFlag: Lazy<Boolean> = lazy {
        true
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean = lazyFlag.value
}
