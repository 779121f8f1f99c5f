/*
 * Routes asynchronous results (responses, errors and timer ticks) to the object held in a
 * CallbackDispatcher5: each static function casts `target` to the type it expects and acts on it,
 * so a handler must be paired with a dispatcher whose target has that type, or the cast throws
 * ClassCastException. Each handler brackets its work in a TraceLogger begin/end pair with matching
 * labels, and an exception between them skips the end call. Most handlers write results into a
 * DataChannel, the global channel or DataChannelBus, where other code reads them. Others turn
 * success and failure into one value passed to a stored Function1.
 */
package Y

import app.ui.AiReplyService
import app.ui.AiSummarySettingHolder
import app.ui.AnalysisTracker
import app.ui.AnimationDispatcher
import app.ui.AnimationGuard
import app.ui.AnimationType2
import app.ui.ApiErrorCodeException
import app.ui.BannedInfo
import app.ui.CommentStatusEvent
import app.ui.CommercialData
import app.ui.Consumer2
import app.ui.CurrentUser
import app.ui.DataChannelBus
import app.ui.DecorationPermissionStore
import app.ui.ErrorLogger2
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.GsonHolder3
import app.ui.KeyValueStore2
import app.ui.ListUtils3
import app.ui.LiveEnhanceDialogView
import app.ui.LiveReportUserPresenter
import app.ui.LiveRoomCreator
import app.ui.Logger13
import app.ui.MultiGuestResumeCountDownHelper
import app.ui.PromptException
import app.ui.RankingSwitchConfig
import app.ui.RoomHolder
import app.ui.RoomHolderChannel
import app.ui.RoomStatusInfo
import app.ui.ServiceLocator7
import app.ui.StringTypeTokenA
import app.ui.ToolbarEventPromotionBehavior
import app.ui.TraceLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.BroadcastSettingResponse
import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.api.LiveEventResponse
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.LiveStatusPerceptionChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.PartnershipAllPermissionChannel
import com.bytedance.android.livesdk.broadcast.PartnershipVideoLivePermission
import com.bytedance.android.livesdk.broadcast.ViolationStatusChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.broadcast.preview.PrivateAccountDisableGiftSetting
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.dataChannel.GiftDisableVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel
import com.bytedance.android.livesdk.rank.api.RankingSwitchChannel
import com.bytedance.android.livesdkapi.depend.model.live.ContinueRoomResponse
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import alrelin.api.perception.LiveStatusPerceptionResponse
import alrelin.api.perception.ViolationStatusResponse
import webcast.api.creator.PushStreamInfo

// Static callbacks; each one receives the dispatcher that holds its captured target.
class CallbackDispatcher5 : Consumer2 {
    /**
     * Fixed at construction by every constructor; the callbacks shown here read only `target`, not
     * this index.
     */
    @JvmField
    val switchIndex: Int

    /**
     * Mutable and read by each callback at call time, so replacing it redirects later callbacks;
     * the callbacks cast it to a fragment, behavior, presenter, widget, helper, DataChannel or
     * Function1.
     */
    @JvmField
    var target: Any?

    constructor(switchIndex: Int) {
        this.switchIndex = switchIndex
        // With no target given, the dispatcher captures the LiveRoomCreator object.
        target = LiveRoomCreator
    }

    constructor(target: Any?, switchIndex: Int) {
        this.switchIndex = switchIndex
        this.target = target
    }

    /**
     * Stores an AwS551S0100000_17_I1 exactly like the general constructor does; only the parameter
     * type differs.
     */
    constructor(target: AwS551S0100000_17_I1, switchIndex: Int) {
        this.switchIndex = switchIndex
        this.target = target
    }

    companion object {
        @JvmStatic
        fun `queryUserPermission$lambda$7`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Success path for the broadcast-setting request: a null response body skips every
            // write, so all channels keep their previous values.
            TraceLogger.beginSection("LiveBroadcastPreviewFragment@146.queryUserPermission\$1")
            val dataResponse = value as BaseResponse<BroadcastSettingResponse>
            val giftResponse = dataResponse.data

            if (giftResponse != null) {

                // The target is cast only when data is present, so a null body never touches the
                // fragment.
                val e = dispatcher.target as LiveBroadcastPreviewFragment
                e.previewDataChannel.put(BroadcastSettingResponseChannel::class.java,  giftResponse)
                val isPrivateAccount =
                    ServiceLocator7.getService(IHostAction::class.java).isPrivateAccount()

                // The gift feature is withheld only when both hold: the account is private and
                // PrivateAccountDisableGiftSetting is enabled. For example, a private account with
                // the setting off still publishes it.
                if (!isPrivateAccount || !PrivateAccountDisableGiftSetting.enable()) {
                    e.previewDataChannel.put(GiftFeatureChannel::class.java,  giftResponse.giftFeature)
                }

                // The opt-out flag is false only when the switch is exactly 1; a value of 0 or any
                // other number publishes true.
                e.previewDataChannel.put(OptOutGiftGalleryChannel::class.java,  !(giftResponse.showGiftGallerySettingSwitch == 1))
                e.previewDataChannel.put(LiveGoalFeatureEnableChannel::class.java,  giftResponse.isLiveGoalEnabled())
                // RankingSwitchConfig takes the five switch values by position, so this argument
                // order must match its constructor.
                e.previewDataChannel.put(RankingSwitchChannel::class.java, RankingSwitchConfig(
                    giftResponse.giftRankSwitchStatus,
                    giftResponse.friendRankSwitch,
                    giftResponse.ecRankSwitchStatus,
                    giftResponse.gameRankSwitchStatus,
                    giftResponse.offlineRankNoticeStatus
                ))
                // Board setup runs only when showBoard is true, but BoardsPermissionChannel below
                // is written in both cases, so a false value is still published.
                if (giftResponse.showBoard) {
                    DecorationPermissionStore.get()?.showBoard = true
                    DecorationPermissionStore.get()?.showFullyCustomizedBoard =
                        giftResponse.showFullyCustomizedBoard
                    // The display-state manager is bound to the preview channel before the anchor
                    // board service attaches to it; either service may be absent, and then its
                    // step is skipped.
                    ServiceLocator7.getService(IEffectService::class.java).boardsDisplayStateManager?.bindDataChannel(
                        e.previewDataChannel
                    )
                    val boardService =
                        ServiceLocator7.getService(IEffectService::class.java)
                            .getEffectBoardService("anchor", "")
                    boardService?.let { it1 ->
                        e.context
                        it1.attachChannel(e.previewDataChannel)
                    }
                }
                e.previewDataChannel.put(BoardsPermissionChannel::class.java,  giftResponse.showBoard)

                // Exactly one partnership channel is written per response, and neither branch
                // clears the other channel's earlier value.
                if (giftResponse.gamePartnershipAnchor) {
                    e.previewDataChannel.put(PartnershipAllPermissionChannel::class.java, true)
                } else {
                    e.previewDataChannel.put(PartnershipVideoLivePermission::class.java, CommercialData(false, false, null))
                }

                // Replay is only ever enabled here, when playBack is exactly 1; any other value
                // leaves the bus state unchanged.
                if (giftResponse.playBack == 1) {
                    DataChannelBus.enable(ReplayEnableChannel::class)
                }
                // The AI summary, AI reply and PCS refreshes run for every non-null response,
                // whatever the flags.
                AiSummarySettingHolder.get()?.value = giftResponse.aiSummarySetting()
                AiReplyService.getInstance().refreshPermission(giftResponse.aiReplyPermission())
                ServiceLocator7.getService(IPcsService::class.java).getStateManager().refresh()
                if (giftResponse.isGoalVisibilityEnabled()) {
                    // The violation status is read from the fragment's dataChannel, not
                    // previewDataChannel; a missing channel or value makes isLawViolation false.
                    val statusData =
                        e.dataChannel?.get(ViolationStatusChannel::class.java) as ViolationStatusResponse.ResponseData?
                    val isLawViolation = statusData?.status == 1
                    val isPoliticalEnabled = giftResponse.giftFeature == 1
                    val isRestricted = giftResponse.giftFeature == 10
                    // Any giftFeature other than 1 takes the hiding branch. For example,
                    // giftFeature 1 with status 0 on a public account shows goals and disables the
                    // gift-disable channel, while giftFeature 10, or status 1, hides them instead.
                    if (isLawViolation || isRestricted || !isPoliticalEnabled || ServiceLocator7.getService(IHostAction::class.java).isPrivateAccount()) {
                        DataChannelBus.disable(LiveGoalVisibilityChannel::class)
                        DataChannelBus.enable(GiftDisableVisibilityChannel::class)
                    } else {
                        DataChannelBus.enable(LiveGoalVisibilityChannel::class)
                        DataChannelBus.disable(GiftDisableVisibilityChannel::class)
                    }
                }
            }
            TraceLogger.endSection("LiveBroadcastPreviewFragment@146.queryUserPermission\$1")
        }

        @JvmStatic
        fun `queryUserPermission$lambda$8`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Failure path for the same request: the error is logged, and the goal feature is
            // still marked enabled.
            TraceLogger.beginSection("LiveBroadcastPreviewFragment@146.queryUserPermission\$2")
            val error = value as Throwable
            (dispatcher.target as LiveBroadcastPreviewFragment).let {
                // The error code is taken from the exception only for PromptException; every other
                // error is reported with -1.
                val eventMap = mapOf(
                    "error_msg" to error.message.orEmpty(),
                    "error_code" to if (error is PromptException) (error as ApiErrorCodeException).errorCode else -1
                )
                // The same map is logged under two event names, so both counters record each
                // failure.
                ErrorLogger2.logEvent(1, "ttlive_live_replay_faq_show_all", eventMap)
                ErrorLogger2.logEvent(1, "ttlive_live_replay_faq_show_error", eventMap)
                it.previewDataChannel.put(LiveGoalFeatureEnableChannel::class.java, true)
                // AnimationGuard decides from the preview channel whether the reward animation
                // plays.
                if (AnimationGuard.shouldPlay(it.previewDataChannel)) {
                    AnimationDispatcher.play(AnimationType2.LIVE_ACADEMY_REWARD_ANIMATION)
                }
            }
            TraceLogger.endSection("LiveBroadcastPreviewFragment@146.queryUserPermission\$2")
        }

        @JvmStatic
        fun `onClick$lambda$2`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Handles the event list fetched on toolbar click; the two branches differ only in the
            // fourth showPaidEventWidget argument.
            TraceLogger.beginSection("ToolbarEventPromotionBehavior@3acc.onClick\$1")
            val response = value as LiveEventResponse
            // Zero or one event passes false, and two or more pass true.
            if (response.eventList.size <= 1) {
                // When no Activity is found, no widget is shown, but the response is still cached
                // below.
                ViewUtils4.findActivity((dispatcher.target as ToolbarEventPromotionBehavior).context)?.let {
                    ServiceLocator7.getService(ILiveEventService::class.java).showPaidEventWidget(it, (dispatcher.target as ToolbarEventPromotionBehavior).dataChannel, false, false, 0L)
                }
            } else {
                ViewUtils4.findActivity((dispatcher.target as ToolbarEventPromotionBehavior).context)?.let {
                    ServiceLocator7.getService(ILiveEventService::class.java).showPaidEventWidget(it, (dispatcher.target as ToolbarEventPromotionBehavior).dataChannel, false, true, 0L)
                }
            }
            // Every response is serialized to JSON and stored under "live" /
            // "event_pin_list_data", whether or not the widget appeared.
            KeyValueStore2.of((dispatcher.target as ToolbarEventPromotionBehavior).context).put(GsonProtectorUtils.toJson(GsonHolder3.gson, response), "live", "event_pin_list_data")
            TraceLogger.endSection("ToolbarEventPromotionBehavior@3acc.onClick\$1")
        }

        @JvmStatic
        fun `fetchDailyChallengeBannerForRevisionPage$lambda$7`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Success forwards the value to the stored callback unchanged.
            TraceLogger.beginSection("SmbHelper@dcea.fetchDailyChallengeBannerForRevisionPage\$3")
            (dispatcher.target as Function1<Any?, Unit>).invoke(value)
            TraceLogger.endSection("SmbHelper@dcea.fetchDailyChallengeBannerForRevisionPage\$3")
        }

        @JvmStatic
        fun `fetchDailyChallengeBannerForRevisionPage$lambda$11`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Failure sends null to the same callback, so that callback must treat null as the
            // error case.
            TraceLogger.beginSection("SmbHelper@dcea.fetchDailyChallengeBannerForRevisionPage\$4")
            (dispatcher.target as Function1<Any?, Unit>).invoke(null)
            TraceLogger.endSection("SmbHelper@dcea.fetchDailyChallengeBannerForRevisionPage\$4")
        }

        @JvmStatic
        fun `continueRoomForRestart$lambda$2`(dispatcher: CallbackDispatcher5, value: Any?) {
            // The response is cast before the trace section opens; a null response, a null body or
            // a null room stores nothing.
            val value2 = value as BaseResponse<*>?

            TraceLogger.beginSection("BroadcastRoomManager@c275.continueRoomForRestart\$1L")

            if (value2 != null) {
                (value2.data as ContinueRoomResponse?)?.room?.let { room ->
                    LiveRoomCreator.fillRoomOwner(room)
                    DataChannelGlobal.let {
                        // An existing RoomHolder is updated in place, so code already holding it
                        // sees the new room; a new holder is stored only when none exists.
                        val provider = it.get(RoomHolderChannel::class.java) as RoomHolder?
                        if (provider != null) {
                            provider.room = (value2.data as ContinueRoomResponse).room
                        } else {
                            it.store(RoomHolderChannel::class.java,
                                RoomHolder().apply {
                                    this.room = (value2.data!! as ContinueRoomResponse).room
                                }
                            )
                        }
                    }
                }
            }
            TraceLogger.endSection("BroadcastRoomManager@c275.continueRoomForRestart\$1L")
        }

        @JvmStatic
        fun `startCountDown$lambda$5`(dispatcher: CallbackDispatcher5, value: Any?) {
            // On timeout, the owner's onTimeout runs before stopCountDown, so it still sees the
            // helper in its running state.
            TraceLogger.beginSection("MultiGuestResumeCountDownHelper@8144.startCountDown\$1")
            (dispatcher.target as MultiGuestResumeCountDownHelper).onTimeout.invoke()
            MultiGuestResumeCountDownHelper.stopCountDown(dispatcher.target as MultiGuestResumeCountDownHelper, false, 0L, "count down time out!", 2)
            (dispatcher.target as MultiGuestResumeCountDownHelper).countDownDisposable = null
            TraceLogger.endSection("MultiGuestResumeCountDownHelper@8144.startCountDown\$1")
        }

        @JvmStatic
        fun `resumeRoomForCrossDevice$lambda$7`(dispatcher: CallbackDispatcher5, value: Any?) {
            // Callback and response are cast before tracing begins; a null response is allowed.
            val callback = dispatcher.target as Function1<Any?, Unit>
            val resp = value as BaseResponse<*>?
            TraceLogger.beginSection("BroadcastRoomManager@c275.resumeRoomForCrossDevice\$1L")
            // Reports true only for a non-null response with statusCode 0. For example, statusCode
            // 1 or a null response gives false.
            callback.invoke(resp != null && resp.statusCode == 0)
            TraceLogger.endSection("BroadcastRoomManager@c275.resumeRoomForCrossDevice\$1L")
        }

        @JvmStatic
        fun `resumeRoomForCrossDevice$lambda$8`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("BroadcastRoomManager@c275.resumeRoomForCrossDevice\$2L")
            (dispatcher.target as Function1<Any?, Unit>).invoke(false)
            TraceLogger.endSection("BroadcastRoomManager@c275.resumeRoomForCrossDevice\$2L")
        }

        @JvmStatic
        fun `showBlockedDialog$lambda$9`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewDialogHelperKt@1da5.showBlockedDialog\$1")
            ((value as BaseResponse<*>).data as LiveStatusPerceptionResponse.ResponseData).bannerPerception?.let {
                // The punish fields become null when punishInfo is absent; the title and URLs come
                // straight from the banner.
                val info = RoomStatusInfo(
                    title = it.title,
                    subTitle = it.subTitle,
                    helpUrl = it.detailUrl,
                    punishId = it.punishInfo?.punishId,
                    punishType = it.punishInfo?.punishType,
                    punishReason = it.punishInfo?.punishReason,
                    violationUid = it.punishInfo?.violationUid
                )
                val bannedInfo = BannedInfo(roomStatusInfo = info)

                ((dispatcher.target as DataChannel?)?.put(LiveStatusPerceptionChannel::class.java, bannedInfo))
                bannedInfo.show(dispatcher.target as DataChannel?)
            }
            TraceLogger.endSection("PreviewDialogHelperKt@1da5.showBlockedDialog\$1")
        }

        @JvmStatic
        fun `startAiTipsRolling$lambda$6`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveEnhanceDialogView@b7ae.startAiTipsRolling\$2")
            (dispatcher.target as LiveEnhanceDialogView).let {
                // Advances two tips at a time and wraps to 0 when out of range. For example, with
                // 5 tips, 3 becomes 5, which lies outside 0..4, so it resets to 0.
                it.editModel += 2
                Logger13.info("AIBeauty", "startTipsRolling:${it.aiTips.size}, ${it.editModel}")
                if (it.editModel !in it.aiTips.indices) {
                    it.editModel = 0
                }
                // When no tip is found at the index, nothing is logged or shown.
                val tips = ListUtils3.getOrNull(it.editModel, it.aiTips) as String?
                if (tips != null) {
                    // The "show" event is logged before the text changes, using the beauty view
                    // model's report params and source.
                    AnalysisTracker.logTipsEvent(it.beautyViewModel.getReportParams(), it.dataChannel, "show", tips, it.beautyViewModel.reportSource)
                    it.tipsTextView?.text = tips
                }
            }
            TraceLogger.endSection("LiveEnhanceDialogView@b7ae.startAiTipsRolling\$2")
        }

        @JvmStatic
        fun `fetchSdkParams$lambda$6`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewTryModeGoLiveHelper@27ad.fetchSDKParams\$1")
            // sdkParams is null when the response or its body is null, and that null is still
            // posted.
            val sdkParams = (value as BaseResponse<PushStreamInfo>?)?.data?.sdkParams
            (dispatcher.target as DataChannel).post(StringTypeTokenA::class.java, sdkParams)
            TraceLogger.endSection("PreviewTryModeGoLiveHelper@27ad.fetchSDKParams\$1")
        }

        @JvmStatic
        fun `queryUser$lambda$2`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveReportUserPresenter@a73.queryUser\$1")
            // A null user is passed through to the view, and the call is dropped if mView is null.
            val user = value as CurrentUser?
            (dispatcher.target as LiveReportUserPresenter).mView?.onUserLoaded(user)
            TraceLogger.endSection("LiveReportUserPresenter@a73.queryUser\$1")
        }

        @JvmStatic
        fun `requestOpenComment$lambda$3`(dispatcher: CallbackDispatcher5, value: Any?) {
            (dispatcher.target as CommentWidget).let {
                TraceLogger.beginSection("CommentWidget@f00c.requestOpenComment\$1L")
                // The user type is chosen by the widget's isAnchor flag; the report goes out
                // before the global CommentStatusEvent is posted.
                EventFactory.create("livesdk_set_comment_status").withDataChannel(it.dataChannel)
                    .param("open", "status")
                    .param("comment_popup", "situation")
                    .param(if (it.isAnchor) "anchor" else "moderator", "user_type")
                    .report()
                EventBus7.getDefault().post(CommentStatusEvent(true))

                // commentOpened is set before updateCommentStatus, so the update sees the opened
                // state.
                it.commentOpened = true
                it.updateCommentStatus(null)
                TraceLogger.endSection("CommentWidget@f00c.requestOpenComment\$1L")
            }
        }

        @JvmStatic
        fun `queryUser$lambda$3`(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveReportUserPresenter@a73.queryUser\$2")
            (dispatcher.target as LiveReportUserPresenter).mView?.onUserLoadFailed()
            TraceLogger.endSection("LiveReportUserPresenter@a73.queryUser\$2")
        }
    }
}
