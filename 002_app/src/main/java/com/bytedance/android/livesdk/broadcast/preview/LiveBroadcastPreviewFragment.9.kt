package com.bytedance.android.livesdk.broadcast.preview

import android.os.Bundle
import android.view.View
import common.AlertDialogBuilder
import common.AntiAddictionImpl
import app.ui.AppCoroutineScope
import app.ui.BroadcastListener
import common.BroadcastPreviewHost
import app.ui.ChannelLogger
import app.ui.CohostLayoutState
import common.ConfigSettingKeys
import common.CoroutineLauncher
import app.ui.DataChannelAware
import app.ui.DataChannelHolder
import app.ui.DataChannelProvider
import common.DebugScene
import app.ui.DecorationPermissionStore
import app.ui.DelayedExecutor
import app.ui.DetailLivePermissionChannel
import common.DialogHelper
import common.DonationStickerComponent
import common.FrameScheduler
import common.GlobalLiveContextLog
import common.LayoutScheduler
import app.ui.LiveBroadcastController
import app.ui.LiveContextLog
import common.LiveContextLogBuilder
import common.LiveLogger
import common.LiveTagChannel
import common.LopDobPreloadHelper
import common.NotifyDefaultHandler
import app.ui.NotifyMessage
import app.ui.NotifyType
import common.NullableBooleans
import common.PlaybookLoader
import app.ui.PreviewContainerView
import common.PreviewController
import common.PreviewLifecycleListener
import common.PreviewPanelHost
import common.PreviewVisibilityListener
import common.PreviewWidgetHost
import app.ui.PreviewWidgetRegistry
import app.ui.RedDotKey
import common.ResourceUtils
import common.SchedulerConfig
import common.ScoreDoneChannel
import common.ScoreKey
import common.ServiceLocator
import common.StartLiveSuccessAction
import app.ui.TooltipManager
import common.WidgetFrameBudgetCallback
import com.bytedance.android.live.ShowLiveModeGuideAnimationEvent
import com.bytedance.android.live.broadcast.api.CheckOverlayPermissionEvent
import com.bytedance.android.live.broadcast.api.PreviewBoardPlaceHolderVisibility
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.live.effect.api.LiveGoalEffectChannel
import com.bytedance.android.live.effect.api.MoveLiveGoalEffectEvent
import com.bytedance.android.live.effect.api.OpenLiveGoalPanelChannel
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.live.notify.ILiveNotifyService
import com.bytedance.android.livesdk.broadcast.BroadcastFragmentDestroyed
import com.bytedance.android.livesdk.broadcast.CppAgeVerifyResponse
import com.bytedance.android.livesdk.broadcast.LivePreviewWidgetsLoaded
import com.bytedance.android.livesdk.broadcast.NormalNotifyEvent
import com.bytedance.android.livesdk.broadcast.PreviewBlockInfoChannel
import com.bytedance.android.livesdk.broadcast.PreviewCancelRestartLiveDialog
import com.bytedance.android.livesdk.broadcast.PreviewLiveModeIndicatorVisibilityChannel
import com.bytedance.android.livesdk.broadcast.ProtectMinorBlockEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.debugtool.LiveBMFColorCorrectionChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveModeWidget
import com.bytedance.android.livesdk.broadcast.schema.LiveSetEffectEvent
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelEvent
import com.bytedance.android.livesdk.broadcast.setting.BroadcastOverallScoreLevelSetting
import com.bytedance.android.livesdk.broadcast.setting.BroadcastWidgetFrameBudgetSetting
import com.bytedance.android.livesdk.broadcast.setting.BroadcastWidgetLoadOptSetting
import com.bytedance.android.livesdk.broadcast.setting.BroadcastWidgetRescheduleDelaySetting
import com.bytedance.android.livesdk.chatroom.event.SwitchCameraChannel
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.BillboardOverlayVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.CloseCameraEvent
import com.bytedance.android.livesdk.dataChannel.ClosePreviewPageEvent
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventStickerDraggingChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.OpenCameraEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastWidgetBatchLoad
import com.bytedance.android.livesdk.livesetting.broadcast.SupportBillboardOverlaySetting
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.android.widget.WidgetManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import Y.ARunnableS68S0200000_17_I1
import online.lihon.tiktok.R

class LiveBroadcastPreviewFragment :
    BaseFragment(),
    LiveBroadcastController,
    DataChannelAware,
    BroadcastPreviewHost,
    PreviewPanelHost,
    PreviewWidgetHost,
    PreviewLifecycleListener,
    PreviewVisibilityListener {

    var previewHelper: PreviewContainerView? = null

    lateinit var dataChannel: DataChannel

    var controller: PreviewController? = null

    var listener: BroadcastListener? = null

    var previewContainerView: View? = null

    var donationStickerWidget: DonationStickerComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (DataChannelGlobal.query(RestartLiveChannel::class.java) == true) {
            DataChannelGlobal.subscribe(
                this,
                this,
                BroadcastFragmentDestroyed::class.java,
                AwS551S0100000_17_I1(this, 253)
            )
            return
        }

        ServiceLocator.getService(ILiveNotifyService::class.java).registerNotify(
            context, dataChannel, AwS551S0100000_17_I1(this, 255), null, NotifyDefaultHandler(), null
        )
        CohostLayoutState.rootView = view
        CohostLayoutState.lastView = null
        ServiceLocator.getService(IDebugService::class.java)
            .createDebugHelper(context, dataChannel, DebugScene.PREVIEW)

        TooltipManager.bindPageChannel(
            mainHandler(),
            RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW,
            dataChannel
        )
        DataChannelHolder.bindPageChannel(
            this,
            RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW,
            dataChannel
        )

        dataChannel.subscribe(this, LiveModeChannel::class.java, AFwS180S0000000_17_I1.`get$arr$`(23))

        val userId = UserService.getInstance().user()?.currentUser?.id.toString()
        if (DataChannelHolder.currentPage == RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW) {
            DataChannelHolder.userId = userId
        }

        LiveLogger.info("LopDobPreloadHelper", "reset preload state")
        LopDobPreloadHelper.preloaded = false
        LopDobPreloadHelper.preloadQueue.clear()

        val channelKey = dataChannel
        channelKey.observe(this, SwitchCameraChannel::class.java, AwS551S0100000_17_I1(this, 11))
        channelKey.listen(LiveModeChannel::class.java, this, AwS551S0100000_17_I1(this, 12))
        channelKey.listen(CheckOverlayPermissionEvent::class.java, this, AwS551S0100000_17_I1(this, 13))
        channelKey.subscribe(this, PreviewBlockInfoChannel::class.java, AwS551S0100000_17_I1(this, 14))
        channelKey.observe(this, StartLiveSuccessChannel::class.java, StartLiveSuccessAction(this))
        channelKey.observe(this, LiveGoalEffectChannel::class.java, AFwS180S0000000_17_I1.`get$arr$`(0))
        channelKey.observe(this, MoveLiveGoalEffectEvent::class.java, AFwS180S0000000_17_I1.`get$arr$`(1))
        channelKey.observe(
            this,
            ShowLiveModeGuideAnimationEvent::class.java,
            AwS551S0100000_17_I1(this, 15)
        )
        channelKey.subscribe(
            this,
            LivePreviewWidgetsLoaded::class.java,
            AwS382S0200000_17_I1(this, channelKey, 1)
        )
        channelKey.observe(
            this,
            PreviewCancelRestartLiveDialog::class.java,
            AwS551S0100000_17_I1(this, 6)
        )
        channelKey.subscribe(this, ActivePlaybookChannel::class.java, AwS551S0100000_17_I1(this, 7))
        channelKey.subscribe(this, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 9))
        channelKey.subscribe(this, CppAgeVerifyResponse::class.java, AwS551S0100000_17_I1(this, 10))

        DataChannelGlobal.observe(
            this,
            this,
            OpenLiveGoalPanelChannel::class.java,
            AwS551S0100000_17_I1(this, 16)
        )
        DataChannelGlobal.observe(
            this,
            this,
            LiveSetEffectEvent::class.java,
            AwS551S0100000_17_I1(this, 17)
        )
        DataChannelGlobal.observe(
            this,
            this,
            CloseCameraEvent::class.java,
            AwS551S0100000_17_I1(this, 18)
        )
        DataChannelGlobal.observe(
            this,
            this,
            OpenCameraEvent::class.java,
            AwS551S0100000_17_I1(this, 19)
        )
        DataChannelGlobal.observe(
            this,
            this,
            ClosePreviewPageEvent::class.java,
            AwS551S0100000_17_I1(this, 20)
        )
        DataChannelGlobal.observe(
            this,
            this,
            PreviewSchemaOpenPanelEvent::class.java,
            AwS551S0100000_17_I1(this, 21)
        )

        if (handleUserNotLoggedIn()) return
        val logBuilder = LiveContextLogBuilder()
        logBuilder.pageName = "live_take_page"
        logBuilder.userId = UserService.getInstance().user()?.currentUser?.id
        val liveTag = DataChannelGlobal.query(LiveTagChannel::class.java) as String?
        if (liveTag != null) {
            logBuilder.liveTag = liveTag
        }
        val contextLog = logBuilder.build()
        DataChannelGlobal.put(GlobalLiveContextLog::class.java, contextLog)
        dataChannel.update(LiveContextLog::class.java, contextLog)
        controller?.start()
        listener?.start()

        initBroadcastPreview()

        val score = TTliveAnchorDeviceScoreSetting.value
        val frameBudget = BroadcastWidgetFrameBudgetSetting.getBudget(score)
        val rescheduleDelay = BroadcastWidgetRescheduleDelaySetting.getDelay(score)
        val budgetExceededListener = WidgetFrameBudgetCallback()
        if (LayoutScheduler.scheduler == null) {
            LayoutScheduler.scheduler = FrameScheduler(
                SchedulerConfig(frameBudget, rescheduleDelay, false, budgetExceededListener, "BroadcastWidget")
            )
        }

        val loadOptimizeSetting = BroadcastWidgetLoadOptSetting
        val widgetLoadEnabled = loadOptimizeSetting.enableLoad()
        val widgetUnloadEnabled = loadOptimizeSetting.enableUnload()
        PreviewWidgetRegistry.released = false
        PreviewWidgetRegistry.loadedWidgets.clear()
        val manager = WidgetManager()
        PreviewWidgetRegistry.widgetManager = manager
        manager.token = PreviewWidgetRegistry.token
        manager.trackPendingContentWidgets = true
        manager.config(
            false,
            this,
            null,
            context,
            DelayedExecutor,
            widgetLoadEnabled || widgetUnloadEnabled
        )
        PreviewWidgetRegistry.widgetManager?.setFramePacedLoadEnabled(widgetLoadEnabled)
        PreviewWidgetRegistry.widgetManager?.setFramePacedUnloadEnabled(widgetUnloadEnabled)
        PreviewWidgetRegistry.ownerScope = DataChannelProvider.forOwner(this)

        val detailPermission =
            DataChannelGlobal.query(DetailLivePermissionChannel::class.java) as DetailLivePermission?

        val isDetailPermissionOpen =
            NullableBooleans.isEnabled(detailPermission?.videoPermission) && NullableBooleans.isEnabledOrUnset(
                detailPermission?.screenPermission
            ) && NullableBooleans.isEnabledOrUnset(detailPermission?.obsPermission) && NullableBooleans.isEnabledOrUnset(
                detailPermission?.enableLiveVoice
            ) && NullableBooleans.isEnabledOrUnset(detailPermission?.enableShowLiveStudio)

        //batch load
        val batchLoadConfig = LiveBroadcastWidgetBatchLoad
        if (batchLoadConfig.enable()) {
            if (isDetailPermissionOpen) {
                val delay = batchLoadConfig.delayDuration
                val interval = batchLoadConfig.intervalDuration
                val batchSize = batchLoadConfig.count
                if (!PreviewWidgetRegistry.released) {
                    PreviewWidgetRegistry.widgetManager?.startBatchLoadView(delay, interval, batchSize)
                }
            }
        }
        PreviewWidgetRegistry.showWidget(
            PreviewLiveModeWidget::class,
            previewHelper ?: (this.view?.findViewById<View>(R.id.nqx) as PreviewContainerView?)
                .also { previewHelper = it },
            arrayOf(
                StickerDialogShowChannel::class,
                EffectDialogShowChannel::class,
                LiveGoalDialogShowChannel::class
            ),
            false
        )

        previewContainerView = view.findViewById(R.id.nqx)

        dataChannel.observe(
            this,
            PreviewLiveModeIndicatorVisibilityChannel::class.java,
            AwS551S0100000_17_I1(this, 256)
        )

        if (SupportBillboardOverlaySetting.enable()) {
            dataChannel.observe(
                this,
                BillboardOverlayVisibilityChannel::class.java,
                AwS551S0100000_17_I1(this, 257)
            )
        }

        dataChannel.observe(
            this,
            PreviewBoardPlaceHolderVisibility::class.java,
            AwS551S0100000_17_I1(this, 258)
        )

        dataChannel.observe(
            this,
            LiveEventStickerDraggingChannel::class.java,
            AwS551S0100000_17_I1(this, 259)
        )

        if (ChannelLogger.isDebugEnabled()) {
            dataChannel.observe(
                this,
                PreviewCoverEditVisibilityChannel::class.java,
                AwS551S0100000_17_I1(this, 260)
            )
        }

        if (LiveAIBeautySetting.enableAIBeauty()) {
            if (ServiceLocator.getService(IHostAppContext::class.java).isLocalTest) {
                dataChannel.observe(
                    this,
                    LiveBMFColorCorrectionChannel::class.java,
                    AwS551S0100000_17_I1(this, 254)
                )
            }
        }
        channelBinder().setDataChannel(dataChannel)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        if (AntiAddictionImpl.current().isNeedProtectMinor) {
            dataChannel.post(
                NormalNotifyEvent::class.java,
                NotifyMessage(
                    0,
                    NotifyType.NORMAL_BLOCK,
                    ResourceUtils.getString(2131855332),
                    8
                )
            )
            dataChannel.fire(ProtectMinorBlockEvent::class.java)
        }

        // 仅开发包弹窗提示
        val dialogContext = context
        val mockPopup = ConfigSettingKeys.mockPopup
        if (mockPopup.get() && ServiceLocator.getService(IHostAppContext::class.java).isLocalTest) {
            mockPopup.set(false)
            ServiceLocator.getService(IHostConfig::class.java).debugConfig().isMockPopup()
            val builder = AlertDialogBuilder(dialogContext)
            builder.setMessage("Please make sure your live dos NOT contain any company confidential information!!")
            builder.setPositiveText(2131845016)
            DialogHelper.show(builder.create())
        }

        val scoreTuple = DataChannelGlobal.query(ScoreDoneChannel::class.java)
        if (scoreTuple == null) {
            System.currentTimeMillis()
            val scores = ServiceLocator.getService(IGameAnchorService::class.java)
                .previewScale
            val phase1Score = scores.first
            val phase = scores.second
            val level = if (phase1Score >= 0 && phase1Score < BroadcastOverallScoreLevelSetting.value.low_end_device_max) 1 else if (phase1Score >= BroadcastOverallScoreLevelSetting.value.low_end_device_max && phase1Score < BroadcastOverallScoreLevelSetting.value.medium_end_device_max) 2 else if (phase1Score >= BroadcastOverallScoreLevelSetting.value.medium_end_device_max) 3 else 0
            DataChannelGlobal.put(
                ScoreDoneChannel::class.java,
                level
            )
            DataChannelGlobal.put(ScoreKey::class.java, Pair(phase1Score, phase))
        }

        HandlerHook.viewPost(view, ARunnableS68S0200000_17_I1(view, this, 16))
        donationStickerWidget = donationStickerWidget ?: run {
            ServiceLocator.getService(IDonationStickerOuterService::class.java).getDonationStickerComponent(dataChannel).also {
                donationStickerWidget = it
            }
        }

        DecorationPermissionStore.current()?.let { vm ->
            val dc: DataChannel? = dataChannel
            vm.viewCreatedTime = System.currentTimeMillis()
            if (dc != null && vm.playbookConfig != null) {
                CoroutineLauncher.launch(
                    AppCoroutineScope.global,
                    "playbook_view_model",
                    PlaybookLoader(vm, dc, null)
                )
            }
        }

        ServiceLocator.getService(ILiveSparkService::class.java).warmUp()
    }

}
