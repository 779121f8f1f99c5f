/*
 * Turns each task list emitted for one draft into a draft item and forwards it downstream.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class DraftFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val loader: DraftLoader,
    private val draftId: String,
    private val factory: DraftViewInfo
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only that the value is a List, and its elements are not verified.
        @Suppress("UNCHECKED_CAST")
        val tasks = value as List<AigcTaskInfo>
        val item = loader.createDraftItem(draftId, tasks, factory)
        downstream.emit(item)
    }
}
