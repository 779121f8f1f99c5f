/*
 * Holds a text stroke's color string and width, and parcels them as one string followed by one
 * float. TextStyleModel embeds these two values directly in its own parcel, so adding a field here
 * shifts everything TextStyleModel reads afterward.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.text.model

import X._02u2
import android.os.Parcel
import android.os.Parcelable

data class TextStyleStroke(
    @_02u2("color")
    var color: String = "",
    @_02u2("width")
    val width: Float = 0f,
): Parcelable {
    /**
     * A null color reads back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeFloat(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextStyleStroke> {
        override fun createFromParcel(parcel: Parcel): TextStyleStroke {
            return TextStyleStroke(parcel)
        }

        override fun newArray(size: Int): Array<TextStyleStroke?> {
            return arrayOfNulls(size)
        }
    }
}
