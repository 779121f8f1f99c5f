package com.bytedance.android.livesdk.broadcast.preview

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.broadcast.IsBroadcastPreviewCurrentSceneChannel
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.dataChannel.LiveBroadcastPreviewFragmentHideEvent
import com.bytedance.android.livesdk.dataChannel.PreviewNonSimpleModeComponentChannel
import com.bytedance.android.livesdk.dataChannel.PreviewShoppingManageShowChannel
import com.bytedance.android.livesdk.dataChannel.PreviewTryModeShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyCameraParams
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyVEBmfParams
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewTryModeVideoModeSwitchSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.text.b0
import shared.AbilityBinder
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import app.ui.AudiencePeriodTracker
import app.ui.BannerSettings2
import app.ui.BgmSongInfo
import app.ui.BgmSongInfoTypeToken
import app.ui.BroadcastController
import app.ui.CacheDir
import app.ui.CameraCloseReason
import app.ui.CameraHost
import app.ui.CameraPreviewController
import shared.ChannelCleaner
import app.ui.ChannelLogger
import shared.ChannelNotifier
import app.ui.CoroutineJob
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import shared.DonationStickerWidget
import shared.FoldDeviceHelper
import app.ui.GsonHolder4
import app.ui.GuestPreviewTracker
import app.ui.LiveBroadcastController
import app.ui.LiveModeUtils
import app.ui.LiveSettings3
import app.ui.LogReporter2
import app.ui.Logger13
import shared.PreviewCameraEngine
import shared.PreviewModeChannel
import shared.PreviewModeConfig
import shared.PreviewPermissionChecker
import shared.PreviewReleaser
import app.ui.PreviewStopper
import shared.ReleasablePreviewContainer
import app.ui.RequestPriority
import app.ui.ScopeProvider
import app.ui.SurfaceViewController
import shared.ViewUtils
import shared.orFalse

class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware, DataChannelOwner,
    CameraHost, SurfaceViewController, AbilityHost2, ScopeProvider {
    var dataChannel: DataChannel? = null
    var firstReleasable: ReleasablePreviewContainer? = null
    var guestTracker: GuestPreviewTracker? = null
    var foldDeviceHelper: FoldDeviceHelper? = null
    var pendingJob: CoroutineJob? = null
    var isLiveModeEnabled = false
    var animationState: PreviewCameraEngine? = null
    var resumePending = false
    var isCameraOpened = false
    var previewWidth: Int? = null
    var previewHeight: Int? = null
    var donationStickerWidget: DonationStickerWidget? = null
    var surfaceView: SurfaceView? = null
    var surfaceParent: FrameLayout? = null
    var cameraPreviewController: CameraPreviewController? = null
    var seaLiveAbility: ISeaLiveContextAbility? = null
    val channelCleaner = ChannelCleaner()
    var visibleToUser = false

    override fun provideDataChannel(): DataChannel? {
        return dataChannel
    }

    override fun getPreviewParent(): ViewGroup? {
        return surfaceParent
    }

    fun startPreviewIfReady() {
        if (resumePending && dataChannel != null && animationState != null) {
            resumePending = false
            if (LiveAIBeautySetting.enableAIBeauty()) {
                if (animationState?.isAIBeautyReady() != true) {
                    try {
                        Logger13.info(
                            "AIBeauty#initVE",
                            "start: $animationState"
                        )
                        val value = LiveAIBeautyVEBmfParams.value
                        if (value != null) {
                            val vEAlgorithmType = animationState?.initAIBeautyVE(
                                value.algorithmType,
                                value.backend,
                                value.poolSize,
                                value.maxWidth,
                                CacheDir.BMF_CACHE.getFullPath(),
                                value.maxHeight,
                                value.aesBoostParams.aesBoostAlgType
                            )
                            animationState?.setAIBeautyCallback(null)
                            Logger13.info(
                                "AIBeauty#initVE",
                                "init result: $vEAlgorithmType"
                            )
                        }
                    } catch (e: Exception) {
                        Logger13.info("AIBeauty#initVE", e.message)
                    }
                    Logger13.info(
                        "AIBeauty#cameraSetting",
                        GsonProtectorUtils.toJson(GsonHolder4.gson(), LiveAIBeautyCameraParams.value)
                    )
                    Logger13.info(
                        "AIBeauty#veSetting",
                        GsonProtectorUtils.toJson(GsonHolder4.gson(), LiveAIBeautyVEBmfParams.value)
                    )
                }
            }
            setUpCamera()
            val mode = currentLiveMode()
            animationState?.setUsingCamera(mode.isUsingCamera)
            animationState?.setPreviewPaused(false)
        }
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    fun applyPreviewMode() {
        if (ChannelLogger.isActive()) {
            if (PreviewModeConfig.previewMode() != 0) {
                if (!PreviewPermissionChecker.isModeLocked(dataChannel)) {
                    ChannelNotifier.notifyHide(PreviewNonSimpleModeComponentChannel::class)
                    if (PreviewModeConfig.previewMode() == 2) {
                        ChannelNotifier.notifyShow(PreviewShoppingManageShowChannel::class)
                    } else {
                        ChannelNotifier.notifyShow(PreviewTryModeShowChannel::class)
                    }
                    dataChannel!!.d41(PreviewModeChannel::class.java, PreviewModeConfig.previewMode())
                }
            }
        } else {
            if (PreviewModeConfig.switchToShoppingManage == true) {
                val mode = dataChannel?.Rk0(PreviewModeChannel::class.java) as Int?
                if (mode != 2) {
                    if (LivePreviewTryModeVideoModeSwitchSetting.enable()) {
                        runCatching {
                            if (mStatusViewValid && guestTracker != null) {
                                val currentMode = dataChannel?.Rk0(PreviewModeChannel::class.java) as Int?
                                if (currentMode != 2) {
                                    dataChannel!!.d41(PreviewModeChannel::class.java, 2)
                                    guestTracker?.hide()
                                    previewContainer().addView(
                                        containerFor(LiveMode.VIDEO),
                                        ViewGroup.LayoutParams(-1, -1)
                                    )
                                    val info = dataChannel!!.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
                                    if (info != null) {
                                        info.switchTime = System.currentTimeMillis()
                                    }
                                    val container = containerFor(currentLiveMode())
                                    if (container != null) {
                                        container.switchedIn = true
                                        container.setUp()
                                        container.show()
                                        container.bind()
                                    }
                                }
                            }
                        }
                    }
                    return
                }
            }
            if (PreviewModeConfig.switchToDefaultMode == true) {
                if (!PreviewPermissionChecker.isDefaultMode(dataChannel)
                    && LivePreviewTryModeVideoModeSwitchSetting.enable()
                ) {
                    runCatching {
                        if (mStatusViewValid && firstReleasable != null) {
                            if (!PreviewPermissionChecker.isDefaultMode(dataChannel)) {
                                dataChannel!!.d41(PreviewModeChannel::class.java, 0)
                                firstReleasable?.hide()
                                previewContainer().addView(
                                    containerFor(LiveMode.VIDEO),
                                    ViewGroup.LayoutParams(-1, -1)
                                )
                                val info = dataChannel!!.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
                                if (info != null) {
                                    info.switchTime = System.currentTimeMillis()
                                }
                                val container = containerFor(currentLiveMode())
                                if (container != null) {
                                    container.switchedIn = true
                                    container.setUp()
                                    container.show()
                                    container.bind()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setVideoSize(previewWidth2: Int, previewHeight2: Int) {
        previewWidth = previewWidth2
        previewHeight = previewHeight2
        val tracker = guestTracker
        if (tracker != null) {
            tracker.previewWidth = previewWidth2
            tracker.previewHeight = previewHeight2
        }
        val releasable = firstReleasable
        if (releasable != null) {
            releasable.previewWidth = previewWidth2
            releasable.previewHeight = previewHeight2
        }
    }

    override fun isVisibleToUser(): Boolean {
        return visibleToUser
    }

    override fun onHideTab() {
        isLiveModeEnabled = false
        if (PreviewStopper.isEnabled() && LiveModeUtils.usesCamera(currentLiveMode())) {
            closeCamera(CameraCloseReason.create(), false)
        }
        Logger13.info("VideoPreScheduleHelper", "onHideTab")
        BroadcastController.onHideTab()
        dataChannel!!.y53(LiveBroadcastPreviewFragmentHideEvent::class.java)
        isCameraOpened = false
        val channel = dataChannel
        if (channel != null) {
            channel.k00(IsBroadcastPreviewCurrentSceneChannel::class.java, false)
        }
        foldDeviceHelper?.setFirstEnterVideoMode(false)
        LogReporter2.report("preview_page_log", RequestPriority.LOW, AFwS138S0000000_17_I1.`get$arr$`(67), 58)
        AudiencePeriodTracker.onPreviewHidden()
        // Marks the pending preview info as left by a tab switch and reports it.
        val previewChannel = dataChannel
        val rk0 = previewChannel!!.Rk0(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
        if (rk0 != null) {
            rk0.exitReason = "switch_tab"
            ChannelCleaner.reportExit(rk0, previewChannel)
        }
        val coroutineJob = pendingJob
        coroutineJob?.LIZ(null)
        pendingJob = null
        BannerSettings2.previewHidden.setValue(true)
        donationStickerWidget?.dismiss()
        PreviewReleaser.release()
    }

    override fun resetSurfaceView() {
        Logger13.info(
            "LiveBroadcastPreviewFragment",
            "resetSurfaceView"
        )
        val surfaceView2 = surfaceView
        if (surfaceView2 != null) {
            val viewGroup = surfaceParent
            if (viewGroup != null && viewGroup.indexOfChild(surfaceView2) == -1) {
                val surfaceView3: View? = surfaceView
                if (surfaceView3 != null) {
                    val parent = surfaceView3.parent
                    if (parent is ViewGroup) {
                        ViewUtils.detachFromParent(
                            surfaceView3,
                            parent
                        )
                        Logger13.info(
                            "LiveBroadcastPreviewFragment",
                            "detachSurfaceViewFromOtherParent"
                        )
                    }
                }
                Logger13.info(
                    "LiveBroadcastPreviewFragment",
                    "resetSurfaceView addview"
                )
                viewGroup.addView(
                    surfaceView2,
                    FrameLayout.LayoutParams(-1, -1)
                )
                val cameraPreviewController2 = cameraPreviewController
                if (cameraPreviewController2 != null) {
                    surfaceView2.pivotX = cameraPreviewController2.pivotX
                    surfaceView2.pivotY = cameraPreviewController2.pivotY
                    ViewUtils.setScaleX(surfaceView2, cameraPreviewController2.scaleX)
                    ViewUtils.setScaleY(surfaceView2, cameraPreviewController2.scaleY)
                    ViewUtils.setTranslationX(surfaceView2, cameraPreviewController2.translationX)
                    ViewUtils.setTranslationY(surfaceView2, cameraPreviewController2.translationY)
                    surfaceView2.clipToOutline = cameraPreviewController2.clipToOutline
                    ViewUtils.setOutlineProvider(surfaceView2, cameraPreviewController2.outlineProvider)
                    ViewUtils.setClipChildren(viewGroup, cameraPreviewController2.clipChildren)
                }
            }
        }
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        if (abilityClass == ISeaLiveContextAbility::class.java) {
            seaLiveAbility = null
        }
        AbilityBinder.unbind(
            this,
            ability,
            abilityClass
        )
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun onModeChanged(liveMode: Int) {
        if ((DataChannelGlobal.LLJJIJI.Rk0(RestartLiveChannel::class.java) as Boolean?).orFalse()) {
            LiveSettings3.lastLiveMode.setValue(
                liveMode
            )
        }
    }

    // Appends text to the buffer, comma-separated from earlier entries, when shouldAppend is set.
    fun appendSeparated(shouldAppend: Boolean, buffer: StringBuffer, text: String) {
        if (!shouldAppend) {
            return
        }
        if (b0.LJJJJIZL(buffer)) {
            buffer.append(text)
            return
        }
        buffer.append(",$text")
    }

}
