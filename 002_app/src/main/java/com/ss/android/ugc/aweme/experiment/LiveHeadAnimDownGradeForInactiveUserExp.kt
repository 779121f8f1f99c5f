/*
 * Reads an inactive-user downgrade config from SettingsManager under one key and falls back to
 * DEFAULT. Its two fields are then cached in lazies.
 */
package com.ss.android.ugc.aweme.experiment

import X.SettingsManager

object LiveHeadAnimDownGradeForInactiveUserExp {
    @JvmField
    val DEFAULT = LiveHeadAnimDownGradeForInactiveUserConfig(false, 2)

    /**
     * Not cached, so each call queries SettingsManager again; a null result is replaced by
     * DEFAULT, which is built from false and 2.
     */
    fun value(): LiveHeadAnimDownGradeForInactiveUserConfig {
        val config = SettingsManager.getInstance().getObject(
            LiveHeadAnimDownGradeForInactiveUserConfig::class.java,
            DEFAULT,
            "live_head_anim_downgrade_for_inactive_user",
            true
        )
        return config ?: DEFAULT
    }

    /**
     * Each lazy calls value() separately on its first access, so the two cached fields can come
     * from different settings reads.
     */
    val isEnable: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        value().isEnable
    }

    val downGradeFraction: Int by lazy {
        value().downGradeFraction
    }
}
