/*
 * Reads a global enable switch, a comma-separated entry string, and advertiser-id and ad-id lists
 * from one setting. It answers two checks: whether an entry is listed in the string, and whether a
 * given ad qualifies.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.AdContext
import app.ui.LazyFactory
import app.ui.SerializedName

object FixIabEsFocusExp {
    class Config(
        @SerializedName("enable")
        val enable: Boolean = false,
        @SerializedName("config")
        val config: String? = null,
        @SerializedName("enableAdvid")
        val enableAdvid: List<String>? = null,
        @SerializedName("enableAdId")
        val enableAdId: List<Long>? = null,
    )

    val defaultConfig = Config()

    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_client_fix_iabes_keyboard_focus",Config::class.java,defaultConfig
        )
    }

    // Checks whether the comma-separated config contains the given entry
    fun containsConfig(target: String): Boolean {
        val config = lazyConfig.value.config
        // A null config gives false. Entries are trimmed and then compared exactly, so "a, b"
        // contains "b" but not "B".
        return config?.split(',')?.asSequence()?.map { it.trim() }?.any { it == target } ?: false
    }

    // Enabled globally, or for an ad whose advertiser id or ad id is listed
    fun isAdEnabled(adContext: AdContext?): Boolean {
        if (!lazyConfig.value.enable) {
            // A missing or blank advertiser id is skipped, and a null enableAdvid list counts as
            // no match.
            if (adContext?.awemeRawAd?.advId?.takeIf { it.isNotBlank() }?.let { advId ->
                    lazyConfig.value.enableAdvid?.any { it == advId } ?: false
                } == true) {
                return true
            }
            // The Long adId is compared against enableAdId. If global enable is false and neither
            // list matches, the result is false.
            if (adContext?.awemeRawAd?.adId?.let { adId ->
                    lazyConfig.value.enableAdId?.any { it == adId } ?: false
                } == true) {
                return true
            }
            return false
        }
        // Global enable applies to every ad, whatever the lists contain.
        return true
    }
}
