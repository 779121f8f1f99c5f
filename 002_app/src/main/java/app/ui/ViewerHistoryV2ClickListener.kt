/*
 * Handles the save button of the V2 viewer-history sheet. It marks the fragment as saved, shows
 * loading on the button and asks the authorization view model to save the switch state. It then
 * logs a status change whose form depends on profile-viewer mode and turnOff. The turn-off case
 * outside that mode also writes the same status to the privacy service.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragmentV2
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import org.json.JSONObject

class ViewerHistoryV2ClickListener(
    val fragment: VideoViewHistoryAuthorizationFragmentV2,
    val turnOff: Boolean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // saveClicked and the loading state are set before the save request is issued.
        this.fragment.saveClicked = true
        this.fragment.saveButton().setLoading(true)
        val scene = if (this.fragment.autoShown == true) {
            "auto_scene"
        } else {
            "click_bar"
        }
        Logger15.info(
            "VideoViewHistoryPopV2",
            "current status ${this.fragment.statusSwitch().isChecked}"
        )
        // A checked switch maps to status 1 and an unchecked one to 2; the same value is sent to
        // the view model and, for turn-off, into the privacy extra.
        val status = if (this.fragment.statusSwitch().isChecked) 1 else 2
        // A null enterFrom is sent as an empty string, and a null autoShown is passed as false.
        this.fragment.authViewModel().saveOnVideoViewerSetting(
            this.fragment.groupId,
            this.fragment.enterFrom ?: "",
            scene,
            "save",
            "two_button",
            status,
            this.fragment.autoShown == true
        )
        // Profile-viewer mode is checked first, so turnOff has no effect there and to_status
        // follows the switch.
        if (this.fragment.authViewModel().isProfileViewerMode()) {
            val paramBuilder = ParamBuilder()
            val borrowParams = paramBuilder.addParam(
                "enter_from",
                if (this.fragment.enterFrom != "personal_homepage") {
                    "video_views_page_others"
                } else {
                    "video_views_page_self"
                }
            )
            var toStatus = "off"
            if (this.fragment.statusSwitch().isChecked) {
                toStatus = "on"
            }
            borrowParams.addParam("to_status", toStatus).addParam("action", "change_status")
            EventTracker2.logEvent("change_viewer_status", paramBuilder.values)
        } else if (this.turnOff) {
            val paramBuilder2 = ParamBuilder()
            val statusSwitch = this.fragment.statusSwitch()
            // to_status is off only when the switch exists and is unchecked; otherwise it is on.
            paramBuilder2.addParam("enter_from", "video_view")
                .addParam("action", "change_status")
                .addParam(
                    "to_status",
                    if (statusSwitch != null && !statusSwitch.isChecked) {
                        "off"
                    } else {
                        "on"
                    }
                )
            EventTracker2.logEvent("change_viewer_status", paramBuilder2.values)
            val privacyService = ComplianceServiceProvider.privacyService()
            val jsonObject = JSONObject()
            jsonObject.put("viewer_history_setting", status.toString())
            privacyService.updatePrivacySetting(2, "viewer_history", mapOf(
                Pair("extra", jsonObject.toJsonString())
            ))
        } else {
            val paramBuilder3 = ParamBuilder()
            val borrowParams2 = paramBuilder3.addParam(
                "enter_from",
                if (this.fragment.enterFrom != "personal_homepage") {
                    "video_views_page_others"
                } else {
                    "video_views_page_self"
                }
            )
            borrowParams2.addParam("action", "save")
                .addParam("to_status", if (this.fragment.videoViewsEnabled) "on" else "off")
            EventTracker2.logEvent("change_video_views_status", paramBuilder3.values)
        }
    }
}
