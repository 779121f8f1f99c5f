/*
 * Sets up a mute cell and a pin-to-top cell, each with an icon, a title, a shared inset and a
 * switch accessory, and then shows the section only if either cell is visible. onViewCreated casts
 * itself to BotDetailSwitchOperationAssem. The mute switch reports changes through a
 * MuteSwitchListener holding that assem, while the pin switch calls togglePinToTop with itself.
 * MuteAction and PinToTopAction events from operationViewModel are bound so that each one clicks
 * its cell programmatically.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import android.view.View
import app.AccessoryHost
import app.AssemEventBinder
import app.DrawableUtils
import app.IconDrawableBuilder
import app.ui.InsetSize
import app.LazyFactory
import app.LazyValue
import app.MuteAction
import app.MuteSwitchListener
import app.OperationItem
import app.PinToTopAction
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailSwitchOperationAssem
import online.lihon.tiktok.R

/**
 * Chat detail page switch-based operation section (mute / pin to top).
 * The section is hidden when neither cell is visible.
 */
abstract class ChatDetailSwitchOperationAssem : UISlotAssem() {

    /**
     * Resolved lazily from contentView, so these are read only from onViewCreated onward.
     */
    val muteCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_english_full) }
    val pinToTopCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_ai_translate) }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        contentView.background = null
        DrawableUtils.applyPadding(contentView, 0, 0, 0, null, false, 24)
        // The cast throws ClassCastException unless this instance is a
        // BotDetailSwitchOperationAssem.
        val assem = this as BotDetailSwitchOperationAssem

        val muteItem = OperationItem.MUTE_NOTIFICATION
        val muteCellView = assem.muteCell.value
        muteCellView.icon = IconDrawableBuilder().apply {
            iconRes = muteItem.iconRes
            // An explicit nonzero tint color wins. Otherwise negative items get R.attr.a0f and the
            // rest get R.attr.a2a; for example, tint color 0 with negative false gives R.attr.a2a.
            tint = if (muteItem.iconTintColor != 0) muteItem.iconTintColor
            else if (muteItem.negative) R.attr.a0f
            else R.attr.a2a
        }
        muteCellView.title = muteCellView.context.getString(muteItem.title)
        // The same inset is reused for the pin-to-top cell.
        val inset = InsetSize.PADDING_16
        muteCellView.inset = inset
        val muteSwitch: ToggleAccessory = SwitchAccessory(muteCellView.context)
        muteSwitch.setCheckedChangeListener(MuteSwitchListener(assem))
        muteCellView.accessory = muteSwitch
        // When MuteAction arrives, performClick runs the cell's own click listener, as if the user
        // had tapped it.
        AssemEventBinder.bindEvent(assem, assem.operationViewModel(), MuteAction.INSTANCE, null, { muteCellView.performClick() }, 6)

        val pinItem = OperationItem.PIN_TO_TOP
        val pinToTopCellView = assem.pinToTopCell.value
        pinToTopCellView.icon = IconDrawableBuilder().apply {
            iconRes = pinItem.iconRes
            tint = if (pinItem.iconTintColor != 0) pinItem.iconTintColor
            else if (pinItem.negative) R.attr.a0f
            else R.attr.a2a
        }
        pinToTopCellView.title = pinToTopCellView.context.getString(pinItem.title)
        pinToTopCellView.inset = inset
        val pinSwitch = SwitchAccessory(pinToTopCellView.context)
        pinSwitch.setOnCheckedChange { assem.togglePinToTop(pinSwitch) }
        pinToTopCellView.accessory = pinSwitch
        AssemEventBinder.bindEvent(assem, assem.operationViewModel(), PinToTopAction.INSTANCE, null, { pinToTopCellView.performClick() }, 6)

        // Neither cell's visibility is changed in this method, so the result follows whatever
        // visibility the cells already had.
        ViewUtils.setVisibility(
            if (muteCell.value.visibility == View.VISIBLE || pinToTopCell.value.visibility == View.VISIBLE)
                View.VISIBLE else View.GONE, contentView)
    }

    final override fun layoutId(): Int = R.layout.crw
}
