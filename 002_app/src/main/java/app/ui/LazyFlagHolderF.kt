/*
 * Lazily reads the record_optimize_pre_process_effect boolean through getValueSafely once, with
 * true passed alongside the key.
 */
package app.ui

object LazyFlagHolderF {
    val flagValueF: Lazy<Boolean> =
        LazyFactory.create {
            SettingsManager.getInstance().getValueSafely(object : TypeToken<Boolean>() {}, "record_optimize_pre_process_effect", true)
        }
}
