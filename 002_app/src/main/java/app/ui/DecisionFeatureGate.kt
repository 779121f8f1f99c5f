/*
 * Gates features per routing SKU by reading live decision settings, and also reads float settings
 * through a companion helper. Each lookup goes through ILiveDecisionService and logs the raw value
 * it got. A missing key, an unrecognised type or an exception becomes false or null instead of
 * propagating.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService

class DecisionFeatureGate : ShowGate {
    override fun isEnabled(sku: RoutingSku): Boolean {
        // An SKU with no show-status key is logged as skipped and reported as disabled.
        val key = ShowStatusKeys.keyBySku[sku]
        if (key == null) {
            EventLogger.log(
                "feature.viewer.skip",
                "sku" to sku,
                "reason" to "missing_show_status_key"
            )
            return false
        }
        return try {
            val raw = ServiceLocator.get(ILiveDecisionService::class.java)
                .getSettingFromLivePlayerData(key, "f_live_smb", "default")
            // Only true, the integer 1 or the string "1" enable the feature; for example, the
            // string "true" or the fallback "default" both give false.
            val enabled = when (raw) {
                is Boolean -> raw
                is Int -> raw == 1
                is String -> raw == "1"
                else -> false
            }
            EventLogger.log(
                "feature.viewer",
                "sku" to sku,
                "key" to key,
                "group" to "f_live_smb",
                "raw" to raw,
                "enabled" to enabled
            )
            enabled
        } catch (e: Exception) {
            EventLogger.log(
                "feature.viewer.error",
                "sku" to sku,
                "key" to key,
                "group" to "f_live_smb",
                "message" to e.message
            )
            false
        }
    }

    override fun recordSuppression(sku: RoutingSku) {
        // Suppression is always logged as not suppressed, because the value is fixed at false.
        val suppressed = false
        EventLogger.log("feature.suppression", "sku" to sku, "suppressed" to suppressed, "source" to "psp_pre_trigger")
    }

    companion object {
        fun readSettingFromLivePlayerData(key: String): Float? {
            return try {
                val raw = ServiceLocator.get(ILiveDecisionService::class.java)
                    .getSettingFromLivePlayerData(key, "epi", "default")
                // Values that cannot be parsed or are not numeric give null, which is logged and
                // returned the same way as a read failure.
                val value = coerceFloat(raw)
                EventLogger.log(
                    "feature.creator",
                    "key" to key,
                    "group" to "epi",
                    "raw" to raw,
                    "value" to value
                )
                value
            } catch (e: Exception) {
                EventLogger.log(
                    "feature.creator.error",
                    "key" to key,
                    "group" to "epi",
                    "message" to e.message
                )
                null
            }
        }

        fun coerceFloat(raw: Any?): Float? {
            // Booleans and any other type give null; a string such as "1.5" becomes 1.5f, while
            // "abc" gives null.
            return when (raw) {
                is Float -> raw
                is Double -> raw.toFloat()
                is Int -> raw.toFloat()
                is Long -> raw.toFloat()
                is String -> raw.toFloatOrNull()
                else -> null
            }
        }
    }
}
