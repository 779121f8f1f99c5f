/*
 * Title bar for report screens. Its left button shows a small X icon that acts like a back press,
 * the center comes from TitleBarCenterAssem, and the right slot holds ReportTitleBarRightAssem.
 * The left-slot setup from the base class runs first.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.ActivityFinder
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DmSessionState
import app.ui.IconDrawableBuilder
import app.ui.StringResources2
import app.ui.TitleBarItem
import app.ui.TitleBarSlot

import androidx.activity.ComponentActivity

class ReportTitleBarAssem : BaseIMTitleBarWithDefaultLeftAssem() {

    private val chatStateValue = AssemLazyValue<DmSessionState>(checkSupervisorPrepared(), BoardParamKey(this, DmSessionState::class.java, null))

    override fun getChatRoomAbility() {
        super.getChatRoomAbility()
        setSlot(TitleBarSlot.SLOT_CENTER) {
            assembleByParent(TitleBarCenterAssem::class)
        }
        setSlot(TitleBarSlot.SLOT_RIGHT) {
            assemAt(ReportTitleBarRightAssem::class)
        }
    }

    override fun onLeftButtonClick() {
        // The back press goes to whichever activity ActivityFinder resolves for this assem, and
        // nothing happens if none is found.
        val activity: ComponentActivity? = ActivityFinder.findActivity(this)
        activity?.onBackPressed()
    }

    /**
     * The label uses the same string resource as the quick-chat close button's content
     * description.
     */
    override fun getLeftButtonItem(): TitleBarItem {
        val drawable = IconDrawableBuilder().apply {
            iconId = online.lihon.tiktok.R.raw.icon_x_mark_small
            width = DensityUtils.roundToPx(DimensionUtils.dp(24))
            height = DensityUtils.roundToPx(DimensionUtils.dp(24))
            colorId = online.lihon.tiktok.R.attr.a2a
        }
        return TitleBarItem(drawable, StringResources2.getString(2131829217))
    }
}
