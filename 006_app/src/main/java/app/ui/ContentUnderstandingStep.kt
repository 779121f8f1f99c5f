/*
 * Turns input media into a template and attachments in a fixed order. First a pluggable
 * content-understanding runner yields server asset IDs and a music URI. Then the optional barrier
 * is awaited, the IDs are recorded on the chat draft, and the caller-supplied builder runs on that
 * same ID list. Because binding waits for the barrier, a failed or timed-out barrier stops the
 * step before the draft is touched.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.workflow.IAIChatEditorContentUnderstandingRunner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.PipelineStepPayload
import com.ss.android.ugc.tools.aichateditor.api.ServerAssetIdBinding
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeout

/**
 * 内容理解步骤。
 *
 * 执行内容理解，等待屏障完成，绑定服务端资源ID，并构造模板与附件列表。
 *
 * @property manager 创作异步任务管理器；为 null 时跳过理解。
 * @property items 输入媒体项列表；为空时跳过理解。
 * @property sessionId 会话ID，用于标识当前编辑会话。
 * @property names 媒体名称列表，与 items 一一对应。
 * @property traceId 追踪ID，传给内容理解执行器。
 * @property barrier 屏障任务，需等待其完成后再绑定资源。
 * @property buildResult 构建结果函数，接收服务端ID列表和音乐URI，返回模板与附件。
 *
 * 流程：内容理解 → 等待屏障 → 绑定资产 → 构建结果。
 * 日志门：SUMMARY_GATE，事件：step_start/submit_first_failed/exception，结束时输出成功日志。
 * 错误处理：异常记录日志后重新抛出。
 */
class ContentUnderstandingStep(
    private val manager: ICreationAsyncTaskManager?,
    private val items: List<InputItem>,
    private val sessionId: String,
    private val names: List<String>,
    private val traceId: Long,
    private val barrier: Deferred<Result<Unit>>?,
    private val buildResult: (serverIds: List<String>, musicUri: String?) -> Pair<BaseTemplate, List<Attachment>>
) : PipelineStep<Nothing?, Pair<BaseTemplate, List<Attachment>>> {
    /**
     * t0 feeds the elapsed time in every log line. On success the logged count is the number of
     * non-blank server IDs, so ["a", "", "b"] gives count 2.
     */
    override suspend fun run(input: Nothing?): Pair<BaseTemplate, List<Attachment>> {
        val t0 = System.currentTimeMillis()
        StepLogger.log(LogGate.SUMMARY_GATE, "step_start", LogLevel.INFO, sessionId, mapOf("count" to items.size.toString()))
        try {
            val (serverIds, musicUri, hasFailure) = runUnderstanding()
            // Understanding that produced no usable ID is logged as submit_first_failed. The step
            // then aborts before the barrier is awaited or anything is bound.
            if (hasFailure) {
                val dur = System.currentTimeMillis() - t0
                StepLogger.error(LogGate.SUMMARY_GATE, sessionId, "submit_first_failed", extra = mapOf("elapsedMs" to dur.toString()))
                throw UnderstandingException()
            }
            awaitBarrier()
            bindServerAssets(serverIds)
            val result = buildResult(serverIds, musicUri)
            val dur = System.currentTimeMillis() - t0
            val successCount = serverIds.count { !it.isNullOrBlank() }
            StepLogger.info(LogGate.SUMMARY_GATE, sessionId, mapOf("count" to successCount.toString(), "elapsedMs" to dur.toString()))
            return result
        } catch (e: UnderstandingException) {
            throw e
        } catch (e: Throwable) {
            val dur = System.currentTimeMillis() - t0
            StepLogger.error(LogGate.SUMMARY_GATE, sessionId, "exception", e, extra = mapOf("elapsedMs" to dur.toString()))
            throw e
        }
    }

    /**
     * A null barrier means there is nothing to wait for. Otherwise it waits at most 10,000 ms. A
     * timeout throws TimeoutCancellationException, and a completed but failed Result is rethrown
     * by getOrThrow; both reach the exception log in run.
     */
    private suspend fun awaitBarrier() {
        val dep = barrier ?: return
        withTimeout(10_000L) { dep.await() }.getOrThrow()
    }

    /**
     * Returns a default result when there are no items, no manager or no registered runner, so
     * understanding is skipped in those cases.
     */
    private suspend fun runUnderstanding(): UnderstandingResult {
        if (items.isEmpty()) return UnderstandingResult()
        manager ?: return UnderstandingResult()
        val runner = pluggableSpi(IAIChatEditorContentUnderstandingRunner::class.java) ?: return UnderstandingResult()
        // Each item becomes a CompositionMediaItem. Its id is the names entry at the same index,
        // or the media path when that entry is missing or blank; the boolean flag is true only for
        // video.
        val taskItems = items.mapIndexed { idx, item ->
            val uid = names.getOrNull(idx).orEmpty()
            when (item) {
                is ImageMediaItem -> CompositionMediaItem(uid.ifBlank { item.image.path }, item.image.path, false, item.image.width, item.image.height)
                is VideoMediaItem -> CompositionMediaItem(uid.ifBlank { item.video.path }, item.video.path, true, item.video.width, item.video.height)
            }
        }
        val start = System.currentTimeMillis()
        // bindServerAssets later pairs assetIds with items by index. An empty assetIds list also
        // counts as failure, since all() on an empty list is true.
        val result = runner.run(traceId, sessionId, taskItems)
        val dur = System.currentTimeMillis() - start
        // 所有资源ID均为空时视为失败
        return UnderstandingResult(result.assetIds, result.musicRecZipUri, result.assetIds.all { it.isNullOrBlank() })
    }

    private suspend fun bindServerAssets(serverIds: List<String>) {
        // Without a session or any IDs there is nothing to bind.
        if (sessionId.isBlank() || serverIds.isEmpty()) return
        // Each item is paired with the server ID at the same index, and items past the list end or
        // with a blank ID are skipped. For example, ids ["x", ""] for three items bind only the
        // first item.
        val binds = items.mapIndexedNotNull { index, item ->
            val serverId = serverIds.getOrNull(index).takeUnless { it.isNullOrBlank() } ?: return@mapIndexedNotNull null
            val path = when (item) { is ImageMediaItem -> item.image.path; is VideoMediaItem -> item.video.path }
            val localName = names.getOrNull(index).orEmpty()
            // The binding key is the name taken from the local path, falling back to the names
            // entry. When both are blank the item is dropped.
            val uri = LocalFile(path).name.ifBlank { localName.ifBlank { return@mapIndexedNotNull null } }
            ServerAssetIdBinding(uri, serverId)
        }
        if (binds.isEmpty()) return
        // With a barrier, a missing draft service throws IllegalStateException and fails the step.
        // Without one, a missing service or a failing apply is ignored and the result is still
        // built.
        if (barrier != null) {
            val draft = pluggableSpi(IAIChatEditorDraftService::class.java) ?: error("ChatDraft service unavailable")
            draft.applyStepPayload(sessionId, PipelineStepPayload.ServerAssetIdsResolved(binds))
        } else {
            runCatching {
                val draft = pluggableSpi(IAIChatEditorDraftService::class.java) ?: return@runCatching
                draft.applyStepPayload(sessionId, PipelineStepPayload.ServerAssetIdsResolved(binds))
            }.exceptionOrNull()
        }
    }
}
