/*
 * Wraps a search mix feed as a card cell item. Identity and content both count as unchanged only
 * when the wrapped feed is equal.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchAdHybridCardData(
  val feed: SearchMixFeed
) :
  CardCellItem,
  CardConfigType {

  override fun getChangePayload(item: ListItem): Any? {
    return null
  }

  override fun areItemTheSame(item: ListItem): Boolean {
    return item == this
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    return item == this
  }

  /**
   * Each instance takes its id from IdGenerator.nextId at construction; equals and hashCode ignore
   * this id and use only the feed.
   */
  private val incrementalId = IdGenerator.nextId()

  override fun retrieveIncrementalId(): Int = incrementalId

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchAdHybridCardData) return false

    if (feed != other.feed) return false

    return true
  }

  override fun hashCode(): Int {
    return feed.hashCode()
  }

  override fun toString(): String {
    return "SearchAdHybridCardData(searchMixFeed=$feed)"
  }
}
