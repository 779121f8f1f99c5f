/*
 * Holds one page of series tab results: the items, a paging cursor and a has-more flag, each
 * nullable.
 */
package com.ss.android.ugc.aweme.series.feed.profile.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class SeriesProfileTabResponse(
    @SerializedName("list") val seriesProfileTabItems: List<SeriesProfileTabItemModel>?,
    @SerializedName("cursor") val cursor: Long?,
    @SerializedName("has_more") val hasMore: Boolean?
) : BaseResponse() {
    /**
     * Defaults to an empty list, cursor 0 and no further pages.
     */
    constructor() : this(ArrayList<SeriesProfileTabItemModel>(), 0, false)
}
