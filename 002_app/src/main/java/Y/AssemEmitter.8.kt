/*
 * Routes values collected from flows to chat input components held in one untyped target. Each
 * companion handler casts target to the type it needs and acts on the value: a Boolean or
 * reply-data collector, SuggestedEmojiAssem, or SendMessageAssem. The emoji-state, reply-state and
 * input-state handlers drive the sticker recommendation view model of SuggestedEmojiAssem and
 * decide when a recommendation is shown or reset. The send handlers build tracking parameters and
 * reference info from chat hierarchy data and the send context, call prepareSend, then hand text,
 * stickers, voice clips or emoji items to the send, sticker or voice services.
 */
package Y

import androidx.lifecycle.lifecycleScope
import X.AccountService2
import X.ActionItem2
import X.EmojiAllowed
import X.EmojiButtonState
import X.EmojiNotAllowed
import X.EmojiSelectedEvent
import X.EmojiSendCallback
import X.EmojiUpdateEvent
import X.EmojiUpdateSendCallback
import X.GiphySourceResolver
import X.InputState
import X.ListUtils3
import X.MapUtils
import X.NudgeListeners
import X.NudgeSendBuilderProvider
import X.NudgeSendListener
import X.ParamMap2
import X.RecommendationConfig
import X.RecommendationData
import X.ReferenceInfoEncoder
import X.ReferenceInfoFactory
import X.ReplyDataSpec
import X.ReplyMessageType
import X.ReplyMsgData
import X.StickerIdResolver
import X.StickerRegion
import X.StickerType2
import X.VoiceEventData
import X.VoiceSource
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationImageInfo
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationStickerInfo
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the object every handler acts on; target is a public mutable field, so it must hold the
 * type a handler casts to before that handler runs, or the cast throws.
 */
class AssemEmitter(@JvmField var target: Any?) : FlowCollector<Any?> {

    // Handlers for the collected values; each takes the emitter whose target it works on.
    @Suppress("UNCHECKED_CAST")
    companion object {

        /**
         * Emits true only for an EmojiAllowed state; any other state, including null, emits false.
         */
        @JvmStatic
        suspend fun forwardAllowedFlag(emitter: AssemEmitter, flag: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit(flag is EmojiAllowed)
        }

        /**
         * Emits true only for an EmojiNotAllowed state; EmojiAllowed, other states and null all
         * emit false.
         */
        @JvmStatic
        suspend fun forwardNotAllowed(emitter: AssemEmitter, flag: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit(flag is EmojiNotAllowed)
        }

        /**
         * The first cast makes any non-ReplyDataSpec value throw; a ReplyDataSpec that is not
         * ReplyMsgData, or null, is forwarded as null.
         */
        @JvmStatic
        suspend fun forwardReplyData(emitter: AssemEmitter, data: Any?) {
            (emitter.target as FlowCollector<ReplyDataSpec?>).emit((data as ReplyDataSpec?) as? ReplyMsgData)
        }

        /**
         * Works in two stages: it first syncs recommendationReady and replays any pending
         * recommendation, then either tries to show a recommendation for EmojiNotAllowed or resets
         * it for any other state, including null.
         */
        @JvmStatic
        suspend fun handlePanelState(emitter: AssemEmitter, state: Any?) {
            val state = state as EmojiButtonState?
            val suggestedEmojiAssem = emitter.target as SuggestedEmojiAssem
            val replyToStickerVM = suggestedEmojiAssem.replyToStickerVM
            if (replyToStickerVM != null) {
                // recommendationReady follows the latest state, true only for EmojiNotAllowed, and
                // gates the replay just below.
                replyToStickerVM.recommendationReady = (state is EmojiNotAllowed)
            }

            if (replyToStickerVM != null && replyToStickerVM.recommendationReady) {
                // A stored recommendation is applied to the view model state as soon as the state
                // allows it.
                replyToStickerVM.pendingRecommendation?.let { recommendation ->
                    replyToStickerVM.setState(AwS555S0100000_21_I1(recommendation as RecommendationData, 609))
                }
                // With RecommendationConfig disabled the pending recommendation is applied once
                // and dropped; with it enabled the recommendation stays and is applied again on
                // every later EmojiNotAllowed state.
                if (!RecommendationConfig.isEnabled()) {
                    replyToStickerVM.pendingRecommendation = null
                }
            }

            if (state is EmojiNotAllowed) {
                suggestedEmojiAssem.emojiNotAllowed = true
                // A recommendation is only considered when input is enabled and the draft is
                // empty; a draft of "hi" skips the whole block.
                if ((suggestedEmojiAssem.inputFieldAbility3.inputStateFlow().value as InputState).enabled) {
                    val draftText = (suggestedEmojiAssem.inputFieldAbility3.inputStateFlow().value as InputState).draftText
                    if (draftText.isNullOrEmpty()) {
                        // The reply state is read from MessageReplyVM at this moment, not from the
                        // emitted value.
                        val replyData = (suggestedEmojiAssem.replyVMHolder.value as MessageReplyVM)
                            .replyStateFlowRo.value as ReplyMsgData?
                        if (replyData != null && suggestedEmojiAssem.replyToStickerVM?.isReplyingTo(replyData.message) != true) {
                            // An active reply to a message the view model is not tracking stops
                            // here; with no reply at all, the check below still runs.
                            return
                        }
                        // Only this path passes true; handleReplyState calls
                        // maybeShowRecommendation without an argument.
                        suggestedEmojiAssem.replyToStickerVM?.let { vm ->
                            vm.maybeShowRecommendation(true)
                        }
                    }
                }
            } else {
                // Any state but EmojiNotAllowed clears the recommendation with that state and
                // resets the typing view model, whether or not the view model exists.
                replyToStickerVM?.resetRecommendation(state, true)
                suggestedEmojiAssem.typingVM.reset()
            }
        }

        @JvmStatic
        suspend fun handleReplyState(emitter: AssemEmitter, state: Any?) {
            // A null reply state ends the handler; the same holds below when SuggestedEmojiAssem
            // has no recommendation view model.
            val msgData = state as ReplyMsgData? ?: return
            val suggestedEmojiAssem = emitter.target as SuggestedEmojiAssem
            val replyToStickerVM = suggestedEmojiAssem.replyToStickerVM ?: return
            // Only replies to the message the view model tracks can lead to a recommendation.
            if (!replyToStickerVM.isReplyingTo(msgData.message)) {
                return
            }
            // The current reply held by MessageReplyVM decides: a DRAFT reply suppresses the
            // recommendation, while any other type or no reply lets it be shown.
            val replyData = (suggestedEmojiAssem.replyVMHolder.value as MessageReplyVM)
                .replyStateFlowRo.value as ReplyMsgData?
            if (replyData?.type != ReplyMessageType.DRAFT) {
                suggestedEmojiAssem.replyToStickerVM?.let { vm ->
                    vm.maybeShowRecommendation()
                }
            }
        }

        @JvmStatic
        suspend fun handleInputState(emitter: AssemEmitter, state: Any?) {
            // Disabled input resets any recommendation with a null state; enabled input does
            // nothing, and a null value throws at the cast.
            if (!(state as InputState).enabled) {
                (emitter.target as SuggestedEmojiAssem).replyToStickerVM?.resetRecommendation(null, true)
            }
        }

        /**
         * The emitted status is ignored; every call sends null text.
         */
        @JvmStatic
        suspend fun resetSendText(emitter: AssemEmitter, status: Any?) {
            (emitter.target as SendMessageAssem).sendText(null)
        }

        /**
         * Null passes through to sendText, while any value that is not a CharSequence throws at
         * the cast.
         */
        @JvmStatic
        suspend fun sendTextValue(emitter: AssemEmitter, text: Any?) {
            (emitter.target as SendMessageAssem).sendText(text as CharSequence?)
        }

        /**
         * Unpacks the region, flag and index of a StickerRegion into one sendEmojiAction01 call.
         */
        @JvmStatic
        suspend fun sendStickerRegion(emitter: AssemEmitter, region: Any?) {
            (emitter.target as SendMessageAssem).sendEmojiAction01(
                (region as StickerRegion).region,
                region.flag,
                region.index,
            )
        }

        @JvmStatic
        suspend fun attachStoreScope(emitter: AssemEmitter, scope: Any?) {
            // Only true attaches the sticker store service to this assem's lifecycleScope; false
            // does nothing, and null throws at the cast.
            if (scope as Boolean) {
                IMStickerApi.serviceHub().getImStickerStoreService()
                    .attachScope((emitter.target as SuggestedEmojiAssem).lifecycleScope)
            }
        }

        /**
         * Sends a set sticker or video sticker chosen in the emoji panel; nothing is sent when
         * there is no chat hierarchy data or the payload is neither type, though prepareSend has
         * run by then.
         */
        @JvmStatic
        suspend fun sendEmojiSelected(emitter: AssemEmitter, event: Any?) {
            val typedEvent = event as EmojiSelectedEvent
            val sendAssem = emitter.target as SendMessageAssem
            val hierarchyData = sendAssem.getChatHierarchyData()
            hierarchyData?.let {
                val sessionInfo = it.sessionInfo
                val enterParams = it.enterParams
                // Missing enter params give an empty previous page, which still feeds
                // pre_enter_from and the reference info.
                val previousPage = enterParams?.getPreviousPage() ?: ""
                val sendContext = sendAssem.sendContext()
                // Parameters are added in order: stored chat-room params for the session, then
                // enter_method and pre_enter_from, then whatever fillTrackingParams adds for the
                // send context.
                val paramMap = ParamMap2().apply {
                    putAll(ChatRoomEventTrackingStore.getTrackingParams(sessionInfo.getUuid()))
                    put("enter_method", typedEvent.tabType.getValue())
                    put("pre_enter_from", previousPage)
                    SendMessageAssem.fillTrackingParams(sendContext, this)
                }
                val trackingParams = MapUtils.toMap(paramMap)
                // Reference info joins the page the chat was entered from with the reference
                // source of the send context.
                val referenceInfo = ReferenceInfoFactory.encode(
                    ReferenceInfoFactory.fromPage(previousPage),
                    sendContext.referenceSource,
                )

                // prepareSend runs before any service call, here and in the voice and sticker-item
                // paths.
                sendAssem.prepareSend()

                val normalCallback = EmojiSendCallback(sendAssem, typedEvent)
                val listeners: CopyOnWriteArrayList<NudgeSendListener> = NudgeListeners.listeners
                val nudgeBuilder = NudgeSendBuilderProvider.provideBuilder()
                val context = AccountService2.service().getApplicationContext()
                val payload = typedEvent.payload
                // The brief of the message being replied to goes raw to sendSetSticker but is
                // encoded with ReferenceInfoEncoder for sendVideoSticker.
                val toStickerBrief = ReferenceInfoFactory.fromMessage(sendContext.chatMessage)
                nudgeBuilder.prepare()
                if (payload is SetSticker) {
                    // Both sticker sends receive the same callback, tab type, conversation id,
                    // tracking params and reference info, but in different argument orders.
                    IMStickerApi.serviceHub().getImStickerMessageService().sendSetSticker(
                        context,
                        normalCallback,
                        toStickerBrief,
                        typedEvent.tabType,
                        payload,
                        null,
                        null,
                        it.sessionInfo.getConversationId(),
                        null,
                        trackingParams,
                        referenceInfo,
                        false,
                    )
                } else if (payload is VideoSticker) {
                    val sendMessageService = IMStickerApi.serviceHub().getImStickerMessageService()
                    sendMessageService.sendVideoSticker(
                        payload,
                        it.sessionInfo.getConversationId(),
                        typedEvent.tabType,
                        null,
                        trackingParams,
                        referenceInfo,
                        normalCallback,
                        context,
                        ReferenceInfoEncoder.encode(toStickerBrief),
                        null,
                    )
                }
            }
        }

        @JvmStatic
        suspend fun sendVoiceEvent(emitter: AssemEmitter, event: Any?) {
            // All fields are read from the event up front, then used only when chat hierarchy data
            // exists.
            val typedEvent = event as VoiceEventData
            val sendAssem = emitter.target as SendMessageAssem
            val filePath = typedEvent.filePath
            val duration = typedEvent.duration
            val volume = typedEvent.volume
            val samples = typedEvent.waveform
            val recordClick = typedEvent.recordClick
            val hierarchyData = sendAssem.getChatHierarchyData()

            hierarchyData?.let {
                val sendContext = sendAssem.sendContext()
                val enterParams = it.enterParams
                val previousPage = enterParams?.getPreviousPage() ?: ""
                // Unlike the sticker paths, voice tracking uses only what fillTrackingParams adds,
                // not the stored chat-room params or enter_method.
                val trackingParams = LinkedHashMap<String, Any?>().also {
                    SendMessageAssem.fillTrackingParams(sendContext, it)
                }
                val referenceInfo = ReferenceInfoFactory.encode(
                    ReferenceInfoFactory.fromPage(previousPage),
                    sendContext.referenceSource,
                )

                // Voice is sent with the default voice source, the replied-to message brief and
                // the session uuid; trackParams becomes null when the map is empty.
                sendAssem.prepareSend()
                // The parameter after the reference info keeps its default value.
                IMVoiceMessageUtil.sendVoice(
                    filePath,
                    duration,
                    volume,
                    samples,
                    it.sessionInfo.getConversationId(),
                    VoiceSource.DEFAULT,
                    recordClick,
                    ReferenceInfoFactory.fromMessage(sendContext.chatMessage),
                    msgExtra = null,
                    uuid = it.sessionInfo.getUuid(),
                    trackParams = trackingParams.takeIf { params -> params.isNotEmpty() },
                    quoteInfo = null,
                    referenceInfo = referenceInfo,
                )
            }
        }

        /**
         * Splits on sticker type: third-party stickers become a resolved info sent through
         * sendEmojiAction01, and all others go to the sticker message service with the same
         * tracking params as sendEmojiSelected.
         */
        @JvmStatic
        suspend fun sendEmojiUpdate(emitter: AssemEmitter, event: Any?) {
            val typedEvent = event as EmojiUpdateEvent
            val sendAssem = emitter.target as SendMessageAssem
            val stickerItem = typedEvent.item
            if (StickerIdResolver.isThirdPartyType(stickerItem.stickerBase?.stickerType)) {
                val item = typedEvent.item
                val stickerBase = item.stickerBase
                if (stickerBase != null && StickerIdResolver.isThirdPartyType(stickerBase.stickerType)) {
                    val info = IMTypingRecommendationStickerInfo(
                        stickerBase.thirdPartyStickerId,
                        info01(stickerBase.image),
                        info01(stickerBase.thumbnail),
                        null,
                        when (stickerBase.stickerType) {
                            // Source codes: THIRD_PARTY_GIPHY gives 1, THIRD_PARTY_TENOR gives 2,
                            // GIPHY takes the source from thirdPartyStickerInfo, which may be
                            // null, and any other type gives 0.
                            StickerType2.THIRD_PARTY_GIPHY.getType() -> 1
                            StickerType2.THIRD_PARTY_TENOR.getType() -> 2
                            StickerType2.GIPHY.getType() -> item.thirdPartyStickerInfo?.source
                            else -> 0
                        },
                        stickerBase.id,
                        null
                    )
                    // When the resolver returns null, nothing is sent for this event.
                    val giphyInfo02 = GiphySourceResolver.resolve(info)

                    giphyInfo02?.let {
                        val actionItem01 = ActionItem2()
                        val emoji = Emoji()
                        emoji.setAnimateType(it.getType())
                        // The emoji is built from the resolved info alone: animate type, id and a
                        // single animate URL.
                        emoji.setStickerType(3)
                        // Missing sizes fall back to 200, so a result with width 320 and no height
                        // gives a 320 by 200 emoji.
                        emoji.setWidth(it.getWidth() ?: 200)
                        emoji.setHeight(it.getHeight() ?: 200)
                        val urlModel = UrlModel()
                        urlModel.setUrlList(Collections.singletonList(it.getUrl()))
                        emoji.setAnimateUrl(urlModel)
                        emoji.setStickerId(it.getId())
                        // The action item carries both the built Emoji and the resolved info; the
                        // tab value and the event extra travel with it.
                        actionItem01.item = emoji
                        actionItem01.info = it
                        sendAssem.sendEmojiAction01(
                            actionItem01,
                            typedEvent.tabType.getValue(),
                            typedEvent.extra
                        )
                    }
                }
            } else {
                // Non-third-party stickers follow the same steps as sendEmojiSelected, but use
                // EmojiUpdateSendCallback and send the sticker item with its stickerExtra.
                sendAssem.getChatHierarchyData()?.let {
                    val sessionInfo = it.sessionInfo
                    val enterParams = it.enterParams
                    val previousPage = enterParams?.getPreviousPage() ?: ""
                    val sendContext = sendAssem.sendContext()
                    val paramMap = ParamMap2().apply {
                        putAll(
                            ChatRoomEventTrackingStore.getTrackingParams(sessionInfo.getUuid()),
                        )
                        put("enter_method", typedEvent.tabType.getValue())
                        put("pre_enter_from", previousPage)
                        SendMessageAssem.fillTrackingParams(sendContext, this)
                    }
                    val trackingParams = MapUtils.toMap(paramMap)
                    val referenceInfo = ReferenceInfoFactory.encode(
                        ReferenceInfoFactory.fromPage(previousPage),
                        sendContext.referenceSource,
                    )

                    sendAssem.prepareSend()

                    val sendCallback = EmojiUpdateSendCallback(sendAssem, typedEvent)
                    val listeners: CopyOnWriteArrayList<NudgeSendListener> = NudgeListeners.listeners
                    NudgeSendBuilderProvider.provideBuilder()
                    val context = AccountService2.service().getApplicationContext()

                    val imStickerMessageService = IMStickerApi.serviceHub().getImStickerMessageService()
                    // The replied-to message brief is passed unencoded, as in the set sticker
                    // send.
                    imStickerMessageService.sendStickerItem(
                        context,
                        sendCallback,
                        ReferenceInfoFactory.fromMessage(sendContext.chatMessage),
                        typedEvent.tabType,
                        stickerItem,
                        typedEvent.stickerExtra,
                        null,
                        null,
                        it.sessionInfo.getConversationId(),
                        null,
                        trackingParams,
                        referenceInfo,
                        false,
                    )
                }
            }
        }
    }
}

/**
 * Builds image info even for a null image, with every field null; otherwise it takes the URL
 * chosen by ListUtils3.firstUrl, plus the width, height and image type.
 */
private fun info01(image: StickerImage?): IMTypingRecommendationImageInfo? {
    return IMTypingRecommendationImageInfo(
        image?.urlList?.let { urls -> ListUtils3.firstUrl(urls) },
        image?.width,
        image?.height,
        image?.imageType,
    )
}
