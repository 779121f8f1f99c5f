/*
 * Handles the privacy cell and its tap. openPrivacySettings first posts an enter_privacy_setting
 * event with the previous page, entry method and caller's entry point. It then opens the privacy
 * settings route if a context was given, and last reports a separate privacy/settings click. Both
 * events are sent even when context is null.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BaseEventBuilder
import app.ui.EventBuilder6
import app.ui.EventParamsPolicyHolder
import app.ui.EventTracker2
import app.ui.PrivacyCellState
import app.ui.PrivacyClickAction
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class PrivacyVM : BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        return PrivacyCellState(
            title = R.string.cbf,
            listener = PrivacyClickAction(this),
            showBulletUnlockText = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    fun openPrivacySettings(context: Context?, enterFrom: String) {
        val event: BaseEventBuilder = EventBuilder6("enter_privacy_setting")
        val policy = EventParamsPolicyHolder.DEFAULT
        event.appendParam("previous_page", "settings_page", policy)
        event.appendParam("enter_method", "click_button", policy)
        event.appendParam("enter_from", enterFrom, policy)
        event.post()

        context?.let {
            val route = SmartRouter.buildRoute(it, "//privacy/setting")
            // The launch time is the wall-clock millisecond count taken at the tap, just before
            // the route opens.
            route.withParam("key_launch_time", System.currentTimeMillis())
            route.withParam("key_launch_mode", 2)
            route.open()
        }

        MobClick.obtain().setEventName("privacy").setLabelName("settings").let {
            EventTracker2.onEvent(it)
        }
    }
}
