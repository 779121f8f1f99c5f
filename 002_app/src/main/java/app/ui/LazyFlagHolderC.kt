/*
 * Lazily reads the record_optimize_try_pre_request boolean through getValueSafely once, with true
 * passed alongside the key.
 */
package app.ui

object LazyFlagHolderC {
    val flagValueC: Lazy<Boolean> =
        LazyFactory.create {
            SettingsManager.getInstance().getValueSafely(object : TypeToken<Boolean>() {}, "record_optimize_try_pre_request", true)
        }
}
