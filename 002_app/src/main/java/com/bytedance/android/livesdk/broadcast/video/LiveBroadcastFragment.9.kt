package com.bytedance.android.livesdk.broadcast.video

import android.os.Handler
import android.os.Message
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.ApiProviderHolder
import app.ui.AudioStateTracker
import app.ui.BaseLiveEngine
import app.ui.BattleStateListener
import app.ui.BlockDispatcher
import app.ui.BlockKind
import app.ui.BroadcastViewProvider
import app.ui.ControlBridge
import app.ui.CoroutineLauncher5
import app.ui.DebugLogger2
import app.ui.DowngradeBlock
import app.ui.DowngradeJob
import app.ui.DowngradeType
import app.ui.EmptySceneParams
import app.ui.EndLiveReportError
import app.ui.EndLiveReportSuccess
import app.ui.EventFactory2
import app.ui.FragmentBridge
import app.ui.FragmentHolder7
import app.ui.GiftConfig2
import app.ui.GlobalPauseFlagChannel
import app.ui.GuestWaveKind
import app.ui.ImmersionBarHelper2
import app.ui.IoScheduler
import app.ui.LayoutUpdater
import app.ui.LazyValue
import app.ui.LifecycleDowngradeHandler
import app.ui.LiveCacheManager
import app.ui.LiveEventListener
import app.ui.LiveGoalManager
import app.ui.LivePlayController
import app.ui.LiveSettingsEntry
import app.ui.LiveStateChecker
import app.ui.Logger13
import app.ui.ModuleKind
import app.ui.OutlineClipHelper
import app.ui.PreviewStopper
import app.ui.PreviewUrlBuilder
import app.ui.Protos3
import app.ui.PublicScreenCallback
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.RoomStateHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StableModeEvent
import app.ui.StableModeNotifier
import app.ui.StrategyCallback
import app.ui.ToastUtils
import app.ui.ViewStateHost
import app.ui.ViewUtils4
import app.ui.WidgetLayoutParams
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.android.livesdk.api.StickerReportApi
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorReuseCameraCaptureABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LivePauseExperienceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicAnchorSurfaceViewFix
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestFloatLayoutStyleMapSettings
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask1Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask2Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask3Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask4Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask5Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask6Setting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPerfAutoAdaptiveShowToastInterval
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS34S0300000_17_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AFwS232S0000000_17_I1
import kotlin.jvm.internal.AFwS257S0000000_38_I1
import kotlin.jvm.internal.AwS444S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import kotlin.jvm.internal.AwS612S0100000_17_I1
import online.lihon.tiktok.R

class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler, FragmentBridge, ControlBridge, ViewStateHost, LiveEventListener, BattleStateListener, Handler.Callback, AbilityHost2, ScopeProvider {
    @JvmField var cachedFrameLayout: FrameLayout? = null
    @JvmField var liveSettingsEntry: LiveSettingsEntry? = null
    @JvmField var videoWidget: VideoWidget? = null
    @JvmField var livePlayController: LivePlayController? = null
    @JvmField var broadcastViewProvider: BroadcastViewProvider? = null
    @JvmField var pauseIgnored = false
    @JvmField var lastAdaptiveToastTime: Long = 0L
    @JvmField var pausedWhileInvisible = false
    @JvmField var stableModeNotifier: StableModeNotifier? = null
    @JvmField var audioStateTracker: AudioStateTracker? = null
    @JvmField var checkCount = 0
    @Volatile
    @JvmField var lastCheckPassed = false
    @JvmField var isReady = false
    @JvmField var seaLiveContextAbility: ISeaLiveContextAbility? = null
    @JvmField var isVisibleToUser: Boolean = false
    @JvmField var cameraReuseActive = false
    @JvmField val pendingTask: ARunnableS113S0100000_17_I1
    @JvmField val lazyDataHolder: LazyValue<*>

    fun updateAnchorLayout(
        widgetLayoutParams: WidgetLayoutParams,
        isBroadcast: Boolean
    ) {
        val isFloating = isFloatingLayoutEligible(widgetLayoutParams)
        val isNormalVideo = widgetLayoutParams.layoutType == GiftConfig2.NORMAL && isBroadcast
        if (!isFloating) {
            if (videoWidget != null && videoWidget?.view != null) {
                ViewUtils4.resetView(broadcastViewProvider?.topBar)
                ImmersionBarHelper2.paddingLeft = 0
                ImmersionBarHelper2.paddingTop = 0
                ImmersionBarHelper2.paddingRight = 0
                ImmersionBarHelper2.paddingBottom = 0
            }
        }

        Logger13.info(
            "InteractALogUtil",
            "onAnchorLayoutParamsChanged $widgetLayoutParams isNormalVideoLive:$isNormalVideo"
        )
        val view = videoWidget?.view

        val c = AwS520S0100000_17_I1(this, 267)
        val runnable = LinkMicAnchorSurfaceViewFix.INSTANCE.enable()
        if (runnable) {
            LayoutUpdater.apply(
                view,
                widgetLayoutParams,
                c
            )
        } else if (view != null) {
            HandlerHook.viewPost(view, ARunnableS34S0300000_17_I1(view, widgetLayoutParams, c, 11))
        }
        val liveRoomRuntimeState =
            RoomStateHolder.state
        liveRoomRuntimeState.runtime.setNormalVideoLive(isNormalVideo)

        if (videoWidget != null && videoWidget?.view != null) {
            if (widgetLayoutParams.useParentSize || isFloatingLayoutEligible(widgetLayoutParams)) {
                val widgetView = videoWidget?.view
                if (widgetView != null) {
                    val surfaceRatio = if (isNormalVideo && liveRoomRuntimeState.supportsMode(2)) liveRoomRuntimeState.getSurfaceRatio() else {
                        if (MultiGuestFloatLayoutStyleMapSettings.INSTANCE.getTTLHStreamRatio() == 1
                            && MultiGuestFloatLayoutStyleMapSettings.INSTANCE.isEnable()
                        ) {
                            val np = liveRoomRuntimeState.getSurfaceRatio()
                            DebugLogger2.trace(12, buildFragmentTag(3466), "resizeAnchorVideo: surfaceRatio = $np", null, null)
                            np
                        } else
                            // 9:16 portrait ratio
                            0.5625F
                    }
                    ImmersionBarHelper2.resizeAnchorVideo(
                        ImmersionBarHelper2.INSTANCE,
                        widgetView.context,
                        widgetView,
                        broadcastViewProvider?.topBar,
                        broadcastViewProvider?.footer,
                        false,
                        surfaceRatio,
                        false,
                        false,
                        208
                    )
                }
            }
            var boardOffset: Int
            var virtualDx: Int
            if (liveSettingsEntry != null && (liveSettingsEntry!!.liveEngine
                    ?.sessionState) != null
            ) {
                virtualDx = liveSettingsEntry!!.liveEngine!!.sessionState.getPreviewWidth(!isNormalVideo)
            } else {
                virtualDx = 720
            }
            if (liveSettingsEntry != null && (liveSettingsEntry!!.liveEngine
                    ?.sessionState) != null
            ) {
                boardOffset = liveSettingsEntry!!.liveEngine!!.sessionState.getPreviewHeight(!isNormalVideo)
            } else {
                boardOffset = 1280
            }

            val width1: Int?
            val height: Int?
            var boardOffset2: Int
            var virtualDy: Int
            if (widgetLayoutParams.useParentSize) {
                width1 = if (videoWidget == null || videoWidget!!.view == null || videoWidget!!.view.layoutParams == null) null else videoWidget!!.view.layoutParams.width
                height = if (videoWidget == null || videoWidget!!.view == null || videoWidget!!.view.layoutParams == null) null else videoWidget!!.view.layoutParams.height
                // -1 is MATCH_PARENT: fall back to the parent's size, else the screen's
                if (width1 != null && width1 != -1) {
                    boardOffset2 = width1
                } else {
                    boardOffset2 = ((if (videoWidget == null || videoWidget!!.view == null) null else videoWidget!!.view.parent) as? ViewGroup)
                        .let { view -> view?.width ?: ResourceUtils.getScreenWidth() }
                }
                if (height != null && height != -1) {
                    virtualDy = height
                } else {
                    virtualDy = ((if (videoWidget == null || videoWidget!!.view == null) null else videoWidget!!.view.parent) as? ViewGroup)
                        .let { view -> view?.height ?: ResourceUtils.getScreenHeight() }
                }

                val effectAreaJsonStr = PreviewUrlBuilder.buildEffectAreaWithContext(
                    boardOffset2,
                    virtualDy,
                    virtualDx,
                    boardOffset,
                    false,
                    context,
                    true
                )
                LiveCacheManager.getInstance().setEffectAreaJsonStr(effectAreaJsonStr)
                Logger13.info("LiveGoalEffect", "setEffectAreaJsonStr: $effectAreaJsonStr")
            } else {
                val boardOffset3: Int
                if (videoWidget == null || videoWidget!!.view == null || videoWidget!!.view.layoutParams == null) {
                    boardOffset3 = widgetLayoutParams.width
                } else {
                    boardOffset3 = videoWidget!!.view.layoutParams.width
                }
                if (videoWidget == null || videoWidget!!.view == null || videoWidget!!.view.layoutParams == null) {
                    boardOffset2 = widgetLayoutParams.height
                } else {
                    boardOffset2 = videoWidget!!.view.layoutParams.height
                }
                val effectAreaJsonStr = PreviewUrlBuilder.buildEffectArea(
                    boardOffset3,
                    boardOffset2,
                    virtualDx,
                    boardOffset,
                    false,
                    false
                )
                LiveCacheManager.getInstance().setEffectAreaJsonStr(effectAreaJsonStr)
                Logger13.info("LiveGoalEffect", "setEffectAreaJsonStr: $effectAreaJsonStr")
            }
            ServiceLocator7.getService(IEffectService::class.java).getLiveGoalEffectHelper()
            if (LiveGoalManager.isEnabled()) {
                val liveGoalEffectHelper = ServiceLocator7.getService(IEffectService::class.java).getLiveGoalEffectHelper()
                (liveGoalEffectHelper as LiveGoalManager).updateGoalLayout(
                    widgetLayoutParams.width,
                    widgetLayoutParams.height,
                    widgetLayoutParams.useParentSize,
                    true
                )
            }
        }
    }

    override fun bindAbility(abilityIn: Any, abilityInClass: Class<*>) {
        if (abilityInClass == ISeaLiveContextAbility::class.java) {
            seaLiveContextAbility = abilityIn as ISeaLiveContextAbility
        }
        AbilityBinder.bind(this, abilityIn, abilityInClass)
    }

    fun handlePause(cert: Cert) {
        if (pauseIgnored) {
            return
        }

        val isPaused = ViewUtils4.isTrue(
            getDataChannel().Rk0(
                PauseLiveChannel::class.java
            ) as Boolean?
        )
        if (isPaused) {
            if (LivePauseExperienceOptSetting.INSTANCE.getValue() && !isVisibleToUser) {
                pausedWhileInvisible = true
            }
            var switchCamera = false
            if (PreviewStopper.enabled) {
                if (AnchorReuseCameraCaptureABSetting.enable()) {
                    if (cameraReuseActive && liveSettingsEntry?.liveEngine?.hasActivePlayer() == true) {
                        switchCamera = true
                    }
                }
            }

            liveSettingsEntry?.applyPause(cert, switchCamera)
            if (isFragmentVisible) {
                if (ViewUtils4.orFalse(DataChannelGlobal.LLJJIJI.Rk0(GlobalPauseFlagChannel::class.java) as Boolean?)) {
                    livePlayController?.pendingFlag = true
                }
                livePlayController?.setLevel(3)
            } else {
                livePlayController?.setLevel(2)
            }
        } else {
            livePlayController?.let { livePlayController ->
                if (livePlayController.isPaused) {
                    livePlayController.applyLevel(3, 0, 1)
                }
            }
        }
    }

    override fun onEngineCert(mc: BaseLiveEngine, cert: Cert) {
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(LiveFragmentScope::class.java))
    }

    override fun onLowNetwork() {
        EventFactory2.create("ttlive_low_network").send()
    }

    fun registerDowngradeStrategy() {
        Protos3.params.put(
            "function_available_mask",
            (BroadcastFunctionMask1Setting.INSTANCE.value()
                    or BroadcastFunctionMask2Setting.INSTANCE.value()
                    or BroadcastFunctionMask3Setting.INSTANCE.value()
                    or BroadcastFunctionMask4Setting.INSTANCE.value()
                    or BroadcastFunctionMask5Setting.INSTANCE.value()
                    or BroadcastFunctionMask6Setting.INSTANCE.value())
                .toString()
        )
        val broadcastNewStableModeSetting = BroadcastNewStableModeSetting.INSTANCE
        if (broadcastNewStableModeSetting.enable()) {
            val strategyName = broadcastNewStableModeSetting.strategyName()
            Logger13.info(
                "LiveDowngradeStrategy",
                "registerDecisionWithLive sceneKey:$strategyName "
            )
            Protos3.params.put("current_downgrade_level", "NONE")
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                strategyName,
                EmptySceneParams.INSTANCE,
                null,
                StrategyCallback(strategyName, this)
            )
        }
        BlockDispatcher.fragment = this
        BlockDispatcher.registerUiBlock(
            BlockKind.INSERT_STICKER_BLOCK,
            AFwS257S0000000_38_I1.`get$arr$`(7)
        )
        BlockDispatcher.registerUiBlock(
            BlockKind.GUIDE_ANIMATION_BLOCK,
            AFwS257S0000000_38_I1.`get$arr$`(6)
        )
        BlockDispatcher.registerBlock(
            DowngradeBlock.ALOG_REPORT_BLOCK,
            AFwS257S0000000_38_I1.`get$arr$`(4)
        )
        BlockDispatcher.registerBlock(
            DowngradeBlock.SLARDAR_REPORT_BLOCK,
            AFwS257S0000000_38_I1.`get$arr$`(9)
        )
        BlockDispatcher.registerBlock(
            DowngradeBlock.DIALOG_ANIMATION_BLOCK,
            AFwS232S0000000_17_I1.`get$arr$`(43)
        )
        BlockDispatcher.registerDowngrade(
            DowngradeType.TOUCH_AREA_DOWNGRADE,
            AFwS226S0000000_13_I1.`get$arr$`(72)
        )
        BlockDispatcher.registerGuestBlock(
            GuestWaveKind.GUEST_WAVE_BLOCK,
            false,
            AFwS257S0000000_38_I1.`get$arr$`(5),
            14
        )
        val activity = getActivity()
        if (activity != null) {
            val notifier = StableModeNotifier(activity, getDataChannel())
            stableModeNotifier = notifier
            ServiceLocator7.getService(
                IPublicScreenService::class.java
            ).Ig0(
                91,
                PublicScreenCallback(notifier)
            )
            StableModeNotifier.getEventHub().observe(
                StableModeEvent.INSTANCE
            )
            BlockDispatcher.stableModeCallback = AwS612S0100000_17_I1(notifier, 54)
            val e2ELatencyRecorder: LifecycleDowngradeHandler = LifecycleDowngradeHandler()
            e2ELatencyRecorder.dataChannel = getDataChannel()
            BlockDispatcher.registerModuleBlock(
                ModuleKind.IM_TRAFFIC_LIMIT,
                true,
                AwS444S0200000_17_I1(e2ELatencyRecorder, this, 36),
                12
            )
            CoroutineLauncher5.launch(
                this.lifecycleScope,
                DowngradeJob(null)
            )
            val tracker = AudioStateTracker(activity)
            audioStateTracker = tracker
            BlockDispatcher.registerBlock(
                DowngradeBlock.BRIGHTNESS_DOWNGRADE,
                AwS582S0100000_17_I1(tracker, 72)
            )
        }
    }

    fun roundStream(cornerRadius: Int) {
        Logger13.info("LiveBroadcastFragment", "roundStream: $cornerRadius")
        val widget = videoWidget
        if (widget != null) {
            val view = widget.view
            if (view != null) {
                OutlineClipHelper.applyRoundCorner(cornerRadius, view)
                if (view is SurfaceView) {
                    val holder = view.holder
                    // -1 is PixelFormat.OPAQUE, -2 is PixelFormat.TRANSLUCENT
                    holder?.setFormat(if (cornerRadius == 0) -1 else -2)
                }
            }
        }
    }

    fun reportEndLive(code: Int, subCode: Int) {
        if (LiveHostWsMigrationSwitch.INSTANCE.isEnable()) {
            return
        }
        ApiProviderHolder.get().create(StickerReportApi::class.java)
            .reportEvent(getRoomId(), 2, "", "", "", "", 1, code, subCode)
            .applyConfig(RequestConfig.create("broadcast_end_live_report", 0, RequestPriority.NORMAL, true))
            .scheduleOn(IoScheduler.get())
            .observe(EndLiveReportSuccess.INSTANCE, EndLiveReportError.INSTANCE)
    }

    override fun finish() {
    }

    override fun onNetworkDowngrade(level: Int) {
        if (System.currentTimeMillis() - lastAdaptiveToastTime < LiveBroadcastPerfAutoAdaptiveShowToastInterval
                .getValue()
        ) {
            return
        }
        lastAdaptiveToastTime = System.currentTimeMillis()
        when (level) {
            0 -> {
                ToastUtils.show(
                    2131859087
                )
                reportBandwidthToast("performance")
            }

            1 -> {
                ToastUtils.show(
                    2131859088
                )
                reportBandwidthToast("network")
            }

        }
    }

    override fun getAbility(abilityClass: Class<*>): Any? {
        if (abilityClass == ISeaLiveContextAbility::class.java) {
            return seaLiveContextAbility
        }
        return null
    }

    /** Returns the requested fragment. */
    override fun getFragment(): Fragment = this

    override val parentScopes: List<Any?>
        get() {
            val result = ArrayList<Any?>()
            result.add(LiveFragmentScope::class.java)
            return result
        }

    override val scopes: List<Any?>
        get() {
            val result = ArrayList<Any?>()
            result.add(LiveFragmentScope::class.java)
            return result
        }

    fun getFrameLayout(): FrameLayout? {
        var view: View? = cachedFrameLayout
        if (view == null) {
            view = getView()?.findViewById<View>(R.id.b38)
            cachedFrameLayout = view as FrameLayout?
        }
        return view as FrameLayout?
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 100) {
            lastCheckPassed = if (LiveStateChecker.isTriggered(
                    context,
                    liveSettingsEntry
                )
            ) {
                ToastUtils.showText(
                    getString(2131844386)
                )
                showMicOccupiedToast()
                true
            } else {
                false
            }
            checkCount = 0
            afterStateCheck()
        }
        return true
    }

    companion object {
        @kotlin.jvm.JvmField var isFragmentVisible: Boolean = false
    }
}
