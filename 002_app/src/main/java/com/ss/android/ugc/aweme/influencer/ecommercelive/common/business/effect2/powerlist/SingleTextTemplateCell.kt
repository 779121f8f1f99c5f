/*
 * Shows a single-text template as a list cell by inflating layout bvv and wrapping its ihh
 * container in a SingleTextTemplateHolder. On each bind, the holder is filled first, then the
 * key-message and summary texts and the deselect tap on cse. Spacing and the action button are
 * applied to ihh next, and decorations after that. Last, the item is reported to reloadTemplates()
 * together with the feature-enabled cache.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.HolderContainer
import app.LayoutInflaterExperiment
import app.LayoutInflaterSetting
import app.ui.SingleTextTemplateHolder
import app.ViewUtils
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SingleTextTemplateItem
import online.lihon.tiktok.R

class SingleTextTemplateCell : BaseTemplateCell<SingleTextTemplateItem>() {
    @JvmField
    var singleTextBinder: SingleTextTemplateHolder? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return if (LayoutInflaterExperiment.isEnabled() || LayoutInflaterSetting.isEnabled()) {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }.apply {
            // If ihh is absent, singleTextBinder stays null and the bind step in onBindItemView is
            // skipped.
            findViewById<HolderContainer?>(R.id.ihh)?.let {
                singleTextBinder = SingleTextTemplateHolder(it)
            }
        }
    }

    override fun onBindItemView(u: SingleTextTemplateItem) {
        val item = u as SingleTextTemplateItem
        singleTextBinder?.bind(item)
        itemView.findViewById<TextView>(R.id.tvKeyMessage).setText(item.keyMessage)
        itemView.findViewById<TextView>(R.id.tvSummary).setText(item.introduction)
        val view = itemView.findViewById<View>(R.id.cse)
        ViewUtils.bindClickListener({
            optionClickListener?.onTemplateDeselected(item)
        }, view)
        applyItemSpacing(itemView.findViewById<ViewGroup>(R.id.ihh))
        updateActionButton(itemView.findViewById<ViewGroup>(R.id.ihh), item)
        bindDecorations(itemView, item.templateDecorationList)
        // Runs after all views are bound, with the feature-enabled cache read from the global view
        // model's state at bind time.
        reloadTemplates().onTemplateBound(globalViewModel.getState_2().featureEnabledCache, item)
    }
}
