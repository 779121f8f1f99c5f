/*
 * Builds the playback cell's default state, including a flag that decides whether an HDR option is
 * shown.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AwS583S0100000_18_I1
import app.ui.DisplayModeProvider
import shared.FeatureFlags
import shared.PlaybackCellState
import shared.PlaybackOpenAction
import app.ui.ViewState

class PlaybackVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        val onClick = PlaybackOpenAction(this)
        // All four checks must pass: API level N or later, the HDR feature flag on, display mode
        // equal to 2, and the stored "keva_has_show_a11y_hdr_switch" flag still false (false when
        // unset). The && chain stops at the first false check, so the repo is read only when the
        // other three pass.
        val showHdr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            FeatureFlags.isHdrEnabled() &&
            DisplayModeProvider.currentMode() == 2 &&
            !Keva.getRepo("keva_a11y_settings_unit")
                .getBoolean("keva_has_show_a11y_hdr_switch", false)
        return PlaybackCellState(
            2131839965,
            onClick,
            AwS583S0100000_18_I1(this, 192),
            showHdr
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
