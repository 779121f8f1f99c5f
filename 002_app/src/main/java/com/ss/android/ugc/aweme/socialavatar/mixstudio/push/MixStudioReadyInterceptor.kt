/*
 * Intercepts router intents whose host is "mix_studio" and sends the user to a story page, a
 * private chat or a group chat, chosen from string extras on the intent. onInterceptRoute reads
 * four extras and tests them in a fixed order: story id, then target user id, then group chat id.
 * Returning true claims the route, and false lets routing go on. A story that is found and not
 * unavailable opens the story detail route. Otherwise the code falls back to a private chat with
 * the target user. Both chat paths build EnterChatParams and forward the sticker id as a
 * "mix_sticker_id" extra when one is given.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.push

import android.content.Context
import app.ui.AppContextHolder3
import app.ui.AwemeServiceFactory
import app.ui.AwemeUtils
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.ChatNavigator
import app.ui.ContactApiProvider
import app.ui.FeatureFlags52
import app.ui.IMServiceProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoggerFactory2
import app.ui.MapUtils
import app.ui.RouteHandlerHelper
import app.ui.StringUtils4
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams

class MixStudioReadyInterceptor : IInterceptor {

    companion object {

        @JvmStatic
        fun openPrivateChat(context: Context, userId: String, stickerId: String?) {
            // The contact API or its repository may be absent, which yields a null user; that null
            // is still handed to EnterChatParams rather than aborting.
            val user = ContactApiProvider.getContactApi()
                ?.getContactRepository()?.getUser(userId, null, "im_local_db")
            val params = EnterChatParams(context, user).apply {
                chatType = 0 // private
                // Extras are attached only when a sticker id exists, so a chat opened without one
                // keeps the params' default extras.
                if (stickerId != null) {
                    extras = MapUtils.mapOf("mix_sticker_id" to stickerId)
                }
            }
            ChatNavigator.enterChat(IMServiceProvider.getService().imChatService, params)
        }
    }


    override fun matchInterceptRules(routeIntent: RouteIntent?): Boolean {
        // Only the host is compared; path and query play no part in matching.
        return routeIntent?.host == "mix_studio"
    }

    override fun shouldHandleRoute(intent: RouteIntent?): Boolean =
        RouteHandlerHelper.shouldHandleRoute(this, intent)

    override fun onInterceptRoute(context: Context, intent: RouteIntent?): Boolean {
        // Any exception while reading the bundle becomes null extras, so every id below is null
        // and the method returns false.
        val extras = intent?.extra?.let {
            try {
                it.extras
            } catch (e: Exception) {
                null
            }
        }
        val storyId = extras?.getString("story_id")
        val groupChatId = extras?.getString("group_chat_id")
        val targetUserId = extras?.getString("target_user_id")
        val stickerId = extras?.getString("sticker_id")

        // Branch order decides precedence: with both a story id and a target user id the story
        // branch wins, and a group chat id is used only when neither of the others is present.
        when {
            StringUtils4.isNotEmpty(storyId) -> {
                getLogger().log("MixStudioReadyInterceptor", "try checking story")
                
                // A null service gives a null aweme, which takes the same fallback as an expired
                // story.
                val aweme = getAwemeService()?.getAwemeById(storyId!!)
                if (aweme != null && !AwemeUtils.isUnavailable(aweme)) {
                    // The route is built from the application context in AppContextHolder3, not
                    // from the context passed to this method.
                    val route = SmartRouter.buildRoute(AppContextHolder3.getContext(), "aweme://story/detail")
                    route.withParam("video_from", "STORY_ENTRANCE_DEFAULT")
                    route.withParam("enter_from", "social_avatar_alive_complete")
                    route.withParam("id", storyId)
                    route.open()
                    getLogger().log("MixStudioReadyInterceptor", "story is still valid. Go to story page")
                    return true
                }

                getLogger().log("MixStudioReadyInterceptor", "story is expired. Go to private chat")
                // Without a target user id nothing opens, yet the method still returns true and so
                // consumes the route.
                targetUserId?.let { openPrivateChat(context, it, stickerId) }
                return true
            }
            StringUtils4.isNotEmpty(targetUserId) -> {
                getLogger().log("MixStudioReadyInterceptor", "landing on private chat page")
                openPrivateChat(context, targetUserId!!, stickerId)
                return true
            }
            StringUtils4.isNotEmpty(groupChatId) -> {
                getLogger().log("MixStudioReadyInterceptor", "landing on group chat page")
                val imChatService = IMServiceProvider.getService().imChatService
                // The positional 3 selects the group chat type, matching the 0 used for private
                // chats in openPrivateChat.
                val params = EnterChatParams(
                    context,
                    3, // group
                    groupChatId
                ).apply {
                    if (stickerId != null) {
                        this.extras = MapUtils.mapOf("mix_sticker_id" to stickerId)
                    }
                }
                ChatNavigator.enterChat(imChatService, params)
                return true
            }
            else -> return false
        }
    }

    // A negative flag selects the shared lazies; otherwise values are cached in fields on first use.
    private val lazyFlag: Int = FeatureFlags52.lazyInitMode
    /**
     * Built only when the flag is negative; the non-null assertion in getLogger depends on
     * lazyFlag being read once at construction, so both checks agree.
     */
    private val loggerLazy: LazyValue<BleLogger>? = if (lazyFlag < 0) {
        LazyFactory.create(LoggerFactory2())
    } else {
        null
    }
    private var logger: BleLogger? = null
    /**
     * With a non-negative flag, the first call creates an AUTH-level logger and stores it, and
     * later calls on this instance reuse it.
     */
    fun getLogger(): BleLogger {
        if (lazyFlag < 0) {
            return loggerLazy!!.getValue()
        }
        return logger ?: BleLogger.create(BleLogLevel.AUTH)
            .also {
                logger = it
            }
    }

    private val awemeServiceLazy: LazyValue<IAwemeService>? = if (lazyFlag < 0) {
        LazyFactory.create(AwemeServiceFactory())
    } else {
        null
    }
    private var awemeService: IAwemeService? = null
    /**
     * Resolves the service through pluggableSpi and caches it per instance unless the shared-lazy
     * mode is selected.
     */
    private fun getAwemeService(): IAwemeService? {
        if (lazyFlag < 0) {
            return awemeServiceLazy!!.getValue()
        }
        return awemeService ?: IAwemeService::class.java.pluggableSpi().also {
            awemeService = it
        }
    }
}
