/*
 * A key/value string pair read from JSON that can also travel in a Parcel, with its CREATOR
 * supplied by TotalAmountInnerItemCreator.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto

import app.ui.SerializedName
import app.ui.TotalAmountInnerItemCreator

import android.os.Parcel
import android.os.Parcelable

data class TotalAmountInnerItem(
    @SerializedName("key")
    var key: String ?= null,

    @SerializedName("value")
    var value: String ?= null,
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TotalAmountInnerItem> = TotalAmountInnerItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key then value; whatever reads the parcel must take them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
