/*
 * Static handlers that each take a consumer and one incoming value (a response, error, event,
 * bitmap, list or flag) and apply it to the object stored in the consumer's target. Each handler
 * casts the target to the one type it expects, such as a callback, latch, view, model or counter
 * holder, and casts the value the same way. Most handlers update state, invoke a callback or post
 * follow-up work from that pair. Each handler opens and closes a TraceLogger section with the same
 * label around its work. Success and error handlers for the same request come in pairs and share
 * the target type they expect.
 */
package Y

import app.ui.ActivityRef
import app.ui.AnimatedImageView
import app.ui.ApiResponse
import common.ApiResultException
import common.ApiServerException
import common.AppLifecycleEvent
import app.ui.BizType
import app.ui.ChatTagTypeA
import app.ui.CohostHistoryProcessor
import common.Consumer2
import app.ui.ContextUtils
import app.ui.CoverImageView
import app.ui.CrashReporter
import app.ui.DebugLogger2
import app.ui.EnterRoomParams
import app.ui.ErrorReporter16
import app.ui.FollowButtonController
import app.ui.FollowEvent
import app.ui.GuestRecordingState
import app.ui.IapTikTokEventStream
import common.IntRef
import app.ui.LiveSettings5
import app.ui.LiveShowModeratorModel
import app.ui.Logger13
import common.LongRef
import app.ui.MultiGuestInviteRoutingCapability
import app.ui.MutableLiveData2
import common.ObjectRef
import app.ui.PlaybookHandler
import common.PlaybookLogInfo
import common.RankUserListView
import app.ui.ResponseChecker
import app.ui.ServiceLocator18
import common.TaskScheduler
import common.ToastBuilder
import common.TraceLogger

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.RefreshPlaybookListEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.GetAnchorSettingsResp
import com.bytedance.android.live.liveinteract.multilive.social.model.RightDisableResp
import com.bytedance.android.live.liveinteract.multilive.social.model.RightEnableResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.GetUserStatusResp
import com.bytedance.android.livesdk.model.PlaybookUnPublishSuccessEvent

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS408S0200000_12_I1

import online.lihon.tiktok.R
import webcast.api.room.StrategyCheckData

/**
 * Consumer callbacks that receive the object they work on through [target].
 */
class ActionConsumer3(@JvmField var target: Any?) : Consumer2 {

    companion object {

        /**
         * enabledState becomes true only when the response succeeds, its data is present and
         * shareRecordingToGuestsStatus equals 2. A successful response with status 1, or with null
         * data, yields false, so the LiveData always receives a definite value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onShareRecordingsStatus(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ShareRecordingsWithGuestsItem@f91b.loadStatus\$1")
            val response = v as ApiResponse<*>
            val loadStatus = consumer.target as GuestRecordingState
            val enabled = ResponseChecker.isSuccess(response)
                    && (response.data as GetAnchorSettingsResp.ResponseData?)?.shareRecordingToGuestsStatus == 2
            (loadStatus.enabledState as MutableLiveData2<Boolean>).setValue(enabled)
            TraceLogger.end("ShareRecordingsWithGuestsItem@f91b.loadStatus\$1")
        }

        /**
         * Failure path of the same status load: enabledState is forced to false so observers never
         * keep a stale true. A throwable with no message logs the text "null" through toString().
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onShareRecordingsStatusError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ShareRecordingsWithGuestsItem@f91b.loadStatus\$2")
            val throwable = v as Throwable
            Logger13.logError("ShareRecordingsWithGuestsItem", throwable.message.toString())
            val loadStatus = consumer.target as GuestRecordingState
            (loadStatus.enabledState as MutableLiveData2<Boolean>).setValue(false)
            TraceLogger.end("ShareRecordingsWithGuestsItem@f91b.loadStatus\$2")
        }

        /**
         * The callback receives (false, "check_result_null") when either the response or its data
         * is null. Otherwise the callback is not invoked here and is handed to the posted task
         * together with the data.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRepostGuideCheckResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide\$1")
            val response = v as BaseResponse<*>?
            val data = response?.data as StrategyCheckData?
            if (response == null || data == null) {
                (consumer.target as Function2<Any?, Any?, *>).invoke(false, "check_result_null")
            } else {
                val nextTs = data.showMode?.fypRepostTrigger?.nextCanShowTimestamp
                // The next-show timestamp is persisted only for decision -1 with a non-null
                // timestamp. Any other decision leaves the stored setting untouched, and a null
                // setting holder skips the write.
                if (data.decision == -1L && nextTs != null) {
                    LiveSettings5.repostNextShowTimestamp?.setValue(nextTs)
                }
                TaskScheduler.post(AwS408S0200000_12_I1(data, consumer.target as Function2<*, *, *>, 35))
            }
            TraceLogger.end("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide\$1")
        }

        /**
         * Errors report (false, "error"), which lets the callback tell a failed request apart from
         * the empty-result case above.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRepostGuideCheckError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide\$2")
            val callback = consumer.target as Function2<Any?, Any?, *>
            callback.invoke(false, "error")
            TraceLogger.end("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide\$2")
        }

        /**
         * Each call lowers the shared latch count by one, and threads waiting on it are released
         * once it reaches zero. Calls after zero change nothing.
         */
        @JvmStatic
        fun onPortalShortCutLatchDown(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$2\$2")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$2\$2")
        }

        /**
         * Same countdown as the handler above, on a second callback path, so both paths can feed
         * one latch.
         */
        @JvmStatic
        fun onPortalShortCutLatchDownAlt(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$2\$4")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie\$2\$2\$4")
        }

        /**
         * A log id is extracted only from ApiServerException; every other throwable logs an empty
         * id.
         */
        @JvmStatic
        fun onPrepareDraftError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("CloudDraftItemManager@9865.prepareDraftRecord\$2")
            val throwable = v as Throwable
            val logId = if (throwable is ApiServerException) throwable.getxTtLogId() else ""
            Logger13.logWarning(
                    "CloudDraftItemManager_Noticeboard",
                    "prepareDraft api call fail throwable=$throwable logId=$logId"
            )
            // Only ApiResultException marks the draft key as failed in the shared failedDraftKeys
            // map. Any other error is only logged and leaves the key unmarked.
            if (throwable is ApiResultException) {
                val params = consumer.target as EnterRoomParams
                CloudDraftItemManager.failedDraftKeys.put(params.draftKey, true)
            }
            TraceLogger.end("CloudDraftItemManager@9865.prepareDraftRecord\$2")
        }

        /**
         * The incoming value is ignored, and the toast appears only when the target context
         * resolves to an activity. Otherwise nothing is shown.
         */
        @JvmStatic
        fun onPartnershipTasksResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("GameLivePartnershipAnchorRouter@f60a.checkWithAnchorPartnershipTasks\$2")
            val activity = ContextUtils.getActivity(consumer.target as Context)
            if (activity != null) {
                val builder = ToastBuilder(activity)
                builder.setMessage(R.string.jx8)
                builder.show()
            }
            TraceLogger.end("GameLivePartnershipAnchorRouter@f60a.checkWithAnchorPartnershipTasks\$2")
        }

        /**
         * Missing followInfo maps to -1 for both the user's stored status and the controller's
         * current status.
         */
        @JvmStatic
        fun onRefreshFollowState(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("CoHostFollowViewHelper@79e1.refreshViewState\$1")
            val user = v as User
            val helper = consumer.target as FollowButtonController
            helper.coHostUser.followStatus = user.followInfo?.followStatus ?: -1L
            val helper2 = consumer.target as FollowButtonController
            helper2.currentFollowStatus = user.followInfo?.followStatus ?: -1L
            // The global follow-status cache is filled only when it has no entry for this user, so
            // a value already cached is never overwritten here. For example, a cached 1 stays 1
            // even when the new status is -1.
            val followStatusCache = ServiceLocator18.getInstance().getFollowService().getFollowStatusMap()
            val helper3 = consumer.target as FollowButtonController
            if (!followStatusCache.containsKey(helper3.coHostUser.id)) {
                followStatusCache[helper3.coHostUser.id] = helper3.coHostUser.followStatus
            }
            val helper5 = consumer.target as FollowButtonController
            // The view refreshes only for a known status. With followInfo null the status is -1:
            // the fields and possibly the cache get -1, but no refresh happens.
            if (helper5.coHostUser.followStatus != -1L) {
                helper5.refreshFollowState("", "", false)
            }
            TraceLogger.end("CoHostFollowViewHelper@79e1.refreshViewState\$1")
        }

        /**
         * The callback receives the response's status_code, or null when the response itself is
         * null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCaptionsSubmitted(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$1")
            val response = v as com.ss.android.ugc.aweme.base.api.BaseResponse?
            val callback = consumer.target as Function1<Any?, *>
            callback.invoke(response?.status_code)
            TraceLogger.end("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$1")
        }

        /**
         * The callback gets throwable.toString(), which carries the exception class name followed
         * by its message, if any.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCircleImageError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ImageUtilsForScreenShot@c8a.loadCircleImage\$2")
            val throwable = v as Throwable
            val callback = consumer.target as Function1<String, *>
            callback.invoke(throwable.toString())
            TraceLogger.end("ImageUtilsForScreenShot@c8a.loadCircleImage\$2")
        }

        /**
         * The bitmap is applied only when the target view is an AnimatedImageView. A null bitmap
         * is passed through unchanged, and any other view type is left as is.
         */
        @JvmStatic
        fun onGeckoImageLoaded(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ImageUtilsForScreenShot@c8a.loadGeckoImage\$1")
            val bitmap = v as Bitmap?
            val view = consumer.target as View
            if (view is AnimatedImageView) {
                (view as CoverImageView?)?.setImageBitmap(bitmap)
            }
            TraceLogger.end("ImageUtilsForScreenShot@c8a.loadGeckoImage\$1")
        }

        /**
         * The follow event is forwarded unchanged to the processor held in the target.
         */
        @JvmStatic
        fun onCoHostHistoryEvent(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("BaseCoHostHistoryResponseProcessor@2eb.<init>\$1")
            val event = v as FollowEvent
            val processor = consumer.target as CohostHistoryProcessor
            processor.onEvent(event)
            TraceLogger.end("BaseCoHostHistoryResponseProcessor@2eb.<init>\$1")
        }

        /**
         * The response must be non-null, since it is cast without a null check. The latest status
         * is always stored as pending first.
         */
        @JvmStatic
        fun onMemberStatusConsumed(consumer: ActionConsumer3, v: Any?) {
            val model = consumer.target as ChatTagTypeA
            val response = v as BaseResponse<*>
            TraceLogger.begin("MemberMessageModel@4074.onConsume\$1L\$1L")
            val data = response.data as GetUserStatusResp.Data?
            model.pendingUserStatus = data
            // Pending status is consumed only once checkCount has reached checkThreshold. Example:
            // with count 3 and threshold 3, a userInRoom of true triggers updateInRoomState(false)
            // and the pending value is cleared. With count 2, the data stays pending.
            if (data != null && model.checkCount >= model.checkThreshold) {
                if (data.userInRoom) {
                    model.updateInRoomState(false)
                }
                model.pendingUserStatus = null
            }
            TraceLogger.end("MemberMessageModel@4074.onConsume\$1L\$1L")
        }

        /**
         * The throwable is logged, and the optional callback is told false. A null target skips
         * the callback without error.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onValidationError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("CompetitionAnchorLauncher@ecb7.checkValidation\$3")
            Logger13.logThrowable(v as Throwable)
            (consumer.target as Function1<Boolean, *>?)?.invoke(false)
            TraceLogger.end("CompetitionAnchorLauncher@ecb7.checkValidation\$3")
        }

        /**
         * The incoming value is ignored, and the optional no-argument callback runs if one is
         * present.
         */
        @JvmStatic
        fun onPaymentAuthJob(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("CCIProcess@f414.getPaymentAuth\$job\$2")
            (consumer.target as Function0<*>?)?.invoke()
            TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$2")
        }

        /**
         * Only logs the failure; the follow UI is left unchanged. A null throwable or message is
         * passed to the logger as null.
         */
        @JvmStatic
        fun onFollowStateError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RankListUserViewBinder@be03.observeFollowStateChange\$5")
            val throwable = v as Throwable?
            DebugLogger2.logError(
                    "${BizType.BIZ.value}_RankListUserViewBinder_456",
                    "throwable occurs:",
                    throwable?.message,
                    null
            )
            TraceLogger.end("RankListUserViewBinder@be03.observeFollowStateChange\$5")
        }

        /**
         * The rank list is shown whenever the user list is non-empty. If the list is null or
         * empty, it is still shown when countdownInfo is present, and the empty state appears only
         * when both are absent. Example: zero users plus countdown info leads to showRankList.
         */
        @JvmStatic
        fun onRankUserListResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData\$1")
            val response = v as FanTicketRanklistResponse
            val data = response.data
            if (data == null || data.ranklistUsers == null || data.ranklistUsers!!.isEmpty()) {
                if (response.data == null || response.data!!.countdownInfo == null) {
                    (consumer.target as RankUserListView).showEmpty()
                } else {
                    (consumer.target as RankUserListView).showRankList(response)
                }
            } else {
                (consumer.target as RankUserListView).showRankList(response)
            }
            TraceLogger.end("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData\$1")
        }

        /**
         * The context is resolved lazily through the provider when the error arrives. When the
         * provider returns null, the error is dropped without being shown.
         */
        @JvmStatic
        fun onSharedInvitationError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendSharedInvitation\$2")
            val throwable = v as Throwable
            val context = (consumer.target as MultiGuestInviteRoutingCapability).contextProvider.invoke()
            if (context != null) {
                ErrorReporter16.showError(context, throwable)
            }
            TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendSharedInvitation\$2")
        }

        /**
         * A true value maps to ON_BACKGROUND and false to ON_FOREGROUND, emitted on the target's
         * appStateStream.
         */
        @JvmStatic
        fun onAppBackgroundChanged(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("IAPTikTokAppEventStream@74ab.<init>\$2\$1")
            val isBackground = v as Boolean
            val stream = consumer.target as IapTikTokEventStream
            stream.appStateStream.emit(if (isBackground) AppLifecycleEvent.ON_BACKGROUND else AppLifecycleEvent.ON_FOREGROUND)
            TraceLogger.end("IAPTikTokAppEventStream@74ab.<init>\$2\$1")
        }

        /**
         * Stores the current wall-clock time in the shared LongRef, so code holding the same ref
         * can later compute elapsed milliseconds from it.
         */
        @JvmStatic
        fun onLogPerformanceTime(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("AlbumAiUtilsKt@ffbf.logPerformance\$1")
            (consumer.target as LongRef).element = System.currentTimeMillis()
            TraceLogger.end("AlbumAiUtilsKt@ffbf.logPerformance\$1")
        }

        /**
         * Same timestamp capture as the handler above for a second stage, again overwriting the
         * ref's previous value.
         */
        @JvmStatic
        fun onLogPerformanceTimeAlt(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("AlbumAiUtilsKt@ffbf.logPerformance\$3")
            (consumer.target as LongRef).element = System.currentTimeMillis()
            TraceLogger.end("AlbumAiUtilsKt@ffbf.logPerformance\$3")
        }

        /**
         * Adds each delivered list's size to the shared counter, so totals accumulate across
         * calls. Example: lists of 3 and 5 leave the count 8 higher, and an empty list adds 0.
         */
        @JvmStatic
        fun onTotalCountObserved(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("AlbumAiUtilsKt@ffbf.observeTotalCount\$1")
            val list = v as List<*>
            (consumer.target as IntRef).element += list.size
            TraceLogger.end("AlbumAiUtilsKt@ffbf.observeTotalCount\$1")
        }

        /**
         * On success it logs, then posts the list-refresh event before the unpublish-success
         * event, in that order. A failed response does nothing.
         */
        @JvmStatic
        fun onUnpublishResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("BasePlaybookModel@464b.unpublish\$1")
            val response = v as ApiResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val handler = consumer.target as PlaybookHandler
                DebugLogger2.logEvent(12, PlaybookLogInfo.create(0, handler.getPlaybookInfo()), "unpublish success", null, null)
                handler.eventChannel.post(RefreshPlaybookListEvent::class.java)
                handler.eventChannel.post(PlaybookUnPublishSuccessEvent::class.java)
            }
            TraceLogger.end("BasePlaybookModel@464b.unpublish\$1")
        }

        /**
         * The callback always receives 0, whatever value arrives.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRequestRemuxResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ReplayUtil@64b2.requestRemux\$2")
            (consumer.target as Function1<Int, *>).invoke(0)
            TraceLogger.end("ReplayUtil@64b2.requestRemux\$2")
        }

        /**
         * Like the remux handler, this reports 0 to the callback regardless of the value received.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRequestTranscodeResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("ReplayUtil@64b2.requestTranscode\$2")
            (consumer.target as Function1<Int, *>).invoke(0)
            TraceLogger.end("ReplayUtil@64b2.requestTranscode\$2")
        }

        /**
         * Only the first page's activity is captured: once the ref is set, later calls leave it
         * unchanged. Holding it as a WeakReference keeps the activity collectable.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onNextPageStayMs(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs\$1")
            val page = v as ActivityRef
            val weakRef = consumer.target as ObjectRef<Any>
            if (weakRef.element == null) {
                weakRef.element = WeakReference(page.activity)
            }
            TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs\$1")
        }

        /**
         * Show content is applied, tagged "onFinishGuest", only when the response succeeds and
         * carries non-null showContent. The data object itself is assumed non-null by the cast.
         */
        @JvmStatic
        fun onFinishShowingGuestResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("LiveShowModeratorModel@7922.finishShowingGuest\$1")
            val response = v as ApiResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val data = (response.data as FinishShowingGuestResponse.ResponseData).showContent
                if (data != null) {
                    (consumer.target as LiveShowModeratorModel).applyShowContent(data, "onFinishGuest")
                }
            }
            TraceLogger.end("LiveShowModeratorModel@7922.finishShowingGuest\$1")
        }

        /**
         * The version is logged before the success check. The content is then applied, tagged
         * "getShowContent", only for a successful response with non-null showContent.
         */
        @JvmStatic
        fun onShowContentResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("LiveShowModeratorModel@7922.getShowContent\$1")
            val response = v as ApiResponse<*>
            CrashReporter.log("updateShowContent success version:"
                    + (response.data as GetShowContentResponse.ResponseData).showContent?.version)
            if (ResponseChecker.isSuccess(response)) {
                val data = (response.data as GetShowContentResponse.ResponseData).showContent
                if (data != null) {
                    (consumer.target as LiveShowModeratorModel).applyShowContent(data, "getShowContent")
                }
            }
            TraceLogger.end("LiveShowModeratorModel@7922.getShowContent\$1")
        }

        /**
         * On success, the callback receives the returned soundWaveEffect value. A failed response
         * invokes nothing, so the caller sees no update.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onDisableRightResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$1")
            val response = v as ApiResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val enabled = (response.data as RightDisableResp.ResponseData).soundWaveEffect
                (consumer.target as Function1<Any?, *>).invoke(enabled)
            }
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$1")
        }

        /**
         * The message is logged and the throwable is passed to the optional callback. A null
         * target only logs.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onDisableRightError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$2")
            val throwable = v as Throwable
            Logger13.logError("MultiGuestVoiceWaveSettingSheet", throwable.message.toString())
            (consumer.target as Function1<Throwable, *>?)?.invoke(throwable)
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.disableRight\$2")
        }

        /**
         * Mirrors the disable handler: the soundWaveEffect from a successful enable response goes
         * to the callback, and a failure invokes nothing.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onEnableRightResult(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$1")
            val response = v as ApiResponse<*>
            if (ResponseChecker.isSuccess(response)) {
                val enabled = (response.data as RightEnableResp.ResponseData).soundWaveEffect
                (consumer.target as Function1<Any?, *>).invoke(enabled)
            }
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$1")
        }

        /**
         * Error path for enabling: it logs the message and forwards the throwable to the optional
         * callback.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onEnableRightError(consumer: ActionConsumer3, v: Any?) {
            TraceLogger.begin("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$2")
            val throwable = v as Throwable
            Logger13.logError("MultiGuestVoiceWaveSettingSheet", throwable.message.toString())
            (consumer.target as Function1<Throwable, *>?)?.invoke(throwable)
            TraceLogger.end("MultiGuestVoiceWaveSettingSheet@3b71.enableRight\$2")
        }
    }
}
