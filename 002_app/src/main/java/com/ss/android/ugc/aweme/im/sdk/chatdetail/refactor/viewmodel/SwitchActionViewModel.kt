/*
 * Holds a switch action's checked flag, toggled flag and click callback. The constructor argument
 * sets the initial checked value, isChecked reads the current state, and each setter copies the
 * state with one field changed.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel

import android.view.View
import app.ui.SwitchActionState

class SwitchActionViewModel(val defaultChecked: Boolean = false) : BaseSwitchActionViewModel<SwitchActionState>() {

    override fun defaultState() = SwitchActionState(defaultChecked, 5)

    override fun setToggled(isToggled: Boolean) {
        setState { copy(isToggled = isToggled) }
    }

    override fun setActionCallback(action: (View) -> Unit) {
        setState { copy(action = action) }
    }

    override val isChecked: Boolean
        get() = state.isChecked

    override fun setChecked(checked: Boolean) {
        setState { copy(isChecked = checked) }
    }
}
