package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Awaits the prefetched chunk stream and subscribes to it on the scheduler
 * chosen by the callback optimization setting.
 */
internal suspend fun OrderSubmitAssemViewModel.handleBillInfoChunkCoroutine(chunkIndex: Int) {
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2")
    val chunks = prefetchResult?.chunkDeferred?.await()
    moduleManager?.recordEvent("t_module_data_begin")

    // With no stream, nothing is subscribed and neither handler ever runs.
    if (chunks != null) {
        chunks
            .observeOn(if (CallbackOptHelper.isOptApiCallbackEnabled()) ComputationScheduler.get()
            else SchedulerProvider.mainThread())
            .subscribe(
                { chunk -> handleBillInfoChunk(chunk, chunkIndex) },
                { error -> handleBillInfoChunkError(error) }
            )
    }
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2")
}
