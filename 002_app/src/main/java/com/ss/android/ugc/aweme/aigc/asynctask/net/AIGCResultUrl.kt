/*
 * Carries an original URL and a thumbnail URL, both nullable, that can be decoded from JSON and
 * passed through a Parcel.
 */
package com.ss.android.ugc.aweme.aigc.asynctask.net

import android.os.Parcel
import android.os.Parcelable
import X.AIGCResultUrlCreator
import X.SerializedName

data class AIGCResultUrl(
    @SerializedName("original_url")
    val originalUrl: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes originalUrl before thumbnailUrl, and the CREATOR must read them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalUrl)
        dest.writeString(thumbnailUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIGCResultUrl> = AIGCResultUrlCreator()
    }
}
