/*
 * Router interceptor that matches only URIs whose host is tako and whose path is exactly /host,
 * /ai_bot or /share/page. Its intercept callback always returns false, and the decision on whether
 * to handle a route is delegated to RouteHandlerHelper.
 */
package com.ss.android.ugc.aweme.tako.common.utils

import android.content.Context
import app.ui.RouteHandlerHelper
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor

class TakoSmartRouterInterceptor : IInterceptor {

    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        // A null intent never matches.
        val rawIntent = intent ?: return false
        // The literal is compared first, so a null uri or host gives false instead of throwing.
        val isTako = "tako" == rawIntent.uri?.host
        // Paths are compared exactly, so a tako URI with path /ai_bot matches but one with
        // /ai_bot/ does not.
        return isTako && (
            "/host" == rawIntent.uri?.path ||
            "/ai_bot" == rawIntent.uri?.path ||
            "/share/page" == rawIntent.uri?.path
        )
    }

    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        return false
    }

    override fun shouldHandleRoute(intent: RouteIntent?): Boolean =
        RouteHandlerHelper.shouldHandle(this, intent)
}
