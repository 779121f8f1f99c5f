/*
 * Carries preview-page playbook settings across Android Parcels. writeToParcel writes three longs,
 * a string, a boolean as an int, two strings, another boolean as an int and two strings, in
 * declaration order. The reader in PreviewPageActivePlaybookCreator must read them back in exactly
 * this order.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.PreviewPageActivePlaybookCreator

data class PreviewPageActivePlaybook(
    val playbookId: Long,
    val playbookContentId: Long,
    val originalPlaybookContentId: Long,
    val flowStr: String,
    val existsCustomContent: Boolean,
    val from: String,
    val autoApplyType: String,
    val previewStartIsActivityFrom: Boolean,
    val panelPage: String,
    val panelEntrance: String,
) : Parcelable {
    override fun describeContents(): Int {
        // Zero flags no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(playbookId)
        parcel.writeLong(playbookContentId)
        parcel.writeLong(originalPlaybookContentId)
        parcel.writeString(flowStr)
        // Booleans are stored as 1 or 0 ints.
        parcel.writeInt(if (existsCustomContent) 1 else 0)
        parcel.writeString(from)
        parcel.writeString(autoApplyType)
        parcel.writeInt(if (previewStartIsActivityFrom) 1 else 0)
        parcel.writeString(panelPage)
        parcel.writeString(panelEntrance)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android's Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewPageActivePlaybook> = PreviewPageActivePlaybookCreator()
    }
}
