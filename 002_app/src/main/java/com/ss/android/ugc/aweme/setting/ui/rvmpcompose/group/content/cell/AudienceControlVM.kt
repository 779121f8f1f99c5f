/*
 * Builds the audience-control settings cell: a fixed title resource, an AudienceControlAction
 * bound to this view model, and the base class's setOpenAudienceControlRepeat as the toggle
 * callback; lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AudienceControlAction
import app.ui.AudienceControlState
import app.ui.ViewState
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class AudienceControlVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return AudienceControlState(
            onClickAction = AudienceControlAction(this),
            titleRes = 2131824642,
            isOn = this::setOpenAudienceControlRepeat
        )
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
