/*
 * Carries optional dark-mode and light-mode page control colors from serialized keys and parcels
 * them in a fixed order: dark first, then light.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel

import android.os.Parcel
import android.os.Parcelable
import common.ReviewPageControlColorCreator
import app.ui.SerializedName

data class ReviewPageControlColor(
    @field:SerializedName("dark_mode_color") val darkModeColor: Int? = null,
    @field:SerializedName("light_mode_color") val lightModeColor: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null color takes one slot (0), while a set color takes two (1, then the value).
            // For example, dark null and light 5 writes 0, 1, 5, so the creator must check each
            // flag before reading a value.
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
        val CREATOR: Parcelable.Creator<ReviewPageControlColor> = ReviewPageControlColorCreator()
    }
}
