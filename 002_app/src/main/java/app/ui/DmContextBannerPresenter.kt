/*
 * Shows a banner in single and business chats that tells the user where an incoming direct message
 * came from, using a JSON string carried on the session info. Both checkShowCondition and
 * showBanner call parseDmContext, so a payload that cannot be parsed stops both. showBanner
 * chooses a card template or generic content by message type, then works out a source label and a
 * cover URL. It fills the DmContextBannerView held in dataChannel, logs a show event and
 * subscribes to chat room events. The subscription and boundKeys are shared with unbind, which
 * hides the view, disposes the subscription and clears the keys.
 */
package app.ui

import Y.ACListenerS156S0100000_29_I1
import Y.AfS39S1200000_21_I1
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareRepostCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.jvm.internal.AwS251S0300000_29_I1
import online.lihon.tiktok.R

/**
 * Reads sessionInfo, context and hostScope from params each time a check or bind runs, so it
 * always sees the host's current values.
 */
class DmContextBannerPresenter(
    private val params: CardHost,
) : BaseCard<CardContext2>(params) {

    companion object {
        /**
         * getSupportedTypes returns this set, which limits the card to SINGLE and BUSINESS chat
         * modes.
         */
        private val supportedTypes = ArrayUtils.toSet(
            ChatMode.SINGLE,
            ChatMode.BUSINESS,
        )

        private val bannerScenes = Collections.singleton(NoticeType.DM_CONTEXT_BANNER)

        @Suppress("UNCHECKED_CAST")
        private fun parseDmContext(payload: B2CRequestBody): DmContextPayload? {
            val mapType = JsonTypes.mapType
            val raw = payload.contentContext
            if (raw.isNullOrEmpty()) return null

            val root = try {
                JsonUtils4.fromJson(raw, mapType) as Map<String, String>?
                    ?: return null
            } catch (e: Exception) {
                return null
            }

            val message = root["msg_content"] ?: return null
            // A missing or non-numeric msg_type becomes -1. For example, "abc" gives -1, which
            // matches neither template branch in showBanner, so the content goes to generic
            // parsing.
            val messageType = root["msg_type"]?.toIntOrNull() ?: -1
            // If msg_ext is malformed, only this map becomes empty. sourcePath and previewText are
            // then null, but the payload is still returned.
            val messageExt: Map<String, String> = try {
                root["msg_ext"]?.let {
                    JsonUtils4.fromJson(it, mapType) as Map<String, String>?
                }
            } catch (e: Exception) {
                null
            } ?: MapUtils2.emptyMap()

            // mob_map is read with the same tolerance. These params are later merged into the show
            // event.
            val mobParams: Map<String, String> = try {
                root["mob_map"]?.let {
                    JsonUtils4.fromJson(it, mapType) as Map<String, String>?
                }
            } catch (e: Exception) {
                null
            } ?: MapUtils2.emptyMap()

            return DmContextPayload(
                msgType = messageType,
                msgContent = message,
                sourcePath = messageExt["dm_context_source_path"],
                previewText = messageExt["dm_context_preview_text"],
                mobParams = mobParams,
            )
        }
    }

    /**
     * Holds the chat room event subscription made at the end of showBanner. It is disposed in
     * unbind and before each new subscription.
     */
    private var disposable: Disposable3? = null
    /**
     * Cleared together with the subscription in both unbind and showBanner.
     */
    private val boundKeys: MutableSet<String> = LinkedHashSet()
    private val layoutHolder = LayoutSpec3(R.layout.cjy)

    override fun getSupportedTypes(): Set<ChatMode> = supportedTypes

    override fun getNoticeTypes(): Set<NoticeType> = bannerScenes

    /**
     * Runs its checks in a fixed order: debug mode, session type, request state, mutual follow,
     * then payload parsing. The first check that stops returns a result carrying its own reason
     * string.
     */
    override suspend fun checkShowCondition(cardContext: CardContext2): EligibilityResult {
        if (cardContext.chatContext.isDebugMode) {
            return IneligibleResult
        }

        val sessionInfo = params.sessionInfo
        if (sessionInfo !is B2CRequestBody) {
            return EligibleResult("Not single session info")
        }

        val message = ServiceLocator15.getService(ImMessageStore.Companion)
            ?.findMessage(sessionInfo.conversationId)
        // True only when the message store service exists, finds a message for the conversation,
        // and that message's request state equals "chat_request_state". Any missing piece gives
        // false.
        val isColdRequest = (if (message != null) ConversationChecker.getRequestState(message) else null) ==
            "chat_request_state"

        if (!isColdRequest) {
            return EligibleResult("dm context banner cache missing")
        }

        val fromUser = sessionInfo.fromUser
        // A null fromUser passes this check.
        if (fromUser != null && fromUser.followStatus == 2) {
            return EligibleResult("Mutual-follow, skip DM context banner")
        }

        // The parsed payload is thrown away here, and showBanner parses the same string again.
        if (parseDmContext(sessionInfo) == null) {
            return EligibleResult("dm context payload missing or invalid")
        }

        return IneligibleResult
    }

    override fun getLayoutHolder(): CardLayout4 = layoutHolder

    override fun unbind(cardContext: CardContext2) {
        dataChannel?.let { channel ->
            if (channel is DmContextBannerView) {
                // The old visibility is captured before the change so the monitor gets both the
                // old and the new value.
                val visibility = channel.visibility
                channel.visibility = View.GONE
                VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, channel)
            }
        }

        disposable?.dispose()
        disposable = null
        boundKeys.clear()
    }

    override fun isEnabled(): Boolean = true

    /**
     * Any failure to read the session or the payload calls dismiss instead of binding stale data.
     */
    override suspend fun showBanner(cardContext: CardContext2) {
        val sessionInfo = params.sessionInfo
        if (sessionInfo !is B2CRequestBody) {
            dismiss()
            return
        }

        val payload = parseDmContext(sessionInfo)
        if (payload == null) {
            dismiss()
            return
        }

        // A ShareRepost template is tried only when msgType is 1817. A parse exception or a
        // template of another class gives null through as?.
        val shareRepostTemplate: ShareRepostCardTemplate? = if (payload.msgType == 1817) {
            try {
                TemplateUtils.parseTemplate(payload.msgType, payload.msgContent) as? ShareRepostCardTemplate
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // In the same way, an Aweme card template is tried only when msgType is 1809.
        val awemeCardTemplate: AwemeCardTemplate? = if (payload.msgType == 1809) {
            try {
                TemplateUtils.parseTemplate(payload.msgType, payload.msgContent) as? AwemeCardTemplate
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // Generic content is parsed only when both templates are null. For example, msgType -1
        // skips both template branches and reaches getContentByMsgType.
        val messageContent: BaseContent? = if (shareRepostTemplate == null && awemeCardTemplate == null) {
            BaseContentParserKt.getContentByMsgType(payload.msgContent, payload.msgType)
        } else {
            null
        }

        val context = params.context
        // The label is null when there is no context. An unknown or missing sourcePath gives an
        // empty string.
        val sourceLabel = if (context == null) {
            null
        } else {
            when (payload.sourcePath) {
                "comment_panel" -> context.getString(R.string.dm_context_source_comment)
                "recommend_panel" -> context.getString(R.string.dm_context_source_recommend)
                "video" -> context.getString(R.string.dm_context_source_video)
                else -> ""
            }
        }

        // The cover is chosen in this order: repost image URLs, the Aweme video cover, a
        // CommentContent cover with a non-empty URL list, then the first preload URL. It may end
        // up null.
        val coverUrl = when {
            shareRepostTemplate != null -> {
                val repostImage = shareRepostTemplate.shareRepost.repostImage
                if (repostImage.urls.isNotEmpty()) {
                    UrlModel().apply {
                        urlList = repostImage.urls
                    }
                } else {
                    null
                }
            }
            awemeCardTemplate != null -> {
                val cover = awemeCardTemplate.baseVideoComponent.coverImage
                if (cover != null) {
                    ImageComponentConverter.toUrlModel(cover)
                } else {
                    null
                }
            }
            messageContent is CommentContent -> {
                messageContent.coverUrl?.takeIf { it.urlList?.isNotEmpty() == true }
            }
            else -> {
                messageContent?.preloadUrlList?.let { ListUtils3.firstOrNull(it) }
            }
        }

        dataChannel?.let { channel ->
            if (channel is DmContextBannerView) {
                // Whitespace-only preview text becomes null. The preview is then hidden and its
                // text cleared, so text from an earlier bind is not left showing.
                val previewText = payload.previewText?.trim()?.takeIf { !it.isBlank() }
                val actionText = params.context?.getString(2131831686)
                val hasCover = coverUrl != null
                // Both click handlers are built from the same class with the same captured values,
                // and differ only in their last argument.
                val onActionClick = AwS251S0300000_29_I1(this, sessionInfo, payload, 0)
                val onCloseClick = AwS251S0300000_29_I1(this, sessionInfo, payload, 1)

                channel.sourceView.text = sourceLabel
                if (previewText.isNullOrBlank()) {
                    ViewUtils.setVisibility(channel.previewView, View.GONE)
                    channel.previewView.text = null
                } else {
                    ViewUtils.setVisibility(channel.previewView, View.VISIBLE)
                    channel.previewView.text = previewText
                    val isRtl = channel.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    channel.previewView.gravity = if (isRtl) Gravity.RIGHT else Gravity.LEFT
                }
                // When the string cannot be resolved, the button keeps whatever text it already
                // had.
                if (actionText != null) {
                    channel.actionButton.text = actionText
                }

                val imageView = channel.coverImage
                val hasCoverUrls = coverUrl?.urlList?.isNotEmpty() == true

                // Rounded, outlined rectangle used as placeholder and error image of the cover
                val placeholder = GradientDrawable()
                placeholder.shape = GradientDrawable.RECTANGLE
                // The fill uses the first theme color that resolves and falls back to 0.
                placeholder.setColor(
                    AttrResolver.resolveColor(R.attr.c7, channel.context)
                        ?: AttrResolver.resolveColor(R.attr.a0q, channel.context)
                        ?: 0
                )
                placeholder.cornerRadius = DpConverter.toPx(8)
                // A 0.5dp stroke is rounded to whole pixels and held to at least 1. For example,
                // 0.4px rounds to 0 and is raised to 1.
                val strokeWidth = DimenUtils.roundToInt(DpConverter.toPx(0.5)).coerceAtLeast(1)
                placeholder.setStroke(strokeWidth, AttrResolver.resolveColor(R.attr.a0p, channel.context) ?: 0)

                ViewUtils.applyVisibility(View.VISIBLE, imageView)
                ViewUtils.setVisibilityIfChanged(
                    channel.coverContainer,
                    if (!hasCover && hasCoverUrls) View.GONE else View.VISIBLE,
                )

                val cornerStyle = ImageCornerStyle()
                cornerStyle.cornerRadii = CornerRadiusSet(
                    DpConverter.toPx(8),
                    DpConverter.toPx(8),
                    DpConverter.toPx(8),
                    DpConverter.toPx(8),
                )
                cornerStyle.borderWidth = DpConverter.toPx(0.5)
                cornerStyle.borderColor = AttrResolver.resolveColor(R.attr.a0p, channel.context) ?: 0
                val cornerOptions = ImageCornerOptions(cornerStyle)

                // coverUrl may be null here. The same placeholder drawable is used while loading
                // and on error.
                val request = ImageRequests.load(ImageModelConverter.from(coverUrl))
                request.into(imageView)
                request.placeholder(placeholder)
                request.error(placeholder)
                request.cornerOptions = cornerOptions
                ViewUtils.submit(request)

                ViewUtils.setClickListener(channel.actionButton, ACListenerS156S0100000_29_I1(onActionClick, 137))
                ViewUtils.setThrottledClickListener(channel.closeButton, ACListenerS156S0100000_29_I1(onCloseClick, 138))

                val visibility = channel.visibility
                channel.visibility = View.VISIBLE
                VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, channel)
            }
        }

        val extra = MapUtils2.plus(
            sessionInfo.extraMobParams ?: MapUtils2.emptyMap(),
            payload.mobParams,
        )

        val monitor = AccountService2.getEventService()
        // The fixed entries go in first and the extra params are put after them, so extra is
        // applied last.
        val eventParams = ParamMap<String, String>().apply {
            put("enter_from", "others_homepage")
            put("scene", "dm_context")
            extra.forEach { (key, value) ->
                put(key, value)
            }
        }
        monitor.sendEvent("ttsocial_chat_guide_card_show", eventParams)

        // Disposing the earlier subscription first means repeated showBanner calls do not pile up
        // event subscriptions.
        disposable?.dispose()

        boundKeys.clear()

        // Falls back to an empty string when no current user id is available.
        val selfUid = AccountService2.getUserService().curUserId ?: ""

        val chatRoomScope = ScopeChecker.findScope(params.hostScope, ChatRoomScope::class.java)
        val ability = chatRoomScope?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility
        // Without a chat room scope or its event ability, no new subscription is made.
        if (ability != null) {
            val scope = ability.observeEvents()
            val mainThreadScheduler = IoScheduler.get()

            disposable = scope.observeOn(mainThreadScheduler)
                .subscribe(AfS39S1200000_21_I1(sessionInfo, this, selfUid, 0), ErrorConsumers.DEFAULT) as Disposable3
        }
    }
}
