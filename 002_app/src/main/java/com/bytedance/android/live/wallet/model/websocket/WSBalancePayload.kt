/*
 * Balance payload whose fields all have defaults: an empty WSBalanceInfo list, false for the three
 * flags, and zero for coinCount and payChannel.
 */
package com.bytedance.android.live.wallet.model.websocket

import X._02u2

class WSBalancePayload(
    @_02u2("balance_info_list")
    val wsBalanceInfo: List<WSBalanceInfo> = emptyList(),
    @_02u2("force_sync")
    val forceSync: Boolean = false,
    @_02u2("coin_count")
    val coinCount: Int = 0,
    @_02u2("is_quick_charge")
    val isQuickCharge: Boolean = false,
    @_02u2("charge_status")
    val chargeStatus: Boolean = false,
    @_02u2("pay_channel")
    val payChannel: Int = 0
)
