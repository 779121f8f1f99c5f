/*
 * Serializable description of where a PoiPicture came from. It holds an icon string, an already
 * formatted date string and a description, all nullable and tagged with @_02u2 keys. equals,
 * hashCode and toString are based on those three values.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery

import X._02u2
import java.io.Serializable

class PoiPictureFromModel(
    @_02u2("icon")
    final val icon: String?,
    @_02u2("formatted_date")
    final val formattedDate: String?,
    @_02u2("desc")
    final val desc: String?
) : Serializable {
    /**
     * Builds an all-null instance, which equals any other all-null origin model and hashes to 0.
     */
    constructor() : this(null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PoiPictureFromModel) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (formattedDate != other.formattedDate) {
            return false
        }
        if (desc != other.desc) {
            return false
        }
        return true
    }

    /**
     * Null fields count as 0, so an instance with only desc set hashes to exactly desc.hashCode(),
     * because both earlier terms stay 0.
     */
    override fun hashCode(): Int {
        val iconHash: Int = icon?.hashCode() ?: 0
        var result: Int = iconHash
        result = result * 31 + formattedDate.hashCode()
        result = result * 31 + desc.hashCode()
        return result
    }

    override fun toString(): String {
        return "PoiPictureFromModel(icon=${this.icon}, formattedDate=${this.formattedDate}, desc=${this.desc})"
    }
}
