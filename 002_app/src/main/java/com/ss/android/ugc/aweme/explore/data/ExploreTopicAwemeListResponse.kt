/*
 * Holds one page of an explore topic's aweme list, read from the response fields named in the
 * annotations. It also serves as a request-info holder and a request-log source. The request id
 * comes from rid, or from log_pb when rid is blank. merge combines two pages and prefers this
 * page's non-null fields.
 */
package com.ss.android.ugc.aweme.explore.data

import X._02u2
import app.ui.RequestInfo
import app.ui.RequestInfoHolder
import app.ui.RequestLogFactory
import app.ui.RequestLogSource
import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean

class ExploreTopicAwemeListResponse : BaseResponse(), RequestInfoHolder, RequestLogSource {
    var localFlag = false
    @_02u2("awemes")
    var items: MutableList<Aweme>? = null

    @Transient
    @JvmField
    var requestInfo: RequestInfo<*>? = null

    @_02u2("has_more")
    var hasMore: Int? = null

    @_02u2("top_banner")
    var topBanner: ExploreTopBannerData? = null

    @_02u2("rid")
    @JvmField
    var requestId: String? = null

    @_02u2("log_pb")
    var logPb: LogPbBean? = null

    // rid 为空时回退到 log_pb 中的 imprId
    override fun getRequestId(): String {
        val logPb = logPb
        return when {
            // Example: rid "" with imprId "x" returns "x", and with both absent it returns "", so
            // the result is never null.
            requestId.isNullOrEmpty() -> logPb?.imprId.orEmpty()
            else -> requestId ?: ""
        }
    }

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    override fun getRequestInfo(): RequestInfo<*>? = requestInfo

    override fun setRequestInfo(info: RequestInfo<*>?) {
        requestInfo = info
    }

    fun merge(newData: ExploreTopicAwemeListResponse?): ExploreTopicAwemeListResponse {
        // Merging with itself or with null returns this same instance rather than a copy.
        if (this == newData) return this
        if (newData == null) return this
        // Each field takes this page's value when non-null and newData's otherwise, and the items
        // lists are not concatenated. localFlag and requestInfo keep their defaults in the new
        // object.
        val result = ExploreTopicAwemeListResponse()
        result.items = items ?: newData.items
        result.requestId = requestId ?: newData.requestId
        result.logPb = logPb ?: newData.logPb
        result.hasMore = hasMore ?: newData.hasMore
        result.topBanner = topBanner ?: newData.topBanner
        return result
    }

    override fun getRequestLog(): RequestLog = RequestLogFactory.create(this)

}
