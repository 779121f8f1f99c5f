/*
 * Builds one row per sale property of a SKU. A property is shown either as an image row
 * (`SkuColorPropView`) or as a text-option row (`PurchaseSelectionState`). For each property
 * value, it fills that property's slot in a copy of the selected-id array, joins the copy into a
 * SKU id, and looks up price, discount and stock. Row callbacks replace the shared selection array
 * and report it to `checkedChangeListener`. The first property without a selection gets a posted
 * `onPropUnselected` notice. Any exception stops the build silently, leaving the rows added so
 * far.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import online.lihon.tiktok.R

class SkuPropListView(context: Context) : LinearLayoutCompat(context, null, 0) {
    /**
     * Every row view added by `bindSkuProps` is appended here; the method never removes entries.
     */
    val propRows = ArrayList<ViewGroup>()
    /**
     * Receives the full selection array on each change, and the notice for the first unselected
     * property.
     */
    var checkedChangeListener: PermissionCallback2? = null
    companion object {
        val defaultSpacing = DimenUtils.toPx(DpConverter.toDp(16))
        val topSpacing = DimenUtils.toPx(DpConverter.toDp(8))
        val bottomSpacing = DimenUtils.toPx(DpConverter.toDp(8))
    }

    init {
        orientation = VERTICAL
        // Children may draw outside their own and this view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    fun bindSkuProps(
        skuInfo: SkuInfo?,
        loadingSkcInfo: SkcInfo?,
        initialSkuId: Array<String>?,
        viewModel: SeaSkuPanelViewModel,
        listener: SkuPanelEventListener?,
        skuPanelFragment: SeaSkuPanelFragment?,
    ) {
        // Returns early, keeping the current rows, when the SKU info or either list is null or
        // empty.
        if (skuInfo == null || skuInfo.skuList.isNullOrEmpty() || skuInfo.salePropList.isNullOrEmpty()) return
        if (this.childCount > 0) {
            children.forEach {
                if (it is PurchaseSelectionState) {
                    // Existing text-option rows have their layout-change listener detached before
                    // all children are removed.
                    it.removeOnLayoutChangeListener(it.layoutChangeListener)
                }
            }
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            this.removeAllViews()
        }
        val propCount = skuInfo.salePropList.size
        // One slot per property, where "" marks no selection. A shorter initial array is replaced:
        // three properties with two ids become three empty slots. A longer array is kept as is.
        var selectedSkuIdSet = initialSkuId ?: Array(propCount) { "" }
        if (selectedSkuIdSet.size < propCount) {
            selectedSkuIdSet = Array(propCount) { "" }
        }
        val skuList = skuInfo.skuList
        // Index of the first property that has no selected value yet, -1 while none was found
        var firstUnselectedIndex = -1
        // Wraps the whole build, so a failure on one property drops that property and all later
        // ones.
        try {
            skuInfo.salePropList.forEachIndexed { index, saleProp ->
                val items = arrayListOf<ActionData>()
                var selectedItem: ActionData? = null
                val hasSkcProperty = !loadingSkcInfo?.skcPropertyId.isNullOrBlank()
                // The property matching the loading SKC property id shows each value's color-block
                // image from the SKC list.
                val isSkcProp = hasSkcProperty && saleProp.propId == loadingSkcInfo?.skcPropertyId
                val propValues = saleProp.salePropValueList
                if (propValues.isNullOrEmpty()) return@forEachIndexed
                propValues.forEach { propValue ->
                    if (propValue.propValueId != null && propValue.propValue != null) {
                        val selectionState = when {
                            isSkcProp -> {
                                ActionData(
                                    propValue.propValueId,
                                    propValue.propValue,
                                    propValue.propValueDisplayPrice,
                                    loadingSkcInfo?.skcList?.firstOrNull { it.skcId == propValue.propValueId }?.colorBlockImage,
                                    true,
                                    propValue.salePropTag
                                ).apply { this.daInfo = propValue.daInfo }
                            }
                            // Only the first property, when flagged with images, uses the value's
                            // own image; all other properties get none.
                            index == 0 && saleProp.hasImage == true -> {
                                ActionData(
                                    propValue.propValueId,
                                    propValue.propValue,
                                    propValue.propValueDisplayPrice,
                                    propValue.image,
                                    false,
                                    propValue.salePropTag
                                ).apply { this.daInfo = propValue.daInfo }
                            }
                            else -> {
                                ActionData(
                                    propValue.propValueId,
                                    propValue.propValue,
                                    propValue.propValueDisplayPrice,
                                    null,
                                    false,
                                    propValue.salePropTag
                                ).apply { this.daInfo = propValue.daInfo }
                            }
                        }
                        // The copy leaves the shared selection untouched. For example, with
                        // selection ["a","b"], index 1 and value "c", the copy becomes ["a","c"],
                        // and that combination's SKU is looked up.
                        val sidCopy = selectedSkuIdSet.copyOf()
                        sidCopy[index] = propValue.propValueId
                        if (skuList.isNullOrEmpty().not()) {
                            val skuId = SkuIdJoiner.join(sidCopy)
                            skuList?.findSku(skuId)?.skuPrice()?.let {
                                selectionState.priceValue = it.realPrice?.priceVal?.parseFloatOrNull()
                                selectionState.discount = it.discount
                            }
                        }
                        // A missing stock result counts as 0, so the value is out of stock.
                        selectionState.inStock = (skuList?.getSkuStock(sidCopy) ?: 0) > 0
                        selectionState.hasSalePropTag = propValue.salePropTag?.let { true } ?: false
                        // Remembers the value matching the current selection at this index; if
                        // several match, the last one wins.
                        val highlightItem = selectionState.takeIf { it.valueId == selectedSkuIdSet[index] }
                        if (highlightItem != null) {
                            selectedItem = highlightItem
                        }
                        items.add(selectionState)
                    }
                }
                val highlightSkuPropItem = selectedItem
                // The available count and the comma-joined tag values are written into every item
                // of this property.
                val availableCount = items.count { it.isAvailable() }
                val tagText = items.mapNotNull { it.tag?.tagValue }.joinToString(separator = ",")
                items.forEach {
                    it.selectableCount = availableCount
                    it.tagText = tagText
                }
                // Stores a checked value in the shared selection and reports the new selection
                val onSelectionChanged = { propIndex: Int, valueId: String ->
                    val selection = selectedSkuIdSet.copyOf()
                    selection[propIndex] = valueId
                    selectedSkuIdSet = selection
                    checkedChangeListener?.onCheckedChanged(selection, skuList)
                }
                // Re-lays out the whole list after a row's checked view changes.
                val onCheckedViewChanged = { requestLayout() }
                // An SKC property always becomes a text-option row, even when it has images.
                if (saleProp.hasImage == true && !isSkcProp) {
                    val propView = SkuColorPropView(context)
                    propView.setTag(R.id.ex3, skuPanelFragment)
                    highlightSkuPropItem?.let {
                        propView.setCheckedViewInfo(it)
                        // Only image rows also mark the matching item as selected.
                        items.find { item ->
                            item.valueId == it.valueId
                        }?.selected = true
                    }
                    propRows.add(propView)
                    propView.bind(
                        saleProp.propId, index, saleProp.propName, viewModel, true, listener, items,
                        ColorSkuItemCallback(onSelectionChanged, onCheckedViewChanged)
                    )
                    val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        // The first row gets the smaller top spacing; later rows get the default
                        // 16dp-based spacing.
                        topMargin = if (index == 0) topSpacing else defaultSpacing
                        bottomMargin = bottomSpacing
                    }
                    propView.refresh()
                    propView.layoutParams = lp
                    addView(propView)
                    // Only the first property with an empty slot is reported, and it is recorded
                    // even when its name is null. The callback is scheduled through
                    // `HandlerHook.viewPost` on the row view.
                    if (firstUnselectedIndex == -1 && selectedSkuIdSet[index] == "") {
                        if (saleProp.propName != null) {
                            HandlerHook.viewPost(propView, Runnable {
                                checkedChangeListener?.onPropUnselected(propView, index, saleProp)
                            })
                        }
                        firstUnselectedIndex = index
                    }
                } else {
                    val propView = PurchaseSelectionState(context)
                    propView.setTag(R.id.ex3, skuPanelFragment)
                    highlightSkuPropItem?.let {
                        propView.setCheckedViewInfo(it)
                    }
                    propView.setOnItemCheckedListener(SkuItemCallback(onSelectionChanged, onCheckedViewChanged))
                    propView.bindItem(
                        saleProp.propId,
                        viewModel.pendingFirst.not(),
                        hasSkcProperty,
                        saleProp.propName,
                        items,
                        index,
                        viewModel,
                        if (viewModel.productPack?.baseInfo?.sizeGuide?.showSalePropId == saleProp.propId) saleProp.salePropValueList else null,
                        saleProp.propToolTipSchema,
                        skuPanelFragment.takeIf { it is SeaSkuPanelFragment },
                        listener,
                    )
                    viewModel.pendingFirst = false
                    propRows.add(propView)
                    val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        // The smaller top spacing applies only to the first row when
                        // `supportCoupon()` is true.
                        topMargin = if (supportCoupon() && index == 0) topSpacing else defaultSpacing
                        bottomMargin = bottomSpacing
                        // Only text-option rows get 16dp-based side margins.
                        leftMargin = DimenUtils.toPx(DpConverter.toDp(16))
                        rightMargin = DimenUtils.toPx(DpConverter.toDp(16))
                    }
                    propView.refresh()
                    propView.layoutParams = lp
                    addView(propView)
                    // Same first-unselected rule as for image rows, shared through
                    // `firstUnselectedIndex`.
                    if (firstUnselectedIndex == -1 && selectedSkuIdSet[index] == "") {
                        if (saleProp.propName != null) {
                            HandlerHook.viewPost(propView, Runnable {
                                checkedChangeListener?.onPropUnselected(propView, index, saleProp)
                            })
                        }
                        firstUnselectedIndex = index
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
