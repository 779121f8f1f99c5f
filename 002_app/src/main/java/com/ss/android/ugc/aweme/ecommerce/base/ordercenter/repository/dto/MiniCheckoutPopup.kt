/*
 * Describes a popup for mini checkout: an optional integer type from popup_type and optional
 * dialog content from dialog_content, deserialized by JSON name and made parcelable. Equality and
 * hashing cover both fields and handle nulls, and the parcel layout puts popupType first, then
 * dialogContent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto

import app.ui.MiniCheckoutPopupCreator
import app.ui.SerializedName
import app.ui.StringBuilderUtils

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent

class MiniCheckoutPopup(
    @SerializedName("popup_type") var popupType: Int? = null,
    @SerializedName("dialog_content") var dialogContent: DialogContent? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniCheckoutPopup> = MiniCheckoutPopupCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniCheckoutPopup) return false

        when {
            popupType != other.popupType -> return false
        }
        when {
            dialogContent != other.dialogContent -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = popupType?.hashCode() ?: 0
        result = 31 * result + (dialogContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().apply {
        append("MiniCheckoutPopup(")
        append("popupType=").append(popupType)
        append(", ")
        append("dialogContent=").append(dialogContent)
        append(")")
    })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int has no direct parcel form, so a presence flag goes first: null writes
        // just 0, while 5 writes 1 and then 5, and the reader has to check the flag before reading
        // the value.
        popupType.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) dest.writeInt(it)
        }
        dest.writeParcelable(dialogContent, flags)
    }
}
