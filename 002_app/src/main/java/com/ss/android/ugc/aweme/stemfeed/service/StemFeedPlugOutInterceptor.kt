/*
 * Intercepts routes aimed at the stem feed and, instead of opening them, shows a short toast
 * saying the feature is plugged out. The router asks shouldHandleRoute first, then
 * matchInterceptRules decides by host plus path, and onInterceptRoute does the handling.
 */
package com.ss.android.ugc.aweme.stemfeed.service

import android.content.Context
import android.widget.Toast
import app.ui.RouteHandlerHelper
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor

class StemFeedPlugOutInterceptor : IInterceptor {
    override fun shouldHandleRoute(routeIntent: RouteIntent?): Boolean {
        return RouteHandlerHelper.handle(this, routeIntent)
    }

    override fun matchInterceptRules(routeIntent: RouteIntent?): Boolean {
        // Host and path are joined with no separator, so host "stem" with path "/option/update"
        // gives "stem/option/update"; a missing part adds nothing, and the pooled builder is
        // recycled once read.
        val route = StringBuilderUtils.obtain().append(routeIntent?.uri?.host ?: "")
                .append(routeIntent?.uri?.path ?: "")
                .run { StringBuilderUtils.toStringAndRecycle(this) }
        return route == "__stem" || route == "stem/option/update"
    }

    override fun onInterceptRoute(context: Context?, routeIntent: RouteIntent?): Boolean {
        context?.let {
            ViewUtils.show(Toast.makeText(it, "PnS-stem_feed is Plug-Out", Toast.LENGTH_SHORT))
        }
        // Returns true even when there is no context, so the route still counts as handled.
        return true
    }
}
