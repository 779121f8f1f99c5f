/*
 * Handles a click on either button of the viewer-history authorization sheet. It logs the pop-up
 * click and navigates the fragment to the viewer history route. It then logs a status event that
 * depends on mode and button. Only the turn-off button outside profile-viewer mode writes a
 * privacy setting. The other cases just report the current stored setting.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class ViewerHistoryClickListener(
    val fragment: VideoViewHistoryAuthorizationFragment,
    val turnOff: Boolean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The scene is auto_scene only when autoShown is exactly true; null counts as click_bar.
        CommentTracker.logVideoViewsEvent(
            "video_views_pop_up_click",
            this.fragment.enterFrom,
            if (this.fragment.autoShown == true) {
                "auto_scene"
            } else {
                "click_bar"
            },
            if (this.turnOff) {
                "turn_off"
            } else {
                "not_now"
            },
            "0",
            this.fragment.eventParam(),
            "two_button"
        )
        val pageId = TuxSheet._pnsPageId
        FragmentNavigator.navigate(this.fragment, ViewerHistoryRoute.route)
        // This mode is checked before turnOff, so in profile-viewer mode both buttons log action
        // not_now and write no setting.
        if (this.fragment.authViewModel().isProfileViewerMode()) {
            val paramBuilder = ParamBuilder()
            // personal_homepage maps to the self page; any other enterFrom, including null, maps
            // to the others page.
            val borrowParams = paramBuilder.addParam(
                "enter_from",
                if (this.fragment.enterFrom != "personal_homepage") {
                    "video_views_page_others"
                } else {
                    "video_views_page_self"
                }
            )
            borrowParams.addParam("action", "not_now")
                .addParam(
                    "to_status",
                    if (ServiceManager.get().getService(IPrivacyService::class.java)
                            .getUserSettingsV2()
                            ?.getValue("viewer_history") == 1
                    ) {
                        "on"
                    } else {
                        "off"
                    }
                )
            EventTracker2.logEvent("change_viewer_status", paramBuilder.values)
        } else if (this.turnOff) {
            val paramBuilder2 = ParamBuilder()
            paramBuilder2.addParam("enter_from", "video_view")
                .addParam("action", "change_status")
                .addParam("to_status", "off")
            EventTracker2.logEvent("change_viewer_status", paramBuilder2.values)
            val privacyService = ComplianceServiceProvider.privacyService()
            val jsonObject = JSONObject()
            jsonObject.put("viewer_history_setting", "2")
            // The setting is written with code 2 and a JSON extra holding viewer_history_setting
            // set to "2".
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
            borrowParams2.addParam("action", "not_now")
                .addParam(
                    "to_status",
                    if (ServiceManager.get().getService(IPrivacyService::class.java)
                            .getUserSettingsV2()
                            ?.getValue("video_view_history") == 1
                    ) {
                        "on"
                    } else {
                        "off"
                    }
                )
            // Outside profile-viewer mode, not-now reports the video_view_history setting under a
            // separate event name.
            EventTracker2.logEvent("change_video_views_status", paramBuilder3.values)
        }
    }
}
