/*
 * Holds a text shadow's color string, x and y offsets and a smooth value, and moves them through
 * an Android Parcel in a fixed order. TextStyleModel writes and reads these fields inline after a
 * presence flag. The read order in the Parcel constructor must therefore match writeToParcel, or
 * every field after it shifts.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.text.model

import X._02u2
import android.os.Parcel
import android.os.Parcelable

data class TextStyleShadow(
    @_02u2("color")
    var color: String = "",
    @_02u2("offsetX")
    val offsetX: Float = 0f,
    @_02u2("offsetY")
    val offsetY: Float = 0f,
    @_02u2("smooth")
    val smooth: Float = 0f
): Parcelable {
    /**
     * A null color in the parcel reads back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeFloat(smooth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextStyleShadow> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadow {
            return TextStyleShadow(parcel)
        }

        override fun newArray(size: Int): Array<TextStyleShadow?> {
            return arrayOfNulls(size)
        }
    }
}
