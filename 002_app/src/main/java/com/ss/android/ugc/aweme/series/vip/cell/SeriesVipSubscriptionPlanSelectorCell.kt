/*
 * Renders a list of subscription plans inside one list cell and remembers which plan the user
 * picks. Once the item view is inflated, the cell looks up a container view and keeps it. On each
 * bind, the item's plan-selector data goes to a plan binder that fills that container. The
 * binder's selection callback then writes the chosen plan's ID back into this cell. Binding
 * depends on onItemViewCreated having run first.
 */
package com.ss.android.ugc.aweme.series.vip.cell

import android.view.View
import android.view.ViewGroup
import app.ui.AssemContextProvider
import app.ui.AssemScopeProvider
import app.ui.AssemViewModelFactory
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.SeriesVipSubscriptionPlanSelectorItem
import app.ui.SubscriptionPlanBinder
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import online.lihon.tiktok.R

class SeriesVipSubscriptionPlanSelectorCell :
    PowerCell<SeriesVipSubscriptionPlanSelectorItem>() {

    // Plan ID last reported by the plan binder's selection callback.
    var selectedPlanId: String? = null

    /**
     * Filled in by onItemViewCreated, and stays null if that lookup finds no view, in which case
     * onBindItemView renders nothing.
     */
    var container: ViewGroup? = null

    val lazyInitMode = FeatureFlags9.lazyInitMode

    val planRenderer = SubscriptionPlanBinder()

    // Only created when the init mode is negative.
    val lazyTag = if (lazyInitMode < 0) LazyFactory.create { javaClass.simpleName } else null

    val viewModelDelegate = ViewModelDelegate(
            SeriesVipSubscriptionViewModel::class,
            { javaClass.name },
            AssemViewModelFactory(),
            AssemContextProvider.storeOwnerOf(this),
            AssemScopeProvider.scopeOf(this),
            { },
            null,
            null,
            null,
    )

    /**
     * Inflates with attach set to false, so the list, not this method, adds the view to the
     * parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.bjv, parent, false)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        container = itemView.findViewById(R.id.vw_)
    }

    override fun onBindItemView(item: SeriesVipSubscriptionPlanSelectorItem) {
        // Binding is skipped rather than failing when the container was never found.
        val parent = container ?: return
        val selector = item.planSelector
        // A rebind does not clear selectedPlanId, so the last reported ID stays until the binder
        // reports a new selection.
        planRenderer.bindPlans(
                parent,
                selector.plans,
                selector.description,
                selector.discountBadgeUrl,
                selector.originalPriceMap,
                selector.defaultPlanId,
        ) { plan ->
            selectedPlanId = plan.planId
        }
    }
}
