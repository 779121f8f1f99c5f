package com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape

import app.ui.AnimatedImageView
import app.ui.AsyncValue2
import app.ui.BannerPalette
import app.ui.CallConfig
import app.ui.ChargeResultEvent
import app.ui.ClockX
import app.ui.CommentGroupView
import app.ui.ConstraintLayoutParams
import app.ui.CountDownReceiver
import app.ui.DelayedExecutor
import app.ui.DialogHost2
import app.ui.DialogParams2
import app.ui.DialogProxy
import app.ui.Disposable2
import app.ui.DisposableBag
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.GiftBackgroundFactory
import app.ui.GiftConfigHolder
import app.ui.GiftConstants
import app.ui.GiftCounter
import app.ui.GiftDialogLock
import app.ui.GiftItemBackgrounds
import app.ui.GiftPanelBinder
import app.ui.GiftPanelTracker
import app.ui.GiftRegistry
import app.ui.GiftRequestCallback
import app.ui.GiftSendTracker
import app.ui.GiftSortViewModel
import app.ui.GiftStateHolderSingleton
import app.ui.GiftTabBarView
import app.ui.GiftTouchListener
import app.ui.GiftUserHolder
import app.ui.GuestType
import app.ui.GuestUserItem
import app.ui.InitialGiftLoadListener
import app.ui.JediReceiver
import app.ui.JediState
import app.ui.JediSubscribeHelper
import app.ui.LandscapeDialogProxy
import app.ui.LayoutDirectionUtils
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder2
import app.ui.LineLimitTextView
import app.ui.LoadingView3
import app.ui.PanelType4
import app.ui.PreferenceCache2
import app.ui.PrivilegeEntranceEvent
import app.ui.RectBackgroundFunc
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.RedDotType
import app.ui.Reflection
import app.ui.ResourceUtils
import app.ui.RoundedBackgroundFunc
import app.ui.ScreenThemeProvider
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig3
import app.ui.Tuple1
import app.ui.Tuple22
import app.ui.Tuple32
import app.ui.Tuple42
import app.ui.Tuple5
import app.ui.ViewUtils
import app.ui.ViewUtils4

import Y.ACListenerS103S0200000_22_I1
import Y.ACListenerS149S0100000_22_I1
import Y.AObserverS210S0100000_22_I1
import Y.ARunnableS23S0110000_22_I1
import Y.ATListenerS29S0301000_22_I1
import Y.AfS179S0100000_22_I1

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.dataChannel.PrepareLandscapeGiftPanelOpenEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftGuestInfoWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPageIndicatorWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.cpc.LiveCPCViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.widget.WidgetManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.WidgetCreateTimeUtil
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.ArrayList

import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AwS130S0400000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class LiveNewGiftDialog : LiveDialogFragment(), CountDownReceiver, DialogHost2 {
    companion object {
        @JvmField
        val visibilityLock = GiftDialogLock()
        @Volatile
        @JvmField
        var visibilityCounter = 0
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LywqPWExKTYpZz8/KTEqJjHELIOS0+Zic5OiY9LTY/Zz8yJiAgZyMyJiE/Ki4jLWsAIDk2BiA7DiY1PAElKCM8Lw=="
    }

    val disposables = DisposableBag()
    val widgetCreateTime = WidgetCreateTimeUtil(null)
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    var pageViewModel: GiftSortViewModel? = null
    var privilegeCenterViewModel: GiftPrivilegeCenterViewModel? = null
    var room: Room? = null
    var userIsAnchor = false
    var guestType: GuestType? = null
    var giftEntrySource = 0
    var sourceTag = ""
    var giftRequestId: String? = null
    var pendingRunnable: Runnable? = null
    var panelWidget: LiveNewGiftPanelWidget? = null
    var bottomWidget: LiveNewGiftBottomWidget? = null
    var screenTheme: BannerPalette? = null
    var giftDialogContainer: LineLimitTextView? = null

    var giftUser: GiftUserHolder? = null

    var giftTabBar: GiftTabBarView? = null
    var giftTabIndicator: LoadingView3? = null
    val giftPages = ArrayList<GiftPage>()
    lateinit var pendingPages: List<GiftPage>

    var privilegeEntranceView: View? = null
    var privilegeEntranceIconView: View? = null
    var privilegeRedDotView: AnimatedImageView? = null
    var privilegeRedDotView2: AnimatedImageView? = null
    var privilegeDotContainer: View? = null

    var touchView: View? = null
    var openTimeMillis: Long = 0

    var pendingVisibilityRunnable: ARunnableS23S0110000_22_I1? = null
    var pendingVisibility: Boolean? = null
    var visibilityActive = false
    var visibilityToken = 0

    var initialLoadListener: InitialGiftLoadListener? = null

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    override val isSheet: Boolean
        get() = true

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val viewModelFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.AndroidViewModelFactory.getInstance(
            context?.let { ViewUtils.getApplicationContext(it) } as Application
        )

    override val panelType: PanelType4
        get() = PanelType4.PANEL_GIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GiftCounter.dialogCreateTime = SystemClock.uptimeMillis()
        GiftStateHolderSingleton.instance.dialogShowing = true
        openTimeMillis = SystemClock.uptimeMillis()
        CallConfig.instance.giftDialogShowing = true
        GiftConfigHolder.instance.giftPanelShowing = true
        privilegeCenterViewModel = ViewModelProviders.of(this).get(GiftPrivilegeCenterViewModel::class.java)
        if (isAdded) {
            privilegeCenterViewModel?.privilegeConfig?.observe(this, AObserverS210S0100000_22_I1(this, 11))
            privilegeCenterViewModel?.privilegeList?.observe(this, AObserverS210S0100000_22_I1(this, 12))
            privilegeCenterViewModel?.entranceState?.observe(this, AObserverS210S0100000_22_I1(this, 13))
        }
    }

    fun bindPrivilegeEntrance(config: PrivilegeCenterConfig, updatePreviousState: Boolean) {
        if (config.showEntrance) {
            privilegeEntranceView?.let { ViewUtils.setVisibility(0, it) }
            privilegeEntranceIconView?.let { ViewUtils.setVisibility(0, it) }
            GiftPanelTracker.bindEntrance(PrivilegeEntranceEvent(privilegeEntranceIconView, privilegeRedDotView, privilegeRedDotView2, privilegeDotContainer, config, dataChannel, RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER, R.drawable.dpo, R.drawable.dy1, updatePreviousState))

            if (config.entranceConfig?.background?.uri.isNullOrEmpty()) {
                screenTheme?.let { GiftItemBackgrounds.applyIconTheme(privilegeEntranceIconView, it) }
            }

            if (updatePreviousState) {
                val dotContainer = privilegeDotContainer
                val showDot = dotContainer != null && ViewUtils4.isVisible(dotContainer)
                GiftPanelTracker.logEntrance("show", "gift_panel", dataChannel, room, showDot)
            }
        } else {
            privilegeEntranceView?.let { ViewUtils.setVisibility(8, it) }
            privilegeEntranceIconView?.let { ViewUtils.setVisibility(8, it) }
            privilegeDotContainer?.let { ViewUtils.setVisibility(8, it) }
        }

        privilegeEntranceIconView?.let {
            ViewUtils.setOnClickListener(ACListenerS103S0200000_22_I1(this, config, 16), it)
        }
    }

    fun finishVisibilityTracking() {
        val shouldNotify = pendingVisibility == false || dataChannel?.get(GiftDialogVisibilityChannel::class.java) == true || visibilityActive
        cancelPendingVisibility()
        if (shouldNotify) {
            updateVisibilityChannel(false)
        }
        visibilityActive = true
        visibilityToken = 0
    }

    fun updateVisibilityChannel(visible: Boolean) {
        if (visible) {
            synchronized(visibilityLock) {
                visibilityCounter += 1
                visibilityToken = visibilityCounter
            }
        } else {
            // 仅最近一次打开的弹窗可以把可见状态置为 false
            if (visibilityToken == 0 || visibilityToken != visibilityCounter) return
        }

        dataChannel?.put(GiftDialogVisibilityChannel::class.java, visible)
    }

    fun cancelPendingVisibility() {
        pendingVisibilityRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        pendingVisibilityRunnable = null
        pendingVisibility = null
    }

    fun scheduleVisibilityReset() {
        if (!GameLandscapeExperienceConfigSetting.isLandGiftExp()) return
        if (visibilityActive) return

        visibilityActive = true
        val shouldHideBeforeHiding = pendingVisibility == true
        cancelPendingVisibility()
        if (shouldHideBeforeHiding) return

        val dc = dataChannel
        if (dc?.get(GiftDialogVisibilityChannel::class.java) == true) {
            // 关闭时延迟 100ms 再重置可见状态
            cancelPendingVisibility()
            pendingVisibility = false
            val r = ARunnableS23S0110000_22_I1(this, 3)
            pendingVisibilityRunnable = r
            ViewUtils.postDelayed(100L, mainHandler, r)
        }
    }

    override fun genLandscapeDialogProxy(): DialogProxy {
        return LandscapeDialogProxy(if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) R.layout.geh else R.layout.geg).apply {
            if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
                landScapeMode = true
            }
        }
    }

    override fun createParams(): DialogParams2 {
        val contentRes = if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) R.layout.geh else R.layout.geg
        val gravityStatus = if (LayoutDirectionUtils.isRtl(activity)) Gravity.START else Gravity.END
        return DialogParams2(contentRes).apply {
            styleRes = R.style.ahh
            verticalGravity = Gravity.TOP
            horizontalGravity = gravityStatus
            width = if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) -1 else ResourceUtils.dpToPx(375F).toInt()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dataChannel != null) {
            if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
                dataChannel?.postEvent(PrepareLandscapeGiftPanelOpenEvent::class.java)
                dialog?.window?.apply {
                    setNavigationBarColor(Color.BLACK)
                    setLayout(-1, -1)
                    attributes = attributes.apply { width = -1; height = -1 }
                }
                updateVisibilityChannel(true)
            } else {
                dialog?.window?.apply {
                    setNavigationBarColor(Color.BLACK)
                    setLayout(ResourceUtils.dpToPx(375F).toInt(), -1)
                }
                dataChannel?.put(GiftDialogVisibilityChannel::class.java, true)
            }
            pendingRunnable?.let { ViewUtils.postDelayed(10L, BPEAHandler(Looper.getMainLooper()), it) }
        }
        dialog?.window?.decorView?.let { owner ->
            ViewTreeLifecycleOwner.set(owner, this)
            ViewTreeViewModelStoreOwner.set(owner, this)
            owner.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GiftConstants.currentSource = GiftConstants.pendingSource
        GiftConstants.currentScene = GiftConstants.pendingScene
        GiftConstants.currentRequestId = GiftConstants.pendingRequestId ?: "0"

        dataChannel?.let { dc ->
            room = dc.get(RoomChannel::class.java) as Room?
            userIsAnchor = (dc.get(UserIsAnchorChannel::class.java) as Boolean?) ?: false
        }

        // 横屏布局背景与边距
        this.view?.let {
            if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
                (it.findViewById<View?>(R.id.jfa) ?: it).setBackgroundResource(R.drawable.du8)
                it.findViewById<View?>(R.id.jfb)?.apply {
                    setBackgroundResource(R.drawable.du8)
                    clipToOutline = true
                }
                it.findViewById<View?>(R.id.qpj)?.let { v -> ViewUtils.setVisibility(8, v) }

                it.findViewById<View?>(R.id.nhi)?.let { v ->
                    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { p ->
                        p.marginStart = ResourceUtils.dpToPx(8F).toInt()
                        p.marginEnd = ResourceUtils.dpToPx(8F).toInt()
                        ViewUtils.setLayoutParams(v, p)
                    }
                }

                it.findViewById<View?>(R.id.pw2)?.let { v ->
                    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { p ->
                        p.bottomMargin = ResourceUtils.dpToPx(24F).toInt()
                        ViewUtils.setLayoutParams(v, p)
                    }
                }
            }

            giftTabBar = it.findViewById<GiftTabBarView>(R.id.jfc)
            giftTabIndicator = it.findViewById<LoadingView3>(R.id.jfj)

            val commentGroup = it.findViewById<CommentGroupView>(R.id.byv)
            val chMap = intArrayOf(R.id.jxu, R.id.o_m, R.id.zh3)
            commentGroup.setReferencedIds(chMap)
        }

        // 隐藏礼物面板点击与拖动逻辑
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
            view.findViewById<View?>(R.id.jce)?.let { ec ->
                touchView = ec
                ViewUtils.setOnClickListener(ACListenerS149S0100000_22_I1(this, 196), ec)
                val screenW = ResourceUtils.dpToPx(80F).toInt()
                val touchArr = FloatArray(2)
                val detector = GestureDetector(requireContext(), GiftTouchListener(touchArr, this))
                ec.setOnTouchListener(ATListenerS29S0301000_22_I1(detector, touchArr, screenW, this, 0))
            }
        }

        // 主题绑定
        this.view?.let { dv ->
            val theme = ScreenThemeProvider.getTheme(dv.context)
            screenTheme = theme
            val isLand = GameLandscapeExperienceConfigSetting.isLandGiftExp()
            val giftBgRes = dv.findViewById<View?>(R.id.jfb)

            if (theme.mode.isDefault()) {
                giftBgRes?.setBackgroundResource(if (isLand) R.drawable.du8 else R.drawable.du7)
            } else {
                val radiusDp = if (isLand) 26 else 8
                val radiusPx = ResourceUtils.dpToPx(radiusDp.toFloat())
                val factory = if (ResourceUtils.isRtl()) RoundedBackgroundFunc(GiftBackgroundFactory.instance) else RectBackgroundFunc(
                    GiftBackgroundFactory.instance
                )
                giftBgRes?.background = factory.invoke(theme.backgroundColor, radiusPx) as Drawable
            }
            GiftItemBackgrounds.applyTheme(dv, theme)
        }

        val gv = this.view
        if (gv != null && context != null && dataChannel != null) {
            GiftCounter.viewCreateTime = SystemClock.uptimeMillis()
            GiftCounter.widgetLoadStartTime = SystemClock.uptimeMillis()

            val giftWidgetMgr = WidgetManager.of(this, gv, DelayedExecutor.instance).apply {
                mWidgetCreateTimeListener = widgetCreateTime
            }

            val pw = LiveNewGiftPanelWidget()
            pw.requestId = giftRequestId
            pw.pageViewModel = pageViewModel
            pw.screenTheme = screenTheme
            guestType?.let { pw.targetType = it }
            pw.sourceTag = sourceTag
            pw.hostDialog = dialog
            pw.dialogOpenTime = openTimeMillis
            panelWidget = pw

            val savedTabVal = pageViewModel?.selectedGiftId?.value ?: 0L
            val itemId = PreferenceCache2.getLong(context, "default_dialog_item")
            panelWidget?.initialSelectedId = if (savedTabVal == 0L) itemId else savedTabVal

            giftWidgetMgr.load(R.id.pxl, panelWidget, false)

            if (!GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
                giftWidgetMgr.load(R.id.qpj, LiveNewGiftPageIndicatorWidget().apply { pageViewModel = this@LiveNewGiftDialog.pageViewModel })
            } else {
                gv.findViewById<View?>(R.id.nhi)?.let {
                    val p = it.layoutParams
                    p?.height = 0
                    ViewUtils.setLayoutParams(it, p)
                }
                gv.findViewById<View?>(R.id.pwn)?.let {
                    (it.layoutParams as? ConstraintLayoutParams)?.let { p ->
                        p.height = 0
                        p.bottomToBottom = 0
                        ViewUtils.setLayoutParams(it, p)
                    }
                }
            }

            val bw = LiveNewGiftBottomWidget().apply {
                pageViewModel = this@LiveNewGiftDialog.pageViewModel
                sourceTag = this@LiveNewGiftDialog.sourceTag
                this@LiveNewGiftDialog.screenTheme?.let { screenTheme = it }
            }
            bottomWidget = bw
            giftWidgetMgr.load(R.id.pw2, bw, false)

            val startHistPages = pendingPages
            panelWidget?.loadSource = 1

            if (startHistPages.isEmpty()) {
                initialLoadListener = InitialGiftLoadListener(this)
                loadGiftList(initialLoadListener)
            } else {
                applyGiftPages(startHistPages)
                GiftCounter.cachedPagesTime = SystemClock.uptimeMillis()
                loadGiftList(null)
            }

            if (guestType == GuestType.GUEST) {
                val lgw = LiveNewGiftGuestInfoWidget()
                lgw.pageViewModel = pageViewModel
                giftWidgetMgr.load(R.id.jdy, lgw)
                this.view?.findViewById<View?>(R.id.jdy)?.let { ViewUtils.setVisibility(0, it) }
            }

            if (this.view != null) {
                val cpcViewModelClass = Reflection.getKClass(LiveCPCViewModel::class.java)
                val keyFactory = AwS525S0100000_22_I1(cpcViewModelClass, 538)
                val stateFactory = AFwS237S0000000_22_I1.`get$arr$`(9)
                val cpcViewModel = (lifecycleAwareLazy(this, keyFactory, AwS130S0400000_22_I1(this, keyFactory, cpcViewModelClass, stateFactory, 9)) as LazyValue<*>).value as LiveCPCViewModel
                var container: View? = giftDialogContainer
                if (container == null) {
                    container = this.view?.findViewById(R.id.o_m)
                    giftDialogContainer = container as LineLimitTextView?
                }
                GiftPanelBinder.bind(this, cpcViewModel, container as LineLimitTextView?, true, AwS556S0100000_22_I1(this, 423), null)
            }

            privilegeEntranceView = this.view?.findViewById(R.id.swu)
            privilegeEntranceIconView = this.view?.findViewById(R.id.swq)
            privilegeRedDotView = this.view?.findViewById<AnimatedImageView>(R.id.mff)
            privilegeRedDotView2 = this.view?.findViewById<AnimatedImageView>(R.id.mfg)
            privilegeDotContainer = this.view?.findViewById(R.id.swz)

            val cachedCfg = GiftPanelTracker.getCachedConfig()
            bindPrivilegeEntrance(cachedCfg, false)
            privilegeCenterViewModel?.requestPrivileges(cachedCfg, room)

            GiftCounter.widgetLoadEndTime = SystemClock.uptimeMillis()
        }

        pageViewModel?.panelEvents?.observe(this, AObserverS210S0100000_22_I1(this, 38))
        pageViewModel?.panelUpdates?.observe(this, AObserverS210S0100000_22_I1(this, 39))

        dataChannel?.let { dc ->
            dc.post(GiftDialogDismissEvent::class.java, true)
            dc.observeEvent(GiftDialogDismissEvent::class.java, this, AwS556S0100000_22_I1(this, 424))
        }

        disposables.add(EventBus7.getInstance().toObservable(ChargeResultEvent::class.java).subscribe(AfS179S0100000_22_I1(this, 137)))

        if (RedDotAssetsSetting.enableAssetsRedDot()) {
            privilegeDotContainer?.let {
                bindRedDot(RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER, it, this, null, "watch_gift", 4)
            }
        }
    }

    fun loadGiftList(callback: GiftRequestCallback?) {
        val rm = room
        if (rm != null && rm.id != 0L) {
            GiftManager.getInstance().giftRepository.fetchGiftList(3, rm.id, userIsAnchor, callback, "")
        }
    }

    fun applyGiftPages(list: List<GiftPage>) {
        val exCtrl = GiftManager.getInstance().filterManager
        val gLists = ArrayList<GuestUserItem>()
        val user = giftUser?.user
        val type = guestType
        if (user != null && type != null) {
            gLists.add(GuestUserItem(user, type))
        }
        exCtrl.filter(room?.id ?: 0L, list, gLists)

        var targetExist = false
        giftPages.clear()
        list.forEach {
            val gInfo = pageViewModel?.currentPageType?.value
            if (gInfo != null && gInfo == it.pageType) {
                targetExist = true
            }
            giftPages.add(it)
        }
        if (!targetExist) {
            pageViewModel?.currentPageType?.setValue(1)
        }

        panelWidget?.let { inf ->
            inf.giftPages.clear()
            inf.giftPages.addAll(giftPages)

            inf.giftPages.forEach { dcv ->
                when (inf.targetType) {
                    GuestType.GUEST -> GiftManager.filterGiftsForGuest(dcv.gifts)
                    else -> GiftManager.filterGiftsForViewer(dcv.gifts)
                }

                GiftManager.filterGiftsForRoom(dcv.gifts)
                GiftManager.filterGifts(dcv.gifts)

                val itr = dcv.gifts.iterator()
                while (itr.hasNext()) {
                    val g = itr.next()
                    if (g.isRandomGift || g.isHidden() || g.isUnavailable() || g.isRestricted() || g.isExpired() || g.isLocked() || g.isDisabled()) {
                        itr.remove()
                    }
                }
            }

            if (!inf.tabSelected) {
                inf.tabSelected = true
                var dsx = 1
                inf.pageViewModel?.currentPageType?.value?.let { dsx = it }
                inf.showGiftPage(dsx, inf.giftPages, false)
            }
        }
        bottomWidget?.apply {
            giftPages = this@LiveNewGiftDialog.giftPages
            refreshPages(this@LiveNewGiftDialog.giftRequestId)
        }
    }

    override fun onResume() {
        super.onResume()
        panelWidget?.resumeCost = SystemClock.uptimeMillis() - openTimeMillis
    }

    override fun onDestroyView() {
        super.onDestroyView()
        giftDialogContainer = null
    }

    override fun onDestroy() {
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
            finishVisibilityTracking()
        } else {
            cancelPendingVisibility()
        }
        super.onDestroy()

        GiftRegistry.instance.release()
        DataChannelGlobal.instance.removeObserver(this)
        dataChannel?.removeObserver(this)

        val vm = pageViewModel
        if (vm != null && vm.panelEvents != null && vm.panelUpdates != null) {
            widgetCreateTime.send()
            pageViewModel?.let { gm ->
                gm.panelEvents?.removeObservers(this)
                gm.panelUpdates?.removeObservers(this)
            }
            val tt = pageViewModel?.currentPageType?.value
            for (ind in 0 until giftPages.size) {
                val pageType = ListProtector.get(giftPages, ind).pageType
                if (tt == null || pageType != tt) {
                    continue
                }
                // 上报离开当前礼物 tab 的停留时长
                val tracker = GiftSendTracker.instance
                val g = ListProtector.get(giftPages, ind)
                val event = EventFactory.create("tab_leave")
                event.addCommonParams()
                event.putString(GiftConstants.currentRequestId, "gift_dialog_request_id")
                event.putString(g.pageName, "live")
                event.putInt(ind + 1, "tab_position")
                event.putLong((ClockX.now() - tracker.tabEnterTime) / 1000, "stay_duration")
                event.send()
                break
            }
            GiftConfigHolder.instance.giftPanelShowing = false
        }
    }

    override fun onStop() {
        touchView?.setOnTouchListener(null)
        touchView = null
        super.onStop()
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
            finishVisibilityTracking()
        } else {
            cancelPendingVisibility()
            dataChannel?.put(GiftDialogVisibilityChannel::class.java, false)
        }
    }

    override fun onBackPressed(): Boolean {
        scheduleVisibilityReset()
        dataChannel?.post(GiftDialogDismissEvent::class.java, false)
        return super.onBackPressed()
    }

    override fun dismiss() {
        scheduleVisibilityReset()
        dataChannel?.post(GiftDialogDismissEvent::class.java, false)
        disposables.clear()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        scheduleVisibilityReset()
        super.dismissAllowingStateLoss()
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateSelector<S, AsyncValue2<T>>,
        config: SubscribeConfig3<Tuple1<AsyncValue2<T>>>,
        onError: ((JediReceiver, Throwable) -> Unit)?,
        onLoading: ((JediReceiver) -> Unit)?,
        onSuccess: ((JediReceiver, T) -> Unit)?
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        subscriber: SixArgFunction<JediReceiver, A, B, C, D, E, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig3<Tuple42<A, B, C, D>>,
        subscriber: Function5<JediReceiver, A, B, C, D, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig3<Tuple32<A, B, C>>,
        subscriber: Function4<JediReceiver, A, B, C, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig3<Tuple22<A, B>>,
        subscriber: Function3<JediReceiver, A, B, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe2(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig3<Tuple1<A>>,
        subscriber: (JediReceiver, A) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe1(this, model, prop1, config, subscriber)
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        subscriber: (JediReceiver, S) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(this, model, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, block: (S1) -> R): R {
        return block.invoke(model.currentState())
    }
}
