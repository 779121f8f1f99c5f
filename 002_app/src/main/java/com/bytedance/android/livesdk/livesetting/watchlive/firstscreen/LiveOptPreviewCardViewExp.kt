/*
 * Holds an experiment setting whose DEFAULT and lazily evaluated isEnable flag are both fixed to
 * false.
 */
package com.bytedance.android.livesdk.livesetting.watchlive.firstscreen

import com.bytedance.android.live.annotation.SettingsKey

@SettingsKey("live_opt_preview_card_view_exp")
object LiveOptPreviewCardViewExp {
    @kotlin.jvm.JvmField
    val DEFAULT: Boolean = false

    @JvmStatic
    val isEnable: Boolean by lazy { false }
}
