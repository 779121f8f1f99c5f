package com.bytedance.android.livesdk.broadcast.video

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityHost2
import app.ui.ActionBinder
import app.ui.AiCoachManager
import app.ui.AiCoachStreamStartEvent
import app.ui.ApiProvider
import app.ui.AppCoroutineScope
import app.ui.AppLogEvent
import app.ui.AssetDownloader
import app.ui.AudioVideoReleaser
import app.ui.BattleStateListener
import app.ui.BroadcastApiClient
import app.ui.BroadcastApiClientHolder
import app.ui.BroadcastPreloader
import app.ui.ControlListener
import app.ui.CoroutineLauncher3
import app.ui.CpuStateManager
import app.ui.CreativeToolHolder
import app.ui.DebugFlags15
import app.ui.EndIncentiveHelper
import app.ui.EndPreloader
import app.ui.EventFactory
import app.ui.EventRouter
import app.ui.FinishColorFetcher
import app.ui.FragmentCallbacks
import app.ui.IoScheduler
import app.ui.LazyValue
import app.ui.LiveBroadcastEvent
import app.ui.LiveLogger
import app.ui.LiveMonitor
import app.ui.LiveProperties
import app.ui.LiveSessionEvents
import app.ui.LiveSettings5
import app.ui.LiveStatsReporter
import app.ui.LiveTracer
import app.ui.LoadingView3
import app.ui.ObjectRef
import app.ui.PreloadQueryErrorConsumer
import app.ui.PreloadSuccessConsumer
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.RetryOnError
import app.ui.RoomEventListener
import app.ui.RoomInfoUtils
import app.ui.RoomParamsBuilder
import app.ui.RoomStateReporter
import app.ui.S27SubTypeAdapter
import app.ui.ScopeProvider
import app.ui.ServiceProvider
import app.ui.SnackbarBuilder
import app.ui.StartupTimeKey
import app.ui.StreamScanner
import app.ui.StringBuilderUtils
import app.ui.TextFormatter
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewerCountChannel
import Y.ARunnableS113S0100000_17_I1
import Y.AfS0S1100100_17_I1
import Y.AfS0S1200100_17_I1
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.broadcast.end.BroadcastEndPreLayoutSetting
import com.bytedance.android.livesdk.dataChannel.BlockCloseLiveReasonChannel
import com.bytedance.android.livesdk.dataChannel.PerceptionDialogChannel
import com.bytedance.android.livesdk.dataChannel.PunishInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2ABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDelayManualEndTimeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEndOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreFinishPopOptimizationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3VideoSeiEndSetting
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS42S0000100_17_I1
import online.lihon.tiktok.R

class LiveBroadcastFragment : BaseBroadcastFragment(), ServiceProvider, WeakHandler.IHandler, FragmentCallbacks,
        LiveSessionEvents, ControlListener, RoomEventListener, BattleStateListener, Handler.Callback, AbilityHost2,
        ScopeProvider {
    @JvmField
    var content: FrameLayout? = null

    @JvmField
    var finishPopView: LoadingView3? = null

    @JvmField
    var slateManager: AiCoachManager? = null

    @JvmField
    var lastManualEndTime: Long = 0

    @JvmField
    var streamClient: S27SubTypeAdapter? = null

    @JvmField
    var killSwitch: SnackbarBuilder? = null

    @JvmField
    var banInfoUrl: String? = null

    @JvmField
    var titleText: CharSequence? = null

    @JvmField
    var violationReasonText: CharSequence? = null

    @JvmField
    var illegalText: CharSequence? = null

    @JvmField
    var subscribed: Boolean = false

    @JvmField
    var isPlaying: Boolean = false

    @JvmField
    var isBlackScreenShown: Boolean = false

    @JvmField
    var isActive: Boolean = false

    @JvmField
    val lazyHolder: LazyValue<*>

    @JvmField
    var anchorFlag: Boolean = false

    fun onEvent(event: LiveBroadcastEvent) {
        when (event.type) {
            6 -> {
                if (LiveDelayManualEndTimeSetting.value.enable && System.currentTimeMillis() - this.lastManualEndTime <= LiveDelayManualEndTimeSetting.value.blockTime) {
                    return
                }
                if (!isPlaying) {
                    isPlaying = true

                    // Preload the end-page layouts
                    if (BroadcastEndPreLayoutSetting.enable()) {
                        EndPreloader.prepareA()
                        EndPreloader.prepareB()
                        EndPreloader.prepareC()
                    }

                    if (getRoomId() != 0L) {
                        EndIncentiveHelper.init(getRoomId())
                        val roomId = getRoomId()
                        // Prefetch the end-incentive data only once
                        if (EndIncentiveHelper.prefetchState != 1 && AnchorFinishEncourageV2ABSetting.isEnable()) {
                            EndIncentiveHelper.prefetchState = 1
                            (ApiProvider.getService(BroadcastRoomApi::class.java) as BroadcastRoomApi)
                                .getFinishEncourageV2(
                                    roomId,
                                    true
                                ).withTask(
                                    RequestConfig.create("end_incentive_settlement_helper", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(PreloadSuccessConsumer.instance, PreloadQueryErrorConsumer.instance)
                        }
                    }
                    val isAnchorFinishEncourageABSettingMatched = AnchorFinishEncourageABSetting.isMatch()
                    if (isAnchorFinishEncourageABSettingMatched || AnchorFinishEncourageV2ABSetting.isEnable()) {
                        CoroutineLauncher3.launch(AppCoroutineScope.instance, "get_finish_encourage_main_color", 0, RequestPriority.LOW, FinishColorFetcher(this, null), 10)
                    }
                    val titleRef = ObjectRef<String>()
                    titleRef.element = ""
                    val viewerCountText: String
                    if (RoomInfoUtils.lastBroadcastTime() > 0L && SystemClock.elapsedRealtime() < RoomInfoUtils.lastBroadcastTime() + 600000) {
                        if (PreFinishPopOptimizationSetting.enable()) {
                            viewerCountText =
                                getResources().getString(2131853903)
                        } else {
                            titleRef.element = getResources().getString(2131842260)
                            viewerCountText =
                                getResources().getString(2131844018)
                        }
                    } else {
                        val viewerCount = getDataChannel().Rk0(ViewerCountChannel::class.java) as Int?
                        if (viewerCount != null && viewerCount > 0) {
                            viewerCountText =
                                getResources().getQuantityString(2131755547, viewerCount, viewerCount)
                        } else {
                            viewerCountText =
                                getResources().getString(2131842260)
                        }
                    }
                    var view: View? = this.finishPopView
                    if (view == null) {
                        view = if (getView() != null) {
                            getView()!!.findViewById<View>(R.id.nj0)
                        } else {
                            null
                        }
                        this.finishPopView = view as LoadingView3?
                    }
                    if (view != null) {
                        ViewUtils4.setVisible(view, true)
                    }
                    val startTime = System.currentTimeMillis()
                    val timeout = LiveEndOptSetting.getLiveEndTimeout()
                    if (!LiveDelayManualEndTimeSetting.value.enable || this.isActive) {
                        if (!this.subscribed) {
                            this.subscribed = true
                            val apiClientRef = BroadcastApiClient.lazyInstance
                            BroadcastApiClientHolder.get().api().getAnchorPreFinish(getRoomId())
                                .timeout(timeout, TimeUnit.MILLISECONDS)
                                .bindUntil(ActionBinder.bind(this))
                                .withTask(
                                    RequestConfig.create("broadcast_pre_finish", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(
                                    AfS0S1200100_17_I1(this, titleRef, viewerCountText, startTime, 6),
                                    AfS0S1100100_17_I1(startTime, viewerCountText, this, 3)
                                )
                        }
                    } else {
                        this.isActive = true
                        if (!this.subscribed) {
                            this.subscribed = true
                            val apiClientRef = BroadcastApiClient.lazyInstance
                            BroadcastApiClientHolder.get().api().getAnchorPreFinish(getRoomId())
                                .timeout(timeout, TimeUnit.MILLISECONDS)
                                .retryWith(RetryOnError(), false)
                                .bindUntil(ActionBinder.bind(this))
                                .withTask(
                                    RequestConfig.create("broadcast_pre_finish_delayed", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(
                                    AfS0S1200100_17_I1(this, titleRef, viewerCountText, startTime, 5),
                                    AfS0S1100100_17_I1(startTime, viewerCountText, this, 2)
                                )
                        }
                    }
                }
            }
            8 -> {
                if (LiveDelayManualEndTimeSetting.value.enable && System.currentTimeMillis() - this.lastManualEndTime <= LiveDelayManualEndTimeSetting.value.blockTime) {
                    return
                }
                if (!isPlaying) {
                    isPlaying = true

                    // Preload the end-page layouts
                    if (BroadcastEndPreLayoutSetting.enable()) {
                        EndPreloader.prepareA()
                        EndPreloader.prepareB()
                        EndPreloader.prepareC()
                    }

                    if (getRoomId() != 0L) {
                        EndIncentiveHelper.init(getRoomId())
                        val roomId = getRoomId()
                        // Prefetch the end-incentive data only once
                        if (EndIncentiveHelper.prefetchState != 1 && AnchorFinishEncourageV2ABSetting.isEnable()) {
                            EndIncentiveHelper.prefetchState = 1
                            (ApiProvider.getService(BroadcastRoomApi::class.java) as BroadcastRoomApi)
                                .getFinishEncourageV2(
                                    roomId,
                                    true
                                ).withTask(
                                    RequestConfig.create("end_incentive_settlement_helper", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(PreloadSuccessConsumer.instance, PreloadQueryErrorConsumer.instance)
                        }
                    }
                    val isAnchorFinishEncourageABSettingMatched = AnchorFinishEncourageABSetting.isMatch()
                    if (isAnchorFinishEncourageABSettingMatched || AnchorFinishEncourageV2ABSetting.isEnable()) {
                        CoroutineLauncher3.launch(AppCoroutineScope.instance, "get_finish_encourage_main_color", 0, RequestPriority.LOW, FinishColorFetcher(this, null), 10)
                    }
                    val titleRef = ObjectRef<String>()
                    titleRef.element = ""
                    val viewerCountText: String
                    if (RoomInfoUtils.lastBroadcastTime() > 0L && SystemClock.elapsedRealtime() < RoomInfoUtils.lastBroadcastTime() + 600000) {
                        if (PreFinishPopOptimizationSetting.enable()) {
                            viewerCountText =
                                getResources().getString(2131853903)
                        } else {
                            titleRef.element = getResources().getString(2131842260)
                            viewerCountText =
                                getResources().getString(2131844018)
                        }
                    } else {
                        val viewerCount = getDataChannel().Rk0(ViewerCountChannel::class.java) as Int?
                        if (viewerCount != null && viewerCount > 0) {
                            viewerCountText =
                                getResources().getQuantityString(2131755547, viewerCount, viewerCount)
                        } else {
                            viewerCountText =
                                getResources().getString(2131842260)
                        }
                    }
                    var view: View? = this.finishPopView
                    if (view == null) {
                        view = if (getView() != null) {
                            getView()!!.findViewById<View>(R.id.nj0)
                        } else {
                            null
                        }
                        this.finishPopView = view as LoadingView3?
                    }
                    if (view != null) {
                        ViewUtils4.setVisible(view, true)
                    }
                    val startTime = System.currentTimeMillis()
                    val timeout = LiveEndOptSetting.getLiveEndTimeout()
                    if (!LiveDelayManualEndTimeSetting.value.enable || this.isActive) {
                        if (!this.subscribed) {
                            this.subscribed = true
                            val apiClientRef = BroadcastApiClient.lazyInstance
                            BroadcastApiClientHolder.get().api().getAnchorPreFinish(getRoomId())
                                .timeout(timeout, TimeUnit.MILLISECONDS)
                                .bindUntil(ActionBinder.bind(this))
                                .withTask(
                                    RequestConfig.create("broadcast_pre_finish", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(
                                    AfS0S1200100_17_I1(this, titleRef, viewerCountText, startTime, 6),
                                    AfS0S1100100_17_I1(startTime, viewerCountText, this, 3)
                                )
                        }
                    } else {
                        this.isActive = true
                        if (!this.subscribed) {
                            this.subscribed = true
                            val apiClientRef = BroadcastApiClient.lazyInstance
                            BroadcastApiClientHolder.get().api().getAnchorPreFinish(getRoomId())
                                .timeout(timeout, TimeUnit.MILLISECONDS)
                                .retryWith(RetryOnError(), false)
                                .bindUntil(ActionBinder.bind(this))
                                .withTask(
                                    RequestConfig.create("broadcast_pre_finish_delayed", 0, RequestPriority.NORMAL, true)
                                ).io(
                                    IoScheduler.io()
                                ).subscribe(
                                    AfS0S1200100_17_I1(this, titleRef, viewerCountText, startTime, 5),
                                    AfS0S1100100_17_I1(startTime, viewerCountText, this, 2)
                                )
                        }
                    }
                }
            }
            11 -> {
                val cert = findCert("bpea-421", 1476788483)
                val report = getRoomData()
                if (report.creator != null) {
                    val roomcontinure = report.creator.roomContinue
                    LiveStatsReporter.report(10002, getStreamType(), getRoomId(), this.anchorFlag, roomcontinure, 0)
                }
                markLiveEnded(true)
                stopLive(1)
                this.streamClient?.stop()
                this.streamClient?.releaseAudio(cert)
                AudioVideoReleaser.release("release_audio")
                this.streamClient?.releaseVideo(cert)
                AudioVideoReleaser.release("release_video")
                ToastUtils.show(2131855378, getContext())
                CreativeToolHolder.clear(this)
            }
            7 -> {
                if (event.message is ControlMessage) {
                    val controlMessage = event.message as ControlMessage
                    if (controlMessage.action == 4) {
                        DataChannelGlobal.LLJJIJI.A53(
                            BlockCloseLiveReasonChannel::class.java,
                            true
                        )
                        if (controlMessage.perceptionDialogInfo != null) {
                            DataChannelGlobal.LLJJIJI.A53(PerceptionDialogChannel::class.java, controlMessage.perceptionDialogInfo)
                        }
                        if (controlMessage.punishInfo != null) {
                            DataChannelGlobal.LLJJIJI.A53(PunishInfoChannel::class.java, controlMessage.punishInfo)
                        }
                        if (controlMessage.extraInfo != null) {
                            LiveSettings5.instance.track("")
                            if (controlMessage.extraInfo.banInfoUrl != null) {
                                this.banInfoUrl = UriProtector.parse(controlMessage.extraInfo.banInfoUrl).buildUpon()
                                    .appendQueryParameter("source", "inapp")
                                    .appendQueryParameter("enter_from", "live").build().toString()
                            }
                            this.titleText = TextFormatter.format(controlMessage.extraInfo.title, "")
                            this.violationReasonText = TextFormatter.format(controlMessage.extraInfo.violationReason, "")
                            this.illegalText = TextFormatter.format(controlMessage.extraInfo.illegalText, "")
                        }
                        endLive(
                            true,
                            findCert("bpea-424", 1476788483),
                            null,
                            false
                        )
                        val report = getRoomData()
                        if (report.creator != null) {
                            val roomcontinure = report.creator.roomContinue
                            LiveStatsReporter.report(10003, getStreamType(), getRoomId(), this.anchorFlag, roomcontinure, 0)
                        }
                        return
                    }
                }
                endLive(false, findCert("bpea-425", 1476788483), null, false)
                val report = getRoomData()
                if (report.creator != null) {
                    val roomcontinure = report.creator.roomContinue
                    LiveStatsReporter.report(event.resultCode, getStreamType(), getRoomId(), this.anchorFlag, roomcontinure, 0)
                }
            }
            17 -> {
                confirmCloseLive(3, findCert("bpea-776", 1476788483))
            }
            51 -> {
                if (!this.isBlackScreenShown) {
                    this.isBlackScreenShown = true
                    LiveProperties.broadcastFlag.set(false)
                    val TTLS_CONNECTION_SUCCESS = AFwS180S0000000_17_I1.`get$arr$`(152)
                    if (DebugFlags15.enabled) {
                        if (AnchorSmoothRoomCreateOptABSetting.enable()) {
                            ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS113S0100000_17_I1(this, 234))
                        }
                        CreativeToolHolder.clear(this)
                        ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS113S0100000_17_I1(TTLS_CONNECTION_SUCCESS, 235))
                        return
                    } else {
                        TTLS_CONNECTION_SUCCESS.invoke(null)
                        CreativeToolHolder.clear(this)
                        return
                    }
                } else {
                    return
                }
            }
            52 -> {
                if (event.resultCode == 30003001 || event.resultCode == 30003) {
                    handleResult(event.resultCode, "im", false)
                    return
                }
                val cert2 = findCert("bpea-423", 1476788485)
                endLive(false, cert2, null, true)
                val report = getRoomData()
                if (report.creator != null) {
                    val roomcontinure = report.creator.roomContinue
                    LiveStatsReporter.report(event.resultCode, getStreamType(), getRoomId(), this.anchorFlag, roomcontinure, 0)
                }
            }
        }
    }

    override fun onStreamStart() {
        val methodTraced = MethodIDManager.LJI(202550)
        LiveLogger.log("devlog", "onStreamStart")
        val coachManager = this.slateManager
        if (coachManager != null) {
            val roomId = getRoomId()
            LiveLogger.log(
                "AiCoachBroadcastManager",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("onStreamStart: roomId=").append(roomId))
            )
            coachManager.getChannel().o53(AiCoachStreamStartEvent(roomId))
        }
        val streamStartTime = System.currentTimeMillis()
        if (this.anchorFlag) {
            this.anchorFlag = false
            BroadcastPreloader.warmUp()
            if (!CpuStateManager.isIdle()) {
                getLazyHolder().setup(anchorRoomOptEnable, RoomParamsBuilder.build(getContext(), getDataChannel()))
            }
            AssetDownloader.getInstance().onStreamStart()
            if (DataChannelGlobal.LLJJIJI.Rk0(StartupTimeKey::class.java) != null) {
                System.currentTimeMillis()
            }
            if (MultiGuestV3VideoSeiEndSetting.enableVideoSei()) {
                LiveLogger.log("linkmic_anchor_resume", "add TTLS_LIVE_SCENE")
                if (this.streamClient?.engine != null) {
                    this.streamClient?.engine?.addSei("ttls_live_scene", true, false, "1610665997", -1, "video")
                }
            }
            val engine = this.streamClient?.engine
            if (engine != null && streamScannerEnabled) {
                StreamScanner.enable(engine, StreamScanner.defaultFlag)
            }
        }
        RoomStateReporter.report(getDataChannel(), null, null, 2)
        if (this.killSwitch != null) {
            this.killSwitch!!.resume()
        }
        setStreamState(1)
        LiveTracer.trace("live_broadcast_fragment", null, AwS42S0000100_17_I1(streamStartTime, 1), 62)
        if (methodTraced) {
            MethodIDManager.LJ()
        }
    }

    override fun showToastMessage() {
        ToastUtils.show(2131855353, getContext())
    }

    override fun provideDataChannel(): DataChannel {
        return getDataChannel()
    }

    override fun onRoomForceClosed() {
        markLiveEnded(true)
        stopLive(8)
        val report = getRoomData()
        if (report.creator != null) {
            val roomcontinure = report.creator.roomContinue
            LiveStatsReporter.report(10004, getStreamType(), getRoomId(), this.anchorFlag, roomcontinure, 0)
        }
        LiveLogger.log("LiveBroadcastFragment", "room close forceEndLive")
        endBroadcast(findCert("bpea-422", 1476788483), null)
    }

    override fun onNetworkError() {
        ToastUtils.show(2131855352, getContext())
        val errorEvent: AppLogEvent = EventFactory.create("livesdk_anchor_network_error")
        errorEvent.put("2", "error_type")
        errorEvent.send()
        LiveMonitor.create("ttlive_reconnect_stream_success").report()
    }

    fun eventRouter(): EventRouter {
        return this.lazyHolder.value as EventRouter
    }

    companion object {
        @JvmField
        var anchorRoomOptEnable: Boolean = false

        @JvmField
        var streamScannerEnabled: Boolean = false
    }
}
