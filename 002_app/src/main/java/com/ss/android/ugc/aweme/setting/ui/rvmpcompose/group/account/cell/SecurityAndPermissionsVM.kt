/*
 * Backs the security and permissions cell: defaultState builds its state with a click action bound
 * to this view model, onStateChanged ignores every event, and openSecuritySettings logs
 * enter_account_security with the caller's entry point before opening the security settings route.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventTracker2
import app.ui.ParamBuilder
import app.ui.SecurityCellState
import app.ui.SecurityClickAction
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class SecurityAndPermissionsVM : BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        return SecurityCellState(
            title = R.string.up9,
            listener = SecurityClickAction(this),
            showBulletUnlockText = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    fun openSecuritySettings(context: Context, enterFrom: String) {
        val trackerParams = ParamBuilder().putEncoded("enter_from", enterFrom)
        // Logged before routing, so the event is already recorded if opening the route throws.
        EventTracker2.logEvent("enter_account_security", trackerParams.values)

        val builder = SmartRouter.buildRoute(context, "//setting/security")
        builder.open()
    }
}
