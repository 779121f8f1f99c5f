/*
 * Builds one drag-started flag and one collector per launch, then collects the view model's event
 * flow with collectLatest. A new event cancels any onState still running for the previous one. If
 * the view model or flow is null, nothing is collected.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

class VisualSearchStateLauncher(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val offsetRef: Ref.ObjectRef<Float>,
    private val initialOffset: Int,
) {

    suspend fun launch() {
        val dragStartedRef = Ref.BooleanRef()
        fragment.backgroundVM()?.let { vm ->
            vm.eventFlow?.let { eventFlow ->
                val collector = VisualSearchStateCollector(fragment, offsetRef, dragStartedRef, initialOffset)
                eventFlow.collectLatest { state -> collector.onState(state) }
            }
        }
    }
}
