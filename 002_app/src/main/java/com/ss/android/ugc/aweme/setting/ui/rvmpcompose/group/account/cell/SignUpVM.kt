/*
 * Supports the sign-up cell: defaultState builds its state from a title resource, a click action
 * bound to this view model and requestDetailText as the detail provider, while onStateChanged
 * ignores every lifecycle event.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.SignUpCellState
import app.ui.SignUpClickAction
import app.ui.ViewState
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class SignUpVM: BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        return SignUpCellState(
            title = R.string.ux8,
            listener = SignUpClickAction(this),
            showBulletUnlockText = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
