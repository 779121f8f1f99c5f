/*
 * Composes the single-chat title bar: on top of the default left button it registers a center slot
 * and a right slot, and makes the left button show the foundation feature for the hosting
 * fragment.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import X.SlotItem
import X.SlotKey
import X.findFragment
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature

class SingleTitleBarAssem : BaseIMTitleBarWithDefaultLeftAssem() {
    override fun initSlots() {
        super.initSlots()
        registerSlot(SlotKey.SLOT_CENTER) {
            SingleTitleBarCenterAssem()
        }
        registerSlot(SlotKey.SLOT_RIGHT) {
            SingleTitleBarRightAssem()
        }
    }

    override fun getLeftButtonItem(): SlotItem {
        return SlotItem(0)
    }

    override fun onLeftButtonClick() {
        // Without a hosting fragment the click does nothing.
        val fragment = findFragment() ?: return
        FoundationFeature.get()?.show(fragment)
    }

}
