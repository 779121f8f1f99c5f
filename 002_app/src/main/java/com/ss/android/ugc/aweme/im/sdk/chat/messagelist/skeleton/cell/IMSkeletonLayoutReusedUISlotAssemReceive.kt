/*
 * Received-message variant of the skeleton cell: it aligns the bubble to the start, inflates the
 * config's receive layout and registers the single slot class it is given.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import app.ui.AssemClass
import app.ui.CardAlignment
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

open class IMSkeletonLayoutReusedUISlotAssemReceive(@JvmField val slotClass: AssemClass<out ReusedUISlotAssem<*>>?) :
    IMSkeletonLayoutReusedUISlotAssem<IMSkeletonLayoutReusedUISlotAssemReceive>() {

    final override val cardAlignment: CardAlignment = CardAlignment.START

    /**
     * Registers the constructor's slot class, which may be null.
     */
    override fun setupSlots() {
        registerSlot { slotClass }
    }

    final override fun getLayoutResId(): Int {
        return layoutConfig.receiveLayout.layoutId
    }
}
