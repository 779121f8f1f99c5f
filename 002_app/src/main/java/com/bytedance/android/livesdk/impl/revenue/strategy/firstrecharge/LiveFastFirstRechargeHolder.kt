/*
 * Process-wide singleton that decides which recharge entrance a bound view shows and reports
 * entrance events. When the TP fast view setting is on, onRechargeInfoUpdate binds the view and
 * restores the strategy cached for the current room. refreshStrategy then picks WELCOME_PACK,
 * REVENUE_TP or NORMAL from the first-recharge flag, three numeric flags and stored show and daily
 * counts. When the setting is off, the first-recharge boolean goes straight to the view through
 * dispatchFirstRechargeState. All state lives in mutable fields shared by every caller; room
 * changes are detected by comparing room ids, and releaseRecharge returns every field to its
 * starting value.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.firstrecharge

import android.util.LruCache
import app.ui.BannerRegistry
import app.ui.BooleanUtils3
import common.DisposableBag
import app.ui.EventFactory
import app.ui.EventSender5
import common.ImageLoader2
import app.ui.LiveSettings5
import common.MapUtils2
import app.ui.RechargeStrategy
import app.ui.ResourceConfig
import common.RoomDataKey
import app.ui.ServiceLocator19
import app.ui.StrategyListener
import app.ui.StrategyView
import app.ui.WalletErrorHandler
import app.ui.WalletMeObserver
import common.isSpecialGiftType
import com.bytedance.android.livesdk.api.revenue.strategy.firstrecharge.ILiveFastFirstRechargeHolder
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveTpFastViewEnableSetting
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LiveFastFirstRechargeHolder : ILiveFastFirstRechargeHolder {
    /**
     * Null means not yet known; dispatchFirstRechargeState does nothing while this or any of the
     * three Long flags below is null.
     */
    var firstRechargeFlag: Boolean? = null
    /**
     * These three flags count toward first recharge only when each equals 0L; a null flag fails
     * that check.
     */
    var rechargeFlagA: Long? = null
    var rechargeFlagC: Long? = null
    var rechargeFlagB: Long? = null
    /**
     * Set by clearState, this makes isRechargeShowing return false until releaseRecharge resets
     * it.
     */
    var revenueDisabled = false
    /**
     * Guards hideRechargeEntrance so that repeated calls add no second pair of wallet
     * subscriptions.
     */
    var subscribed = false
    var disposables: DisposableBag? = null
    var callback: StrategyListener? = null

    /**
     * scenarioId, as a string, keys the show and daily count maps; a showLimit of zero or less, or
     * a dailyLimit that is null or not positive, turns that limit off.
     */
    var scenarioId: Int = 0
    var showLimit: Int = 0
    var dailyLimit: Int? = null

    /**
     * Holds the last computed strategy per room id for up to 300 rooms, dropping the least
     * recently used entry.
     */
    val strategyCache = LruCache<Long, RechargeStrategy>(300)
    var lastRoomId: Long = 0L
    /**
     * refreshStrategy does nothing until updateFirstRecharge sets this for the current room.
     */
    var roomInitialized: Boolean = false
    var inRevenueMode: Boolean = false
    /**
     * The strategy last sent to the view; refreshStrategy compares against it so the view only
     * hears about changes.
     */
    var currentStrategy: RechargeStrategy? = null

    override fun showRechargeEntrance() {
        // Only unbinds the view; cached and per-room state are kept.
        callback = null
    }

    override fun hideRechargeEntrance() {
        if (subscribed) return
        subscribed = true
        // The bag is created before anything is added to it; releaseRecharge disposes it and
        // clears subscribed.
        disposables = DisposableBag()
        val walletCenter = ServiceLocator19.getService().walletCenter()
        disposables?.add(walletCenter.walletUpdates().subscribe(WalletMeObserver(walletCenter)))
        disposables?.add(walletCenter.walletEvents().subscribe(WalletErrorHandler.INSTANCE))
    }

    override fun onRechargeInfoUpdate(strategyView: StrategyView) {
        callback = strategyView
        if (isTpFastViewEnabled()) {
            // The room reset must run before the cache lookup so state from a previous room is
            // cleared; the cached strategy, or NORMAL if none exists, is shown at once, and
            // refreshStrategy may replace it once the room is initialized.
            resetOnRoomChange()
            val cached = strategyCache.get(currentRoomId())
            val stable = cached ?: RechargeStrategy.NORMAL
            currentStrategy = stable
            applyStrategy(stable)
            refreshStrategy()
        } else {
            // A null toggle value is treated the same as false.
            if (LiveSettings5.firstRechargeToggle.get() != true) {
                callback?.setFirstRecharge(false)
            } else {
                callback?.setFirstRecharge(true)
            }
        }
    }

    override fun isRechargeShowing(): Boolean {
        val walletCenter = ServiceLocator19.getService().walletCenter()
        if (walletCenter != null) {
            val walletStruct = walletCenter.getWalletStruct()
            val revenue = walletStruct?.revenue
            // Showing requires a wallet struct with revenue data and no clearState call since the
            // last release.
            if (walletStruct != null && revenue != null && !revenueDisabled) {
                return true
            }
        }
        return false
    }

    override fun handleRechargeClick(
        channel: DataChannel,
        buttonType: String,
        forceFirstRecharge: Boolean,
        extra: Map<String, String>?,
    ) {
        // Passes no gift style, so convenient_gift_style_id is reported as -1.
        sendRechargeEvent(channel, "show", buttonType, forceFirstRecharge, extra, null)
    }

    override fun isFirstRechargeEnabled(): Boolean {
        // Images are preloaded only when recharge is allowed; the refresh image is also skipped
        // when forbidPreloadInvalidGecko returns true.
        val enabled = CanRechargeSetting.getValue()
        if (enabled) {
            if (!LiveBroadcastPictureMemOpt.forbidPreloadInvalidGecko()) {
                val url1 = ResourceConfig.resolve(
                    "tiktok_live_watch_resource",
                    "tiktok_live_revenue_demand_1"
                )
                ImageLoader2.preload(url1, "ttlive_welcome_pack_refresh.webp")
            }
            val url2 = ResourceConfig.resolve(
                "tiktok_live_watch_resource",
                "tiktok_live_revenue_normal_1"
            )
            ImageLoader2.preload(url2, "ttlive_fast_welcome_pack_icon.png")
        }
        return enabled
    }

    override fun sendRechargeEvent(
        channel: DataChannel,
        eventName: String,
        buttonType: String,
        forceFirstRecharge: Boolean,
        extra: Map<String, String>?,
        giftStyleId: Long?,
    ) {
        // Extra entries go in first, so the fixed keys set below overwrite any entries with the
        // same name.
        val params = HashMap<String, String>()
        if (extra != null) {
            params.putAll(extra)
        }

        val userService = UserService.getInstance()
        val user = userService?.user()
        val currentUser = user?.getCurrentUser()
        if (currentUser != null) {
            params["user_id"] = currentUser.getId().toString()
        }
        params["button_type"] = buttonType
        val styleId = if (giftStyleId != null) giftStyleId else -1L
        params["convenient_gift_style_id"] = styleId.toString()
        // For example, forceFirstRecharge false with a null flag reports "0".
        val isFirstRecharge = if (forceFirstRecharge || firstRechargeFlag == true) "1" else "0"
        params["is_first_recharge"] = isFirstRecharge
        val walletCenter = ServiceLocator19.getService().walletCenter()
        val struct = walletCenter?.getWalletStruct()
        val revenue = struct?.revenue
        // A missing wallet gives a balance and coin count of 0, so can_exchange and has_coin
        // become "0"; can_exchange is "1" only with exchange enabled and a positive balance.
        val balance = if (revenue != null) revenue.balance else 0L
        val coin = if (struct != null) struct.diamond else 0L
        if (BooleanUtils3.isTrue(revenue?.enableExchange) && balance > 0L) {
            params["can_exchange"] = "1"
        } else {
            params["can_exchange"] = "0"
        }
        if (coin > 0L) {
            params["has_coin"] = "1"
        } else {
            params["has_coin"] = "0"
        }
        // Any eventName other than "click" maps to the show event id.
        val eventId = if (eventName == "click") {
            "convenient_gift_click_v2"
        } else {
            "convenient_gift_show_v2"
        }
        // fetch_success reflects the stored first-recharge toggle.
        if (LiveSettings5.firstRechargeToggle.get() == true) {
            params["fetch_success"] = "1"
        } else {
            params["fetch_success"] = "0"
        }
        val sendEventBuilder = EventFactory.create(eventId)
        sendEventBuilder.putParams(params)
        // Events listed by the reduction setting are reported with fewer buried fields
        if (!BuriedFieldReductionSetting.isBuriedField(sendEventBuilder.getEventName())) {
            sendEventBuilder.prepare()
            EventSender5.attachChannel(sendEventBuilder, channel)
            sendEventBuilder.report()
            return
        }
        sendEventBuilder.prepareReduced()
        EventSender5.attachChannel(sendEventBuilder, channel)
        sendEventBuilder.reportReduced()
    }

    fun dispatchFirstRechargeState(
        firstRecharge: Boolean?,
        flagA: Long?,
        flagC: Long?,
        flagB: Long?
    ) {
        // The guard reads the stored fields, while the result below is computed from the
        // parameters.
        if (
            firstRechargeFlag == null ||
            rechargeFlagA == null ||
            rechargeFlagC == null ||
            rechargeFlagB == null
        ) {
            return
        }
        // For example, true with flags 0, 0, 0 gives true, while a single flag of 5 gives false.
        val isFirstRecharge = firstRecharge == true &&
                flagA == 0L &&
                flagC == 0L &&
                flagB == 0L
        LiveSettings5.firstRechargeToggle.set(isFirstRecharge)
        callback?.setFirstRecharge(isFirstRecharge)
    }

    fun currentRoomId(): Long {
        // With no room in the channel the id is 0, so all such cases share one cache key.
        val room = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
        return room?.id ?: 0L
    }

    fun resetOnRoomChange() {
        val newId = currentRoomId()
        // The same id keeps all state; a new id clears only per-room state, and cache entries from
        // other rooms are kept.
        if (newId == lastRoomId) return
        lastRoomId = newId
        roomInitialized = false
        inRevenueMode = false
        currentStrategy = null
    }

    fun applyStrategy(strategy: RechargeStrategy) {
        // WELCOME_PACK and NORMAL both go through setFirstRecharge; only REVENUE_TP calls
        // showRevenueTp.
        when (strategy) {
            RechargeStrategy.WELCOME_PACK -> callback?.setFirstRecharge(true)
            RechargeStrategy.REVENUE_TP -> callback?.showRevenueTp()
            RechargeStrategy.NORMAL -> callback?.setFirstRecharge(false)
        }
    }

    fun isTpFastViewEnabled(): Boolean {
        return LiveTpFastViewEnableSetting.isEnable()
    }

    fun refreshStrategy() {
        if (callback == null) return
        if (!roomInitialized) return

        // Outside revenue mode the computed first-recharge result is also written to the stored
        // toggle.
        val strategy = if (!inRevenueMode) {
            val isFirstRecharge =
                firstRechargeFlag == true &&
                        rechargeFlagA == 0L &&
                        rechargeFlagC == 0L &&
                        rechargeFlagB == 0L
            LiveSettings5.firstRechargeToggle.set(isFirstRecharge)
            if (isFirstRecharge) RechargeStrategy.WELCOME_PACK else RechargeStrategy.NORMAL
        } else {
            val key = scenarioId.toString()
            // For example, with showLimit 3 a stored count of 2.0 for the key allows the entrance,
            // and 3.0 blocks it.
            val restartAllowed = if (showLimit > 0) {
                val map = LiveSettings5.showCountToggle.get()
                val cnt = map?.get(key) ?: 0.0
                cnt.toInt() < showLimit
            } else true
            // The daily check works the same way; counts are stored as doubles and truncated by
            // toInt before comparison.
            val dailyAllowed = if (dailyLimit != null && dailyLimit!! > 0) {
                val map = LiveSettings5.dailyCountPref.get()
                val cnt = map?.get(key)?.toInt() ?: 0
                cnt < dailyLimit!!
            } else true
            val allowed = restartAllowed && dailyAllowed
            // Special gift types also need the full first-recharge condition before REVENUE_TP is
            // chosen.
            if (isSpecialGiftType(scenarioId)) {
                val isFirstRecharge =
                    firstRechargeFlag == true &&
                            rechargeFlagA == 0L &&
                            rechargeFlagC == 0L &&
                            rechargeFlagB == 0L
                if (isFirstRecharge && allowed) RechargeStrategy.REVENUE_TP
                else RechargeStrategy.NORMAL
            } else {
                if (allowed) RechargeStrategy.REVENUE_TP else RechargeStrategy.NORMAL
            }
        }

        // Count each switch into the TP entrance for this scenario
        if (strategy == RechargeStrategy.REVENUE_TP &&
            currentStrategy != RechargeStrategy.REVENUE_TP
        ) {
            val key = scenarioId.toString()
            val map = LiveSettings5.dailyCountPref.get()
            // The stored map is copied before the increment; a missing key starts from 0.0, so 2.0
            // becomes 3.0. Only the daily map is incremented here.
            val updated = HashMap(map ?: MapUtils2.emptyMap())
            updated[key] = (updated[key] ?: 0.0) + 1.0
            LiveSettings5.dailyCountPref.set(updated)
        }

        // applyStrategy runs only on a change, so the view is not notified again with the same
        // strategy.
        if (strategy != currentStrategy) {
            currentStrategy = strategy
            applyStrategy(strategy)
        }
        // The cache is written even when the strategy is unchanged, so the next bind for this room
        // restores it.
        strategyCache.put(currentRoomId(), strategy)
    }

    fun updateFirstRecharge(firstRecharge: Boolean) {
        if (isTpFastViewEnabled()) {
            resetOnRoomChange()
            firstRechargeFlag = firstRecharge
            // This must follow resetOnRoomChange, which clears roomInitialized whenever the room
            // id changes.
            roomInitialized = true
            refreshStrategy()
        } else {
            // Without the fast view, the stored Long flags are passed along unchanged.
            firstRechargeFlag = firstRecharge
            dispatchFirstRechargeState(
                firstRecharge,
                rechargeFlagA,
                rechargeFlagC,
                rechargeFlagB
            )
        }
    }

    fun clearState() {
        // Marks the user as past first recharge and hides the entrance; the current banner is
        // dropped only when it is a special gift type.
        firstRechargeFlag = false
        revenueDisabled = true
        val cur = BannerRegistry.currentBanner
        if (cur != null && isSpecialGiftType(cur.giftType)) {
            BannerRegistry.currentBanner = null
        }
        if (isTpFastViewEnabled()) {
            strategyCache.evictAll()
            // In fast view mode, NORMAL is set directly without applyStrategy; the view learns of
            // the change through onRecharged.
            currentStrategy = RechargeStrategy.NORMAL
        }
        callback?.onRecharged()
    }

    override fun releaseRecharge() {
        callback = null
        firstRechargeFlag = null
        rechargeFlagA = null
        rechargeFlagC = null
        rechargeFlagB = null

        // Subscriptions are disposed before the bag is dropped, and subscribed is reset so that
        // hideRechargeEntrance can subscribe again.
        disposables?.dispose()
        disposables?.clear()
        disposables = null
        subscribed = false

        revenueDisabled = false
        scenarioId = 0
        showLimit = 0
        dailyLimit = null

        strategyCache.evictAll()
        lastRoomId = 0L
        roomInitialized = false
        inRevenueMode = false
        currentStrategy = null
    }
}
