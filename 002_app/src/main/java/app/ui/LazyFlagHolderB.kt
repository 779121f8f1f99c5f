/*
 * Lazily reads the record_optimize_lite_gallery boolean through getValueSafely once, with true
 * passed alongside the key.
 */
package app.ui

object LazyFlagHolderB {
    val flagValueB: Lazy<Boolean> =
        LazyFactory.create {
            SettingsManager.getInstance().getValueSafely(object : TypeToken<Boolean>() {}, "record_optimize_lite_gallery", true)
        }
}
