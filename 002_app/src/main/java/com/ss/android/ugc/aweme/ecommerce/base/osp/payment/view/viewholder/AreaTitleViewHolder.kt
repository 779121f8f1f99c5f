/*
 * Binds a section title row, inflated from R.layout.are, with a title, an optional subtitle and a
 * top padding that depends on the adapter item at editPreviewApi - 1. The title font and colour
 * come from a PaymentMethodSource that PaymentArgsReader finds under "payment_method".
 * DefaultPaymentMethodSource is used when no source is found, so viewModel is never null.
 * ServiceCacheConfig.mode is read once per holder and decides whether that lookup goes through a
 * LazyValue or through the cachedViewModel field.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import app.ui.AreaTitleInfo
import app.ui.BillInfoBundle
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PaymentArgsReader
import app.ui.PaymentDefaultAdapter
import app.ui.ServiceCacheConfig
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import app.ui.dpToPx
import app.ui.hide
import app.ui.updateTopPadding
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R
import paymentservice.DefaultPaymentMethodSource
import paymentservice.PaymentMethodSource
import viewtracking.NamedView

class AreaTitleViewHolder(
    parent: ViewGroup,
    val adapter: PaymentDefaultAdapter
) : ECJediViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.are, parent, false)), NamedView {

    override fun getViewName(): String {
        return "AreaTitleViewHolder"
    }

    var cachedViewModel: PaymentMethodSource? = null

    val serviceMode = ServiceCacheConfig.mode

    // A negative mode resolves the service lazily; otherwise it is looked up and cached on first use.
    val viewModelLazy: LazyValue<PaymentMethodSource>? =
        if (serviceMode < 0) {
            LazyFactory.create {
                PaymentArgsReader.find(this, "payment_method") as PaymentMethodSource? ?: DefaultPaymentMethodSource()
            }
        } else {
            null
        }

    /**
     * The !! holds because viewModelLazy is non-null exactly when serviceMode < 0, and both are
     * fixed at construction. In the other branch the default source is also stored, so the lookup
     * runs at most once per holder.
     */
    val viewModel: PaymentMethodSource
        get() {
            if (serviceMode < 0) {
                return viewModelLazy!!.value
            }
            var source = cachedViewModel
            if (source == null) {
                source = PaymentArgsReader.find(this, "payment_method") as PaymentMethodSource?
                if (source == null) {
                    source = DefaultPaymentMethodSource()
                }
                cachedViewModel = source
            }
            return source
        }

    override fun onBind(item: Any) {
        item as AreaTitleInfo

        itemView.updatePadding(
                left = 16.dpToPx(),
                right = 16.dpToPx()
        )

        // The top padding changes only when getItem returns an item. If it returns null, the
        // padding left by an earlier bind stays. A preceding BillInfoBundle gives 0dp, and any
        // other item gives iconSize dp, or 24dp when iconSize is null.
        adapter.getItem(editPreviewApi - 1, false)?.let {
            if (it is BillInfoBundle) {
                updateTopPadding(0.dpToPx(), itemView)
            } else {
                updateTopPadding((item.iconSize ?: 24).dpToPx(), itemView)
            }
        }
        // A non-null overrideText takes precedence over the string resource.
        itemView.findViewById<TextView>(R.id.title).text = item.overrideText ?: itemView.context.getString(item.textRes)
        itemView.findViewById<TuxTextView>(R.id.title).setTuxFont(viewModel.font())
        val titleView = itemView.findViewById<TuxTextView>(R.id.title)
        // prepareColor runs before the colour attribute is applied to the title.
        viewModel.prepareColor()
        titleView.setTextColorRes(R.attr.a2d)
        // A subtitle makes b1n visible (0 is View.VISIBLE) and sets its text. A null subtitle
        // hides b1n, so a recycled row does not keep an earlier subtitle.
        item.subtitle?.let {
            VisibilityUtils.setVisibility(0, itemView.findViewById(R.id.b1n))
            itemView.findViewById<TextView>(R.id.b1n).text = it
        } ?: itemView.findViewById<View>(R.id.b1n).hide()
    }
}
