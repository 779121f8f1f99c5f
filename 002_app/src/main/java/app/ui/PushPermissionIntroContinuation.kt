/*
 * Turns off the two message-request push switches through the push settings service and posts a
 * toast saying whether both ended up off. It also logs a click event with action type turn_off.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp

fun MRDefaultOpenPushPermissionHandler.introPanel(context: Context) {
    MethodTracer.begin("MRDefaultOpenPushPermissionHandler@1036.showIntroPanel\$introPanel$3$1")
    // Turns both message request push switches off and shows the result.
    try {
        // The argument lists name,value pairs. The result counts as off only if the returned map
        // exists and both keys map to 0, so a missing map or key shows the failure toast.
        val switchesResp: BatchUpdatePushSwitchesResp = PresenterProvider.service
            .batchSetPushSettingItems("in_app_im_msg_req_push,0,im_msg_req_push,0", false, null)
        val switches = switchesResp.updatedSwitches
        val switchedOff = switches != null
            && switches["in_app_im_msg_req_push"] == 0
            && switches["im_msg_req_push"] == 0
        DelayedExecutor.post(0L, { PushSwitchToast.show(context, switchedOff) })
    } catch (e: Exception) {
        DelayedExecutor.post(0L, { PushSwitchToast.show(context, false) })
    }
    AnalyticsParams.eventTracking().sendEvent(
        "im_message_request_push_default_open_popup_click",
        linkedMapOf("action_type" to "turn_off"),
    )
    MethodTracer.end("MRDefaultOpenPushPermissionHandler@1036.showIntroPanel\$introPanel$3$1")
}
