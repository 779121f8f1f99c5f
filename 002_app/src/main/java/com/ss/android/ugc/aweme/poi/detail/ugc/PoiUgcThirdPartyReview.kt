/*
 * Holds one block of third-party review data for a place and decides which source group it belongs
 * to. The fields tolerate loose JSON types: source and cursor may be numbers or strings. The two
 * group checks trust tabType whenever it is set. Only when tabType is absent do they consult
 * sourceValue() and then scan the reviews, so with a null tabType a block can count as both groups
 * or neither. The filter methods split reviews by source regardless of that verdict. The no-arg
 * constructor yields an all-null instance.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import common.JsonKey
import app.ui.ReviewSource
import app.ui.ReviewUtils
import java.io.Serializable

/**
 * Tabelog / TripAdvisor third-party review wrapper.
 *
 * `reviews` may mix several review sources; tripAdvisorReviews() and tabelogReviews()
 * split them by source.
 */
class PoiUgcThirdPartyReview(
    /** 2 = TripAdvisor, 3 = Tabelog. */
    @JvmField @JsonKey("tab_type") val tabType: Int? = null,
    /** Review source, sent either as a number or as a numeric string. */
    @JvmField @JsonKey("source") val source: Any? = null,
    @JvmField @JsonKey("reviews") val reviews: List<PoiReviewsApi.PoiReviewModel>? = null,
    @JvmField @JsonKey("third_party_summary") val thirdPartySummary: List<PoiReviewsApi.PoiReviewSummaryModel>? = null,
    @JvmField @JsonKey("third_party_review_disclaimers") val thirdPartyReviewDisclaimers: List<PoiReviewsApi.PoiReviewDisclaimer>? = null,
    @JvmField @JsonKey("tiktok_info") val tiktokInfo: PoiUgcTiktokInfo? = null,
    @JvmField @JsonKey("count") val count: Long? = null,
    @JvmField @JsonKey("has_more") val hasMore: Boolean? = null,
    @JvmField @JsonKey("cursor") val cursor: Any? = null,
    @JvmField @JsonKey("collect_info") val collectInfo: String? = null,
    @JvmField @JsonKey("source_display") val sourceDisplay: String? = null,
) : Serializable {
    /**
     * A null cursor stays null and an empty string becomes null. Numbers go through toString, so a
     * Long 1700 gives "1700" and a Double 2.0 gives "2.0". Any other type uses its toString, which
     * also becomes null when empty.
     */
    fun cursorAsString(): String? = when (val c = cursor) {
        null -> null
        is String -> c.takeIf { it.isNotEmpty() }
        is Number -> c.toString()
        else -> c.toString().takeIf { it.isNotEmpty() }
    }

    // tab_type decides when present; otherwise fall back to the source and the reviews themselves.
    fun isTripAdvisorGroup(): Boolean {
        // A set tabType decides alone: 3 or 1 returns false even if every review is TripAdvisor,
        // and the source and reviews are not read.
        return if (tabType != null) tabType == TAB_TYPE_TRIP_ADVISOR
        else {
            // The source match is tested first, so the reviews are scanned only when it fails.
            // Null reviews give false.
            sourceValue() == ReviewSource.POIREVIEWSOURCE_TRIPADVISOR.value ||
                reviews?.any { ReviewUtils.isTripAdvisor(it) } == true
        }
    }

    fun isTabelogGroup(): Boolean {
        // This mirrors isTripAdvisorGroup with the Tabelog constant and predicate.
        return if (tabType != null) tabType == TAB_TYPE_TABELOG
        else {
            sourceValue() == ReviewSource.POIREVIEWSOURCE_TABELOG.value ||
                reviews?.any { ReviewUtils.isTabelog(it) } == true
        }
    }

    /**
     * Numbers are truncated, so 3.7 gives 3. Strings must be a plain integer: "3" gives 3, while
     * "3.0" and " 3" give null and match no source in the group checks.
     */
    fun sourceValue(): Int? = when (val s = source) {
        null -> null
        is Number -> s.toInt()
        is String -> s.toIntOrNull()
        else -> s.toString().toIntOrNull()
    }

    /**
     * Null reviews give an empty list rather than null, and the original order is kept.
     */
    fun tripAdvisorReviews(): List<PoiReviewsApi.PoiReviewModel> =
        reviews?.filter { ReviewUtils.isTripAdvisor(it) }.orEmpty()

    fun tabelogReviews(): List<PoiReviewsApi.PoiReviewModel> =
        reviews?.filter { ReviewUtils.isTabelog(it) }.orEmpty()

    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiUgcThirdPartyReview

        if (tabType != other.tabType) return false
        // source and cursor are compared raw, so Int 3, Long 3 and "3" are all unequal here even
        // though sourceValue() maps each to 3.
        if (source != other.source) return false
        if (reviews != other.reviews) return false
        if (thirdPartySummary != other.thirdPartySummary) return false
        if (thirdPartyReviewDisclaimers != other.thirdPartyReviewDisclaimers) return false
        if (tiktokInfo != other.tiktokInfo) return false
        if (count != other.count) return false
        if (hasMore != other.hasMore) return false
        if (cursor != other.cursor) return false
        if (collectInfo != other.collectInfo) return false
        if (sourceDisplay != other.sourceDisplay) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is folded with the multiplier 31 and null counts as 0. This matches equals
        // field for field, so equal instances hash alike.
        var result = tabType?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + (thirdPartySummary?.hashCode() ?: 0)
        result = 31 * result + (thirdPartyReviewDisclaimers?.hashCode() ?: 0)
        result = 31 * result + (tiktokInfo?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        result = 31 * result + (collectInfo?.hashCode() ?: 0)
        result = 31 * result + (sourceDisplay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PoiUgcThirdPartyReview(tabType=$tabType, source=$source, reviews=$reviews, " +
            "thirdPartySummary=$thirdPartySummary, thirdPartyReviewDisclaimers=$thirdPartyReviewDisclaimers, " +
            "tiktokInfo=$tiktokInfo, count=$count, hasMore=$hasMore, cursor=$cursor, " +
            "collectInfo=$collectInfo, sourceDisplay=$sourceDisplay)"
    }

    /**
     * tabType is compared with these values only when it is non-null.
     */
    companion object {
        const val TAB_TYPE_TRIP_ADVISOR = 2
        const val TAB_TYPE_TABELOG = 3
    }
}
