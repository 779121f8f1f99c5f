/*
 * Reads the Series_Share boolean strategy in the App_Feed scene, passing true to value.
 */
package app.ui

object SeriesFeatureFlags {
    val enabledLazy = LazyFactory.create {
        Strategy.INSTANCE.invoke<Boolean>("Series_Share")
            .scene(Strategy.Scene.App_Feed)
            .value(true)
    }

    fun isEnabled(): Boolean = enabledLazy.value
}
