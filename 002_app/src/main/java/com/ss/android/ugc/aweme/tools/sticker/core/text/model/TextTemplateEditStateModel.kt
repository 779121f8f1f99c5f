/*
 * Tracks three lists of booleans, one each for colors, fonts and aligns, and carries them through
 * an Android Parcel or Java serialization. Each list is written as its size followed by one int
 * per element, 1 for true and 0 for false. The Parcel constructor rebuilds the lists in the same
 * color, font, align order. resetDefaultState empties all three lists in place.
 */
package com.ss.android.ugc.aweme.tools.sticker.core.text.model

import X._02u2
import android.os.Parcel
import android.os.Parcelable
import app.ui.isNotNullOrEmpty
import java.io.Serializable

data class TextTemplateEditStateModel(
    @_02u2("use_default_colors_state")
    val useDefaultColors: MutableList<Boolean> = mutableListOf(),
    @_02u2("use_default_fonts_state")
    val useDefaultFonts: MutableList<Boolean> = mutableListOf(),
    @_02u2("use_default_aligns_state")
    val useDefaultAligns: MutableList<Boolean> = mutableListOf(),

    ) : Parcelable, Serializable {
    /**
     * Starts from the no-arg constructor's empty lists and appends to them. For example, a parcel
     * beginning 2, 1, 0 gives useDefaultColors [true, false].
     */
    constructor(parcel: Parcel) : this() {
        val colorSize = parcel.readInt()
        for (i in 0 until colorSize) {
            // Any nonzero int counts as true, not only 1.
            useDefaultColors.add(parcel.readInt() != 0)
        }
        val fontSize = parcel.readInt()
        for (i in 0 until fontSize) {
            useDefaultFonts.add(parcel.readInt() != 0)
        }
        val alignSize = parcel.readInt()
        for (i in 0 until alignSize) {
            useDefaultAligns.add(parcel.readInt() != 0)
        }
    }

    /**
     * Clears the existing lists instead of replacing them, so anything holding a reference to
     * these lists sees them emptied.
     */
    fun resetDefaultState() {
        if (useDefaultColors.isNotNullOrEmpty()) {
            useDefaultColors.clear()
        }
        if (useDefaultFonts.isNotNullOrEmpty()) {
            useDefaultFonts.clear()
        }
        if (useDefaultAligns.isNotNullOrEmpty()) {
            useDefaultAligns.clear()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(useDefaultColors.size)
        useDefaultColors.forEach {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(useDefaultFonts.size)
        useDefaultFonts.forEach {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(useDefaultAligns.size)
        useDefaultAligns.forEach {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextTemplateEditStateModel> {
        override fun createFromParcel(parcel: Parcel): TextTemplateEditStateModel {
            return TextTemplateEditStateModel(parcel)
        }

        override fun newArray(size: Int): Array<TextTemplateEditStateModel?> {
            return arrayOfNulls(size)
        }
    }

}
