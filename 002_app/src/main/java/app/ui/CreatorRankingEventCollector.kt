/*
 * Collects the fragment's page events and hands each to handleCreatorRankingEvent. collectLatest
 * cancels unfinished handling when a newer event arrives, and the end trace runs only after the
 * flow completes.
 */
package app.ui

import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectCreatorRankingEvents(
    fragment: CreatorRankingSubPageFragment,
    position: Int
) {
    TraceLogger.begin("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1\$1")
    fragment.viewModel.pageEvents.collectLatest {
        handleCreatorRankingEvent(fragment, position, it)
    }
    TraceLogger.end("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1\$1")
}
