/*
 * Shows one sale property's values as text chips in a flow layout capped at three rows, with an
 * overflow toggle that expands or collapses it. bindSaleProp records the bound item and a toggle
 * key for each property, sets up the layout manager, then calls bindSalePropValues.
 * bindSalePropValues rebuilds the chip list through SeaSkuTextSpecLayoutUtils. The list is rebuilt
 * again when the selection changes and when the overflow toggle fires. Expansion state lives in
 * the view model's toggleStateMap, so it outlasts rebinding of this cell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text

import app.ui.DimenUtils
import app.ui.ListItem2
import app.ui.SkuPropImageItem
import app.ui.SkuSelectedProp
import app.ui.SkuSelectionState
import app.ui.SkuShowEvent
import app.ui.applyPadding
import app.ui.bindEvents
import app.ui.bindSelectionHandler
import app.ui.clear
import app.ui.dp
import app.ui.reuseConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.SeaSkuBaseCell

class SeaSkuTextSpecCell : SeaSkuBaseCell() {

    private val specViewModel by viewModel<SeaSkuSpecViewModel>()

    /**
     * boundModel lets a repeat bind of the same item be skipped; bindSalePropValues does nothing
     * until both boundModel and toggleKey are set.
     */
    private var boundModel: SkuPropImageItem? = null
    private var toggleKey: String? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        container?.clear()
        (recyclerView ?: return).apply {
            // With clipping off, chips can draw into the list's padding.
            clipChildren = false
            clipToPadding = false
            applyPadding(DimenUtils.toPx(12.dp), null, DimenUtils.toPx(12.dp), DimenUtils.toPx(12.dp))
            // These are the two cell types that the built chip list may contain.
            registerCellTypes(SeaSkuTextSpecItemCell::class.java, SeaSkuTextViewMoreCell::class.java)
        }

        bindEvents(specViewModel, SkuShowEvent) { recyclerView?.requestLayout() }
        val model = specViewModel
        // Any change to the selected prop or to the selection state rebuilds the chips.
        selectSubscribe(
            model,
            SkuSelectedProp,
            SkuSelectionState,
            reuseConfig(model.usedInReusedScene),
            null
        ) { _, _ ->
            bindSalePropValues()
        }
    }

    override fun extractSaleProp(item: ListItem2): SaleProp? {
        return (item as SkuPropImageItem).saleProp
    }

    override fun extractSizeGuide(item: ListItem2): SizeGuide? {
        return (item as SkuPropImageItem).sizeGuide
    }

    override fun bindSaleProp(item: ListItem2, saleProp: SaleProp) {
        val model = item as SkuPropImageItem
        val recyclerView = recyclerView ?: return
        if (boundModel == model) return
        container?.clear()
        // Drops scroll listeners left by the item bound before.
        recyclerView.clearOnScrollListeners()
        boundModel = model
        this.saleProp = saleProp

        // Every property without an id shares the "unknown" key, and so shares one expand state.
        val propId = saleProp.propId ?: "unknown"
        // Expand state is stored per property in the view model
        val key = "sea_sku_text_toggle_$propId"
        toggleKey = key
        // A key that is missing reads as collapsed.
        val isExpanded = specViewModel.toggleStateMap[key] == true

        // An existing manager is reused; only a new one gets attached to the list.
        val layoutManager = recyclerView.layoutManager as? SeaSkuThreeRowExpandableFlowLayoutManager
            ?: SeaSkuThreeRowExpandableFlowLayoutManager().apply {
                rowSpacing = DimenUtils.toPx(8.dp)
                columnSpacing = DimenUtils.toPx(8.dp)
                maxRows = 3
                recyclerView.setLayoutManager(this)
            }
        // Settings are applied on every bind so that a reused manager takes this property's expand
        // state and a callback that captures the current key.
        layoutManager.apply {
            rowSpacing = DimenUtils.toPx(8.dp)
            columnSpacing = DimenUtils.toPx(8.dp)
            maxRows = 3
            this.isExpanded = isExpanded
            // The map is written before the rebuild, because bindSalePropValues reads expansion
            // from the map, not from the manager.
            overflowCallback = { expanded ->
                specViewModel.toggleStateMap[key] = expanded
                this.isExpanded = expanded
                recyclerView.requestLayout()
                bindSalePropValues()
            }
        }

        bindSalePropValues()
    }

    private fun bindSalePropValues() {
        val item = boundModel ?: return
        val saleProp = saleProp ?: return
        val key = toggleKey ?: return
        val saleValues = saleProp.salePropValueList ?: emptyList()
        // The handler gets a mutable list and replaces its contents in place, dropping null
        // entries.
        bindSelectionHandler(specViewModel) { updatedItems ->
            val expanded = specViewModel.toggleStateMap[key] == true
            val data = SeaSkuTextSpecLayoutUtils.buildSalePropData(
                item = item,
                saleValues = saleValues,
                dataList = updatedItems,
                expand = expanded,
                key = key
            )
            updatedItems.clear()
            updatedItems.addAll(data.filterNotNull())
        }
        recyclerView?.requestLayout()
    }
}
