/*
 * Supplies the chat list cell for received GIF messages. It hosts GifCardReusedUISlot inside the
 * receive-side skeleton assem, exposes the bound message's uuid and limits touches to the visible
 * area of the image view. Its long-press menu lists the controller's standard actions followed by
 * a sticker action.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.gif

import android.graphics.Rect
import android.view.View
import app.ui.ActionEntry
import app.ui.ChatActionController
import app.ui.ChatMessage2
import app.ui.GifCellContract
import app.ui.GifReceiveItem
import app.ui.MenuAction
import app.ui.StickerMenuFactory
import app.ui.ViewAnchorHelper
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive
import online.lihon.tiktok.R

class GifReceivePowerCell : IMSkeletonLayoutPowerCell(), GifCellContract {

    override fun getMessageUuid(): String? {
        // Returns null when no item is bound or the wrapper carries no message.
        val gifItem = item as GifReceiveItem?
        if (gifItem != null) {
            val message = gifItem.getBubbleState().wrapper.message
            if (message != null) {
                return message.uuid
            }
        }
        return null
    }

    override fun createAssem(): ReusedUISlotAssem<*> {
        return object : IMSkeletonLayoutReusedUISlotAssemReceive(GifCardReusedUISlot::class) {
            override fun createMenuActions(bag: ChatMessage2): List<MenuAction<ActionEntry>> {
                val menuProvider = getMenuProvider()
                val list = ArrayList<MenuAction<ActionEntry>>()
                // The menu provider must be a ChatActionController, or this cast throws.
                list.addAll((menuProvider as ChatActionController).buildActions(bag, true))
                // createStickerAction is called inside the lambda handed to lazyAction rather than
                // while the list is being built.
                list.add(StickerMenuFactory.lazyAction { menuProvider.createStickerAction(bag) })
                return list
            }
        }
    }

    override fun getTouchRect(): Rect? {
        // Touches count only inside the visible rect of the f4d image view, not the whole bubble.
        return ViewAnchorHelper.getVisibleRect(itemView.findViewById<View>(R.id.f4d))
    }
}
