/*
 * Handles banner contexts typed "cell_repost_card_photo": the shared parent binding runs first,
 * then a second binding over the same assem and context.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS391S0200000_26_I1

class FriendsV3RepostCardPhotoCellConfig : FriendsCellCommonProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>>() {

    override fun matches(ae: BannerContext): Boolean {
        // An exact match is required, so "cell_repost_photo" or "cell_photo" returns false.
        return ae.type == "cell_repost_card_photo"
    }

    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        super.bind(assem, ae)
        // This is the parent's call shape again, with 49 in place of 47.
        AssemUtils.bindAssem(assem, null, AwS391S0200000_26_I1(assem, ae, 49));
    }
}
