/*
 * Serializable author details for a PoiPicture: a keyword plus icon and link URL models, all
 * nullable and tagged with @_02u2 keys, with equals, hashCode and toString based on those three
 * values.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery

import X._02u2
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class PoiPictureAuthorModel(
    @_02u2("keyword")
    final val keyword: String?,
    @_02u2("icon")
    final val icon: UrlModel?,
    @_02u2("link")
    final val authorLink: UrlModel?
) : Serializable {
    /**
     * Builds an all-null instance, which equals any other all-null author model and hashes to 0.
     */
    constructor() : this(null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PoiPictureAuthorModel) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (authorLink != other.authorLink) {
            return false
        }
        return true
    }

    /**
     * With keyword hash k, icon hash i and link hash l, the result is (k*31+i)*31+l, and any null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        val keywordHash: Int = keyword?.hashCode() ?: 0
        var result: Int = keywordHash
        result = result * 31 + icon.hashCode()
        result = result * 31 + authorLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "PoiPictureAuthorModel(keyword=${this.keyword}, icon=${this.icon}, authorLink=${this.authorLink})"
    }
}
