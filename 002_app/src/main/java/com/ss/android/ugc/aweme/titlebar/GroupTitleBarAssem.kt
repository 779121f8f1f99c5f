/*
 * Builds the group chat title bar. It keeps the base class's default slots, then fills the center
 * and right slots with the group-specific assems. Once the view exists it resizes its height, and
 * it routes left-button clicks to back handling for the hosting fragment.
 */
package com.ss.android.ugc.aweme.titlebar

import app.ui.FragmentUtils
import app.ui.LeftButtonItem
import app.ui.SlotPosition
import app.ui.ViewUtils
import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseIMTitleBarWithDefaultLeftAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import online.lihon.tiktok.R

class GroupTitleBarAssem : BaseIMTitleBarWithDefaultLeftAssem() {

    override fun setupDefaultSlots() {
        super.setupDefaultSlots()
        setSlot(SlotPosition.SLOT_CENTER) { GroupTitleBarCenterAssem() }
        setSlot(SlotPosition.SLOT_RIGHT) { GroupTitleBarRightAssem() }
    }

    override fun getLeftButtonItem(): LeftButtonItem {
        return LeftButtonItem(0)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Adjust container height for group chat
        val layoutParams = view.layoutParams
        // Only the height is replaced; the width and other layout parameters of the existing
        // params are kept, then written back.
        layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen.a14)
        ViewUtils.setLayoutParams(view, layoutParams)
    }

    override fun onLeftButtonClick() {
        // Nothing happens when no hosting fragment is found or FoundationFeature.get() yields
        // null.
        val fragment = FragmentUtils.findFragment(this)
        if (fragment != null) {
            FoundationFeature.get()?.onBackPressed(fragment)
        }
    }
}
