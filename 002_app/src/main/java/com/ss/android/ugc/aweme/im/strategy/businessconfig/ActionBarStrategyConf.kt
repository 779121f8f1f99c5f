/*
 * Holds the action bar button strategies and a version, both nullable and null by default.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig

data class ActionBarStrategyConf(
    @_02u2("action_bar_button_conf")
    val actionBarButtonConf: List<ActionBarButtonStrategyConf>? = null,
    @_02u2("version")
    val version: Int? = null
) : IBusinessConfig() {
    companion object
}
