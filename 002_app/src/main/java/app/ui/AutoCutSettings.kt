/*
 * Exposes a Lazy holder whose AutoCutSettings value comes from getAll.
 */
package app.ui

object AutoCutSettings {
    @JvmField
    val lazySettings: Lazy<AutoCutSettings> = LazyFactory.create { getAll<AutoCutSettings>() }
}
