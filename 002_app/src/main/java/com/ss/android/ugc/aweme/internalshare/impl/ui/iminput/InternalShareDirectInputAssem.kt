/*
 * Builds the direct input bar for internal sharing. registerSlots places an emoji button in the
 * input-right slot, a send button in the right slot and an edit text in the input-field slot.
 * setupViews gives the secondary view a rounded background coloured from a theme attribute, then
 * changes the margins of the left layout and the primary layout.
 */
package com.ss.android.ugc.aweme.internalshare.impl.ui.iminput

import android.view.View
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import online.lihon.tiktok.R
import ui.BackgroundBuilder
import ui.DensityUtils
import ui.DimensionUtils
import ui.DrawableUtils
import app.ui.SlotPosition
import ui.SlotRegistry

class InternalShareDirectInputAssem : IMInputAssem() {

    override fun registerSlots() {
        // Each slot gets a lambda that builds a new assem, so an instance is made only when that
        // lambda is called.
        SlotRegistry.register(this, SlotPosition.SLOT_INPUT_RIGHT_AREA) { InternalShareEmojiButtonAssem() }
        SlotRegistry.register(this, SlotPosition.SLOT_RIGHT_AREA) { InternalShareSendButtonAssem() }
        SlotRegistry.register(this, SlotPosition.SLOT_INPUT_FIELD) { InternalShareEditTextAssem() }
    }

    override fun setupViews() {
        getSecondaryView()?.apply {
            background = BackgroundBuilder().apply {
                colorAttr = R.attr.a08
                // The 20 dp radius is passed without pixel conversion, while the margin values
                // below go through DensityUtils.toPx.
                cornerRadius = DimensionUtils.dp(20)
            }.build(context)
        }

        DrawableUtils.updateMargins(
            getLeftLayout(),
            0,
            0,
            DensityUtils.toPx(DimensionUtils.dp(12)),
            DensityUtils.toPx(DimensionUtils.dp(7)),
            false,
            16
        )

        DrawableUtils.updateMargins(
            primaryLayout.value as View,
            0,
            DensityUtils.toPx(DimensionUtils.dp(2)),
            DensityUtils.toPx(DimensionUtils.dp(2)),
            DensityUtils.toPx(DimensionUtils.dp(2)),
            false,
            16
        )
    }
}
