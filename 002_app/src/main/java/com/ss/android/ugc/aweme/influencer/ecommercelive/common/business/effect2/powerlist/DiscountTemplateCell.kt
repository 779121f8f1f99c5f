/*
 * Builds and binds one list cell for a discount template item. onCreateItemView inflates layout
 * bvv through ViewUtils when either feature flag is on, or through the base class otherwise. It
 * then wraps the ihh container in a DiscountState held by the cell. onBindItemView passes the item
 * to that holder, fills the key message and summary, and binds cse to an ItemClickListener.
 * Spacing, the action button, decorations and view-model state then go through the base class.
 * onCreateItemView has to run first, or the holder is still null when binding.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DiscountTemplateItem
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ItemClickListener
import app.ui.BillboardState
import ui.DiscountState
import ui.FeatureFlags2
import app.ui.FeatureFlags45
import app.ui.ListItem2
import ui.TemplateContainer
import ui.ViewUtils

class DiscountTemplateCell : BaseTemplateCell() {

    /**
     * Assigned only when the inflated root contains the ihh container; otherwise binding skips it.
     */
    var discountHolder: DiscountState? = null

    override fun onBindItemView(data: ListItem2) {
        // The cast fails with ClassCastException for any other item type; after it, data is used
        // as DiscountTemplateItem.
        data as DiscountTemplateItem
        discountHolder?.bind(data)

        itemView.findViewById<TextView>(R.id.tvKeyMessage).text = data.keyMessage
        itemView.findViewById<TextView>(R.id.tvSummary).text = data.introduction
        itemView.findViewById<View>(R.id.cse)
            .also { ViewUtils.bindClickListener(ItemClickListener(this, data, 8), it) }
        applyItemSpacing(itemView.findViewById(R.id.ihh))
        updateActionButton(itemView.findViewById(R.id.ihh), data)
        bindDecorations(itemView, data.templateDecorationList)
        // The global state must be a BillboardState, or this cast throws.
        viewModel.bindState((globalViewModel.state as BillboardState).featureEnabledCache, data)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val root = if (FeatureFlags45.isEnabled() || FeatureFlags2.isEnabled()) {
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }
        root.findViewById<TemplateContainer>(R.id.ihh)?.let {
            discountHolder = DiscountState(it)
        }
        return root
    }
}
