/*
 * Holds a title and content pair as a list item that can be diffed and parcelled; since it is a
 * data class, both diff checks compare title and content, and no change payload is ever produced.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.verifiedintro.item

import android.os.Parcel
import android.os.Parcelable
import app.ui.ListItem2
import app.ui.PcsVerifiedIntroItemCreator

data class PcsVerifiedIntroItem(
    val title: String,
    val content: String
) : ListItem2, Parcelable {
    override fun areItemTheSame(u: ListItem2): Boolean = u == this
    override fun areContentsTheSame(u: ListItem2): Boolean = u == this
    override fun getChangePayload(u: ListItem2): Any? = null
    override fun describeContents() = 0
    /**
     * Writes title and then content, so the creator has to read them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PcsVerifiedIntroItem> = PcsVerifiedIntroItemCreator()
    }
}
