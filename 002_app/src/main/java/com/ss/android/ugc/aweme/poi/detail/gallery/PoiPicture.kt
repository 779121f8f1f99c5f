/*
 * Serializable value model for one POI gallery picture. It holds three image URL variants, the
 * picture's source with its author and origin details, and several ids and flags, every one of
 * them nullable. Each constructor property carries a @_02u2 annotation with a snake_case key.
 * equals, hashCode and toString all cover the same thirteen fields in declaration order.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery

import X._02u2
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class PoiPicture(
    @_02u2("url_info")
    final val urlModel: UrlModel?,
    @_02u2("origin_url_info")
    final val originUrlInfo: UrlModel?,
    @_02u2("compressed_url_info")
    final val compressedUrlInfo: UrlModel?,
    @_02u2("source")
    final val source: String?,
    @_02u2("author")
    final val author: PoiPictureAuthorModel?,
    @_02u2("from")
    final val from: PoiPictureFromModel?,
    @_02u2("pic_id")
    final val picId: String?,
    @_02u2("ref_code")
    final val refCode: String?,
    @_02u2("can_report")
    final val canReport: Boolean?,
    @_02u2("entity_type")
    final val entityType: Int?,
    @_02u2("entity_id")
    final val entityId: String?,
    @_02u2("pic_source")
    final val picSource: String?,
    @_02u2("review_id")
    final val reviewId: String?
) : Serializable {
    /**
     * Builds an instance with every field null; by equals it matches any other all-null
     * PoiPicture.
     */
    constructor() : this(null, null, null, null, null,
        null, null, null, null, null,
        null, null, null)

    /**
     * Compares the fields in declaration order with Kotlin's null-safe ==, so two nulls match and
     * null against a value does not. The nested author and from models are compared through their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PoiPicture) {
            return false
        }
        if (urlModel != other.urlModel) {
            return false
        }
        if (originUrlInfo != other.originUrlInfo) {
            return false
        }
        if (compressedUrlInfo != other.compressedUrlInfo) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (author != other.author) {
            return false
        }
        if (from != other.from) {
            return false
        }
        if (picId != other.picId) {
            return false
        }
        if (refCode != other.refCode) {
            return false
        }
        if (canReport != other.canReport) {
            return false
        }
        if (entityType != other.entityType) {
            return false
        }
        if (entityId != other.entityId) {
            return false
        }
        if (picSource != other.picSource) {
            return false
        }
        if (reviewId != other.reviewId) {
            return false
        }
        return true
    }

    /**
     * Multiplier-31 hash over the same fields that equals checks. The first field uses ?: 0, and
     * the rest call Kotlin's nullable hashCode, which also gives 0 for null. An all-null picture
     * therefore hashes to 0, and one with only reviewId set hashes exactly to reviewId's hash. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        val urlModelHash: Int = urlModel?.hashCode() ?: 0
        var result: Int = urlModelHash
        result = result * 31 + originUrlInfo.hashCode()
        result = result * 31 + compressedUrlInfo.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + from.hashCode()
        result = result * 31 + picId.hashCode()
        result = result * 31 + refCode.hashCode()
        result = result * 31 + canReport.hashCode()
        result = result * 31 + entityType.hashCode()
        result = result * 31 + entityId.hashCode()
        result = result * 31 + picSource.hashCode()
        result = result * 31 + reviewId.hashCode()
        return result
    }

    /**
     * Labels each field by its Kotlin property name, such as urlModel, and not by its annotation
     * key, such as url_info.
     */
    override fun toString(): String {
        return "PoiPicture(urlModel=${this.urlModel}, originUrlInfo=${this.originUrlInfo}, compressedUrlInfo=${this.compressedUrlInfo}, source=${this.source}, author=${this.author}, from=${this.from}, picId=${this.picId}, refCode=${this.refCode}, canReport=${this.canReport}, entityType=${this.entityType}, entityId=${this.entityId}, picSource=${this.picSource}, reviewId=${this.reviewId})"
    }
}
