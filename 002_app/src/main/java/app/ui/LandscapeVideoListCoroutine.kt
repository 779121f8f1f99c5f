package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * After a 2 second delay, emits the landscape feed items from the stored offset
 * up to index [i] and moves the offset there.
 */
suspend fun FlowCollector<LandscapePageResult>.landscapeVideoList(
    i: Long
) {
    delay(2_000L)

    val pageSize = i
    val offset = LandscapeFeedState.offset
    val allItems = LandscapeFeedState.items as ArrayList<Aweme>

    // An offset at or past the list size gives an empty page with hasMore false.
    val hasMore = offset < allItems.size
    val pageResult = if (!hasMore) {
        LandscapePageResult(ArrayList(), false)
    } else {
        // [i] is an end index, not a count. With offset 10, i 20 and 30 items, this emits items
        // 10..19, sets the offset to 20 and has more.
        val ext = if (pageSize < allItems.size) {
            allItems.subList(offset.toInt(), pageSize.toInt())
        } else {
            allItems.subList(offset.toInt(), allItems.size)
        }
        LandscapeFeedState.offset = pageSize
        LandscapePageResult(ext, pageSize < allItems.size)
    }

    emit(pageResult)
}
