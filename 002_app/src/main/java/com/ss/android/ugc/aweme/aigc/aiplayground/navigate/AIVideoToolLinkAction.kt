/*
 * Handles the AI video tool deep link. When the deep-link service exists and reports the app is
 * not hot, it first opens the main route with the deep-link flag set, then defers to the base
 * handler. buildParams tags the params and targets the studio AI video tool route.
 */
package com.ss.android.ugc.aweme.aigc.aiplayground.navigate

import android.content.Context
import app.ui.BaseDeepLinkAction
import app.ui.DeepLinkListener
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList
import java.util.HashMap

class AIVideoToolLinkAction : BaseDeepLinkAction<Unit>() {

    override fun handle(
        context: Context, path: String,
        params: HashMap<String, Any?>, activityStarter: ArrayList<Int>
    ): Boolean {
        // 앱이 아직 활성 상태가 아니면 먼저 메인 화면을 연다
        val deepLinkService = pluggableSpi(IDeepLinkService::class.java)
        if (deepLinkService != null && !deepLinkService.isAppHot()) {
            // A failure while opening the main route is swallowed, so the base handling still
            // runs.
            runCatching {
                SmartRouter.buildRoute(context, "//main")
                    .also { it.withParam("is_ai_video_tool_deeplink", true) }
                    .open()
            }
        }

        super.handle(context, path, params, activityStarter)
        // Reports the link as handled whatever the base handler returned.
        return true
    }

    override fun buildParams(
        path: String, params: HashMap<String, Any?>, listener: DeepLinkListener?
    ): Pair<String, HashMap<String, Any?>> {
        // The caller's map is changed in place and returned together with the route.
        params["is_ai_video_tool_deeplink"] = true
        params["scene"] = "ai_video_tool"
        return Pair("//studio/ai_video_tool", params)
    }
}
