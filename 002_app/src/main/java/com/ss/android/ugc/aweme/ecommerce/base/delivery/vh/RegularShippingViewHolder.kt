/*
 * Binds an ExpressionAreaItem to a collapsible header row. When the item has an area, the row
 * shows the area title as rich text, a chevron that reflects the item's expanded state, and a
 * row-wide click listener built from this holder and the item. The title and chevron views are
 * looked up once and cached in fields for later binds.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ExpressionAreaItem
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RichTextBinder2
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import ecommerce.clicklisteners.ClickHandler2
import kotlin.jvm.internal.AwS238S0300000_16_I1
import online.lihon.tiktok.R

class RegularShippingViewHolder(group: ViewGroup) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.layoutInflater(group.context), R.layout.amw, group, false)
) {
    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var chevronView: TuxIconView? = null

    @JvmField
    val viewModelLazy: LazyValue<*>

    init {
        val viewModelClass = DeliveryPanelViewModel::class
        viewModelLazy = LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 19))
    }

    override fun onBind(item: Any?) {
        val expressionItem = item as ExpressionAreaItem
        val area = expressionItem.area
        // With a null area nothing is rebound, so a reused row keeps the title, chevron and click
        // listener from its previous item.
        if (area != null) {
            // The cached field is used when set; otherwise the view is found by id once and stored
            // for later binds.
            var title: View? = titleView
            if (title == null) {
                title = itemView?.findViewById<View>(R.id.u5m)
                titleView = title as TuxTextView?
            }
            (title as TextView?)?.let {
                RichTextBinder2.bindRichText(it, area.title, "delivery_ttv_logistic_ship_name", null)
            }
            var chevron: View? = chevronView
            if (chevron == null) {
                chevron = itemView?.findViewById<View>(R.id.u5l)
                chevronView = chevron as TuxIconView?
            }
            (chevron as TuxIconView?)?.setIconRes(
                if (expressionItem.isExpanded) R.raw.icon_chevron_up
                else R.raw.icon_chevron_down
            )

            // The listener is replaced on every bind so that it captures the current item, not one
            // from an earlier bind.
            ViewUtils.setOnClickListener(ClickHandler2(this, expressionItem, 2), itemView)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
