/*
 * Holds an optional promo sticker background color, read from the "background_color" key, and
 * parcels it as a single string.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel

import android.os.Parcel
import android.os.Parcelable
import app.ui.PromoStickerUiConfigCreator
import app.ui.SerializedName

data class PromoStickerUiConfig(
    @field:SerializedName("background_color")
    val backgroundColor: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reading is left to a separate creator, which must read back that one string to match
         * writeToParcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoStickerUiConfig> = PromoStickerUiConfigCreator()
    }
}
