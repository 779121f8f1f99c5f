/*
 * Intercepts router requests to the tako host on the /host path, and on the /ai_bot path only
 * while the AI bot feature flag is on. A request that already carries a serialized
 * tako_enter_param is passed through untouched. Otherwise the bundle extras are merged into the
 * URI, a usable bot_id launches a chat through TakoChatLauncher, and anything else starts the
 * enter route parsed from the URI.
 */
package com.ss.android.ugc.aweme.tako.common.router

import app.ui.AiBotFeatureFlags
import app.ui.ChatRouteCallback
import app.ui.LongParser
import app.ui.RouteHandlerHelper
import app.ui.TakoChatLauncher
import app.ui.TakoRouteUtils
import android.content.Context
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor

/**
 * 拦截 tako://host 与 tako://ai_bot 路由。
 */
class TakoChatPageInterceptor : IInterceptor {

    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        if (intent?.uri?.host == "tako" && intent?.uri?.path == "/host") {
            return true
        }
        if (AiBotFeatureFlags.enabled.value && intent?.uri?.host == "tako" && intent?.uri?.path == "/ai_bot") {
            return true
        }
        return false
    }

    override fun onInterceptRoute(activity: Context?, intent: RouteIntent?): Boolean {
        // Any exception while reading the extras counts as having none, so routing goes on with
        // the bare URI.
        val extras = try {
            intent?.extra?.extras
        } catch (e: Exception) {
            null
        }
        // 已携带 tako_enter_param 时不拦截
        if (extras?.getSerializable("tako_enter_param") != null) {
            return false
        }
        val originUri = intent?.uri ?: return false
        if (activity == null) return false
        val uri = TakoRouteUtils.appendExtras(originUri, extras)
        if (uri != null) {
            // The bot_id must parse to a Long other than 1. For example, bot_id=42 launches the
            // chat for bot 42, while bot_id=1 or a missing bot_id falls through to the generic
            // route below.
            val botId = TakoRouteUtils.getQueryParam(uri, "bot_id")
                ?.let { LongParser.parseLong(it) }
                ?.takeIf { it != 1L }
            if (botId != null) {
                val route = TakoRouteUtils.parseEnterRoute(uri)
                TakoChatLauncher.launch(
                    activity,
                    botId,
                    route,
                    null,
                    ChatRouteCallback(uri, activity)
                )
                return true
            }
        }
        // This is reached when the merged URI is null or has no usable bot_id.
        TakoRouteUtils.parseEnterRoute(uri).start(activity)
        return true
    }

    override fun shouldHandleRoute(intent: RouteIntent?) = RouteHandlerHelper.shouldHandle(this, intent)
}
