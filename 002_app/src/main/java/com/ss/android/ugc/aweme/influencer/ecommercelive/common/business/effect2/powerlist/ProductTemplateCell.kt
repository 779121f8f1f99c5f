/*
 * Shows a product template as a list cell: onCreateItemView inflates layout bvv and wraps its ihh
 * container in a ProductTemplateHolder. onBindItemView fills that holder, then sets the texts, the
 * deselect tap on cse and the csd action button. Last, it reports the item to reloadTemplates()
 * with the cached feature flags.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ActionButton
import app.HolderContainer
import app.LayoutInflaterExperiment
import app.LayoutInflaterSetting
import app.ListUtils
import app.ui.ProductTemplateHolder
import app.ViewUtils
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ProductTemplateItem
import online.lihon.tiktok.R

class ProductTemplateCell : BaseTemplateCell<ProductTemplateItem>() {
    @JvmField
    var productBinder: ProductTemplateHolder? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        // Either flag selects the ViewUtils inflater; both paths inflate bvv, and the first does
        // not attach the view to parent.
        return if (LayoutInflaterExperiment.isEnabled() || LayoutInflaterSetting.isEnabled()) {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }.apply {
            // If the layout has no ihh container, the binder stays null and onBindItemView skips
            // its bind call.
            findViewById<HolderContainer?>(R.id.ihh)?.let {
                productBinder = ProductTemplateHolder(it)
            }
        }
    }

    override fun onBindItemView(u: ProductTemplateItem) {
        val item = u as ProductTemplateItem
        productBinder?.bind(item)
        itemView.findViewById<TextView>(R.id.tvKeyMessage).setText(item.keyMessage)
        itemView.findViewById<TextView>(R.id.tvSummary).setText(item.introduction)
        val view = itemView.findViewById<View>(R.id.cse)
        ViewUtils.bindClickListener({
            optionClickListener?.onTemplateDeselected(item)
        }, view)

        // Reads the product image of the first field only; a null at any step of the chain yields
        // null.
        val productImage =
            ListUtils.getItemAt(0, item.fieldList)?.fieldData?.fieldProduct?.productImage

        // With no image, the button is disabled yet still takes taps, and the empty listener makes
        // those taps do nothing; updateActionButton is skipped.
        if (productImage.isNullOrEmpty()) {
            itemView.findViewById<ActionButton>(R.id.csd).isEnabled = false
            itemView.findViewById<ActionButton>(R.id.csd).setSupportClickWhenDisable(true)
            val disabledView = itemView.findViewById<View>(R.id.csd)
            ViewUtils.bindClickListener({ }, disabledView)
        } else {
            updateActionButton(itemView.findViewById<ViewGroup>(R.id.ihh), item)
        }

        applyItemSpacing(itemView.findViewById<ViewGroup>(R.id.ihh))
        bindDecorations(itemView, item.templateDecorationList)
        reloadTemplates().onTemplateBound(globalViewModel.getState_2().featureEnabledCache, item)
    }
}
