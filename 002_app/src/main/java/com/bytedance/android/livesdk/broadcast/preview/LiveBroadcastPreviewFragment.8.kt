package com.bytedance.android.livesdk.broadcast.preview

import Y.ARunnableS113S0100000_17_I1
import Y.AfS174S0100000_17_I1
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import app.ui.AbilityHost
import app.ui.ActivityResolver
import app.ui.AudiencePeriodTracker
import app.ui.BannerSettings2
import app.ui.BoolStateSink
import app.ui.BooleanTypeTokenA
import app.ui.BgmSongInfo
import app.ui.BgmSongInfoTypeToken
import app.ui.CameraCloseReason
import app.ui.CameraHost
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import app.ui.DialogBuilder5
import app.ui.ErrorLogger
import app.ui.EventFactory
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.IoScheduler
import app.ui.LiveBroadcastController
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.Logger18
import app.ui.LogReporter2
import app.ui.MainHandler2
import app.ui.ManagedDialog
import app.ui.ModeratorListStateTypeToken
import app.ui.PreviewEventHandler
import app.ui.PreviewStopper
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.RetrofitProvider
import app.ui.RxBusEvent
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.SurfaceViewController
import app.ui.ToastUtils
import app.ui.VideoModeContainer
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ArrayUtils
import app.ui.DelayedExecutor
import app.ui.ContinueLiveTask
import app.ui.SafetyEducationTask
import app.ui.PreviewLayer
import app.ui.PreviewStage
import app.ui.PreviewStageTracker
import app.ui.PreviewStateChannel
import com.bytedance.android.live.broadcast.api.OpenOverlayPermissionSwitchEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.broadcast.BroadcastPreviewNeedHandleMsg
import com.bytedance.android.livesdk.broadcast.LivePreviewGuestLayoutRefresh
import com.bytedance.android.livesdk.broadcast.LivePreviewGuestLayoutZoomOutAction
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.ShouldDoubleCheckAgeVerifyStatus
import com.bytedance.android.livesdk.broadcast.ShouldDoubleCheckSafetyEducationStatus
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewNewHostGuidanceFragmentSheet
import com.bytedance.android.livesdk.dataChannel.DOBChangedChannel
import com.bytedance.android.livesdk.dataChannel.PreviewPageOnTopChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewFixBackDialogBugSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewFixBackDialogBugV2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorReuseCameraCaptureABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewPageOnTopFixSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveReuseCameraOptSwitch
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.Pair
import kotlin.jvm.internal.AFwS138S0000000_17_I1

class LiveBroadcastPreviewFragment : BaseFragment(),
    LiveBroadcastController,
    DataChannelAware,
    DataChannelOwner,
    CameraHost,
    SurfaceViewController,
    AbilityHost,
    ScopeProvider {
    var previewEventHandler: PreviewEventHandler? = null
    var videoModeContainer: VideoModeContainer? = null
    var restartLiveDialog: ManagedDialog? = null
    lateinit var dataChannel: DataChannel
    var pendingOverlayPermissionSwitch: Boolean = false
    var livePreviewBridge: BoolStateSink? = null
    var isPreviewSkipped: Boolean = false
    var isCameraOpened: Boolean = false
    var isFirstFragment: Boolean = false
    var isFirstResume: Boolean = true

    fun onEvent(event: RxBusEvent) {
        previewEventHandler?.onEvent(event)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        getContext()
        return layoutInflater
    }

    override fun onPause() {
        super.onPause()
        if (PreviewPageOnTopFixSetting.enable()) {
            DataChannelGlobal.instance.putValue(PreviewPageOnTopChannel::class.java, false)
        }
        if (isPreviewSkipped) {
            return
        }
        if (FS() == LiveMode.VIDEO && isCameraOpened) {
            val reuseCameraOpt = TTLHLiveReuseCameraOptSwitch.enableTTLHLiveReuseCameraOpt()
            val startLiveResult = dataChannel.get(StartLiveSuccessChannel::class.java) as Pair<*, *>?
            val isStartLive =
                ViewUtils4.isTrue(startLiveResult?.first as Boolean?)
            val hasReceiverLeaveRoom =
                (DataChannelGlobal.instance.get(PreviewStateChannel::class.java) as? Boolean)
                    ?: false
            if ((reuseCameraOpt == 0 &&
                        (!PreviewStopper.enabled || !AnchorReuseCameraCaptureABSetting.enable())) ||
                (!isStartLive && !hasReceiverLeaveRoom)) {
                Logger13.debug(
                    "CREATE_OPT_TAG",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("previewFragment onPause closeCamera time=")
                            .append(System.currentTimeMillis())
                    )
                )
                BS(CameraCloseReason.getCert(), isFirstFragment)
            }
            ServiceLocator7.getService(IEffectService::class.java)
                .getEffectBoardService("anchor", "")?.pauseEffect()
        }
        LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(68), 58)
        AudiencePeriodTracker.instance.pause()
        // Restore the activity's window callback and release the game content resources
        val context = getContext()
        if (context != null) {
            val controller = JS()
            val activity = ActivityResolver.findActivity(context)
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val callback = controller.originalWindowCallback
                    if (callback != null) {
                        window.callback = callback
                    }
                }
            }
            val contentDisposable = controller.contentDisposable
            if (contentDisposable != null && !contentDisposable.isDisposed()) {
                contentDisposable.dispose()
            }
            Logger13.info("PreviewGameContentHelper", "release")
            controller.loadDisposable?.dispose()
            controller.gameContent = null
            controller.listener = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissionArray: Array<String>,
        grantResultArray: IntArray
    ) {
        if (Build.VERSION.SDK_INT >= 33 && requestCode == 13 && permissionArray.size != 0 && ArrayUtils.indexOf(
                "android.permission.POST_NOTIFICATIONS",
                permissionArray
            ) >= 0
        ) {
            val postNotificationsIndex =
                ArrayUtils.indexOf("android.permission.POST_NOTIFICATIONS", permissionArray)
            if (postNotificationsIndex >= 0 && postNotificationsIndex < grantResultArray.size) {
                val isAuthorized = if (grantResultArray[postNotificationsIndex] == 0) 1 else 0
                val logStringItemEntry = EventFactory.create("livesdk_mobile_gaming_notification_allow")
                logStringItemEntry.put("preview", "pop_up_scene")
                logStringItemEntry.put(isAuthorized, "is_notification_authorized")
                logStringItemEntry.send()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger13.debug("kaikai", "previewFragment onResume")
        if (PreviewPageOnTopFixSetting.enable()) {
            DataChannelGlobal.instance.putValue(PreviewPageOnTopChannel::class.java, true)
        }
        DataChannelGlobal.instance.setValue(PreviewStateChannel::class.java, false)
        if (isPreviewSkipped) {
            return
        }
        if (dataChannel.get(DOBChangedChannel::class.java) == true) {
            ToastUtils.show(2131842226)
            dataChannel.put<Boolean>(DOBChangedChannel::class.java, false)
        }
        val liveMode = FS()
        val liveMode2 = LiveMode.VIDEO
        if (liveMode == liveMode2 && isCameraOpened) {
            bT(findCert("bpea-1170", 1476788229))
        }
        if (!AnchorPreviewFixBackDialogBugV2Setting.enable() &&
            AnchorPreviewFixBackDialogBugSetting.enable() &&
            FS() == liveMode2
        ) {
            MainHandler2.postDelayed(ContinueLiveTask.INSTANCE, 500L)
            MainHandler2.postDelayed(SafetyEducationTask.INSTANCE, 500L)
        }
        if (AnchorPreviewFixBackDialogBugV2Setting.enable() && FS() == liveMode2) {
            if (dataChannel.get(BroadcastPreviewNeedHandleMsg::class.java) == true) {
                dataChannel.put<Boolean>(BroadcastPreviewNeedHandleMsg::class.java, false)
                MainHandler2.postDelayed(ARunnableS113S0100000_17_I1(this, 87), 500L)
            }
        }

        /* 预览页也展示机位布局 */if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
            dataChannel.post(LivePreviewGuestLayoutZoomOutAction::class.java)
        }
        PreviewStageTracker.track(PreviewStage.CreateStartLivePreview)
        LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(69), 58)
        AudiencePeriodTracker.instance.resume()
        DelayedExecutor.execute(PreviewLayer.INSTANCE)
        view?.let {
            HandlerHook.viewPost(it, ARunnableS113S0100000_17_I1(this, 88))
        }
        hT()
        if (ViewUtils4.isTrue(dataChannel.get(ShouldDoubleCheckAgeVerifyStatus::class.java) as Boolean?)) {
            RetrofitProvider.getInstance().create(BroadcastRoomApi::class.java).requestAgeVerify()
                .LJLI(
                    RequestConfig.create(
                        "live_broadcast_preview_fragment",
                        0,
                        RequestPriority.NORMAL,
                        true
                    )
                )
                .LJJJZ(IoScheduler.get())
                .LJJZ(AfS174S0100000_17_I1(this, 2), ErrorLogger.INSTANCE)
            dataChannel.put<Boolean>(ShouldDoubleCheckAgeVerifyStatus::class.java, false)
        }
        if (ViewUtils4.isTrue(dataChannel.get(ShouldDoubleCheckSafetyEducationStatus::class.java) as Boolean?)) {
            dT()
            dataChannel.put<Boolean>(ShouldDoubleCheckSafetyEducationStatus::class.java, false)
        }
        if (isFirstResume) {
            isFirstResume = false
            val bgmSongInfo = dataChannel.get(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
            if (bgmSongInfo != null) {
                bgmSongInfo.resumeCost = System.currentTimeMillis() - bgmSongInfo.createTime
            }
        }
        dataChannel.get(ModeratorListStateTypeToken::class.java)?.let {
            val shouldShow =
                ViewUtils4.toBoolean(BannerSettings2.moderatorPreviewSwitch.getValue() as Boolean?)
            if (shouldShow) {
                ViewUtils.runDelayed(
                    1000L,
                    Logger18.scheduler(),
                    ARunnableS113S0100000_17_I1(this, 80)
                )
            }
        }

        /* 弹出主播新人引导 */if (ViewUtils4.isTrue(dataChannel.get(BooleanTypeTokenA::class.java) as Boolean?)) {
            FragmentNavigator2.showDialogFragment(
                dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?,
                PreviewNewHostGuidanceFragmentSheet::class.java,
                "preview_new_host_push_guidance",
                null,
                null
            )
        }
        if (DataChannelGlobal.instance
                .get(RestartLiveChannel::class.java) == true
        ) {
            restartLiveDialog = DialogBuilder5(getContext())
                .build()
            ViewUtils4.showDialog(restartLiveDialog)
        }
        if (pendingOverlayPermissionSwitch) {
            val userId = UserService.getInstance().user().currentUserId.toString()
            val overlayPermissionValue = LiveSettings5.overlayPermissionEnabledUsers
            val enableMap = overlayPermissionValue.getValue()
            enableMap[userId] = true
            overlayPermissionValue.setValue(enableMap)
            dataChannel.post(OpenOverlayPermissionSwitchEvent::class.java)
            pendingOverlayPermissionSwitch = false
        }
        dataChannel.post(LivePreviewGuestLayoutRefresh::class.java)
        videoModeContainer?.setLivePreviewBridge(livePreviewBridge)
    }

    override fun onStart() {
        super.onStart()
        LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(59), 58)
    }

    override fun onStop() {
        super.onStop()
        if (isPreviewSkipped) {
            return
        }
        LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(60), 58)
    }
}
