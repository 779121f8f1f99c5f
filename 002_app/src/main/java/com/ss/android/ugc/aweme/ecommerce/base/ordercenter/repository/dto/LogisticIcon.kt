/*
 * Carries a pair of logistic icon images, a normal one and a dark variant, read from the JSON keys
 * icon and icon_dark and passed between Android components as a Parcelable. Equality and hashing
 * compare both images by value, and writeToParcel emits icon before iconDark, which is the order a
 * reader must follow.
 */
package com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto

import app.ui.LogisticIconCreator
import app.ui.SerializedName
import app.ui.StringBuilderUtils

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class LogisticIcon(
    @SerializedName("icon") var icon: Image? = null,
    @SerializedName("icon_dark") var iconDark: Image? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticIcon> = LogisticIconCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogisticIcon) return false

        when {
            icon != other.icon -> return false
        }
        when {
            iconDark != other.iconDark -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        // Combines the two hashes with the usual 31 multiplier, and a null image counts as 0; for
        // example an icon hash of 2 and no dark icon give 62.
        result = 31 * result + (iconDark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().apply {
        append("LogisticIcon(")
        append("icon=").append(icon)
        append(", ")
        append("iconDark=").append(iconDark)
        append(")")
    })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(icon, flags)
        dest.writeParcelable(iconDark, flags)
    }
}
