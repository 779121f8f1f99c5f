/*
 * Drives one creator ranking sub-page. Event handling runs in a sibling coroutine, while the page
 * state, narrowed to this position and resolved to content, is rendered.
 */
package app.ui

import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

suspend fun CoroutineScope.collectCreatorRankingPage(
    fragment: CreatorRankingSubPageFragment,
    position: Int
) {
    TraceLogger.begin("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1")
    // Launched first because the collection below suspends until its flow ends; both share this
    // scope's cancellation.
    launch { collectCreatorRankingEvents(fragment, position) }
    val viewModel = fragment.viewModel
    SubPageContentFlow(SubPageSelectionFlow(viewModel.pageState, position), viewModel)
        .distinctUntilChanged()
        .collectLatest { renderCreatorRankingSubPage(fragment, position, it) }
    TraceLogger.end("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1")
}
