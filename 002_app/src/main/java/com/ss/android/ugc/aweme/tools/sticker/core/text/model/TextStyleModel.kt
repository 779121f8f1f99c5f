/*
 * Groups a text style's identifiers, text color, optional shadow, background and stroke, an effect
 * flag, a path and a font resource id, and flattens them into an Android Parcel. The parcel
 * carries no names, so writeToParcel and the Parcel constructor must keep the same field order.
 * That order is five strings, then one presence int per nested style followed by that style's own
 * fields, then the flag and two trailing strings. Nested styles are written and read inline
 * through their own writeToParcel and Parcel constructors, not as separate Parcelable entries.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.text.model

import X._02u2
import android.os.Parcel
import android.os.Parcelable

data class TextStyleModel(
    @_02u2("textStylePanel")
    val stylePanel: String = "",
    @_02u2("textStyleId")
    val styleId: String = "",
    @_02u2("textStyleCategoryId")
    val styleCategoryId: String = "",
    @_02u2("textStyleResId")
    val styleResId: String = "",
    @_02u2("textColor")
    val styleTextColor: String? = "#FFFFFFFF",
    @_02u2("shadow")
    val shadow: TextStyleShadow? = null,
    @_02u2("background")
    val background: TextStyleBackground? = null,
    @_02u2("stroke")
    val stroke: TextStyleStroke? = null,
    @_02u2("isEffectStyle")
    val isEffectStyle: Boolean = false,
    @_02u2("path")
    val path: String = "",
    @_02u2("font_res_id")
    val fontResId: String = "",
) : Parcelable {
    /**
     * A null string read back here becomes empty, except styleTextColor, which stays null. So a
     * null color survives a round trip, and the "#FFFFFFFF" default is not put back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        if (parcel.readInt() == 0) null else TextStyleShadow(parcel),
        if (parcel.readInt() == 0) null else TextStyleBackground(parcel),
        if (parcel.readInt() == 0) null else TextStyleStroke(parcel),
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stylePanel)
        parcel.writeString(styleId)
        parcel.writeString(styleCategoryId)
        parcel.writeString(styleResId)
        parcel.writeString(styleTextColor)
        // Each optional style is preceded by a presence flag (0 = absent, 1 = present)
        if (shadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shadow.writeToParcel(parcel, flags)
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
        if (stroke == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stroke.writeToParcel(parcel, flags)
        }
        // Stored as an int because the constructor reads it back with readInt() != 0.
        parcel.writeInt(if (isEffectStyle) 1 else 0)
        parcel.writeString(path)
        parcel.writeString(fontResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextStyleModel> {
        override fun createFromParcel(parcel: Parcel): TextStyleModel {
            return TextStyleModel(parcel)
        }

        override fun newArray(size: Int): Array<TextStyleModel?> {
            return arrayOfNulls(size)
        }
    }
}
