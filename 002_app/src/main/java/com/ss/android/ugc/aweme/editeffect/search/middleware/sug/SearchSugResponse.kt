/*
 * Holds a search-suggestion reply whose server fields map to JSON keys such as "sug_list" and
 * "rid", plus two local query strings marked transient so they are not read from the payload.
 * Equality is spelled out property by property rather than left to reference identity, so two
 * replies count as equal only when all eleven properties match.
 */
package com.ss.android.ugc.aweme.editeffect.search.middleware.sug

import X.SerializedName

import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.search.model.SearchSugEntity

class SearchSugResponse(
  @Transient var localQuery: String?,
  @Transient var localQueryAlt: String?,
  @SerializedName("sug_list")
  var sugList: List<SearchSugEntity>?,
  @SerializedName("rid") val requestId: String?,
  @SerializedName("log_pb") val logPb: LogPbBean?,
  @SerializedName("request_order") val requestOrder: Long?,
  @SerializedName("sug_virtual_enable") val sugVirtualEnable: String?,
  @SerializedName("config") val sugConfig: SugConfig?,
  @SerializedName("original_query") val originQuery: String?,
  @SerializedName("result_status") val resultStatus: Int?,
  @SerializedName("status_code") val statusStatus: Int?,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchSugResponse) return false

    // The transient query strings take part in equality too, so two replies with identical server
    // data but different local queries are unequal.
    if (localQuery != other.localQuery) return false
    if (localQueryAlt != other.localQueryAlt) return false
    // Lists compare element by element in order, using SearchSugEntity equality, and a null list
    // equals only another null list.
    if (sugList != other.sugList) return false
    if (requestId != other.requestId) return false
    if (logPb != other.logPb) return false
    if (requestOrder != other.requestOrder) return false
    if (sugVirtualEnable != other.sugVirtualEnable) return false
    if (sugConfig != other.sugConfig) return false
    if (originQuery != other.originQuery) return false
    if (resultStatus != other.resultStatus) return false
    if (statusStatus != other.statusStatus) return false

    return true
  }
}
