/*
 * Drives the recharge entry of a gift panel. It shows the wallet balance, chooses between a coin
 * container and a touch-point container, swaps in promotional icons and Lottie animations, and
 * opens the recharge dialog on click while logging show and click events. The host calls
 * onRegister, onStart, onEnd and onUnRegister to bind it to a session; onStart and onStateChanged
 * trigger refreshCoinCount, which always ends in refreshTouchPoint, so balance, container
 * visibility and touch-point icon are recomputed together. extraParams, reported, loadStarted and
 * lastShownState are per-session state cleared in onEnd, and extraParams is shared by the show and
 * click events so both carry the same touch-point parameters.
 */
package app.ui

import Y.ActionConsumer5
import Y.AnimatorChainEndListener
import Y.AnimatorChainListener
import Y.AnimatorEndListener
import Y.BusinessAccountSyncConsumer
import Y.StateObserver
import Y.ValueUpdateListener
import Y.ViewClickListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveGiftRechargeEntranceTouchPointSetting
import com.bytedance.android.livesdk.livesetting.wallet.HideChargeIconForUserSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.Locale

import online.lihon.tiktok.R

/**
 * Plugin attached to a GiftPanelHost, which supplies the lifecycle owner, view model, data channel
 * and orientation; a null owner or view model just skips observing or launching.
 */
class GiftRechargeEntry(val host: GiftPanelHost) : GiftPanelPlugin {

    // =========================================================================================
    // region Variables
    var autoHideJob: LaunchedJob? = null

    /** 当前 touch point 状态 */
    val touchPointManager = TouchPointManager()

    /** 待取消的任务，重置视图时统一取消 */
    val pendingCallbacks = mutableListOf<PendingTask>()

    /** 触点上报参数，点击时复用 */
    var extraParams: Map<String, String>? = null

    /** 正在运行的策略动画 Animator，重置视图时统一取消 */
    val runningAnimators = mutableSetOf<Animator>()

    /**
     * The Lottie view that currently holds activeListener; the two are set and cleared together so
     * the listener can be detached from exactly the view it was added to.
     */
    var activeAnimation: LiveLottieView? = null
    var activeListener: AnimatorChainListener? = null

    /** 买钻按钮是否已 log show，整个充值对话框周期内仅一次 */
    var reported = false

    /**
     * Guards onStateChanged so the RechargeBlockUiStateJob coroutine is launched at most once per
     * session; onEnd resets it.
     */
    var loadStarted = false
    /**
     * Last visibility decision made in onStateChanged; null means none yet, so the first state
     * always applies, and repeats of the same decision are ignored.
     */
    var lastShownState: Boolean? = null

    // 钻石余额
    var coinBalance: Long = 0

    // 触点图标是否展示
    var touchPointShown = false

    // =========================================================================================
    override fun onRegister() {
        // Seeds the balance from the wallet before the first refresh so the count view is not left
        // showing the default 0.
        coinBalance = ServiceLocator.getService(IWalletService::class.java).walletCenter().Kt0()
        refreshCoinCount()
        // The wallet stream is observed through a binder built from the host lifecycle owner;
        // onUnRegister does not unsubscribe it separately.
        val walletObserver = ServiceLocator.getService(IWalletService::class.java).walletCenter().me2().observeWith(LifecycleBinder.bind(host.getLifecycleOwner()))
        walletObserver.subscribe(ActionConsumer5(this, 195), BusinessAccountSyncConsumer(this, 5))
    }

    /**
     * Re-reads the balance because it may have changed while the panel was away, then observes the
     * leaf view model with the lifecycle owner; onEnd removes observers for that same owner, so
     * the two must stay paired.
     */
    override fun onStart() {
        coinBalance = ServiceLocator.getService(IWalletService::class.java).walletCenter().Kt0()
        refreshCoinCount()
        val leafVM = host.leafViewModel()
        if (leafVM != null) {
            val lifecycleOwner = host.getLifecycleOwner()
            if (lifecycleOwner != null) {
                leafVM.LLLFF.observe(lifecycleOwner, StateObserver(this, 82))
            }
        }
    }

    /**
     * Ends a session: it cancels the auto-hide job, resets views, drops every touch-point cache
     * and per-session flag, and detaches the onStart observer, so the next onStart begins from a
     * blank state.
     */
    override fun onEnd() {
        autoHideJob?.LIZ(null)
        autoHideJob = null
        resetViews()
        // 清除 TouchPointManager 的缓存和就绪标志
        touchPointManager.cachedModel = null
        touchPointManager.cachedIcon = null
        touchPointManager.cachedState = null
        touchPointManager.ready = false
        // ready is cleared together with the cached model, icon and state so a later resolve
        // cannot reuse results from the previous session.
        touchPointManager.cache.clear()
        Logger.i("GiftRechargeEntry", "session reset")

        // 新会话重置
        extraParams = null
        // Clearing reported lets reportShowOnce log the button show again in the next session.
        reported = false
        loadStarted = false
        lastShownState = null

        // 清除 onStart 中注册的观察者
        val leafVM = host.leafViewModel()
        if (leafVM != null) {
            val lifecycleOwner = host.getLifecycleOwner()
            if (lifecycleOwner != null) {
                leafVM.LLLFF.removeObservers(lifecycleOwner)
            }
        }
    }

    /**
     * Unlike onEnd, this leaves session flags and touch-point caches untouched; it only stops the
     * job and resets the animated views.
     */
    override fun onUnRegister() {
        autoHideJob?.LIZ(null)
        autoHideJob = null
        resetViews()
    }

    // =========================================================================================
    // region Job
    override fun onStateChanged(bucket: ErrorState16) {
        // Any code other than 5 counts as shown; for example, codes 0 and 3 both give shown=true,
        // so switching between them changes nothing here.
        val shown = bucket.code != 5
        if (lastShownState != shown) {
            lastShownState = shown
            // On becoming shown, the state container is hidden and refreshCoinCount recomputes
            // which container is visible; on becoming hidden, both containers are hidden instead.
            if (shown) {
                // 重新显示时刷新金币数并按当前 touch point 状态恢复可见性
                val stateCon = this.stateContainer
                if (stateCon != null) {
                    ViewUtils.setViewVisibility(8, stateCon)
                }
                refreshCoinCount()
            } else {
                // 状态面板展示时隐藏 coin 和 touch point
                val v4 = this.touchPointContainer
                if (v4 != null) {
                    ViewUtils.setViewVisibility(8, v4)
                }
                val v5 = this.coinContainer
                if (v5 != null) {
                    ViewUtils.setViewVisibility(8, v5)
                }
            }
        }

        // The launch below happens only on the first state change of a session, whatever the shown
        // value.
        if (loadStarted) return
        loadStarted = true
        val lifecycleOwner = host.getLifecycleOwner()
        // This local shadows the field. It stays null when there is no lifecycle owner, and that
        // null is written to the field, so the later cancel in onEnd is skipped.
        var autoHideJob: LaunchedJob? = null
        if (lifecycleOwner != null) {
            val retAwemeLiveService = lifecycleOwner.lifecycleScope
            if (retAwemeLiveService != null) {
                // The job runs in the owner's lifecycleScope; the returned handle is what onEnd
                // and onUnRegister cancel through LIZ(null).
                autoHideJob = CoroutineLauncher.launch(retAwemeLiveService, null, null, RechargeBlockUiStateJob(this, null), 3)
            }
        }
        this.autoHideJob = autoHideJob
    }

    // =========================================================================================
    // region UI
    override fun bindViews(view: ConstraintLayout) {
        // Each lookup yields null when the layout lacks that id; later code reaches these fields
        // through safe calls or null checks.
        countView = view.findViewById(R.id.bvr)
        coinContainer = view.findViewById(R.id.q0g)
        altCountView = view.findViewById<TextView>(R.id.tx9)?.apply {
            contentDescription = ResourceUtils.getString(2131852917)
        }
        coinLabel = view.findViewById(R.id.xfh)
        coinLabelAlt = view.findViewById(R.id.xfi)
        touchPointIcon = view.findViewById(R.id.eb_)
        retentionAnimation = view.findViewById(R.id.xfj)
        couponAnimation = view.findViewById(R.id.q0i)
        touchPointIconAlt = view.findViewById(R.id.q0h)
        touchPointContainer = view.findViewById(R.id.tw_)
        stateContainer = view.findViewById(R.id.pbp)
        progressView = view.findViewById(R.id.mgh)
        retentionLottie = view.findViewById(R.id.tll)
        couponLottie = view.findViewById(R.id.tlj)
        bonusView = view.findViewById(R.id.tlk)
        bonusTextView = view.findViewById(R.id.aei)
        walletEntry = view.findViewById(R.id.tx7)
        // A separate click listener is attached to each container; which one the user can tap
        // depends on the visibility that refreshCoinCount chooses.
        val container = coinContainer
        if (container != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 288), container)
        }
        val tpContainer = touchPointContainer
        if (tpContainer != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 289), tpContainer)
        }
    }

    // =========================================================================================
    // region DATA
    var countView: TextView? = null
    var altCountView: TextView? = null
    var coinContainer: View? = null
    var touchPointContainer: View? = null
    var stateContainer: View? = null
    var touchPointIcon: ImageView? = null
    var touchPointIconAlt: ImageView? = null
    var coinLabel: TextView? = null
    var coinLabelAlt: TextView? = null
    var retentionAnimation: LiveLottieView? = null
    var couponAnimation: LiveLottieView? = null
    var progressView: AnimatedImageView? = null
    var retentionLottie: LiveLottieView? = null
    var couponLottie: LiveLottieView? = null
    var bonusView: TextView? = null
    var bonusTextView: TextView? = null
    var walletEntry: View? = null

    var unitScale: Float = 0f
    var bannerEnabled: Boolean = false

    // =========================================================================================
    // region Method

    /** 重置所有动态视图状态 */
    fun resetViews() {
        // 1. 取消所有 pending callback
        val iterator = pendingCallbacks.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel(null)
        }
        pendingCallbacks.clear()

        // 2. 移除激活的动画监听器并取消动画
        val activeListener = this.activeListener
        if (activeListener != null) {
            val activeAnimation = this.activeAnimation
            if (activeAnimation != null) {
                activeAnimation.removeAnimatorListener(activeListener)
            }
        }
        this.activeAnimation = null
        this.activeListener = null

        retentionAnimation?.cancelAnimation()
        couponAnimation?.cancelAnimation()

        // 3. 移除并取消所有运行中的 Animator
        val iterator2 = runningAnimators.iterator()
        while (iterator2.hasNext()) {
            (iterator2.next() as Animator).removeAllListeners()
        }
        val iterator3 = runningAnimators.iterator()
        while (iterator3.hasNext()) {
            (iterator3.next() as Animator).cancel()
        }
        runningAnimators.clear()

        // 4. 重置 lottie 动画视图
        val anim1 = retentionAnimation
        if (anim1 != null) {
            ViewUtils.setLottieVisibility(8, anim1)
        }
        val anim2 = couponAnimation
        if (anim2 != null) {
            ViewUtils.setLottieVisibility(8, anim2)
        }

        // 5. 重置 coinLabel
        coinLabel?.let { lbl ->
            ViewUtils.setTextVisibility(8, lbl)
            ViewUtils.setTextAlpha(1f, lbl)
            // minWidth 0 and maxWidth Integer.MAX_VALUE lift any width limit left on the label so
            // it can size to its text again; alpha returns to fully opaque.
            lbl.minWidth = 0
            lbl.maxWidth = Integer.MAX_VALUE
        }

        // 6. 重置 coinLabelAlt
        coinLabelAlt?.let { lbl ->
            ViewUtils.setTextVisibility(8, lbl)
            ViewUtils.setTextAlpha(1f, lbl)
            lbl.minWidth = 0
            lbl.maxWidth = Integer.MAX_VALUE
        }

        // 7. 重置 touchPointIcon
        touchPointIcon?.let { icon ->
            ViewUtils.setImageVisibility(0, icon)
        }

        // 8. 重置 touchPointIconAlt
        touchPointIconAlt?.let { icon ->
            ViewUtils.setImageVisibility(0, icon)
        }

        // 9. 重置 countView
        countView?.let { cv ->
            ViewUtils.setTextVisibility(0, cv)
            ViewUtils.setTextAlpha(1f, cv)
        }

        // 10. 重置 altCountView
        altCountView?.let { acv ->
            ViewUtils.setTextVisibility(0, acv)
            ViewUtils.setTextAlpha(1f, acv)
        }
    }

    /**
     * Turns coinBalance into display text, decides which container is shown, then refreshes the
     * touch point. It is called from onRegister and onStart, and from onStateChanged when the
     * panel becomes shown.
     */
    fun refreshCoinCount() {
        // 1. 格式化钻石数字
        countView?.let { view ->
            val text = if (UserService.getInstance().user().isLogin()) {
                // Examples: 999 shows "999"; 1234 gets a comma after its first digit, giving
                // "1,234"; 45678 gives 45.678, shown as "45.7K"; 2500000 gives "2.5M". Logged-out
                // users always see "0".
                when {
                    coinBalance < 1000 -> coinBalance.toString()
                    coinBalance < 10000 ->
                        StringBuffer(coinBalance.toString()).insert(1, ',').toString()
                    coinBalance < 1_000_000 ->
                        ViewUtils.format(Locale.getDefault(), "%.1f",
                            coinBalance.toDouble() / 1000) + "K"
                    else ->
                        ViewUtils.format(Locale.getDefault(), "%.1f",
                            coinBalance.toDouble() / 1_000_000) + "M"
                }
            } else {
                "0"
            }
            view.setText(text)
        }

        // 2. 设置 contentDescription
        countView?.let { view ->
            val desc = ResourceUtils.getFormattedString(2131755845,
                coinBalance.toInt(), coinBalance.toInt())
            view.setContentDescription(desc)
        }

        // 3. 控制 coinContainer / touchPointContainer 可见性
        val panelStore = GiftManager.LJ().hideBottomBar()
        // Mode A applies when the bottom bar is hidden or the charge icon is disabled by setting.
        // Only a positive balance changes visibility here, and only the touch-point container can
        // appear; a zero balance leaves both containers as they were.
        if (panelStore || HideChargeIconForUserSetting.value) {
            // 模式 A：面板底部栏已隐藏或设置禁用充值图标 → 只看 coinBalance
            if (coinBalance > 0) {
                coinContainer?.let { ViewUtils.setViewVisibility(8, it) }
                touchPointContainer?.let {
                    // The shown flag is !isLandscape, so in landscape the container is not shown.
                    ViewUtils4.setShown(it, !host.isLandscape())
                }
            }
            // coinBalance <= 0 时不做任何操作
        } else {
            // 模式 B：正常模式
            if (AppSettings4.walletEntryShown.getValue() == true) {
                val v0 = ServiceLocator.getService(IWalletService::class.java).walletCenter().xh2()
                if (v0 != null && v0.validUser) {
                    val entry = this.walletEntry
                    if (entry != null) {
                        ViewUtils.setViewVisibility(0, entry)
                    }
                }
            }
            // In portrait exactly one container is shown: a balance of 0 or below shows the coin
            // container, and any positive balance shows the touch-point container.
            if (coinBalance > 0) {
                coinContainer?.let { ViewUtils.setViewVisibility(8, it) }
                touchPointContainer?.let {
                    ViewUtils4.setShown(it, !host.isLandscape())
                }
            } else {
                coinContainer?.let {
                    ViewUtils4.setShown(it, !host.isLandscape())
                }
                touchPointContainer?.let { ViewUtils.setViewVisibility(8, it) }
            }
        }

        // 4. 刷新 touch point
        refreshTouchPoint()
    }

    /**
     * Two paths, chosen by the entrance setting. When enabled, TouchPointManager resolves an icon
     * state from the banners and the balance. Otherwise a local welcome-pack rule decides whether
     * to load the welcome icon. Both paths write the same two ImageViews.
     */
    fun refreshTouchPoint() {
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            RevenueStrategyHolder.instance.clearTasks()
            val result = touchPointManager.resolve(BannerRegistry.instance, coinBalance)
            when (result.state) {
                // NO_CHANGE returns before extraParams is replaced and before any show report, so
                // the params from the previous resolve are kept.
                TouchPointState.NO_CHANGE -> return
                TouchPointState.SHOW_TOUCH_POINT -> {
                    TouchPointManager.helper.showIcon(touchPointIcon, result.imageModel)
                    TouchPointManager.helper.showIcon(touchPointIconAlt, result.imageModel)
                }

                else -> {
                    touchPointIcon?.setImageResource(R.drawable.eq1)
                    touchPointIconAlt?.setImageResource(R.drawable.eq1)
                }
            }
            extraParams = result.params()
            // 非动画场景立即上报，过滤掉动画 type
            if (result.animType != "small_anim" && result.animType != "big_anim") {
                reportShowOnce("icon_link", extraParams)
            }
        } else {
            // A missing or non-Double value makes the cast throw, which runCatching turns into 0,
            // so isReady is false and the welcome icon stays hidden.
            val welcomeCount = runCatching {
                val value = AppSettings4.welcomeCount.get() as Double
                value.toInt()
            }.getOrDefault(0)
            val state = SettingsProvider2.get() as FirstRechargeState
            // isTrueish is true for a first recharge or a completed recharge. Otherwise it depends
            // on whether the matching reward task reports ready; a missing group or task passes
            // null to isTrue.
            val isTrueish = if (!FirstRechargeState.isFirstRecharge() && !state.isRechargeDone()) {
                val taskManager = RevenueStrategyHolder.instance.getTaskManager()
                val taskGroup = taskManager.getTaskGroup(106)

                val rewardInfo = taskGroup?.tasks?.find {
                    (it.info as TaskInfo).taskType == 100
                }
                val isRewardReady = rewardInfo?.isRewardReady()
                ViewUtils4.isTrue(isRewardReady)
            } else {
                true
            }
            val isBlocked = state.isBlocked()
            val isReady = welcomeCount > 1
            // The welcome icon needs all four conditions: zero balance, not blocked, reward
            // condition true and welcomeCount above 1. For example, welcomeCount 1 or a balance of
            // 50 takes this branch and restores the default drawable if the icon was showing.
            if (coinBalance != 0L || isBlocked || !isTrueish || !isReady) {
                if (touchPointShown) {
                    touchPointShown = false
                    touchPointIcon?.setImageResource(R.drawable.eq1)
                    touchPointIconAlt?.setImageResource(R.drawable.eq1)
                }
                return
            }
            // touchPointShown limits the load to one per hidden-to-shown transition. Each icon
            // loads only if its container is VISIBLE at that moment, so a container shown later
            // keeps its previous image until touchPointShown flips again.
            if (!touchPointShown) {
                touchPointShown = true
                if (touchPointContainer?.visibility == 0) {
                    ImageLoader2.loadImage(touchPointIcon, "tiktok_live_revenue_normal_1", "ttlive_fast_welcome_pack_icon.png")
                }
                val coin = this.coinContainer
                if (coin != null && coin.visibility == 0) {
                    ImageLoader2.loadImage(touchPointIconAlt, "tiktok_live_revenue_normal_1", "ttlive_fast_welcome_pack_icon.png")
                }
            }
        }
    }

    // =========================================================================================
    // region Callback
    fun onRechargeClick() {
        // 1. 钱包入口按钮效果
        val entry = this.walletEntry
        // Clicking hides the wallet entry and persists walletEntryShown=false, so refreshCoinCount
        // will not show it again.
        if (entry != null && entry.visibility == 0) {
            AppSettings4.walletEntryShown.setValue(false)
            ViewUtils.setViewVisibility(8, entry)
        }

        // 2. 监控打点
        val handle = RevenueStrategyHolder.service()
        // The monitor event is logged before the dialog check, so it is recorded even when the
        // recharge dialog is disabled.
        if (handle != null && handle.getMonitor() != null) {
            EventLogger9.log(RevenueMonitorEvent())
        }

        // When this dialog type is disabled, nothing else happens: no click event is sent and no
        // dialog event is posted.
        if (!DialogConfig2.isEnabled(DialogType2.RECHARGE_DIALOG)) return
        // 4. 构建 GiftInfo
        val enterFrom = GiftConfigHolder.instance.enterFrom
        SettingsProvider2.get()
        val isFirstRecharge = FirstRechargeState.isFirstRecharge()
        var finalGiftId = 0L
        var finalDiamondCount = 0
        var finalDiffPrice = 0L

        // Gift id, diamond count and price difference are filled in only for a first recharge;
        // otherwise GiftInfo carries zeros.
        if (isFirstRecharge) {
            val service = ServiceLocator.getService(IWalletService::class.java)
            val currentBalance = service.walletCenter().Kt0()
            SettingsProvider2.get()

            val firstRechargeGift = FirstRechargeState.getFirstRechargeGift()
            val firstRechargeGiftId = firstRechargeGift?.id

            val model = host.leafViewModel()
            // The selected gift id comes from the view model; a null model or value becomes 0,
            // which is then looked up in GiftManager.
            val defaultGiftId = model?.LLJJIJI?.getValue() as Long? ?: 0L
            val defaultGift = GiftManager.LJ().findGiftById(defaultGiftId)

            // When the selected gift differs from the first-recharge gift, the shortfall is
            // computed. For example, a 500-diamond gift with a balance of 120 gives 380, while a
            // balance of 600 gives -100, which is clamped to 0. If the gifts match, the zeros
            // stay.
            if (firstRechargeGiftId != defaultGift?.id) {
                finalGiftId = defaultGiftId

                val gift = GiftManager.LJ().findGiftById(defaultGiftId)
                finalDiamondCount = gift?.diamondCount ?: 0

                finalDiffPrice = finalDiamondCount - currentBalance
                if (finalDiffPrice <= 0L) {
                    finalDiffPrice = 0L
                }
            }
        }

        // 3. 构建并上报 recharge button click 事件
        val commonParams = commonParams()
        // button_type is "retention_task" when either strategy Lottie is visible, and "coin"
        // otherwise.
        val buttonType = if (retentionAnimation?.visibility == 0 || couponAnimation?.visibility == 0) {
            "retention_task"
        } else {
            "coin"
        }
        commonParams["button_type"] = buttonType

        // Params are layered in this order: common params, button_type, banner params, then
        // extraParams. putAll overwrites, so later layers win on duplicate keys.
        if (bannerEnabled) {
            RevenueStrategyHolder.instance.clearTasks()
            val bannerInfo = BannerRegistry.instance.getBanner(BannerType2.RECHARGE_BANNER_TP.getType())
            val bannerParams = bannerInfo?.params
            if (bannerParams != null) {
                commonParams.putAll(bannerParams)
            }
        }

        val extraParams = this.extraParams
        if (extraParams != null) {
            commonParams.putAll(extraParams)
        }
        val builder = EventFactory.create("livesdk_gift_panel_recharge_button_click")
        builder.params(commonParams)
        builder.track()
        builder.send()
        // The same params go to the tracked event and, under a separate event name, to
        // ErrorLogger2 with two empty maps.
        ErrorLogger2.logEvent("ttlive_gift_panel_recharge_button_click", commonParams, HashMap(), HashMap())

        // rechargeDialogPending is cleared before the dialog event is posted.
        AppSettings4.rechargeDialogPending.setValue(false)
        val giftInfo = GiftInfo(finalDiffPrice, enterFrom)
        giftInfo.giftId = finalGiftId
        giftInfo.diamondCount = finalDiamondCount
        // isAutoRecharge is always true on this path.
        giftInfo.isAutoRecharge = true

        val extraForwardParams = this.extraParams
        if (extraForwardParams != null) {
            giftInfo.extraParams = extraForwardParams
        }

        // A touch-point URI is built only when the entrance setting is enabled, from the banners,
        // extraParams, entry source and price difference; a null URI leaves touchPointUri null.
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            val touchPointManager = TouchPointManager.helper
            RevenueStrategyHolder.instance.clearTasks()
            val bannerRegistry = BannerRegistry.instance
            val extraParamsForUrl = this.extraParams
            val uri = touchPointManager.buildUri(bannerRegistry, extraParamsForUrl, enterFrom, finalDiffPrice)
            giftInfo.touchPointUri = uri?.toString()
        }
        val dataChannel = host.getDataChannel()
        if (dataChannel != null) {
            // The dialog is requested by posting ShowRechargeDialogEvent with giftInfo on the host
            // data channel; without a channel, the click only logs.
            dataChannel.wI0(ShowRechargeDialogEvent::class.java, giftInfo)
        }
    }

    // =========================================================================================
    // region StrategyAnimation
    fun playStrategyAnimation(onComplete: () -> Unit) {
        // Picks the coupon Lottie and alt icon when the coin container is VISIBLE, otherwise the
        // retention Lottie and main icon; onComplete is handed to the chain listener along with
        // those two views.
        val coinVisible = coinContainer
        val isCoinVisible = coinVisible != null && coinVisible.visibility == 0
        val activeLottie = if (isCoinVisible) couponAnimation else retentionAnimation
        val activeImage = if (isCoinVisible) touchPointIconAlt else touchPointIcon

        // 清理旧的监听器和引用
        val oldListener = activeListener
        if (oldListener != null) {
            val oldAnimation = activeAnimation
            if (oldAnimation != null) {
                oldAnimation.removeAnimatorListener(oldListener)
            }
        }
        activeAnimation = null
        activeListener = null

        // 清除两个 lottie 视图上的 Animation
        (couponAnimation as View?)?.setAnimation(null)
        (retentionAnimation as View?)?.setAnimation(null)

        val newListener = AnimatorChainListener(activeLottie, activeImage, onComplete, 9)
        // The view and listener are recorded together so resetViews or the next call can detach
        // this listener.
        activeAnimation = activeLottie
        activeListener = newListener
        if (activeLottie != null) {
            activeLottie.addAnimatorListener(newListener)
            ViewUtils.setLottieVisibility(0, activeLottie)
        }
        ImageLoader2.loadLottie(
            activeLottie,
            "tiktok_live_revenue_normal_1",
            "strategy_recharge_lottie.zip",
            true
        )
    }

    // =========================================================================================
    // region showWithSource
    fun showWithSource(source: String) {
        // Builds new extraParams from the source and from whether the touch-point icon is showing
        // ("icon" or "default"); later click events reuse them.
        val helperValue = touchPointShown as? Boolean

        extraParams = RechargeParamsFactory.create(-1L,
            if (helperValue == true) "icon" else "default", source, null)

        // Unlike reportShowOnce, this path reports on every call. Banner params are merged only
        // when bannerEnabled is set and the banner has params.
        RevenueStrategyHolder.instance.clearTasks()
        val bannerInfo = BannerRegistry.instance.getBanner(BannerType2.RECHARGE_BANNER_TP.getType())
        val bannerParams = bannerInfo?.params

        val extraParams = this.extraParams
        val params = extraParams ?: MapUtils2.newMap()
        reportButtonShow(if (bannerEnabled && bannerParams != null) {
            MapUtils2.merge(params, bannerParams)
        } else {
            params
        })
    }

    // =========================================================================================
    // region Report - reportShowOnce（受 reported 门控，仅上报一次）
    fun reportShowOnce(source: String, extraParams: Map<String, String>?) {
        // Once reported is true, further calls only log until onEnd clears it, so the first
        // caller's source and params are the ones sent.
        if (reported) {
            Logger.i("GiftRechargeEntry", "show skipped, already reported: source=$source")
            return
        }
        reported = true
        Logger.i("GiftRechargeEntry", "show reported: source=$source params=$extraParams")
        reportButtonShow(extraParams)
    }

    // =========================================================================================
    companion object {
        @JvmStatic
        fun commonParams(): HashMap<String, String> {
            val params = HashMap<String, String>()

            // build commonParams
            RevenueStrategyHolder.instance.getTaskConfig()
            val isFirstRecharge = FirstRechargeState.isFirstRecharge()
            val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
            if (room != null) {
                val idStr = room.getIdStr()
                // A non-String idStr, such as null, falls back to the numeric id as text.
                val idStrValue = if (idStr as? String != null) {
                    idStr as String
                } else {
                    room.getId().toString()
                }
                params.put("room_id", idStrValue)
                params.put("anchor_id", room.getOwnerUserId().toString())
            }
            val userService = UserService.getInstance()
            if (userService != null) {
                val user = userService.user()
                if (user != null) {
                    val currentUser = user.getCurrentUser()
                    if (currentUser != null) {
                        params.put("user_id", currentUser.getId().toString())
                    }
                }
            }
            params.put("gift_enter_from", GiftConfigHolder.instance.enterFrom)
            params.put("is_first_recharge", if (isFirstRecharge) "1" else "0")

            return params
        }

        // =========================================================================================
        // region ReportButtonShow — livesdk_gift_panel_recharge_button_show（仅按钮展示）
        @JvmStatic
        fun reportButtonShow(params: Map<String, String>?) {
            // Caller params are put after the common ones, so on a duplicate key such as room_id
            // the caller's value wins.
            val commonParams = commonParams()
            if (params != null) {
                commonParams.putAll(params)
            }

            val eventName = EventFactory.create("livesdk_gift_panel_recharge_button_show")
            eventName.params(commonParams)
            eventName.track()
            eventName.send()

            ErrorLogger2.logEvent("ttlive_gift_panel_recharge_button_show", commonParams, HashMap(), HashMap())
        }

        // =========================================================================================
    }

    // =========================================================================================

    fun buildSwapAnimation(): AnimatorSet {
        // Builds a four-stage swap between the balance text and a coin label, and returns the
        // first stage, which the caller must start. The views are chosen by the coin container's
        // visibility: the alt views when it is VISIBLE, otherwise the main ones.
        val coinVisible = coinContainer
        val dataRaw = if (coinVisible != null && coinVisible.visibility == 0) altCountView else countView
        val data = if (coinContainer?.visibility == 0) coinLabelAlt else coinLabel

        val alphaOldOut = ObjectAnimator.ofFloat(dataRaw, View.ALPHA, 1f, 0f)
        val alphaNewIn = ObjectAnimator.ofFloat(data, View.ALPHA, 0f, 1f)
        val alphaNewOut = ObjectAnimator.ofFloat(data, View.ALPHA, 1f, 0f)
        val alphaOldIn = ObjectAnimator.ofFloat(dataRaw, View.ALPHA, 0f, 1f)

        // Each width is measured from the view's current text with its paint; a null view or null
        // text measures 0, so the width animators then run from or to 0.
        val newWidth = if (data != null) data.paint.measureText(data.text?.toString() ?: "") else 0f
        val oldWidth = if (dataRaw != null) dataRaw.paint.measureText(dataRaw.text?.toString() ?: "") else 0f
        val widthExpand = ValueAnimator.ofFloat(oldWidth, newWidth).apply {
            addUpdateListener(ValueUpdateListener(data, 142))
        }
        val widthShrink = ValueAnimator.ofFloat(newWidth, oldWidth).apply {
            addUpdateListener(ValueUpdateListener(data, 141))
        }

        // The sets are declared in reverse because each stage's listener receives the next set.
        // groupOldDim (500 ms delay, old text fades out) passes groupWidthIn (new label fades in
        // and widens), which passes groupNewOut (label fades out and narrows), which passes
        // groupOldOut (old text fades back in). Each stage lasts 1000 ms.
        val groupOldOut = AnimatorSet().apply {
            duration = 1000L
            addListener(AnimatorEndListener(dataRaw, 52))
            playTogether(alphaOldIn)
        }

        val groupNewOut = AnimatorSet().apply {
            duration = 1000L
            addListener(AnimatorChainListener(groupOldOut, data, this@GiftRechargeEntry, 8))
            playTogether(alphaNewOut, widthShrink)
        }

        val groupWidthIn = AnimatorSet().apply {
            duration = 1000
            // Only this stage sets a cubic-bezier path interpolator (0.33, 0, 0.67, 1), giving an
            // ease-in-out curve; the other stages keep the default.
            interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
            addListener(AnimatorChainEndListener(groupNewOut, data, this@GiftRechargeEntry, 6))
            playTogether(alphaNewIn, widthExpand)
        }

        val groupOldDim = AnimatorSet().apply {
            duration = 1000L
            startDelay = 500L
            addListener(AnimatorChainListener(groupWidthIn, dataRaw, this@GiftRechargeEntry, 7))
            playTogether(alphaOldOut)
        }

        // All four sets are tracked so resetViews can strip their listeners and cancel them,
        // including stages that have not started yet.
        runningAnimators.add(groupOldDim)
        runningAnimators.add(groupWidthIn)
        runningAnimators.add(groupNewOut)
        runningAnimators.add(groupOldOut)

        return groupOldDim
    }
}
