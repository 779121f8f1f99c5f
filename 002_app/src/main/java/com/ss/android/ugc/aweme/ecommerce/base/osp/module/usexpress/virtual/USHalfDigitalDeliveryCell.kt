/*
 * Renders the digital delivery row of the half-screen order submit list. onCreateItemView inflates
 * the row's layout, and the three child views are looked up from it on first use. On bind, the
 * item is cast to DigitalDeliveryItem, horizontal padding is widened when the view model's
 * refreshGiftList has text, and the title and content are bound under one shared tag string.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual

import app.ui.DigitalDeliveryItem
import app.ui.ECStringUtils
import app.ui.ListItem2
import app.ui.PreloadHelper
import app.ui.bind
import app.ui.dp
import app.ui.dpToPx
import app.ui.setPaddingEnd
import app.ui.setPaddingStart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class USHalfDigitalDeliveryCell : ECPowerCell() {
    private val viewModel by assemViewModel(OrderSubmitAssemViewModel::class)

    /**
     * These lookups are lazy, so they run on first access in onBindItemView, after
     * onCreateItemView has inflated the layout into itemView.
     */
    private val containerView by lazy {
        itemView.findViewById<View>(R.id.layout_us_half_digital_delivery)
    }
    private val titleView by lazy {
        itemView.findViewById<TextView>(R.id.tv_us_half_digital_delivery_title)
    }
    private val contentView by lazy {
        itemView.findViewById<TextView>(R.id.tv_us_half_digital_delivery_content)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return PreloadHelper.inflate(parent.context, R.layout.b1x, parent, false)
    }

    override fun onBindItemView(item: ListItem2) {
        // A Kotlin `as` cast throws ClassCastException for any other ListItem2, so this cell must
        // only receive DigitalDeliveryItem.
        item as DigitalDeliveryItem
        super.onBindItemView(item)
        // The 12 dp on each side is converted to pixels with dpToPx and is applied only when
        // refreshGiftList has text.
        if (ECStringUtils.hasText(viewModel.refreshGiftList)) {
            containerView.setPaddingStart(12.dp.dpToPx())
            containerView.setPaddingEnd(12.dp.dpToPx())
        }
        // If digitalDelivery, its title or its content is null, that view is skipped and keeps its
        // current text.
        item.digitalDelivery?.let {
            it.title?.let { title ->
                titleView.bind(title, "order_submit_express_digital_delivery", null)
            }
            it.content?.let { content ->
                contentView.bind(content, "order_submit_express_digital_delivery", null)
            }
        }
    }
}
