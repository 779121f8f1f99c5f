/*
 * Routes taps on sticker cards in a chat's message list to the sticker store, the emoji game
 * service, the AI sticker entry or the sticker send panels. Store taps and quoted-sticker taps
 * both go through handleStickerAction, which opens the store for a set id read from the message's
 * request extras and then logs the entry and the set click. Sticker and video sticker taps choose
 * between a template send call and a tracker-based sendSticker call, depending on
 * CanvasFeatureGate. On the sendSticker path, the reply is set on the lazily resolved
 * SendMessageVM before sending and cleared in the send callback. The constructor's fragment and
 * session are shared by every path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.gif

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.AnalyticsExtras
import app.ui.AppResources
import app.ui.AssemVMFactory
import app.ui.AssemVMProviders
import app.ui.AssemVMScope
import app.ui.CanvasFeatureGate
import app.ui.ChatMessage2
import app.ui.ClickTracker
import app.ui.ComposerConfig
import app.ui.FragmentArgsProducer
import app.ui.FragmentHolderProducer
import app.ui.FragmentOwnerProducer
import app.ui.FragmentParentProducer
import app.ui.FragmentStoreProducer
import app.ui.HostActivity
import app.ui.MessageRepository
import app.ui.MessageUtils
import app.ui.ParentScope
import app.ui.QuotedStickerAction
import app.ui.QuotedStickerClick
import app.ui.ReplyInfoExtractor
import app.ui.ScopedVMLazy
import app.ui.SelfScope
import app.ui.ServiceLocator
import app.ui.StickerAction
import app.ui.StickerClick
import app.ui.StickerCreateScene
import app.ui.StickerFallbackClickListener
import app.ui.StickerPageInfo
import app.ui.StickerPreviewInfo
import app.ui.StickerQueryInfo
import app.ui.StickerSource
import app.ui.StickerTapAction
import app.ui.StickerType
import app.ui.StickerUtils
import app.ui.StringFormatter
import app.ui.TemplateExtensions
import app.ui.TemplateExtractor
import app.ui.TemplateStickerClick
import app.ui.VideoStickerFeatureGate
import app.ui.ActionItem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.StickerCardFallbackInfoComponent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility
import com.ss.android.ugc.aweme.im.report.api.IIMReportService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.model.StickerMatchStruct
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import com.ss.android.ugc.aweme.views.RoundingCornerLayout

/**
 * Handles clicks on sticker cards in the message list.
 */
class DefaultStickerClickHandler(
    private val fragment: Fragment,
    private val sessionInfo: SessionInfo,
) : MessageListStickerClickAbility {

    /**
     * The view model delegate is chosen once, when the handler is constructed. Because scope is
     * fixed to AssemVMScope.DEFAULT, the branch taken depends only on whether that value equals
     * SelfScope or is a ParentScope.
     */
    val sendMessageVM: SendMessageVM by run {
        val scope: Any = AssemVMScope.DEFAULT
        val vmClass = SendMessageVM::class
        // The key is the view model class's fully qualified name, so every lookup of SendMessageVM
        // in the same store resolves to one instance.
        val keyFactory = { vmClass.java.name }
        if (scope == SelfScope) {
            // Self scope: the store, owner, holder, parent and args producers are all built for
            // this fragment with the true flag.
            AssemVMLazy(
                AssemVMProviders.resolveViewModelClass(fragment, vmClass), keyFactory, AssemVMFactory(),
                FragmentStoreProducer(fragment, true), FragmentOwnerProducer(fragment, true), { fragment },
                { it }, FragmentHolderProducer(fragment, true), FragmentParentProducer(fragment, true),
                FragmentArgsProducer(fragment, true)
            )
        } else if (scope is ParentScope) {
            // Parent scope: resolution is handed to ScopedVMLazy with the given scope, and the
            // last three producers are passed as null.
            ScopedVMLazy.create(
                fragment, scope, AssemVMProviders.resolveViewModelClass(fragment, vmClass), keyFactory,
                { fragment }, { it }, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Default branch: the store and owner come from AssemVMProviders for the fragment, and
            // the holder, parent and args producers use the false flag.
            AssemVMLazy(
                AssemVMProviders.resolveViewModelClass(fragment, vmClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(fragment), AssemVMProviders.ownerProducer(fragment), { fragment },
                { it }, FragmentHolderProducer(fragment, false), FragmentParentProducer(fragment, false),
                FragmentArgsProducer(fragment, false)
            )
        }
    }

    override fun onStickerStoreClick(
        activity: HostActivity,
        message: ChatMessage2,
        template: StickerTemplate,
    ) {
        // The store opens only when the template's fallbackInfo is exactly EMPTY_FALLBACK. A card
        // that carries any fallback info ignores the tap.
        if (template.fallbackInfo != StickerCardFallbackInfoComponent.EMPTY_FALLBACK) return
        // The session's conversation id is attached so the store opened by handleStickerAction is
        // tied to this chat.
        handleStickerAction(StickerTapAction(activity, message, sessionInfo.conversationId))
    }

    /**
     * Shows the emoji game notice for the tapped sticker, and silently does nothing when no
     * ISocialGameService is plugged in.
     */
    override fun onEmojiGameClick(layout: RoundingCornerLayout, template: StickerTemplate) {
        // Extras may be absent. In that case the set id and sticker id reach StickerMatchStruct as
        // null.
        val extras = template.baseRequestComponent?.queryData?.extras
        val service = pluggableSpi(ISocialGameService::class.java) ?: return
        val context = layout.context
        // The game info is built the same way as in checkEmojiGame (1, null, then set id, sticker
        // id and first image URL), so both calls describe the sticker identically. An empty URL
        // list yields a null image.
        service.showEmojiGameNotice(
            context,
            EmojiGameInfo(
                1,
                null,
                StickerMatchStruct(
                    extras?.get("a:sticker_set_id"),
                    extras?.get("a:sticker_id"),
                    template.imageComponent?.urls?.getOrNull(0),
                )
            ),
            sessionInfo,
            mapOf(
                "enter_from" to "chat",
                "enter_method" to "sticker",
            )
        )
    }

    /**
     * Sends the emoji game only from inside checkFrequency's lambda, so sendEmojiGame, and with it
     * the caller's callback, runs only if the frequency check invokes that lambda.
     */
    override fun checkEmojiGame(
        chatRoom: SessionInfo,
        template: StickerTemplate,
        callback: () -> Unit,
    ) {
        val stickerSetId = template.baseRequestComponent?.queryData?.extras?.get("a:sticker_set_id")
        val stickerId = template.baseRequestComponent?.queryData?.extras?.get("a:sticker_id")
        val imageUrl = template.imageComponent?.urls?.getOrNull(0)
        val gameInfo = EmojiGameInfo(1, null, StickerMatchStruct(stickerSetId, stickerId, imageUrl))
        val service = pluggableSpi(ISocialGameService::class.java)

        // A missing service skips the whole call, and callback is never invoked.
        service?.checkFrequency(chatRoom) {
            service.sendEmojiGame(chatRoom, gameInfo, callback)
        }
    }

    /**
     * Builds the "sticker by <nickname>" text, preferring the locally cached contact.
     */
    suspend fun getStickerOwnerText(template: StickerTemplate): String {
        // The owner text is resolved in two steps: the cached contact with source "im_local_db"
        // first, then fetchContact. All three returns format the same string resource with a
        // nickname or null.
        val creatorId = StickerUtils.getStickerCreatorId(template)
        val cachedContact = IMContactApi.get()?.getContactRepository()
            ?.getCachedContact(creatorId, null, "im_local_db")
        if (cachedContact != null) {
            // A cache hit returns at once without suspending.
            return StringFormatter.format(2131831495, cachedContact.nickName)
        }
        // If the contact API or its repository is unavailable, the text is formatted with a null
        // nickname instead of failing.
        val repository = IMContactApi.get()?.getContactRepository()
            ?: return StringFormatter.format(2131831495, null)
        // Suspends on the fetch. A null contact formats with a null nickname.
        val contact = repository.fetchContact(creatorId, "im_social_avatar_sticker", true)
        return StringFormatter.format(2131831495, contact?.nickName)
    }

    /**
     * Opens the sticker store for either a tapped sticker card or a quoted sticker. Each branch
     * opens the store first and then logs logStoreEnter and logStickerSetClick with the same enter
     * method.
     */
    fun handleStickerAction(action: StickerAction) {
        when (action) {
            is StickerTapAction -> {
                val activity = action.activity
                val message = action.message
                val conversationId = action.conversationId
                // If no LiveFeature holder or value is present, the elvis default of true selects
                // the sub-type path.
                if (LiveFeature.holder?.get()?.enableStickerSubType() ?: true) {
                    // Extras come from the message's BaseTemplate request component. If the
                    // message has no such template or no extras, nothing is opened or logged.
                    val extras = TemplateExtractor.extract(message, BaseTemplate::class.java)
                        ?.getRequestComponent()?.queryData?.extras
                    if (extras != null) {
                        // A missing set id or sub type becomes "". That string is still passed to
                        // CastLongProtector.parseLong and is logged as is.
                        val stickerSetId = extras["a:sticker_set_id"] ?: ""
                        val subType = extras["a:sticker_sub_type"] ?: ""
                        // The store opens with the MESSAGE_LIST source and the enter method
                        // "click". The other nulls and true are the same fixed arguments used in
                        // every openStickerStore call here.
                        IMStickerApi.get().imStickerStoreService.openStickerStore(
                            activity, CastLongProtector.parseLong(stickerSetId), StickerSource.MESSAGE_LIST.type,
                            "chat", "click", null, null, true, conversationId, null, null, null
                        )
                        IMStickerApi.get().imStickerAnalytics.logStoreEnter("chat", "click", AnalyticsExtras.empty())
                        // The set id is parsed again here so the click log can say whether the set
                        // is already added.
                        val isAdded = IMStickerApi.get().imStickerStoreService
                            .isStickerSetAdded(CastLongProtector.parseLong(stickerSetId))
                        // The sub type decides the special and recommended flags, which only feed
                        // the set-click log.
                        val isSpecial = IMStickerApi.get().imStickerStoreService.isSpecialSubType(subType)
                        val isRecommended = IMStickerApi.get().imStickerStoreService.isRecommendedSubType(subType)
                        IMStickerApi.get().imStickerAnalytics.logStickerSetClick(
                            "chat", stickerSetId, isAdded, "click", isSpecial, isRecommended, null,
                            AnalyticsExtras.empty()
                        )
                    }
                } else {
                    // This branch reads only the set id and skips the store entirely when it is
                    // absent, unlike the sub-type branch, which defaults it to "".
                    val stickerSetId = TemplateExtractor.extract(message, BaseTemplate::class.java)
                        ?.getRequestComponent()?.queryData?.extras?.get("a:sticker_set_id")
                    if (stickerSetId != null) {
                        IMStickerApi.get().imStickerStoreService.openStickerStore(
                            activity, CastLongProtector.parseLong(stickerSetId), StickerSource.MESSAGE_LIST.type,
                            "chat", "click", null, null, true, conversationId, null, null, null
                        )
                        IMStickerApi.get().imStickerAnalytics.logStoreEnter("chat", "click", AnalyticsExtras.empty())
                        val isAdded = IMStickerApi.get().imStickerStoreService
                            .isStickerSetAdded(CastLongProtector.parseLong(stickerSetId))
                        // The special and recommended flags are logged as false because no sub
                        // type is read on this path.
                        IMStickerApi.get().imStickerAnalytics.logStickerSetClick(
                            "chat", stickerSetId, isAdded, "click", false, false, null, AnalyticsExtras.empty()
                        )
                    }
                }
            }
            is QuotedStickerAction -> {
                val activity = action.activity
                val stickerSetId = action.stickerSetId
                val conversationId = action.conversationId
                // The quoted set id is parsed with toLongOrNull. A non-numeric id such as "abc"
                // skips both the store and all logging, while a numeric one is logged as the
                // original string.
                val setId = stickerSetId.toLongOrNull()
                if (setId != null) {
                    IMStickerApi.get().imStickerStoreService.openStickerStore(
                        activity, setId, StickerSource.MESSAGE_LIST.type, "chat", "click_quoted_message",
                        null, null, true, conversationId, null, null, null
                    )
                    // "click_quoted_message" in both logs separates quoted-message entries from
                    // direct card taps.
                    IMStickerApi.get().imStickerAnalytics
                        .logStoreEnter("chat", "click_quoted_message", AnalyticsExtras.empty())
                    val isAdded = IMStickerApi.get().imStickerStoreService.isStickerSetAdded(setId)
                    IMStickerApi.get().imStickerAnalytics.logStickerSetClick(
                        "chat", stickerSetId, isAdded, "click_quoted_message", false, false, null,
                        AnalyticsExtras.empty()
                    )
                }
            }
        }
    }

    /**
     * Normalises the two click kinds into one set of template, message, view, activity and
     * clickFrom, then sends the video sticker through the legacy or canvas-era panel call.
     */
    override fun onVideoStickerClick(stickerClick: StickerClick) {
        val template: StickerTemplate
        val message: ChatMessage2
        val view: View
        val activity: HostActivity
        val clickFrom: String

        when (stickerClick) {
            is TemplateStickerClick -> {
                template = stickerClick.template
                message = stickerClick.message
                view = stickerClick.view
                activity = stickerClick.activity
                // A direct card tap is tracked as "click".
                clickFrom = "click"
            }
            is QuotedStickerClick -> {
                view = stickerClick.view
                // A quoted click carries only a sequence number, so the message is looked up by
                // it. A missing repository, message or StickerTemplate ends the handler without
                // doing anything.
                val repository = ServiceLocator.get(MessageRepository) ?: return
                message = repository.getMessageBySeq(stickerClick.seq) ?: return
                template = TemplateExtractor.extract(message, StickerTemplate::class.java) ?: return
                activity = stickerClick.activity
                clickFrom = "click_quoted_message"
            }
        }

        // Sending happens only for a default placeholder icon with the video sticker gate on. Any
        // other combination makes the click a no-op.
        if (template.fallbackInfo.placeholder.iconType == IconTypeComponent.DEFAULT &&
            VideoStickerFeatureGate.isEnabled()
        ) {
            val extras = template.baseRequestComponent.queryData.extras
            // Missing ids default to "", which toLongOrNull later turns into null.
            val id = extras["a:sticker_id"] ?: ""
            val originVideoId = extras["a:origin_video_id"] ?: ""
            val creatorId = extras["a:sticker_creator_user_id"] ?: ""
            // The sticker type is required. If it is absent or not an integer, the click returns
            // before anything is sent.
            val stickerType = extras["a:sticker_type"]?.toIntOrNull() ?: return

            // The sticker image is wrapped into a UrlModel for the send flow
            val urlStruct = UrlModel().apply {
                uri = template.imageComponent.id
                urlList = template.imageComponent.urls
                // A template without resolution data gets width and height 0.
                height = template.imageComponent.resolution?.height ?: 0
                width = template.imageComponent.resolution?.width ?: 0
            }.let {
                // Only the second slot of StickerUrlStruct is filled, with the model just built.
                StickerUrlStruct(null, it, null, null)
            }

            // With the canvas gate off, the legacy sendVideoSticker path runs and returns.
            if (!CanvasFeatureGate.isEnabled()) {
                val inputPanelService = IMStickerApi.get().imStickerInputPanelService
                val sendClickData = ActionItem().apply {
                    type = stickerType
                    // The url struct goes into the first slot only for the static type and into
                    // the second only for the animated type. For example, a type equal to
                    // VIDEO_STICKER_STATIC.type fills the first slot and leaves the second null,
                    // and any other type leaves both null.
                    videoSticker = VideoSticker(
                        id.toLongOrNull(),
                        originVideoId.toLongOrNull(),
                        null,
                        creatorId.toLongOrNull(),
                        null,
                        null,
                        stickerType,
                        if (stickerType == StickerType.VIDEO_STICKER_STATIC.type) urlStruct else null,
                        if (stickerType != StickerType.VIDEO_STICKER_ANIMATED.type) null else urlStruct,
                        null,
                        null,
                        template.userInfo?.nickName,
                        null,
                        null,
                    )
                }
                // The result lambda resets the sticker panel feature with TEMPLATE_STICKER_CLICK
                // only when the send reports success.
                inputPanelService.sendVideoSticker(
                    view,
                    sendClickData,
                    clickFrom,
                    null,
                    null,
                    null,
                    null,
                    false,
                    { success, _, _ ->
                        if (success) {
                            resetStickerPanelFeatureIfNeed(
                                view = view,
                                template = template,
                                message = message,
                                feature = StickerPanelFeatureType.TEMPLATE_STICKER_CLICK
                            )
                        }
                    },
                    if (!MessageUtils.isSentByMe(message)) {
                        // A fallback listener carrying the sticker id and creator id is attached
                        // only for messages the current user did not send.
                        StickerFallbackClickListener(view, this, activity, id, creatorId)
                    } else {
                        null
                    },
                    null,
                    sessionInfo,
                )
                // The return keeps the canvas path below from also sending.
                return
            }

            // Canvas path: the tracker is given the sticker id, type and first image URL.
            val stickerQueryInfo = StickerQueryInfo(
                stickerId = id,
                stickerType = stickerType,
                downloadUrl = template.imageComponent.urls?.firstOrNull(),
            )
            // Empty URL strings are removed from the list, and an all-empty result becomes null
            // rather than an empty list. For example, ["", "u"] gives downloadUrlList ["u"], while
            // downloadUrl stays "" because firstOrNull does not filter. An empty id becomes a null
            // uri.
            val stickerPreviewInfo = StickerPreviewInfo(
                downloadUrl = template.imageComponent.urls?.firstOrNull(),
                downloadUrlList = template.imageComponent.urls?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() },
                uri = template.imageComponent.id?.takeIf { it.isNotEmpty() },
                width = template.imageComponent.resolution?.width,
                height = template.imageComponent.resolution?.height,
                isAnimatedSticker = stickerType == StickerType.VIDEO_STICKER_ANIMATED.type,
            )
            // The event name "chat_video_sticker_click" separates this path from onStickerClick's
            // "chat_general_sticker_click".
            val clickTracker = ClickTracker(
                stickerQueryInfo = stickerQueryInfo,
                stickerPreviewInfo = stickerPreviewInfo,
                eventName = "chat_video_sticker_click",
                conversationId = sessionInfo.conversationId,
                messageUuid = message.uuid,
                stickerCreateScene = template.stickerCreateScene,
            )

            // The creator id becomes null when it is not numeric. The set id and extra slots stay
            // null here, whereas onStickerClick fills them.
            val stickerPageInfo = StickerPageInfo(
                message.uuid,
                sessionInfo,
                MessageUtils.isSentByMe(message),
                creatorId.toLongOrNull(),
                null,
                null,
                mountGeneratingCapsule(ComposerConfig(), fragment).imageConfig
            )

            val inputPanelService = IMStickerApi.get().imStickerInputPanelService
            // The reply is set on the view model before sendSticker and cleared in its callback,
            // so the reply state lasts only for this send.
            ReplyInfoExtractor.extract(activity, message, sendMessageVM::setReplyMessage)
            inputPanelService.sendSticker(activity, clickTracker, stickerPageInfo) { _, _ ->
                sendMessageVM.clearReplyMessage()
            }
        }
    }

    override fun showAiStickerEntry(
        view: View,
        fragmentManager: FragmentManager,
        message: ChatMessage2,
        template: StickerTemplate,
    ) {
        // Nothing is shown when the AI sticker API is disabled. Otherwise its state is cleared
        // before trackShow, so the entry starts fresh for this message.
        if (!IMStickerAiApi.get().isEnabled()) return
        IMStickerAiApi.get().clearState()
        IMStickerAiApi.get().trackShow(
            sessionInfo,
            view,
            template,
            "${message.sender}",
            fragmentManager
        )
    }

    /**
     * Sends a regular sticker from a message, either through the template send call or through the
     * tracker-based sendSticker call. The reply is extracted up front and applies to both paths.
     */
    override fun onStickerClick(
        view: View,
        activity: HostActivity,
        message: ChatMessage2,
        template: StickerTemplate,
    ) {
        val vm = sendMessageVM
        // replyInfo is passed directly to the template path, while the view model reply is set for
        // either path and cleared only by the sendSticker callback.
        val replyInfo = ReplyInfoExtractor.extract(activity, message, vm::setReplyMessage)
        val stickerType = StickerUtils.getStickerType(template)

        if (!CanvasFeatureGate.isEnabled()) {
            val sentTemplate = TemplateExtractor.extract(message, StickerTemplate::class.java)
            // The template path runs only when the canvas gate is off and the message's own
            // template was not created in the canvas scene. A missing template or scene counts as
            // Unknown and also takes this path.
            if ((sentTemplate?.stickerCreateScene ?: StickerCreateScene.StickerCreateScene_Unknown.value)
                != StickerCreateScene.StickerCreateScene_Canvas.value
            ) {
                val inputPanelService = IMStickerApi.get().imStickerInputPanelService
                val emojiStickerType = StickerUtils.getStickerType(template)
                // The five listed types get their name from the emoji analytics service, or "" if
                // that service is absent. Every other type is named "unknown".
                val emojiName = when (emojiStickerType) {
                    StickerType.PHOTO_STICKER.type,
                    StickerType.AISELF_STICKER.type,
                    StickerType.AIGC_STICKER.type,
                    StickerType.STREAK_STICKER.type,
                    StickerType.PHOTO_COMMENT_STICKER.type ->
                        IIMEmojiAnalytics.get()?.getEmojiName(emojiStickerType) ?: ""
                    else -> "unknown"
                }
                // Photo and streak stickers get a resource string as the reused tag, AISELF gets
                // null, and all others get "".
                val reusedTag = when (stickerType) {
                    StickerType.PHOTO_STICKER.type -> AppResources.getString(2131832450)
                    StickerType.AISELF_STICKER.type -> null
                    StickerType.STREAK_STICKER.type -> AppResources.getString(2131832858)
                    else -> ""
                }
                // Only AISELF stickers get a suspend provider, which resolves the owner text
                // through getStickerOwnerText when the panel asks for it.
                val onReuseAsset: (suspend () -> String)? = if (stickerType == StickerType.AISELF_STICKER.type) {
                    { getStickerOwnerText(template) }
                } else {
                    null
                }
                // The report action is offered only for messages not sent by the current user. It
                // reports the sticker id, creator id and numeric type.
                val fallbackClickListener: (() -> Unit)? = if (!MessageUtils.isSentByMe(message)) {
                    {
                        reportSticker(
                            view.context as Activity,
                            StickerUtils.getStickerIdAsLong(template)?.toString(),
                            StickerUtils.getStickerCreatorId(template),
                            stickerType.toString()
                        )
                    }
                } else {
                    null
                }
                // The result lambda ignores both arguments, so the panel feature is reset with
                // TEMPLATE_STICKER_LONG_CLICK after every send result.
                inputPanelService.sendTemplateSticker(
                    view,
                    template,
                    "chat",
                    "chat",
                    emojiName,
                    true,
                    reusedTag,
                    onReuseAsset,
                    null,
                    replyInfo,
                    null,
                    false,
                    { _, _ ->
                        resetStickerPanelFeatureIfNeed(
                            view = view,
                            template = template,
                            message = message,
                            feature = StickerPanelFeatureType.TEMPLATE_STICKER_LONG_CLICK
                        )
                    },
                    fallbackClickListener,
                    null,
                    sessionInfo
                )
                // The return keeps the tracker-based path below from also sending.
                return
            }
        }

        // Canvas messages carry a canvas payload when the conversation supports it
        val canvasService = IIMAiCanvasService.get()
        // A canvas payload is built only when the service exists and the conversation supports
        // canvas. A static AIMOJI sticker additionally needs canUseMoji, and otherwise messageInfo
        // is null.
        val messageInfo = if (canvasService != null && canvasService.isCanvasAvailable(sessionInfo.conversationId)) {
            if (stickerType != StickerType.AIMOJI_STICKER_STATIC.type || canvasService.canUseMoji()) {
                canvasService.buildCanvasPayload(message)
            } else {
                null
            }
        } else {
            null
        }
        val stickerQueryInfo = StickerQueryInfo(
            stickerId = StickerUtils.getStickerIdAsLong(template)?.toString(),
            stickerType = stickerType,
            downloadUrl = template.imageComponent?.urls?.firstOrNull(),
        )
        // This preview applies the same empty-string filtering as the video path, but every
        // sticker here is marked animated regardless of type.
        val stickerPreviewInfo = StickerPreviewInfo(
            downloadUrl = template.imageComponent?.urls?.firstOrNull(),
            downloadUrlList = template.imageComponent?.urls?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() },
            uri = template.imageComponent?.id?.takeIf { it.isNotEmpty() },
            width = template.imageComponent?.resolution?.width,
            height = template.imageComponent?.resolution?.height,
            isAnimatedSticker = true
        )
        // A null messageInfo is passed through unchanged, so the tracker then carries no canvas
        // payload.
        val clickTracker = ClickTracker(
            stickerQueryInfo = stickerQueryInfo,
            stickerPreviewInfo = stickerPreviewInfo,
            eventName = "chat_general_sticker_click",
            conversationId = sessionInfo.conversationId,
            messageUuid = message.uuid,
            stickerCreateScene = template.stickerCreateScene,
            messageInfo = messageInfo,
        )

        // Unlike the video path, the page info includes the sticker set id and the template's
        // sticker extra. The creator id is null when it is not numeric.
        val stickerPageInfo = StickerPageInfo(
            message.uuid,
            sessionInfo,
            MessageUtils.isSentByMe(message),
            StickerUtils.getStickerCreatorId(template)?.toLongOrNull(),
            StickerUtils.getStickerSetIdAsLong(template),
            TemplateExtensions.getStickerExtra(template),
            mountGeneratingCapsule(ComposerConfig(), fragment).imageConfig
        )
        // The send callback clears the reply set on the view model at the start of this method.
        IMStickerApi.get().imStickerInputPanelService.sendSticker(activity, clickTracker, stickerPageInfo) { _, _ ->
            sendMessageVM.clearReplyMessage()
        }
    }

    override fun onVideoStickerViewClick(
        view: View,
        activity: HostActivity,
        message: ChatMessage2,
        template: StickerTemplate,
    ) {
        // A card tap is wrapped as a TemplateStickerClick, so it is sent with clickFrom "click".
        onVideoStickerClick(TemplateStickerClick(view, activity, message, template))
    }

    companion object {
        @JvmStatic
        fun reportSticker(activity: Activity, objectId: String?, ownerId: String?, stickerType: String?) {
            // The report is described entirely by query parameters: object id, owner id, the fixed
            // report type "sticker" and the sticker type.
            val builder = Uri.Builder().appendQueryParameter("object_id", objectId)
                .appendQueryParameter("owner_id", ownerId).appendQueryParameter("report_type", "sticker")
                .appendQueryParameter("sticker_type", stickerType)
            // Nothing is reported when the report service is unavailable.
            IIMReportService.get()?.report(activity, builder, null)
        }
    }
}
