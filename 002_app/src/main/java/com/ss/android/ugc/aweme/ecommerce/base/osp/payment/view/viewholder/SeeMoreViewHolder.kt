/*
 * Shows a "see more" row inflated from a layout resource. It has 16dp horizontal padding, a label
 * set from a string resource, and a click listener bound to the whole row.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.DensityUtils
import app.ui.SeeMoreItem
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

internal class SeeMoreViewHolder(parent: ViewGroup) :
    ECJediViewHolder<SeeMoreItem>(
        ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), online.lihon.tiktok.R.layout.arj, parent, false),
    ) {
    private val paymentViewModel: PaymentViewModel by lazyViewModelAnchor(PaymentViewModel::class)

    override fun onBind(data: SeeMoreItem) {
        // Vertical padding is left as the inflated layout set it.
        itemView.setPadding(DensityUtils.dp2px(16), itemView.paddingTop, DensityUtils.dp2px(16), itemView.paddingBottom)
        itemView.findViewById<TextView>(online.lihon.tiktok.R.id.vn4).text = itemView.context.getString(2131833866)
        ViewUtils.bindClickListener(
            View.OnClickListener {
            },
            itemView,
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
