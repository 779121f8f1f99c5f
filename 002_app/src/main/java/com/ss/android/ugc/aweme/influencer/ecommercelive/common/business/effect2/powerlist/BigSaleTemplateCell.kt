/*
 * Builds and binds one list cell for a big-sale template item. onCreateItemView inflates layout
 * bvv, either through ViewUtils when either feature flag is on or through the base class
 * otherwise. It then wraps the ihh container in an ImageFlagState that the cell keeps.
 * onBindItemView hands the item to that holder, fills the two text views and wires the cse click.
 * It then lets the base class handle spacing, the action button and decorations, and finally
 * pushes the feature cache into the view model. Because the holder comes from onCreateItemView,
 * that call must run before binding.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BigSaleTemplateItem
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ItemClickListener
import app.ui.BillboardState
import ui.FeatureFlags2
import app.ui.FeatureFlags45
import app.ui.ImageFlagState
import app.ui.ListItem2
import ui.TemplateContainer
import ui.ViewUtils

class BigSaleTemplateCell : BaseTemplateCell() {

    /**
     * Stays null until onCreateItemView finds the ihh container; if the layout lacks it, binding
     * skips the holder.
     */
    var bigSaleHolder: ImageFlagState? = null

    override fun onBindItemView(data: ListItem2) {
        // A different item type throws ClassCastException here; afterwards data is smart-cast for
        // the rest of the method.
        data as BigSaleTemplateItem
        bigSaleHolder?.bind(data)

        itemView.findViewById<TextView>(R.id.tvKeyMessage).text = data.keyMessage
        itemView.findViewById<TextView>(R.id.tvSummary).text = data.introduction
        itemView.findViewById<View>(R.id.cse)
            .also { ViewUtils.bindClickListener(ItemClickListener(this, data, 7), it) }
        applyItemSpacing(itemView.findViewById(R.id.ihh))
        updateActionButton(itemView.findViewById(R.id.ihh), data)
        bindDecorations(itemView, data.templateDecorationList)
        // Requires the global state to be a BillboardState, otherwise this cast throws.
        viewModel.bindState((globalViewModel.state as BillboardState).featureEnabledCache, data)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val root = if (FeatureFlags45.isEnabled() || FeatureFlags2.isEnabled()) {
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }
        root.findViewById<TemplateContainer>(R.id.ihh)?.let {
            bigSaleHolder = ImageFlagState(it)
        }
        return root
    }
}
