/*
 * Carries the address tab page's entry arguments and flattens them into a Parcel.
 * AddressTabEnterParamsCreator rebuilds the object and has to read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.tab

import X._02u2
import app.ui.AddressTabEnterParamsCreator

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter

data class AddressTabEnterParams(
    @_02u2("address_list_schema")
    val addressListSchema: String?,
    @_02u2("delivery_info")
    val deliveryInfo: DeliveryPanelStarter.EnterParam?,
    @_02u2("tab")
    val tab: Int?,
    @_02u2("source_btm_token")
    val btmToken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString stores null strings itself, so the two string fields need no presence flag.
        parcel.writeString(addressListSchema)

        // Nullable non-string values are written as 0 when absent, or as 1 followed by the value;
        // tab 2 is written as 1, 2.
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, flags)
        }

        if (tab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tab)
        }

        parcel.writeString(btmToken)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressTabEnterParams> = AddressTabEnterParamsCreator()
    }
}
