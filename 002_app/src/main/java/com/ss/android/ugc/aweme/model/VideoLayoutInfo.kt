/*
 * Holds four optional edge values, top, right, bottom and left, for a video's layout box, with
 * value equality and an all-null default constructor.
 */
package com.ss.android.ugc.aweme.model

import app.ui.SerializedName
import java.io.Serializable

class VideoLayoutInfo(
    @field:SerializedName("top")
    val top: Int?,
    @field:SerializedName("right")
    val right: Int?,
    @field:SerializedName("bottom")
    val bottom: Int?,
    @field:SerializedName("left")
    val left: Int?
) : Serializable {
    constructor() : this(null, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoLayoutInfo) return false

        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (left != other.left) return false

        return true
    }

    /**
     * Null counts as 0 and each step multiplies by 31; top 1, right 2, bottom 3, left 4 gives 1,
     * then 33, then 1026, then 31810.
     */
    override fun hashCode(): Int {
        var result = top ?: 0
        result = 31 * result + (right ?: 0)
        result = 31 * result + (bottom ?: 0)
        result = 31 * result + (left ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoLayoutInfo(top=$top, right=$right, bottom=$bottom, left=$left)"
    }
}
