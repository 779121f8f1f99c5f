/*
 * Renders the chat-list cell for system notices, server interception text and inline sticker
 * prompts, and decides whether the cell shows its content or stays as a skeleton. bindMessageData
 * clears the shared smart image view and renders one path: a template's system text, one of
 * several sticker-inline notices passed to NoticeHelper, a locally built CMO notice, or server or
 * client check text. It saves the resulting check message in lastCheckMessage. bindMessageContent
 * then reads that field, so it depends on a prior data bind. Chat-room session data and the inline
 * message service are looked up lazily and kept for later calls.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AbilityLookup
import app.ui.AbilityScopes
import app.ui.AccountService
import app.ui.AiMojiFeature
import app.ui.AiSelfStickerDefaults
import app.ui.AssemViewModels
import app.ui.BubbleViewHolder
import app.ui.ChatContext
import app.ui.ChatMessage
import app.ui.ChatRoomSwitchConfig
import app.ui.CmoDefaults
import app.ui.ContactApiProvider
import app.ui.ContentParseRequest
import app.ui.ExperimentFlagOne
import app.ui.ExperimentFlagTwo
import app.ui.FragmentUtils
import app.ui.HostViewModelStore
import app.ui.IInlineMessageService
import app.ui.LazyAbility
import app.ui.MessageChecks
import app.ui.MessageConverter
import app.ui.MessageExtractor
import app.ui.MessageViewHelperProvider
import app.ui.NoticeAction
import app.ui.NoticeCallback
import app.ui.NoticeHelper
import app.ui.NoticeRenderState
import app.ui.NoticeSkeletonConfig
import app.ui.Photo2StickerDefaults
import app.ui.ScopeProvider
import app.ui.SmartImageHolder
import app.ui.SpannableTextUtils
import app.ui.StickerAiApiProvider
import app.ui.StickerConverter
import app.ui.StickerNoticeType
import app.ui.SystemContentParserHolder
import app.ui.TemplateExtractor
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import app.ui.WallpaperBackgroundHelper

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CheckMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel

import online.lihon.tiktok.R

/**
 * NoticeReusedSkeletonUIContent
 *
 * 系统消息/小卡片的通知容器，和其他Bubble的区别在于它会渲染来自后端的IMMessage
 */
class NoticeReusedSkeletonUIContent :
    ReusedSkeletonUIContentAssem(NoticeSkeletonConfig), ScopeProvider {

    /**
     * Resolved on first access through an ability lookup on this component. Both bind methods
     * return early when it yields null, so no binding happens without a chat context.
     */
    private val chatContext = LazyAbility<ChatContext>(
        checkSupervisorPrepared(), AbilityLookup(this, ChatContext::class.java, null)
    )

    /**
     * Looked up the same way as chatContext but for a BubbleViewHolder ability.
     */
    private val stickerViewModel = LazyAbility<BubbleViewHolder>(
        checkSupervisorPrepared(), AbilityLookup(this, BubbleViewHolder::class.java, null)
    )

    /**
     * Kotlin's lazy keeps the first result even when it is null, so if the holder is missing on
     * first access, every later bind also exits early.
     */
    private val smartImageHolder = lazy { SmartImageHolder.from(this) }

    /**
     * Assigned only inside the sessionInfo getter, on the first call that finds scopedAbilityHost
     * not yet set.
     */
    private lateinit var abilityHost: AbilityHost

    /**
     * Declared without an initializer and assigned in the init block below, so the init block must
     * run before any bind reads it.
     */
    private val photo2StickerViewModelLazy: AssemVMLazy<Photo2StickerViewModel>

    private val aiSelfStickerViewModelLazy: AssemVMLazy<AISelfStickerInlineViewModel>

    /**
     * Both view-model lazies share the host store and default scope. Each one's key is derived
     * from this component and its view-model class, so the two never collide.
     */
    init {
        val viewModelStore = HostViewModelStore
        val scope = ViewModelScopes.DEFAULT
        val photo2StickerClass = Photo2StickerViewModel::class
        // Built with an owner provider returning this component. The lazy's value is read only in
        // the sticker branches of bindMessageData, when comparing trigger ids.
        photo2StickerViewModelLazy = AssemViewModels.create(
            this, AssemViewModels.keyOf(this, photo2StickerClass), viewModelStore, scope,
            { photo2StickerClass.java.name }, Photo2StickerDefaults, { this }, true
        )
        val aiSelfStickerClass = AISelfStickerInlineViewModel::class
        // Set up like the photo-to-sticker lazy, except its owner provider returns null.
        aiSelfStickerViewModelLazy = AssemViewModels.create(
            this, AssemViewModels.keyOf(this, aiSelfStickerClass), viewModelStore, scope,
            { aiSelfStickerClass.java.name }, AiSelfStickerDefaults, { null }, true
        )
    }

    /**
     * Cached chat-room scope host. It stays uninitialized while no ChatRoomScope can be found, so
     * lookup is retried on the next access.
     */
    private lateinit var scopedAbilityHost: AbilityHost2

    /**
     * Resolves the session from the enclosing ChatRoomScope. On the first call, abilityHost is
     * found and kept even if no scope exists. In that case the getter returns null, and the next
     * call retries only the scope search.
     */
    val sessionInfo: SessionInfo?
        get() {
            if (!this::scopedAbilityHost.isInitialized) {
                if (!this::abilityHost.isInitialized) {
                    abilityHost = AbilityScopes.findHost(this)
                }
                val scopedAbilityHost =
                    AbilityScopes.findScope(abilityHost, ChatRoomScope::class.java)
                        ?: return null

                this.scopedAbilityHost = scopedAbilityHost
            }

            // Read fresh from the scope host on every access. Only the host is cached, not the
            // session itself.
            val sessionInfo: SessionInfo? = scopedAbilityHost.getAbility(SessionInfo::class.java)
            // The fetched session goes through AbilityScopes.verify before it is returned,
            // including when it is null.
            AbilityScopes.verify(sessionInfo, SessionInfo::class.java)
            return sessionInfo
        }

    @Volatile
    private var cachedSessionInfo: SessionInfo? = null

    @Volatile
    private var cachedInlineMessageService: IInlineMessageService? = null

    /**
     * Double-checked creation: the volatile field gives a lock-free fast path. The second read
     * inside synchronized means that concurrent first callers create the service only once, after
     * which every caller gets the cached instance.
     */
    val inlineMessageService: IInlineMessageService?
        get() =
            cachedInlineMessageService ?: synchronized(this) {
                cachedInlineMessageService
                    ?: (AiMojiFeature.createService() as IInlineMessageService).also {
                        cachedInlineMessageService = it
                    }
            }

    /**
     * Check message from the last bindMessageData. bindMessageContent uses it as client-side
     * interception text when the server supplies none.
     */
    private var lastCheckMessage: CheckMessage? = null

    /**
     * 是否显示为骨架屏的判断
     *
     * 如果图片没有加载过来(没有图片 或者 加载失败)，就显示骨架屏
     * 如果有图片并且加载成功，就显示内容（包含图片和文字）
     *
     **/
    fun updateSkeletonVisibility() {
        // Without an image holder there is nothing to measure, so content visibility is left
        // unchanged.
        val smartImageView = smartImageHolder.value ?: return

        // Both conditions are required. For example, an image that is ready but whose image view
        // is GONE still yields GONE for the content view.
        val visibility: Int =
            if (smartImageView.isReady && smartImageView.imageView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(visibility, contentView())
    }

    /**
     * Rebinding normally goes through the base class. On IllegalStateException, the cell is
     * rebuilt from the supervisor's root view instead. Other exceptions propagate.
     */
    override fun onRebind() {
        try {
            super.onRebind()
        } catch (ex: IllegalStateException) {
            // If the root view is null, the exception is swallowed and nothing is reattached.
            supervisor.rootView?.let {
                // The skeleton view is looked up again before the content is attached, so that the
                // following hide call acts on the current views.
                skeletonView = it.findViewById(R.id.q4t)
                attachContent(contentView())
                hideContentView(contentView())
            }
        }
    }

    /**
     * After the base hide logic runs, visibility is also forced to GONE through ViewUtils.
     */
    override fun hideContentView(contentView: View) {
        super.hideContentView(contentView)
        ViewUtils.setVisibility(View.GONE, contentView)
    }

    /**
     * Requires this component to sit inside a ChatRoomScope, the same scope getParentScopes
     * reports.
     */
    override fun checkParentScope() {
        AbilityScopes.checkScopes(this, ChatRoomScope::class.java)
    }

    /**
     * A new list is returned on each call, so callers can modify it without affecting this
     * component.
     */
    override fun getParentScopes(): List<Class<*>> =
        mutableListOf(ChatRoomScope::class.java)

    /**
     * Shows interception text through the message view helper. Server text takes precedence over
     * client text, so when both exist only the server text is shown. When neither exists, nothing
     * is shown.
     */
    override fun bindMessageContent() {
        val chatContext = this.chatContext.value ?: return

        // The message comes from the api component's wrapper, not from the bind arguments. If the
        // wrapper cannot be converted or parsed, this is null and the client branch is tried.
        val bubbleContent =
            MessageConverter.toIMMessage(apiComponent?.wrapper).getOrParseJsonContent(BaseContent::class.java)
        when {
            // 后端的拦截文案
            bubbleContent?.extContent != null -> {
                MessageViewHelperProvider.get()
                    ?.showContent(bubbleContent.extContent, chatContext.session.uuid)
            }
            // 客户端拦截文案
            lastCheckMessage != null -> {
                MessageViewHelperProvider.get()
                    ?.showContent(
                        CheckMessage.getContent(lastCheckMessage), chatContext.session.uuid
                    )
            }
        }
    }

    /**
     * Chooses exactly one rendering path for the message. Every path ends at the common tail,
     * which saves the check message, updates visibility and applies the wallpaper.
     */
    override fun bindMessageData(data: ChatMessage, payloads: Any?) {
        // Unchecked cast: payloads must be a NoticeRenderState, otherwise binding fails with
        // ClassCastException.
        val noticeState = payloads as NoticeRenderState
        val chatContext = this.chatContext.value ?: return
        val smartImageView = smartImageHolder.value ?: return

        // Reset first so that a reused cell does not keep the previous message's check text if
        // this bind exits early.
        lastCheckMessage = null
        smartImageView.clear()
        val context = context_2
        val session = chatContext.session
        // A new helper is built for each bind. It carries this bind's message, session and image
        // view, so its callbacks and notices apply only to the current message.
        val noticeHelper = NoticeHelper(
            context = context,
            message = data,
            sessionInfo = session,
            smartImageView = smartImageView,
            coroutineScope = lifecycleScope,
            photo2StickerViewModelLazy = photo2StickerViewModelLazy,
            aiSelfStickerViewModelLazy = aiSelfStickerViewModelLazy,
            inlineMessageServiceProvider = { inlineMessageService },
            abilityLocator = AbilityLocator.of(this),
            noticeCallback = NoticeCallback(this)
        )
        val chatRoomData = noticeState.chatRoomData

        smartImageView.clear()
        // return@render leaves only this block. The check-message save, visibility update and
        // wallpaper step below still run for every message that reached this point.
        run render@{
            // Template messages are tried in a fixed order: extracted system text, inline message,
            // UGC inline, photo inline, local video inline, then AI self sticker. The first match
            // wins, and a template matching none renders nothing.
            if (MessageChecks.isTemplateMessage(data)) {
                val template: BaseTemplate =
                    TemplateExtractor.extract(data, BaseTemplate::class.java)
                        ?: return@render

                // Any extraction exception is treated like missing content, so a failing template
                // falls through to the sticker checks instead of breaking the bind.
                val fallbackContent = try {
                    MessageExtractor.extractContent(data, template)
                } catch (e: Exception) {
                    null
                }

                // 模板能解析出系统文案时，直接按系统文案展示
                if (fallbackContent != null) {
                    // If no parser is registered, nothing is rendered but the branch still exits.
                    val parser = SystemContentParserHolder.get()
                    parser?.parse(
                        ContentParseRequest(
                            content = fallbackContent,
                            container = smartImageView,
                            highlightColor = -16776961,
                            message = data,
                            chatRoomData = chatRoomData,
                            user = MessageViewHelperProvider.get()?.getUser(data),
                            sessionInfo = session
                        )
                    )
                    return@render
                }

                // Inline messages use the spannable built by the sticker AI API when one is
                // available.
                if (MessageChecks.isInlineMessage(data)) {
                    val spannable = StickerAiApiProvider.get().buildSpannable(data)
                    if (spannable != null) {
                        // The notice is keyed by session uuid and records the message ids and
                        // creation time. No completion callback is passed here, unlike the other
                        // sticker notices.
                        noticeHelper.send(
                            spannable,
                            NoticeAction(
                                type = StickerNoticeType.SA_RECEIVE_INLINE_MESSAGE,
                                key = session.uuid,
                                conversationId = session.conversationId,
                                msgId = data.msgId,
                                uuid = data.uuid,
                                createdAt = data.createdAt,
                                callback = null
                            )
                        )
                    } else if (ChatRoomSwitchConfig.SHOULD_NOTICE_LEGACY_STICKER_NOTICE_LIFECYCLE) {
                        // Legacy notification only runs when the global switch is on. This path
                        // reports msgId as a string, while the other sticker paths report uuid.
                        noticeHelper.notifier.send(
                            StickerNoticeType.SA_RECEIVE_INLINE_MESSAGE,
                            session.conversationId,
                            data.msgId.toString()
                        )
                    }
                } else if (StickerConverter.isInlineUnderUgc(data)) {
                    // The prompt is shown only on the message whose uuid matches the trigger id
                    // held by the photo-to-sticker view model. Other matching messages just notify
                    // through the legacy path, if enabled.
                    if (data.uuid == photo2StickerViewModelLazy.value.msgIdTriggerInlineUnderUGC.value) {
                        // Throws IllegalArgumentException when the cell has no context, rather
                        // than rendering text with no resources.
                        requireNotNull(context)
                        val ugcEffectTitle = context.getString(2131832455)
                        // Falls back to an empty name when the contact API, repository, contact or
                        // nickname is missing. For example, an unknown sender gives a prompt with
                        // a blank name.
                        val nickName = ContactApiProvider.get()?.contactRepository
                            ?.findContact(data.sender.toString(), null, "im_local_db")
                            ?.nickName ?: ""
                        // Only the title substring inside the formatted text becomes the clickable
                        // highlight, and tapping it calls the helper's click handler.
                        val text = SpannableString.valueOf(
                            SpannableTextUtils.highlight(
                                71,
                                context.getString(2131832454, nickName, ugcEffectTitle),
                                ugcEffectTitle
                            ) { noticeHelper.onReceivingPhotoToStickerClicked() }
                        )
                        noticeHelper.send(
                            text,
                            NoticeAction(
                                type = StickerNoticeType.RECEIVING_PHOTO_STICKER,
                                key = session.uuid,
                                conversationId = session.conversationId,
                                msgId = data.msgId,
                                uuid = data.uuid,
                                createdAt = data.createdAt,
                                callback = noticeHelper::onReceivingPhotoToStickerCompleted
                            )
                        )
                    } else if (ChatRoomSwitchConfig.SHOULD_NOTICE_LEGACY_STICKER_NOTICE_LIFECYCLE) {
                        noticeHelper.notifier.send(
                            StickerNoticeType.RECEIVING_PHOTO_STICKER,
                            session.conversationId,
                            data.uuid
                        )
                    }
                } else if (StickerConverter.isInlineUnderPhoto(data)) {
                    // Same gating as the UGC case, but against the photo trigger id. The highlight
                    // word is inserted into its own format string.
                    if (data.uuid == photo2StickerViewModelLazy.value.msgIdTriggerInlineUnderPhoto.value) {
                        requireNotNull(context)
                        val highlight = context.getString(2131832453)
                        val text = SpannableString.valueOf(
                            SpannableTextUtils.highlight(
                                71,
                                context.getString(2131832452, highlight),
                                highlight
                            ) { noticeHelper.onSendingPhotoToStickerClicked() }
                        )
                        noticeHelper.send(
                            text,
                            NoticeAction(
                                type = StickerNoticeType.SENDING_PHOTO_STICKER,
                                key = session.uuid,
                                conversationId = session.conversationId,
                                msgId = data.msgId,
                                uuid = data.uuid,
                                createdAt = data.createdAt,
                                callback = noticeHelper::onSendingPhotoToStickerCompleted
                            )
                        )
                    } else if (ChatRoomSwitchConfig.SHOULD_NOTICE_LEGACY_STICKER_NOTICE_LIFECYCLE) {
                        noticeHelper.notifier.send(
                            StickerNoticeType.SENDING_PHOTO_STICKER,
                            session.conversationId,
                            data.uuid
                        )
                    }
                } else if (StickerConverter.isInlineUnderLocalVideo(data)) {
                    // Uses the local-video trigger id and the local-video click and completion
                    // handlers.
                    if (data.uuid == photo2StickerViewModelLazy.value.msgIdTriggerInlineUnderLocalVideo.value) {
                        requireNotNull(context)
                        val highlight = context.getString(2131831711)
                        val text = SpannableString.valueOf(
                            SpannableTextUtils.highlight(
                                71,
                                context.getString(2131831710, highlight),
                                highlight
                            ) { noticeHelper.onSendingLocalVideoToStickerClicked() }
                        )
                        noticeHelper.send(
                            text,
                            NoticeAction(
                                type = StickerNoticeType.SENDING_LOCAL_VIDEO_STICKER,
                                key = session.uuid,
                                conversationId = session.conversationId,
                                msgId = data.msgId,
                                uuid = data.uuid,
                                createdAt = data.createdAt,
                                callback = noticeHelper::onSendingLocalVideoToStickerCompleted
                            )
                        )
                    } else if (ChatRoomSwitchConfig.SHOULD_NOTICE_LEGACY_STICKER_NOTICE_LIFECYCLE) {
                        noticeHelper.notifier.send(
                            StickerNoticeType.SENDING_LOCAL_VIDEO_STICKER,
                            session.conversationId,
                            data.uuid
                        )
                    }
                } else if (StickerConverter.isAiSelfSticker(data)) {
                    // Gated by the AI self sticker view model's trigger id instead of the
                    // photo-to-sticker one.
                    if (data.uuid == aiSelfStickerViewModelLazy.value.msgIdTriggerInline.value) {
                        requireNotNull(context)
                        val highlight = context.getString(2131831490)
                        val text = SpannableString.valueOf(
                            SpannableTextUtils.highlight(
                                71,
                                context.getString(2131831489, highlight),
                                highlight
                            ) { noticeHelper.onAiSelfStickerClicked() }
                        )
                        noticeHelper.send(
                            text,
                            NoticeAction(
                                type = StickerNoticeType.AISELF_STICKER,
                                key = session.uuid,
                                conversationId = session.conversationId,
                                msgId = data.msgId,
                                uuid = data.uuid,
                                createdAt = data.createdAt,
                                callback = noticeHelper::onAiSelfStickerCompleted
                            )
                        )
                    } else if (ChatRoomSwitchConfig.SHOULD_NOTICE_LEGACY_STICKER_NOTICE_LIFECYCLE) {
                        noticeHelper.notifier.send(
                            StickerNoticeType.AISELF_STICKER,
                            session.conversationId,
                            data.uuid
                        )
                    }
                }
            } else {
                // A non-template message that cannot be parsed as BaseContent renders nothing.
                val bubbleContent =
                    data.getOrParseJsonContent(BaseContent::class.java) ?: return@render

                // The check message comes from the message's local extension and is stored on the
                // helper. The tail of this method copies it into lastCheckMessage for
                // bindMessageContent.
                val checkMessage = MessageExtractor.extractCheckMessage(data.localExt)
                noticeHelper.checkMessage = checkMessage
                val contentType = CheckMessage.getContent(checkMessage)

                // shouldShowCmo
                if (data.msgType == 7 && context != null && !MessageChecks.isPlaceholder(data) &&
                    (ExperimentFlagOne.isEnabled() || ExperimentFlagTwo.isEnabled()) &&
                    CmoDefaults.shouldShowCmo(data, true)
                ) {
                    // 用本地构造的内联消息内容替代展示
                    val title = context.getString(2131848225)
                    // Every literal "{{1}}" in the description is replaced with the title,
                    // case-sensitively.
                    val description = context.getString(2131848228).replace("{{1}}", title, false)
                    // The notice is built locally instead of parsed from the message. Unlike the
                    // other parse requests, it is sent without chatRoomData.
                    val fakeContent =
                        FakeInlineMessageContent(0L, 34, title, description, "").toSystemContent()
                    val parser = SystemContentParserHolder.get()
                    parser?.parse(
                        ContentParseRequest(
                            content = fakeContent,
                            container = smartImageView,
                            highlightColor = -16776961,
                            message = data,
                            user = MessageViewHelperProvider.get()?.getUser(data),
                            sessionInfo = session
                        )
                    )
                    return@render
                }

                // In this case the image view is cleared and nothing is parsed. The check text
                // still reaches the screen later through lastCheckMessage in bindMessageContent.
                if (noticeHelper.checkMessage?.statusMsg?.msgType == 1022 && contentType != null) {
                    smartImageView.clear()
                } else {
                    // Server interception text is shown only for messages from other users. A null
                    // current user id is compared as an empty string, so any non-empty sender
                    // passes. Your own messages fall through to the client check text.
                    if (bubbleContent.extContent != null && data.sender.toString() != (AccountService.get()
                            .curUserId ?: "")
                    ) {
                        // 显示后台拦截的文字
                        SystemContentParserHolder.get()?.parse(
                            ContentParseRequest(
                                content = checkNotNull(bubbleContent.extContent),
                                container = smartImageView,
                                highlightColor = -16776961,
                                message = data,
                                chatRoomData = chatRoomData,
                                user = MessageViewHelperProvider.get()?.getUser(data),
                                sessionInfo = session
                            )
                        )
                        return@render
                    }

                    // With no check content, nothing is rendered and the image view stays cleared
                    // from the start of the bind.
                    if (contentType != null) {
                        SystemContentParserHolder.get()?.parse(
                            ContentParseRequest(
                                content = contentType,
                                container = smartImageView,
                                highlightColor = -16776961,
                                message = data,
                                chatRoomData = chatRoomData,
                                user = MessageViewHelperProvider.get()?.getUser(data),
                                sessionInfo = session
                            )
                        )
                    }
                }
            }
        }

        // For template messages only the helper's own value is saved, since only the non-template
        // branch assigns it.
        lastCheckMessage = noticeHelper.checkMessage

        // Runs after rendering, so the content view reflects whether the image the parser or
        // helper produced is ready and visible.
        updateSkeletonVisibility()

        // 图片就绪时为其应用聊天背景
        smartImageHolder.value?.takeIf { it.isReady }?.imageView
            ?.let { WallpaperBackgroundHelper.apply(it, FragmentUtils.findHostFragment(this)) }
    }
}
