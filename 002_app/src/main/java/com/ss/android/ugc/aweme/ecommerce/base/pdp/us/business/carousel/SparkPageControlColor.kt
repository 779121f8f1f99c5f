/*
 * Parcels a pair of optional page control colors, dark mode then light mode, taken from serialized
 * keys.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel

import android.os.Parcel
import android.os.Parcelable
import app.ui.SerializedName
import common.SparkPageControlColorCreator

data class SparkPageControlColor(
    @field:SerializedName("dark_mode_color") val darkModeColor: Int? = null,
    @field:SerializedName("light_mode_color") val lightModeColor: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A missing color writes only 0, and a present one writes 1 followed by the value.
            // Both null gives 0, 0, and both set gives 1, d, 1, l, and the creator has to follow
            // this layout.
            if (darkModeColor == null) writeInt(0) else {
                writeInt(1)
                writeInt(darkModeColor)
            }
            if (lightModeColor == null) writeInt(0) else {
                writeInt(1)
                writeInt(lightModeColor)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SparkPageControlColor> = SparkPageControlColorCreator()
    }
}
