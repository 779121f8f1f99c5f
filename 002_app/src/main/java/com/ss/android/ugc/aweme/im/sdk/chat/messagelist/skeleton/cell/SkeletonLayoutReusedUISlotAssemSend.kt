/*
 * Send-side cell with no card alignment, a width from the slot config's send settings, and an
 * empty slot binder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import app.ui.ActualReceiver
import app.ui.CardAlignment

open class SkeletonLayoutReusedUISlotAssemSend<T : ActualReceiver> :
    SkeletonLayoutReusedUISlotAssem<T>() {

    // region 固定属性

    final override fun getCellConfig(): CardAlignment? = null

    final override val layoutWidth: Int
        get() = getLayoutConfig().sendConfig.width

    final override fun bindSlot() {
        setSlotBinder { }
    }
    // endregion
}
