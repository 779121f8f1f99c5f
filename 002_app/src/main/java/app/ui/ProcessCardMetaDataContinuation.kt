package app.ui

import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM

/**
 * Coroutine body launched by TakoCardContainerSharedVM.processCardMetaDataLisTakot: waits for the view
 * model's pending job, if there is one. Returns null when there is no job.
 */
suspend fun processCardMetaDataLisTakot(tako: TakoCardContainerSharedVM): Unit? {
    TraceLogger.begin("TakoCardContainerSharedVM@2a11.processCardMetaDataLisTakot\$1")
    val editPreviewApi = tako.editPreviewApi
    val result = editPreviewApi?.join()
    // The trace span covers the wait, because the end is reached only after the job has finished.
    TraceLogger.end("TakoCardContainerSharedVM@2a11.processCardMetaDataLisTakot\$1")
    return result
}
