/*
 * Wraps an ad card section as a list item whose identity and content checks are both plain
 * equality with the item itself, and which never gives a change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.AIAdCardSection

class AdCardSectionItem(val section: AIAdCardSection, host: AdCardSectionHost) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean = other == this
    override fun areContentsTheSame(other: ListItem2): Boolean = other == this
    override fun getChangePayload(other: ListItem2): Any? = null
}
