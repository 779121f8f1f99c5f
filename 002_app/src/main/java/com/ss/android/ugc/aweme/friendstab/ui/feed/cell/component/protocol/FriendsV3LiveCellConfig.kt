/*
 * Handles banner contexts whose type is "cell_live", binding them in two steps: the inherited
 * shared step, then a second bindAssem call.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS560S0100000_26_I1

class FriendsV3LiveCellConfig : FriendsCellCommonProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>>() {
    override fun matches(ae: BannerContext): Boolean {
        // This is an exact string comparison, so any other type string returns false.
        return ae.type == "cell_live"
    }

    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        super.bind(assem, ae)
        // This second binding is built from the assem and 162 only, without the banner context.
        AssemUtils.bindAssem(assem, null, AwS560S0100000_26_I1(assem, 162))
    }
}
