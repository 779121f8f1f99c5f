/*
 * Renders one shop's checkout footer in the cart list. Labels and a total come from the shop's
 * meta, a spinner shows while the total loads, and a column of checkout buttons is rebuilt on
 * every bind. onCreateItemView looks up seven child views in a fixed order and throws, naming the
 * first one that is missing. onBindItemView needs the binding that onCreateItemView stores. Button
 * taps go to the item's listener along with the tapped button.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import common.ButtonView
import common.CartShopFooterBinding
import common.CartShopFooterItem
import common.DensityUtils
import common.DimensionUtils
import common.PreorderStatus
import common.UnavailableStatus
import common.ViewLookup
import common.resolveAttr
import online.lihon.tiktok.R

class CartShopFooterCell : PowerCell<CartShopFooterItem>() {
    private lateinit var binding: CartShopFooterBinding

    override fun onBindItemView(item: CartShopFooterItem) {
        val shop = item.shop
        binding.payLabel.setText(shop.meta.title)
        binding.totalLabel.setText(shop.meta.subtitle)
        binding.totalPrice.setText(shop.meta.note)
        // While loading, the price is INVISIBLE, keeping its space, and the spinner shows.
        // Otherwise the spinner is GONE.
        binding.totalPrice.setVisibility(if (shop.meta.isLoading) View.INVISIBLE else View.VISIBLE)
        binding.spinner.setVisibility(if (shop.meta.isLoading) View.VISIBLE else View.GONE)
        val context = itemView.context
        if (context != null) {
            // The spinner animation is tinted from a theme attribute. It is set only when both the
            // context and the attribute resolve.
            val spinnerColor = resolveAttr(R.attr.a2d, context)
            if (spinnerColor != null) {
                binding.spinner.setAnimation(R.raw.icon_spinner_normal, spinnerColor)
            }
        }
        val container = binding.buttonsContainer
        // Buttons are rebuilt from scratch on each bind because the cell is reused. Without
        // removeAllViews, old buttons would pile up.
        container.removeAllViews()
        container.setVisibility(if (shop.meta.buttons.isNotEmpty()) View.VISIBLE else View.GONE)
        val inflater = LayoutInflater.from(container.context)
        shop.meta.buttons.forEachIndexed { index, button ->
            if (index > 0) {
                // An extra layout is inflated before every button except the first. attachToRoot
                // true adds it straight into the container.
                inflater.inflate(R.layout.ife, container, true)
            }

            val buttonView = ButtonView(container.context)
            // Each button is full width and 48dp tall. Buttons after the first get a 12dp top
            // margin, so three buttons get margins of 0, 12 and 12dp.
            buttonView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.roundToPx(DensityUtils.dpToPx(48)),
            ).apply {
                topMargin = if (index > 0) DimensionUtils.roundToPx(DensityUtils.dpToPx(12)) else 0
            }
            buttonView.setText(button.label)
            buttonView.setButtonSize(3)
            // buy_now actions get variant 0; any other action type gets variant 1.
            buttonView.setButtonVariant(if (button.action.type == "buy_now") 0 else 1)
            buttonView.setFullWidth(true)
            buttonView.isEnabled = button.enabled
            // The listener is cleared first and attached only when the button is enabled, so a
            // disabled button has no click handler.
            buttonView.setOnClickListener(null)
            if (button.enabled) {
                buttonView.setOnClickListener { item.listener.onButtonClick(item, button) }
            }
            container.addView(buttonView)
        }

        val hasUnavailableOrPreorder = shop.items.any { it.status is UnavailableStatus || it.status is PreorderStatus }
        binding.root.setAlpha(if (hasUnavailableOrPreorder) 1f else 0.4f)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.idb, parent, false)
        // missingId is advanced before each lookup so the thrown message names the first view not
        // found. The labels view is checked but not kept in the binding.
        var missingId = R.id.ucp_cart_footer_checkout_buttons
        val buttonsContainer = ViewLookup.findChildViewById(R.id.ucp_cart_footer_checkout_buttons, view) as LinearLayout?
        if (buttonsContainer != null) {
            missingId = R.id.ucp_cart_footer_labels
            if (ViewLookup.findChildViewById(R.id.ucp_cart_footer_labels, view) != null) {
                missingId = R.id.ucp_cart_footer_pay_label
                val payLabel = ViewLookup.findChildViewById(R.id.ucp_cart_footer_pay_label, view) as TuxTextView?
                if (payLabel != null) {
                    missingId = R.id.ucp_cart_footer_price_container
                    val priceContainer = ViewLookup.findChildViewById(R.id.ucp_cart_footer_price_container, view) as FrameLayout?
                    if (priceContainer != null) {
                        missingId = R.id.ucp_cart_footer_price_loading
                        val spinner = ViewLookup.findChildViewById(R.id.ucp_cart_footer_price_loading, view) as TuxSpinner?
                        if (spinner != null) {
                            missingId = R.id.ucp_cart_footer_total_label
                            val totalLabel = ViewLookup.findChildViewById(R.id.ucp_cart_footer_total_label, view) as TuxTextView?
                            if (totalLabel != null) {
                                missingId = R.id.ucp_cart_footer_total_price
                                val totalPrice = ViewLookup.findChildViewById(R.id.ucp_cart_footer_total_price, view) as TuxTextView?
                                if (totalPrice != null) {
                                    // The root is cast to LinearLayout, so the layout's top view
                                    // must be one.
                                    val bindingView = view as LinearLayout
                                    binding = CartShopFooterBinding(
                                        root = bindingView,
                                        buttonsContainer = buttonsContainer,
                                        payLabel = payLabel,
                                        priceContainer = priceContainer,
                                        spinner = spinner,
                                        totalLabel = totalLabel,
                                        totalPrice = totalPrice,
                                    )
                                    return bindingView
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
