/*
 * Shows a size-chart template as a list cell by inflating layout bvv and wrapping its ihh
 * container in a SizeChartTemplateHolder. Each bind fills the holder, then the key-message and
 * summary texts and the deselect tap on cse. Next it applies spacing and the action button to ihh
 * and binds decorations. Last, it passes the item to reloadTemplates() along with the cached
 * feature flags.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.HolderContainer
import app.LayoutInflaterExperiment
import app.LayoutInflaterSetting
import app.ui.SizeChartTemplateHolder
import app.ViewUtils
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SizeChartTemplateItem
import online.lihon.tiktok.R

class SizeChartTemplateCell : BaseTemplateCell<SizeChartTemplateItem>() {
    @JvmField
    var sizeChartBinder: SizeChartTemplateHolder? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return if (LayoutInflaterExperiment.isEnabled() || LayoutInflaterSetting.isEnabled()) {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }.apply {
            // The holder is created once per inflated view; without ihh it stays null and binding
            // skips it.
            findViewById<HolderContainer?>(R.id.ihh)?.let {
                sizeChartBinder = SizeChartTemplateHolder(it)
            }
        }
    }

    override fun onBindItemView(u: SizeChartTemplateItem) {
        val item = u as SizeChartTemplateItem
        sizeChartBinder?.bind(item)
        itemView.findViewById<TextView>(R.id.tvKeyMessage).setText(item.keyMessage)
        itemView.findViewById<TextView>(R.id.tvSummary).setText(item.introduction)
        val view = itemView.findViewById<View>(R.id.cse)
        // Tapping cse passes this item to onTemplateDeselected; nothing happens while
        // optionClickListener is null.
        ViewUtils.bindClickListener({
            optionClickListener?.onTemplateDeselected(item)
        }, view)
        applyItemSpacing(itemView.findViewById<ViewGroup>(R.id.ihh))
        updateActionButton(itemView.findViewById<ViewGroup>(R.id.ihh), item)
        bindDecorations(itemView, item.templateDecorationList)
        reloadTemplates().onTemplateBound(globalViewModel.getState_2().featureEnabledCache, item)
    }
}
