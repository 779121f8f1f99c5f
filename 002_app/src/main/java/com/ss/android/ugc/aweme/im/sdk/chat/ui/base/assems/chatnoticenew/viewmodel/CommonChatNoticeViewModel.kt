/*
 * Maps chat notice types to the card builders that render them, and launches the coroutines that
 * collect notices, send notice messages and refresh notice state. createNoticeFlowEngine takes the
 * engine the base class holds and registers one lambda for each set of notice types. It adds some
 * handlers only when a condition holds, then registers the caller's cards and returns that same
 * engine. The other overrides start their work in viewModelScope through CoroutineLauncher, so
 * that work is tied to this view model's lifetime.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.AlbumSendSwitch
import app.ui.BaseCard
import app.ui.CardContext2
import app.ui.CardHost
import app.ui.CommonChatNoticeFetchContinuation
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.DmPushPromptSwitch
import app.ui.IMSmartReplyServiceHolder
import app.ui.IoDispatcher2
import app.ui.Job
import app.ui.NoticeType
import app.ui.NotificationPermissionUtils
import app.ui.PushStatus
import app.ui.SessionStateViewModel
import app.ui.ToastBuilder
import app.ui.collectNotices
import app.ui.refreshNoticeState
import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.pluspanel.api.service.IPlusPanelAlbumRowNoticeHandlerProvider
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import online.lihon.tiktok.R

/**
 * Both constructor arguments pass straight to the base class, and createNoticeFlowEngine reads the
 * engine back through chatNoticeFlowEngine.
 */
class CommonChatNoticeViewModel(chatNoticeFlowEngine: IChatNoticeFlowEngine, viewModelDispatchers: IoDispatcher2) : BaseCommonChatNoticeViewModel(chatNoticeFlowEngine, viewModelDispatchers) {

    /**
     * The returned engine is the same object as chatNoticeFlowEngine, not a new one, so handlers
     * from every call of this method land on that one instance.
     */
    override fun createNoticeFlowEngine(host: CardHost,
                                        cards: List<BaseCard<out CardContext2>>,
    ): IChatNoticeFlowEngine {
        val engine = chatNoticeFlowEngine

        // Each call pairs a set of notice types with a lambda that builds the card from
        // uiStateRef, with host as its receiver; where a set holds two types, both share one
        // builder.
        engine.setNoticeHandlers(
            setOf(NoticeType.GAME_CHALLENGE_GET_STARTED_CREATION),
            { host.run { gameChallengeGetStartedCard(uiStateRef) } })

        // Both group-shot types, creation and promotion, resolve to groupShotGetStartedCard.
        engine.setNoticeHandlers(
            setOf(
                NoticeType.GROUP_SHOT_GET_STARTED_CREATION,
                NoticeType.GROUP_SHOT_GET_STARTED_PROMOTION
            ),
            { host.run { groupShotGetStartedCard(uiStateRef) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.PRESHOWN_STICKERS),
            { host.run { stickerCard(uiStateRef) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.BLOCK),
            { host.run { blockCard(uiStateRef) } })

        engine.setNoticeHandlers(
            setOf(
                NoticeType.CHAT_UNAVAILABLE_ACCOUNT,
                NoticeType.CHAT_UNAVAILABLE_DM
            ),
            { host.run { messageDefaultCard(uiStateRef ) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.CHAT_REQUEST_BLOCKER),
            { host.run { chatRequestBlockerCard(uiStateRef ) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.MESSAGE_REQUEST_BANNER),
            { host.run { messageRequestBannerCard(uiStateRef ) } })

        // From this handler on, most builders also take host as an explicit argument besides
        // running on it as receiver.
        engine.setNoticeHandlers(
            setOf(NoticeType.TYPING_RECOMMENDATION),
            { host.run { typingTopTipRecommendation(uiStateRef, host) } })

        // The named task and block arguments mean the same as the positional pair used in the
        // other calls.
        engine.setNoticeHandlers(
            task = setOf(NoticeType.REPLY_STICKER_RECOMMENDATION),
            block = { host.run { replyStickerRecommendation(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.MEDIA_NUDE_FILTER),
            { host.run { mediaNudeFilterCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.MATCHED_FRIEND),
            { host.run { sharecodeCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.DM_CONTEXT_BANNER),
            { host.run { dmContextStoryShareBanner(uiStateRef, host) } })

        engine.setNoticeHandlers(
            task = setOf(NoticeType.CHAT_REQUEST_SENT),
            block = { host.run { chatRequestSentCard(uiStateRef, host) } })

        engine.setNoticeHandlers(setOf(NoticeType.CHAT_REQUEST_START),
            { host.run { chatRequestStartCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.PERSONALIZED_STICKER_RECOMMEND_POPUP),
            { host.run { personalizedStickerRecommendCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.READ_RECEIPT_BOTTOM),
            { host.run { readReceiptBottomCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(
                NoticeType.RECENT_ACTIVITY,
                NoticeType.RECENT_ACTIVITY_FROM_INBOX
            ),
            { host.run { recentActivity(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.SAFE_CONVERSATION),
            { host.run { safeConversationCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.WHEE_BUBBLE_DIVERSION_CARD),
            { host.run { bubbleDiversionCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            task = setOf(NoticeType.STREAK_REMIND_PERMISSION),
            block = { host.run { bubbleRemindPermission(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.ONGOING_GROUP_SHOT),
            { host.run { groupShotOngoingCard(uiStateRef, host) } })

        // PERMISSION_OFF is handled by sendButtonCard, and its registration does not depend on the
        // session view model check that follows.
        engine.setNoticeHandlers(
            setOf(NoticeType.PERMISSION_OFF),
            { host.run { sendButtonCard(uiStateRef, host) } })

        (host.holder.view?.value as? SessionStateViewModel)?.let { vm ->
            engine.setNoticeHandlers(
                setOf(NoticeType.PERMISSION_MESSAGE),
                { host.run { permissionCard(uiStateRef, vm, host) } })

            // This registration and the others inside the let run only when host.holder.view holds
            // a SessionStateViewModel, which each builder receives as vm; otherwise these five
            // types get no handler from this method.
            engine.setNoticeHandlers(
                setOf(NoticeType.BUSINESS_MESSAGE_REQUEST_STRAIGHT_TO_INBOX),
                { host.run { businessRequestStraightToInbox(uiStateRef, vm, host) } })

            engine.setNoticeHandlers(
                setOf(NoticeType.READ_RECEIPT_TOP),
                { host.run { readReceiptTopCard(uiStateRef, vm, host) } })

            engine.setNoticeHandlers(
                setOf(NoticeType.PERMISSION_REMINDER_BANNER),
                { host.run { permissionReminderBannerCard(uiStateRef, vm, host) } })

            engine.setNoticeHandlers(
                setOf(NoticeType.TOP_TIP_FOLLOW),
                { host.run { conversationTopFollow(uiStateRef, vm, host) } })
        }



        engine.setNoticeHandlers(
            setOf(NoticeType.BRIC_RECALLED_USERS),
            { host.run { bricRecalled(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.STORY_FRIEND_ANNIVERSARY_FROM_INBOX),
            { host.run { storyFriendAnniversary(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_BANNER),
            { host.run { photoCommentRecommendationBanner(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE),
            { host.run { photoCommentRecommendationMessage(uiStateRef, host) } })




        // createFlow may return null, and registerHandler is called only for a non-null flow.
        IMSmartReplyServiceHolder.getService().createFlow(
            host
        )?.let { engine.registerHandler(it) }

        // The album row handler is added only when the switch is on and both the provider lookup
        // and createAlbumRowNotice return non-null.
        if (AlbumSendSwitch.isAlbumSendEnabled) {
            pluggableSpiForReal(IPlusPanelAlbumRowNoticeHandlerProvider::class.java)
                ?.createAlbumRowNotice(host)?.let { engine.registerHandler(it) }
        }

        engine.setNoticeHandlers(
            setOf(NoticeType.OUT_PUSH_GUIDE_POPUP),
            { host.run { outPushGuidePopupCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.EC_SELLER),
            { host.run { ecSellerCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.AI_MOJI_SUGGESTED),
            { host.run { aiMojiSuggestedCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.COLLABORATIVE_COLLECTION_POP_UP),
            { host.run { collaborativeCollectionCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.STORY_REVEAL_PROMOTION_CARD),
            { host.run { storyRevealPromotionCard(uiStateRef, host) } })

        engine.setNoticeHandlers(
            setOf(NoticeType.STREAK_EXCLUSIVE_OUTFIT_FOR_WHEE),
            { host.run { streakFlowExclusiveOutfitCard(uiStateRef, host) } })





        // Cards from the caller are registered after all the built-in handlers, in list order.
        for (card in cards) {
            engine.registerHandler(card)
        }
        return engine
    }

    /**
     * Requests the popup by passing the COLLABORATIVE_COLLECTION_POP_UP task to
     * updateRequestStates; that type's handler is registered in createNoticeFlowEngine.
     */
    override fun showCollaborativePopup(){
        updateRequestStates(NoticeType.COLLABORATIVE_COLLECTION_POP_UP.toTask())
    }

    /**
     * Runs collectNotices with the caller's block in viewModelScope and hands the launched job
     * back to the caller.
     */
    override fun launchNoticeCollector(block: suspend (CardContext2) -> Boolean): Job{
        val launchedJob = CoroutineLauncher.launch(
            scope = viewModelScope,
            block = collectNotices(this, block, null))
        return launchedJob
    }

    override fun sendNoticeMessage(status: PushStatus, type: String, extra: String, code: Long){
        // With no session info nothing is launched; otherwise the fetch continuation gets the
        // code, status, type, extra and session info, and runs on the editStickerScene context.
        val info= getSessionInfo()?:return
        CoroutineLauncher.launch(
            scope = viewModelScope,
            context = editStickerScene,
            block = CommonChatNoticeFetchContinuation(
                code,
                this,
                status,
                type,
                extra,
                info,
                null
            )) }


    /**
     * Returns at once when shouldShow is false or notifications are off for context. Otherwise it
     * refreshes notice state on Dispatchers2.IO combined with editStickerScene. If the DM push
     * prompt check passes and context is non-null, it also shows a tick toast.
     */
    override fun showTickToast(context: Context?, shouldShow: Boolean) {
        when (shouldShow) {
            true -> {
                // The negated check sends the notifications-disabled case to the true branch,
                // which returns before either the refresh or the toast.
                when (!NotificationPermissionUtils.isEnabled(context)) {
                    true -> return
                    false -> {
                        CoroutineLauncher.launch(
                            scope = viewModelScope,
                            context = Dispatchers2.IO + this.editStickerScene,
                            block = refreshNoticeState(this, null)
                        )

                        this.run {
                            // The null check on context keeps the later !! from throwing.
                            if (DmPushPromptSwitch.isDmPushPromptCompatible() && context != null) {

                                // findActivity may return null, and in that case no toast is
                                // shown, although the refresh above has already been launched.
                                ContextUtils.findActivity(context!!)?.let {
                                    val toast= ToastBuilder(it)
                                    // The text, icon and tint all come from resources, and the
                                    // toast shows only after all three are set.
                                    toast.setTextRes(R.string.lightreply_toast_message)
                                toast.setIcon(R.raw.icon_tick_circle_fill)
                                toast.setTint(R.attr.a2a)
                                toast.show()
                            }

                        }
                        }
                    }
                }
            }
            false -> return
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
