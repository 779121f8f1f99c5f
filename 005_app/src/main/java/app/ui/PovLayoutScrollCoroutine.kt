/*
 * After a 300 ms pause, smoothly scrolls the POV landing page list to a pending position. When the
 * view-model state holds a selected index, it asks the first matching list decoration for the
 * target's top offset and passes both to an offset-aware scroller. Without a selected index, it
 * snaps the target item to the top of the list. Every early return leaves only the labelled scroll
 * block, so the trace section is still closed.
 */
package app.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment
import kotlinx.coroutines.delay

private suspend fun SearchPovCardLandingPageFragment.scrollToPendingPosition() {
            TraceLogger.begin("SearchPovCardLandingPageFragment@193a.onGlobalLayoutListener$1$1$1")
            // The suspend comes before pendingScrollToPosition is read, so the position used is
            // whatever is set once the 300 ms have passed.
            delay(300)
            run scroll@{
            val targetPosition = pendingScrollToPosition
            if(targetPosition == null) return@scroll
            // Nothing scrolls when no position is pending, the activity is excluded, or the list
            // has no LinearLayoutManager.
            if(SAFHelper.isActivityExcluded(activity) ) return@scroll
            val lManager = recyclerView?.layoutManager
            if (lManager !is LinearLayoutManager) return@scroll
            val questionNo = (landingPageViewModel().state as AnswerCardState2).selectedIndex
            if (questionNo != null) {
                val listView = recyclerView ?: return@scroll
                // 从列表装饰获取顶部偏移
                var topOffset = 0
                val totalCount = listView.itemDecorationCount
                if (totalCount > 0) {
                    // Only the first ResultPageLazyContentListDecorator counts, and its rect top
                    // becomes the offset; if none is found, the offset stays 0.
                    for (i in 0 until listView.itemDecorationCount) {
                        val decoration = listView.getItemDecorationAt(i)
                        if (decoration is ResultPageLazyContentListDecorator) {
                            decoration.computeOffsetRect(listView, targetPosition, recyclerView?.state?.currentItemCount() ?: 0).also { rect: Rect -> topOffset = rect.top }
                            break
                        }
                    }
                }
                val listManager = listView.layoutManager
                if (listManager is LinearLayoutManager) {
                    val scroller = LinearSmoothScrollerWithOffset(questionNo, topOffset, listView.context)
                    scroller.targetPosition = targetPosition
                    listManager.startSmoothScroll(scroller)
                }
            } else {
                // SNAP_TO_START ends the scroll with the target item's top aligned to the list's
                // top edge.
                val scroller = object : androidx.recyclerview.widget.LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                scroller.targetPosition = targetPosition
                lManager.startSmoothScroll(scroller)
            }
            }
            TraceLogger.end("SearchPovCardLandingPageFragment@193a.onGlobalLayoutListener$1$1$1")
        }
