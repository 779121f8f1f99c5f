/*
 * Holds one filter label read from JSON and compares items by whole value.
 */
package com.ss.android.ugc.aweme.poi.search.data

import ui.JsonField
import ui.ListItem

data class PoiSearchFilterDataItem (
    @field:JsonField("text") val text: String? = null,
    @field:JsonField("filter_id") val filterId: String? = null,
    @field:JsonField("need_cache_state") val needCacheState: Boolean = false,
    @field:JsonField("is_selected") val isSelected: Boolean = false
    ): ListItem {
    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * Data-class equality covers all four fields, so a changed isSelected counts as a different
     * item.
     */
    override fun areItemTheSame(other: ListItem): Boolean = other == this
    override fun areContentsTheSame(other: ListItem): Boolean = other == this

}
