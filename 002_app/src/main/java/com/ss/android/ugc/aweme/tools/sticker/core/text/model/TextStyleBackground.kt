/*
 * Holds a text background's color string and three float values (radius, horizontal padding and
 * vertical padding), and moves them through an Android Parcel. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them: color, radius, paddingHorizontal,
 * paddingVertical.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.text.model

import X._02u2
import android.os.Parcel
import android.os.Parcelable

data class TextStyleBackground(
    @_02u2("color")
    var color: String = "",
    @_02u2("radius")
    val radius: Float = 0f,
    @_02u2("paddingHorizontal")
    val paddingHorizontal: Float = 0f,
    @_02u2("paddingVertical")
    val paddingVertical: Float = 0f
) : Parcelable {
    /**
     * A null color string read from the parcel becomes an empty string, which matches the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeFloat(radius)
        parcel.writeFloat(paddingHorizontal)
        parcel.writeFloat(paddingVertical)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract looks up CREATOR to rebuild instances, and it hands the work
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TextStyleBackground> {
        override fun createFromParcel(parcel: Parcel): TextStyleBackground {
            return TextStyleBackground(parcel)
        }

        override fun newArray(size: Int): Array<TextStyleBackground?> {
            return arrayOfNulls(size)
        }
    }
}
