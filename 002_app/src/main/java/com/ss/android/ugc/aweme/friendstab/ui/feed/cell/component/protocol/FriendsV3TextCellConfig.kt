/*
 * Handles banner contexts typed "cell_text": the inherited shared binding runs first, then a
 * second bindAssem call.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS560S0100000_26_I1

class FriendsV3TextCellConfig : FriendsCellCommonProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>>() {

    override fun matches(ae: BannerContext): Boolean {
        // Matching is exact and case-sensitive, and any other type string returns false.
        return ae.type == "cell_text"
    }

    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        super.bind(assem, ae)
        // As in the live config, this binding takes only the assem and 163, and the banner context
        // is not passed.
        AssemUtils.bindAssem(assem, null, AwS560S0100000_26_I1(assem, 163))
    }
}
