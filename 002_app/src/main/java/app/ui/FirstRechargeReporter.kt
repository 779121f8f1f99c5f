/*
 * Builds and sends the first-recharge entrance, preview and gift-button analytics events through
 * EventFactory builders. Each report method creates a builder and adds caller extras, computed
 * state and the user_id/room_id/anchor_id trio from fillCommonParams, then calls send. The
 * computed state covers the wallet exchange result, the revenue strategy, FirstRechargeState's
 * unlock flag, countdown days and the first-recharge flags. Room and anchor ids are read from the
 * global data channel at call time. addParam takes the value first and the key second throughout.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * 首充 Entrance 的日志上报工具
 * 公共参数: user_id / room_id / anchor_id
 */
object FirstRechargeReporter : EntranceReporter {

    /** 主播 id: 优先取 AnchorExtraKey, 退回 DataChannelKey(room) 的 anchorId */
    fun getAnchorId(): String {
        (DataChannelGlobal.LLJJIJI.Rk0(AnchorExtraKey::class.java) as Map<*, *>?)?.let { extra ->
            (extra["anchor_id"] as String?)?.let { return it }
        }
        (DataChannelGlobal.LLJJIJI.Rk0(DataChannelKey::class.java) as RoomData?)?.let { return it.anchorId?.toString().orEmpty() }
        // Reached only when the extra map has no String anchor_id and no RoomData is present; a
        // RoomData with a null anchorId already returned an empty string above.
        return ""
    }

    /** 倒计时天数, 未解锁则 null */
    fun getCountdownDays(): Int? {
        // Returns null unless the state is unlocked-frozen, so countdown_time gets null in the
        // welcome-gift-pack case.
        if (!(FirstRechargeProvider.get() as FirstRechargeState).isUnlockedFrozen()) return null
        FirstRechargeProvider.get()
        FirstRechargeState.getEndTimeSeconds().let { endTime ->
            val remain = endTime - Clock.now() / 1000
            // Clock.now() is divided by 1000 to match the end time in seconds. The day count
            // truncates toward zero, e.g. 216000 s left gives 2 and -3600 s gives 0, so an end
            // time passed within the last day still reads 0.
            return (remain / 86400).toInt()
        }
    }

    /** 当前用户 == 主播, 即主播视角 */
    fun isCurrentUserAnchor(): Boolean =
        UserService.getInstance().user().getCurrentUserId().toString() == getAnchorId()

    /**
     * 公共参数追加
     *  user_id / room_id / anchor_id
     */
    fun EventBuilder.fillCommonParams() {
        addParam(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
        // room_id falls back to an empty string when the channel holds no RoomData or room id.
        val roomId = (DataChannelGlobal.LLJJIJI.Rk0(DataChannelKey::class.java) as RoomData?)
            ?.room?.id?.toString().orEmpty()
        addParam(roomId, "room_id")
        addParam(getAnchorId(), "anchor_id")
    }

    /**
     * 预览事件.
     * @param isCallShow true = preview_type 为 call; false = preview_type 为 click
     */
    fun reportPreview(isCallShow: Boolean) {
        FirstRechargeProvider.get()
        val isWelcomeMode = FirstRechargeState.isWelcomeEntranceEnabled()

        // Welcome mode sends a sampled event, with its rate from LiveLogSampleConfigSetting, and
        // no gift_id; otherwise the gift preview event is created directly and carries the state's
        // giftId.
        val builder = if (isWelcomeMode) {
            EventFactory.createSampled(
                "livesdk_first_recharge_welcome_entrance_preview",
                LiveLogSampleConfigSetting.getSAMPLE_0()
            )
        } else {
            EventFactory.create("livesdk_first_recharge_gift_preview").also {
                it.addParam(
                    (FirstRechargeProvider.get() as FirstRechargeState)
                        .giftId, "gift_id")
            }
        }
        builder.fillCommonParams()
        if (isCallShow) builder.addParam("call", "preview_type") else builder.addParam("click", "preview_type")
        builder.send()
    }

    /**
     * Returns false when LJ(13) yields no strategy; otherwise the result comes from LIZ on a91()
     * with the gift id and that strategy.
     */
    fun hasSpecialStrategy(giftId: Long): Boolean {
        val service = RevenueStrategyHolder.service
        val strategy = service.nK0().LJ(13) ?: return false
        return service.a91().LIZ(giftId, strategy, null, "")
    }

    /**
     * A null map adds nothing; each entry is added as value then key, matching addParam's argument
     * order.
     */
    fun addParams(builder: EventBuilder, extraParams: Map<String, String>?) {
        extraParams?.forEach { (k, v) -> builder.addParam(v, k) }
    }

    /** 入口展示事件 */
    override fun reportEntranceShow(amount: Long, substationId: Int, extraParams: Map<String, String>?) {
        // hasAnchorIncome is true only when the wallet service exists and ff0 returns true for
        // this exchange, so a missing service reports "0".
        val exchange = ExchangeInfo(null, substationId, amount, null, null, null, 248)
        val hasAnchorIncome = ServiceLocator.getService(IWalletService::class.java)
            ?.walletExchange()?.ff0(exchange) == true
        val strategyService = RevenueStrategyHolder.service
        // Empty when no strategy exists, otherwise "special" or "normal" depending on
        // hasSpecialStrategy with the amount as its argument.
        val ugTaskType = if (strategyService.nK0().LJ(13) == null) ""
            else if (hasSpecialStrategy(amount)) "special" else "normal"

        val builder = EventFactory.create("livesdk_first_recharge_welcome_entrance_show")
        addParams(builder, extraParams)
        builder.addParam(if (hasAnchorIncome) "1" else "0", "if_has_anchor_income")
        strategyService.nK0()
        // Joins TaskManagerV2.LIZIZ into a comma-separated string; an empty collection gives an
        // empty value.
        builder.addParam(
            TaskManagerV2.LIZIZ.joinToString(
                separator = ","
            ) { it.toString() },
            "strategy_task_types"
        )
        builder.addParam(ugTaskType, "ug_first_consume_task_type")
        // unlock_frozen_coin when the state is unlocked-frozen, else welcome_gift_pack;
        // getCountdownDays checks the same flag, so countdown_time is null exactly in the latter
        // case.
        builder.addParam(if ((FirstRechargeProvider.get() as FirstRechargeState).isUnlockedFrozen()) "unlock_frozen_coin" else "welcome_gift_pack", "motivate_type")
        builder.addParam(getCountdownDays(), "countdown_time")
        builder.addParam(AnalyticsParamsFiller.isFirstRecharge(), "is_first_recharge")
        builder.addParam(AnalyticsParamsFiller.isFirstCashRecharge(), "is_first_cash_recharge")
        builder.fillCommonParams()
        builder.send()
    }

    /** 入口点击事件 */
    fun reportEntranceClick(amount: Long, substationId: Int, extraParams: Map<String, String>?) {
        // Sends the same fields as reportEntranceShow, except that common params are added right
        // after the caller extras rather than last. This method does not override an
        // EntranceReporter member.
        val exchange = ExchangeInfo(null, substationId, amount, null, null, null, 248)
        val hasAnchorIncome = ServiceLocator.getService(IWalletService::class.java)
            ?.walletExchange()?.ff0(exchange) == true
        val strategyService = RevenueStrategyHolder.service
        val ugTaskType = if (strategyService.nK0().LJ(13) == null) ""
            else if (hasSpecialStrategy(amount)) "special" else "normal"

        val builder = EventFactory.create("livesdk_first_recharge_welcome_entrance_click")
        addParams(builder, extraParams)
        builder.fillCommonParams()
        builder.addParam(if (hasAnchorIncome) "1" else "0", "if_has_anchor_income")
        strategyService.nK0()
        builder.addParam(
            TaskManagerV2.LIZIZ.joinToString(
                separator = ","
            ) { it.toString() },
            "strategy_task_types"
        )
        builder.addParam(ugTaskType, "ug_first_consume_task_type")
        builder.addParam(if ((FirstRechargeProvider.get() as FirstRechargeState).isUnlockedFrozen()) "unlock_frozen_coin" else "welcome_gift_pack", "motivate_type")
        builder.addParam(getCountdownDays(), "countdown_time")
        builder.addParam(AnalyticsParamsFiller.isFirstRecharge(), "is_first_recharge")
        builder.addParam(AnalyticsParamsFiller.isFirstCashRecharge(), "is_first_cash_recharge")
        builder.send()
    }

    /**
     * 礼物面板按钮点击事件.
     */
    fun reportGiftButtonClick(giftId: Long, userType: String, feature: Map<String, String>?) {
        // Unlike the entrance events, this one carries no wallet, strategy or countdown fields.
        val builder = EventFactory.create("livesdk_gift_panel_gift_btn_click")
        addParams(builder, feature)
        builder.fillCommonParams()
        builder.addParam(AnalyticsParamsFiller.isFirstRecharge(), "is_first_recharge")
        builder.addParam(giftId, "gift_id")
        builder.addParam(userType, "user_type")
        builder.send()
    }
}
