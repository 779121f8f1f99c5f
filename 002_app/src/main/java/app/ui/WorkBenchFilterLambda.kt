/*
 * Starts the workbench filter list set-up by running a state block against viewModel, bracketed by
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel
import kotlin.jvm.internal.AwS549S0100000_15_I1

class WorkBenchFilterLambda(val viewModel: WorkBenchViewModel) {
  suspend fun run() {
    TraceLogger.begin("WorkBenchViewModel@f1c.initFilterList${"$"}1")
    val model = viewModel
    val context = AwS549S0100000_15_I1(model, 661)
    model.withState(context)
    TraceLogger.end("WorkBenchViewModel@f1c.initFilterList${"$"}1")
  }
}
