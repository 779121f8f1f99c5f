/*
 * Quick-chat title bar with a single-title center and a close button on the right. On each
 * full-screen change it restyles the enclosing BaseQuickChatSubContentFragment on the UI thread.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AssemLoader
import app.ui.TitleBarSlot

class QuickSingleTitleBarAssem : BaseQuickTitleBarAssem() {

    override fun getChatRoomAbility() {
        super.getChatRoomAbility()
        setSlot(TitleBarSlot.SLOT_CENTER) {
            assemAt(QuickTitleBarCenterSingleAssem::class)
        }
        setSlot(TitleBarSlot.SLOT_RIGHT) {
            assemAt(QuickTitleBarRightAssem::class)
        }
    }

    override fun applyTitleBarStyle() {
        AssemLoader.launchUITask(this) {
            // If no such fragment is found, nothing happens.
            findFragment<BaseQuickChatSubContentFragment>()?.updateTitleBarStyle()
        }
    }
}
