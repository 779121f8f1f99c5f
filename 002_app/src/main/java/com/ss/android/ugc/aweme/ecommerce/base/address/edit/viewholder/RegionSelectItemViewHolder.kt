/*
 * A RecyclerView holder that delegates an address row to an AddressEditFragment2 district
 * selector. The selector is built lazily from the inflated FormFieldView, the fragment manager and
 * the view model, then reused. onCreate registers it for "ec_district_select" events on the
 * EventCenter singleton, and onDestroy unregisters it. onBind creates the selector if needed and
 * binds the item state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import address.AddressEditFragment2
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import helpers.EventCenter
import app.ui.EventCenterSubscriber
import app.ui.FormFieldView
import app.ui.InputItemState
import helpers.LazyFactory
import helpers.Reflection
import helpers.ViewInflater
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

class RegionSelectItemViewHolder constructor(
    parent: ViewGroup,
    val fragmentManager: FragmentManager
) : BaseViewHolder(ViewInflater.inflate(parent.context, R.layout.aju, parent)) {

    @JvmField
    var districtSelector: AddressEditFragment2? = null

    val viewModelLazy = Reflection.classOf(AddressEditViewModel::class.java).let { classRef ->
        LazyFactory.lazyOf(AwS252S0300000_30_I1(this, classRef, classRef, 21))
    }

    override fun onCreate() {
        getDistrictSelector()?.apply {
            EventCenter.getInstance().register("ec_district_select", this)
        }
    }

    /**
     * Unregisters only if a selector was ever created, so destroying an unbound holder does not
     * construct one.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        districtSelector?.also {
            EventCenter.getInstance().unregister(
                "ec_district_select", it
            )
        }

    }

    fun getDistrictSelector() : AddressEditFragment2? {
        if (districtSelector == null) {
            districtSelector = AddressEditFragment2(
                itemView as FormFieldView,
                fragmentManager,
                viewModelLazy.value as AddressEditViewModel,
                true
            )
        }
        return districtSelector
    }

    override fun onBind(itemState: InputItemState) {
        super.onBind(itemState)
        // Rebinding reuses the same selector, so the event registration made in onCreate stays
        // valid.
        getDistrictSelector()?.bind(itemState, true)
        updateVisibility()
    }
}
