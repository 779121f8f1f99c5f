/*
 * A parcelable payload describing a quoted video link in a reply, with JSON keys fixed by
 * SerializedName. writeToParcel writes the six fields in declaration order, and CREATOR must read
 * them back in that same order.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.data.factory.handler

import android.os.Parcel
import android.os.Parcelable
import app.ui.QuotedTikTokLinkPreviewCreator
import app.ui.SerializedName

data class QuotedTikTokLinkPreview(
    @SerializedName("refVideoId")
    val refVideoId: String,
    @SerializedName("refVideoUrl")
    val refVideoUrl: String,
    @SerializedName("refAvatarUrl")
    val refAvatarUrl: String,
    @SerializedName("refAvatarUid")
    val refAvatarUid: String,
    @SerializedName("refAuthorUserName")
    val refAuthorUserName: String,
    @SerializedName("isStory")
    val isStory: Boolean
): Parcelable {

    /**
     * The five strings go first, then isStory, so any reader has to consume them in this sequence.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.refVideoId)
        parcel.writeString(this.refVideoUrl)
        parcel.writeString(this.refAvatarUrl)
        parcel.writeString(this.refAvatarUid)
        parcel.writeString(this.refAuthorUserName)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (this.isStory) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotedTikTokLinkPreview> = QuotedTikTokLinkPreviewCreator()
    }

}
