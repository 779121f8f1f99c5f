/*
 * Holds one picked media item and moves it between Android components as a Parcelable.
 * writeToParcel flattens the constructor fields in a fixed order, and the CREATOR from
 * SocMediaResourceCreator rebuilds them, so both sides must agree on that order.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.data

import common.SocMediaResourceCreator

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * Data class to represent media information
 */
data class SocMediaResource(
    val id: String,
    val albumName: String,
    val path: String,
    val name: String,
    val durationMs: Long,
    val mimeType: String,
    val tiktokMediaModel: TikTokMediaModel,
    val sessionKey: String
) : Parcelable {
    val tiktokMediaKey: String
        get() = tiktokMediaModel.getMediaKey()

    /**
     * record media rotation angle
     */
    var rotation: Int? = null

    /**
     * Only the MIME prefix is checked, so an empty mimeType counts as neither image nor video.
     */
    fun isImage() = mimeType.startsWith("image/")

    fun isVideo() = mimeType.startsWith("video/")

    /**
     * Writes the eight constructor fields only. rotation is left out, and as a body property it is
     * also outside equals, hashCode and copy.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(albumName)
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(durationMs)
        parcel.writeString(mimeType)
        parcel.writeParcelable(tiktokMediaModel, flags)
        parcel.writeString(sessionKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SocMediaResource> = SocMediaResourceCreator()
    }
}
