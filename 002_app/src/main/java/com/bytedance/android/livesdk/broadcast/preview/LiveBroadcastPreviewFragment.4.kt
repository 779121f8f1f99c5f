package com.bytedance.android.livesdk.broadcast.preview

import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS68S0200000_17_I1
import Y.AfS174S0100000_17_I1
import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.broadcast.NormalNotifyEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.dataChannel.GameFirstGoLiveTs
import com.bytedance.android.livesdk.livesetting.broadcast.ContinueLiveOptModeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.bpea.basics.Cert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import common.AbilityBinder
import common.AbilityHost
import common.ApiServiceFactory
import common.AppSettings
import app.ui.ApplyLivePermissionChannel
import app.ui.BannedInfo
import app.ui.BannedSpan
import common.BannerSettings
import app.ui.BoolStateSink
import common.BooleanUtils
import app.ui.CameraHost
import app.ui.CameraPreviewController
import app.ui.ChannelKeys
import app.ui.CreativeToolHolder
import common.DataChannelGetter
import app.ui.DataChannelOwner
import app.ui.DelayedExecutor
import common.DynamicStrategy
import app.ui.EnterTimeHolder
import common.ErrorHandler
import app.ui.EventFactory
import common.FeatureFlags
import app.ui.FontUtils
import app.ui.IoScheduler
import common.LazyFactory
import app.ui.LiveCacheManager
import common.LiveEffectMapper
import app.ui.LiveGoalManager
import app.ui.LiveModeUtils
import app.ui.LiveRoomCreator
import common.LiveSettings
import common.Logger
import app.ui.NoPermissionChannel
import app.ui.NotifyMessage
import app.ui.NotifyType
import common.PreviewController
import common.PreviewControllerProvider
import app.ui.PreviewStopper
import app.ui.RequestConfig
import app.ui.RequestPriority
import common.ResourceUtils
import app.ui.RoomStatusInfo
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ServiceLocator
import common.StringBuilderUtils
import app.ui.SurfaceViewController
import app.ui.ToastUtil
import app.ui.ToastUtils
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS113S1100000_17_I1
import kotlin.jvm.internal.AwS71S1000000_17_I1

class LiveBroadcastPreviewFragment : BaseFragment(), PreviewControllerProvider, DataChannelGetter, DataChannelOwner,
    CameraHost, SurfaceViewController, AbilityHost, ScopeProvider {

    private var controller: PreviewController? = null

    protected var liveEffect: LiveEffect? = null
    protected var notLoggedIn = false

    private var callback: BoolStateSink? = null
    private var dataChannel: DataChannel? = null

    var cameraTaskPending = false
    var shouldCloseCamera: Boolean = false
    private var surfaceView: SurfaceView? = null
    private var surfaceParent: FrameLayout? = null
    private var cameraPreviewController: CameraPreviewController? = null

    private var seaLiveAbility: ISeaLiveContextAbility? = null

    // Computed once on first use of hasScreenPermission().
    private var screenPermissionCache: Boolean? = null

    val applyLivePermission: ApplyLivePermission? =
        DataChannelGlobal.instance.get(ApplyLivePermissionChannel::class.java) as ApplyLivePermission?
    private val detailPermissionLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(61))

    fun hasScreenPermission(): Boolean {
        if (screenPermissionCache == null) {
            val detailPermission = detailPermissionLazy.getValue() as DetailLivePermission?
            val hasServerScreenPermission = BooleanUtils.isTrue(detailPermission?.screenPermission)
            val hasScreenPermission = hasServerScreenPermission ||
                BooleanUtils.isTrue(applyLivePermission?.screenApplyPermission)
            val shouldForcePreviewForNoPermission =
                LiveNoPermissionDisplaySwitch.enable() &&
                    DataChannelGlobal.instance.get(NoPermissionChannel::class.java) == true
            screenPermissionCache = hasScreenPermission || shouldForcePreviewForNoPermission
        }
        return screenPermissionCache == true
    }

    fun initDynamicStrategy(source: String, callback: () -> Unit) {
        if (DynamicStrategy.isEnabled() && !DynamicStrategy.isInitialized()) {
            context
            val flagEnabled = try {
                FeatureFlags.instance.isEnabled()
            } catch (ignored: Exception) {
                false
            }
            if (flagEnabled) {
                val firstTimestamp = AppSettings.firstGoLiveTimestamp.read()
                val storedUserId = AppSettings.firstGoLiveUserId.read()
                if (storedUserId != null && storedUserId == DynamicStrategy.currentUserId) {
                    DynamicStrategy.loadFirstTimestamp(firstTimestamp, AwS71S1000000_17_I1(source, 0))
                    Logger.info(
                        "test_dev_dynamic",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("Fragment - ")
                                .append(source)
                                .append(" - initDynamicStrategy load firstTimestamp from local")
                        )
                    )
                } else {
                    Logger.info(
                        "test_dev_dynamic",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("Fragment - ")
                                .append(source)
                                .append(" - initDynamicStrategy user change")
                        )
                    )
                }
                if (!DynamicStrategy.isInitialized()) {
                    dataChannel!!.observe(
                        this,
                        GameFirstGoLiveTs::class.java,
                        AwS113S1100000_17_I1(source, callback, 1)
                    )
                    return
                }
                callback()
                return
            }
        }
        callback()
    }

    val isLightRecordContainerMode: Boolean
        get() = arguments?.getBoolean("is_light_record_container_mode") == true

    override fun getSurfaceView(): SurfaceView? {
        return this.surfaceView
    }

    override fun getPreviewOrientation(context: Context?): Int {
        return 0
    }

    fun isUserNotLoggedIn(): Boolean {
        if (UserService.getInstance().user() == null) {
            ToastUtils.show(2131854059)
            CreativeToolHolder.requestLogin(this)
            notLoggedIn = true
            return true
        } else {
            return false
        }
    }

    fun initLiveEffect() {
        if (this.liveEffect == null) {
            val cacheManager = LiveCacheManager.getInstance()
            val key = ChannelKeys.liveEffectKey
            this.liveEffect = LiveEffectMapper.toLiveEffect(cacheManager.get(key))
            LiveCacheManager.getInstance().remove(key)
        }
    }

    override fun setCallback(callback: BoolStateSink) {
        this.callback = callback
    }

    override fun getLiveMode(): LiveMode {
        return resolveLiveMode()
    }

    fun shouldSkipPreview(): Boolean {
        if (!LiveSmoothActivityArchOpt.enable()) {
            val iHostBridge = ServiceLocator.getService(IHostBridge::class.java)
            if (iHostBridge == null || !iHostBridge.enableGotoPreviewOpt()) return false
        }
        return !LiveModeUtils.isExternalMode(resolveLiveMode())
    }

    fun handleRoomStatus(roomInfo: RoomStatusInfo) {
        EnterTimeHolder.reportRoomStatus(
            dataChannel,
            roomInfo.statusCode,
            roomInfo.title,
            roomInfo.content,
            roomInfo.extra
        )
        val context = context
        if (context != null) {
            ToastUtil.showRoomStatusDialog(
                context,
                dataChannel,
                roomInfo,
                true
            )
        }
    }

    fun showBannedToast(
        bannedInfo: BannedInfo
    ) {
        val builder = EventFactory.create(
            "livesdk_live_banned_toast_show"
        )

        builder.withDataChannel(dataChannel)
        builder.setEventType("show")

        builder.send()

        val context =
            context ?: return

        val channelObj =
            dataChannel

        val spannable = SpannableString(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(bannedInfo.message)
                    .append(ToastUtil.getAppealText())
            )
        )

        val sizeSpan = AbsoluteSizeSpan(
            ResourceUtils.dpToPx(12.0f).toInt()
        )
        val length = spannable.length
        try {
            spannable.setSpan(sizeSpan, 0, length, 17)
        } catch (ignored: Throwable) {
        }

        val clickableSpan = BannedSpan(context, channelObj, bannedInfo)
        val clickableStart = spannable.length - ToastUtil.getAppealText().length
        val clickableEnd = spannable.length
        try {
            spannable.setSpan(clickableSpan, clickableStart, clickableEnd, 17)
        } catch (ignored: Throwable) {
        }

        val suffixSizeSpan = AbsoluteSizeSpan(
            ResourceUtils.dpToPx(12.0f).toInt()
        )
        val suffixStart = spannable.length - ToastUtil.getAppealText().length
        val suffixEnd = spannable.length
        try {
            spannable.setSpan(suffixSizeSpan, suffixStart, suffixEnd, 17)
        } catch (ignored: Throwable) {
        }

        FontUtils.setFontWeight(
            spannable,
            spannable.length
                - ToastUtil.getAppealText().length,
            spannable.length,
            17,
            500
        )

        channelObj!!.put(
            NormalNotifyEvent::class.java,

            NotifyMessage(

                0,

                NotifyType.NORMAL_BLOCK,

                spannable

            )

        )

    }

    override fun preRequestContinueRoom() {
        if (!ContinueLiveOptModeSetting.isRequestLinkOpt()) return
        if (dataChannel == null) return

        val continueResumeOpt =
            BooleanUtils.orFalse(BannerSettings.continueResumeOpt.value() as Boolean?)

        val isRestartLive =
            DataChannelGlobal.instance.get(
                RestartLiveChannel::class.java
            ) == true

        Logger.info(
            "ContinueLive",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("preRequestContinueRoom(show_live_layout), continueResumeOpt=")
                    .append(continueResumeOpt)
                    .append(", isRestartLive=")
                    .append(isRestartLive)
            )
        )

        if (continueResumeOpt && !isRestartLive) {

            LiveRoomCreator.instance.requestContinueRoomViaStore(
                resolveLiveMode(),
                "show_live_layout"
            )
        }
    }

    fun openCamera(
        cert: Cert
    ) {

        Logger.info(
            "LiveBroadcastPreviewFragment",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("openCamera ::  isResumed = ")
                    .append(isResumed)
                    .append(",  shouldCloseCamera = ")
                    .append(shouldCloseCamera)
            )
        )

        if (DataChannelGlobal.instance.get(
                RestartLiveChannel::class.java
            ) == true
        ) {
            return
        }

        if (!isResumed || shouldCloseCamera) {
            return
        }

        if (isLightRecordContainerMode) {
            if (!userVisibleHint) return
            if (cameraTaskPending) {
                controller?.restartPreview()
                cameraTaskPending = false
            }
        }

        DelayedExecutor.post(
            ARunnableS68S0200000_17_I1(this, cert, 17)
        )

        DelayedExecutor.postDelayed(
            ARunnableS113S0100000_17_I1(this, 85),
            null,
            500L
        )
    }

    override fun <T : Any?> bindAbility(t: T, c: Class<T?>?) {
        if (c == ISeaLiveContextAbility::class.java) {
            seaLiveAbility = t as ISeaLiveContextAbility?
        }
        AbilityBinder.bind(this, t, c)
    }

    override fun setSurfaceView(surfaceView: SurfaceView?) {
        this.surfaceView = surfaceView
        this.surfaceParent = if (surfaceView != null) surfaceView.getParent() as? FrameLayout? else null
        Logger.info(
            "LiveBroadcastPreviewFragment",
            "saveSurfaceViewRecord"
        )
        val surfaceView = this.surfaceView ?: return
        val surfaceParent = this.surfaceParent ?: return
        this.cameraPreviewController =
            CameraPreviewController(
                surfaceView.getPivotX(),
                surfaceView.getPivotY(),
                surfaceView.getScaleX(),
                surfaceView.getScaleY(),
                surfaceView.getTranslationX(),
                surfaceView.getTranslationY(),
                surfaceView.clipToOutline,
                surfaceView.getLayoutParams(),
                surfaceParent.getLayoutParams()
            )
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(LiveFragmentScope::class.java))
    }

    fun loadSafetyEducation() {
        ApiServiceFactory.getInstance()
        val liveRoomApi =
            ApiServiceFactory.createApi(BroadcastRoomApi::class.java) as BroadcastRoomApi

        liveRoomApi.requestSafetyEducation()
            .LJLI(RequestConfig.create("live_broadcast_preview_fragment", 0, RequestPriority.NORMAL, true))
            .LJJJZ(IoScheduler.get())
            .LJJZ(AfS174S0100000_17_I1(this, 40), ErrorHandler.DEFAULT)
    }

    override fun getController(): PreviewController? {
        return this.controller
    }

    override fun onStateChanged() {}

    fun stopPreviewIfNeeded() {
        if (shouldSkipPreview()) {
            controller?.stopPreview()
            PreviewStopper.stop(null)
        }
    }

    override fun <T : Any?> getAbility(c: Class<T?>?): T? {
        if (c == ISeaLiveContextAbility::class.java) {
            return this.seaLiveAbility as T?
        }
        return null
    }

    override fun getCameraType(): Int {
        return (LiveSettings.cameraType.value() as Number).toInt()
    }

    override fun getDataChannel(): DataChannel? {
        return this.dataChannel
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getParentScopes(): List<Class<*>?>? {
        val list: MutableList<Class<*>?> = ArrayList()
        list.add(LiveFragmentScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>?> {
        val list: MutableList<Class<*>?> = ArrayList()
        list.add(LiveFragmentScope::class.java)
        return list
    }

    fun initGreenScreenEffect() {
        if (LiveGoal2GreenScreenSetting.enable) {
            val liveGoalEffectHelper =
                ServiceLocator.getService(IEffectService::class.java).getLiveGoalEffectHelper()
            val channel = dataChannel
            LiveGoalManager.dataChannel = channel
            if (channel != null && LiveGoalManager.isEffectReady() && LiveGoalManager.isGoalActive()) {
                DelayedExecutor.postDelayed(
                    ARunnableS113S0100000_17_I1(liveGoalEffectHelper, 86),
                    null,
                    500L
                )
            }
        }
    }
}
