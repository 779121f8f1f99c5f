/*
 * Backs the account settings cell in the settings list. defaultState builds its initial state,
 * wiring the click action back to this view model and the detail text to requestDetailText.
 * onStateChanged sets that provider again whenever the observed owner is resumed.
 * openAccountSettings logs an entry event with the caller's entry point and then opens the account
 * settings route.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AccountCellAction
import app.ui.AccountCellState
import app.ui.AccountSettingsFlags
import app.ui.EventTracker2
import app.ui.ParamBuilder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class AccountVM : BaseCellSettingsVM<AccountCellState>() {

    override fun defaultState(): AccountCellState {
        return AccountCellState(
            title = R.string.u5y,
            listener = AccountCellAction(this),
            detailTextProvider = this::requestDetailText,
            showRedDotText = AccountSettingsFlags.shouldShowRedDot()
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Checks the owner's current state rather than the event itself, so any event delivered
        // while the owner is resumed triggers the refresh.
        if (source.lifecycle.currentState == Lifecycle.State.RESUMED) {
            setState {
                it.copy(detailTextProvider = this::requestDetailText)
            }
        }
    }

    fun openAccountSettings(context: Context, enterFrom: String) {
        val trackerParams = ParamBuilder()
            .putEncoded("enter_from", enterFrom)
            .putEncoded("enter_method", "click_button")
            .putEncoded("previous_page", "settings_page")
        EventTracker2.logEvent("enter_account_safety", trackerParams.values)

        val builder = SmartRouter.buildRoute(context, "//account/setting")
        builder.open()
    }

}
