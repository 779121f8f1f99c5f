/*
 * Supplies the default state of the live settings cell and, through openLiveSettings, opens the
 * "//setting/live" route and then logs "enter_settings_live" with the caller's entry source.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R
import shared.EventTracker
import shared.LiveCellState
import shared.LiveOpenAction
import app.ui.ParamBuilder
import app.ui.ViewState

class LiveVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        return LiveCellState(
            R.string.lse,
            LiveOpenAction(this),
            AwS583S0100000_18_I1(this, 183)
        )
    }

    /**
     * Lifecycle events do no work in this view model.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    fun openLiveSettings(context: Context, enterFrom: String?) {
        // Navigation comes before logging, and a null enterFrom is passed to appendParam
        // unchanged.
        SmartRouter.buildRoute(context, "//setting/live").open()
        val builder = ParamBuilder()
        builder.appendParam("enter_from", enterFrom)
        EventTracker.logEvent("enter_settings_live", builder.paramMap)
    }
}
