package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ApiProvider
import app.ui.ApiProviderHolder
import app.ui.BannerSettings
import app.ui.ChannelHolder
import app.ui.ChannelKeyHolder
import app.ui.DataChannelBus
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.Disposable3
import app.ui.DpConverter
import app.ui.EnterTimeHolder
import app.ui.ErrorHandlers
import app.ui.EventFactory
import app.ui.InteractSettings
import app.ui.IoScheduler
import app.ui.LazyValue
import app.ui.LiveSettings
import app.ui.Logger
import app.ui.LongDefaultTypeToken
import app.ui.RecordDefaultTypeToken
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.ShowTipDefaultTypeToken
import app.ui.StyledTextView
import app.ui.ViewUtils

import callbacks.LayoutChangeListener
import callbacks.ViewPostRunnable
import callbacks.UpdateMoreConsumer

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.broadcast.api.SMBLegacyBoardsPermission
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.effect.api.PreviewRevisionClickMoreEvent
import com.bytedance.android.live.effect.api.PreviewRevisionFoldMoreEvent
import com.bytedance.android.live.effect.api.PreviewRevisionUnfoldBottomEvent
import com.bytedance.android.livesdk.api.LiveMoreApi
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.broadcast.PreviewMoreWidgetNotFold
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewBottomFirstLoadABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionPageStyleABSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1

import online.lihon.tiktok.R

class PreviewRevisionMoreWidget : PreviewWidget() {

    companion object {
        const val debugScoreView = 0
    }

    override fun getWidgetKey(): String? {
        return "more_or_less"
    }

    @JvmField
    var foldBottomArea = false
    @JvmField
    var foldIcon: ImageView? = null
    @JvmField
    var moreBadge: StyledTextView? = null
    @JvmField
    var bottomArea: FrameLayout? = null

    @JvmField
    var hasRecentStream = false
    @JvmField
    var recentStreamFlag: Boolean? = null

    // Supplies the "y" and "height" of the touch area checked in isTouchInFoldZone
    @JvmField
    var buildFlag: () -> Map<String, Int>? = AFwS138S0000000_17_I1.`get$arr$`(76)

    override fun initWidget() {
        Logger.log("PreviewMore", "set keva uid: $hasRecentStream")

        val createInfo = dataChannel?.Rk0(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        foldBottomArea = (createInfo?.foldBottomArea) ?: (BannerSettings.fastTrackValue.getValue() == 1)
        dataChannel?.d41(ShowTipDefaultTypeToken::class.java, foldBottomArea)
        val latestCreateInfo = dataChannel?.Rk0(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        hasRecentStream = if (latestCreateInfo != null) {
            (latestCreateInfo.hasRecentStream)
        } else {
            (BannerSettings.hasRecentStreamCache.getRaw() as Boolean?) ?: false
        }
        Logger.log("PreviewMore1", "set keva uid: $hasRecentStream, ${(dataChannel?.Rk0(RoomCreateInfoChannel::class.java) as RoomCreateInfo?)?.hasRecentStream}")

        super.initWidget()

        dataChannel?.d41(LongDefaultTypeToken::class.java, 0L)

        refreshState()

        foldIcon = view?.findViewById(R.id.kkj)
        moreBadge = view?.findViewById(R.id.ywc)
        bottomArea = view?.findViewById(R.id.f16)
        if (foldBottomArea) foldIcon?.setImageResource(R.drawable.ff3) else foldIcon?.setImageResource(R.drawable.ff2)
        moreBadge?.text = ResourceUtils.getString(R.string.pm_alloflive_more_beta)
        view?.let {
            ViewUtils.setDebounceClick(500L, it, AFwS180S0000000_17_I1.`get$arr$`(29))
        }

        val btnView = view?.findViewById<View>(R.id.e9f)
        btnView?.let { ViewUtils.setDebounceClick(500L, it, AwS551S0100000_17_I1(this, 355)) }

        dataChannel.x53(this, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 356))
        dataChannel.x53(this, BroadcastSettingResponseChannel::class.java, AwS551S0100000_17_I1(this, 357))
        dataChannel.x53(this, SubInfoResponseChannel::class.java, AwS551S0100000_17_I1(this, 358))

        dataChannel.u53(this, PreviewMoreWidgetNotFold::class.java, AwS551S0100000_17_I1(this, 359))
        dataChannel.u53(this, PreviewRevisionClickMoreEvent::class.java, AwS551S0100000_17_I1(this, 360))
        dataChannel.u53(this, PreviewRevisionFoldMoreEvent::class.java, AwS551S0100000_17_I1(this, 361))
        dataChannel.u53(this, PreviewRevisionUnfoldBottomEvent::class.java, AwS551S0100000_17_I1(this, 362))

        val permissionHandler = AwS582S0100000_17_I1(this, 15)
        if (SmbGoLivePageUnifyEnable.getValue()) {
            dataChannel.x53(this, SMBLegacyBoardsPermission::class.java, AwS551S0100000_17_I1(permissionHandler, 353))
        } else {
            dataChannel.u53(this, SMBLegacyBoardsPermission::class.java, AwS551S0100000_17_I1(permissionHandler, 354))
        }

        if (AnchorPreviewBottomFirstLoadABSetting.enable()) {
            foldBottomArea = LiveSettings.moreClickStatus.getRaw() == true
            dataChannel?.d41(ShowTipDefaultTypeToken::class.java, foldBottomArea)
        }

        if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
            val listener = LayoutChangeListener(this, 3)
            layoutChangeListener = listener
            view?.addOnLayoutChangeListener(listener)
        }

    }

    fun refreshState() {
        if (hasRecentStream) {
            show()
            updateFoldIcon()
        } else {
            show()
            updateFoldIcon()
        }

        Logger.log("PreviewMore2", "set keva uid: $hasRecentStream")
        BannerSettings.hasRecentStreamCache.setValue(hasRecentStream)
        dataChannel?.d41(RecordDefaultTypeToken::class.java, foldBottomArea)
        EnterTimeHolder.logEnter(dataChannel, foldBottomArea)
        if (foldBottomArea && !reddotShown) {
            reddotShown = true
            EventFactory.create("livesdk_live_takepage_more_sub_reddot_show").apply {
                addDefaults()
            }.commit()
        }
    }

    fun isTouchInFoldZone(y: Float): Boolean {
        if (PreviewRevisionPageStyleABSetting.isWeakPackage()) {
            buildFlag.invoke()?.let { areaData ->
                try {
                    val viewY = areaData["y"] ?: 0  // 使用 ?: 0 作为默认值
                    val height = areaData["height"] ?: 0  // 使用 ?: 0 作为默认值
                    if (viewY > 0 && height > 0) {
                        return (y >= viewY && y <= viewY + height)
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // 去掉触摸区域52dp
            buildFlag.invoke()?.let { areaData ->
                try {
                    val viewY = areaData["y"] ?: 0  // 使用 ?: 0 作为默认值
                    val height = areaData["height"] ?: 0  // 使用 ?: 0 作为默认值
                    if (viewY > 0 && height > 0) {
                        return (y >= viewY && y <= viewY + height - DimenUtils.toPx(DpConverter.dp(52)))
                    }
                } catch (e: Exception) {
                }
            }
        }

        return false
    }

    fun isInteractEnabled(): Boolean {
        val holder = dataChannel.Rk0(ChannelKeyHolder::class.java) as ChannelHolder?
        val interactSettings = holder?.get(InteractSettings::class.java) as InteractSettings?
        return interactSettings != null && interactSettings.count > 0
    }

    fun updateFoldIcon(){
        if (foldBottomArea) {
            DataChannelBus.markFolded(PreviewMoreLessVisibilityChannel::class)
            foldIcon?.setImageResource(R.drawable.ff3)
        } else {
            foldIcon?.setImageResource(R.drawable.ff2)
            DataChannelBus.markUnfolded(PreviewMoreLessVisibilityChannel::class)
        }
    }
    fun setFoldBottomArea(state:Boolean){
        foldBottomArea = state
        dataChannel?.d41(RecordDefaultTypeToken::class.java, state)
    }

    @JvmField
    var reddotShown = false

    fun onClick(view: View?) {
        if (PreviewRevisionPageStyleABSetting.isWeakPackage()) {
            bottomArea?.let { ViewUtils.applyDimension(DensityUtils.dpToPx(16), it) }
            moreBadge?.let { ViewUtils.hideView(it) }
        } else {
            bottomArea?.let { ViewUtils.applyDimension(DensityUtils.dpToPx(16), it) }
            moreBadge?.let { ViewUtils.hideView(it) }
        }

        EnterTimeHolder.logEnterClick(0, dataChannel, foldBottomArea)

        setFoldBottomArea(!foldBottomArea)
        if (!PreviewEnterFpsOptSetting.enable())
            syncMoreClickStatus()
        if (!foldBottomArea) {
            dataChannel?.d41(LongDefaultTypeToken::class.java, System.currentTimeMillis())
        }
        updateFoldIcon()

        dataChannel.y53(PreviewMoreClickEvent::class.java)
    }

    @JvmField
    var layoutChangeListener: LayoutChangeListener? = null
    override fun onDestroy() {
        view?.let { rootView ->
            layoutChangeListener?.let { listener ->
                rootView.removeOnLayoutChangeListener(listener)
            }
        }
        super.onDestroy()
        if (PreviewEnterFpsOptSetting.enable()) {
            syncMoreClickStatus()
            updateDisposable = null
        }
        if (updateDisposable?.isDisposed == false) {
            updateDisposable?.dispose()
        }
        reddotShown = false
    }

    override fun onShow() {
        val currentUid = UserService.getInstance().user().currentUserId.toString()
        val userData = BannerSettings.recentStreamMap.getValue()[currentUid]
        if (ViewUtils.checkFlag(userData ?: false)) {
            if (PreviewRevisionPageStyleABSetting.isWeakPackage()) {
                if (foldBottomArea) {
                    view?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, currentUid, 11)) }
                }
            } else {
                if (foldBottomArea) {
                    view?.let {
                        HandlerHook.viewPost(it, ViewPostRunnable(this, currentUid, 13))
                    }
                }
            }
        }
    }

    @JvmField
    var animator: ValueAnimator? = null

    @JvmField
    var updateDisposable: Disposable3? = null

    fun syncMoreClickStatus() {
        val status = if (foldBottomArea) {
            1//折叠
        } else {
            2//展开
        }

        LiveSettings.moreClickStatus.setValue(foldBottomArea)
        val apiProviderRef: LazyValue<ApiProvider> = ApiProvider.lazyInstance
        updateDisposable = ApiProviderHolder.get().create(LiveMoreApi::class.java)
            .updateMoreClickStatus(1, status)
            .compose(RequestConfig.create("broadcast_revision_more_update", 0, RequestPriority.NORMAL, true))
            .subscribeOn(IoScheduler.get())
            .subscribe(UpdateMoreConsumer(status, 0), ErrorHandlers.defaultHandler) as Disposable3
    }

    override fun getLayoutId() = R.layout.hue

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
