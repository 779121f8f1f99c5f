/*
 * Builds the assem tree for a plain text message. A slot builder collects the layout and two slots
 * on the same view id, and its values are then copied into a SkeletonLayoutContainerAssem.
 */
package com.ss.android.ugc.tools.chat.message.cell.generaltextcell

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.tools.chat.message.cell.base.BaseMessageCell
import com.ss.android.ugc.tools.chat.message.cell.base.SkeletonLayoutContainerAssem
import common.MessageContext
import common.SkeletonItem
import common.SlotBuilder
import online.lihon.tiktok.R

class TextMessageCell : BaseMessageCell() {

    override fun createAssem(): ReusedUISlotAssem<*> {
        val builder = SlotBuilder<MessageContext>()
        builder.layoutRes = R.layout.aen
        builder.give {
            R.id.f4d to quickSlot {
                MessageTextAssem()
            }
        }
        builder.give {
            // The shouldUpdate check is true only when the old and new items share a rowId.
            R.id.f4d to quickSlot(shouldUpdate = { oldItem, newItem -> oldItem.item.rowId == newItem.item.rowId }) {
                MessageHeaderAssem()
            }
        }
        return SkeletonLayoutContainerAssem<MessageContext>(
            viewId = R.id.f4d,
            placeholderStyle = builder.holder,
            layoutRes = builder.layoutRes,
            slots = builder.slots,
        )
    }

    override fun onBindItemView(item: SkeletonItem, payload: List<Any>) {
        super.onBindItemView(item, payload)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Set after super so haptic feedback stays off on each attach, as the container assem also
        // does when its view is created.
        itemView.isHapticFeedbackEnabled = false
    }

}
