/*
 * Backs the QR code cell: defaultState builds its state from a title resource, a click action
 * bound to this view model and requestDetailText as the detail provider, while onStateChanged
 * ignores every lifecycle event.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.QrCodeCellState
import app.ui.QrCodeClickAction
import app.ui.ViewState
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class MyQrCodeVM : BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        return QrCodeCellState(
            title = R.string.ti8,
            listener = QrCodeClickAction(this),
            showBulletUnlockText = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
