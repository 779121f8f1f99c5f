/*
 * Binds an ArchiveSettingPageState into a list row that shows a switch setting and an optional
 * hint line. On each bind the cell builds a new switch accessory, sends its check changes to the
 * view model's toggleAutoArchive, and tints the row background from the highlighted flag.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings

import app.ui.AccessoryHolder
import app.ui.ArchiveSettingPageState
import app.ui.AttrResolver
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ui.ViewUtils
import app.ui.impUid

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class ArchiveSettingPageCell: PowerCell<ArchiveSettingPageState>() {

    override val layoutId: Int
        get() = R.layout.r0

    /**
     * Each view is looked up once on first access and reused across binds; the ?.let blocks below
     * skip their work when the lookup returns null.
     */
    private val rowView by lazy { itemView.findViewById<AccessoryHolder>(R.id.a8z) }
    private val hintView by lazy { itemView.findViewById<TextView>(R.id.oc) }

    private var enabled = true
    private val vm by assemViewModel<ArchiveSettingPageViewModel>()

    override fun onBindItemView(item: ArchiveSettingPageState) {
        super.onBindItemView(item)

        enabled = !item.loading

        hintView?.let {
            it.text = item.hint
            // The hint shows only when hasHint is true and the text is non-blank, so hasHint true
            // with hint "  " still hides it.
            val visibility = if (item.hasHint && !item.hint.isNullOrBlank()) View.VISIBLE else View.GONE
            ViewUtils.setVisibility(visibility, it)
        }

        rowView?.let {
            // A new switch is built on every bind, so a recycled row never keeps the previous
            // item's listener.
            val accessory: ToggleAccessory = SwitchAccessory(it.context)

            it.title = item.title
            it.subtitle = item.subtitle

            accessory.checked = item.checked
            accessory.onCheckedChange = { checked -> vm.toggleAutoArchive(checked) }
            it.accessory = accessory
            it.loading = item.loading

            it.updateHint(item.hasHint, item.lastLoadTime)

            // A null colour leaves the background untouched.
            val backgroundTint = AttrResolver.resolveColor(
                if (item.highlighted) R.attr.a10 else R.attr.a0b,
                it.context
            )

            // Tints the first layer of the row's layered background
            if (backgroundTint != null) {
                val background = it.background
                if (background is LayerDrawable) {
                    // mutate() keeps the tint from spreading to other views that share the same
                    // drawable state.
                    background.getDrawable(0)?.mutate()?.setTint(backgroundTint)
                }
            }

            it.impUid { item }
        }
    }
}
