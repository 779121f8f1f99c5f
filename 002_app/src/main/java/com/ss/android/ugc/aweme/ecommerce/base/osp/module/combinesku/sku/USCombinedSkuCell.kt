/*
 * Binds one order-submit list row that shows a product's sale properties and lets the buyer pick a
 * value for each one. Picks and per-property states live in the shared OrderSubmitAssemViewModel,
 * not in the cell. onBindItemView chooses between the single-SKU container and the spec list, then
 * splits the properties into plain labels and selectable rows. SkuItemView calls back through the
 * SkuSelectListener methods, and onSkuItemClick writes the updated selection array back through
 * viewModel.selectedSkus. A subscription on the ORDER_SUBMIT state asks the adapter to rebind this
 * row, so each bind redraws from view-model state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku

import X.BannerExposureReporter
import X.ButtonClickEvent
import X.ButtonShowEvent
import X.ComponentShowEvent
import X.ErrorCode
import X.ErrorReporter
import X.EventTracker
import X.ExceptionLogger
import X.FeatureFlags
import X.FragmentTrackProvider
import X.LaneContext
import X.ListItem
import X.PageTitleHelper
import X.PreloadHelper
import X.PromotionItem
import X.SchemeRouter
import X.SizeGuideDialog
import X.SkuClickInfo
import X.SkuItemView
import X.SkuSelectListener
import X.SpecVariation
import X.SubmitConfig
import X.ViewHider
import X.ViewShower
import X.ViewUtils
import X.selectSubscribe
import X.withState

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

import online.lihon.tiktok.R

class USCombinedSkuCell : ECPowerCell(), SkuSelectListener {
    /**
     * Assigned only while binding a multi-SKU item; for single-SKU items it keeps whatever view an
     * earlier bind assigned.
     */
    var skuView: SkuItemView? = null

    val viewModel: OrderSubmitAssemViewModel by assemViewModel(OrderSubmitAssemViewModel::class)

    /**
     * Reset to -1 inside withState on every multi-SKU bind.
     */
    var selectedPosition = -1

    override fun onCreate() {
        super.onCreate()
        selectSubscribe(viewModel, SubmitConfig.ORDER_SUBMIT) {
            // A negative adapterPosition means the cell is not currently bound, and notifying that
            // index would be invalid.
            if (adapterPosition >= 0) {
                adapter?.notifyItemChanged(adapterPosition)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = PreloadHelper.inflateItem(
            parent.context,
            R.layout.b3w,
            parent,
            false,
        )
        view.tag = "sku_item_view"
        return view
    }

    override fun bindExposure(itemView: View) {
        // Registers a size_guide show event on the whole row, separate from the per-option
        // exposure bound in bindClickEvent.
        EventTracker.bindEvent(itemView, ButtonShowEvent(), { button_name = "size_guide" }, { })
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws if the list hands this cell anything other than a PromotionItem.
        val skuItem = item as PromotionItem
        super.onBindItemView(skuItem)
        val isSingleSku = skuItem.isSingleSku
        val skuList = itemView.findViewById<View>(R.id.wmm)
        val singleSkuViewContainer = itemView.findViewById<View>(R.id.wmf)
        // The two containers are toggled opposite each other, so only one is visible whenever both
        // are found.
        singleSkuViewContainer?.let {
            ViewUtils.setVisibility(if (isSingleSku) View.VISIBLE else View.GONE, it)
        }
        skuList?.let {
            ViewUtils.setVisibility(if (!isSingleSku) View.VISIBLE else View.GONE, it)
        }

        if (!skuItem.isSingleSku) {
            skuView = itemView.findViewById(R.id.wmm)
            val skuSelection = skuItem.skuSelection
            val skuViewCount = skuSelection?.saleProps?.size ?: 0
            var selectedValues: Array<String>? =
                if (skuViewCount > 0) Array(skuViewCount) { "" } else null
            skuView?.setListener(this)
            skuItem.selectedValues?.let { selectedValues = it.toTypedArray() }
            skuView?.let { skuListView ->
                val selectedStates = viewModel.selectedStates
                // A null isWithDefaultSku counts as false, so the list is shown. Only an explicit
                // true, or a missing skuSelection, hides it.
                if (skuSelection != null && skuSelection.isWithDefaultSku != true) {
                    ViewShower.show(skuListView)
                    try {
                        // Props with a single value are shown as plain labels, the others as selectable rows
                        val singleValueProps = ArrayList<SaleProp>()
                        val multiValueProps = LinkedHashMap<Int, SaleProp>()
                        // Props with a null or empty value list fall into neither group and are
                        // not drawn. Multi-value props keep their original index so they line up
                        // with selection array slots. For example, [color with 1 value, size with
                        // 3, material with 0] gives single=[color] and multi={1: size}.
                        skuSelection.saleProps?.forEachIndexed { index, prop ->
                            val salePropValueList = prop.salePropValueList
                            if (salePropValueList != null && salePropValueList.size == 1) {
                                singleValueProps.add(prop)
                            } else {
                                val values = prop.salePropValueList
                                if (values != null && values.size > 1) {
                                    multiValueProps[index] = prop
                                }
                            }
                        }
                        if (singleValueProps.isNotEmpty()) {
                            skuListView.bindSingleValueProps(skuSelection.baseInfo?.sizeGuide, singleValueProps)
                        }
                        if (multiValueProps.isNotEmpty()) {
                            skuListView.bindMultiValueProps(skuSelection, multiValueProps, selectedValues, selectedStates)
                        }
                    } catch (e: Exception) {
                        // A failure here is only logged, so the list stays visible with whatever
                        // was bound before the exception.
                        ExceptionLogger.log(e, "initErrorMsg")
                    }
                } else {
                    ViewHider.hide(skuListView)
                }
            }
            EventTracker.bindEvent(itemView, ComponentShowEvent(), { previous_page = "order_submit" }, { })
            withState(viewModel) {
                selectedPosition = -1
            }
            // When highlightSizeGuide is set, the labels are recolored after the rows are bound.
            if (highlightSizeGuide) {
                bindSizeGuideLabel()
            }
        }
    }

    override fun onSizeGuideClick(sizeGuide: SizeGuide?) {
        if (sizeGuide == null) return
        try {
            // Null when the fragment is not a LaneContext. Fragment track params and the click
            // event below are then skipped.
            val context = fragment as? LaneContext

            val schema = sizeGuide.skuSizeGuideSchema
            if (schema != null && schema.isNotEmpty()) {
                // collect track params
                val ecTrackParams = LinkedHashMap<String, Any>()
                // Merge order matters: view-model extras go in first, then non-null fragment
                // params overwrite matching keys, and init_time and previous_page are always
                // written last.
                viewModel.extraTrackParams?.let { ecTrackParams.putAll(it) }
                if (context != null) {
                    for ((key, value) in FragmentTrackProvider.getTrackParams(context)) {
                        if (value != null) {
                            ecTrackParams[key] = value
                        }
                    }
                }
                ecTrackParams["init_time"] = System.currentTimeMillis()
                ecTrackParams["previous_page"] = "order_submit"
                fragment?.context?.let { ctx ->
                    SchemeRouter.buildRouter(
                        ctx,
                        sizeGuide.skuSizeGuideSchema,
                        mapOf("track_params" to ecTrackParams),
                        false,
                    )
                        .open()
                }
            } else {
                // Reached when the schema is null or empty, so a size guide without a schema opens
                // as a dialog instead of a routed page.
                val trackTitle = context?.let { PageTitleHelper.getTrackTitle(it) } ?: ""
                fragment?.fragmentManager?.let { fragmentManager ->
                    SizeGuideDialog.show(fragmentManager, trackTitle, sizeGuide)
                }
            }
            // The click event is posted only when a LaneContext exists, after the page or dialog
            // has been opened.
            if (context != null) {
                ButtonClickEvent().post(context) {
                    button_name = "size_guide"
                }
                return
            }
        } catch (e: Exception) {
            // Any exception from routing, the dialog or tracking is reported under ERR103 and not
            // rethrown.
            ErrorReporter.report(
                ErrorCode.ERR103,
                RuntimeException("onSizeGuideClick exception ${e.message}"),
                null,
            )
        }
    }

    override fun onSkuSelected(prop: SaleProp, canDeselect: Boolean) {
        val model = viewModel
        // States are keyed by propId, so a prop without an id leaves selectedStates unchanged.
        prop.propId?.let { model.selectedStates[it] = canDeselect }
    }

    override fun onSkuItemClick(
        propPos: Int,
        propGroupPos: Int,
        skuClickInfo: SkuClickInfo?,
    ) {
        // Clicks on a disabled item are ignored entirely, with no tracking and no selection
        // change.
        val currentItem = item as PromotionItem?
        if (currentItem != null && currentItem.isDisabled == true) return

        val skuListView = itemView.findViewById<SkuItemView>(R.id.wmm) ?: return
        val skuSelection = (item as PromotionItem?)?.skuSelection
        val selectedValues = viewModel.selectedSkus
        val skuStatus = viewModel.selectedStates
        val onOptionSelected: (Array<String>) -> Unit = { values -> viewModel.selectedSkus = values }

        // An expandable spec click only rebinds the rows and returns early, without touching
        // selectedSkus or sending tracking. The flag passed on is true only when the stored state
        // for that propId is explicitly false. A stored true or a missing entry passes false.
        if (skuClickInfo != null && skuClickInfo.expandType != SpecVariation.NOT_EXPANDABLE && skuSelection != null) {
            skuSelection.saleProps?.let { skuList ->
                skuList.forEachIndexed { index, salePropItem ->
                    if (index == propPos) {
                        skuListView.selectListener?.onSkuSelected(
                            salePropItem,
                            if (skuStatus != null) salePropItem.propId?.let { skuStatus[it] } == false else false,
                        )
                        val multiValueProps = LinkedHashMap<Int, SaleProp>()
                        skuList.forEachIndexed { propIndex, prop ->
                            val salePropValueList = prop.salePropValueList
                            if (salePropValueList != null && salePropValueList.size > 1) {
                                multiValueProps[propIndex] = prop
                            }
                        }
                        skuListView.bindMultiValueProps(skuSelection, multiValueProps, selectedValues, skuStatus)
                        return
                    }
                    salePropItem.salePropValueList?.size
                }
            }
        }

        // Stays null when the view model has no selection array yet. Otherwise it is "cancel" when
        // the tapped value equals the one stored at propPos, and "select" otherwise. For example,
        // with stored ["Red", ""], tapping "Red" at position 0 gives "cancel".
        var choice: String? = null
        if (selectedValues != null) {
            val previousValue = selectedValues.getOrNull(propPos)
            choice = skuClickInfo?.value
            choice = if (previousValue == choice) "cancel" else "select"
        }

        // handle try to remove skuRow
        val isRemovingSkuRow: Boolean
        val finalValue: String?
        if (choice == "cancel" && (skuClickInfo?.canDeselect == true || FeatureFlags.isEnabled())) {
            // A cancel becomes a deselect attempt when the click allows deselecting or the feature
            // flag is on. The selection array is then left as it is, and the events report
            // "try_to_deselect".
            isRemovingSkuRow = true
            finalValue = "try_to_deselect"
        } else {
            isRemovingSkuRow = false
            finalValue = choice
        }
        EventTracker.sendEvent(skuListView, BannerExposureReporter()) {
            event_choice = finalValue
        }
        EventTracker.sendEvent(skuListView, ButtonClickEvent()) {
            button_name = "specification_selection_button"
            this.choice = finalValue
            previous_page = "order_submit"
            // spec_index is one-based, so position 0 is reported as 1.
            spec_index = propPos + 1
        }

        if (!isRemovingSkuRow) {
            val size = skuSelection?.saleProps?.size ?: 0
            // When the stored array is long enough, it is the same array object, so the write
            // below changes it in place before the setter runs. With three props and a stored
            // array of length 2, a fresh array of three empty strings replaces it, and earlier
            // picks are dropped.
            var newSelectedValues = selectedValues ?: Array(size) { "" }
            if (newSelectedValues.size < size) {
                newSelectedValues = Array(size) { "" }
            }

            // A propPos past the end of the array changes nothing and never calls the setter.
            if (propPos < newSelectedValues.size) {
                // A cancel reaches this point only when deselecting is neither allowed nor
                // flagged, and it clears that slot to an empty string.
                if (choice == "cancel") {
                    newSelectedValues[propPos] = ""
                } else {
                    newSelectedValues[propPos] = skuClickInfo?.value ?: ""
                }
                onOptionSelected(newSelectedValues)
            }
        }
    }

    /**
     * Returns without recoloring when the row has no spec list container.
     */
    fun bindSizeGuideLabel() {
        val selectSkuViewContainer = itemView.findViewById<View>(R.id.wmm) ?: return

        selectSkuViewContainer.findViewById<TuxTextView>(R.id.ttv_singleSku)
            .setTextColorRes(R.attr.a2i)

        val selectedSizeGuideLabelView =
            selectSkuViewContainer.findViewById<TuxTextView>(R.id.ttv_single_size_guide)
        selectedSizeGuideLabelView.setTextColorRes(R.attr.a2i)
        ViewUtils.applyTextStyle({ }, selectedSizeGuideLabelView)
    }

    override fun bindClickEvent(
        view: View?,
        propPos: Int,
        propGroupPos: Int,
        skuClickInfo: SkuClickInfo?,
    ) {
        // Each option view gets its own exposure binding, carrying the option's value and its
        // one-based spec index.
        if (view != null) {
            EventTracker.bindEvent(
                view,
                ButtonShowEvent(),
                { choice = skuClickInfo?.value },
                { spec_index = propPos + 1 },
            )
        }
    }
}
