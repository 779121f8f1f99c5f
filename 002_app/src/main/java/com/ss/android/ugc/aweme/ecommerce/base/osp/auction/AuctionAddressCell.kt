/*
 * Binds the auction shipping-address row, choosing between showing a saved address card and
 * showing a hint with an add button. The shared AuctionAddressPayVM decides whether a previous
 * address is shown and supplies the address-page URL and extra tracking arguments. Each bind hides
 * the optional views first, then reveals the ones for the chosen branch, logs a button-show event,
 * and wires taps to open the address page in the spark container route.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import android.view.View
import android.widget.TextView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import common.AddressCardView
import common.AuctionAddressItem
import common.ButtonView
import common.EcTrackUtils
import common.RichTextBinder
import common.ScreenUtils
import common.ShareHostScope
import common.cellViewModel
import online.lihon.tiktok.R

class AuctionAddressCell : ECPowerCell<AuctionAddressItem>() {
    /**
     * Taken from the host scope, so it is the same view-model instance that the content assem
     * uses.
     */
    private val viewModel: AuctionAddressPayVM by cellViewModel(ShareHostScope)
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.buy_title) }
    private val addressCardView by lazy { itemView.findViewById<AddressCardView>(R.id.address_card) }
    private val button by lazy { itemView.findViewById<ButtonView>(R.id.address_button) }
    private val hintView by lazy { itemView.findViewById<TextView>(R.id.address_title_hint) }

    override fun onBindItemView(data: AuctionAddressItem) {
        titleView.text = item?.title
        RichTextBinder.hide(hintView)
        RichTextBinder.hide(button)

        // The card is shown only when the item carries an address and the view-model allows
        // showing a previous one; otherwise the hint and add button are shown.
        if(data.addressInfo != null && viewModel.showPreviousAddress) {
            var address = data.addressInfo!!
            val view = this.itemView
            ScreenUtils.showOrHideView(View.VISIBLE, addressCardView)
            RichTextBinder.hide(hintView)
            RichTextBinder.hide(button)
            // When isValid equals 1, a copy with the name cleared is displayed; the item's own
            // address object is left as is.
            if (address.isValid != null && address.isValid == 1) {
                address = address.copy(name = null)
            }


            addressCardView.setAddressCardInfo(address)

            val eventParams = hashMapOf<String, Any>(
                Pair("page_name", "live_auction_info_needed"),
                Pair("button_name", "arrow"),
                Pair("button_type", "shipping_address")
            )

            // putAll overwrites same-named keys, so view-model arguments can replace the default
            // page_name, button_name or button_type.
            viewModel.eventsArgument?.let {
                eventParams.putAll(it)
            }

            EcTrackUtils.logEvent("livesdk_tiktokec_button_show", eventParams)
            addressCardView.setOnClickListener {
                // 跳转至我的地址
                SmartRouter.buildRoute(view.context, "//live/spark/container")
                    .withParam("url", viewModel.getMyAddressPageUrl())
                    .open()
            }
        } else {
            val view = this.itemView
            RichTextBinder.hide(addressCardView)
            RichTextBinder.bind(hintView, item?.hint, true)

            // A non-zero status disables the add button
            if (item?.buttonStatus != null && item?.buttonStatus?.let { CastIntegerProtector.parseInt(it) } != 0) {
                button.setButtonVariant(1)
                RichTextBinder.bind(button, item?.buttonInfo?.value, true)
                // An empty listener replaces any listener left from an earlier bind of this
                // recycled view.
                button.setOnClickListener { }
            } else {
                button.setButtonVariant(0)
                RichTextBinder.bind(button, item?.buttonInfo?.value, true)
                button.setOnClickListener {
                    // 跳转至我的地址
                    SmartRouter.buildRoute(view.context, "//live/spark/container")
                        .withParam("url", viewModel.getMyAddressPageUrl())
                        .open()
                }
            }

            // Logged on every bind of this branch, whether the button is enabled or not.
            val eventParams = hashMapOf<String, Any>(
                Pair("page_name", "live_auction_info_needed"),
                Pair("button_name", "add"),
                Pair("button_type", "shipping_address")
            )
            viewModel.eventsArgument?.let {
                eventParams.putAll(it)
            }
            EcTrackUtils.logEvent("livesdk_tiktokec_button_show", eventParams)
        }
    }

    override fun getLayoutId() = R.layout.b2b
}
