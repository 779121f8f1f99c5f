/*
 * Collects the params' update stream, passing each value to an EmitDispatcher.
 */
package app.ui

import Y.EmitDispatcher

/**
 * Coroutine body of MixListDataManager.observerDataUpdateAction.
 */
suspend fun observeDataUpdateJob(params: SearchParams) {
    FlowKt2.asFlow(params.updates)
        .collect(EmitDispatcher(params,0))
}
