/*
 * Provides the activity-center settings cell and its click path. The click logs an entry event,
 * may show a semi-pop-up chosen by a record type read from the host activity's intent, and then
 * opens a URL taken from ActivityCenterEntranceExperiment.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionType
import app.ui.ActivityCenterAction
import app.ui.ActivityCenterState
import app.ui.ActivityResolver2
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.RecordType
import app.ui.SemiPopManager
import app.ui.ViewState
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ActivityCenterEntranceExperiment
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class ActivityCenterVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return ActivityCenterState(
            onClickAction = ActivityCenterAction(this),
            titleRes = 2131848690,
            isOn = this::setOpenActivityCenterRepeat
        )
    }

    fun openActivityCenter(context: Context, enterFrom: String) {
        val eventParams = EventParams3()
        eventParams.putEncoded("enter_from", enterFrom)
        EventLogger2.logEvent("enter_activity_history", eventParams.values)

        val activity: Activity? = ActivityResolver2.resolve(context)
        // recordType is null when the context resolves to no activity, the intent has no
        // activity_center_record_type string, or reading it throws; otherwise it is the integer
        // parsed by CastIntegerProtector.
        val recordType: Int? = run {
            val intent = activity?.intent ?: return@run null

            // 尝试从传参中获取 type 值
            val recordTypeStr = try {
                intent.getStringExtra("activity_center_record_type") ?: return@run null
            } catch (ignore: Exception) {
                return@run null
            }
            CastIntegerProtector.parseInt(recordTypeStr)
        }

        // The semi-pop-up is shown only for the ONLY_RECORD or RECORD_REQUEST_SELF types, and any
        // exception from showing it is swallowed so the route below still opens.
        if (recordType != null && recordType == RecordType.ONLY_RECORD.getType()
            || recordType != null && recordType == RecordType.RECORD_REQUEST_SELF.getType()
        ) {
            try {
                SemiPopManager.show(
                    ActionType.ACTION_TYPE_SEMI_POP.getType(),
                    "settings_semi_pop_up_activity_center",
                    { recordType }
                )
            } catch (ignore: Exception) {
            }
        }
        // The url from the experiment's setting model gets a fixed percent-encoded suffix
        // appended; the cast throws ClassCastException if the value is any other type.
        SmartRouter.buildRoute(
            context,
            (ActivityCenterEntranceExperiment.settingModel.value
                as ActivityCenterEntranceExperiment.ActivityCenterSettingModel).url + "%26grey_bg%3D1"
        ).open()

    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
    }
}
