/*
 * Chooses which left-side action icon a chat message row shows, and before that picks a
 * reply-to-sticker candidate from a batch of messages. resolveIconState runs an ordered chain of
 * checks: send status of own messages, success status, session gating, a canvas-AI eligibility
 * probe, then reply-to-sticker, greeting card, high-risk, favorites, canvas remix, bot and live
 * react, forward/reply and voice transcription. The first match returns, so the order sets
 * priority. prepare writes the reply candidate into the same reply-to-sticker view model that
 * resolveIconState later queries, and stores a per-conversation order index in Keva. skipSticker
 * decides which messages cannot be that candidate.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.common.experiment.ImReplyToStickerSettings
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VoiceMessageTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AddToFavorites
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CanvasAiRemix
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ErrorIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LoadingIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NoButton
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.OpenGreetingCard
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickBotReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickLiveReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ReplyToSticker
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeText
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetBotService
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl

class SideMessageLeftIconProvider(
    val assembler: SkeletonLayoutAssembler
) : Assem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>(
    SlotConfig(SideMessageStatusReusedSkeletonUISlot::class, AssemblerPolicy.FINAL_EVENT)
) {
    /**
     * The first check that matches returns, so moving a block changes which icon wins when several
     * would apply.
     */
    override fun resolveIconState(
        currentList: List<ChatMessage2>,
        bag: ChatMessage2,
        position: Int
    ): AssemResult<MessageLeftIconState> {
        // Own messages still sending are handled before the success check below, which would
        // otherwise turn them into NoButton.
        if (MessageUtils.isSelfMessage(bag)) {
            if (bag.msgStatus == 3) return AssemResult(ErrorIcon, true)
            // Status 0 or 1 shows loading. The type test passes every type except 1813, which
            // shows loading only when the flag holder's setting is on; e.g. type 5 gets loading,
            // while type 1813 with the flag off falls through to the success check.
            if ((bag.msgStatus == 1 || bag.msgStatus == 0) &&
                (bag.msgType == 1818 || bag.msgType != 1813 || ReplyStickerFlagHolder.settingFlag.value)
            ) return AssemResult(LoadingIcon, true)
        }

        if (!bag.isSuccessStatus) return AssemResult(NoButton, true) // 安全起见，目前只针对成功的消息，对其他状态的消息不展示左按钮
        // A null session counts as not a report page, since only an explicit true blocks the
        // icons.
        if (assembler.messageListViewModel().state.showLeftIcon &&
            assembler.chatSessionState()?.conversationCoreInfo?.isReportPage != true
        ) {
            val isMediaMsgMasking =
                assembler.chatSessionState()?.conversationCoreInfo?.isMediaMsgMasking == true
            // Computed up front because it both suppresses reply-to-sticker and later selects
            // CanvasAiRemix, after the higher-priority checks.
            val isCanvasAiCard = kotlin.run {
                if (!CanvasAiGate.isEnabled()) return@run false
                val msgType = bag.msgType
                val isCanvasAiScene =
                    bag.scene == "canvas_ai_image" || bag.scene == "canvas_ai_image_story"
                // Type 1802 qualifies only in the two canvas AI scenes, type 1805 qualifies in any
                // scene, and every other type is out.
                val isCanvasAiCandidate = if (msgType != 1802) msgType == 1805 else isCanvasAiScene
                // Messages whose mask is currently hidden never get the remix card.
                if (!isCanvasAiCandidate || MaskVisibilityChecker.isCurrentMaskHidden2(bag, isMediaMsgMasking)) {
                    return@run false
                }
                val conversationId = bag.conversationId ?: ""
                val canvasService = IIMAiCanvasService.get() ?: return@run false
                // A 1805 message becomes a card only if it carries a remix template, because the
                // final expression needs either a 1802 canvas scene or a template, plus an open
                // mask type and, when support is needed, available remix.
                val hasRemixTemplate = CanvasAiRemixHelper.getRemixTemplate(bag) != null
                val needsRemixSupport = hasRemixTemplate && CanvasAiRemixHelper.requiresRemixSupport(bag)
                // Story-scene canvas images also need the story remix feature to allow this exact
                // message.
                if (msgType == 1802 && bag.scene == "canvas_ai_image_story") {
                    val feature = StoryRemixDmFeature.get()
                    if (feature == null || !feature.canRemix(bag)) return@run false
                }
                (msgType == 1802 && isCanvasAiScene || hasRemixTemplate) &&
                        canvasService.isMaskTypeOpen(conversationId) &&
                        (!needsRemixSupport || canvasService.isRemixAvailable())
            }
            // Canvas cards skip reply-to-sticker so that the remix entrance can win further down.
            if (!isCanvasAiCard) {
                val reactionSwitch = assembler.reactionSessionHolder.value
                // With no session switch, the component's default setting decides.
                if ((reactionSwitch?.isEnabled(ImComponent.REPLY_TO_STICKER) ?: ImComponent.REPLY_TO_STICKER.defaultEnable) && assembler.replyToStickerVM.value.shouldShowReplyToSticker(
                        bag
                    )
                ) return AssemResult(ReplyToSticker, true)
            }
            // Only incoming greeting-card messages offer to open the card.
            if (GreetingCardExperiment.isEnabled() && bag.scene == "greeting_card" && !MessageUtils.isSelfMessage(bag)) return AssemResult(
                OpenGreetingCard,
                true
            )
            // High-risk conversations stop here, ahead of every lower-priority action.
            if (assembler.chatSessionState()?.conversationCoreInfo?.isHighRiskConversation == true) return AssemResult(
                NoButton,
                hideByReadBottom = false
            )
            if (MessageUtils.isSelfMessage(bag)) {
                // Add-to-favorites is offered only on the user's own messages.
                if (AddStickerToFavExperiment.isEnabled() && assembler.addStickerToFavVM.value.shouldShowAddToFav(bag)) return AssemResult(
                    AddToFavorites,
                    true
                )
            }
            if (isCanvasAiCard) return AssemResult(CanvasAiRemix, true)
            if (IStreakPetBotService.get().checkShowBotBtn(bag)) return AssemResult(
                QuickBotReact,
                true
            )
            val sessionInfo = assembler.chatSessionState()?.conversationCoreInfo
            // Live react needs session info and the camera view model's chat context, and stays
            // off while the settings kill switch is set.
            if (sessionInfo != null &&
                QuickLiveReactChecker.canShow(
                    bag,
                    sessionInfo,
                    assembler.chatRoomCameraVM.value.state.chatContext
                ) &&
                !LiveReactionSettings.disableQuickLiveReact.value
            ) return AssemResult(QuickLiveReact, true)
            // Types that are not listed never forward or reply.
            val canForwardOrReply = when (bag.msgType) {
                8, 11 -> false

                22, 72, 81, 3001, 25, 26 -> true

                // Type 1809 needs a conversation that the repository can find and that is not of
                // the SC business type; an unknown conversation gives false.
                1809 -> {
                    val conversationRepository = ImServiceLocator.get(ConversationRepository)
                    val conversation = conversationRepository?.findConversation(bag.conversationId)
                    conversation != null && !ConversationChecker.isSCBizType(conversation)
                }

                // Type 2000 needs a response component whose content menus list both quick_forward
                // and forward.
                2000 -> {
                    val content = TemplateExtractor.extract(bag, BaseTemplate::class.java)?.responseComponent()
                    content != null && content.contentMenus.contains("quick_forward") && content.contentMenus.contains(
                        "forward"
                    )
                }

                // Type 1801 is allowed in any scene except the five listed.
                1801 -> when (bag.scene) {
                    "now_bonus_invite",
                    "now_invite",
                    "now_signup",
                    "point_of_interest",
                    "now_post" -> false
                    else -> true
                }

                // The result is true only for messages that are neither a live gift nor a camera
                // shot and are either own messages or have the experiment on, the AB value not 1
                // and no photo-swap reply mask; e.g. an incoming 1802 with the experiment off
                // gives false, and an own plain 1803 gives true.
                1802, 1803 -> !((!MessageUtils.isSelfMessage(bag) && (!LiveReactionExperiment.isEnabled() || AbTestManager.getInstance()
                    .getIntValue(31744, 0, "im_live_reaction_mvp", true) == 1 || PhotoSwapMaskResolver.resolveMask(
                    bag
                ) == MaskConstants.PHOTO_SWAP_REPLY_MASK))
                        || LiveGiftMsgHelper.isLiveGift(bag) || RecallInfo.isCameraShot(
                    TemplateExtractor.extract(
                        bag,
                        BaseTemplate::class.java
                    )
                ))

                else -> false
            }
            if (canForwardOrReply) return AssemResult(ForwardOrReply, true)
            if (bag.msgType == 1813 && VoiceTranscriptExperiment.isEnabled()) {
                val currentTransMsgId = assembler.voiceTranscriptViewHandler.value.transcribingMsgId
                // The transcribe action appears only on the message currently being transcribed,
                // and only while the transcript panel is hidden.
                if (currentTransMsgId != null && currentTransMsgId == bag.msgId && !VoiceTranscriptState.isPanelShowing) {
                    val template = TemplateExtractor.extract(
                        bag,
                        VoiceMessageTemplate::class.java
                    )
                    val voiceLength = WaveLength.getVoiceLength(bag, template?.audioWaveComponent)
                    // Length 12 yields VoiceTranscribeText, while 20 or more yields
                    // VoiceTranscribeIcon.
                    return (if (voiceLength < 20) {
                        AssemResult(VoiceTranscribeText, true)
                    } else {
                        AssemResult(VoiceTranscribeIcon, true)
                    })
                }
            }
            // Eligible sessions that match nothing get NoButton with hideByReadBottom false, like
            // high-risk conversations and unlike the other NoButton results.
            return AssemResult(NoButton, hideByReadBottom = false)
        }
        return AssemResult(NoButton, true)
    }

    /**
     * Every accepted message overwrites replyMessage, so the last message in the lookup window
     * that passes all filters ends up as the candidate.
     */
    override fun prepare(results: List<ChatMessage2>) {
        val reactionSwitch = assembler.reactionSessionHolder.value
        if (reactionSwitch?.isEnabled(ImComponent.REPLY_TO_STICKER)
                ?: ImComponent.REPLY_TO_STICKER.defaultEnable
        ) assembler.replyToStickerVM.value.run {
            val limit = ImReplyToStickerSettings.config.value.messageLookupLimit
            CollectionHelper.take(results, limit).forEach { result ->
                if (MessageUtils.isSelfMessage(result)) return@forEach
                val mId = result.msgId
                val mIndex = result.orderIndex
                // Read again for each message, so an index stored earlier in this loop applies;
                // without a conversation id the bound is 0.
                val lastMessageIndex = mContext.value?.conversationCoreInfo?.conversationId?.let { conversationId ->
                    replyKeva().getLong("last_message_index_$conversationId", 0L)
                } ?: 0L
                // E.g. if index 10 is accepted and stored, a later message with index 7 is skipped
                // here.
                if (mIndex < lastMessageIndex) return@forEach
                // A true result means the message cannot be a reply target.
                if (skipSticker(result, this)) return@forEach
                // A new candidate resets isCleared; with the perf setting on, it also drops the
                // pending key and recommendation and cancels the sticker job tied to the old
                // candidate.
                if (replyMessage?.msgId != mId) {
                    isCleared = false
                    if (NoForegroundPerfSetting.enabled()) {
                        lastReplyKey = null
                        pendingRecommendation = null
                        stickerJob?.cancel(null)
                    }
                }
                // Assigned even when the id is unchanged, so the view model holds the latest
                // message object.
                replyMessage = result
                // Storing the index also excludes earlier-ordered messages in later prepare calls.
                mContext.value?.conversationCoreInfo?.conversationId?.let { conversationId ->
                    replyKeva().storeLong("last_message_index_$conversationId", mIndex)
                }
            }
        }
        // Favorites preparation runs whether or not reply-to-sticker is enabled.
        if (AddStickerToFavExperiment.isEnabled()) {
            assembler.addStickerToFavVM.value.prepare(results)
        }
    }

    /**
     * Returns false when the message may be a reply target; everything except the GIF case must be
     * a 1805 template with a numeric a:sticker_type and no story attachment.
     */
    private fun skipSticker(result: ChatMessage2, viewModel: ReplyToStickerRecommendationViewModel): Boolean {
        if (result.msgType == 5) {
            val content = result.getOrParseJsonContent(BaseContent::class.java)
            // An animated GIF sticker of type 502 or 503 in a type-5 message passes at once.
            if (content is GifContent && content.stickerId != null) {
                if (Sticker.isStickerAnimatedSticker(result)) {
                    val type = content.type
                    if (type == 502 || type == 503) {
                        return false
                    }
                }
            }
        }
        // Every other non-1805 message, including type-5 messages that fail the GIF test, is
        // skipped.
        if (result.msgType != 1805) return true
        val template = TemplateExtractor.extract(
            result,
            BaseTemplate::class.java
        ) ?: return true
        val extras = template.queryComponent().queryData.extras
        val stickerParam = extras["a:sticker_type"] ?: return true
        val stickerType = NumberParser.toIntOrNull(stickerParam) ?: return true
        if (template.attachment()?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY) {
            return true
        }
        // AI sticker types pass when the AI sticker API reports AiAvailable, or, if the chatbot
        // check fails, when the mix studio entrance is shown.
        if (stickerType == StickerType2.AIMOJI_STICKER_STATIC.type || stickerType == StickerType2.AISELF_STICKER.type) {
            if (IMStickerAiApi.get().checkAvailability(null, null) is AiAvailable) {
                return false
            }
            if (!AiChatbotChecker.isAvailable(result)) {
                // The entrance control is loaded once and cached on the view model unless the lazy one is used
                val mixStudioControl = if (viewModel.mixStudioMode < 0) {
                    viewModel.mixStudioEntranceLazy.value
                } else {
                    viewModel.mixStudioEntrance
                        ?: pluggableSpiForReal(MixStudioEntranceControl::class.java).also {
                            viewModel.mixStudioEntrance = it
                        }
                }
                // A null control counts as not shown.
                if (mixStudioControl != null && mixStudioControl.isShown()) {
                    return false
                }
            }
        }

        // The Tenor and photo-comment sticker types pass only behind their own flags.
        if (stickerType == StickerType2.INHOUSE_TENOR.type && TenorStickerExperiment.isEnabled()) {
            return false
        }

        if (stickerType == StickerType2.PHOTO_COMMENT_STICKER.type && PhotoCommentStickerFeatureFlag.enableSharePhotoActionSheet()) {
            return false
        }

        // Other stickers pass only when their a:sticker_set_id is in the configured set list,
        // which makes contains true and the result false.
        return !CollectionHelper.contains(
            extras["a:sticker_set_id"],
            ImReplyToStickerSettings.config.value.stickerSetIdList
        )
    }
}
