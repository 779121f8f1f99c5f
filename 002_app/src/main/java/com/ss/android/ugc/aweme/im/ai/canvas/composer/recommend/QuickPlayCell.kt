/*
 * Shows a quick-play item's label and icon in a list cell and reports the item with its position
 * to the composer view model on every bind. Clicks are passed to the view model's prompt
 * selection.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend

import android.widget.TextView
import app.ui.QuickPlayItem
import app.ui.bindClick
import app.ui.setVisible
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM
import online.lihon.tiktok.R

class QuickPlayCell : PowerCell<QuickPlayItem>() {
    private val vm: AiComposerVM by assemViewModel()
    private val labelView by lazy { itemView.findViewById<TextView>(R.id.kml) }
    private val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.kmj) }

    override fun getLayoutId(): Int {
        return R.layout.chi
    }

    override fun onBindItemView(item: QuickPlayItem) {
        super.onBindItemView(item)
        labelView.text = item.label
        iconView.setIconRes(item.iconRes)
        iconView.setVisible(0)
        // The reported position is 1-based; a -1 position is coerced to 0 and reported as 1.
        vm.reportRankedPrompt(item, bindingAdapterPosition.coerceAtLeast(0) + 1)
        itemView.bindClick {
            vm.selectPrompt(item)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // mutate() keeps this alpha change (153 of 255) off drawables shared with other views.
        itemView.background?.mutate()?.alpha = 153
    }
}
