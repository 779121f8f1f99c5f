package com.bytedance.android.livesdk.broadcast.preview.widget.revision

import app.ui.AssetDownloader
import helpers.BannerView
import app.ui.BattleStateListener
import helpers.ButtonBannerView
import helpers.CardBannerView
import app.ui.ChannelLogger
import helpers.ConstraintLayoutParams
import app.ui.DimenUtils
import helpers.DisposableBag
import app.ui.DpConverter
import helpers.ErrorMapper
import helpers.EventBus
import helpers.FrequencyStore
import app.ui.IoScheduler
import helpers.JsEvent
import helpers.LazyInitSwitch
import app.ui.LiveModeExtractor
import app.ui.Logger13
import helpers.LynxBannerView
import app.ui.Preference
import app.ui.PreviewSizeHelper
import helpers.RecallItemWithIconView
import app.ui.RequestConfig
import helpers.RequestMonitor
import app.ui.RequestPriority
import helpers.ResourceUtils
import helpers.ResponseMapper
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import helpers.TrackHelper
import helpers.ViewUtils
import app.ui.ViewUtils4
import helpers.WebBannerView

import callbacks.ClickListener
import Y.CallbackDispatcher5

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.PreviewBannerVisibilityChannel
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.livesdk.broadcast.AgeBlockDataChannel
import com.bytedance.android.livesdk.broadcast.CppAgeVerifyResponse
import com.bytedance.android.livesdk.broadcast.LiveStatusPerceptionChannel
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostEcommerce
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS129S0101000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

import webcast.data.LiveGoLivePageContainer
import webcast.data.TopRightBannerContainerComponent
import webcast.data.multi_guest_play.Playbook

/**
 * 开播前预览页 广告位 Banner
 * */
class PreviewBannerWidget : PreviewWidget(), BattleStateListener {
    companion object {
        @JvmField
        val supportedBannerTypes = setOf(
            10, 11, 12
        )

        @JvmField
        val hybridViewTypes = setOf(
            "webcast_lynxview",
            "webcast_lynxview_popup",
            "webcast_webview",
            "webcast_webview_popup"
        )
    }

    var disposableBag: DisposableBag? = null
    var banner: BannerView? = null
    var bannerType: Int? = null
    var bannerStyle: Int? = null

    /**
     * 仅在成功展示BC后才会记录トラック
     */
    var trackExtra: Map<String, String>? = null
    var bannerTypeName: Map<String, String>? = null
    var playbook: Playbook? = null
    var pageContainers: Map<Int, LiveGoLivePageContainer>? = null

    var canShowBanner = false
    var anchorView: View? = null

    // A negative value makes the disposable bag come from a lazy delegate
    val lazyInitMode: Int = LazyInitSwitch.value
    val hiddenByMode = mutableMapOf<LiveMode, Boolean>()
    val shownByMode = mutableMapOf<LiveMode, Boolean>()
    val lazyDisposableBag: Lazy<DisposableBag>? =
        if (lazyInitMode < 0) lazy(AFwS138S0000000_17_I1.`get$arr$`(88)) else null

    override fun getLayoutId(): Int = R.layout.hqc

    override fun onBind() {
        super.onBind()

        if (PreviewSizeHelper.isEnabled()) {
            resetAnchorLayout()
        }
        if (AnchorPreviewUniformStyleABSetting.enable()) {
            // 展示当前直播间状态
            dataChannel?.get(LiveStatusPerceptionChannel::class.java)?.also {
                showBannerWithType(-4, dataChannel?.get(LiveStatusPerceptionChannel::class.java))
            }
            dataChannel?.get(AgeBlockDataChannel::class.java)?.also {
                showBannerWithType((dataChannel?.get(AgeBlockDataChannel::class.java) as TopRightBannerContainerComponent?)?.type ?: 0, dataChannel?.get(AgeBlockDataChannel::class.java))
            }

            if (!canShowBanner && (hiddenByMode[dataChannel?.let { LiveModeExtractor.getLiveMode(it) } ?: LiveMode.VIDEO] == true)) {
                hide()
                return
            }

            updateFromPageContainer()
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        dataChannel?.apply {
            observe(this@PreviewBannerWidget, PreviewBannerAnchorViewChannel::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 432))
            observe(this@PreviewBannerWidget, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 433))
            observe(this@PreviewBannerWidget, LiveStatusPerceptionChannel::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 434))
            observe(this@PreviewBannerWidget, AgeBlockDataChannel::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 435))
            observe(this@PreviewBannerWidget, CppAgeVerifyResponse::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 436))
        }
        dataChannel?.apply {
            observe(this@PreviewBannerWidget, ActivePlaybookChannel::class.java, AwS551S0100000_17_I1(this@PreviewBannerWidget, 79))
        }
        EventBus.register("service_plus_reward_claimed", this)
    }

    override fun onUnload() {
        isFirstResume = false
        canShowBanner = false
        banner?.onDetach()
        val disposables = if (lazyInitMode < 0) {
            lazyDisposableBag!!.value
        } else {
            disposableBag ?: DisposableBag().also { disposableBag = it }
        }
        disposables.dispose()
        EventBus.unregister("service_plus_reward_claimed", this)
    }

    override fun canDismiss(): Boolean = false

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    fun attachBannerView(topMargin: Int, bannerView: View) {
        if (PreviewSizeHelper.isEnabled()) {
            val width = if (PreviewSizeHelper.isEnabled() && PreviewSizeHelper.isLandscape()) ResourceUtils.dpToPx(PreviewSizeHelper.getPreviewWidth()).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            contentView?.let { ViewUtils4.setWidth(width, it) }
        }
        (contentView as? ViewGroup)?.let { ViewUtils.clearChildren(it) }
        (contentView as? ViewGroup)?.addView(bannerView, ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // 0 is the parent id
            topToTop = 0
            endToEnd = 0
            this.topMargin = topMargin
            horizontalBias = 0F
        })
        banner = bannerView as? BannerView
    }

    fun showBanner(anchorView: View?, model: TopRightBannerContainerComponent) {
        if (AnchorPreviewUniformStyleABSetting.enable()) {
            if (canShowBanner) return

            if (hiddenByMode[dataChannel?.let { LiveModeExtractor.getLiveMode(it) } ?: LiveMode.VIDEO] == true) return
        }
        (contentView as? ViewGroup)?.let { ViewUtils.clearChildren(it) }
        bannerType = model.type
        bannerStyle = model.style
        val topMargin = if (anchorView != null) 0 else DimenUtils.roundToPx(DpConverter.toPx(6))
        val bannerView: View = when (model.style) {
            1 -> CardBannerView(context, model)
            2 -> RecallItemWithIconView(context)
            3 -> LynxBannerView(context, null, 0)
            4 -> AssetDownloader.getInstance().createBannerView(context) ?: run {
                hide()
                return
            }

            5 -> WebBannerView(context, null, 0)
            6 -> ButtonBannerView(context)
            7 -> {
                val service = ServiceLocator7.getService(IHostEcommerce::class.java)
                val liveEcomView = service?.createBannerView(context, model)
                if (liveEcomView == null || liveEcomView !is BannerView) {
                    hide()
                    return
                } else {
                    liveEcomView
                }
            }

            else -> {
                hide()
                return
            }
        }

        attachBannerView(topMargin, bannerView)

        if (banner?.bind(dataChannel, this@PreviewBannerWidget, model) != true) {
            hide()
            return
        }
        banner?.setOnCloseClickListener(ClickListener(model, this, 28))
        if (model.schema.isNotEmpty()) {
            banner?.bannerView?.let { ViewUtils4.setThrottledClickListener(500L, it, AwS382S0200000_17_I1(this, model, 35)) }
        }
        show()
        if (anchorView != null) {

            ViewUtils4.setGone(bannerView)
            this@PreviewBannerWidget.anchorView = anchorView
            banner?.attachToAnchor(anchorView, AwS520S0100000_17_I1(bannerView, 229))
        }

        if (shownByMode[dataChannel?.let { LiveModeExtractor.getLiveMode(it) } ?: LiveMode.VIDEO] != true) {
            shownByMode[dataChannel?.let { LiveModeExtractor.getLiveMode(it) } ?: LiveMode.VIDEO] = true
            // Counts how often the banner with this frequency key was shown
            val frequencyKey = model.frequencyKey
            var frequencies = FrequencyStore.frequencyPreference.get()
            if (frequencies == null) {
                val newFrequencies = HashMap<String, String>()
                frequencies = newFrequencies
                newFrequencies[frequencyKey] = "1"
            } else {
                val storedFrequencies = frequencies as MutableMap<String, String>
                if (storedFrequencies.containsKey(frequencyKey)) {
                    val count = (frequencies as HashMap<String, String>)[frequencyKey]
                    val exception = kotlin.runCatching {
                        storedFrequencies[frequencyKey] = ((if (count != null) CastIntegerProtector.parseInt(count) else 0) + 1).toString()
                    }.exceptionOrNull()
                    if (exception != null) {
                        storedFrequencies[frequencyKey] = "1"
                    }
                } else {
                    storedFrequencies[frequencyKey] = "1"
                }
            }
            (FrequencyStore.frequencyPreference as Preference).set(frequencies)
        }

        trackExtra = model.trackExtra
        // BC 展示トラック
        val trackExtra = trackExtra
        if (model.type != 28) {
            TrackHelper.logShow(dataChannel, trackExtra)
            ServiceLocator7.getService(IHostEcommerce::class.java)?.onBannerShown(model, true)
        }
        return
    }

    fun setBackgroundColor(color: Int) {
        val result = kotlin.runCatching {
            val view = banner?.bannerView
            val background = view?.background
            if (background is GradientDrawable) {
                background.setColor(color)
            } else {
                AwS129S0101000_17_I1(color, view, 1)
            }
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger13.e("PreviewBannerWidget", "changeBackgroundColor failed. backgroundColor: $color")
        }
    }

    fun resetAnchorLayout() {
        val width = if (PreviewSizeHelper.isEnabled() && PreviewSizeHelper.isLandscape()) ResourceUtils.dpToPx(PreviewSizeHelper.getPreviewWidth()).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.let { ViewUtils4.setWidth(width, it) }
        val anchorView = anchorView
        if (anchorView != null) {
            banner?.attachToAnchor(anchorView, AFwS138S0000000_17_I1.`get$arr$`(89))
        }
    }

    /**
     * Update banner from page container
     */
    fun updateFromPageContainer() {
        pageContainers?.let { ChannelLogger.getCurrentContainer(dataChannel, it) }?.also {
            val container = it.topRightBannerContainer
            if (container != null) {
                if (container.type == 6) {
                    bannerTypeName = it.bannerTypeName
                } else if (container.targetTopRightContainerItemType == 0) {
                    showBanner(null, container)
                    return
                }
                return
            }
        }
        hide()
    }

    fun showBannerWithType(type: Int, data: Any?) {
        if (bannerStyle == null || bannerStyle != 2) {
            val bannerView = RecallItemWithIconView(context)

            attachBannerView(DimenUtils.roundToPx(DpConverter.toPx(6)), bannerView)

            bannerStyle = 2
            bannerType = type
        }
        canShowBanner = banner?.bindStatus(type, data) == true
        if (canShowBanner) {
            show()
        } else {
            hide()
        }
    }

    override fun onEvent(event: JsEvent) {
        when (event.name) {
            "service_plus_reward_claimed" -> {
                if (bannerType == 30 || bannerType == 31) {
                    val callback = AwS551S0100000_17_I1(this, 431)
                    val disposable = RequestMonitor.monitor(
                        ServiceLocator9.getApi(PcsApi::class.java)
                            .getSmbBannerInfo()
                            .LJLI(RequestConfig.create("broadcast_smb_fetch", 0, RequestPriority.NORMAL, true))
                            .LJJJZ(IoScheduler.io()),
                        null, "/smb/banner/info/", null, 13
                    )
                        .LJJJLIIL(ResponseMapper.INSTANCE)
                        .LJJLIIIJ(ErrorMapper.INSTANCE)
                        .LJJZ(
                            CallbackDispatcher5(callback, 100),
                            CallbackDispatcher5(callback, 101)
                        )
                    val disposables = if (lazyInitMode < 0) {
                        lazyDisposableBag!!.value
                    } else {
                        disposableBag ?: DisposableBag().also { disposableBag = it }
                    }
                    disposables.add(disposable)
                }
            }
        }
    }

    // 状態的变更
    override fun onHide() {
        banner?.onHide()
        dataChannel?.put(PreviewBannerVisibilityChannel::class.java, false)
    }

    override fun onPause() {
        super.onPause()
        banner?.onPause()
    }

    override fun onResume() {
        super.onResume()
        banner?.onResume()
    }

    override fun onShow() {
        banner?.onShow()
        dataChannel?.put(PreviewBannerVisibilityChannel::class.java, true)
    }
}
