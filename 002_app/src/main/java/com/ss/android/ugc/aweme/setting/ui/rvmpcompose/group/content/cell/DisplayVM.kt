/*
 * Builds the display settings cell: a fixed title resource, a DisplayAction bound to this view
 * model, and the base class's setOpenDisplayRepeat as the toggle callback, with lifecycle events
 * ignored.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.DisplayAction
import app.ui.DisplayState
import app.ui.ViewState
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class DisplayVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return DisplayState(
            onClickAction = DisplayAction(this),
            titleRes = 2131831226,
            isOn = this::setOpenDisplayRepeat
        )
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
