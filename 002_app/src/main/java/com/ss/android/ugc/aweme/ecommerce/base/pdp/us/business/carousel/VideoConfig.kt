/*
 * Describes carousel video playback: autoplay switch, mute state, autoplay delay and an optional
 * cover image. It is filled from serialized keys and parcelled field by field in the declared
 * order, with every field allowed to be null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel

import android.os.Parcel
import android.os.Parcelable
import app.ui.SerializedName
import common.VideoConfigCreator
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class VideoConfig(
    @field:SerializedName("autoplay_enabled") val autoplayEnabled: Boolean?,
    @field:SerializedName("is_muted") val isMuted: Boolean?,
    @field:SerializedName("autoplay_delay") val autoplayDelay: Float?,
    @field:SerializedName("cover_image") val coverImage: Image?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each nullable flag is written as a presence marker and then 1 or 0. For example,
            // autoplay true and muted null give 1, 1, 0.
            if (autoplayEnabled == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (autoplayEnabled) 1 else 0)
            }
            if (isMuted == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isMuted) 1 else 0)
            }
            // With a 1.5 delay this adds 1, 1.5. Null adds only 0.
            if (autoplayDelay == null) writeInt(0) else {
                writeInt(1)
                writeFloat(autoplayDelay)
            }
            // The cover image gets no presence marker here; writeParcelable records a null image
            // itself.
            writeParcelable(coverImage, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoConfig> = VideoConfigCreator()
    }
}
