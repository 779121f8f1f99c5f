/*
 * Drives the bottom strip of the landscape gift panel: a horizontal row of gift-page tabs, the
 * coin balance, and a recharge entry shown either as a charge bar (balance zero or below) or as a
 * bottom bar (positive balance). onCreate binds the views, lays out the bars, starts the Lottie
 * icon and text-swap animation, and subscribes to the wallet balance. Each balance value flows
 * through setCoinAmount into refreshBarVisibility and the touch-point icon logic. Recharge shows
 * and clicks are reported with reportParams merged in. A click posts a ShowRechargeDialogEvent on
 * the data channel. viewModel and palette are read inside onCreate.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BannerPalette
import app.ui.BannerRegistry
import app.BannerType
import app.DialogConfig
import app.DialogType
import app.ErrorHandler
import app.ui.EventFactory
import app.GiftConfigHolder
import app.ui.GiftInfo
import app.ui.GiftItemBackgrounds
import app.ui.GiftPageAdapter
import app.GiftPanelState
import app.GiftSendManager
import app.GiftSettings
import app.ui.GiftSortViewModel
import app.ImageLoader
import app.LifecycleBinder
import app.LiveLog
import app.LiveLottieAnimationView
import app.Logger
import app.PrivacySettings
import app.ui.RechargeParamsFactory
import app.RedDotType
import app.RoomDataKey
import app.ServiceLocator
import app.SpanFontHelper
import app.ui.TabViewData
import app.ui.TouchPointManager
import app.ui.TouchPointState
import app.UiHelpers
import app.ViewUtils
import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.ExclusiveShowRedDotEvent
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveGiftRechargeEntranceTouchPointSetting
import com.bytedance.android.livesdk.livesetting.wallet.HideChargeIconForUserSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class LiveNewGiftBottomWidget : LiveWidget() {

    var adapter: GiftPageAdapter? = null
    var recyclerView: RecyclerView? = null
    var coinCountText: TextView? = null
    var bottomBarView: View? = null
    var panelHeaderView: View? = null
    var chargeBarView: View? = null
    var walletView: View? = null
    var touchPointIcon: ImageView? = null
    var bottomTouchPointIcon: ImageView? = null
    /**
     * Raw wallet balance, stored even when the user is logged out and the label shows 0;
     * refreshBarVisibility compares it with zero to pick a bar, and the touch-point resolver
     * receives it.
     */
    var coinAmount: Long = 0L
    var giftPages: List<GiftPage>? = null
    var rechargeTitleText: TextView? = null
    var coinLabelText: TextView? = null
    var rechargeLottieView: LiveLottieAnimationView? = null
    var touchPointLottieView: LiveLottieAnimationView? = null
    var chargeLottieView: LiveLottieAnimationView? = null
    var secondLottieView: LiveLottieAnimationView? = null
    var timerText: TextView? = null
    var balanceText: TextView? = null
    /**
     * Set once the legacy welcome-pack icon has been loaded, so repeated balance updates don't
     * reload it; loadRechargeParams also turns it into the icon or default button type.
     */
    var touchPointShown: Boolean = false
    /**
     * When true, recharge banner params from BannerRegistry are merged into click and show
     * reports.
     */
    var bannerEnabled: Boolean = false
    /**
     * Extra report fields from the touch-point resolver or RechargeParamsFactory; they are added
     * last to click reports, so their keys win over room, user and banner fields, and they are
     * attached to the dialog request.
     */
    var reportParams: Map<String, String>? = null
    /**
     * Latched by reportShowOnce so that path sends its show event at most once per widget
     * instance; nothing in this class clears it.
     */
    var showReported: Boolean = false

    /** 触达点管理器 */
    val touchPointManager = TouchPointManager()
    var viewModel: GiftSortViewModel? = null
    var palette: BannerPalette? = null
    /**
     * Passed as the entry source to GiftInfo and to the touch-point URI built on click.
     */
    var enterFrom: String = ""

    /**
     * Builds a four-stage chain where each stage starts the next from its end listener, so only
     * the returned first stage has to be started. With the charge bar visible it swaps balanceText
     * and coinLabelText, otherwise coinCountText and rechargeTitleText. After 500 ms the first
     * view fades out and goes GONE, the second appears and fades in while its width grows, then
     * fades out while shrinking back and goes GONE, and the first fades back in. Each set's 1000
     * ms overrides its children, so a cycle takes about 4.5 s.
     */
    fun createSwitchAnimator(): AnimatorSet {
        // chargeBarView must already be bound by onCreate or this throws.
        val targetView = if (chargeBarView!!.visibility == View.VISIBLE) balanceText else coinCountText
        val sourceView = if (chargeBarView!!.visibility == View.VISIBLE) coinLabelText else rechargeTitleText
        val fadeOutAnim = ObjectAnimator.ofFloat(targetView, View.ALPHA, 1f, 0f)
        val fadeInAnim = ObjectAnimator.ofFloat(sourceView, View.ALPHA, 0f, 1f)
        val fadeOutBalanceAnim = ObjectAnimator.ofFloat(sourceView, View.ALPHA, 1f, 0f)
        val fadeInBalanceAnim = ObjectAnimator.ofFloat(targetView, View.ALPHA, 0f, 1f)
        // Widths are text widths in pixels from each view's own paint; if the outgoing text
        // measures 60 px and the incoming 120 px, the incoming view's layout width animates from
        // 60 to 120 and later back to 60.
        val originalWidth = sourceView?.paint?.measureText(sourceView.text?.toString() ?: "") ?: 0.0f
        val sourceWidth = targetView?.paint?.measureText(targetView.text?.toString() ?: "") ?: 0.0f
        val widthAnim = ValueAnimator.ofFloat(sourceWidth, originalWidth).apply {
            addUpdateListener { animator ->
                val params = sourceView?.layoutParams
                // Writing the width back through layoutParams each frame triggers a relayout, so
                // neighbouring views follow the change.
                params?.width = (animator.animatedValue as Float).toInt()
                sourceView?.layoutParams = params
            }
        }
        val restoreWidthAnim = ValueAnimator.ofFloat(originalWidth, sourceWidth).apply {
            addUpdateListener { animator ->
                val params = sourceView?.layoutParams
                params?.width = (animator.animatedValue as Float).toInt()
                sourceView?.layoutParams = params
            }
        }
        val hideOtherAnimSet = AnimatorSet().apply {
            duration = 1000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    targetView?.visibility = View.VISIBLE
                }
            })
            playTogether(fadeInBalanceAnim)
        }

        val restoreWidthSet = AnimatorSet().apply {
            duration = 1000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    sourceView?.visibility = View.GONE
                    hideOtherAnimSet.start()
                }
            })
            playTogether(fadeOutBalanceAnim, restoreWidthAnim)
        }

        val restoreOtherAnimSet = AnimatorSet().apply {
            duration = 1000L
            // Only this stage eases in and out; the other stages keep their animators' own
            // interpolators.
            interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    sourceView?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    restoreWidthSet.start()
                }
            })
            playTogether(fadeInAnim, widthAnim)
        }

        return AnimatorSet().apply {
            duration = 1000L
            startDelay = 500L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    targetView?.visibility = View.GONE
                    restoreOtherAnimSet.start()
                }
            })
            playTogether(fadeOutAnim)
        }
    }

    /**
     * Rebuilds the tab list from giftPages, skipping pages whose display flag is off, then marks
     * the tab whose type equals the view model's sort value as selected (0 when there is no value)
     * and clears its red dot. With one visible page or none the tab row is hidden; otherwise a
     * selected tab past the first is scrolled into view. Does nothing while giftPages is null;
     * sessionKey is copied onto every tab.
     */
    fun setTabData(sessionKey: String?) {
        val pages = giftPages
        if (pages == null) return
        val displayList = ArrayList<TabViewData>(8)
        for (page in pages) {
            if (!page.display) continue
            val item = TabViewData().apply {
                title = page.pageName
                type = page.pageType
                this.sessionKey = sessionKey
                // Only type 1 pages get a sort style and icon, and only when a view model exists;
                // they start in the DEFAULT state.
                if (viewModel != null && page.pageType == 1) {
                    val defaultState = GiftPanelState.DEFAULT
                    style = defaultState
                    leafType = GiftSortViewModel.getSortIcon(page.pageType, defaultState)
                }
                banner = page.pagePanelBanner
                // Type 15 shows a dot when either the recharge entry flag or the fans-club service
                // says so; type 17 always starts with one; other types never do.
                redDotShown = when (page.pageType) {
                    15 -> {
                        val isFansClubPage = viewModel?.sortLiveData?.value == 15
                        val isRechargeEnabled = PrivacySettings.rechargeEntryEnabled.getValue()
                        val isFansEnabled = ServiceLocator.getService(IFansClubService::class.java).toggleFansEntrance(isFansClubPage)
                        isRechargeEnabled || isFansEnabled
                    }
                    17 -> true
                    else -> false
                }
                // Only type 17 carries a red-dot type, and only if the assets red-dot setting is
                // on; clearing the stored dot later needs that type.
                redDotType = if (page.pageType == 17 && RedDotAssetsSetting.enableAssetsRedDot()) {
                    RedDotType.RED_DOT_LIVE_GIFT_PANEL_INTERACTIVE_GIFT_TAB
                } else null
            }
            displayList.add(item)
        }
        adapter?.run {
            items = displayList
            // the adapter's own view model decides the selected tab
            selectedType = viewModel?.sortLiveData?.value ?: 0
            notifyDataSetChanged()
            // Runs after notifyDataSetChanged, so each selected tab whose dot is cleared is
            // refreshed again with notifyItemChanged; clearRedDot is called only when the tab has
            // a red-dot type.
            for (index in items.indices) {
                val item = items[index] as TabViewData
                if (item.type == selectedType) {
                    item.redDotShown = false
                    item.redDotType?.let { clearRedDot(it) }
                    notifyItemChanged(index)
                }
            }
        }
        if (displayList.size <= 1) {
            ViewUtils.gone(recyclerView)
        } else {
            ViewUtils.visible(recyclerView)
            adapter?.run {
                if (items.isNotEmpty()) {
                    for (position in 0 until items.size) {
                        // Stops at the first tab of the selected type. Example: visible types 1,
                        // 15, 17 with selected 17 give position 2, so after a 20 ms delay the list
                        // smooth-scrolls to 2; position 0 needs no scroll.
                        if ((ListProtector.get(items, position) as TabViewData).type == selectedType) {
                            if (position > 0) {
                                HandlerHook.viewPostDelay(this@LiveNewGiftBottomWidget.recyclerView, Runnable {
                                    this@LiveNewGiftBottomWidget.recyclerView?.smoothScrollToPosition(position)
                                    this@LiveNewGiftBottomWidget.recyclerView?.scrollBy(1, 0)
                                }, 20L)
                            }
                            break
                        }
                    }
                }
            }
        }
        // Posted so the relayout runs after the adapter changes queued above.
        HandlerHook.viewPost(recyclerView, Runnable { recyclerView?.requestLayout() })
    }

    /** 播放礼物充值图标动效 */
    fun playRechargeAnimation(onComplete: () -> Unit) {
        // Picks the Lottie view in the visible bar (touchPointLottieView when the charge bar
        // shows, rechargeLottieView otherwise), clears any view animation on both, rewinds the
        // chosen one to frame 0 and loads the recharge Lottie into it; onComplete runs when that
        // Lottie animation ends, which onCreate uses to start the text swap.
        touchPointLottieView?.setAnimation(null as Animation?)
        rechargeLottieView?.setAnimation(null as Animation?)
        if (chargeBarView!!.visibility == View.VISIBLE) {
            touchPointLottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onComplete()
                }
            })
            touchPointLottieView?.let { UiHelpers.setLottieFrame(0, it) }
            ImageLoader.loadLottie(touchPointLottieView, "tiktok_live_revenue_normal_1", "strategy_recharge_lottie.zip", true)
        } else {
            rechargeLottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onComplete()
                }
            })
            rechargeLottieView?.let { UiHelpers.setLottieFrame(0, it) }
            ImageLoader.loadLottie(rechargeLottieView, "tiktok_live_revenue_normal_1", "strategy_recharge_lottie.zip", true)
        }
    }

    /**
     * Handles taps on either bar. It first hides the wallet badge and stores false in
     * walletBalanceSetting, which refreshBarVisibility checks before showing the badge again.
     * Then, only if the recharge dialog type is enabled, it reports the click and posts the dialog
     * request.
     */
    fun onRechargeClick() {
        if (ViewUtils.isVisible(walletView)) {
            PrivacySettings.walletBalanceSetting.setValue(false)
            ViewUtils.gone(walletView)
        }
        if (!DialogConfig.isEnabled(DialogType.RECHARGE_DIALOG)) return
        val logCtx = HashMap<String, Any>(11)
        GiftSettings.getInstance()
        val isFirstCharge = GiftSettings.isFirstRecharge()
        // A visible Lottie on either bar marks the tap as retention_task instead of coin in
        // button_type.
        val isTouchPointOpen = rechargeLottieView?.visibility == View.VISIBLE || touchPointLottieView?.visibility == View.VISIBLE
        val room = DataChannelGlobal.channel.get(RoomDataKey::class.java) as Room?
        if (room != null) {
            // The string room id is preferred; the numeric id is used only when idStr is null.
            logCtx["room_id"] = room.idStr ?: room.id.toString()
            logCtx["anchor_id"] = room.ownerUserId.toString()
        }
        UserService.getInstance()?.user()?.currentUser?.let { user ->
            logCtx["user_id"] = user.id.toString()
        }
        logCtx["gift_enter_from"] = GiftConfigHolder.instance.enterFromValue
        logCtx["is_first_recharge"] = if (isFirstCharge) "1" else "0"
        logCtx["button_type"] = if (isTouchPointOpen) "retention_task" else "coin"
        // Banner params go in before reportParams, so on a shared key the reportParams value is
        // kept.
        if (bannerEnabled) {
            GiftSendManager.instance.refreshState()
            val data = BannerRegistry.instance.find(BannerType.RECHARGE_BANNER_TP.type)
            data?.params?.let { logCtx.putAll(it) }
        }
        // 这里的参数与上报自带参数做合并
        reportParams?.let { logCtx.putAll(it) }
        val clickEvent = EventFactory.create("livesdk_gift_panel_recharge_button_click")
        clickEvent.addParams(logCtx)
        clickEvent.flush()
        clickEvent.send()
        Logger.logEvent("ttlive_gift_panel_recharge_button_click", logCtx, HashMap(), HashMap())

        PrivacySettings.rechargeEntrySeen.setValue(false)
        val data = GiftInfo("click", 0L, "normal", enterFrom, null)
        data.shown = true
        reportParams?.let { params -> data.extraParams = params }
        // 触达点按钮的参数
        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            GiftSendManager.instance.refreshState()
            val uri = TouchPointManager.buildUri(BannerRegistry.instance, reportParams, enterFrom, 0L)
            data.touchPointUrl = uri?.toString()
        }
        // Posting on the data channel is the only step here that leads to the dialog; this widget
        // does not open it itself.
        dataChannel.put(ShowRechargeDialogEvent::class.java, data)
    }

    /**
     * 设置钻石数量
     */
    @SuppressLint("SetTextI18n")
    fun setCoinAmount(amount: Long) {
        // Logged-out users always see 0. When logged in, 10,000 to 999,999 shows thousands with
        // one decimal in the default locale (12345 gives 12.3K). 1,000,000 and up shows millions
        // (2500000 gives 2.5M). 1,000 to 9,999 gets a comma after the first digit (4321 gives
        // 4,321). Anything lower, including negatives, prints as is.
        coinCountText!!.text = if (UserService.getInstance().user().isLogin) {
            if (amount in 10000L until 1000000L) {
                "${String.format(Locale.getDefault(), "%.1f", amount.toDouble() / 1000)}K"
            } else if (amount >= 1000000L) {
                "${String.format(Locale.getDefault(), "%.1f", amount.toDouble() / 1000000)}M"
            } else if (amount >= 1000L) {
                val buffer = StringBuffer(amount.toString())
                buffer.insert(1, ',')
                buffer.toString()
            } else {
                amount.toString()
            }
        } else "0"
        // Stored before refreshBarVisibility, which reads it to choose between the charge bar and
        // the bottom bar.
        coinAmount = amount
        refreshBarVisibility()

        if (LiveGiftRechargeEntranceTouchPointSetting.isEnable()) {
            val manager = touchPointManager
            GiftSendManager.instance.refreshState()
            val compute = manager.resolve(BannerRegistry.instance, coinAmount)
            // NO_CHANGE returns before reportParams is replaced or any show is reported;
            // SHOW_TOUCH_POINT puts the resolved icon on both bars, and every other state resets
            // both to the default drawable.
            when (compute.state) {
                TouchPointState.NO_CHANGE -> return
                TouchPointState.SHOW_TOUCH_POINT -> {
                    TouchPointManager.bindIcon(touchPointIcon, compute.icon)
                    TouchPointManager.bindIcon(bottomTouchPointIcon, compute.icon)
                }
                else -> {
                    touchPointIcon?.setImageResource(R.drawable.eq1)
                    bottomTouchPointIcon?.setImageResource(R.drawable.eq1)
                }
            }
            reportParams = compute.reportParams()
            val animType = compute.animType
            // Animated entries return here without a show report; other results go through
            // reportShowOnce, so only the first such balance update in this widget's life is
            // reported.
            if (animType == "small_anim" || animType == "big_anim") return
            reportShowOnce("icon_link", reportParams)
        } else {
            // The cached value is read as a Double and truncated; a null or non-Double value, or
            // any failure, counts as 0, which keeps the icon off because it must exceed 1.
            val value = runCatching { (PrivacySettings.coinCacheSetting.get() as Double?)?.toInt() ?: 0 }.getOrDefault(0)
            val giftSettings = GiftSettings.getInstance()
            val visible = GiftSettings.isFirstRecharge() || giftSettings.hasRechargeEntry()
            // The legacy icon needs recharge not hidden, first recharge or an existing entry, and
            // a cached value above 1; touchPointShown makes the image load happen once until the
            // conditions fail and the icons are reset.
            if (!giftSettings.isRechargeHidden() && visible && value > 1) {
                if (!touchPointShown) {
                    touchPointShown = true
                    // Each icon is loaded only into a bar that is visible at this moment, as just
                    // set by refreshBarVisibility.
                    if (bottomBarView!!.visibility == View.VISIBLE) {
                        ImageLoader.loadImage(touchPointIcon, "tiktok_live_revenue_normal_1", "ttlive_fast_welcome_pack_icon.png")
                    }
                    if (chargeBarView!!.visibility == View.VISIBLE) {
                        ImageLoader.loadImage(bottomTouchPointIcon, "tiktok_live_revenue_normal_1", "ttlive_fast_welcome_pack_icon.png")
                    }
                }
            } else if (touchPointShown) {
                touchPointShown = false
                touchPointIcon?.setImageResource(R.drawable.eq1)
                bottomTouchPointIcon?.setImageResource(R.drawable.eq1)
            }
        }
    }

    /**
     * Builds fresh reportParams from the touch-point state and the sdk argument, then sends a show
     * event directly, bypassing reportShowOnce and its flag; with touchPointShown true the button
     * type is icon. When banners are enabled, banner params are added with Map plus, so they
     * overwrite same-key entries in the report while the stored reportParams stays without them.
     */
    fun loadRechargeParams(sdk: String) {
        val touchPointType = if (touchPointShown) "icon" else "default"
        val buttonType = touchPointType
        val newLabel = sdk
        reportParams = RechargeParamsFactory.create(-1L, buttonType, newLabel, null)
        GiftSendManager.instance.refreshState()
        val data = BannerRegistry.instance.find(BannerType.RECHARGE_BANNER_TP.type)
        val bannerParams = if (bannerEnabled) data?.params else null
        val finalParams = reportParams ?: emptyMap()
        trackRechargeShow(if (bannerParams != null) finalParams + bannerParams else finalParams)
    }

    /**
     * Assembles the common room, anchor, user, entry and first-recharge fields, then adds params
     * last so a caller's key replaces a common one, and sends the same map through EventFactory
     * and through Logger.
     */
    fun trackRechargeShow(params: Map<String, String>?) {
        val reportData = HashMap<String, Any>()

        GiftSendManager.instance.refreshReport()
        val isFirstCharge = GiftSettings.isFirstRecharge()

        val room = DataChannelGlobal.channel.get(RoomDataKey::class.java) as Room?
        if (room != null) {
            reportData["room_id"] = room.idStr ?: room.id.toString()
            reportData["anchor_id"] = room.ownerUserId.toString()
        }

        UserService.getInstance()?.user()?.currentUser?.let { user ->
            reportData["user_id"] = user.id.toString()
        }
        reportData["gift_enter_from"] = GiftConfigHolder.instance.enterFromValue
        reportData["is_first_recharge"] = if (isFirstCharge) "1" else "0"
        params?.let { reportData.putAll(it) }

        val showEvent = EventFactory.create("livesdk_gift_panel_recharge_button_show")
        showEvent.addKeyValue(null, "task_type")
        showEvent.addParams(reportData)
        showEvent.flush()
        showEvent.send()
        Logger.logEvent("ttlive_gift_panel_recharge_button_show", reportData, HashMap(), HashMap())
    }

    /**
     * Logs and returns when a show has already gone out; otherwise the flag is set before sending,
     * so the guard holds even if tracking throws.
     */
    fun reportShowOnce(entryLabel: String, payload: Map<String, String>?) {
        if (showReported) {
            LiveLog.i("GiftRechargeEntry", "show skipped, already reported: source=$entryLabel")
            return
        }
        showReported = true
        LiveLog.i("GiftRechargeEntry", "show reported: source=$entryLabel params=$payload")
        trackRechargeShow(payload)
    }

    /**
     * True hides the header and lets refreshBarVisibility pick a bar; false hides both bars and
     * leaves the header untouched.
     */
    fun setPanelMode(isHeader: Boolean) {
        if (isHeader) {
            UiHelpers.setVisibility(View.GONE, panelHeaderView)
            refreshBarVisibility()
        } else {
            UiHelpers.setVisibility(View.GONE, bottomBarView)
            UiHelpers.setVisibility(View.GONE, chargeBarView)
        }
    }

    /**
     * Sort value 5 leaves every view as it is. Otherwise, when neither the gift manager nor the
     * user setting hides the charge icon, a positive balance shows the bottom bar, zero or less
     * shows the charge bar, and the wallet badge is shown if its setting is on and the wallet
     * reports a valid user. This method never hides the badge. When the icon is hidden, only a
     * positive balance changes anything, so coinAmount 0 keeps the current bars.
     */
    fun refreshBarVisibility() {
        val isFooterMode = viewModel?.sortLiveData?.run {
            value == 5
        } == true
        if (isFooterMode) return
        val hideBottomBar = GiftManager.getInstance().hideBottomBar()
        if (!hideBottomBar && !HideChargeIconForUserSetting.getValue()) {
            if (PrivacySettings.walletBalanceSetting.getValue()) {
                val walletService = ServiceLocator.getService(IWalletService::class.java)
                val data = walletService.walletCenter().balanceStruct()
                if (data != null && data.validUser) {
                    UiHelpers.setVisibility(View.VISIBLE, walletView)
                }
            }
            if (coinAmount <= 0) {
                UiHelpers.setVisibility(View.VISIBLE, chargeBarView)
                UiHelpers.setVisibility(View.GONE, bottomBarView)
            } else {
                UiHelpers.setVisibility(View.GONE, chargeBarView)
                UiHelpers.setVisibility(View.VISIBLE, bottomBarView)
            }
        } else if (coinAmount > 0) {
            UiHelpers.setVisibility(View.GONE, chargeBarView)
            UiHelpers.setVisibility(View.VISIBLE, bottomBarView)
        }
    }

    /**
     * Shows +coinGain on a label. It fades in over 400 ms and fades out over 350 ms starting at
     * 700 ms. Meanwhile it rises 35 px in the first 300 ms and another 5 px over the next 700 ms,
     * so the effect ends after about 1,050 ms. The label stays VISIBLE at zero alpha; explicit
     * start values make the next call restart from alpha 0 and offset 0.
     */
    fun showCoinIncrement(coinGain: Int) {
        val text = "+$coinGain"
        val labelView = findViewById<TextView>(R.id.aei)
        labelView.text = text
        UiHelpers.setTextVisibility(View.VISIBLE, labelView)
        val fadeInAnim = ObjectAnimator.ofFloat(labelView, View.ALPHA, 0f, 1f).setDuration(400)
        val fadeOutAnim = ObjectAnimator.ofFloat(labelView, View.ALPHA, 1f, 0f).setDuration(350)
        val fadeSequence = AnimatorSet().apply { play(fadeInAnim); play(fadeOutAnim).after(700) }

        val moveUpAnim = ObjectAnimator.ofFloat(labelView, View.TRANSLATION_Y, 0f, -35f).setDuration(300)
        val moveFurtherAnim = ObjectAnimator.ofFloat(labelView, View.TRANSLATION_Y, -35f, -40f).setDuration(700)
        val moveSequence = AnimatorSet().apply { play(moveUpAnim); play(moveFurtherAnim).after(300) }

        AnimatorSet().apply {
            playTogether(fadeSequence, moveSequence)
            start()
        }
    }

    override fun getLayoutId(): Int = R.layout.i8y

    override fun onCreate() {
        super.onCreate()
        // The bar, icon and text views are bound here before anything below dereferences them with
        // !!.
        coinCountText = findViewById(R.id.bvr)
        chargeBarView = findViewById(R.id.q0g)
        touchPointIcon = findViewById(R.id.eb_)
        bottomTouchPointIcon = findViewById(R.id.q0h)
        bottomBarView = findViewById(R.id.tw_)
        panelHeaderView = findViewById(R.id.pbp)
        walletView = findViewById(R.id.tx7)
        rechargeLottieView = findViewById(R.id.xfj)
        touchPointLottieView = findViewById(R.id.q0i)
        chargeLottieView = findViewById(R.id.tll)
        secondLottieView = findViewById(R.id.tlj)
        timerText = findViewById(R.id.tlk)
        rechargeTitleText = findViewById(R.id.xfh)
        coinLabelText = findViewById(R.id.xfi)
        balanceText = findViewById(R.id.tx9)
        // This block, including the click listeners and the medium-weight fonts, applies only when
        // the view model already has a sort value; value 5 hides the header and bottom bar instead
        // of starting animations.
        viewModel?.sortLiveData?.value?.let {
            if (viewModel?.sortLiveData?.value == 5) {
                ViewUtils.gone(panelHeaderView)
                ViewUtils.gone(bottomBarView)
            } else {
                refreshBarVisibility()
                // On the main thread the Lottie icon animation plays first, and its end starts the
                // text swap from createSwitchAnimator.
                GlobalScope.launch(Dispatchers.Main) {
                    playRechargeAnimation { createSwitchAnimator().start() }
                }
            }
            UiHelpers.bindClickListener(View.OnClickListener { onRechargeClick() }, chargeBarView)
            UiHelpers.bindClickListener(View.OnClickListener { onRechargeClick() }, bottomBarView)

            val coinIcon = (findViewById<TextView>(R.id.eed))
            balanceText?.run { typeface = SpanFontHelper.create(textSize, 500, context) }
            coinIcon.typeface = SpanFontHelper.create(coinIcon.textSize, 500, context)
        }
        palette?.let { GiftItemBackgrounds.applyBackground(contentView, it) }
        setTabData(null)
        // The current balance is applied at once. Later balances from the wallet observable go
        // through setCoinAmount, with the subscription bound to this widget through
        // LifecycleBinder. Errors go to ErrorHandler.
        setCoinAmount(ServiceLocator.getService(IWalletService::class.java).walletCenter().currentBalance())
        ServiceLocator.getService(IWalletService::class.java).walletCenter().balanceObservable()
            .bindTo(LifecycleBinder.bind(this)).subscribe(
                { balance -> setCoinAmount(balance) },
                { throwable -> ErrorHandler.handleError(throwable) }
            )
        recyclerView = findViewById(R.id.pyr)
        recyclerView!!.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The adapter shares this widget's view model and holds a reference back to the widget.
        adapter = GiftPageAdapter().apply {
            this.viewModel = this@LiveNewGiftBottomWidget.viewModel
            widget = this@LiveNewGiftBottomWidget
        }
        recyclerView!!.adapter = adapter
        // Each exclusive red-dot event rebuilds the tabs so their dot flags are recomputed.
        dataChannel.observe(ExclusiveShowRedDotEvent::class.java, this) { setTabData(null) }
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }
}
