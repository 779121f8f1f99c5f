/*
 * Builds the cell for a user's message from three slots (avatar, content and status) inside a
 * skeleton container. The container uses layout aep and places the slots in f4d.
 */
package com.ss.android.ugc.tools.chat.message.cell.usermessagecell

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.tools.chat.message.cell.base.BaseMessageCell
import com.ss.android.ugc.tools.chat.message.cell.base.SkeletonLayoutContainerAssem
import online.lihon.tiktok.R
import shared.ListItem
import shared.SlotBuilder

class UserMessageCell: BaseMessageCell() {

    override fun createAssem(): ReusedUISlotAssem<*> = SlotBuilder<ReusedUISlotAssem<*>>().run {
        layoutId = R.layout.aep
        add { AvatarSlotAssem() }
        add { ContentSlotAssem() }
        add { MsgStatusSlotAssem() }
        // As the last expression of run, this container is the assem that createAssem returns.
        SkeletonLayoutContainerAssem(R.id.f4d, items, layoutId, styles)
    }

    override fun onBindItemView(item: ListItem, payloads: MutableList<Any>) {
        super.onBindItemView(item, payloads)
    }

}
