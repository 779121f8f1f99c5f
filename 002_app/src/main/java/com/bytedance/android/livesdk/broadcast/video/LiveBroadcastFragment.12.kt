/*
 * Handles the broadcast screen's push-failure and shutdown paths. When the push stream fails,
 * onPushStreamFailed records startup and CPU state and sends a one-time end status. It then
 * restarts the stream, asks the host through a dialog, or ends the live with the error written to
 * the global data channel, and reports the failure. endBroadcast tears down tracking, pictionary
 * rounds, effects and audio/video in a fixed order, logs link settings, and posts the end-page
 * work only while the status view is valid. The other members build the handler and helpers
 * lazily, show the illegal-review dialog, request permissions and cancel a pending callback.
 */
package com.bytedance.android.livesdk.broadcast.video

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.ActivityResultListener
import app.ui.AlertDialogBuilder
import app.ui.AnalyticsReporter
import app.ui.AnimatedImageView
import app.ui.ApiProviderHolder
import app.ui.AudioVideoLogger
import app.ui.BaseLiveEngine
import app.ui.BattleStateListener
import app.ui.BroadcastCallback
import app.ui.BroadcastEndTracker
import app.ui.BroadcastStats
import app.ui.BroadcastSupport
import app.ui.BroadcastTimer
import app.ui.BroadcastViewProvider
import app.ui.CapsuleTracker
import app.ui.CpuStateHolder
import app.ui.CreativeToolHolder
import app.ui.DataCleaner
import app.ui.EndErrorCodeKey
import app.ui.EndErrorSubCodeKey
import app.ui.EndReceiveInfoKey
import app.ui.EndReceivedKey
import app.ui.EventFactory
import app.ui.FailureConsumer
import app.ui.FragmentHolder
import app.ui.FragmentUtils
import app.ui.LazyHolder
import app.ui.LazyValue
import app.ui.LinkSettings
import app.ui.LiveCallback
import app.ui.LiveEffectHelper
import app.ui.LiveIllegalPresenter
import app.ui.LiveLogger
import app.ui.LiveSessionListener
import app.ui.LiveSettingsEntry
import app.ui.LiveStatsReporter
import app.ui.LiveUtils
import app.ui.MapUtils
import app.ui.MonitorScene
import app.ui.MultiGuestResumeCountDownHelper
import app.ui.PermissionChecker
import app.ui.PermissionRequester
import app.ui.PictionaryHelper
import app.ui.PushErrorCodes
import app.ui.PushStatusReporter
import app.ui.RetryHelper
import app.ui.RetryWithDelay
import app.ui.RxTransformers
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.StartupTimeKey
import app.ui.StartupTimeRecord
import app.ui.StreamFailureReporter
import app.ui.SuccessConsumer
import app.ui.TimeUtils
import app.ui.ToastUtils
import app.ui.WidgetEvent
import Y.ActionClickListener
import app.callbacks.BroadcastEndRunnable
import app.callbacks.ClickListenerWithCode
import app.callbacks.CpuResetRunnable
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.interaction.drawguess.DrawGuessCorrectGuessCountChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessHasLoggedRoundEndChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameRoundChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameSessionChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundStartTimeChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.api.StatusApi
import com.bytedance.android.livesdk.broadcast.interaction.function.illegal.IllegalReviewDialog
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3VideoSeiEndSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import java.util.HashMap
import kotlin.Pair

// This excerpt is one section of the broadcast screen class. It covers the push-failure handling,
// the end-of-broadcast teardown, the permission prompt and the illegal-review dialog.
// Members used here, declared in other sections:
//   fun getLazyHolder(): LazyHolder
class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder, WeakHandler.IHandler, LiveCallback, LiveSessionListener, ActivityResultListener, BroadcastCallback, BattleStateListener, Handler.Callback, AbilityHost, ScopeProvider {
    /**
     * Gates the startup-record and CPU-monitor shutdown in onPushStreamFailed, and is reported
     * there as is_first_push_stream_fail.
     */
    @JvmField
    var anchorFlag = false
    /**
     * Created on the first showIllegalReviewDialog call and reused after that, so the dialog and
     * the presenter keep pointing at one instance.
     */
    @JvmField
    var illegalReviewDialog: IllegalReviewDialog? = null
    lateinit var presenter: LiveIllegalPresenter
    /**
     * When null, onPushStreamFailed skips the retry, dialog and reporting steps and only stores
     * the end keys for normal, remote or code-9 ends.
     */
    @JvmField
    var dataChannelHelper: StreamFailureReporter? = null
    /**
     * Set to true by endBroadcast before the settings entry is stopped and its audio and video are
     * released.
     */
    @JvmField
    var isReleased = false
    /**
     * Stopped and then asked to release audio and video, in that order, during endBroadcast; each
     * step is skipped when the field is null.
     */
    @JvmField
    var settingsEntry: LiveSettingsEntry? = null
    @JvmField
    var videoWidget: VideoWidget? = null
    @JvmField
    var broadcastViewProvider: BroadcastViewProvider? = null
    /**
     * cancelBpeaCallback reads this handler, and does nothing while it is null.
     */
    @JvmField
    var bpeaHandler: BPEAHandler? = null
    lateinit var bpeaCallback: CpuResetRunnable
    @JvmField
    var hasShownPermissionDialog = false
    @JvmField
    var statusFlag = false
    lateinit var resetRunnable: CpuResetRunnable

    companion object {
        /**
         * Held in the companion with JvmField, so it is one static flag shared by every instance
         * of the fragment.
         */
        @JvmField
        var isFragmentVisible: Boolean = false
    }

    /**
     * 推流失败 -> 增加一个边缘异常处理
     */
    override fun onPushStreamFailed(errorCode: Int, retryCount: Int, msg: String) {
        // The anchor flag is read here and again below as isFirstFail, so the CPU monitor is
        // stopped before the failure is reported.
        if (anchorFlag) {
            // The record is optional: when none is stored, neither the end time nor the error code
            // is written, and the capsule is not tracked.
            val startupTimeRecord = DataChannelGlobal.LLJJIJI.Rk0(
                StartupTimeKey::class.java
            ) as StartupTimeRecord?
            startupTimeRecord?.let {
                it.endTimeMillis = System.currentTimeMillis()
                it.errorCode = errorCode
                CapsuleTracker.track(dataChannel, 7)
            }
            val cpuStateMonitor = CpuStateHolder.monitor
            cpuStateMonitor.cpuStarted = false
            // The stopped flag makes stopping the sampler idempotent, so repeated failures call
            // stop() only once while cpuStarted is still cleared each time.
            if (!cpuStateMonitor.stopped) {
                cpuStateMonitor.sampler.stop()
                cpuStateMonitor.stopped = true
            }
            LiveEffectHelper.dispatch(cpuStateMonitor)
        }
        // Comparing with true treats a missing record config or a null canRecord as false.
        if (true == getRoom().liveRecordConfig?.canRecord) {
            LiveRecordManager.startRecord("manual", false, true)
        }
        // The field is copied into a local so that every later step in this method uses the same
        // reporter.
        val reporter = dataChannelHelper
        if (reporter != null) {
            val isFirstFail = anchorFlag
            // hasSentEndStatus limits the end status to one send per reporter, even when the
            // stream is restarted and fails again. The migration switch picks the push reporter;
            // otherwise the HTTP call is retried once after 500 ms.
            if (!reporter.hasSentEndStatus) {
                if (LiveHostWsMigrationSwitch.isEnable()) {
                    PushStatusReporter.report(3, reporter.room.id, reporter.room.streamId, System.currentTimeMillis())
                } else {
                    ApiProviderHolder.get().statusApi()
                        .sendStreamStatus(reporter.room.id, 3, reporter.room.streamId, System.currentTimeMillis())
                        .compose(RxTransformers.forApi(StatusApi::class.java))
                        .retryWhen(RetryWithDelay(1, 500L))
                        .subscribe(SuccessConsumer, FailureConsumer)
                }
                reporter.hasSentEndStatus = true
            }
            if (MultiGuestV3VideoSeiEndSetting.enableVideoSei()) {
                val liveStream = reporter.liveStream
                if (liveStream != null) {
                    val liveCore = liveStream.liveCore
                    liveCore?.addSeiField("ttls_live_scene", true, false, "1610665997", -1, null)
                }
            }
            // Labelled blocks stand in for early exits: return@retry skips the dialog after a
            // restart, and return@streamEnd skips only the stats report, not the monitor event
            // below.
            run streamEnd@{
                if (PushErrorCodes.isPushError(errorCode)) {
                    run retry@{
                        // Normal ends, remote ends and error code 9 go to the else branch, which
                        // records the end in the global channel; every other push error may be
                        // retried.
                        if (!PushErrorCodes.isNormalEnd(errorCode, retryCount) && !PushErrorCodes.isRemoteEnd(errorCode, retryCount) && errorCode != 9) {
                            if (!RetryHelper.isNonRetryable(retryCount)) {
                                // The retry budget counts restarts on the reporter. For example,
                                // with autoRetryFlag 1 and a setting of 3, retry counts 0, 1 and 2
                                // each restart the stream and increment the count; the fourth
                                // failure, at count 3, falls through to the dialog.
                                if (reporter.pushConfig?.autoRetryFlag == 1 &&
                                    reporter.retryCount < LiveRetryPushCountSetting.liveRetryPushCount()
                                ) {
                                    // The URL-list setting chooses between starting with the full
                                    // push URL list or only the single push URL.
                                    if (LiveStreamEnableUrlListSetting.enable()) {
                                        reporter.liveStream?.startWithUrls(reporter.room.streamUrl.pushUrlList)
                                    } else {
                                        reporter.liveStream?.start(reporter.room.streamUrl.pushUrl)
                                    }
                                    reporter.retryCount++
                                    return@retry
                                }
                            }
                            // Retrying is not possible: tell the host and end the stream
                            val dialogBuilder = AlertDialogBuilder(reporter.context)
                            dialogBuilder.setTitle(2131843500)
                            dialogBuilder.setMessage(2131843499)
                            dialogBuilder.cancelable = false
                            // A non-retryable code clears manual retry first, so the dialog below
                            // offers only the single button.
                            if (RetryHelper.isNonRetryable(retryCount)) {
                                reporter.canRetryManually = false
                            }
                            // Manual retry is offered at most once per reporter: the flag is
                            // cleared as soon as the two-button dialog is built.
                            if (reporter.canRetryManually) {
                                reporter.canRetryManually = false
                                dialogBuilder.setPositiveButton(2131845918, ActionClickListener(reporter, 27))
                                dialogBuilder.setNegativeButton(2131845191, ClickListenerWithCode(reporter, retryCount, isFirstFail, 1))
                            } else {
                                dialogBuilder.setPositiveButton(2131845191, ClickListenerWithCode(reporter, retryCount, isFirstFail, 2))
                            }
                            LiveUtils.showDialog(dialogBuilder.create())
                            // The live is finished right after the dialog is shown, without
                            // waiting for either button.
                            reporter.finishLive(retryCount, "live_core")
                        } else {
                            // The end flag, error code and sub-code (the retryCount argument) are
                            // written into the global data channel before the end reason and end
                            // action run.
                            val global = DataChannelGlobal.LLJJIJI
                            global.C53(EndReceivedKey::class.java, true)
                            global.C53(EndErrorCodeKey::class.java, errorCode)
                            global.C53(EndErrorSubCodeKey::class.java, retryCount)
                            val endReceiveInfo = HashMap<String, String>()
                            endReceiveInfo["end_receive_source"] = "ttlh"
                            endReceiveInfo["end_receive_time"] = TimeUtils.currentTime().toString()
                            global.C53(EndReceiveInfoKey::class.java, endReceiveInfo)
                            // This branch passes end reason 6 and the other push-error path passes
                            // 1, so the two are told apart downstream.
                            reporter.onEndReason.invoke(6)
                            // The end listener is cleared and hidden before the end action runs;
                            // both calls are skipped when there is no listener.
                            reporter.endListener?.setEndInfo(null)
                            reporter.endListener?.setVisible(false)
                            reporter.endLiveAction.invoke(
                                findCert("bpea-linkmic_livebroadcastfragment_onstreamend", 1476788484),
                                null
                            )
                        }
                    }
                    // The check comes after the retry block, so a restarted stream with a positive
                    // code is still counted in the stats report.
                    if (errorCode <= 0) {
                        return@streamEnd
                    }
                } else {
                    // A non-push error with a code of zero or below causes neither a toast nor an
                    // ending, and is not counted in the stats report.
                    if (errorCode <= 0) {
                        return@streamEnd
                    }
                    ToastUtils.show(2131855333, reporter.context)
                    reporter.onEndReason.invoke(1)
                    reporter.endLiveAction.invoke(findCert("bpea-426", 1476788485), null)
                }
                val duration = StreamFailureReporter.pushDuration()
                val roomId = reporter.room.id
                val creator = reporter.room.creator
                // A creator without a roomContinue value is reported as 0.
                LiveStatsReporter.report(errorCode, 0, retryCount, msg, duration, roomId, isFirstFail, creator?.roomContinue ?: 0, 2)
            }
            val pairs = arrayOf(
                Pair("errCode", errorCode.toString()),
                Pair("errMsg", if (msg.length <= 0) PushErrorCodes.errorMessage(errorCode) else msg)
            )
            val monitorParams = MapUtils.toHashMap(pairs)
            AnalyticsReporter.report(MonitorScene.CreateLive, monitorParams)
            val failEvent = EventFactory.create("livesdk_push_stream_failed_room")
            failEvent.setDataChannel(reporter.dataChannel)
            failEvent.addParam("video_live", "live_type")
            // The retryCount argument is sent under error_code, and the reporter's own restart
            // count under retry_count.
            failEvent.addParam(retryCount, "error_code")
            failEvent.addParam(reporter.retryCount, "retry_count")
            failEvent.addParam(isFirstFail, "is_first_push_stream_fail")
            failEvent.send()
        }
        // Without a reporter, only the end flag and codes are stored; the receive-info map and the
        // end action of the reporter path are skipped.
        if (dataChannelHelper == null && (PushErrorCodes.isNormalEnd(
                errorCode,
                retryCount
            ) || PushErrorCodes.isRemoteEnd(
                errorCode,
                retryCount
            ) || errorCode == 9)
        ) {
            DataChannelGlobal.LLJJIJI.C53(EndReceivedKey::class.java, true)
            DataChannelGlobal.LLJJIJI.C53(EndErrorCodeKey::class.java, errorCode)
            DataChannelGlobal.LLJJIJI.C53(EndErrorSubCodeKey::class.java, retryCount)
        }
    }

    override fun onLiveEngineChanged(newEngine: BaseLiveEngine, cert: Cert) {}

    /**
     * Reads handlerLazy on every access; this throws if handlerLazy has not been assigned yet.
     */
    val handler: WeakHandler
        get() {
            val weakHandler = handlerLazy.value
            return weakHandler
        }
    lateinit var handlerLazy: LazyValue<WeakHandler>
    override fun registerAbilityLoadListener(callbacks: AbilityLoadListener) {}
    @JvmField
    var seaLiveContextAbility: ISeaLiveContextAbility? = null


    /**
     * Class objects are compared by identity, so the cached reference is cleared only for exactly
     * ISeaLiveContextAbility before the binder unbinds it.
     */
    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        if (abilityClass === ISeaLiveContextAbility::class.java) {
            seaLiveContextAbility = null
        }
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    lateinit var countDownHelperLazy: LazyValue<MultiGuestResumeCountDownHelper>
    /**
     * Resolved from countDownHelperLazy on every access, with the same lateinit rule as handler.
     */
    val sessionState: MultiGuestResumeCountDownHelper
        get() {
            val countDownHelper = countDownHelperLazy.value
            return countDownHelper
        }

    override fun unregisterAbilityLoadListener(callbacks: AbilityLoadListener) {}

    /**
     * Order matters: tracking and stats are reset and game state is logged before the entry is
     * stopped and its audio and video are released, and the end-page work runs last, only while
     * the status view is valid.
     */
    fun endBroadcast(cert: Cert?, bundle: Bundle?) {
        val lazyHolder = getLazyHolder()
        // With tracking disabled the timer and BroadcastStats are left as they are, but isTracking
        // is still cleared below.
        if (LazyHolder.isTrackingEnabled()) {
            BroadcastTimer.stop()
            lazyHolder.getTracker().reset()
            BroadcastStats.startTime = 0L
            BroadcastStats.endTime = 0L
            BroadcastStats.totalDuration = 0L
            BroadcastStats.retryTimes = 0
            BroadcastStats.lastReportTime = 0L
            BroadcastStats.roomId = ""
            BroadcastStats.streamId = ""
            BroadcastStats.reported = false
            BroadcastStats.errorCount = 0
        }
        lazyHolder.isTracking = false
        videoWidget?.dispatch(WidgetEvent.END_FRAGMENT)
        BroadcastSupport.onBroadcastEnd()
        DataCleaner.clear(getRoom(), dataChannel)
        val channel = dataChannel
        if (channel != null) {
            // A round-end event is logged only for a session that is in an active round; a session
            // between rounds is only reset.
            if (channel.Rk0(DrawGuessInGameSessionChannel::class.java) == true) {
                if (channel.Rk0(DrawGuessInGameRoundChannel::class.java) == true) {
                    // The start-time and correct-count maps are keyed by the current round id, and
                    // a missing map is read as an empty one.
                    val startTimes = channel.Rk0(DrawGuessRoundStartTimeChannel::class.java) as HashMap<Any?, Long>? ?: HashMap()
                    // A missing start time counts as 0, so the duration becomes the full uptime;
                    // the cap below limits any duration to 120000 ms (for example, 190000 ms is
                    // sent as 120000).
                    val roundDuration =
                        SystemClock.uptimeMillis() - (startTimes[channel.Rk0(DrawGuessRoundIdChannel::class.java)] ?: 0L)
                    val guessCounts = channel.Rk0(DrawGuessCorrectGuessCountChannel::class.java) as HashMap<Any?, Long>? ?: HashMap()
                    val correctCount = guessCounts[channel.Rk0(DrawGuessRoundIdChannel::class.java)] ?: 0L
                    // Sets DrawGuessHasLoggedRoundEndChannel to true before the round-end event is
                    // built and sent.
                    channel.k00(DrawGuessHasLoggedRoundEndChannel::class.java, true)
                    val roundEndEvent = EventFactory.create("livesdk_anchor_pictionary_round_end")
                    roundEndEvent.setDataChannel(channel)
                    roundEndEvent.addParam(channel.Rk0(DrawGuessSessionIdChannel::class.java), "pictionary_session_id")
                    roundEndEvent.addParam(channel.Rk0(DrawGuessRoundIdChannel::class.java), "pictionary_id")
                    roundEndEvent.addParam(correctCount, "correct_ucnt")
                    roundEndEvent.addParam(roundDuration.coerceAtMost(120000L), "time")
                    roundEndEvent.addParam("live_end", "end_reason")
                    roundEndEvent.send()
                }
                PictionaryHelper.reset(channel)
            }
            // A freely started game is reset even when no session is marked as in game.
            if (channel.Rk0(DrawGuessFreelyStartChannel::class.java) == true) {
                PictionaryHelper.reset(channel)
            }
        }
        CreativeToolHolder.get().composerManagerB().cancelAll()
        isReleased = true
        val stoppingEntry = settingsEntry
        if (stoppingEntry != null) {
            stoppingEntry.stop()
        }
        val audioEntry = settingsEntry
        if (audioEntry != null) {
            audioEntry.releaseAudio(cert)
        }
        AudioVideoLogger.log("release_audio")
        val videoEntry = settingsEntry
        if (videoEntry != null) {
            videoEntry.releaseVideo(cert)
        }
        AudioVideoLogger.log("release_video")
        val connectionOpen = LinkSettings.connectionSetting.getValue()
        val recommendConnectionOpen = LinkSettings.recommendConnectionSetting.getValue()
        val anchorNotificationOpen = LinkSettings.anchorNotificationSetting.getValue()
        // Each switch is sent as "open" or "close"; the five receive-status fields are added only
        // when link mic is enabled.
        EventFactory.create("connection_use_status").apply {
            setDataChannel(dataChannel)
            addParam(if (connectionOpen) "open" else "close", "connection_status")
            addParam(if (recommendConnectionOpen) "open" else "close", "recommend_connection_status")
            addParam(if (anchorNotificationOpen) "open" else "close", "anchor_live_notification_status")
            if (ServiceLocator.getService(IInteractService::class.java).isLinkMicEnabled()) {
                val mutualApplyOpen = LinkSettings.mutualApplySetting.getValue()
                val mutualInviteOpen = LinkSettings.mutualInviteSetting.getValue()
                val recommendApplyOpen = LinkSettings.recommendApplySetting.getValue()
                val recommendInviteOpen = LinkSettings.recommendInviteSetting.getValue()
                val anchorNotifySetting = LinkSettings.anchorNotifySetting.getValue()
                addParam(if (mutualInviteOpen) "open" else "close", "mutual_invitation_receive_status")
                addParam(if (recommendInviteOpen) "open" else "close", "recommend_invitation_receive_status")
                addParam(if (mutualApplyOpen) "open" else "close", "mutual_application_receive_status")
                addParam(if (recommendApplyOpen) "open" else "close", "recommend_application_receive_status")
                addParam(if (anchorNotifySetting) "open" else "close", "anchor_live_notification_status")
            }
            send()
        }
        // When the status view is no longer valid, the method returns here and the end-page
        // runnable, gift end page and end record are skipped.
        if (!mStatusViewValid) {
            return
        }
        // The runnable is posted to the handler's queue, so it runs after this method returns
        // rather than inline.
        handler.post(BroadcastEndRunnable(this, bundle, 24))

        // The gift end page is told whether the room owner is the current user.
        val isOwner = getRoom().ownerUserId == UserService.getInstance().user().currentUserId
        ServiceLocator.getService(IGiftService::class.java).showBroadCaseEndPage(isOwner)
        BroadcastEndTracker.recordEnd()
    }

    /**
     * The dialog is shown only while the status view is valid, and the request is logged first.
     */
    override fun showIllegalReviewDialog() {
        if (mStatusViewValid) {
            HashMap< String, Any >().apply {
                put("show_illegal_review_dialog", true)
                LiveLogger.log(
                    0,
                    "ttlive_broadcast_action_all", this
                )
            }
            // The dialog and presenter are linked both ways when the dialog is first built; later
            // calls reuse it and only show it again.
            if (illegalReviewDialog == null) {
                val dialogContext = context
                val reviewPresenter = presenter
                illegalReviewDialog =
                    IllegalReviewDialog().also {
                        it.dialogContext = dialogContext
                        it.presenter = reviewPresenter
                    }
                presenter.reviewDialog = illegalReviewDialog
            }
            // No fragment manager means the dialog is built but not shown.
            val manager = FragmentUtils.findFragmentManager(this, false)
            if (manager != null) {
                illegalReviewDialog?.show(
                    manager,
                    "IllegalReviewDialog"
                )
            }
        }
    }

    fun getLiveRoom(): AnimatedImageView? {
        val provider = broadcastViewProvider
        // Returns null when no view provider is set.
        return provider?.primaryPanel()
    }

    fun requestPermissions() {
        // Requests only while permission is needed and the dialog flag is unset; hasRequested is
        // set even when no activity is attached and nothing is requested.
        if (PermissionChecker.needsPermission(context, dataChannel) && !hasShownPermissionDialog) {
            getActivity()?.let {
                PermissionRequester.request(this@LiveBroadcastFragment, it, false, false, false, true)
            }
            PermissionChecker.hasRequested = true
        }
    }

    /**
     * Removes any pending bpeaCallback from bpeaHandler, and does nothing while the handler is
     * null.
     */
    fun cancelBpeaCallback() {
        val handler = bpeaHandler
        if (handler != null) {
            LiveUtils.removeCallbacks(handler, bpeaCallback)
        }
    }
}
