/*
 * Builds the default music cell state from an integer, a MusicOpenAction bound to this view model
 * and an AwS583S0100000_18_I1 made from this view model and 186, and does nothing on lifecycle
 * events.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AwS583S0100000_18_I1
import shared.MusicCellState
import shared.MusicOpenAction
import app.ui.ViewState

class MusicVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        return MusicCellState(
            2131825122,
            MusicOpenAction(this),
            AwS583S0100000_18_I1(this, 186)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
