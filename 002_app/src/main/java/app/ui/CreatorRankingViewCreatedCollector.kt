/*
 * Runs the sub-page collectors only while the fragment's view is at least STARTED.
 * repeatOnLifecycle starts collectCreatorRankingPage on each start, cancels it on stop, and
 * returns once the view lifecycle is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectCreatorRankingViewCreated(
    fragment: CreatorRankingSubPageFragment,
    position: Int
) {
    TraceLogger.begin("CreatorRankingSubPageFragment@9b06.onViewCreated\$2")
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCreatorRankingPage(fragment, position)
    }
    TraceLogger.end("CreatorRankingSubPageFragment@9b06.onViewCreated\$2")
}
