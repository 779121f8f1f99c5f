/*
 * Chooses a storage threshold from free space and a setting.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IStorageApi

object StorageChecker {

    /**
     * Uses the configured threshold only when storage is eligible, otherwise 2.0.
     */
    @JvmStatic
    fun getStorageThresholdGb():Double {
        return if (isStorageEligible()) {
            StorageConfig.current().storageThresholdGb
        } else {
            2.0
        }
    }

    @JvmStatic
    fun isStorageEligible(): Boolean {
        val storageApi = pluggableSpi(IStorageApi::class.java)
        val freeBytes = storageApi?.getAvailableStorageBytes() ?: getFreeBytes()
        // Eligible only for 0 up to, but not including, 3 GiB (3221225472 bytes) with the setting
        // on; 5 GiB or a negative value gives false.
        if (freeBytes < 0L || freeBytes >= 3L * 1024 * 1024 * 1024) {
            return false
        }
        return SettingsManager2.settings().getBoolean(
            31744,
            "offline_mode_cache_strategy_opt",
            true,
            false,
        )
    }

}
