package com.ss.android.ugc.aweme.im.service.impl.player

import X.AccountService2
import X.ActivityTracker
import X.AnimationSettings
import X.AudioPreloader
import X.AutoMessageChecker
import X.BusinessChatServiceHolder
import X.ChatEntryType2
import X.ChatMessage2
import X.ChatOpenParams
import X.ChatTab
import X.CommentEventTracker
import X.ComponentProvider
import X.ContextUtils
import X.ConvScene
import X.CoverLoadCallback
import X.CoverPreloadCallback
import X.DefaultFactoryProducer
import X.DetailConfigHolder
import X.DetailFlowFlag
import X.DetailPerfTracker
import X.EnterPosition
import X.FeatureGate
import X.FeedListPlayer
import X.FragmentOpener
import X.GroupTypeUtils
import X.HostActivity
import X.HostFragmentProducer
import X.IdValidator
import X.ImMessageStore
import X.ImagePriority
import X.ImageRequestOptions
import X.ImageRequests
import X.MediaGridParams
import X.OpenMode
import X.OpenTracker
import X.OwnerProducer
import X.PendingCoverState
import X.PreloadCountHolder
import X.PreviewCacheHolder
import X.RouteNavigator
import X.SafScenario
import X.ScopedOwnerProducer
import X.ServiceLocator
import X.ShareHighlightJob
import X.SharedViewModelLazy
import X.StickerSpace
import X.StoryPreloadIds
import X.StoryRegistry
import X.StoryStateValue
import X.StringBuilderUtils
import X.TextTruncator
import X.UpvoteTab
import X.UrlModelConverter
import X.UrlRouteBuilder
import X.ViewAnimationOptions
import X.ViewModelArguments
import X.ViewModelOwnerProvider
import X.putParcelableSafe
import X.putStringSafe
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getEnterpriseType
import com.ss.android.ugc.aweme.feed.model.getSourceBtmToken
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.AwemeStatusBean
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.im.service.impl.AwemeCoverManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightCollectionFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightFeedSharedVM
import java.io.Serializable
import java.util.Collections
import kotlinx.coroutines.launch

/**
 * Singleton behind AwemeOpenFeature with no fields of its own, so every piece of state these
 * methods touch sits in outside holders such as the proxy, PendingCoverState and
 * DetailConfigHolder.
 */
object AwemeOpenHelper : AwemeOpenFeature {

    /**
     * Writes the keys that the detail page reads when it is opened from chat into the given
     * bundle, then returns that same bundle. Some keys are written every time and some only on
     * conditions. message_id is written only for unquoted messages, key_from_quoted_video only
     * when enterMethod is exactly "click_quoted_message", and cid together with realItemId only
     * when cid is non-empty. routedAid is stored twice, under key_from_chat_room_real_aid and,
     * when there is a cid, under realItemId.
     */
    fun fillChatOpenBundle(
        bundle: Bundle,
        previousPage: OpenMode,
        routedAid: String?,
        message: ChatMessage2,
        chatType: Int,
        chatTypeStr: String?,
        groupType: String?,
        isQuotedMsg: Boolean,
        cid: String?,
        savedUuid: String?,
        previousPageStr: String?,
        enterMethod: String?,
        fromUserId: String?,
        fromUserNickname: String?,
        sourceBtmToken: String?
    ): Bundle {
        // The auto-message flag is stored as an Int, 1 or 0, not as a Boolean, so readers of
        // is_from_auto_message must use getInt.
        val isAutoMsg = if (AutoMessageChecker.isAutoMessage(message)) 1 else 0
        putStringSafe("key_im_aweme_open_from", previousPage.from, bundle)
        bundle.putBoolean("key_from_chat_room_playing", true)
        putStringSafe("key_from_chat_room_real_aid", routedAid, bundle)
        bundle.putInt("is_from_auto_message", isAutoMsg)
        putStringSafe("conversation_id", message.conversationId, bundle)
        putStringSafe("chatroom_session_uuid", savedUuid, bundle)
        bundle.putInt("chat_type", chatType)
        putStringSafe("chat_type_str", chatTypeStr, bundle)
        putStringSafe("group_type", groupType, bundle)
        putStringSafe("enter_method", enterMethod, bundle)
        putStringSafe("previous_page", previousPageStr, bundle)
        putStringSafe("source_btm_token", sourceBtmToken, bundle)
        bundle.putParcelableSafe("message", message)
        // The smart-reply service chooses enter_position for each message. playVideoWithAweme can
        // overwrite this key later for the DETAIL_SEARCH entry.
        val enterPosition = if (IMSmartReplyServiceAPI.getService().isEnabledFor(message)) {
            "ai_auto_share_video"
        } else {
            "default"
        }
        putStringSafe("enter_position", enterPosition, bundle)
        // A quoted message has no message_id in the bundle, so the receiving page cannot anchor on
        // a single message id.
        if (!isQuotedMsg) {
            bundle.putLong("message_id", message.msgId)
        }
        if (enterMethod == "click_quoted_message") {
            bundle.putBoolean("key_from_quoted_video", true)
        }
        putStringSafe("key_chat_from_user_id", fromUserId, bundle)
        putStringSafe("key_chat_from_user_nickname", fromUserNickname, bundle)
        // cid and realItemId are paired. A null or "" cid writes neither key, and a cid of "c1"
        // writes cid="c1" and realItemId=routedAid.
        if (!cid.isNullOrEmpty()) {
            putStringSafe("cid", cid, bundle)
            putStringSafe("realItemId", routedAid, bundle)
        }
        val convId = message.conversationId
        // show_reply_panel is only ever forced to false here and never set to true. When the
        // conversation id is empty or the conversation is not text-eligible, the key is left out
        // and the receiving page uses its default.
        if (!convId.isNullOrEmpty()) {
            val smartReplyService = IMSmartReplyServiceAPI.getService()
            if (smartReplyService.isTextEligible(convId)) {
                bundle.putBoolean("show_reply_panel", false)
            }
        }
        return bundle
    }

    /**
     * Launches a ShareHighlightJob in the viewModelScope of one of two fragment-scoped shared view
     * models. storyId chooses which scope is used, but the job always receives both view models.
     * The method returns without launching when sessionInfo is null or storyId matches neither
     * known value.
     */
    override fun shareHighlight(
        fragment: Fragment,
        storyId: String?,
        cover: String?,
        userId: String?,
        author: User?,
        username: String?,
        sessionInfo: SessionInfo?,
        latestMessage: ChatMessage2?
    ) {
        // Only a fragment that implements HasDefaultViewModelProviderFactory is passed as its own
        // default factory. For any other fragment, DefaultFactoryProducer gets null.
        val isFactoryOwner = fragment is HasDefaultViewModelProviderFactory
        val feedVM = SharedViewModelLazy(
            ShareHighlightFeedSharedVM::class,
            { ShareHighlightFeedSharedVM::class.java.name },
            ViewModelArguments(),
            ViewModelOwnerProvider.of(fragment),
            DefaultFactoryProducer.of(if (isFactoryOwner) fragment else null),
            { it },
            OwnerProducer(fragment, false),
            ScopedOwnerProducer(fragment, true),
            HostFragmentProducer(fragment)
        )
        val collectionVM = SharedViewModelLazy(
            ShareHighlightCollectionFeedSharedVM::class,
            { ShareHighlightCollectionFeedSharedVM::class.java.name },
            ViewModelArguments(),
            ViewModelOwnerProvider.of(fragment),
            DefaultFactoryProducer.of(if (isFactoryOwner) fragment else null),
            { it },
            OwnerProducer(fragment, false),
            ScopedOwnerProducer(fragment, true),
            HostFragmentProducer(fragment)
        )
        // Reading value resolves both lazies here, before the sessionInfo and storyId checks. Both
        // view models therefore exist even on the early-return paths.
        val feedSharedVM = feedVM.value as ShareHighlightFeedSharedVM
        val collectionSharedVM = collectionVM.value as ShareHighlightCollectionFeedSharedVM
        // requireNotNull throws IllegalArgumentException when the fragment is not attached and has
        // no context. This happens before any early return.
        val context = requireNotNull(fragment.context)

        val info = sessionInfo ?: return
        // The job is bound to the chosen view model's scope, so it is cancelled when that view
        // model is cleared. For example, "share_highlight_story_collection" ties it to the
        // collection view model.
        val scope = when (storyId) {
            "share_highlight_story" -> feedSharedVM.viewModelScope
            "share_highlight_story_collection" -> collectionSharedVM.viewModelScope
            else -> return
        }
        val job = ShareHighlightJob(
            cover,
            userId,
            latestMessage,
            storyId,
            feedSharedVM,
            context,
            author,
            username,
            info,
            collectionSharedVM
        )
        // ShareHighlightJob is passed as the coroutine block itself, so it runs as a suspend
        // lambda inside the chosen scope.
        scope.launch(block = job)
    }

    /**
     * Plays a video from an inline chat message through the proxy's share flow. It installs a
     * business-chat share listener built from the resolved aweme and then opens with the fixed
     * source "chat_inline_msg". If there is no manager or proxy, no listener is set and nothing
     * opens.
     */
    override fun playInlineMessageVideo(
        context: Context,
        imType: Long?,
        awemeId: String?,
        enterFrom: String?,
        sessionInfo: SessionInfo
    ) {
        if (awemeId == null) return
        val manager = IAwemeImManager.get()
        val proxy = manager?.proxy
        // A cache hit takes its aweme from the pair's second value, and only a cache miss asks
        // IAwemeService. A hit whose second value is null leaves aweme null.
        val pair = AwemeCoverManager.findCachedAweme(awemeId)
        val aweme = if (pair != null) {
            pair.second as Aweme?
        } else {
            val service = ServiceManager.get().getService(IAwemeService::class.java)
            service.getAwemeById(awemeId)
        }
        if (proxy != null) {
            // The listener is created from the aweme, the IM type, the id and enterFrom. The aweme
            // may be null when neither the cache nor the service knows the id.
            val service = BusinessChatServiceHolder.forKey(IIMBusinessChatService.Companion)
            proxy.shareListener = service.create(aweme, imType, awemeId, enterFrom)
        }
        // The bundle is built here by hand rather than by fillChatOpenBundle, so it holds only the
        // session keys plus show_reply_panel=false.
        val bundle = Bundle()
        bundle.putBoolean("key_from_chat_room_playing", true)
        putStringSafe("conversation_id", sessionInfo.conversationId, bundle)
        putStringSafe("chatroom_session_uuid", sessionInfo.uuid, bundle)
        bundle.putInt("chat_type", sessionInfo.chatType)
        bundle.putBoolean("show_reply_panel", false)
        // The enterprise type falls back to 0 when the aweme is unresolved. The null argument
        // means no transition view is used.
        proxy?.startShareFlow(context, awemeId, "chat_inline_msg", aweme?.getEnterpriseType() ?: 0, null, bundle)
    }

    /**
     * Opens the detail page for a feed DM reply directly through SmartRouter. No proxy or share
     * listener is involved, so the detail page gets no chat message list from this path.
     */
    override fun openFeedDmReply(
        context: Context,
        awemeId: String?,
        sessionInfo: SessionInfo?,
        fromUserId: String?,
        fromUserNickname: String?,
        hasVoiceReply: Boolean
    ) {
        StringBuilderUtils.logAndBuild(
            StringBuilderUtils.newBuilder().append("Feed DM reply message clicked: ").append(awemeId)
        )
        // The "DMDetailTrace" tag is shared by every route log in this object, so one filter
        // follows all of them. Nothing is logged when IMALogApi.get() returns null.
        IMALogApi.get()?.log(
            4, "DMDetailTrace",
            StringBuilderUtils.logAndBuild(
                StringBuilderUtils.newBuilder().append("route=quote noProviderInstall routedAid=").append(awemeId)
                    .append(" convId=").append(sessionInfo?.conversationId)
            )
        )
        // refer is "group_chat" only for a non-null group session. A null session and a single
        // chat both give "chat".
        val refer = if (sessionInfo != null && sessionInfo.isGroupChat) "group_chat" else "chat"
        val url = StringBuilderUtils.logAndBuild(
            StringBuilderUtils.newBuilder().append("aweme://aweme/detail/").append(awemeId)
        )
        val builder: SmartRoute = SmartRouter.buildRoute(context, UrlRouteBuilder(url).build())
        // The SAF params are added only when the SMART_ROUTER scenario is on. Mode A sends
        // use_saf=1 and mode B sends use_saf=2, each together with im_chat_to_detail_saf. If
        // neither mode is set, neither key is sent.
        if (DetailConfigHolder.isScenarioEnabled(SafScenario.SMART_ROUTER)) {
            if (DetailConfigHolder.isSafModeA()) {
                builder.withParam("use_saf", 1)
                builder.withParam("im_chat_to_detail_saf", true)
            } else if (DetailConfigHolder.isSafModeB()) {
                builder.withParam("use_saf", 2)
                builder.withParam("im_chat_to_detail_saf", true)
            }
        }
        builder.withParam("refer", refer)
        builder.withParam("video_from", "from_chat")
        builder.withParam("enter_method", "click_feed_dm_reply_msg")
        // The two from-user values are sent as to_uid and to_sec_uid in this order.
        builder.withParam("to_uid", fromUserId)
        builder.withParam("to_sec_uid", fromUserNickname)
        builder.withParam("key_from_chat_room_playing", true)
        builder.withParam("key_from_chat_room_real_aid", awemeId)
        builder.withParam("conversation_id", sessionInfo?.conversationId)
        builder.withParam("chatroom_session_uuid", sessionInfo?.uuid)
        // if_nudge is sent as the string "1" only when a voice reply exists. Otherwise the key is
        // absent.
        if (hasVoiceReply) {
            builder.withParam("if_nudge", "1")
        }
        builder.open()
    }

    /**
     * The parameter enterMethod is used here as the aweme id. It is the cache lookup key, the
     * route path segment, the IdValidator id and the id passed to startShareFlow. All early
     * returns happen before IdValidator.begin, and no return follows it, so begin and end always
     * come in pairs. An early return added after begin would leave the pair unmatched.
     */
    override fun playVideoWithAweme(
        context: Context,
        previousPage: OpenMode,
        aweme: Aweme?,
        chatType: Int,
        list: List<ChatMessage2>,
        enterMethod: String?,
        message: ChatMessage2?,
        session: Any?,
        origin: String?,
        isQuotedMsg: Boolean,
        previousPageStr: String?,
        viewToTransition: View?,
        fromUserId: String?,
        fromUserNickname: String?,
        cid: String?,
        openFrom: ChatEntryType2?
    ) {
        // realList starts as the caller's list. It is replaced only on the chat path, where a
        // quoted message may pick up the cached conversation messages and an unquoted one becomes
        // a singleton.
        var realList: List<ChatMessage2> = list
        // With an aweme, the list report maps aweme.aid to cid when a cid is given. Without one, a
        // comment event is reported, but only when both enterMethod and cid are non-null.
        if (aweme != null) {
            val extraReport: Map<String, String>? = if (cid != null) {
                mapOf(aweme.aid to cid)
            } else {
                null
            }
            CommentEventTracker.reportList(listOf(aweme), extraReport, UpvoteTab.IM_CHAT, null)
            if (enterMethod == null) return
        } else {
            if (enterMethod == null) return
            if (cid != null) {
                CommentEventTracker.reportComment(enterMethod, cid)
            }
        }

        // From here on enterMethod is non-null. An empty id or a missing message also stops the
        // method before any proxy work.
        if (enterMethod.isEmpty() || message == null) return

        // The detail fragment page is warmed before the route decision, so it is preloaded even
        // when the route later falls back to SmartRouter.
        if (DetailConfigHolder.isPreloadEnabled()) {
            FragmentOpener.preloadPage(context, "detail_feed_fragment_detail_page")
        }

        val manager = IAwemeImManager.get()
        // Without a proxy the method ends here, so not even the SmartRouter route opens.
        val proxy = manager?.proxy ?: return
        val limitConfig = proxy.limitConfig
        // A missing limit config counts as not limited. When limited, no share listener is
        // installed and only a log line records the skip.
        val limited = limitConfig?.isLimited ?: false

        IdValidator.begin(enterMethod, chatType, 4)

        var currentAweme: Aweme?
        val isCached: Boolean
        // The aweme is resolved from the cache pair first and from IAwemeService second. A cached
        // status other than "0" or "1026" nulls the aweme afterwards, even if the service fallback
        // had supplied it.
        if (aweme == null) {
            val pair = AwemeCoverManager.findCachedAweme(enterMethod)
            currentAweme = pair?.second as Aweme?
                ?: ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(enterMethod)
            if (pair != null) {
                val pairStatus = pair.first as AwemeStatusBean?
                if (pairStatus != null) {
                    // Any status other than 0 and 1026 discards the resolved aweme
                    val status = pairStatus.status.toString()
                    if (status != "0" && status != "1026") {
                        currentAweme = null
                    }
                }
            }
            // isCached is false whenever the aweme is unresolved. Otherwise the video cache is
            // checked with the key built by AudioPreloader.toCacheKey.
            isCached = if (currentAweme == null) {
                false
            } else {
                VideoCacheManager.getInstance().isCache(AudioPreloader.toCacheKey(currentAweme))
            }
        } else {
            currentAweme = aweme
            isCached = VideoCacheManager.getInstance().isCache(AudioPreloader.toCacheKey(currentAweme))
        }

        // The grid path is taken when FeatureGate is on and the entry is not CHAT. It filters the
        // original list, not realList, and drops messages whose scene equals the STORY scene. For
        // example, 5 messages of which 2 are story messages give a grid of 3, and 3 is the count
        // that is tracked.
        if (!limited) {
            if (FeatureGate.isEnabled() && openFrom != ChatEntryType2.CHAT) {
                val filteredList = ArrayList<ChatMessage2>()
                for (element in list) {
                    if (element.scene != ConvScene.STORY.scene) {
                        filteredList.add(element)
                    }
                }
                val chatConfigParams = MediaGridParams(
                    message.conversationId,
                    message,
                    currentAweme,
                    (session as? SessionInfo)?.isMediaMsgMasking,
                    filteredList
                )
                OpenTracker.track(chatConfigParams, "grid", enterMethod, currentAweme, message, openFrom, filteredList.size, true)
                proxy.shareListener = chatConfigParams
            } else {
                // On the chat path a quoted message uses the messages cached in PreviewCacheHolder
                // for the session's conversation, if any exist, and keeps the caller's list
                // otherwise. An unquoted message narrows the list to just that message.
                if (isQuotedMsg) {
                    if (session is SessionInfo) {
                        val conversationId = session.conversationId
                        if (conversationId != null) {
                            val chatConfig = PreviewCacheHolder.get().chatConfigs[conversationId]
                            val messages = chatConfig?.getMessages()
                            if (messages != null) {
                                realList = messages
                            }
                        }
                    }
                } else {
                    realList = Collections.singletonList(message)
                }
                // The isQuotedMsg flag and the final list both go into the params, and the same
                // object becomes the proxy's share listener.
                val chatConfigParams = ChatOpenParams(
                    message.conversationId,
                    message,
                    currentAweme,
                    (session as? SessionInfo)?.isMediaMsgMasking,
                    isQuotedMsg,
                    realList,
                    false
                )
                OpenTracker.track(chatConfigParams, "chat", enterMethod, currentAweme, message, openFrom, realList.size, isQuotedMsg)
                proxy.shareListener = chatConfigParams
            }
        } else {
            IMALogApi.get()?.log(
                4, "DMDetailTrace",
                StringBuilderUtils.logAndBuild(
                    StringBuilderUtils.newBuilder()
                        .append("install skipped: disableMessageFullFeedSlide routedAid=").append(enterMethod)
                        .append(" msgIndex=").append(message.index).append(" openFrom=").append(openFrom)
                )
            )
        }

        // An id counts as a story only when StoryRegistry holds a StoryStateValue for it. This
        // feeds the preload analytics together with isCached and whether an aweme was resolved.
        val isStoryAweme = StoryRegistry.statesById[enterMethod]?.value is StoryStateValue
        val isAwemeExist = currentAweme != null
        val awemeType = message.msgType

        IIMMessageAdapterAnalytics.get()?.createDetailPreloadLogParams(
            isCached, isAwemeExist, chatType, isStoryAweme, AccountService2.getAnalyticsParams()
        )

        ServiceLocator.lookup(ImMessageStore.Companion)?.findMessage(message.conversationId)

        StringBuilderUtils.logAndBuild(
            StringBuilderUtils.newBuilder().append("video clicked: ").append(enterMethod)
                .append(", aweme is null: ").append(currentAweme == null).append(" , isCached=").append(isCached)
        )
        val logBuilder = StringBuilderUtils.newBuilder().append("playVideoWithAweme: currentAweme=")
            .append(currentAweme != null).append(", anchorView=").append(viewToTransition != null)
            .append(", anchorViewSize=").append(viewToTransition?.width)
            .append('x').append(viewToTransition?.height)
            .append(", safEnabled=").append(DetailConfigHolder.isScenarioEnabled(SafScenario.IM_PROXY))
            .append(", animType=")
        StringBuilderUtils.logAndBuild(logBuilder.append(DetailConfigHolder.config().animType))

        // sessionChatType stays -1 unless the session is a SessionInfo. The route then sends
        // chat_type "-1", and the bundle path stores -1.
        var sessionChatType = -1
        // SmartRouter is used only when no aweme was resolved and the grid path was not chosen.
        // For example, with FeatureGate on, openFrom DETAIL_SEARCH and a null aweme, this is false
        // and the share flow opens with a null aweme.
        val shouldRouteSmartRouter = currentAweme == null && (!FeatureGate.isEnabled() || openFrom == ChatEntryType2.CHAT)

        if (shouldRouteSmartRouter) {
            IMALogApi.get()?.log(
                4, "DMDetailTrace",
                StringBuilderUtils.logAndBuild(
                    StringBuilderUtils.newBuilder().append("route=smartRouter routedAid=").append(enterMethod)
                        .append(" msgIndex=").append(message.index).append(" openFrom=").append(openFrom)
                )
            )
            val url = StringBuilderUtils.logAndBuild(
                StringBuilderUtils.newBuilder().append("aweme://aweme/detail/").append(enterMethod)
            )
            val builder: SmartRoute = SmartRouter.buildRoute(context, UrlRouteBuilder(url).build())
            var sessionUuid: String? = null
            if (session is SessionInfo) {
                sessionChatType = session.chatType
                sessionUuid = session.uuid
            }
            // A quoted message maps to "click" and an unquoted one to "click_quoted_message".
            // enter_method is written again below with previousPageStr and, when origin is
            // non-empty, with "click_shared_comment".
            val clickMethod = if (isQuotedMsg) "click" else "click_quoted_message"
            val isAutoMessage = if (AutoMessageChecker.isAutoMessage(message)) 1 else 0
            builder.withParam("refer", "chat")
            builder.withParam("video_from", "from_chat")
            builder.withParam("enter_method", clickMethod)
            builder.withParam("key_from_chat_room_playing", true)
            builder.withParam("key_from_chat_room_real_aid", enterMethod)
            builder.withParam("conversation_id", message.conversationId)
            builder.withParam("chatroom_session_uuid", sessionUuid)
            builder.withParam("message", message)
            builder.withParam("chat_type", sessionChatType.toString())
            builder.withParam("is_from_auto_message", isAutoMessage)
            builder.withParam("previous_page", "chat")
            builder.withParam("enter_method", previousPageStr)
            // Only unquoted messages send message_id and key_from_quoted_video=true on this route.
            if (!isQuotedMsg) {
                builder.withParam("message_id", message.msgId)
                builder.withParam("key_from_quoted_video", true)
            }
            // A non-empty origin is sent as cid, alongside the shared-comment enter method.
            if (!origin.isNullOrEmpty()) {
                builder.withParam("enter_method", "click_shared_comment")
                builder.withParam("cid", origin)
            }
            val conversationId = message.conversationId
            if (!conversationId.isNullOrEmpty()) {
                val smartReplyService = IMSmartReplyServiceAPI.getService()
                if (smartReplyService.isTextEligible(conversationId)) {
                    builder.withParam("show_reply_panel", false)
                }
            }
            // On this route im_chat_to_detail_saf is sent whenever the SMART_ROUTER scenario is
            // on, even if neither SAF mode applies. use_saf is then added only for mode A (1) or
            // mode B (2).
            if (DetailConfigHolder.isScenarioEnabled(SafScenario.SMART_ROUTER)) {
                builder.withParam("im_chat_to_detail_saf", true)
                if (DetailConfigHolder.isSafModeA()) {
                    builder.withParam("use_saf", 1)
                } else if (DetailConfigHolder.isSafModeB()) {
                    builder.withParam("use_saf", 2)
                }
                // animType 0 adds no animation, 1 scales up from the whole view, and any other
                // value zooms from the view's centre. For example, a 200x100 view gives
                // zoomFrom(view, 100, 50, 200, 100).
                if (viewToTransition != null) {
                    val animType = DetailConfigHolder.config().animType
                    if (animType != 0) {
                        val options =
                            if (animType == 1) ViewAnimationOptions.scaleUp(viewToTransition, viewToTransition.width, viewToTransition.height)
                            else ViewAnimationOptions.zoomFrom(viewToTransition, viewToTransition.width / 2, viewToTransition.height / 2, viewToTransition.width, viewToTransition.height)
                        builder.withBundleAnimation(options.toBundle())
                        // This flag is sent only together with the animation bundle, so the
                        // receiver knows activity options are attached.
                        builder.withParam("activity_has_activity_options", true)
                    }
                }
            }
            builder.open()
        } else {
            // The loading flag stream is cast straight to Boolean. When it is true, playback is
            // started with the message index as the source, even if currentAweme is null.
            if (DetailFlowFlag.detailLoadingFlagStream.value as Boolean) {
                DetailPerfTracker.mark("detail_page_loading")
                FeedListPlayer.getInstance().playWithSource(currentAweme, message.index.toString())
            }

            if (currentAweme != null) {
                val aweme = currentAweme
                // Before the detail page opens, the pending cover fields are filled for this aweme
                // and the cover URL starts loading. The origin cover's first URL is preferred.
                // isLongVideo is true only for awemeType 501.
                if (DetailConfigHolder.isPreloadEnabled()) {
                    val video = aweme.video
                    if (video != null) {
                        // Falls back to the plain cover when the origin cover has no URL
                        val coverUrl = video.originCover?.urlList?.firstOrNull()
                            ?: video.cover?.urlList?.firstOrNull()
                        // A null or empty URL writes nothing to PendingCoverState and starts no
                        // load.
                        if (coverUrl != null && coverUrl.isNotEmpty()) {
                            PendingCoverState.coverUrl = coverUrl
                            PendingCoverState.coverWidth = video.width
                            PendingCoverState.coverHeight = video.height
                            PendingCoverState.isLongVideo = aweme.awemeType == 501
                            PendingCoverState.coverAid = aweme.aid
                            val loadRequest = ImageRequests.load(UriProtector.parse(coverUrl))
                            ImageRequestOptions.apply(loadRequest, StickerSpace.DEFAULT)
                            loadRequest.setCallback(CoverLoadCallback())
                        }
                    }
                }
                // The high-priority origin-cover preload, tagged "IMCoverPreload", runs only when
                // the preload count is at least 1. It runs even when the preload gate above is
                // off.
                if ((PreloadCountHolder.preloadCount.value as Number).toInt() >= 1) {
                    val cover = aweme.video?.originCover
                    if (cover != null) {
                        StringBuilderUtils.logAndBuild(
                            StringBuilderUtils.newBuilder().append("preloadCoverImage start: ").append(aweme.aid)
                        )
                        val loadReq = ImageRequests.loadModel(UrlModelConverter.convert(cover))
                        loadReq.priority = ImagePriority.HIGH
                        loadReq.setTag("IMCoverPreload")
                        loadReq.setOnReady(CoverPreloadCallback(aweme))
                    }
                }
                // Photo-mode params are stored only when all of these hold: preload is enabled,
                // photoModePreload is set, awemeType is 150, and the first image has a
                // no-watermark display image whose first URL is non-empty. Each failed condition
                // logs its own skip reason.
                if (DetailConfigHolder.isPreloadEnabled()) {
                    if (DetailConfigHolder.config().photoModePreload && true) {
                        if (aweme.awemeType != 150) {
                            StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams skip: not photo mode, awemeType=").append(aweme.awemeType).append(", aid=").append(aweme.aid))
                        } else {
                            val imageModel = aweme.photoModeImageInfo?.imageList?.firstOrNull()
                            if (imageModel != null) {
                                val displayImage = imageModel.displayImageNoWatermark
                                val picUrl = displayImage?.urlList?.firstOrNull()
                                if (displayImage != null && picUrl != null && picUrl.isNotEmpty()) {
                                    PendingCoverState.photoModeReady = true
                                    PendingCoverState.photoModeUrl = picUrl
                                    PendingCoverState.photoModeWidth = displayImage.width
                                    PendingCoverState.photoModeHeight = displayImage.height
                                    PendingCoverState.coverAid = aweme.aid
                                    // The URL is cut to 80 characters for the log only. The full
                                    // URL is what goes into PendingCoverState.
                                    StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams written: aid=").append(aweme.aid).append(", url=").append(TextTruncator.truncate(80, picUrl)).append(", size=").append(displayImage.width).append('x').append(displayImage.height))
                                } else {
                                    StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams skip: displayImage null, aid=").append(aweme.aid))
                                }
                            } else {
                                StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams skip: imageList empty, aid=").append(aweme.aid))
                            }
                        }
                    } else {
                        StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams skip: gate off, aid=").append(aweme.aid))
                    }
                } else {
                    StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("storePhotoModeParams skip: gate off, aid=").append(aweme.aid))
                }
                // The SPI preloads check the same gate and type again. Their callbacks ignore the
                // result, and any Throwable is caught and logged so a preload failure cannot stop
                // the detail page from opening.
                if (DetailConfigHolder.isPreloadEnabled()) {
                    if (DetailConfigHolder.config().photoModePreload && aweme.awemeType == 150) {
                        StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("preloadPhotoModeImage start via SPI: ").append(aweme.aid))
                        try {
                            val provider = ComponentProvider
                            provider.preloadWithCallbacks("chat", context, aweme, 0, ImagePriority.HIGH, null) { _ -> }
                            provider.preloadImage("chat", aweme, 0) { _ -> false }
                        } catch (e: Throwable) {
                            StringBuilderUtils.logAndBuild(StringBuilderUtils.newBuilder().append("preloadPhotoModeImage SPI throw: ").append(aweme.aid).append(", err=").append(e.message))
                        }
                    }
                }
            }
            // Media that is not cached is preloaded with the fixed size value. currentAweme may
            // still be null at this point.
            if (!isCached) {
                AudioPreloader.preload(819200, currentAweme)
            }

            // msgType 1809 selects the shared-video tab and enter position. Every other type
            // selects private media.
            val tabName = if (message.msgType == 1809) ChatTab.SHARED_VIDEO else ChatTab.PRIVATE_MEDIA
            val enterPosition = if (message.msgType == 1809) EnterPosition.SHARED_VIDEO else EnterPosition.PRIVATE_MEDIA
            val bundle = Bundle()
            var chatTypeStr: String? = null
            if (session is SessionInfo) {
                sessionChatType = session.chatType
                // The chat type string is "" when the session is not a SessionInfo or the
                // analytics util is absent. groupType is likewise "" without a conversation id.
                chatTypeStr = IIMAnalyticsUtil.get()?.sourceOf(session)
            }
            val chatTypeText = chatTypeStr ?: ""
            var groupType: String? = null
            if (session is SessionInfo) {
                val conversationId = session.conversationId
                if (conversationId != null) {
                    groupType = GroupTypeUtils.getEtGroupTypeById(conversationId)
                }
            }
            val groupTypeText = groupType ?: ""
            val savedUuid = if (session is SessionInfo) session.uuid else null
            // The arguments map by position as follows. enterMethod becomes the routed aid and
            // origin becomes the cid. The bundle's enter_method is "chat" for a CHAT entry and
            // "chat_settings" otherwise, and previousPageStr goes into previous_page.
            fillChatOpenBundle(
                bundle,
                previousPage,
                enterMethod,
                message,
                sessionChatType,
                chatTypeText,
                groupTypeText,
                isQuotedMsg,
                origin,
                savedUuid,
                if (openFrom != ChatEntryType2.CHAT) "chat_settings" else "chat",
                previousPageStr,
                fromUserId,
                fromUserNickname,
                aweme?.getSourceBtmToken()
            )
            bundle.putInt("msg_type", awemeType)
            // tab_name is added only for entries other than CHAT. Only DETAIL_SEARCH replaces the
            // enter_position that fillChatOpenBundle already wrote.
            if (openFrom != ChatEntryType2.CHAT) {
                putStringSafe("tab_name", tabName.etString, bundle)
            }
            if (openFrom == ChatEntryType2.DETAIL_SEARCH) {
                putStringSafe("enter_position", enterPosition.etString, bundle)
            }
            IMALogApi.get()?.log(
                4, "DMDetailTrace",
                StringBuilderUtils.logAndBuild(
                    StringBuilderUtils.newBuilder().append("route=enterDetailActivity routedAid=").append(enterMethod)
                        .append(" msgIndex=").append(message.index).append(" openFrom=").append(openFrom)
                )
            )
            // The transition view is passed on for the open animation, and the enterprise type
            // falls back to 0 when the aweme is unresolved.
            proxy.startShareFlow(context, enterMethod, "chat", currentAweme?.getEnterpriseType() ?: 0, viewToTransition, bundle)
        }
        IdValidator.end(enterMethod)
    }

    /**
     * Opens a video by id alone, with no aweme lookup, cover preload or SmartRouter route. Unless
     * limited, it installs a ChatOpenParams holding a null aweme and just this message, marked as
     * quoted. Preload analytics are reported as not cached and not existing.
     */
    override fun playVideoWithAwemeId(
        context: Context,
        previousPage: OpenMode,
        chatType: Int,
        awemeId: String?,
        message: ChatMessage2?,
        sessionInfo: SessionInfo,
        enterMethod: String?,
        previousPageStr: String?
    ) {
        // A null or empty id or a missing message returns before IdValidator.begin, so no matching
        // end is needed.
        if (awemeId == null || awemeId.length == 0 || message == null) {
            return
        }
        val manager = IAwemeImManager.get()
        val proxy = manager?.proxy ?: return
        val limitConfig = proxy.limitConfig
        val limited = limitConfig?.isLimited ?: false
        IdValidator.begin(awemeId, chatType, 4)
        if (!limited) {
            val shareListener = ChatOpenParams(
                message.conversationId,
                message,
                null,
                sessionInfo.isMediaMsgMasking,
                true,
                Collections.singletonList(message),
                true
            )
            OpenTracker.track(shareListener, "chat", awemeId, null, message, "playVideoWithAwemeId", 1, true)
            proxy.shareListener = shareListener
        }
        val isStoryAweme = StoryRegistry.statesById[awemeId]?.value is StoryStateValue
        IIMMessageAdapterAnalytics.get()?.createDetailPreloadLogParams(
            false, false, chatType, isStoryAweme, AccountService2.getAnalyticsParams()
        )
        val bundle = Bundle()
        val chatTypeInt = sessionInfo.chatType
        val chatTypeStr = IIMAnalyticsUtil.get()?.sourceOf(sessionInfo) ?: ""
        val groupType = GroupTypeUtils.getEtGroupTypeById(sessionInfo.conversationId)
        val uuidStr = sessionInfo.uuid
        val enterMethodStr = "chat"
        val previousPageStr2 = ""
        // Through the positional arguments, previous_page becomes "chat" and enter_method becomes
        // "". This method's enterMethod and previousPageStr land under key_chat_from_user_id and
        // key_chat_from_user_nickname. Because the message is passed as quoted, message_id is left
        // out, and cid is null, so neither cid nor realItemId is written.
        fillChatOpenBundle(bundle, previousPage, awemeId, message, chatTypeInt, chatTypeStr, groupType, true, null, uuidStr, enterMethodStr, previousPageStr2, enterMethod, previousPageStr, null)
        // The share flow uses enterprise type 0 and no transition view, because no aweme or anchor
        // view is available here.
        proxy.startShareFlow(context, awemeId, enterMethodStr, 0, null, bundle)
        IdValidator.end(awemeId)
    }

    /**
     * Adapts the chat message-list call to playVideoWithAweme. routedAid becomes the id argument
     * and enterMethod becomes previousPageStr. The caller's previousPageStr fills the cid slot.
     */
    override fun openVideoMessage(
        chatType: Int,
        context: Context,
        view: View?,
        message: ChatMessage2?,
        aweme: Aweme?,
        previousPage: OpenMode,
        openFrom: ChatEntryType2?,
        session: Any?,
        routedAid: String?,
        origin: String?,
        enterMethod: String?,
        previousPageStr: String?,
        list: List<ChatMessage2>,
        isQuotedMsg: Boolean
    ) {
        val sessionInfo = session as? SessionInfo
        // The from-user id and nickname default to "" when the session is not a SessionInfo or has
        // no single-chat user.
        val singleChatFromUserId = sessionInfo?.singleChatFromUserId ?: ""
        val userNickname = sessionInfo?.singleChatFromUser?.nickName ?: ""
        playVideoWithAweme(
            context,
            previousPage,
            aweme,
            chatType,
            list,
            routedAid,
            message,
            session,
            origin,
            isQuotedMsg,
            enterMethod,
            view,
            singleChatFromUserId,
            userNickname,
            previousPageStr,
            openFrom
        )
    }

    /**
     * Opens the story detail route from the current activity. Nothing opens when sessionInfo is
     * null, when no holder or activity is tracked, or when ContextUtils cannot resolve a context.
     */
    override fun openStory(
        aweme: String?,
        awemeModel: Aweme?,
        fromUserId: String?,
        fromUserNickname: String?,
        enterMethod: String?,
        sessionInfo: SessionInfo?,
        openFrom: ChatEntryType2
    ) {
        if (sessionInfo == null) return

        val currentHolder = ActivityTracker.currentHolder()
        val activity = currentHolder?.activity ?: return
        val resolved = ContextUtils.resolve(activity) ?: return
        val context = resolved

        // enter_position starts as "video_cover" only when fromUserId is given. DETAIL_SEARCH then
        // overwrites it with the shared-video value, and the two settings entries also set
        // previous_page to "chat_settings".
        val extraParams = HashMap<String, String>()
        if (fromUserId != null) {
            extraParams["story_extra_author_uid"] = fromUserId
            extraParams["enter_position"] = "video_cover"
        }

        when (openFrom) {
            ChatEntryType2.DETAIL_MEDIA_GRID -> {
                extraParams["tab_name"] = ChatTab.SHARED_VIDEO.etString
                extraParams["previous_page"] = "chat_settings"
            }
            ChatEntryType2.DETAIL_SEARCH -> {
                extraParams["enter_position"] = EnterPosition.SHARED_VIDEO.etString
                extraParams["previous_page"] = "chat_settings"
            }
            else -> {}
        }

        val builder = SmartRouter.buildRoute(context, "aweme://story/detail")
        builder.withParam("video_from", "STORY_ENTRANCE_DEFAULT")
        builder.withParam("enter_from", "chat")
        builder.withParam("enter_method", enterMethod)
        builder.withParam("id", aweme)
        builder.withParam("feed_param_extra", extraParams)
        builder.withParam("conversation_id", fromUserNickname)
        // The boxed Int is cast to Serializable so that withParam takes its Serializable overload.
        builder.withParam("chat_type", sessionInfo.chatType as Serializable)
        builder.withParam("chatroom_session_uuid", sessionInfo.uuid)

        val storyItem = StoryRegistry.find(aweme)
        val aweme2 = storyItem?.aweme

        val featureEnabled = AnimationSettings.isEnabled("STORY_ENTRANCE_CHAT_ROOM")

        // The story is preloaded only when the chat-room entrance setting is on and StoryRegistry
        // holds an aweme for the id. The done flag tells the story page that the preload has
        // already run.
        if (featureEnabled && aweme2 != null) {
            val preloadId = StoryPreloadIds.preloadId()
            AudioPreloader.preload(preloadId, aweme2)
            builder.withParam("story_dm_chat_preload_already_done", true)
        }

        // activityContext is null when the resolved context is not a HostActivity. The navigator
        // still receives the builder in that case.
        val activityContext = context as? HostActivity
        RouteNavigator.navigate(builder, activityContext, "STORY_ENTRANCE_CHAT_ROOM")

        // open runs after RouteNavigator.navigate has had a chance to act on the same builder.
        builder.open()
    }

    /**
     * Instance wrapper that forwards every AwemeOpenFeature call to the AwemeOpenHelper object.
     * Only playVideoWithAweme changes the arguments on the way through.
     */
    class Service : AwemeOpenFeature {
        val helper: AwemeOpenHelper = AwemeOpenHelper

        override fun shareHighlight(
            fragment: Fragment,
            storyId: String?,
            cover: String?,
            userId: String?,
            author: User?,
            username: String?,
            sessionInfo: SessionInfo?,
            latestMessage: ChatMessage2?
        ) {
            helper.shareHighlight(fragment, storyId, cover, userId, author, username, sessionInfo, latestMessage)
        }

        override fun playInlineMessageVideo(
            context: Context,
            imType: Long?,
            awemeId: String?,
            enterFrom: String?,
            sessionInfo: SessionInfo
        ) {
            helper.playInlineMessageVideo(context, imType, awemeId, enterFrom, sessionInfo)
        }

        override fun openFeedDmReply(
            context: Context,
            awemeId: String?,
            sessionInfo: SessionInfo?,
            fromUserId: String?,
            fromUserNickname: String?,
            hasVoiceReply: Boolean
        ) {
            helper.openFeedDmReply(context, awemeId, sessionInfo, fromUserId, fromUserNickname, hasVoiceReply)
        }

        override fun playVideoWithAweme(
            context: Context,
            previousPage: OpenMode,
            aweme: Aweme?,
            chatType: Int,
            list: List<ChatMessage2>,
            enterMethod: String?,
            message: ChatMessage2?,
            session: Any?,
            origin: String?,
            isQuotedMsg: Boolean,
            previousPageStr: String?,
            view: View?,
            otherUserId: String?,
            otherUserName: String?,
            otherUserAvatar: String?,
            openFrom: ChatEntryType2?
        ) {
            // Forwards with origin null, isQuotedMsg false and previousPageStr fixed to
            // "photoswap". otherUserId and otherUserName become the from-user values, and
            // otherUserAvatar fills the cid slot.
            val scenario = "photoswap"
            helper.playVideoWithAweme(context, previousPage, aweme, chatType, list, enterMethod, message, session, null, false, scenario, view, otherUserId, otherUserName, otherUserAvatar, openFrom)
        }

        override fun playVideoWithAwemeId(
            context: Context,
            previousPage: OpenMode,
            chatType: Int,
            awemeId: String?,
            message: ChatMessage2?,
            sessionInfo: SessionInfo,
            enterMethod: String?,
            previousPageStr: String?
        ) {
            helper.playVideoWithAwemeId(context, previousPage, chatType, awemeId, message, sessionInfo, enterMethod, previousPageStr)
        }

        override fun openVideoMessage(
            chatType: Int,
            context: Context,
            view: View?,
            message: ChatMessage2?,
            aweme: Aweme?,
            previousPage: OpenMode,
            openFrom: ChatEntryType2?,
            session: Any?,
            routedAid: String?,
            origin: String?,
            enterMethod: String?,
            previousPageStr: String?,
            list: List<ChatMessage2>,
            isQuotedMsg: Boolean
        ) {
            helper.openVideoMessage(chatType, context, view, message, aweme, previousPage, openFrom, session, routedAid, origin, enterMethod, previousPageStr, list, isQuotedMsg)
        }

        override fun openStory(
            aweme: String?,
            awemeModel: Aweme?,
            fromUserId: String?,
            fromUserNickname: String?,
            enterMethod: String?,
            sessionInfo: SessionInfo?,
            openFrom: ChatEntryType2
        ) {
            helper.openStory(aweme, awemeModel, fromUserId, fromUserNickname, enterMethod, sessionInfo, openFrom)
        }
    }
}
