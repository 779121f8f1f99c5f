/*
 * Adds default center and right slots after the base class's own slots, and routes title bar
 * styling through a lifecycle binding on this assem.
 */
package com.ss.android.ugc.aweme.titlebar.quicktitlebar

import app.ui.LifecycleBinder
import helpers.SlotIds
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseQuickTitleBarAssem

class QuickGroupTitleBarAssem : BaseQuickTitleBarAssem() {

    override fun setupSlots() {
        super.setupSlots()
        setupDefaultSlots(SlotIds.SLOT_CENTER, {  })
        setupDefaultSlots(SlotIds.SLOT_RIGHT, {  })
    }
    override fun applyTitleBarStyle() {
        LifecycleBinder.bind(this, {  })
    }
}
