/*
 * Reads the same key as LazyFlagHolderA, but through its own separate Lazy.
 */
package app.ui

object LazyFlagHolderR {
    val flagValue: Lazy<Boolean> =
        LazyFactory.create { SettingsManager.getInstance().getValueSafely(object : TypeToken<Boolean>() {}, "record_optimize_set_duration", true) }
}
