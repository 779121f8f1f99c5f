/*
 * Provides the notification settings cell's default state and the handler that opens the push
 * settings screen. defaultState refreshes the shared PushSettingsHolder instance before building
 * the state. openNotificationSettings records two events and only then navigates.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AwS583S0100000_18_I1
import shared.EventTracker
import shared.NotificationCellState
import shared.NotificationOpenAction
import app.ui.NotificationPermissionUtils
import app.ui.ParamBuilder
import shared.PushSettingsHolder
import app.ui.ViewState

class NotificationVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        val onClick = NotificationOpenAction(this)
        // The refresh is a side effect of every defaultState call, not just the first one.
        PushSettingsHolder.instance.value.refresh()
        return NotificationCellState(
            onClick,
            2131849205,
            AwS583S0100000_18_I1(this, 189)
        )
    }

    fun openNotificationSettings(context: Context, enterFrom: String?) {
        val builder = ParamBuilder()
        builder.appendParam("previous_page", "settings_page")
        builder.appendParam("enter_method", "click_button")
        builder.appendParam("enter_from", enterFrom)
        // The status is read when the user clicks, so it reports "on" or "off" as of that moment.
        builder.appendParam("status", if (NotificationPermissionUtils.areNotificationsEnabled(context)) "on" else "off")
        EventTracker.logEvent("enter_notification_setting", builder.paramMap)
        val click = MobClick.obtain()
        click.setEventName("notification_setting")
        click.setLabelName("settings_page")
        EventTracker.onEvent(click)
        // Navigation runs last, after both events have been sent to EventTracker.
        SmartRouter.buildRoute(context, "aweme://push_setting_manager").open()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
