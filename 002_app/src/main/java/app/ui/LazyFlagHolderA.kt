/*
 * Lazily reads the record_optimize_set_duration boolean through getValueSafely once, with true
 * passed alongside the key.
 */
package app.ui

object LazyFlagHolderA {
    val flagValueA: Lazy<Boolean> =
        LazyFactory.create {
            SettingsManager.getInstance().getValueSafely(object : TypeToken<Boolean>() {}, "record_optimize_set_duration", true)
        }
}
