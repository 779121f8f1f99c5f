/*
 * Wraps one mini entry with the card-level button and recent-use texts, tracking parameters and
 * its position as a serializable list row. Both diff checks use the same equals comparison, so a
 * row whose fields differ counts as a different item rather than a changed one, and no change
 * payload is ever given.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.model

import app.ui.ListItem
import app.ui.SerializedName
import com.ss.android.ugc.aweme.discover.model.SearchMinisItem
import java.io.Serializable

data class SearchMinisItemDataModel constructor(
    @SerializedName("minis")
    val minis: SearchMinisItem,
    @SerializedName("card_text_button")
    val minisButtonText: String?,
    @SerializedName("card_text_recent")
    val minisRecentText: String?,
    @SerializedName("etParams")
    val etParams: HashMap<String, String>?,
    @SerializedName("isInDetailsPage")
    val isInDetailsPage: Boolean,
    @SerializedName("item_rank")
    val itemRank: String?
) : Serializable, ListItem {
    /**
     * Fills every field with null or false around an empty SearchMinisItem.
     */
    constructor() : this(
        SearchMinisItem(null, null, null, null, null, null, null), null, null, null, false, null
    )

    override fun areItemTheSame(u: ListItem): Boolean {
        return u == this
    }

    override fun areContentsTheSame(u: ListItem): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem): Any? {
        return null
    }
}
