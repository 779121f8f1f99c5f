/*
 * Shared first binding step for the friends-feed cell configs: the assem and banner context go to
 * AssemUtils.bindAssem, with null as the second argument.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol

import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.AssemUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlin.jvm.internal.AwS391S0200000_26_I1

abstract class FriendsCellCommonProtocol<T, U> : FriendsV3CellConfigProtocol<BannerContext, ReusedUISlotAssem<out ActualReceiver>> {
    override fun bind(assem: ReusedUISlotAssem<out ActualReceiver>, ae: BannerContext) {
        // Every subclass shown calls this through super.bind before its own bindAssem call, so
        // this binding always runs first.
        AssemUtils.bindAssem(assem, null, AwS391S0200000_26_I1(assem, ae, 47));
    }
}
