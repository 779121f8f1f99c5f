/*
 * Sent-message variant of the skeleton cell: it aligns the bubble to the end, inflates the
 * config's send layout and registers the single slot class it is given.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import app.ui.AssemClass
import app.ui.CardAlignment
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

open class IMSkeletonLayoutReusedUISlotAssemSend(@JvmField val slotClass: AssemClass<out ReusedUISlotAssem<*>>?) :
    IMSkeletonLayoutReusedUISlotAssem<IMSkeletonLayoutReusedUISlotAssemSend>() {

    final override val cardAlignment: CardAlignment = CardAlignment.END

    /**
     * Registers the constructor's slot class, which may be null.
     */
    override fun setupSlots() {
        registerSlot { slotClass }
    }

    final override fun getLayoutResId(): Int {
        return layoutConfig.sendLayout.layoutId
    }
}
