/*
 * Emits the feedback model and its result callback into the view model's featureEnabledCache,
 * between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSContainerViewModel

internal class DisplayDialogSuspend(
    private val viewModel: PNSContainerViewModel,
    private val feedbackModel: PNSFeedbackModel,
    private val callback: (Int) -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("PNSContainerViewModel@6138.displayDialog\$2")
        // The model and callback travel together in one Pair, so whatever reads the cache gets
        // both at once.
        this.viewModel.featureEnabledCache.emit(Pair(this.feedbackModel, this.callback))
        TraceLogger.end("PNSContainerViewModel@6138.displayDialog\$2")
    }
}
