/*
 * Exposes the live_message_fluency_config setting as typed accessors for notify-message frequency
 * reporting. The value is read once into config when the object is first initialized, and every
 * accessor reads that same instance. enableBubble and enableCapsule are also gated by the master
 * enable flag.
 */
package com.bytedance.android.livesdk.frequency.setting

import X._02u2

import com.bytedance.android.live.annotation.SettingsKey
import com.bytedance.android.live_settings.NormalGson
import com.bytedance.android.live_settings.SettingsManager
import com.google.gson.TypeAdapter

@SettingsKey("live_message_fluency_config")
object LiveNotifyMessageFrequencySetting {
    /**
     * Fallback instance that uses every constructor default. It is disabled, uses a 30 000 ms
     * report interval with no random delay, a cache of 10, a 5000 ms minimum interval and 2
     * failures, and has bubble and capsule off.
     */
    @JvmField
    val DEFAULT = LiveNotifyMessageFrequencyConfig()

    /**
     * Serialized keys come from the annotation values, not the property names; for example,
     * reportIntervalMs maps to report_interval.
     */
    class LiveNotifyMessageFrequencyConfig(
        @field:_02u2("enable") @JvmField var enable: Boolean? = false,
        @field:_02u2("report_interval") @JvmField var reportIntervalMs: Long = 30 * 1000L,
        @field:_02u2("report_interval_random_delay") @JvmField var reportIntervalRandomDelayMs: Long = 0,
        @field:_02u2("report_cache_max") @JvmField var reportInfoMaxLength: Int = 10,
        @field:_02u2("min_report_interval") @JvmField var reportMinIntervalMs: Int = 5000,
        @field:_02u2("report_max_fail_times") @JvmField var reportMaxFailTimes: Int = 2,
        @field:_02u2("enable_bubble") @JvmField var enableBubble: Boolean = false,
        @field:_02u2("enable_capsule") @JvmField var enableCapsule: Boolean = false
    ) {
        companion object {
            @JvmField
            val ADAPTER: TypeAdapter<*> = LiveNotifyMessageFrequencySetting_LiveNotifyMessageFrequencyConfig_OptTypeAdapter(NormalGson.singleton())
        }
    }

    /**
     * Evaluated only at object initialization. If the lookup yields null, DEFAULT is used as well.
     */
    @JvmField
    val config: LiveNotifyMessageFrequencyConfig = SettingsManager.getValueSafely(
        "live_message_fluency_config",
        DEFAULT
    ) ?: DEFAULT

    fun enable(): Boolean {
        // A null enable counts as off.
        return config.enable ?: false
    }

    fun enableBubble(): Boolean {
        // Both flags must be true, so enableBubble = true with enable = null gives false.
        return config.enableBubble && enable()
    }

    fun enableCapsule(): Boolean {
        return config.enableCapsule && enable()
    }

    fun reportIntervalMs(): Long {
        return config.reportIntervalMs
    }

    fun reportIntervalRandomDelayMs(): Long {
        return config.reportIntervalRandomDelayMs
    }

    fun reportInfoMaxLength(): Int {
        return config.reportInfoMaxLength
    }

    fun reportMinIntervalMs(): Int {
        return config.reportMinIntervalMs
    }

    fun reportMaxFailTimes(): Int {
        return config.reportMaxFailTimes
    }
}
