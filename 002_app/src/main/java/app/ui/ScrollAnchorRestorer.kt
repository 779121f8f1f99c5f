/*
 * Runnable that scrolls the body list back to a saved anchor position and pixel offset. It acts
 * only while the fragment is added, has a view, and still holds the scrollAnchorVersion captured
 * at creation, so a newer anchor makes queued older restorers do nothing. Throwables from the
 * restore are rethrown unless ThrowableFilter says to swallow them, and they are wrapped in a
 * trace section.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.hybrid.spark.raven.page.RavenFragment

// 用于恢复 body 滚动锚点
class ScrollAnchorRestorer(
        val fragment: RavenFragment<*>,
        val anchorVersion: Long,
        val bodyView: NestedFlingRecyclerView,
        val anchorPosition: Int,
        val anchorOffset: Int,
        val anchorTag: String,
        val bodyAnchor: BodyAnchor
    ) : Runnable {

        fun restoreScrollPosition() {
            if (fragment.isAdded && fragment.view != null && anchorVersion == fragment.scrollAnchorVersion) {
                // 根据 layoutManager 类型选择 scrollToPositionWithOffset 变体
                when (val layoutManager = bodyView.layoutManager) {
                    is StaggeredGridLayoutManager -> layoutManager.scrollToPositionWithOffset(anchorPosition, anchorOffset)
                    is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(anchorPosition, anchorOffset)
                }
                Logger.d("RavenFragment") { "$anchorTag anchorPosition=$anchorPosition bodyAnchor=$bodyAnchor anchorOffset=$anchorOffset" }
            }
        }

        override fun run() {
            TraceSection.begin("RavenFragment@d0e1.restorePendingBodyScrollAnchor\$restore\$1")
            try {
                restoreScrollPosition()
            } catch (e: Throwable) {
                if (!ThrowableFilter.shouldSwallow(e)) throw e
            }
            TraceSection.end("RavenFragment@d0e1.restorePendingBodyScrollAnchor\$restore\$1")
        }
    }
