/*
 * Builds the family-pairing settings cell from a FamilyPairingAction bound to this view model and
 * the base class's setOpenFamilyPairingRepeat; no title resource is passed, and lifecycle events
 * are ignored.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.FamilyPairingAction
import app.ui.FamilyPairingState
import app.ui.ViewState
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class FamilyPairingVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return FamilyPairingState(
            onClickAction = FamilyPairingAction(this),
            isOn = this::setOpenFamilyPairingRepeat
        )
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
