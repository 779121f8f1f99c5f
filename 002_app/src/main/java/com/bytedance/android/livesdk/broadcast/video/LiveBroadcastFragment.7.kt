package com.bytedance.android.livesdk.broadcast.video

import android.content.Intent
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.lambda.ListenerLambda99
import app.lambda.RunnableLambda113
import app.lambda.RunnableLambda68
import app.ui.AbilityHost2
import app.ui.AiCoachInteractStateJob
import app.ui.AiCoachLayoutJob
import app.ui.AiCoachManager
import app.ui.AiCoachPauseStateJob
import app.ui.AnchorFlags
import app.ui.ApiProviderHolder
import app.ui.AssetDownloader
import app.ui.BackPressHandler2
import app.ui.BattleStateListener
import app.ui.BeautyCallback
import app.ui.BooleanRef
import app.ui.BroadcastHelper2
import app.ui.BroadcastStateCallbacks
import app.ui.BroadcastViewJob
import app.ui.CaptionAuthorityChannel
import app.ui.ContinueTracker
import app.ui.CoroutineLauncher
import app.ui.CreativeToolHolder
import app.ui.DebugSource
import app.ui.DecorationPermissionStore
import app.ui.DialogController3
import app.ui.EffectSceneHolder
import app.ui.EventFactory
import app.ui.EventFactory2
import app.ui.FragmentHolder7
import app.ui.LazyValue
import app.ui.LinkCrossRoomController
import app.ui.ListenerBroadcaster3
import app.ui.LiveCallbacks
import app.ui.LiveCenterContainerView
import app.ui.LiveEffectHelper
import app.ui.LiveEventCallbacks
import app.ui.LiveIllegalPresenter
import app.ui.LiveModeUtils
import app.ui.LiveSettings5
import app.ui.LiveStreamEngine
import app.ui.Logger13
import app.ui.Logger18
import app.ui.MainHandler2
import app.ui.PageCallbacks
import app.ui.PingerSource
import app.ui.PushTracker
import app.ui.RedDotType2
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ScopeProvider
import app.ui.ScreenEvent
import app.ui.ServiceLocator7
import app.ui.StreamMonitor
import app.ui.StringBuilderUtils
import app.ui.ToastOnClickHandler
import app.ui.VideoConfigHolder
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.BroadcastEndShowEvent
import com.bytedance.android.live.broadcast.api.LiveCancelEndApi
import com.bytedance.android.live.broadcast.api.StartPushStreamChannel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.OnlyPushRtcEngineAlreadyCloseChannel
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.dataChannel.LiveEventCardStartTimeChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorTtlhThreadPriorityChangeABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAiCoachToolbarEntranceSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableFixLiveEndSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostC2PACheckResumeLiveDelayTask
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostC2PACheckSettings
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCancelEndDialogRequestServer
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPoorDeviceDelayDurationSetting
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.lyrax.engine.LyraxSystemLoadState
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class LiveBroadcastFragment() : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler, LiveEventCallbacks,
        LiveCallbacks, PageCallbacks, BroadcastStateCallbacks, BattleStateListener,
        Handler.Callback,
        AbilityHost2, ScopeProvider {
    var cachedContentView: LiveCenterContainerView? = null
    var aiCoachManager: AiCoachManager? = null
    var streamUrlExtra: StreamUrlExtra? = null
    var presenter: LiveIllegalPresenter? = null
    var broadcastHelper2: BroadcastHelper2? = null
    var isStopRequested: Boolean = false
    var isPushBlocked: Boolean = false
    var liveDurationMs: Long = 0L
    var liveStreamClient: LiveStreamEngine? = null
    var videoWidget: VideoWidget? = null
    var anchorPinger: DialogController3? = null

    var currentCpuState: LyraxSystemLoadState? = null

    var pushLoadState: LyraxSystemLoadState? = null

    val lazyHolder: LazyValue<*>
    val keepAliveRunnable: RunnableLambda113
    val cpuStateResetTask: RunnableLambda113

    override fun onScaleChanged(scale: Float) {
    }

    fun applyCpuStateSetting() {
        val v2AnchorBoundaryTarget: LyraxSystemLoadState? = null
        pushLoadState = v2AnchorBoundaryTarget
        MainHandler2.cancel(cpuStateResetTask)
        val abType = AnchorTtlhThreadPriorityChangeABSetting

        pushLoadState = if (abType.isV1()) {
            LyraxSystemLoadState.NORMAL
        } else if (abType.isV2()) {
            LyraxSystemLoadState.BUSY
        } else {
            null
        }

        // Re-arm the reset task whenever a target load state was chosen.
        if (pushLoadState != null) {
            MainHandler2.cancel(cpuStateResetTask)
            MainHandler2.schedule(cpuStateResetTask, 6000L)
        }

        if (abType.isV2()) {
            reportCpuState(LyraxSystemLoadState.BUSY, false)
        }
    }

    fun startPushStreamIfReady(cert: Cert?, startCamera: Boolean) {
        if (mStatusActive && !isStopRequested && !isPushBlocked) {
            val url = BS().streamUrl.pushUrl
            if (url.isNullOrEmpty()) {
                BS().streamUrl.pushUrl = BS().streamUrl.buildPushUrl()
            }
            if (!startCamera) {
                liveStreamClient?.prepareStream(cert)
            }
            PushTracker.trackEvent("capture_audio")
            StreamMonitor.setEngine(liveStreamClient?.liveEngine)
            if (isPushStreamPaused()) {
                val reason = dataChannel.Rk0(
                        OnlyPushRtcEngineAlreadyCloseChannel::class.java
                ) as CharSequence?
                if (!reason.isNullOrEmpty()) {
                    startPushStream("ready_starting_live", true, startCamera)
                    DecorationPermissionStore.pushStats.put(
                            "pushed_stream",
                            "1"
                    )
                }
            } else {
                startPushStream("ready_starting_live", true, startCamera)
                DecorationPermissionStore.pushStats.put(
                        "pushed_stream",
                        "1"
                )
            }
            StreamMonitor.clearEngine(liveStreamClient?.liveEngine)
            dataChannel.k00(
                    StartPushStreamChannel::class.java,
                    true
            )
        }
    }

    override fun onCallStateChanged(state: String) {
        if (TelephonyManager.EXTRA_STATE_IDLE == state) {
            liveStreamClient?.stopStream(findCert("bpea-366", 1476788233), false)
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
            liveStreamClient?.pauseStream(findCert("bpea-387", 1476788481))
        }
        if (state == Intent.ACTION_SCREEN_OFF) {
            videoWidget?.handleEvent(ScreenEvent.SCREEN_OFF)
        }
    }

    override fun onSystemPause() {

    }

    override fun onPageStart() {
        trackAction("start")
        val event = EventFactory2.create("ttlive_page_start")
        event.setPage("broadcast")
        event.send()
    }

    fun postCancelEndDialog(durationMs: Long) {
        if (LiveHostCancelEndDialogRequestServer.getEnable()) {
            val provider = ApiProviderHolder.get()
            provider.getService(LiveCancelEndApi::class.java)?.postLiveCancelEndDialog(roomId, durationMs)
                    ?.let {
                        it.withConfig(
                                RequestConfig.create(
                                        "live_broadcast_fragment",
                                        0,
                                        RequestPriority.NORMAL,
                                        true
                                )
                        ).execute()
                    }
        }
    }

    override fun updateCancelButton(tip: String, useOriginalStyle: Boolean) {
        if (mStatusViewValid) {
            cancelEndDialog().apply {
                actionButton.isEnabled = useOriginalStyle
                actionButton.text = tip
            }
        }
    }

    override fun onCountdownTick(remainingMs: Long) {
    }

    override fun setCancelEndEnabled(enabled: Boolean) {
        if (!mStatusViewValid) {
            return
        }
        if (enabled) {
            cancelEndDialog().apply {
                setCancelable(false)
                ViewUtils.showDialog(this)
                setOnCancelClickListener(ListenerLambda99(this, this@LiveBroadcastFragment, 33))
                backPressHandler = BackPressHandler2(this)
                clickHandler = ToastOnClickHandler(this)
            }
        } else {
            ViewUtils4.dismiss(cancelEndDialog())
        }
    }


    override fun onPageStop() {
        CreativeToolHolder.attach(activity)
        CreativeToolHolder.detach()
        trackAction("stop")
        if (isStopRequested) {
            return
        }
        if (AnchorFlags.isEnabled()) {
            if (cachedContentView == null) {
                cachedContentView = view?.findViewById(R.id.nja)
            }
            cachedContentView?.let {
                HandlerHook.viewPost(it, RunnableLambda113(this, 131))
            }
        } else {
            onLiveStop()
        }
    }

    fun reportCpuState(targetState: LyraxSystemLoadState, clearPending: Boolean) {
        if (clearPending) {
            pushLoadState = null
            MainHandler2.cancel(cpuStateResetTask)
        }
        currentCpuState = targetState
        runCatching {
            val builder = StringBuilderUtils.obtain().append("cpu_state_listener action=report targetState=")
                    .append(targetState.value()).append(" liveCore=")
            Logger13.info("jdoe", StringBuilderUtils.release(builder.append(liveStreamClient?.liveEngine)))
            liveStreamClient?.liveEngine?.setSystemLoadState(targetState.value())
        }
    }

    override fun onViewCreated(view: View) {
        if (LiveAiCoachToolbarEntranceSetting.enable()) {
            val dataChannel = dataChannel
            val lifecycleOwner = viewLifecycleOwner
            val manager = AiCoachManager(lifecycleOwner, dataChannel)
            dataChannel.u53(
                    lifecycleOwner, InteractStateChangeEvent::class.java,
                    AwS551S0100000_17_I1(manager, 1006)
            )
            val isInBattle = BooleanRef()
            CoroutineLauncher.launch(
                    lifecycleOwner.lifecycleScope, null, null,
                    AiCoachInteractStateJob(manager, isInBattle, null), 3
            )
            CoroutineLauncher.launch(
                    lifecycleOwner.lifecycleScope, null, null,
                    AiCoachPauseStateJob(manager, null), 3
            )
            dataChannel.u53(
                    lifecycleOwner, PauseLiveChannel::class.java,
                    AwS551S0100000_17_I1(manager, 1005)
            )
            dataChannel.u53(
                    lifecycleOwner, MuteMicChannel::class.java,
                    AwS551S0100000_17_I1(manager, 1004)
            )
            CoroutineLauncher.launch(
                    lifecycleOwner.lifecycleScope, null, null,
                    AiCoachLayoutJob(manager, null), 3
            )
            Logger13.info("AiCoachBroadcastManager", "onBroadcastStart: layout observer registered")
            aiCoachManager = manager
        }
        LiveEffectHelper.register(EffectSceneHolder.defaultScene)
        CoroutineLauncher.launch(
                viewLifecycleOwner.lifecycleScope, null, null,
                BroadcastViewJob(this, null), 3
        )
        ServiceLocator7.getService(IDebugService::class.java).createDebugHelper(
                context, dataChannel,
                DebugSource.BROADCAST
        )
        ServiceLocator7.getService(IGiftService::class.java).initGiftBannedManager(
                BS(),
                dataChannel, true
        )
        if (LiveEnableFixLiveEndSetting.enable()) {
            videoWidget?.view?.apply {
                val lp = videoWidget?.view?.run {
                    layoutParams
                }
                val params = if (lp is FrameLayout.LayoutParams) {
                    lp.leftMargin = 1
                    lp.rightMargin = 1
                    lp
                } else {
                    null
                }
                ViewUtils.setLayoutParams(this, params)
            }
        }
        VideoConfigHolder.VIDEO.config()
        BS()?.let {
            AssetDownloader.getHostContext().setHostRoomId(it.id)
        }
        StreamMonitor.setRoomId(BS().id)
        dataChannel.k00(RoomChannel::class.java, BS())
        dataChannel.k00(
                LiveEventCardStartTimeChannel::class.java,
                liveDurationMs / 1000
        )
        LinkCrossRoomController.bind(roomId, dataChannel, "LiveBroadcastFragment_OnViewCreated")
        if (LinkCrossRoomDataHolder.isAnchor) {
            ServiceLocator7.getService(IInteractService::class.java).getLinkStateHolder().setIsAnchor(true)
        }
        streamUrlExtra = BS().getStreamUrlExtraSafely()
        presenter = LiveIllegalPresenter(roomId)
                .also { it.attachView(this) }
        (lazyHolder.value as PingerSource).owner = this
        anchorPinger = DialogController3(
            lazyHolder.value as PingerSource, true
        )
        val statusCallback = RunnableLambda68(this, view, 47)
        Logger18.registerCallback(dataChannel, statusCallback)
        broadcastHelper2 = BroadcastHelper2(this)
        AssetDownloader.getRoomStatus().resetRoomStatus(false)
        val handler = Logger18.mainHandler()
        ViewUtils.postDelayed(
                LiveBroadcastPoorDeviceDelayDurationSetting.value(),
                handler,
                RunnableLambda113(this, 229)
        )
        RedDotType2.BEAUTY.load(
                dataChannel,
                BeautyCallback(this, this)
        )
        BS().creator?.also { CR ->
            val continueState = CR.roomContinue
            if (continueState != 0) {
                if (LiveHostC2PACheckSettings.enable()) {
                    MainHandler2.schedule(
                            keepAliveRunnable,
                            LiveHostC2PACheckResumeLiveDelayTask.value()
                    )
                }
                if (continueState == 2) {
                    val backEvent = EventFactory.create("livesdk_back_to_live")
                    backEvent.setDataChannel(dataChannel)
                    backEvent.setRoomId(BS().idStr)
                    backEvent.setAnchorId(BS().ownerUserId.toString())
                    backEvent.setStreamType(
                            BS().streamType?.let { LiveModeUtils.toTypeName(it) }
                    )
                    backEvent.setPage("exempt")
                    backEvent.send()
                }
            }
            ContinueTracker.report(continueState)
        }
        val captionEvent = EventFactory.create("livesdk_anchor_caption_status")
        captionEvent.setMode()
        val global = DataChannelGlobal.LLJJIJI
        captionEvent.setParams(
            hashMapOf<String, String>().apply {
                    put("anchor_id", (BS().owner?.id ?: 0L).toString())
                    put("room_id", BS().id.toString())
                    put("live_type", "live_take_detail")
                    put("event_page", "live_take_detail")
                    val authorityCaptionSet = global.Rk0(CaptionAuthorityChannel::class.java)
                    put("caption_authority", if (authorityCaptionSet == true) "1" else "0")
                    put(
                        "caption_anchor_setting",
                        if (!LiveSettings5.captionSetting.value() ||
                            global.Rk0(CaptionAuthorityChannel::class.java) != true
                        ) "0" else "1"
                    )
                }
            )
        captionEvent.setPage("show")
        captionEvent.send()
        global.B53(CaptionAuthorityChannel::class.java)
        ListenerBroadcaster3.INSTANCE.register(this, dataChannel)
        AssetDownloader.getChannelObserver().observe(dataChannel)

        if (ViewUtils4.isTrue(BS().roomAuthStatus?.isEnableStickerDonation)) {
            dataChannel.u53(
                    this@LiveBroadcastFragment, BroadcastEndShowEvent::class.java,
                    AFwS180S0000000_17_I1.`get$arr$`(154)
            )
        }
    }

    fun trackAction(action: String) {
        val event = EventFactory2.create("ttlive_broadcast_action_all")
        event.addParam("action", action)
        event.addLongParam(roomId, "room_id")
        event.setPage("broadcast")
        event.send()
    }
}
