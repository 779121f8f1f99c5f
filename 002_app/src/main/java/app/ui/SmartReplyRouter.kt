/*
 * Opens smart reply routes: the audience page when its config allows it, bot chat detail through
 * an event post, and any other route through the router.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter

/**
 * 智能回复相关路由封装
 */
object SmartReplyRouter {

    @JvmStatic
    fun openAudienceEntrance(context: Context, info: AudienceEntrance) {
        // When the audience entrance is disabled, nothing opens.
        if (!AudienceConfig.enabled) return

        SmartRouter
            .buildRoute(context, "//im/smart_reply/audience")
            .withParam("enter_from", info.enterFrom)
            .withParam("enter_method", info.enterMethod)
            .open()
    }

    @JvmStatic
    fun openRoute(context: Context, route: String, enterFrom: EnterFrom2, entranceInfo: AudienceEntrance) {
        if (route.isEmpty()) return
        // 去掉 query 和 fragment 后再比较
        val normalizedRoute = route.substringBefore('?').substringBefore('#')
        when {
            route == "//im/smart_reply/audience" -> openAudienceEntrance(context, entranceInfo)
            route == "//im/smart_reply_create_page" || normalizedRoute == "//im/new/detail" || normalizedRoute == "aweme://im/new/detail" -> {
                EventBus9.post { BotChatLauncher.open(context, enterFrom) }
            }
            else -> SmartRouter.buildRoute(context, route).open()
        }
    }

}
