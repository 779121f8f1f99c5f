/*
 * Renders one row of the SKU panel: the holder's sale props become styled text, and a size guide
 * title appears on the same row only when the product's size guide targets one of those props.
 * Each bind sets spacing from a config flag, then wires click tracking through the panel view
 * model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection

import common.LayoutInflateHelper
import app.ui.ProductPackHelper
import common.SalePropsTrackEvent
import common.SizeGuideTrackEvent
import common.SkuPropsHolder
import common.bindClickListener
import common.bindECRichText
import common.bindWithEvent
import common.dp
import common.hide
import common.pdpResetLayoutParams
import common.pdpSetBottomMargin
import common.pdpSetTopMargin
import common.setEndPadding
import common.setStartPadding
import common.skuPanelEndPadding
import common.skuPanelStartPadding
import common.vm

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

import online.lihon.tiktok.R

class SkuSinglePropsCell : PowerCell<SkuPropsHolder>() {

    private val cellRoot by lazy { itemView.findViewById<View>(R.id.a2z) }
    private val propsText by lazy { itemView.findViewById<TextView>(R.id.a35) }
    val sizeGuideTitle by lazy { itemView.findViewById<TuxTextView>(R.id.avo) }

    override fun onCreateItemView(
        viewGroup: ViewGroup,
    ): View = LayoutInflateHelper.inflate(viewGroup.context, R.layout.b4i, viewGroup, false)


    /**
     * The view model is looked up on each bind, and the click lambdas below capture it.
     */
    override fun onBindItemView(item: SkuPropsHolder) {
        val viewModel by vm<SkuPanelAssemVM>()
        cellRoot.pdpResetLayoutParams()
        // The top margin is forced to zero on every bind. With the flag on, panel padding replaces
        // the 16dp bottom margin.
        pdpSetTopMargin(0.dp, cellRoot)
        if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
            viewModel.panelStyle()
            setStartPadding(skuPanelStartPadding(), cellRoot)
            viewModel.panelStyle()
            setEndPadding(skuPanelEndPadding(), cellRoot)
        } else {
            pdpSetBottomMargin(16.dp, cellRoot)
        }
        val packPropsFormatText: SpannableStringBuilder =
            ProductPackHelper.buildSpannable(itemView.context, item.saleProps)
        propsText.text = packPropsFormatText
        propsText.bindWithEvent(
            SalePropsTrackEvent(),
            { packPropsFormatText },
            onClickAction = {
                viewModel.trackPropsNewValueOnClick()
            }
        )
        // The size guide entry is shown only when it belongs to one of this cell's sale props
        viewModel.productPackStruct?.baseInfo?.sizeGuide?.let {
            // The first sale prop whose id matches the size guide's target wins; later props are
            // not checked.
            item.saleProps.forEach { saleProp ->
                if (it.showSalePropId == saleProp.propId) {
                    sizeGuideTitle.setTuxFont(52)
                    sizeGuideTitle.pdpResetLayoutParams()
                    val skuSizeGuideTitleEcRichText: ECRichText? = it.skuSizeGuideTitleEcRichText
                    // Rich text takes priority; the plain title is used only when no rich text is
                    // given.
                    if (skuSizeGuideTitleEcRichText != null) {
                        sizeGuideTitle.bindECRichText(skuSizeGuideTitleEcRichText, "sku_size_guide", null)
                    } else {
                        sizeGuideTitle.text = it.skuSizeGuideTitle
                    }
                    // The size guide title gets both a plain click listener and an event binding,
                    // and both report the click to the view model; only the second passes the
                    // click scene.
                    bindClickListener({
                        viewModel.trackSkuSizeGuideOnClick()
                    }, sizeGuideTitle)
                    sizeGuideTitle.bindWithEvent(
                        SizeGuideTrackEvent(),
                        { null },
                        onClickAction = { model ->
                            viewModel.trackSkuSizeGuideOnClick(model.clickScene)
                        }
                    )
                    // Returning here skips the hide call, so the title stays visible for this row.
                    return
                }
            }
        }
        // Reached when there is no size guide or no prop matched, so the title is hidden instead
        // of keeping content from an earlier bind.
        sizeGuideTitle.hide()
    }

}
