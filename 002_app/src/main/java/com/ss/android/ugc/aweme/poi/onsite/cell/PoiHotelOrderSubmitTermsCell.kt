/*
 * Renders stay rules as an optional title followed by one inflated row per non-blank rule, rebuilt
 * from scratch on each bind.
 */
package com.ss.android.ugc.aweme.poi.onsite.cell

import android.widget.TextView
import app.ui.PoiHotelOrderSubmitTermsCellBinding
import app.ui.StayRulesItem
import app.ui.ViewBindingDelegate
import app.ui.ViewFinder
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class PoiHotelOrderSubmitTermsCell : PowerCell<StayRulesItem>() {

    private val binding by ViewBindingDelegate { PoiHotelOrderSubmitTermsCellBinding.bind(itemView) }

    override val layoutId: Int
        get() = R.layout.e85

    override fun onBindItemView(item: StayRulesItem) {
        super.onBindItemView(item)

        // A null title leaves the text from the previously bound item.
        item.title?.let { binding.titleView.text = it }

        val container = binding.itemsLayout
        // Rows are re-added on every bind, so the old ones are removed first.
        ViewUtils.removeAllViews(container)
        val inflater = ViewUtils.getLayoutInflater(container.context)

        // one row per non-blank rule
        item.rules.filter { !it.isBlank() }.forEach { text ->
            val row = ViewUtils.inflate(inflater, R.layout.e84, container, false)
            // A row layout without the label throws at once and names the missing resource.
            val label = ViewFinder.findChildViewById(R.id.yq7, row) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(R.id.yq7))
            label.text = text
            container.addView(row)
        }
    }
}
