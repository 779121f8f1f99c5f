/*
 * Emits a single empty model list between trace markers, so collectors receive a value with no
 * models in it.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EmptyFeatureListFlow {
    suspend fun run(collector: FlowCollector<List<DraftModel2>>) {
        TraceLogger.enter("DraftUpdater@ff1a.updateDraft\$updateFlow\$4")
        collector.emit(ArrayList())
        TraceLogger.exit("DraftUpdater@ff1a.updateDraft\$updateFlow\$4")
    }
}
