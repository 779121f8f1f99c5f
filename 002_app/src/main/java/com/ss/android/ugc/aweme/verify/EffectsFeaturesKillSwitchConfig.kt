/*
 * Holds one fixed DisableConfig whose effect-warning flag is false; the lazy returns that same
 * instance.
 */
package com.ss.android.ugc.aweme.verify

import app.ui.SerializedName

object EffectsFeaturesKillSwitchConfig {
    class DisableConfig(
        @field:SerializedName("disable_effect_warning_feature")
        @JvmField
        val effectWarningFeature: Boolean = false
    )

    @JvmField
    val disableConfig = DisableConfig(false)

    @JvmField
    val disableConfigLazy = lazy { disableConfig }
}
