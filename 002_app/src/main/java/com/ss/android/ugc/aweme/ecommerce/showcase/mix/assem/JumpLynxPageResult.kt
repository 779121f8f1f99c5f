/*
 * Event data with a page id, origin timestamp, id, integer success flag and error message, each
 * field tagged through _02u2 with its key.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixPostEvent

data class JumpLynxPageResult(
    @field:_02u2("page_id") val pageId: String?,
    @field:_02u2("originTimestamp") var originTimestamp: Long?,
    @field:_02u2("id") var id: String?,
    @field:_02u2("isSuccess") var isSuccess: Int?,
    @field:_02u2("errorMessage") var errorMessage: String?,
): BaseMixPostEvent() {
}
