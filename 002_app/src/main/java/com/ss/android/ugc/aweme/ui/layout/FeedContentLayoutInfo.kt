/*
 * Carries a feed item's measured text line counts and pixel heights across a Parcel, together with
 * an optional nested initial layout and an optional UI config. writeToParcel emits the ten Int
 * fields in constructor order, then a 0 or 1 marker before each nullable object, so the CREATOR's
 * reader has to consume them in that same order. isPlaceholder lives in the class body, so equals,
 * copy and the parcel all leave it out.
 */
package com.ss.android.ugc.aweme.ui.layout

import X.FeedContentLayoutInfoCreator
import android.os.Parcel
import android.os.Parcelable

data class FeedContentLayoutInfo(
//--------------- 文字布局信息 ---------------

    /** 标题行数 */
    val titleLines: Int = 0,
    /** 正文行数 */
    val descriptionLines: Int = 0,
    /** 正文真实行数 */
    val rawDescLines: Int = 0,
//--------------- 布局高度信息 ---------------

    /** 文字内容总高度 */
    val totalHeight: Int = 0,
    /** 文字高度 */
    val textHeight: Int = 0,
    /** 文字下方内容的高度 */
    val belowTextHeight: Int = 0,
    /** 最大总高度 */
    val maxTotalHeight: Int = 0,

    /** 标题行高 */
    val titleLineH: Int = 0,
    /** 描述行高 */
    val descLineH: Int = 0,

    val bottom: Int = -1,

    /** 初始布局信息 */
    val initLayoutInfo: FeedContentLayoutInfo? = null,

    var uiConfig: FeedContentUiConfig? = null,
) : Parcelable {

//--------------- flag ---------------

    /** 是否是占位态 */
    var isPlaceholder: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleLines)
        parcel.writeInt(descriptionLines)
        parcel.writeInt(rawDescLines)
        parcel.writeInt(totalHeight)
        parcel.writeInt(textHeight)
        parcel.writeInt(belowTextHeight)
        parcel.writeInt(maxTotalHeight)
        parcel.writeInt(titleLineH)
        parcel.writeInt(descLineH)
        parcel.writeInt(bottom)
        // A 0 marks an absent nested layout; a 1 is followed by that layout's own fields, written
        // recursively by the same method.
        if (initLayoutInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            initLayoutInfo.writeToParcel(parcel, flags)
        }
        if (uiConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // uiConfig is a var, so Kotlin cannot smart-cast it after the null check and needs the
            // explicit assertion here.
            uiConfig!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedContentLayoutInfo> = FeedContentLayoutInfoCreator()
    }

}
