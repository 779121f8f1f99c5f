/*
 * Decides whether a page response asks for a partial refresh of the body only.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.PageInfo
import com.bytedance.hybrid.spark.raven.data.PageInfoCoverType

object PartialRefreshChecks {
    fun isPartialRefresh(info: PageInfo?): Boolean {
        if (info == null) {
            return false
        }
        // All four conditions must hold: response type 1, refreshBodyOnly true (null counts as
        // false), cover type PARTIAL, and protocol version at least 2, where a missing version
        // counts as 0.
        if (info.responseType == 1 && info.refreshBodyOnly == true && info.coverType == PageInfoCoverType.PARTIAL) {
            val version = info.protocolVersion
            if ((version ?: 0) >= 2) {
                return true
            }
        }
        return false
    }
}
