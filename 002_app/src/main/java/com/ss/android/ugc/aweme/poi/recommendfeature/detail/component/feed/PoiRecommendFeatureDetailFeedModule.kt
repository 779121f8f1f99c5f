/*
 * Holds one page of the feed, with its items and the paging values nextCursor, dataVersion and
 * hasMore read from JSON, which the feed assem copies into the shared view model when it binds.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed

import app.ui.JsonFieldName
import app.ui.RequestLogFactory
import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import java.io.Serializable

data class PoiRecommendFeatureDetailFeedModule(
    @JsonFieldName("items") val items: List<PoiRecommendFeatureDetailFeedItemData>? = null,

    @JsonFieldName("next_cursor") val nextCursor: String? = null,

    @JsonFieldName("data_version") val dataVersion: String? = null,

    @JsonFieldName("has_more") val hasMore: Boolean? = null
) : BaseComponentData(), Serializable {
    /**
     * A new log is built from this module on every read.
     */
    override val requestLog: RequestLog
        get() = RequestLogFactory.from(this)

    /**
     * Any other data type is never equal. Items are compared with list equality, which uses each
     * item's data-class equals.
     */
    override fun areContentsTheSame(data: BaseComponentData?): Boolean {
        if (data !is PoiRecommendFeatureDetailFeedModule) {
            return false
        }
        return items == data.items
                && nextCursor == data.nextCursor && dataVersion == data.dataVersion && hasMore == data.hasMore
    }
}
