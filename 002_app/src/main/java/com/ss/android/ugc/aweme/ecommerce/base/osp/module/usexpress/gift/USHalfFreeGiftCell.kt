/*
 * Fills one free-gift row of an order-submit bill group. The title comes from the shared view
 * model's texts, or "Free gift" when those are missing. The content shows one gift tag text and
 * the count label shows "xN" from countGifts, and both take their color from the group's selected
 * flag. Multi groups read tags from every SKU in every shipment group, while single groups read
 * each group's one skuInfo. The animation binding runs only on the first bind of each cell
 * instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift

import app.ui.AnimationConfig6
import app.ui.BillGroup
import app.ui.ClickUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ECStringUtils
import app.ui.ListItem2
import app.ui.ViewBinder6
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import android.widget.TextView
import online.lihon.tiktok.R

class USHalfFreeGiftCell : ECPowerCell() {

    val viewModel: OrderSubmitAssemViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.b1y

    override fun onBindItemView(item: ListItem2?) {
        // The cast lets null through but throws ClassCastException for any other ListItem2 type.
        item as BillGroup?
        super.onBindItemView(item)

        itemView.apply {
            ViewUtils.setText(findViewById<TextView>(R.id.us_half_order_submit_free_gift_module_name), viewModel.billInfoData?.starlingTexts?.freeGiftTitle?.text ?: "Free gift", true)

            findViewById<TuxTextView>(R.id.us_half_order_submit_free_gift_module_content).let {
                ViewUtils.setText(it, if (item != null && item.isMulti) {
                    // This needs shipmentGroups to be non-null and returns the first non-null tag
                    // text in group order. For example, a first SKU with null tags and a second
                    // with tag "A" gives "A", and it falls back to "" when no text is found.
                    item.shipmentGroups!!.flatMap { it.skuInfos.orEmpty() }.asSequence().mapNotNull { it.tags }.flatten().map { it.text }.mapNotNull { it }.firstOrNull() ?: ""
                } else {
                    // a missing tag text of the first group shows as "null"
                    item?.shipmentGroups?.firstOrNull()?.let { group -> group.skuInfo?.tags?.firstOrNull()?.text.toString() } ?: ""
                }, true)
                // item!! throws on a null item, even though the text branch above handles null.
                it.setTextColorRes(
                    if (item!!.selected) R.attr.a2i else R.attr.a2a)
            }

            findViewById<TuxTextView>(R.id.us_half_order_submit_free_gift_num).let {
                // Tags with counts 1 and 2 show "x3", and a total of zero leaves the label empty.
                ViewUtils.setText(it, if (countGifts(item) != 0) "x${countGifts(item)}" else "", true)
                it.setTextColorRes(if (item!!.selected) R.attr.a2i else R.attr.a2a)
            }

            ClickUtils.setOnClick({ }, itemView)

            if (ECStringUtils.isBlankText(viewModel.payMethod)) {
                ViewUtils.setStartMargin(DimenUtils.round(DpConverter.dp(12)), itemView)
                ViewUtils.setEndMargin(DimenUtils.round(DpConverter.dp(12)), itemView)
            }
            // hasBound keeps ViewBinder6.bind from running again when the cell is rebound.
            if (!hasBound) {
                hasBound = true
                ViewBinder6.bind(itemView, AnimationConfig6()) { }
            }
        }
    }

    /**
     * Adds the count of every tag, treating a null count as 0, and returns 0 for a null item. In
     * the single case, tags are taken from every group, not just the first, so two groups with
     * counts 2 and null give 2.
     */
    fun countGifts(item: BillGroup?): Int {
        if (item == null) return 0
        if (item.isMulti) {
            return item.shipmentGroups!!.flatMap { it.skuInfos.orEmpty() }.flatMap { it.tags.orEmpty() }.sumOf { it.count ?: 0 }
        } else {
            return item.shipmentGroups.orEmpty().flatMap { listOf(it.skuInfo) }.mapNotNull { it?.tags }.flatten().sumOf { it.count ?: 0 }
        }
    }
}
