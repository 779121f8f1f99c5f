package app.ui

import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM

/**
 * Coroutine body launched by TakoCardContainerSharedVM.tryGetProtocolForSearchCardMetaData: waits for
 * the view model's pending job, if there is one. Returns null when there is no job.
 */
suspend fun tryGetProtocolForSearchCardMetaData(tako: TakoCardContainerSharedVM): Unit? {
    TraceLogger.begin("TakoCardContainerSharedVM@2a11.tryGetProtocolForSearchCardMetaData\$1")
    val editPreviewApi = tako.editPreviewApi
    // With no pending job the result is null immediately. Otherwise join waits for completion
    // without rethrowing the job's failure.
    val result = editPreviewApi?.join()
    TraceLogger.end("TakoCardContainerSharedVM@2a11.tryGetProtocolForSearchCardMetaData\$1")
    return result
}
