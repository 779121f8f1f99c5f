/*
 * Holds one creation task's ids, status, progress and error details. fetch hands a SuspendFetch
 * the task's readerContext: null when there is none, the held value cast to T, or the reference
 * wrapped in ReaderRefAdapter.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class CreationTaskInfo(
    val id: String,
    val creationId: String,
    val serverTaskId: String,
    val source: Source?,
    val createTime: Long,
    val errorCode: Int,
    val errorMsg: String,
    val errorSource: String, // 报错来源
    val failReasonMsg: String,
    val taskStatus: String,
    val serverTaskStatus: Int,
    val taskStep: String,
    val progress: Int,
    val queueTime: Int,
    val isAsync: Boolean, // Indicates whether this is an asynchronous task
    val businessPayload: ContextProvider6,
    val readerContext: ReaderContext,
) {
    suspend fun <T> fetch(
        source: SuspendFetch<T>,
    ): T = when (val payload = readerContext) {
        NoReaderContext -> source.fetch(null)
        is ReaderContextValue<*> -> @Suppress("UNCHECKED_CAST") source.fetch(payload.value as T)
        is ReaderContextRef<*> -> source.fetchRef(ReaderRefAdapter(payload.ref))
    }
}
