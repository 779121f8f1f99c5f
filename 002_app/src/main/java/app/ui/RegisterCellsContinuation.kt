package app.ui

import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM

/**
 * Coroutine body launched by TakoCardContainerSharedVM.getRegisterCells: waits for the view model's
 * pending job, if there is one. Returns null when there is no job.
 */
suspend fun getRegisterCells(tako: TakoCardContainerSharedVM): Unit? {
    TraceLogger.begin("TakoCardContainerSharedVM@2a11.getRegisterCells\$1")
    val editPreviewApi = tako.editPreviewApi
    // join suspends until the job completes but does not rethrow the job's failure. With no job
    // this is null at once.
    val result = editPreviewApi?.join()
    TraceLogger.end("TakoCardContainerSharedVM@2a11.getRegisterCells\$1")
    return result
}
