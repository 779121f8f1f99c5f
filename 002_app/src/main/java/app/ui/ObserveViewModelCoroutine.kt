/*
 * Logs a trace marker, then hands each value of the view model's eventFlow to a
 * MixStudioStateCollector built with the view model and fragment, suspending the caller for as
 * long as collection runs.
 */
package app.ui

import Y.MixStudioStateCollector
import com.ss.android.ugc.aweme.selector.choosegroup.FanGroupChooseGroupFragment
import com.ss.android.ugc.aweme.selector.choosegroup.FanGroupChooseGroupViewModel

suspend fun observeViewModelCoroutine(
    clsViewModel: FanGroupChooseGroupViewModel,
    fragment: FanGroupChooseGroupFragment
): Nothing {
    TraceLogger.begin("FanGroupChooseGroupFragment@28bb.observeViewModel\$3")
    // Collecting never completes normally
    clsViewModel.eventFlow.collect(MixStudioStateCollector(clsViewModel, fragment, 20))
}
