/*
 * Describes a style with nullable string fields plus a nested icon and business parameters, and
 * can be decoded from JSON and parcelled. writeToParcel fixes the field order that
 * AIGCStyleCreator has to mirror when it rebuilds an instance.
 */
package com.ss.android.ugc.aweme.aigc.asynctask.net

import android.os.Parcel
import android.os.Parcelable
import X.AIGCStyleCreator
import X.SerializedName

data class AIGCStyle(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("style_image")
    val styleImage: String? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("root_id")
    val rootId: String? = null,

    @SerializedName("extra")
    val extra: String? = null,

    @SerializedName("style_resource_id")
    val styleResourceId: String? = null,

    @SerializedName("root_resource_id")
    val rootResourceId: String? = null,

    @SerializedName("icon_url")
    val iconUrl: UrlStruct? = null,

    @SerializedName("biz_params")
    val bizParams: BizParam? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eight strings in declaration order, then iconUrl through writeSerializable, then
     * bizParams. Changing this sequence breaks any reader that expects it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(styleImage)
        dest.writeString(displayName)
        dest.writeString(id)
        dest.writeString(rootId)
        dest.writeString(extra)
        dest.writeString(styleResourceId)
        dest.writeString(rootResourceId)
        dest.writeSerializable(iconUrl)
        // Presence flag, then the parcelled value if present
        val b = bizParams
        if (b == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // bizParams is written inline with the same flags rather than through writeParcelable,
            // so no class name comes before its fields.
            b.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIGCStyle> = AIGCStyleCreator()
    }
}
