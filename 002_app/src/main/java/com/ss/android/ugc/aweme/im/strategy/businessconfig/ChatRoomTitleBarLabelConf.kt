/*
 * Holds one optional label, read from the title key and null by default.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig

data class ChatRoomTitleBarLabelConf (
    @_02u2("title")
    val label: String? = null
) : IBusinessConfig() {
    companion object
}
