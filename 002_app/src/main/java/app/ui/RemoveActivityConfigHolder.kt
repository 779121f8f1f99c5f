/*
 * Loads the remove-activity config from settings once. A default with every flag false and 0L is
 * used if the read throws any Throwable.
 */
package app.ui

import com.ss.android.ugc.aweme.absetting.RemoveActivityInDirectShootOptConfig

object RemoveActivityConfigHolder {
    /**
     * Built with the object, so the fallback exists before any settings read.
     */
    private val defaultConfig = RemoveActivityInDirectShootOptConfig(false, 0L, false, false, false, false, false, false)
    val removeActivityConfigLazy = LazyFactory.create {
        try {
            SettingsManager.getInstance().getValue(object : TypeToken<RemoveActivityInDirectShootOptConfig>() {}, "record_optimize_remove_activity")
        } catch (e: Throwable) {
            defaultConfig
        }
    }

    /**
     * The first call triggers the settings read, and later calls return the cached value.
     */
    fun getRemoveActivityConfig(): RemoveActivityInDirectShootOptConfig = removeActivityConfigLazy.value
}
