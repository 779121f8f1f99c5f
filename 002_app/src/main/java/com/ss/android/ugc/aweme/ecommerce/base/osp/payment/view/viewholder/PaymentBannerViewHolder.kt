/*
 * Renders a PaymentBanner: background and text colors, a label, and an optional redirect link.
 * Colors come from the banner's dark or light fields depending on dark mode. Each falls back first
 * to a theme attribute and then to white or black. The link opens through the page's payment
 * actions. A handler registered with bindClickOnlyOnce calls logBannerShow.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.AttrResolver
import app.BindOptions
import app.ui.DarkModeChecker
import app.ViewCallback
import app.bindClick
import app.bindClickOnlyOnce
import app.inflate
import app.isValid
import app.toLayoutInflater
import app.updateVisibility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentBanner
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class PaymentBannerViewHolder(val container: ViewGroup, val callback: ViewCallback) :
        ECJediViewHolder<Any>(inflate(container.context.toLayoutInflater(), R.layout.ar1, container, false)) {
    private val paymentViewModel: PaymentViewModel by lazy {
        val viewModelClass = PaymentViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.java.name, viewModelClass.java)
    }

    override fun onBind(data: Any) {
        data as PaymentBanner
        val bannerContent = itemView.findViewById<TextView>(R.id.tv_payment_banner_content)
        val bannerLink = itemView.findViewById<TuxTextView>(R.id.tv_payment_banner_link)
        val isDarkMode = DarkModeChecker.isDarkMode(container.context)

        val backgroundColorString = if (isDarkMode) {
            data.darkBackgroundColor
        } else {
            data.backgroundColor
        }

        val fontColorString = if (isDarkMode) {
            data.darkFontColor
        } else {
            data.fontColor
        }

        // A null string or one Color.parseColor rejects (it throws) becomes null inside
        // runCatching, so the theme attribute is used. If that is also null, the color is
        // Color.WHITE. The font color follows the same chain, ending in BLACK.
        val backgroundColor = kotlin.runCatching { backgroundColorString?.let { Color.parseColor(backgroundColorString) } }.getOrNull() ?: AttrResolver.fetchColor(R.attr.a0_, container.context) ?: Color.WHITE
        val fontColor = kotlin.runCatching { fontColorString?.let { Color.parseColor(fontColorString) } }.getOrNull() ?: AttrResolver.fetchColor(R.attr.a2c, container.context) ?: Color.BLACK

        itemView.setBackgroundColor(backgroundColor)

        bannerContent.text = data.labelName
        bannerContent.setTextColor(fontColor)

        val redirectInfo = data.redirectInfo
        // The link shows only when redirectInfo exists and both its displayName and redirectLink
        // pass isValid. Otherwise it is set to GONE, so a recycled holder hides a stale link.
        if (redirectInfo != null && redirectInfo.displayName.isValid() && redirectInfo.redirectLink.isValid()) {
            bannerLink.updateVisibility(View.VISIBLE)
            bannerLink.text = redirectInfo.displayName
            bannerLink.setClickable(true)
            // The click reads data.redirectInfo again when tapped and passes its link to jump. A
            // null action skips the jump.
            bannerLink.bindClick {
                val action = paymentViewModel.pageOptions.paymentActions
                val option = paymentViewModel.pageOptions
                action?.jump(option, data.redirectInfo?.redirectLink)
            }
        } else {
            bannerLink.updateVisibility(View.GONE)
        }

        itemView.bindClickOnlyOnce(BindOptions()) {
            paymentViewModel.pageOptions.logBannerShow()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
