/*
 * Sends "acshop" routes to the UCP product page service. matchInterceptRules claims any route with
 * that host, and onInterceptRoute narrows it to the three listed paths. It takes an entry type
 * from the checkout_type query parameter, which a debug config may replace, and stores it in the
 * route extras as an entry context. It then picks a page style from the path, entry type,
 * fullScreen extra and a recommendation setting, resolves a context and passes a request to
 * IUcpService. Any failed step returns false; otherwise the result of openPdp is returned.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl

import app.ui.ContextUtils
import app.ui.UcpDebugConfig
import app.ui.EntryType
import app.ui.HostActivity
import app.ui.PageStyle
import app.ui.RecommendationServiceHolder
import app.ui.RouteHandlerHelper
import app.ui.UcpEntryContext
import app.ui.UcpGate
import app.ui.UcpPdpOpenRequest

import android.content.Context

import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.ad.ucp.IUcpService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.Locale

/**
 * Intercepts "acshop" routes and opens the UCP page through [IUcpService].
 *
 * Supported paths:
 *   /ucppdp, /acppdp → PDP, full screen unless the fullScreen extra is "false"
 *   /ucp/onestep_checkout → one-step checkout page
 */
class UcpRouterInterceptor : IInterceptor {

    companion object {
        val INTERCEPT_PATHS = arrayOf(
            "/ucppdp",
            "/acppdp",
            "/ucp/onestep_checkout"
        )
    }

    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        // Only the host is checked here; the path is filtered in onInterceptRoute.
        return intent?.host == "acshop"
    }

    override fun shouldHandleRoute(intent: RouteIntent?): Boolean {
        return RouteHandlerHelper.shouldHandle(this, intent)
    }

    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        if (intent == null || intent.host != "acshop") {
            return false
        }
        val path = intent.path
        // indexOf gives -1 for any path outside the list, including a null path.
        if (INTERCEPT_PATHS.indexOf(path) < 0) {
            return false
        }

        val uri = intent.uri
        val checkoutTypeQuantity = uri?.getQueryParameter("checkout_type")
        val checkoutType =
            if (checkoutTypeQuantity != null) checkoutTypeQuantity.toIntOrNull() else null
        // A missing or non-integer parameter falls back to 0. For example, checkout_type=abc gives
        // a null toIntOrNull and rawValue 0, and a number that matches no EntryType value also
        // ends as STANDARD.
        val rawValue =
            if (uri != null && checkoutTypeQuantity != null && checkoutType != null) {
                checkoutType
            } else {
                0
            }
        var entryType =
            EntryType.entries.find { it.value == rawValue } ?: EntryType.STANDARD

        // A configured entry checkout type overrides the one from the query
        val debugEntryType = runCatching { UcpDebugConfig.config().entryCheckoutType }.getOrNull()
        // A config read that throws becomes null through runCatching, so the query-derived type is
        // kept.
        if (debugEntryType != null) {
            entryType = debugEntryType
        }

        // Attach the entry context to the route extras
        intent.extra?.putExtra(
            "ucp_entry_context",
            UcpEntryContext(entryType, null, null, null, false)
        )

        // The one-step checkout path ignores the fullScreen extra, and only the ONESTEP_AUTO entry
        // type selects the auto style.
        val pageStyle = if (path == "/ucp/onestep_checkout") {
            if (entryType == EntryType.ONESTEP_AUTO) {
                PageStyle.ONESTEP_AUTO
            } else {
                PageStyle.ONESTEP
            }
        } else {
            // Other paths: full screen unless the fullScreen extra is "false"
            val fullScreenParam = try {
                intent.extra?.getStringExtra("fullScreen")?.lowercase(Locale.getDefault())
            } catch (e: Exception) {
                null
            }

            // The check runs after lowercasing, so "FALSE" also leaves full screen, while a
            // missing extra or a read that threw gives null and stays full screen.
            if (fullScreenParam != "false") {
                PageStyle.FULL_SCREEN
            } else if (entryType == EntryType.ONESTEP_AUTO) {
                PageStyle.ONESTEP_AUTO
            } else if (RecommendationServiceHolder.getService().getString("ucp_demo.onestep_override_half_pdp", "false") == "true") {
                PageStyle.ONESTEP
            } else {
                PageStyle.HALF_SHEET
            }
        }

        if (context == null) {
            return false
        }

        // Pages other than full screen need a host activity context
        val actCtx = if (pageStyle == PageStyle.FULL_SCREEN || context is HostActivity) {
            context
        } else if (!UcpGate.isEnabled()) {
            return false
        } else {
            ContextUtils.findActivity(context) ?: return false
        }

        val request = UcpPdpOpenRequest(
            activityContext = actCtx,
            pageStyle = pageStyle,
            extra = intent.extra
        )
        val ucpService = pluggableSpi(IUcpService::class.java)
        // A missing service implementation also yields false.
        return ucpService?.openPdp(request) ?: false
    }
}
