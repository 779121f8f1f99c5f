/*
 * Static callbacks that a consumer runs when an asynchronous result, error or event arrives. Each
 * one casts the untyped value to the type it expects and acts on the consumer's target, which may
 * be a controller, model, view, state holder or plain function. Every handler wraps its work in
 * TraceLogger.begin and TraceLogger.end with the same label, so any early return must also call
 * end. Network handlers check ResponseChecker.isSuccess before reading response data.
 * onReminderCall chains the next request by building new consumers on the same dialog. A target or
 * value of an unexpected type fails with a ClassCastException at the cast.
 */
package Y

import android.graphics.Bitmap
import android.view.View
import app.ui.AppQuitSubscribeCoroutine
import app.ui.ApiResponse
import app.ui.AvatarImageLoader
import app.ui.ClassKeyFactory
import app.ui.CoroutineLauncher
import app.ui.CurrentUserProvider2
import app.ui.Consumer2
import app.ui.Disposable3
import app.ui.DataChannelBus
import app.ui.EventBus7
import app.ui.EventReporter17
import app.ui.FollowButtonController
import app.ui.FollowEvent
import app.ui.FollowGuideReporter
import app.ui.GuestRecordingState
import app.ui.GuestSettingToggleB
import app.ui.GuestShowController
import app.ui.Logger13
import app.ui.MatchReporter
import app.ui.StateHolder
import app.ui.PoiWriteReviewPromptToast
import app.ui.PromptException
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.ResponseMapper
import app.ui.RoomDataKey
import app.ui.ServiceLocator18
import app.ui.ServiceLocator9
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowResponse
import com.bytedance.android.live.liveinteract.multilive.model.EndShowResponse
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestResponse
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.UpdateAnchorSettingsResp
import com.bytedance.android.livesdk.broadcast.LiveGoalViolationStatusChannel
import com.bytedance.android.livesdk.broadcast.ViolationStatusChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.dataChannel.GiftDisableVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl
import alrelin.api.perception.MultiViolationStatusResponse
import alrelin.api.perception.ViolationStatusResponse

// Static callback handlers for network results, follow updates, show events, toasts and
// data-channel messages; each one acts on the target held by the given consumer.
open class ActionConsumer3 : Consumer2 {

    // The object the handlers act on.
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onFollowClick(consumer: ActionConsumer3, value: Any?) {
            // Reports a follow-guide event only when a current room exists and the controller has
            // a co-host user. In both branches it then writes the new follow status onto the room
            // owner and posts a FollowEvent.
            TraceLogger.begin("CoHostFollowViewHelper@79e1.clickListener$1$1")
            val pair = value as FollowPair?
            val followList = ServiceLocator18.coHostService().getCoHostList(true)
            val followIdList = followList.map { it.userId }
            val selfId = UserService.getInstance().user().currentUserId
            val room = CurrentUserProvider2.getCurrentRoom()
            // A null room or a null coHostUser only skips the report; the status write and the
            // event below still run.
            if (room != null && (consumer.target as FollowButtonController).coHostUser != null) {
                // A null pair stops the handler in either branch, and the trace is ended first so
                // begin and end stay paired.
                if (pair == null) {
                    TraceLogger.end("CoHostFollowViewHelper@79e1.clickListener$1$1")
                    return
                }
                val channelInfo = ServiceLocator18.hostInfoService().getSession().getLinkInfo()
                val controller = consumer.target as FollowButtonController
                // The reporting call receives the link info, channel id, co-host flag, followed
                // user id, room, co-host user, the "follow_icon" source and the controller's
                // pending request id.
                FollowGuideReporter.reportFollow(channelInfo, ServiceLocator18.hostInfoService().getLinkParams().channelId, followIdList.contains(selfId), pair.userId, room, controller.coHostUser, "follow_icon", controller.pendingRequestId, null)
            } else if (pair == null) {
                TraceLogger.end("CoHostFollowViewHelper@79e1.clickListener$1$1")
                return
            }
            // The safe calls mean a missing room or owner leaves no status written, but the
            // FollowEvent is still posted. The smart cast guarantees pair is non-null here.
            room?.owner?.followStatus = pair.currentFollowStatus()
            val combineEvent = FollowEvent(pair)
            EventBus7.getInstance().post(combineEvent)
            TraceLogger.end("CoHostFollowViewHelper@79e1.clickListener$1$1")
        }

        @JvmStatic
        fun onFollowClickError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("CoHostFollowViewHelper@79e1.clickListener$1$2")
            // The value is cast without a null check, so a null value fails at this cast.
            val error = value as Throwable
            // The controller's view is reset before the error is shown to the user.
            ViewUtils4.reset((consumer.target as FollowButtonController).view)
            // A PromptException supplies its own prompt text; any other error shows a fixed string
            // resource instead.
            if (error is PromptException) ToastUtils.showText(error.getPrompt())
            else ToastUtils.show(2131855318)
            TraceLogger.end("CoHostFollowViewHelper@79e1.clickListener$1$2")
        }

        @JvmStatic
        fun onInit(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("CoHostFollowViewHelper@79e1.init$2")
            (consumer.target as FollowButtonController).onEvent(value as FollowEvent)
            TraceLogger.end("CoHostFollowViewHelper@79e1.init$2")
        }

        @JvmStatic
        fun onReminderCall(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.onReminderCall$1")
            // Reads the current room from the global data channel. Without a room, no bonus
            // request is made.
            val room = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
            if (room != null) {
                val dialog = consumer.target as MultiLiveAsAnchorListDialogV2
                // A non-null bonusRequest means a request is already held, so repeated reminder
                // calls do not start a duplicate request.
                if (dialog.bonusRequest == null) {
                    val roomId = room.getId()
                    val anchorId = room.getOwnerUserId()
                    Logger13.info("MultiLiveAsAnchorListDialogV2", "realCall: $roomId, $anchorId")
                    // The instance returned here is not used; the API service is fetched through
                    // the static getService call below.
                    ServiceLocator9.getInstance()
                    // The response passes through ResponseMapper and is then handed to two
                    // consumers built on the same dialog, with the numbers 81 and 173. The
                    // returned Disposable3 is stored as the dialog's bonusRequest, which also arms
                    // the guard above.
                    dialog.bonusRequest = (ServiceLocator9.getService(MultiLiveApi::class.java) as MultiLiveApi).getMultiGuestBonus(roomId, anchorId)
                        .applyTransform(ResponseMapper())
                        .consume(ConsumerDispatcher3(dialog, 81), ActionConsumer3(dialog, 173)) as Disposable3
                }
            }
            TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.onReminderCall$1")
        }

        @JvmStatic
        fun onFollowStatusUpdate1(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$1")
            (consumer.target as User).followStatus = (value as FollowPair).followStatus
            TraceLogger.end("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$1")
        }

        @JvmStatic
        fun onFollowStatusUpdate3(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$3")
            (consumer.target as User).followStatus = (value as FollowPair).followStatus
            TraceLogger.end("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$3")
        }

        @JvmStatic
        fun onCreateShow(consumer: ActionConsumer3, value: Any?) {
            // onCreateShow and the five show handlers after it share one pattern. When the
            // response is successful, each casts the data to its own endpoint's ResponseData and
            // passes any non-null showContent to the controller, together with a tag naming the
            // source. A failed response or missing content is ignored without notice.
            TraceLogger.begin("LiveShowAnchorModel@79a1.createShow$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as CreateShowResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentChanged(it, "onCreateShow")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.createShow$1")
        }

        @JvmStatic
        fun onEndShow(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveShowAnchorModel@79a1.endShow$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as EndShowResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentChanged(it, "onEndShow")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.endShow$1")
        }

        @JvmStatic
        fun onFinishShowingGuest(consumer: ActionConsumer3, value: Any?) {
            // The tag passed here is "onFinishGuest", which is shorter than the handler name, so
            // searches for that tag must use this exact string.
            TraceLogger.begin("LiveShowAnchorModel@79a1.finishShowingGuest$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as FinishShowingGuestResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentChanged(it, "onFinishGuest")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.finishShowingGuest$1")
        }

        @JvmStatic
        fun onGetShowContent(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveShowAnchorModel@79a1.getShowContent$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as GetShowContentResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentChanged(it, "getShowContent")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.getShowContent$1")
        }

        @JvmStatic
        fun onShowAgainGuest(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveShowAnchorModel@79a1.showAgainGuest$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as ShowAgainGuestResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentChanged(it, "onShowAgainGuest")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.showAgainGuest$1")
        }

        @JvmStatic
        fun onUpdateShowContent(consumer: ActionConsumer3, value: Any?) {
            // Unlike the other show handlers, this one calls onShowContentUpdated rather than
            // onShowContentChanged.
            TraceLogger.begin("LiveShowAnchorModel@79a1.updateShowContent$1")
            val response = value as ApiResponse
            if (ResponseChecker.isSuccess(response)) {
                (response.data as UpdateShowContentResponse.ResponseData).showContent?.let {
                    (consumer.target as GuestShowController).onShowContentUpdated(it, "updateShowContent")
                }
            }
            TraceLogger.end("LiveShowAnchorModel@79a1.updateShowContent$1")
        }

        @JvmStatic
        fun onQueryBatchViolationStatus(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryBatchViolationStatus$1")
            // A null data list skips the loop. Entries whose scene is neither 10 nor 19 fall
            // through the when and are ignored.
            val data = (value as MultiViolationStatusResponse).data
            if (data != null) {
                // The fragment is cast once, outside the loop, and reused for every entry in the
                // list.
                val fragment = consumer.target as LiveBroadcastPreviewFragment
                for (violation in data) {
                    // Scene 10 feeds the violation status channel, scene 19 the live goal one.
                    when (violation.scene) {
                        10 -> {
                            // For scene 10, the batch item's status, perception dialog, punish
                            // event and perception toast are copied into a
                            // ViolationStatusResponse.ResponseData before being put on the
                            // channel. For scene 19, the raw item is stored directly.
                            val responseData = ViolationStatusResponse.ResponseData().apply {
                                status = violation.status
                                perceptionDialog = violation.perceptionDialog
                                punishEvent = violation.punishEvent
                                perceptionToast = violation.perceptionToast
                            }
                            // The dataChannel is asserted non-null, so a fragment without a data
                            // channel throws here.
                            fragment.dataChannel!!.put(ViolationStatusChannel::class.java, responseData)
                            // Only a status of 1 also sends the live goal visibility signal and
                            // the gift disable signal; any other status just updates the channel.
                            if (violation.status == 1) {
                                DataChannelBus.sendVisibility(ClassKeyFactory.create(LiveGoalVisibilityChannel::class.java))
                                DataChannelBus.sendDisabled(ClassKeyFactory.create(GiftDisableVisibilityChannel::class.java))
                            }
                        }
                        19 -> {
                            fragment.dataChannel!!.put(LiveGoalViolationStatusChannel::class.java, violation)
                        }
                    }
                }
            }
            TraceLogger.end("LiveBroadcastPreviewFragment@146.queryBatchViolationStatus$1")
        }

        @JvmStatic
        fun onTemplateDetailError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateDetail$4")
            // An error with a null message never reaches the callback. A null target is also
            // skipped by the safe call, and the second argument is always an empty string.
            val message = (value as Throwable).message
            if (message != null) {
                (consumer.target as ((String, String) -> Unit)?)?.invoke(message, "")
            }
            TraceLogger.end("TemplateFetcher@4ce9.requestTemplateDetail$4")
        }

        @JvmStatic
        fun onAppQuit(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe$1")
            val service = consumer.target as LikeEffectServiceImpl
            // The coroutine is launched in the service's scope only when the service is enabled.
            // Otherwise, the quit event has no effect.
            if (service.enabled) {
                CoroutineLauncher.launch(service.scope, null, null, AppQuitSubscribeCoroutine(service, null), 3)
            }
            TraceLogger.end("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe$1")
        }

        @JvmStatic
        fun onInitEditTextSuccess(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SetAvatarNicknameFragment@4954.initEditText$2")
            // The toast is anchored to the target view. The value is ignored, so every emission
            // shows the same message resource.
            val toastBuilder = ToastBuilder(consumer.target as View)
            toastBuilder.setMessage(2131830018)
            toastBuilder.show()
            TraceLogger.end("SetAvatarNicknameFragment@4954.initEditText$2")
        }

        @JvmStatic
        fun onInitTextLengthSubject(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SetNicknameFragment@6648.initTextLengthSubject$1")
            // This has the same message resource and behaviour as onInitEditTextSuccess; only the
            // trace label differs.
            val toastBuilder = ToastBuilder(consumer.target as View)
            toastBuilder.setMessage(2131830018)
            toastBuilder.show()
            TraceLogger.end("SetNicknameFragment@6648.initTextLengthSubject$1")
        }

        @JvmStatic
        fun onExitFreeDrawGuess(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.exitFreeDrawGuess$2")
            (consumer.target as (Boolean) -> Unit).invoke(false)
            ToastUtils.show(2131857067)
            TraceLogger.end("DrawGuessUtil@bdeb.exitFreeDrawGuess$2")
        }

        @JvmStatic
        fun onRequestFreeDrawGuess(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestFreeDrawGuess$2")
            (consumer.target as (Boolean) -> Unit).invoke(false)
            TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess$2")
        }

        @JvmStatic
        fun onRequestNewRound(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestNewRound$2")
            ToastUtils.show(2131857067)
            (consumer.target as (Boolean) -> Unit).invoke(false)
            TraceLogger.end("DrawGuessUtil@bdeb.requestNewRound$2")
        }

        @JvmStatic
        fun onRequestNewSession(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestNewSession$2")
            ToastUtils.show(2131857067)
            (consumer.target as (Boolean) -> Unit).invoke(false)
            TraceLogger.end("DrawGuessUtil@bdeb.requestNewSession$2")
        }

        @JvmStatic
        fun onRequestPunishFinish(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("TwoMatchMatchingCoordinator@caf2.requestPunishFinishApi$1$1")
            val response = value as ApiResponse
            // The response is reported before it is handed on. A null target skips the callback,
            // but the report still happens.
            MatchReporter.onPunishFinish(response)
            (consumer.target as ((ApiResponse) -> Unit)?)?.invoke(response)
            TraceLogger.end("TwoMatchMatchingCoordinator@caf2.requestPunishFinishApi$1$1")
        }

        @JvmStatic
        fun onTryLoadError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LocalLottieBitmapAsset@d70b.tryLoad$5")
            val throwable = value as Throwable
            // The failure is logged, and then the callback is told false along with the same
            // throwable, so callers can tell the reason.
            Logger13.logFailure("LocalLottieBitmapAsset", "load failed:", throwable)
            (consumer.target as (Boolean, Throwable?) -> Unit).invoke(false, throwable)
            TraceLogger.end("LocalLottieBitmapAsset@d70b.tryLoad$5")
        }

        @JvmStatic
        fun onLoadSelfAvatarImage(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("QuickConnectLottieHelper@d90f.loadSelfAvatarImage$2")
            val bitmap = value as Bitmap
            // The bitmap is cached under a fixed key before being passed on. The error handler
            // below passes null instead, so the callback must accept a missing bitmap.
            AvatarImageLoader.cacheBitmap("quick_connect_animation_avatar_id", bitmap)
            (consumer.target as (Bitmap?) -> Unit).invoke(bitmap)
            TraceLogger.end("QuickConnectLottieHelper@d90f.loadSelfAvatarImage$2")
        }

        @JvmStatic
        fun onLoadSelfAvatarImageError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("QuickConnectLottieHelper@d90f.loadSelfAvatarImage$3")
            // The failure is logged with its throwable, and the callback still runs with null so
            // that waiting code can continue.
            Logger13.logFailure("QuickConnectLottieHelper", "loadSelfAvatarImage failed", value as Throwable)
            (consumer.target as (Bitmap?) -> Unit).invoke(null)
            TraceLogger.end("QuickConnectLottieHelper@d90f.loadSelfAvatarImage$3")
        }

        @JvmStatic
        fun onQuickCallValue(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("AnchorPanelFullNativeCellsKt@a87e.QuickCallContent$5$1\$d$1")
            (consumer.target as StateHolder).value = value
            TraceLogger.end("AnchorPanelFullNativeCellsKt@a87e.QuickCallContent$5$1\$d$1")
        }

        @JvmStatic
        fun onFetchEligible(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast$2")
            (consumer.target as PoiWriteReviewPromptToast).fetchState = 2
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("fetchEligible - ").append(value))
            TraceLogger.end("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast$2")
        }

        @JvmStatic
        fun onReplayEntranceClick(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ShareRecordingsWithGuestsItem@f91b.handleReplayEntranceClick$2")
            val response = value as ApiResponse
            (consumer.target as GuestRecordingState).requesting = false
            if (ResponseChecker.isSuccess(response)) {
                // The toggle flips only when the response is successful and updateResult is true.
                // Otherwise, the displayed state stays as it was.
                if ((response.data as UpdateAnchorSettingsResp.ResponseData).updateResult) {
                    val recordingState = consumer.target as GuestRecordingState
                    // The state is inverted from its current value. For example, if it was
                    // enabled, it becomes disabled, and the report below reads the new state and
                    // sends "off".
                    recordingState.enabledState.value = !recordingState.isEnabled()
                    EventReporter17.report("click", "share_recordings_with_guests", (consumer.target as GuestRecordingState).isEnabled().let { if (it) "on" else "off" }, null, "mg_setting_page", 40)
                }
            }
            TraceLogger.end("ShareRecordingsWithGuestsItem@f91b.handleReplayEntranceClick$2")
        }

        @JvmStatic
        fun onReplayEntranceClickError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ShareRecordingsWithGuestsItem@f91b.handleReplayEntranceClick$3")
            val error = value as Throwable
            (consumer.target as GuestRecordingState).requesting = false
            // A null message becomes the text "null" through toString, so the log line is never
            // empty.
            Logger13.error("ShareRecordingsWithGuestsItem", error.message.toString())
            TraceLogger.end("ShareRecordingsWithGuestsItem@f91b.handleReplayEntranceClick$3")
        }

        @JvmStatic
        fun onAllowCoHostInvitesError(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("AllowCoHostInvitesItem@4028.handleAllowCoHostInvitesSwitchClick$3")
            val error = value as Throwable
            (consumer.target as GuestSettingToggleB).switchState.value = false
            Logger13.error("AllowCoHostInvitesItem", "allow_co_host_invites setting set fail: ${error.message}")
            ToastUtils.showText(ResourceUtils.getString(2131853735))
            TraceLogger.end("AllowCoHostInvitesItem@4028.handleAllowCoHostInvitesSwitchClick$3")
        }
    }
}
