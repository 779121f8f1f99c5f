/*
 * Binds one aggregated shop order cell in checkout. It gathers section ids and products from every
 * section's shipment groups and hands the products to a SKU list adapter. It then sets the
 * order-note label, the header, subtitle and footer texts, an optional seller coupon area and one
 * of two logistics displays. State is shared with three view models obtained through
 * assemViewModel, and order notes are read from viewModel.orderNotes keyed by section id.
 * onBindItemView sets currentItem first because skuCardStyle and the observer callbacks depend on
 * it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop

import app.ui.BarrierLine
import app.ui.BillInfoBuilder
import app.ui.ClickHelper
import app.ui.DimenUtils
import app.ui.EventTracker
import app.ui.ExposureConfig
import app.ui.ExposureHelper
import app.ui.JsonUtils
import app.ui.ListUtils
import app.ui.LogisticAreaView
import app.ui.LogisticSelectLambda
import app.ui.LogisticsExpressionPanel
import app.ui.MapUtils
import app.ui.OrderSection
import app.ui.OrderSubmitSkuAdapter
import app.ui.OrderSubmitStateProperty
import app.ui.PreloadHelper
import app.ui.ShopOrderCell
import app.ui.SkuInfo
import app.ui.SpacingItemDecoration
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.ViewEnabler
import app.ui.assemViewModel
import app.ui.bindRichText
import app.ui.dp
import app.ui.hide
import app.ui.show

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderStarling
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.ArrayList

import online.lihon.tiktok.R

class MXAggregationOrderCell : ECPowerCell<ShopOrderCell>() {

    val viewModel: OrderSubmitAssemViewModel by assemViewModel(OrderSubmitAssemViewModel::class)

    val shopVM: OspShopViewModel by assemViewModel(OspShopViewModel::class)

    val aggregationVM: OspAggregationOrderModuleViewModel by
        assemViewModel(OspAggregationOrderModuleViewModel::class)

    /**
     * Rebuilt on each bind with the section ids in section order; sections whose id is null are
     * skipped, and the last entry is the one used for the card-style note lookup.
     */
    val itemIds: MutableList<String> = ArrayList()
    /**
     * Flattened products of all shipment groups of all sections, in order; the adapter receives
     * them through addAll into its own dataList.
     */
    val productItems: MutableList<SkuInfo> = ArrayList()

    private val orderNoteView by lazy { itemView.findViewById<TextView>(R.id.ao0) }
    private val submitView by lazy { itemView.findViewById<View>(R.id.ao2) }
    val recyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.wbk) }
    private val bottomView by lazy { itemView.findViewById<View>(R.id.ao1) }
    val logisticPanel by lazy { itemView.findViewById<LogisticsExpressionPanel>(R.id.nx2) }
    private val logisticPanelView by lazy { itemView.findViewById<LogisticAreaView>(R.id.ao3) }
    private val logisticMarginView by lazy { itemView.findViewById<BarrierLine>(R.id.arp) }

    /**
     * Starling text of the first section, reassigned on every bind (null when there are no
     * sections).
     */
    var orderStarling: ShopOrderStarling? = null

    /**
     * Item from the latest bind; the viewModel observer compares against it by identity so a
     * reused cell refreshes only for the item it currently shows.
     */
    var currentItem: ShopOrderCell? = null

    /**
     * True only when the first section's mainSetting.skuCardStyle equals 2; false when nothing is
     * bound yet, sections is null or the first section has no mainSetting.
     */
    val skuCardStyle: Boolean
        get() {
            val current = currentItem ?: return false
            if (current.sections == null) {
                return false
            }
            return ListUtils.firstItem(current.sections)?.mainSetting?.skuCardStyle == 2
        }

    // Uses the entered note if there is one, otherwise the section's default order note text.
    fun resolveOrderNote(section: OrderSection?, buyerInput: String? = null, selected: String? = null): String? {
        // Only a null buyerInput falls back to selected: with buyerInput "" and selected "x" the
        // input is "", which counts as empty, so the section's default note text is returned.
        val input = buyerInput ?: selected
        if (StringUtils.isNotEmpty(input)) {
            return input
        }
        return section?.starling?.orderNotesText?.text
    }

    override fun onBindItemView(item: ShopOrderCell) {
        currentItem = item
        // The adapter, layout manager and 16 spacing decoration are set up once per view, so
        // rebinding a reused cell does not stack extra decorations.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = OrderSubmitSkuAdapter(fragment, itemView, viewModel, activity).apply {
                recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                recyclerView.addItemDecoration(SpacingItemDecoration(16))
            }
            recyclerView.itemAnimator = null
        }
        // Both lists are cleared first because the same cell instance is bound again for other
        // items.
        itemIds.clear()
        productItems.clear()
        item.sections.forEach {
            it.sectionId?.let { id -> itemIds.add(id)}
            it.shipmentGroups?.forEach { group ->
                group.productList?.let { list -> productItems.addAll(list) }
            }
        }

        // Only enables the view in these cases; otherwise the enabled state left from earlier is
        // kept.
        if (item.headerText.isNullOrEmpty() || item.collapsible) {
            ViewEnabler.setEnabled(itemView, true)
        }
        SubscribeHelper.register(this, viewModel, OrderSubmitStateProperty.INSTANCE) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // True when any section id has a non-empty note in viewModel.orderNotes.
        var hasNote = false
        itemIds.forEach { id ->
            if (StringUtils.isNotEmpty(viewModel.orderNotes[id])) {
                hasNote = true
            }
        }
        val section = ListUtils.firstItem(item.sections)
        orderStarling = section?.starling
        // Card style shows the note stored for the last section id; for ids [a, b] with a note
        // only on a, hasNote is true but b's lookup is empty, so the default note text is shown.
        if (skuCardStyle) {
            val note = if (hasNote) viewModel.orderNotes[ListUtils.lastItem(itemIds)] else null
            orderNoteView.text = resolveOrderNote(section, note)
        } else {
            // Outside card style the label never shows the note itself, only the edit text when a
            // note exists or the default note text otherwise.
            orderNoteView.text = if (hasNote) orderStarling?.orderNotesEdit?.text else orderStarling?.orderNotesText?.text
        }
        // Clicks on submitView are forwarded to orderNoteView, so both share one handler.
        ClickHelper.setOnClickListener({ orderNoteView.performClick() }, submitView)
        if (StringUtils.isNotEmpty(item.headerText)) {
            itemView.findViewById<TextView>(R.id.wbm).bindRichText(item.headerText, true)
            itemView.findViewById<TextView>(R.id.wbl).bindRichText(item.subtitle, true)
            itemView.findViewById<TextView>(R.id.ao_).bindRichText(item.footerText, true)
        }else {
            itemView.findViewById<TuxTextView>(R.id.wbl).apply {
                this.bindRichText(item.subtitle, true)
                setTuxFont(42)
                setTextColorRes(R.attr.a2a)
            }
        }
        // The adapter gets the products plus mainSetting and selectedQuantity taken from the first
        // section only.
        val adapter = recyclerView.adapter
        if (adapter is OrderSubmitSkuAdapter) {
            val list = productItems
            val setting = ListUtils.firstItem(item.sections)?.mainSetting
            val quantity = ListUtils.firstItem(item.sections)?.selectedQuantity
            adapter.dataList.clear()
            adapter.dataList.addAll(list)
            adapter.mainSetting = setting
            adapter.selectedQuantity = quantity
            adapter.notifyDataSetChanged()
        }
        ExposureHelper.bind(recyclerView, ExposureConfig(), { item }, { })
        // With exactly one section firstItem and lastItem are the same section, so the coupon
        // binds to the section whose orderNote was checked.
        if (item.sections.size == 1 && StringUtils.isNotEmpty(ListUtils.firstItem(item.sections)?.orderNote)) {
            itemView.findViewById<View>(R.id.ao7).show()
            shopVM.bindSellerCoupon(itemView.findViewById<View>(R.id.ao7), viewModel,
                ListUtils.lastItem(item.sections), ListUtils.lastItem(item.sections).selectedQuantity)
        } else {
            itemView.findViewById<View>(R.id.ao7).hide()
        }
        // Display type 1 hides the module panel and shows the area view instead, with a 12 dp
        // margin line.
        if (ListUtils.firstItem(item.sections)?.mainSetting?.logisticsDisplayType == 1) {
            logisticPanel.hide()
            logisticMarginView.setMargin(DimenUtils.toPx(12.dp()))

            val logistic = ListUtils.firstItem(item.sections)?.shipmentGroups?.let { ListUtils.firstItem(it) }
            val area = item.logisticModule?.logisticArea
            if (logistic != null && area != null) {
                // Picks the area whose logisticsServiceId matches the first shipment group's
                // serviceId, or else the first area.
                val selectedAreaDTO = area.logisticExpressionAreas?.firstOrNull { it.extraInfo?.logisticsServiceId == logistic.serviceId } ?:
                area.logisticExpressionAreas?.let { ListUtils.firstItem(it) }
                logisticPanelView.show()
                logisticPanelView.select(area, viewModel.purchaseNoticeHelper,
                    { }, LogisticSelectLambda(this, item), 0, MapUtils.emptyParams())
                // Tracks only when the group has logistics not yet selected; params are merged in
                // this order, so later keys overwrite earlier ones: track info, parsed daInfo,
                // shipment params, then is_default and delivery_info.
                if (logistic.hasLogistic && logistic.selected != true) {
                    val params = viewModel.buildParams(false)
                    logistic.logistic?.eventTrackInfo?.let { params.putAll(it) }
                    selectedAreaDTO?.extraInfo?.daInfo?.let { JsonUtils.parseMap(it) }?.let { params.putAll(it) }
                    params.putAll(viewModel.shipmentParams(logistic))
                    params["is_default"] = if (logistic.logistic?.isDefault == true) 1 else 0
                    params["delivery_info"] = viewModel.deliveryInfo() ?: ""
                    EventTracker.trackEvent("logistics", params, logistic.logistic?.logisticText?.thresholdTextEn,
                        billInfo = BillInfoBuilder.build(viewModel))
                }
            } else {
                logisticPanelView.hide()
            }
        } else {
            // Any other display type hides the area view and shows the module panel only when a
            // logisticModule exists.
            logisticPanelView.hide()
            logisticMarginView.setMargin(DimenUtils.toPx(0.dp()))
            item.logisticModule?.also {

                logisticPanel.show()
                logisticPanel.bindModule(it)
                ClickHelper.setOnClickListener({
                    // Reads logisticModule again at click time and does nothing when it is null.
                    val model = item.logisticModule ?: return@setOnClickListener
                    // Maps the chosen option to an entry by the string form of its
                    // logisticTemplateId.
                    shopVM.selectLogisticModule(fragment, viewModel, null, null, false) {
                        model.logisticSelectEntries[it.logisticTemplateId?.toString()]
                    }
                    shopVM.pageTracker.onSellerLogisticModuleClicked(ListUtils.firstItem(item.sections), model, viewModel)
                    if (viewModel.hasAggregate()) {
                        shopVM.aggregationTracker.checkoutAggregationAllLogisticClick(viewModel.aggregateTag(), viewModel.aggregateSceneId(), item.aggregationSceneId, viewModel.isBuyNow())
                    }
                }, logisticPanel)
                // Exposure tracking of the panel is added only for aggregated checkouts.
                if (viewModel.hasAggregate()) {
                    ExposureHelper.bind(logisticPanel, ExposureConfig(), { item }, {
                        shopVM.aggregationTracker.checkoutMultigoodsRuleExpoAndClick(viewModel.aggregateTag(), viewModel.aggregateSceneId(), item.aggregationSceneId, it.ruleId, viewModel.isBuyNow(), "click")
                    })
                }
            } ?: run {
                logisticPanel.hide()
            }

        }
        // The identity check stops a stale callback from refreshing the list after the cell was
        // rebound to another item.
        SubscribeHelper.observe(viewModel) {
            if (currentItem === item) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        if (StringUtils.isNotEmpty(item.headerText)) {
            // The divider needs header text and showDivider, and then either a hidden logistics
            // panel or a bottom view that is already visible.
            if (item.showDivider && (logisticPanel.visibility != View.VISIBLE || bottomView.visibility == View.VISIBLE)) {
                itemView.findViewById<View>(R.id.ao1).show()
            } else {
                itemView.findViewById<View>(R.id.ao1).hide()
            }
        }else {
            itemView.findViewById<View>(R.id.ao1).hide()
        }

    }

    /**
     * Inflates the ape layout through PreloadHelper without attaching it to the parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return PreloadHelper.createView(parent.context, R.layout.ape, parent, false)
    }

}
