package app.ui

import X._01g8
import X._02w6
import X._03RI

import Y.ACListenerS149S0100000_22_I1
import Y.ALAdapterS0S0300000_14_I1
import Y.ALAdapterS0S0500000_14_I1
import Y.ALAdapterS2S0100000_14_I1
import Y.ALAdapterS5S0300000_22_I1
import Y.ALAdapterS8S0200000_22_I1
import Y.AObserverS210S0100000_22_I1
import Y.AUListenerS247S0100000_14_I1
import Y.AfS101S0000000_22_I1
import Y.AfS179S0100000_22_I1

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveGiftRechargeEntranceTouchPointSetting
import com.bytedance.android.livesdk.livesetting.wallet.HideChargeIconForUserSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.Locale

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS213S0300000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1

import online.lihon.tiktok.R

import alrelin.api.privilege.EntranceIconAnimation

class GiftRechargeEntryView(context: Context) : GiftPanelTabs(context, GiftLeafViewModel.GIFT_PANEL_SUB.zIndex) {

    var giftRecyclerView: RecyclerView? = null
    var giftAdapter: GiftPanelTabPresenter? = null
    var coinCountText: TextView? = null
    var coinEntryHintView: View? = null
    var rechargeGuideView: View? = null
    var retentionTitleText: TextView? = null
    var retentionCountText: TextView? = null
    var retentionSubText: TextView? = null
    var rechargeAvatar: AvatarView? = null
    var rechargeLottieView: _01g8? = null
    var rechargeLottieViewAlt: _01g8? = null
    var rechargeSubTitleText: TextView? = null
    var rechargeTitleText: TextView? = null
    var coinEntryView: View? = null
    var privilegeEntryBanner: AvatarView? = null
    var privilegeBannerRight: AvatarView? = null
    var redDotEntryView: View? = null
    var touchPointIconView: ImageView? = null
    var touchPointIconAltView: _01g8? = null
    var retentionLottieView: _01g8? = null
    var touchPointImageView: ImageView? = null
    var coinBalance: Long = 0L
    var walletEntryView: View? = null
    var entryContainer: FrameLayout? = null
    var room: Room? = null
    var touchPointShown: Boolean = false
    var touchPointFloat: Float = 0f
    var disposable: _02w6? = null
    var isRefineFlag: Boolean = false
    var rechargeExtraParams: Map<String, String>? = null
    var showReported: Boolean = false

    // privilege views
    var entryLayout: ConstraintLayout? = null
    var privilegeRootView: View? = null
    var privilegeEntryContainer: ConstraintLayout? = null
    var privilegeIconAnimView: ExtraView? = null
    var privilegeTextView: StyledTextView? = null
    var privilegeScroll: HorizontalScrollView? = null
    var privilegeRibbonContainer: ConstraintLayout? = null
    var privilegeRibbonLeft: AvatarView? = null
    var privilegeRibbonRight: AvatarView? = null
    var privilegeGradientAnimator: GradientBannerAnimator? = null

    // state
    val entryAction = EntryAction(this, 2)
    val touchPointManager = TouchPointManager()
    val runningAnimators: MutableList<Animator> = ArrayList()
    val activeTasks: MutableList<_03RI> = ArrayList()
    val layoutRes: Int = R.layout.i8y
    val privilegeCallback: PrivilegeCallbackHandler = PrivilegeCallbackHandler(this)

    fun isChannelReady(): Boolean {
        return getRootViewModel()?.dataChannel?.let { ViewUtils3.isChannelReady(it) } == true
    }

    fun getLeafViewModel(): GiftPanelLeafViewModel? {
        return fragmentHolder?.fragment?.let { fragment ->
            if (fragment.isAdded) ViewModelProvider(fragment).get(GiftPanelLeafViewModel::class.java) else null
        }
    }

    override fun bindViews() {
        lifecycleOwner?.addObserver(GiftEntryLifecycleObserver(this))
        entryLayout = rootView as? ConstraintLayout
        entryLayout?.let {
            entryContainer = it.findViewById<FrameLayout?>(R.id.mvi)
            coinCountText = it.findViewById<TextView?>(R.id.bvr)
            coinEntryView = it.findViewById<View?>(R.id.q0g)
            retentionTitleText = it.findViewById<TextView?>(R.id.tx9)
            retentionTitleText?.contentDescription = ResourceUtils.getString(R.string.qxj)
            retentionCountText = it.findViewById<TextView?>(R.id.xfh)
            retentionSubText = it.findViewById<TextView?>(R.id.xfi)
            touchPointIconView = it.findViewById<ImageView?>(R.id.eb_)
            touchPointIconAltView = it.findViewById<_01g8?>(R.id.xfj)
            retentionLottieView = it.findViewById<_01g8?>(R.id.q0i)
            touchPointImageView = it.findViewById<ImageView?>(R.id.q0h)
            coinEntryHintView = it.findViewById<View?>(R.id.tw_)
            rechargeGuideView = it.findViewById<View?>(R.id.pbp)
            rechargeAvatar = it.findViewById<AvatarView?>(R.id.mgh)
            rechargeLottieView = it.findViewById<_01g8?>(R.id.tll)
            rechargeLottieViewAlt = it.findViewById<_01g8?>(R.id.tlj)
            rechargeSubTitleText = it.findViewById<TextView?>(R.id.tlk)
            rechargeTitleText = it.findViewById<TextView?>(R.id.aei)
            privilegeEntryBanner = it.findViewById<AvatarView?>(R.id.mff)
            privilegeBannerRight = it.findViewById<AvatarView?>(R.id.mfg)
            redDotEntryView = it.findViewById<View?>(R.id.swz)
            walletEntryView = it.findViewById<View?>(R.id.tx7)
            coinEntryView?.let { v -> ViewUtils.bindClickListener(ACListenerS149S0100000_22_I1(this, 9), v) }
            coinEntryHintView?.let { v -> ViewUtils.bindClickListener(ACListenerS149S0100000_22_I1(this, 11), v) }
            val tv = it.findViewById<TextView>(R.id.eed)
            tv.setTypeface(
                SpanFontHelper.createTypeface(
                    tv.getTextSize(),
                    500,
                    it.context
                )
            )
            val rv = it.findViewById<RecyclerView>(R.id.pyr)
            ViewUtils.setVisibility(0, rv)
            giftRecyclerView = rv
            rv.setLayoutManager(LinearLayoutManager(context).apply { orientation = 0 })
            giftAdapter = GiftPanelTabPresenter(getLeafViewModel()).apply {
                this.entryView = this@GiftRechargeEntryView
                getRootViewModel()?.dataChannel?.let { channel -> dataChannel = channel }
            }
            giftRecyclerView?.setAdapter(giftAdapter)
            coinBalance = ServiceLocator3.getService(IWalletService::class.java).walletCenter().getBalance()
            updateCoinText()
            refreshTouchPoint()
            (ServiceLocator3.getService(IWalletService::class.java).walletCenter().observeBalance()
                .bindTo(LifecycleBinder.bind(fragmentHolder?.fragment)) as Observable3)
                .subscribe(AfS179S0100000_22_I1(this, 12), AfS101S0000000_22_I1(this, 0))
            // Bind privilege views
            privilegeRootView = it.findViewById<View?>(R.id.hzq)
            privilegeEntryContainer = it.findViewById<ConstraintLayout?>(R.id.swq)
            privilegeIconAnimView = it.findViewById<ExtraView?>(R.id.swr)
            privilegeTextView = it.findViewById<StyledTextView?>(R.id.sws)
            privilegeScroll = it.findViewById<HorizontalScrollView?>(R.id.swt)
            privilegeRibbonContainer = it.findViewById<ConstraintLayout?>(R.id.swu)
            privilegeRibbonLeft = it.findViewById<AvatarView?>(R.id.mm3)
            privilegeRibbonRight = it.findViewById<AvatarView?>(R.id.lyb)
            getLeafViewModel()?.let { leafVm ->
                GiftItemBackgrounds.applyBackground(it, leafVm.getBackgroundStyle(it.context))
            }
            rootView?.let { root ->
                if (root.context?.let { c -> DrawableUtils.isRtl(c) } == true) {
                    entryContainer?.let { container -> ViewUtils.setScaleX(container, -1.0f) }
                }
            }
        }
        entryLayout?.let { ViewUtils.setVisibility(0, it) }
        getRootViewModel()?.privilegeState?.observe(lifecycleOwnerHelper, privilegeCallback)
        fragmentHolder?.fragment?.let { fragment ->
            getPrivilegeCenterViewModel()?.privilegeConfigData?.observe(fragment, AObserverS210S0100000_22_I1(this, 4))
            getPrivilegeCenterViewModel()?.entranceStateData?.observe(fragment, AObserverS210S0100000_22_I1(this, 5))
            getPrivilegeCenterViewModel()?.entranceRefreshData?.observe(fragment, AObserverS210S0100000_22_I1(this, 6))
            if (RedDotAssetsSetting.enableAssetsRedDot()) {
                redDotEntryView?.let {
                    RedDotExtensionKt.bindRedDot(
                        RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                        it,
                        fragment,
                        null,
                        "watch_gift",
                        4
                    )
                }
            }
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        getRootViewModel()?.dataChannel?.unregister(this)
        getRootViewModel()?.privilegeState?.removeObserver(privilegeCallback)
        disposable?.dispose()
        disposable = null
    }

    fun buildSwitchAnimator(): AnimatorSet {
        val leftText = if (coinEntryView?.visibility == 0) retentionTitleText else coinCountText
        val rightText = if (coinEntryView?.visibility == 0) retentionSubText else retentionCountText
        val leftOut = ObjectAnimator.ofFloat(leftText, View.ALPHA, 1.0f, 0.0f)
        val rightIn = ObjectAnimator.ofFloat(rightText, View.ALPHA, 0.0f, 1.0f)
        val rightOut = ObjectAnimator.ofFloat(rightText, View.ALPHA, 1.0f, 0.0f)
        val leftIn = ObjectAnimator.ofFloat(leftText, View.ALPHA, 0.0f, 1.0f)
        val rightWidth = rightText?.let { it.paint.measureText(it.text?.toString() ?: "") } ?: 0.0f
        val leftWidth = leftText?.let { it.paint.measureText(it.text?.toString() ?: "") } ?: 0.0f
        val diffExpand = ValueAnimator.ofFloat(leftWidth, rightWidth)
        diffExpand.addUpdateListener(AUListenerS247S0100000_14_I1(rightText, 9))
        val diffShrink = ValueAnimator.ofFloat(rightWidth, leftWidth)
        diffShrink.addUpdateListener(AUListenerS247S0100000_14_I1(rightText, 8))
        val delayAnim = AnimatorSet().apply {
            duration = 1000
            addListener(ALAdapterS2S0100000_14_I1(leftText, 2))
            playTogether(leftIn)
        }
        val animatorRef = ValueHolder<Any?>()
        val rightOutSet = AnimatorSet().apply {
            duration = 1000
            addListener(
                ALAdapterS0S0500000_14_I1(animatorRef, delayAnim, this@GiftRechargeEntryView, rightText, leftText, 0)
            )
            playTogether(rightOut, diffShrink)
        }
        val rightInSet = AnimatorSet().apply {
            duration = 1000
            interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
            addListener(ALAdapterS5S0300000_22_I1(rightOutSet, rightText, this@GiftRechargeEntryView, 0))
            playTogether(rightIn, diffExpand)
        }
        val leftSet = AnimatorSet().apply {
            duration = 1000
            startDelay = 500
            addListener(ALAdapterS0S0300000_14_I1(this@GiftRechargeEntryView, leftText, rightInSet, 0))
            playTogether(leftOut)
        }
        runningAnimators.addAll(listOf(leftSet, rightInSet, rightOutSet, delayAnim))
        return leftSet
    }

    fun callImmutableIndex(): Long {
        val value = getLeafViewModel()?.selectedGiftId?.value as Long?
        return value ?: 0L
    }

    fun getRootViewModel(): GiftLeafRootViewModel? {
        return fragmentHolder?.fragment?.let { fragment ->
            ViewModelProvider(fragment).get(GiftLeafRootViewModel::class.java)
        }
    }

    fun getPrivilegeCenterViewModel(): GiftPrivilegeCenterViewModel? {
        return fragmentHolder?.fragment?.let { fragment ->
            ViewModelProvider(fragment).get(GiftPrivilegeCenterViewModel::class.java)
        }
    }

    fun hideEntries() {
        privilegeEntryContainer?.let { ViewUtils.setGroupVisibility(8, it) }
        privilegeRibbonContainer?.let { ViewUtils.setGroupVisibility(8, it) }
        redDotEntryView?.let { ViewUtils.setVisibility(8, it) }
        privilegeGradientAnimator?.cancel()
    }

    fun onRechargeClick() {
        val wallet = walletEntryView
        if (wallet != null && wallet.visibility == 0) {
            PrivacySettings.walletTipEnabled.set(false)
            ViewUtils.setVisibility(8, wallet)
        }
        val strategyService = GiftSendManager.getServiceOrNull()
        if (strategyService != null && strategyService.monitor != null) {
            StrategyMonitor.report(RechargeClickMonitorEvent())
        }
        if (!DialogConfig.isEnabled(DialogType.RECHARGE_DIALOG)) return
        val giftConfig = GiftConfigHolder.current
        val enterFrom = giftConfig.enterFrom
        SettingsProvider.get()
        var diffCount = 0L
        val diamondCount: Int
        val targetGiftId: Long
        if (GiftSettings.isFirstRecharge()) {
            val balance = ServiceLocator3.getService(IWalletService::class.java).walletCenter().getBalance()
            SettingsProvider.get()
            val firstRechargeGift = GiftSettings.getFirstRechargeGift()
            val firstRechargeGiftId = firstRechargeGift?.id
            val selectedGift = GiftManager.Companion.inst().findGiftById(callImmutableIndex())
            if (firstRechargeGiftId != selectedGift?.id) {
                val gift = GiftManager.Companion.inst().findGiftById(callImmutableIndex())
                diamondCount = gift?.diamondCount ?: 0
                val n = diamondCount - balance
                if (n > 0L) {
                    diffCount = n
                }
                targetGiftId = callImmutableIndex()
            } else {
                diamondCount = 0
                targetGiftId = 0L
            }
        } else {
            diamondCount = 0
            targetGiftId = 0L
        }
        val params = HashMap<String, Any>(11)
        val service = GiftSendManager.service
        service.getFirstRechargeService()
        val isFirstRecharge = GiftSettings.isFirstRecharge()
        val iconAltView: View? = touchPointIconAltView
        val lottieView: View? = retentionLottieView
        val isRetentionTask = iconAltView?.visibility == 0 || lottieView?.visibility == 0
        val nullable = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        if (nullable != null) {
            params["room_id"] = nullable.idStr ?: nullable.id.toString()
            params["anchor_id"] = nullable.ownerUserId.toString()
        }
        val data = UserService.getInstance()?.user()?.currentUser
        if (data != null) {
            params["user_id"] = data.id.toString()
        }
        params["gift_enter_from"] = giftConfig.enterFrom
        params["is_first_recharge"] = if (isFirstRecharge) "1" else "0"
        params["button_type"] = if (isRetentionTask) "retention_task" else "coin"
        if (isRefineFlag) {
            service.getBannerRegistry()
            BannerRegistry.instance.getBanner(BannerType.RECHARGE_BANNER_TP.type)?.trackParams?.let { params.putAll(it) }
        }
        rechargeExtraParams?.let { params.putAll(it) }
        val event = EventFactory.create("livesdk_gift_panel_recharge_button_click")
        event.addParams(params)
        event.prepare()
        event.report()
        Logger.logEvent("ttlive_gift_panel_recharge_button_click", params, HashMap<String, Any>(), HashMap<String, Any>())
        PrivacySettings.rechargeTipEnabled.set(false)
        val giftInfo = GiftInfo(diffCount, enterFrom)
        giftInfo.giftId = targetGiftId
        giftInfo.diamondCount = diamondCount
        giftInfo.fromPanel = true
        rechargeExtraParams?.let { giftInfo.extraParams = it }
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            service.getBannerRegistry()
            giftInfo.schemaUrl = TouchPointCompanion.buildSchemaUri(
                BannerRegistry.instance,
                rechargeExtraParams,
                enterFrom,
                diffCount
            )?.toString()
        }
        getRootViewModel()?.dataChannel?.post(ShowRechargeDialogEvent::class.java, giftInfo)
    }

    fun updateCoinText() {
        coinCountText?.let {
            val text = if (UserService.getInstance().user().isLogin) {
                val coin = this.coinBalance
                if (coin in 10000L..999999L) {
                    "${ViewUtils.format(Locale.getDefault(), "%.1f", *arrayOf<Any?>(coin.toDouble() / 1000))}K"
                } else if (coin >= 1_000_000L) {
                    "${ViewUtils.format(Locale.getDefault(), "%.1f", *arrayOf<Any?>(coin.toDouble() / 1_000_000))}M"
                } else if (coin >= 1000L) {
                    StringBuffer(coin.toString()).insert(1, ',').toString()
                } else {
                    coin.toString()
                }
            } else {
                "0"
            }
            it.setText(text)
        }
        coinCountText?.contentDescription = ResourceUtils.getQuantityString(
            R.plurals.a4b,
            coinBalance.toInt(),
            coinBalance.toInt()
        )
        if (!GiftManager.Companion.inst().hideBottomBar() && !HideChargeIconForUserSetting.value) {
            if (PrivacySettings.walletTipEnabled.getValue()) {
                val ser = ServiceLocator3.getService(IWalletService::class.java)
                val struct = ser.walletCenter().getBalanceStruct()
                if (struct != null && struct.validUser) {
                    walletEntryView?.let { ViewUtils.setVisibility(0, it) }
                }
            }
            if (coinBalance > 0L) {
                coinEntryView?.let { ViewUtils.setVisibility(8, it) }
                coinEntryHintView?.let { ViewUtils3.setVisible(it, !isChannelReady()) }
            } else {
                coinEntryView?.let { ViewUtils3.setVisible(it, !isChannelReady()) }
                coinEntryHintView?.let { ViewUtils.setVisibility(8, it) }
            }
        } else {
            if (coinBalance > 0L) {
                coinEntryView?.let { ViewUtils.setVisibility(8, it) }
                coinEntryHintView?.let { ViewUtils3.setVisible(it, !isChannelReady()) }
            }
        }
    }

    fun refreshTouchPoint() {
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            GiftSendManager.service.getBannerRegistry()
            val result = touchPointManager.evaluate(BannerRegistry.instance, coinBalance)
            when (result.state) {
                TouchPointState.NO_CHANGE -> return
                TouchPointState.SHOW_TOUCH_POINT -> {
                    TouchPointCompanion.applyIcon(touchPointIconView, result.icon)
                    TouchPointCompanion.applyIcon(touchPointImageView, result.icon)
                }
                else -> {
                    touchPointIconView?.setImageResource(R.drawable.eq1)
                    touchPointImageView?.setImageResource(R.drawable.eq1)
                }
            }
            rechargeExtraParams = result.buildTrackParams()
            if (result.animationType != "small_anim" && result.animationType != "big_anim") {
                reportShowOnce("icon_link", rechargeExtraParams)
            }
            return
        }
        val guideCount = runCatching {
            val d = PrivacySettings.rechargeGuideCount.get() as Double?
            if (d != null) d.toInt() else 0
        }.getOrDefault(0)
        val settings = SettingsProvider.get() as GiftSettings
        val taskReady: Boolean
        if (!GiftSettings.isFirstRecharge() && !settings.isRechargeEligible()) {
            val taskGroup = GiftSendManager.service.getTaskManager().getTaskGroup(106)
            var claimable: Boolean? = null
            if (taskGroup != null) {
                val tasks = taskGroup.tasks
                if (tasks != null) {
                    val entry = tasks.firstOrNull { task ->
                        ((task as TaskGroup).data as TaskInfo).taskType == 100
                    } as TaskEntry?
                    if (entry != null) {
                        claimable = entry.isClaimable()
                    }
                }
            }
            taskReady = ViewUtils3.isTrue(claimable)
        } else {
            taskReady = true
        }
        val guideClosed = settings.isGuideClosed()
        val guideCountReached = guideCount > 1
        if (coinBalance == 0L && !guideClosed && taskReady && guideCountReached) {
            if (!touchPointShown) {
                touchPointShown = true
                if (coinEntryHintView?.visibility == 0) {
                    ImageLoader2.loadImage(
                        touchPointIconView,
                        "tiktok_live_revenue_normal_1",
                        "ttlive_fast_welcome_pack_icon.png"
                    )
                }
                if (coinEntryView?.visibility == 0) {
                    ImageLoader2.loadImage(
                        touchPointImageView,
                        "tiktok_live_revenue_normal_1",
                        "ttlive_fast_welcome_pack_icon.png"
                    )
                }
            }
        } else if (touchPointShown) {
            touchPointShown = false
            touchPointIconView?.setImageResource(R.drawable.eq1)
            touchPointImageView?.setImageResource(R.drawable.eq1)
        }
    }

    fun getPanelHeight(): Int {
        return (leaf as? GiftPanelLeaf)?.getPanelHeight() ?: 1
    }

    override fun createView(context: Context, group: ViewGroup?, inflater: LayoutInflater): Pair<View, ConstraintLayoutParams>? {
        val view = LayoutInflateHelper.getPreloadedView(layoutRes)
            ?: ViewUtils.inflate(inflater, layoutRes, group, false)
            ?: return null
        rootView = view
        return Pair(view, ConstraintLayoutParams(-1, -1))
    }

    companion object {
        @JvmStatic
        fun reportShowEvent(params: Map<String, String>?) {
            val nullable = HashMap<String, Any>()
            GiftSendManager.service.getFirstRechargeService()
            val isFirstRecharge = GiftSettings.isFirstRecharge()
            val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
            if (room != null) {
                nullable["room_id"] = room.idStr ?: room.id.toString()
                nullable["anchor_id"] = room.ownerUserId.toString()
            }
            val user = UserService.getInstance()?.user()?.currentUser
            if (user != null) {
                nullable["user_id"] = user.id.toString()
            }
            nullable["gift_enter_from"] = GiftConfigHolder.current.enterFrom
            nullable["is_first_recharge"] = if (isFirstRecharge) "1" else "0"
            if (params != null) {
                nullable.putAll(params)
            }
            val event = EventFactory.create("livesdk_gift_panel_recharge_button_show")
            event.putParam(null, "task_type")
            event.addParams(nullable)
            event.prepare()
            event.report()
            Logger.logEvent(
                "ttlive_gift_panel_recharge_button_show",
                nullable,
                HashMap<String, Any>(),
                HashMap<String, Any>()
            )
        }
    }

    fun playRechargeLottie(function: (() -> Unit)?) {
        val lottieView: View? = retentionLottieView
        lottieView?.setAnimation(null)
        val iconAltView: View? = touchPointIconAltView
        iconAltView?.setAnimation(null)
        if (coinEntryView?.visibility == 0) {
            retentionLottieView?.addAnimatorListener(ALAdapterS8S0200000_22_I1(function, this, 0))
            retentionLottieView?.let { ViewUtils.setLottieVisibility(0, it) }
            ImageLoader2.loadLottie(
                retentionLottieView,
                "tiktok_live_revenue_normal_1",
                "strategy_recharge_lottie.zip",
                true
            )
        } else {
            touchPointIconAltView?.addAnimatorListener(ALAdapterS8S0200000_22_I1(function, this, 1))
            touchPointIconAltView?.let { ViewUtils.setLottieVisibility(0, it) }
            ImageLoader2.loadLottie(
                touchPointIconAltView,
                "tiktok_live_revenue_normal_1",
                "strategy_recharge_lottie.zip",
                true
            )
        }
    }

    fun updateRechargeParams(source: String?) {
        val shown = touchPointShown
        var bannerParams: Map<String, String>? = null
        rechargeExtraParams = RechargeParamsFactory.build(-1L, if (shown) "icon" else "default", source, null)
        GiftSendManager.service.getBannerRegistry()
        val lna = BannerRegistry.instance.getBanner(BannerType.RECHARGE_BANNER_TP.type)
        if (lna != null) {
            bannerParams = lna.trackParams
        }
        val copy = rechargeExtraParams ?: emptyMap()
        reportShowEvent(
            if (isRefineFlag && bannerParams != null) {
                copy + bannerParams
            } else {
                copy
            }
        )
    }

    fun setEntranceVisible(visible: Boolean) {
        if (visible) {
            rechargeGuideView?.let { ViewUtils.setVisibility(8, it) }
            updateCoinText()
        } else {
            coinEntryHintView?.let { ViewUtils.setVisibility(8, it) }
            coinEntryView?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    fun reportPanelExposure(visible: Boolean) {
        if (!visible) return
        val channel = getRootViewModel()?.dataChannel
        val view = redDotEntryView
        PrivilegePanelTracker.trackEntrance(
            "show",
            "gift_panel",
            channel,
            room,
            view != null && ViewUtils3.isVisible(view)
        )
    }

    fun bindPrivilegeEntrance(config: PrivilegeCenterConfig, visible: Boolean) {
        if (!config.showEntrance) {
            hideEntries()
            return
        }
        var startColor: Int? = null
        var animator: GradientBannerAnimator? = null
        if (isChannelReady()) {
            hideEntries()
        } else {
            privilegeEntryContainer?.let { ViewUtils3.setVisible(it, true) }
            privilegeRibbonContainer?.let { ViewUtils3.setVisible(it, true) }
            PrivilegePanelTracker.bindEntrance(
                PrivilegeEntranceEvent(
                    privilegeEntryContainer,
                    privilegeEntryBanner,
                    privilegeBannerRight,
                    redDotEntryView,
                    config,
                    getRootViewModel()?.dataChannel,
                    RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                    R.drawable.dpo,
                    R.drawable.dy1,
                    visible
                )
            )
            val willEntranceConfig = config.entranceConfig?.background
            if (willEntranceConfig?.uri?.isEmpty() != false) {
                getLeafViewModel()?.let { leafVm ->
                    GiftItemBackgrounds.applyEntranceBackground(privilegeEntryContainer, leafVm.getBackgroundStyle(context))
                }
            }
        }
        reportPanelExposure(visible)
        val clickAction = AwS387S0200000_22_I1(this, config, 12)
        var function: Function1<*, *> = clickAction
        privilegeEntryContainer?.let { ViewUtils.setClickListener(it, ACListenerS149S0100000_22_I1(function, 15)) }
        val animations = config.entranceAnimations ?: emptyList<EntranceIconAnimation>()
        val shownIds = (PrivilegeSettings.shownAnimationIds.get() as List<*>?) ?: emptyList<Any?>()
        // first animation with an id that has not been shown yet
        val enabledAnimation = animations.firstOrNull { anim ->
            !anim.animationUuid.isBlank() && !shownIds.contains(anim.animationUuid)
        }
        if (visible) {
            privilegeGradientAnimator?.cancel()
            if (ViewUtils3.isVisible(privilegeEntryContainer) && enabledAnimation != null) {
                val current = privilegeGradientAnimator
                if (current == null || !current.isRunning) {
                    if (enabledAnimation.businessType == 1) {
                        function = AwS213S0300000_22_I1(this, enabledAnimation, clickAction, 8)
                    }
                    val finishAction = if (enabledAnimation.businessType == 1) AFwS143S0000000_22_I1.`get$arr$`(29) else null
                    val entryClickListener = ACListenerS149S0100000_22_I1(function, 15)
                    val privilegeRoot = privilegeRootView
                    val entryContainerView = privilegeEntryContainer
                    val iconView = privilegeIconAnimView
                    val textView = privilegeTextView
                    val scrollView = privilegeScroll
                    val ribbonContainer = privilegeRibbonContainer
                    val bannerRight = privilegeBannerRight
                    val ribbonLeft = privilegeRibbonLeft
                    val ribbonRight = privilegeRibbonRight
                    if (privilegeRoot != null && entryContainerView != null && iconView != null && textView != null &&
                        scrollView != null && ribbonContainer != null && bannerRight != null && ribbonLeft != null &&
                        ribbonRight != null
                    ) {
                        if (enabledAnimation.ribbon.size == 3) {
                            val ribbon = enabledAnimation.ribbon
                            val drawable = GradientDrawable()
                            try {
                                val intColors = ribbon.map { Color.parseColor(it) }.toIntArray()
                                drawable.setShape(0)
                                drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                if (ribbon.size == 1) {
                                    drawable.setColor(intColors.first())
                                } else if (ribbon.size > 1) {
                                    drawable.setColors(intColors)
                                }
                            } catch (e: Exception) {
                                // an unparsable colour leaves the drawable without a gradient
                            }
                            ribbonLeft.setBackgroundDrawable(drawable)
                            ribbonRight.setBackgroundDrawable(drawable)
                        }
                        PrivilegeRibbonHelper.bind(
                            iconView,
                            textView,
                            enabledAnimation,
                            ACListenerS149S0100000_22_I1(entryClickListener, 14)
                        )
                        val background = entryContainerView.background
                        if (background is GradientDrawable && Build.VERSION.SDK_INT >= 24) {
                            startColor = background.color?.defaultColor
                        }
                        animator = GradientBannerAnimator(
                            privilegeRoot, ribbonContainer, entryContainerView,
                            iconView, textView, scrollView,
                            bannerRight, ribbonLeft, ribbonRight,
                            AwS418S0200000_22_I1(this, finishAction, 17), AwS418S0200000_22_I1(this, enabledAnimation, 18),
                            startColor, enabledAnimation.buttonGradientColour, enabledAnimation.animationUuid
                        )
                    }
                    privilegeGradientAnimator = animator
                    privilegeEntryContainer?.let { ViewUtils.setClickListener(it, ACListenerS149S0100000_22_I1(function, 15)) }
                    privilegeGradientAnimator?.show()
                }
            }
        }
    }

    fun reportShowOnce(source: String?, params: Map<String, String>?) {
        if (showReported) {
            Logger7.info("GiftRechargeEntry", "show skipped, already reported: source=$source")
            return
        }
        showReported = true
        Logger7.info("GiftRechargeEntry", "show reported: source=$source params=$params")
        reportShowEvent(params)
    }
}
