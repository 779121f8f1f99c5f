/*
 * Maps each web_preview scheme request to the //previewDraftVideo route. When the main service is
 * missing or reports the app is not hot, it opens the main page before handing the request to the
 * base handler.
 */
package com.ss.android.ugc.aweme.preview

import common.RouteCallback
import common.SchemeAction
import android.content.Context
import android.content.Intent
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.Pair

class WebPreviewAction : SchemeAction<Unit>() {
    override val schemeName: String
        get() = "web_preview"

    override fun route(
        url: String,
        params: HashMap<String, Any>,
        callback: RouteCallback?
    ): Pair<String, HashMap<String, Any>>? {
        // The url is never read, and the incoming params map goes on unchanged as the second half
        // of the pair.
        return "//previewDraftVideo" to params
    }

    override fun handle(
        context: Context,
        route: String,
        paramsMap: HashMap<String, Any>,
        extra: ArrayList<Int>
    ): Boolean {
        // Open the main page first when the app is not already running
        val mainService = pluggableSpi(IMainService::class.java)
        if (mainService == null || !mainService.isAppHot()) {
            SmartRouter.buildRoute(context, "//main").open()
        }
        // This runs after any main-page launch, and true is returned whatever the base handler
        // does.
        super.handle(context, route, paramsMap, extra)
        return true
    }

    override fun onSuccess(intent: Intent) {
    }
}
