/*
 * Handles banner contexts typed "cell_photo", binding them with the inherited step and then a
 * second bindAssem call of its own.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS391S0200000_26_I1

class FriendsV3PhotoCellConfig : FriendsCellCommonProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>>() {
    override fun matches(ae: BannerContext): Boolean {
        // Only an exact match counts, so "cell_repost_photo" and "cell_repost_card_photo" return
        // false here.
        return ae.type == "cell_photo"
    }

    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        super.bind(assem, ae)
        // This uses the same wrapper type as the parent's call, with 48 in place of 47.
        AssemUtils.bindAssem(assem, null, AwS391S0200000_26_I1(assem, ae, 48));
    }
}
