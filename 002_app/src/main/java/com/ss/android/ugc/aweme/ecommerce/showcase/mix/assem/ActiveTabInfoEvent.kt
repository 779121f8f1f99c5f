/*
 * Event data with a page id and the list's name, number, set and index type, each field tagged
 * through _02u2 with its key.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixPostEvent

data class ActiveTabInfoEvent(
    @field:_02u2("page_id") val pageId: String?,
    @field:_02u2("list_name") val listName: String?,
    @field:_02u2("list_num") val listNum: String?,
    @field:_02u2("list_set") val listSet: String?,
    @field:_02u2("list_index_type") val type: Long?,
): BaseMixPostEvent() {
}
