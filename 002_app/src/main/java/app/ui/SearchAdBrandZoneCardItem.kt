/*
 * Wraps a SearchMixFeed as a list card whose identity and contents both compare by equality of
 * that feed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

internal class SearchAdBrandZoneCardItem(
    val searchMixFeed: SearchMixFeed
) : CardCellItem, CardConfigType {
    /**
     * Taken once per instance from IdGenerator and returned by retrieveIncrementalId, and it is
     * not part of equals or hashCode.
     */
    private val incrementalId: Int = IdGenerator.nextId()

    override fun areContentsTheSame(other: ListItem3): Boolean =
        other == this

    /**
     * Uses the same test as areContentsTheSame, so an item with a changed feed counts as a
     * different item.
     */
    override fun areItemTheSame(other: ListItem3): Boolean =
        other == this

    override fun getChangePayload(other: ListItem3): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAdBrandZoneCardItem) return false
        if (searchMixFeed != other.searchMixFeed) return false
        return true
    }

    override fun hashCode(): Int =
        searchMixFeed.hashCode()

    override fun toString(): String =
        "SearchAdBrandZoneCardData(" +
                "searchMixFeed=$searchMixFeed" +
                ")"

    override fun retrieveIncrementalId(): Int = incrementalId
}
