/*
 * Reads the avatar animation downgrade config from SettingsManager, substituting DEFAULT when the
 * result is null. Five of its fields are exposed through synchronized lazies. Each lazy calls
 * value() on its own first access, so a field is fixed for the process once read, but different
 * fields may come from different reads.
 */
package com.ss.android.ugc.aweme.experiment

import X.SettingsManager
import java.util.LinkedHashMap

object LiveHeadAnimDowngradeExperiment {
    @JvmField
    val DEFAULT = LiveHeadAnimDowngradeConfig(false, 2, false, 40000L, LinkedHashMap())

    /**
     * Not cached: every call goes back to SettingsManager, so only the lazies below give stable
     * values.
     */
    fun value(): LiveHeadAnimDowngradeConfig {
        val config = SettingsManager.getInstance().getObject(
            LiveHeadAnimDowngradeConfig::class.java,
            DEFAULT,
            "live_avatar_animation_downgrade_config",
            true
        )
        return config ?: DEFAULT
    }

    val isDowngradeEnable: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().isDowngradeEnable
    }

    val isSoftDowngradeEnable: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().isSoftDowngradeEnable
    }

    /**
     * The map comes straight from the config, and for DEFAULT it is the empty LinkedHashMap shared
     * by that instance.
     */
    val downgradeSourceConfig: Map<String, LiveHeadAnimDowngradeSourceConfig> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().downgradeSourceConfig
    }

    val downgradeFraction: Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().downgradeFraction
    }


    val downgradeFreqCtrTimeIntervalMs: Long by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().downgradeFreqCtrTimeIntervalMs
    }
}
