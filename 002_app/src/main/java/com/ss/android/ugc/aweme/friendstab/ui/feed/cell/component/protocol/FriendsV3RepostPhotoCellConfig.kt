/*
 * Handles banner contexts typed "cell_repost_photo", binding them with the inherited step and then
 * one more bindAssem call.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS391S0200000_26_I1

class FriendsV3RepostPhotoCellConfig : FriendsCellCommonProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>>() {

    override fun matches(ae: BannerContext): Boolean {
        // This is an exact comparison, so the card variant "cell_repost_card_photo" returns false
        // here.
        return ae.type == "cell_repost_photo"
    }

    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        super.bind(assem, ae)
        // The second binding reuses the parent's wrapper with the same assem and context, and
        // passes 51 instead of 47.
        AssemUtils.bindAssem(assem, null, AwS391S0200000_26_I1(assem, ae, 51));
    }
}
