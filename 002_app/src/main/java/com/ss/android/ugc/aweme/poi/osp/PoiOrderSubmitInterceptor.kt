/*
 * Rewrites or intercepts order-submit routes. Routes starting with "//poi/order/submit" reach
 * onInterceptRoute. With industry=acc, the URL is redirected to the hotel order page with the same
 * query parameters, a start timestamp is put in the extras, a route-track event is reported, and
 * the method returns false. With open_by_sheet=1, the order page fragment is shown in a bottom
 * sheet and the method returns true. Any other route returns false and is left unchanged.
 */
package com.ss.android.ugc.aweme.poi.osp

import android.content.Context
import android.net.Uri
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FeatureSwitch
import app.ui.FragmentUtils4
import app.ui.HostActivity
import app.ui.RouteHandlerHelper
import app.ui.SheetBuilder
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import org.json.JSONObject

class PoiOrderSubmitInterceptor : IInterceptor {
    override fun shouldHandleRoute(intent: RouteIntent?): Boolean = RouteHandlerHelper.shouldHandleRoute(this, intent)

    /**
     * This is a prefix match only, so the rewritten "//poi/hotel/order/submit" does not match
     * again, while "//poi/order/submit?x=1" does.
     */
    override fun matchInterceptRules(intent: RouteIntent?): Boolean =
        intent?.uri?.toString()?.startsWith("//poi/order/submit") == true

    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        var intercept = false
        // acc 行业改跳酒店下单页，并透传原链接的全部参数
        val industry = intent?.uri?.getQueryParameter("industry")
        if (industry == "acc") {
            val newUrl = Uri.parse("//poi/hotel/order/submit").buildUpon()
            intent?.uri?.let { uri ->
                val names = uri.queryParameterNames
                if (!names.isNullOrEmpty()) {
                    names.forEach { name ->
                        newUrl.appendQueryParameter(name, intent?.uri?.getQueryParameter(name))
                    }
                }
            }
            // intercept stays false in this branch, so after the URL swap the method returns
            // false.
            intent?.setUrl(newUrl.toString())
            intent?.extra?.putExtra("page_start_ts", System.currentTimeMillis())
            val report = JSONObject()
            report.put("path", "//poi/order/submit")
            report.put("url", intent?.uri?.toString() ?: "")
            intent?.uri?.let { uri ->
                val names = uri.queryParameterNames
                if (!names.isNullOrEmpty()) {
                    names.forEach { name ->
                        FragmentUtils4.putParam(name, intent?.uri?.getQueryParameter(name), report)
                    }
                }
            }
            EventReporter.report(
                "ttls_tech_route_track",
                report,
                EventCallback(PageFinder.via(context))
            )
        } else {
            val openBySheet = intent?.uri?.getQueryParameter("open_by_sheet")
            if (openBySheet == "1") {
                // 以 Tux 弹层承载下单页 fragment
                if (context != null) {
                    val fragment = PoiOrderSubmitSlashFragment()
                    // Reading the extras is wrapped so that any exception leaves the fragment with
                    // null arguments instead of failing the route.
                    fragment.arguments = try {
                        intent?.extra?.extras
                    } catch (e: Exception) {
                        null
                    }
                    val builder = SheetBuilder(false)
                    builder.setSheetType(3)
                    val sheet = builder.sheet
                    sheet.LLJLILLLLZIIL = fragment
                    sheet.LLLIIIL = true
                    if (FeatureSwitch.isTuxSheetEnabled()) {
                        sheet.LLLLIIIILLL = TuxOspSheetBehavior()
                    } else {
                        sheet.LLLLII = OspBottomSheetBehavior()
                    }
                    sheet.LLLII = false
                    sheet.LLLIIII = true
                    sheet.LLJJ = true
                    builder.setExpandRatio(32)
                    sheet.show((context as HostActivity).supportFragmentManager, "osp fragment sheet")
                }
                // This is set even when context is null, so the route is consumed although no
                // sheet is shown.
                intercept = true
            }
        }
        return intercept
    }
}
