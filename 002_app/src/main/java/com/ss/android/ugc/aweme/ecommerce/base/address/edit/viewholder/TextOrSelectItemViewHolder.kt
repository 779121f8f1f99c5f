/*
 * Binds an address-form row whose value is a list of sub-items, showing a text input for each
 * type-0 item and one of two district selector slots for each type-2 item. Each bind first
 * resolves a shipping address config, either from the lazy value or from the cached or
 * argument-read field, and sets the row's vertical padding from that config and the view model's
 * UI style. It then walks the sub-items and finishes with updateVisibility. The text helper and
 * both selectors are created on first need and kept in fields, so later binds reuse them.
 * isValueEmpty and getInputField delegate to the text helper, and onDestroy dismisses its popup
 * and unsubscribes both selectors from the district-select event.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import address.AddressEditFragment2
import address.TextInputHelper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import common.ArgumentReader
import common.DensityUtils
import app.ui.EditItemHolder
import common.ErrorCode
import common.ErrorReporter
import common.EventCenter
import app.ui.EventCenterSubscriber
import common.FeatureFlags
import app.ui.FormFieldView
import app.ui.InputItemState
import common.KClassFactory
import common.LazyFactory
import common.UiStyleUtils
import common.ViewInflater
import app.ui.ViewVisibility
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R
import shipping.DefaultShippingAddressConfig
import shipping.ShippingAddressConfig
import viewname.NamedView

class TextOrSelectItemViewHolder(parent: ViewGroup, fragment: AddressEditFragment) :
    BaseViewHolder(
        ViewInflater.inflate(parent.context, R.layout.ajz, parent)
    ), NamedView, EditItemHolder {
    override fun getViewName() = "TextOrSelectItemViewHolder"

    val lazyInitMode = FeatureFlags.lazyInitMode
    val fragment = fragment
    val viewModelLazy = KClassFactory.classOf(AddressEditViewModel::class.java).let {
        LazyFactory.lazy(AwS252S0300000_30_I1(this, it, it, 24))
    }

    // A negative mode reads the shipping address through a lazy value instead of on first bind
    val shippingAddressLazy =
        if (lazyInitMode < 0) LazyFactory.lazy(AwS533S0100000_30_I1(this, 512))
        else null
    var addressEditPresenter: TextInputHelper? = null
    var addressConfig: ShippingAddressConfig? = null

    override fun onBind(itemState: InputItemState) {
        super.onBind(itemState)
        val config = if (lazyInitMode < 0) shippingAddressLazy!!.value as ShippingAddressConfig
        else addressConfig ?: (ArgumentReader.read(this, "shipping_address", null, null, 14) as ShippingAddressConfig?).run {
            val first = this ?: DefaultShippingAddressConfig()
            addressConfig = first
            first
        }
        // With usesItemPadding false the padding is 0. With it true, an unsupported uiStyle gives
        // 8 dp and a supported one gives 0. The same value is applied to top and bottom.
        val verticalPadding =
            if (!config.usesItemPadding()) DensityUtils.dpToPx(0)
            else if (!UiStyleUtils.isSupported((viewModelLazy.value as AddressEditViewModel).clientConfig?.uiStyle)) DensityUtils.dpToPx(8)
            else DensityUtils.dpToPx(0)
        itemView.findViewById<View>(R.id.aje).setPadding(0, verticalPadding, 0, verticalPadding)
        val subItems = itemState.value
        if (subItems is List<*>) {
            subItems.forEachIndexed { index, inputItemState ->
                val item = inputItemState as InputItemState
                // type 0: text input field
                if (item.dto.type == 0) {
                    ViewVisibility.setVisibility(0, itemView.findViewById(R.id.yvm))
                    // The helper is built once per holder on the first type-0 item, while
                    // addZipcodeParams runs on every bind, so later binds feed new items to the
                    // same helper.
                    if (addressEditPresenter == null)
                        addressEditPresenter = TextInputHelper(
                            itemView.findViewById<View>(R.id.yvm) as FormFieldView,
                            fragment,
                            viewModelLazy.value as AddressEditViewModel,
                            true
                        )
                    addressEditPresenter?.addZipcodeParams(item)
                }

                // type 2: district selector, the first one of several uses its own slot
                if (item.dto.type == 2) {
                    // With the items [type 2, type 2], index 0 goes to the first slot and index 1
                    // to the second. A single-item list fails the size check, so its only selector
                    // uses the second slot.
                    if (index == 0 && subItems.size > 1) {
                        ViewVisibility.setVisibility(0, itemView.findViewById(R.id.u5_))
                        itemView.findViewById<View>(R.id.u5_)
                            .findViewById<TextView>(R.id.yrs)
                            .maxLines = 1
                        itemView.findViewById<View>(R.id.u5_)
                            .findViewById<TextView>(R.id.yrs)
                            .inputType = InputType.TYPE_CLASS_TEXT
                        if (districtSelector == null) {
                            // If the constructor throws IllegalStateException, the error is
                            // reported and the field stays null. The bindItem call below is then
                            // skipped, and creation is tried again on the next bind.
                            try {
                                districtSelector = AddressEditFragment2(
                                    itemView.findViewById<View>(R.id.u5_) as FormFieldView,
                                    fragment.childFragmentManager,
                                    viewModelLazy.value as AddressEditViewModel,
                                    false
                                )
                            } catch (t: IllegalStateException) {
                                ErrorReporter.report(ErrorCode.ERR75, t, null)
                            }
                        }
                        districtSelector?.bindItem(item, true)
                    } else {
                        ViewVisibility.setVisibility(0, itemView.findViewById(R.id.u5a))
                        itemView.findViewById<View>(R.id.u5a)
                            .findViewById<TextView>(R.id.yrs)
                            .maxLines = 1
                        itemView.findViewById<View>(R.id.u5a)
                            .findViewById<TextView>(R.id.yrs)
                            .inputType = InputType.TYPE_CLASS_TEXT
                        if (secondDistrictSelector == null) {
                            try {
                                secondDistrictSelector = AddressEditFragment2(
                                    itemView.findViewById<View>(R.id.u5a) as FormFieldView,
                                    fragment.childFragmentManager,
                                    viewModelLazy.value as AddressEditViewModel,
                                    false
                                )
                            } catch (t: IllegalStateException) {
                                ErrorReporter.report(ErrorCode.ERR75, t, null)
                            }
                        }
                        secondDistrictSelector?.bindItem(item, true)
                    }
                }
            }
        }
        updateVisibility()
    }

    var districtSelector: AddressEditFragment2? = null
    var secondDistrictSelector: AddressEditFragment2? = null
    override fun isValueEmpty(): Boolean {
        // When no type-0 item was ever bound, there is no helper and the row reports itself as not
        // empty.
        return addressEditPresenter?.isValueEmpty() ?: false
    }

    override fun getInputField(): View? {
        return addressEditPresenter?.getInputField()
    }

    /**
     * Teardown runs in this order: event subscription, then the candidate popup and its pending
     * handler messages, then the district-select subscriptions of whichever selectors were
     * created.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        addressEditPresenter?.also {
            it.candHelper.also { candHelper ->
                candHelper.popup.dismiss()
                candHelper.handler.removeMessages(1)
            }
        }

        districtSelector?.also { EventCenter.instance().unsubscribe("ec_district_select", it) }
        secondDistrictSelector?.also { EventCenter.instance().unsubscribe("ec_district_select", it) }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
