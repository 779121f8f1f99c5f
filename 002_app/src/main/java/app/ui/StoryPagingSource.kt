/*
 * Supplies at most one story widget item as a single page with no next cursor, looking it up only
 * on refresh and returning the cached item on other loads.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.widget.IStoryWidgetService

class StoryPagingSource : FetchStrategy<ListItem2> {
  val _rawFlag: Int = FeatureFlags52.spiLoadMode
  /**
   * A negative flag selects the lazy lookup; otherwise the service is looked up on the first
   * refresh and kept in storyWidgetService.
   */
  val lazyWidget = if (_rawFlag < 0) lazy { pluggableSpi(IStoryWidgetService::class.java) } else null
  var storyWidgetService: IStoryWidgetService? = null

  var cachedItem: ListItem2? = null

  override suspend fun load(request: FetchRequest): FeedPage2<ListItem2> {
    if (request.loadType == LoadType5.REFRESH) {
      val service = if (_rawFlag < 0) lazyWidget!!.value else {
        if (storyWidgetService == null) storyWidgetService = pluggableSpi(IStoryWidgetService::class.java)
        storyWidgetService
      }
      // If the service or widget is missing, cachedItem becomes null and the page is empty.
      cachedItem = service?.getWidgetItem()?.first?.let { (it as StoryWidgetItem).toListItem(10000) }
    }
    return FeedPage2(listOfNotNull(cachedItem), null, false, null, true)
  }
}
