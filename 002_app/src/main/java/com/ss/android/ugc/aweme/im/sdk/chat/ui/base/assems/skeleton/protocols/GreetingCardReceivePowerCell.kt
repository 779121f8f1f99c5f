/*
 * Builds the receive-side greeting card cell: createAssemAttached2Cell looks up the Kotlin class
 * of GreetingCardReusedUISlot and wraps it in a GreetingCardReceiveSlotAssem, which attaches that
 * slot when the cell binds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import app.ui.KClassLookup
import app.ui.ReceiveState
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.GreetingCardReusedUISlot

class GreetingCardReceivePowerCell : IMSkeletonLayoutPowerCell<GreetingCardInfoComponent, ReceiveState>() {
    override fun createAssemAttached2Cell(): ReusedUISlotAssem<*> {
        val slotClass = KClassLookup.getKClass(GreetingCardReusedUISlot::class.java)
        return GreetingCardReceiveSlotAssem(slotClass)
    }
}
