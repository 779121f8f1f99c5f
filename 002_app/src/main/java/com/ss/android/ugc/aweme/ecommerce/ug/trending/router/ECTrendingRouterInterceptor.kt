/*
 * Intercepts ec routes for the trending and auction feeds. For each such route it sets a tracking
 * return id on the intent, reports a page node, and opens the matching page through an action that
 * runs only once the user is logged in. Both handled paths return true even when no current
 * activity is available. Any other path returns false.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import common.ActivityProvider
import common.ActivityUtils
import common.AuctionRouteAction
import common.LoginRequest
import app.ui.LoginRequestBuilder
import common.LoginResultCallback
import app.ui.RouteHandlerHelper
import common.TrackRtnIdManager
import common.TrendingRouteAction
import common.UriQueryParser

class ECTrendingRouterInterceptor : IInterceptor {
    /**
     * Both the host and one of the two paths must match, so other ec paths go through untouched.
     */
    override fun matchInterceptRules(routeIntent: RouteIntent?): Boolean =
        routeIntent != null &&
                routeIntent.host == "ec" &&
                (routeIntent.path == "/trending_feed" || routeIntent.path == "/auction_feed")

    override fun shouldHandleRoute(routeIntent: RouteIntent?): Boolean =
        RouteHandlerHelper.shouldHandleRoute(this, routeIntent)

    override fun onInterceptRoute(context: Context?, routeIntent: RouteIntent?): Boolean {
        routeIntent ?: return false

        val extra = routeIntent.extra
        val existingRtnId = if (extra != null) {
            // If reading the extra fails, the failure counts as no id, and a fresh id is generated
            // below.
            try {
                extra.getStringExtra("lib_track_rtn_id")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val rtnId = if (existingRtnId != null) {
            // An id that arrives with the intent is inherited, keeping the tracking chain across
            // pages. Otherwise a new one is generated. Both calls receive the route URL lazily.
            TrackRtnIdManager.inherit(existingRtnId) { routeIntent.url }
        } else {
            TrackRtnIdManager.generate { routeIntent.url }
        }

        // When the intent has no extra bundle, the id is not stored anywhere.
        routeIntent.extra?.putExtra("lib_track_rtn_id", rtnId)

        val path = routeIntent.path
        val pageNode = when (path) {
            "/trending_feed" -> "trends"
            "/auction_feed" -> "auction"
            else -> ""
        }

        // 上报页面节点，trackParams 解析失败时按 null 上报
        runCatching {
            // The outer runCatching means a failed parse, a cast failure or a reporter error never
            // stops the routing below.
            val uri: Uri? = routeIntent.uri
            // A parse failure yields null. A result that is not a HashMap fails the cast outside
            // this inner block, which skips the whole report.
            val trackParams = runCatching {
                UriQueryParser.parseMap(uri, "trackParams")
            }.getOrNull() as HashMap<*, *>?
            val reporter = pluggableSpi(IPageNodeMonitorService::class.java)
            reporter?.report(pageNode, trackParams, null, null, routeIntent.url)
        }

        when (routeIntent.path) {
            "/trending_feed" -> {
                // The current activity is unwrapped before use. With no current activity the page
                // is not opened, yet the route still counts as handled.
                ActivityProvider.current()?.activity
                    ?.let { ActivityUtils.unwrap(it) }
                    ?.let { activity ->
                        runAfterLogin(activity, TrendingRouteAction(context, routeIntent))
                    }

                return true
            }

            "/auction_feed" -> {
                ActivityProvider.current()?.activity
                    ?.let { ActivityUtils.unwrap(it) }
                    ?.let { activity ->
                        runAfterLogin(activity, AuctionRouteAction(context, routeIntent))
                    }

                return true
            }
        }

        return false
    }

    /**
     * Runs onResult at once for a logged-in user. Otherwise it shows the login and register view
     * for activity and registers a LoginResultCallback that wraps onResult. When the account
     * service is unavailable it returns without running anything.
     */
    fun runAfterLogin(activity: Activity, onResult: () -> Unit) {
        val iAccountService = pluggableSpi(IAccountService::class.java) ?: return

        if (iAccountService.userService.isLogin) {
            onResult.invoke()
        } else {
            val loginService = iAccountService.loginService

            val builder = LoginRequestBuilder()
            builder.activity = activity
            loginService.showLoginAndRegisterView(LoginRequest(builder))

            val callback = LoginResultCallback(onResult)

            pluggableSpi(IAccountService::class.java)?.registerCallback(callback)
        }
    }
}
