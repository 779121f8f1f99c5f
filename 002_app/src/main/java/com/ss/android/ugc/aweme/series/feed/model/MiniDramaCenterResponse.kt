/*
 * Holds one page of a mini-drama center listing: filter options grouped under string keys, a list
 * of ShortDramaOverview collections, and the hasMore flag and cursor for paging. All four are
 * nullable, and equality and hashing are based on their values.
 */
package com.ss.android.ugc.aweme.series.feed.model

import X._02u2

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview

class MiniDramaCenterResponse(
    @_02u2("filter_list")
    val filterList: Map<String, List<MiniDramaCenterFilterOption>>?,
    @_02u2("collections")
    val collections: List<ShortDramaOverview>?,
    @_02u2("has_more")
    val hasMore: Boolean?,
    @_02u2("cursor")
    val cursor: String?,
) : BaseResponse() {

    /**
     * Only these four properties are compared. Any state inherited from BaseResponse is ignored,
     * so responses that differ only in base fields are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniDramaCenterResponse) return false
        if (filterList != other.filterList) return false
        if (collections != other.collections) return false
        if (hasMore != other.hasMore) return false
        if (cursor != other.cursor) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0 before the 31 multiplier, so a response with every property
        // null hashes to 0, which agrees with equals.
        var result = filterList?.hashCode() ?: 0
        result = 31 * result + (collections?.hashCode() ?: 0)
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiniDramaCenterResponse(filterList=$filterList, collections=$collections, hasMore=$hasMore, cursor=$cursor)"
    }
}
