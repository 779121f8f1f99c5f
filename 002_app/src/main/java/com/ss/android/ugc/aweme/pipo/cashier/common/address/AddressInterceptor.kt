/*
 * Intercepts router links whose host is pipo and, for the district geo-select path, opens a
 * district picker bottom sheet built from three route extras. matchInterceptRules filters by host,
 * onInterceptRoute does the work and reports whether the route was consumed, and shouldHandleRoute
 * defers to a shared helper.
 */
package com.ss.android.ugc.aweme.pipo.cashier.common.address

import android.content.Context
import android.os.Bundle

import app.ui.ContextUtils
import app.ui.RouteHandlerHelper

import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor

internal class AddressInterceptor : IInterceptor {

    override fun matchInterceptRules(intent: RouteIntent?): Boolean = intent?.host == "pipo"

    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        // Any other pipo path returns false and is left for other handlers.
        if (intent?.path == "/district/geo_select") {
            if (context != null) {
                // Each extra is read inside its own try, so a failure on one key makes only that
                // value null.
                val geoNameId = intent.extra?.let {
                    try {
                        it.getStringExtra("geoname_id")
                    } catch (e: Exception) {
                        null
                    }
                }
                val countryCode = intent.extra?.let {
                    try {
                        it.getStringExtra("country_code")
                    } catch (e: Exception) {
                        null
                    }
                }
                val withoutNextLevel = intent.extra?.let {
                    try {
                        it.getStringExtra("without_next_level")
                    } catch (e: Exception) {
                        null
                    }
                }
                val fragment = DistrictSelectFragment().apply {
                    arguments = (arguments ?: Bundle()).apply {
                        putString("geoname_id", geoNameId)
                        putString("country_code", countryCode)
                        // Only the exact string "1" turns the flag on; a missing value or any
                        // other string gives false.
                        putBoolean("without_next_level", withoutNextLevel == "1")
                    }
                }
                // If no activity can be resolved from the context, nothing is shown, yet the route
                // still counts as handled.
                val activity = ContextUtils.resolveActivity(context)
                if (activity != null) {
                    fragment.show(activity, 0.6f)
                }
            }
            // Returned even when context is null and no sheet appeared.
            return true
        }
        return false
    }

    override fun shouldHandleRoute(intent: RouteIntent?) = RouteHandlerHelper.handles(this, intent)
}
