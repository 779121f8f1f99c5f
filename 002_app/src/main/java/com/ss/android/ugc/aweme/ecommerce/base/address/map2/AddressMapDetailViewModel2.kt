/*
 * Holds a map detail page's inputs (entry parameters, address, input item, start time, quit type,
 * extras, submit flag), which callers set directly on the fields. It reports how long the page
 * stayed open and opens the address associate page with the picked map location.
 * openAssociateFragment does nothing until enterParams with a containerId is set.
 * reportStayDuration measures from startTime, so that field must be set first.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.map2

import app.ui.AddressBillingTracker
import app.ui.AddressSearchTracker
import app.ui.DetailState3
import app.ui.ErrorCode
import app.ui.ErrorReporter11

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData

class AddressMapDetailViewModel2 : AssemViewModel<DetailState3>() {

    @JvmField
    var enterParams: AddressPageStarter.AddressMapDetailEnterParams? = null

    @JvmField
    var address: Address? = null

    @JvmField
    var inputItem: InputItemData? = null

    /**
     * Epoch milliseconds that the stay time is measured from; left at 0, stay_time becomes the
     * whole current epoch time.
     */
    @JvmField
    var startTime: Long = 0

    @JvmField
    var quitType: String? = null

    @JvmField
    var extras: HashMap<String, Any>? = null

    @JvmField
    var isSubmitted: Boolean = false

    init {
        AddressBillingTracker()
    }

    override fun defaultState(): DetailState3 {
        return DetailState3(0)
    }

    fun reportStayDuration() {
        val quitType = quitType
        // Example: startTime 1000 and now 4500 give a stay_time of 3500 ms; a null quitType is
        // sent as an empty string.
        val stayTime = System.currentTimeMillis() - startTime

        val fields = mutableMapOf<String, Any?>()
        fields["quit_type"] = quitType ?: ""
        fields["stay_time"] = stayTime
        AddressSearchTracker.logEvent("tiktokec_stay_page", fields)
    }

    fun openAssociateFragment(mapDetailFragment: AddressMapDetailFragment2?) {
        // With no entry params or no container id there is nowhere to place the fragment, so it
        // returns early.
        val containerId = enterParams?.containerId ?: return
        // Without a picked location the current address is passed on unchanged
        val associateAddress = mapDetailFragment?.selectedLocation?.let { latLng ->
            address?.copy(
                latitude = "${latLng.lat}",
                longitude = "${latLng.lon}",
            )
        } ?: address

        // A null address with a picked location still gives null, because copy is never reached
        // and the fallback is null too.
        val associateEnterParams = AddressPageStarter.AddressAssociateEnterParams(
            address = associateAddress,
            trackParams = enterParams?.trackParams,
            fromPage = "trajectory_map_for_address",
            pageName = "trajectory_map_for_address",
            containerId = containerId,
            isFullPage = enterParams?.isFullPage,
            needUpdateDistricts = enterParams?.needUpdateDistricts,
            sourceType = 1,
        )
        val addressAssociateFragment = AddressAssociateFragment()
        addressAssociateFragment.enterParams = associateEnterParams
        // The map page's callback is handed on so the associate page's result reaches the same
        // receiver.
        addressAssociateFragment.addressCallback = mapDetailFragment?.addressCallback
        // Any exception from building or committing the transaction is reported under ERR20008
        // instead of crashing the page.
        try {
            if (mapDetailFragment != null) {
                val fragmentManager = mapDetailFragment.hostFragmentManager()
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.apply {
                    LIZJ(containerId, addressAssociateFragment, "address_associate_fragment")
                    // The back stack entry uses the same tag, so pressing back returns to the map
                    // page.
                    addToBackStack("address_associate_fragment")
                    LJIIJJI()
                }
            }
        } catch (e: Exception) {
            ErrorReporter11.report(
                ErrorCode.ERR20008,
                e,
                null
            )
        }
        withState { }
    }
}
