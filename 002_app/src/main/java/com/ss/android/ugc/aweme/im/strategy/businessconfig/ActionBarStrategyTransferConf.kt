/*
 * Carries the base states, the ActionBarTransferConf transfer list and a version. All three fields
 * are nullable and default to null.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig

data class ActionBarStrategyTransferConf(
    @_02u2("base_state")
    val baseState: List<String>? = null,
    @_02u2("transfer_list")
    val transferList: List<ActionBarTransferConf>? = null,
    @_02u2("version")
    val version: Int? = null
) : IBusinessConfig() {

    companion object
}
