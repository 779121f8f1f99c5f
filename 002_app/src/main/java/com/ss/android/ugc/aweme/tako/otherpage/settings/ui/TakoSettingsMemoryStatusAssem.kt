/*
 * Binds a memory status row inside a reused settings slot. onViewCreated caches the child views,
 * and each bind, through dh or onBind directly, fills icon, title and status text from a
 * SettingItemData, wires the trailing icon's debounced click to the item's callback and sets the
 * bubble's spacing. The cached views are nullable, so any bind step whose view was not found is
 * skipped.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.ui

import android.graphics.Color
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import common.AssemBindable
import app.ui.BubbleView
import common.ClickUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.LazyFactory
import common.MemoryStatusUi
import common.PaddingHelper
import common.SettingItemData
import common.SlotItem
import online.lihon.tiktok.R

class TakoSettingsMemoryStatusAssem : ReusedUISlotAssem<TakoSettingsMemoryStatusAssem>(), AssemBindable {

    var bubbleView: BubbleView? = null
    var iconView: TuxIconView? = null
    var trailingIconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    var statusView: TuxTextView? = null

    val alphaProvider = LazyFactory.create { Color.WHITE }

    override fun Qh() {}

    override fun Yc(item: Any?) {}

    override fun bb(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so every update rebinds the whole row.
     */
    override fun dh(item: SlotItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun dr(): Int {
        return R.layout.fsl
    }

    override fun onViewCreated(view: View) {
        bubbleView = view as? BubbleView
        iconView = view.findViewById<TuxIconView>(R.id.owx)
        trailingIconView = view.findViewById<TuxIconView>(R.id.owy)
        // 15dp padding on each side widens the trailing icon's tap area without changing the drawn
        // icon.
        trailingIconView?.let {
            PaddingHelper.setPadding(
                it,
                DimenUtils.toPx(DpConverter.dp(15)),
                DimenUtils.toPx(DpConverter.dp(15)),
                DimenUtils.toPx(DpConverter.dp(15)),
                DimenUtils.toPx(DpConverter.dp(15))
            )
        }
        titleView = view.findViewById<TuxTextView>(R.id.owz)
        statusView = view.findViewById<TuxTextView>(R.id.ox0)
    }

    override fun onBind(data: Any?) {
        data as SettingItemData
        val item = data.item

        // A null iconRes leaves the icon view as it was.
        item.iconRes?.let {
            iconView?.setIconRes(it)
        }
        titleView?.text = item.title
        // A null checked value counts as unchecked and picks the second string.
        statusView?.setText(if (item.checked == true) 2131822565 else 2131822564)

        trailingIconView?.let {
            ClickUtils.setDebouncedClick({ data.clickCallback?.invoke(data) }, it)
        }

        // Left and right spacing is 8dp each when the matching flag is set, else 0, and the last
        // value, 16dp in pixels, also follows hasLeftSpace.
        bubbleView?.setUI(MemoryStatusUi(
            this,
            if (item.hasLeftSpace) DpConverter.dp(8) else 0f,
            if (item.hasRightSpace) DpConverter.dp(8) else 0f,
            if (item.hasLeftSpace) DimenUtils.toPx(DpConverter.dp(16)) else 0
        ))
    }

    override fun unBind() {}
}
