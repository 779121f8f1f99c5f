/*
 * Receive-side greeting card assem: it attaches the skeleton slot when the cell binds, and it
 * builds a message's action items through the host's MessageActionHandler.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import app.ui.ActionEntry
import app.ui.ChatMessage2
import app.ui.GameActionType
import app.ui.KClassDeclaration
import app.ui.KClassRef
import app.ui.KsdViewId
import app.ui.MessageActionHandler
import app.ui.SkeletonSlot
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive
import kotlin.jvm.internal.AwS394S0200000_29_I1

class GreetingCardReceiveSlotAssem(uiSlot: KClassRef) :
    IMSkeletonLayoutReusedUISlotAssemReceive(uiSlot as KClassDeclaration) {

    override fun onSlotBind() {
        super.onSlotBind()
        val slot = getAssemblerBridge()?.findSlot(KsdViewId.INSTANCE)
        // If the bridge is missing, or the slot under KsdViewId.INSTANCE is not a SkeletonSlot,
        // nothing is attached or readied.
        if (slot is SkeletonSlot) {
            attachSlot(KsdViewId.INSTANCE)
            onSlotReady(AwS394S0200000_29_I1(this, slot, 30))
        }
    }

    override fun queryItems(bag: ChatMessage2): List<ActionEntry<GameActionType>> {
        // The cast throws ClassCastException when the action handler is of another type.
        return (getActionHandler() as MessageActionHandler).createActionItems(bag, false)
    }
}
