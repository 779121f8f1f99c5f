/*
 * Rebinds an AI overview view holder to its item on every pre-draw pass, counting passes in a
 * shared counter and detaching itself once the holder's probe id equals the item's incremental id.
 */
package app.ui

import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.aioverview.SmartSearchAIOverviewViewHolderNew
import kotlin.jvm.internal.Ref

class AiOverviewPreDrawListener(
    val holder: SmartSearchAIOverviewViewHolderNew,
    val item: VisualSearchFeedItem,
    val frameCounter: Ref.IntRef,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        holder.bindItem(item)
        frameCounter.element++
        // Stop after a match or at most 120 pre-draw passes
        if (holder.probeId == (item as SearchMixFeed).retrieveIncrementalId().toString() || frameCounter.element >= 120) {
            holder.detachPreDraw()
        }
        // Returning true lets every frame go on to draw.
        return true
    }
}
