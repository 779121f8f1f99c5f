/*
 * Deletes a batch of chat conversations, then updates the page state to match. It posts a start
 * event, launches background tasks for the ids and for the result, and runs the delete through the
 * view model, turning any thrown exception into an all-failed result. Successful ids are removed
 * from the data source. In drawer style, deleting the open conversation either switches to a
 * neighbour or finishes the host.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.agilelogger.ALog
import java.net.SocketTimeoutException
import kotlinx.coroutines.launch

/**
 * 批量删除流程：埋点 -> 构建请求 -> 执行删除 -> 处理结果 -> 埋点 -> 更新状态
 */
class AIRemixChatListDeleteByTargetsAction(
    private val pageComponent: ChatViewModel,
    private val targets: List<ChatListDeleteTarget>,
) {
    suspend fun run() {
        MethodTrace.begin("AIRemixChatListPageComponent@bff6.sceneActions\$1\$6\$1")

        // 1. 埋点 - 删除开始
        pageComponent.postEvent(DeleteStartedEvent())
        // The task launched next runs on the shared scope and is not awaited, so it proceeds
        // alongside the delete below.
        val deleteIds = targets.map { it.conversationId }
        deleteIds.let {
            ChatListScopeHolder.scope.launch(block = DeleteIdsTask(it))
        }
        val deleteStartTime = SystemClock.elapsedRealtime()

        val result = try {
            // If any target is not AI_REMIX, the whole batch goes to deleteAiRemix; only an
            // all-AI_REMIX batch goes to the item transformer.
            if (targets.any { it.type != ConversationTag2.AI_REMIX }) {
                pageComponent.deleteAiRemix(targets, deleteStartTime)
            } else {
                pageComponent.itemTransformer.deleteTargets(targets)
            }
        } catch (t: Exception) {
            ChatLogger2.error("AIRemixChatListPageComponent", "deleteByTargets failed", t)
            val elapsedMs = SystemClock.elapsedRealtime() - deleteStartTime
            // A socket timeout reports the fixed code -10001; any other exception reports its
            // simple class name, which also replaces a null message.
            val errorCode = if (t is SocketTimeoutException) "-10001" else t.javaClass.simpleName
            val errorMsg = t.message ?: t.javaClass.simpleName

            // Every target counts as failed and none as deleted; non-blank secondary ids are
            // listed as invalid.
            DeleteConversationsResult(
                deletedIds = emptyList(),
                failedIds = targets.map { it.conversationId },
                invalidIds = targets.map { it.secondaryId }.filter { it.isNotBlank() },
                elapsedMs = elapsedMs,
                errorCode = errorCode,
                errorMsg = errorMsg,
            )
        }
        ChatListScopeHolder.scope.launch(block = DeleteResultTask(result))

        // 3. 埋点 - 删除结果
        pageComponent.postEvent(DeleteResultEvent(result.failedIds.isNotEmpty()))

        // 4. 更新状态
        val deletedSet = result.deletedIds.toSet()
        val currentId = pageComponent.currentConversationId
        val deletedCurrent = currentId != null && deletedSet.contains(currentId)
        // Example: with items a, b, c, d, b open and b, c deleted, the forward scan gives d; with
        // b, c, d deleted it falls back to the backward scan and gives a.
        val nextId = if (pageComponent.pageState.style == ItemStyle2.DRAWER && deletedCurrent) {
            val allItems = pageComponent.state.items
            val allIds = allItems.map { it.id }
            val currentIndex = allIds.indexOf(currentId)
            if (currentIndex >= 0) {
                // 优先取后面第一个未删除的会话，没有则向前找
                var foundNextId: String? = null
                for (i in (currentIndex + 1) until allIds.size) {
                    val id = ListProtector.get(allIds, i) as String
                    if (!deletedSet.contains(id)) { foundNextId = id; break }
                }
                if (foundNextId == null) {
                    for (i in (currentIndex - 1) downTo 0) {
                        val id = ListProtector.get(allIds, i) as String
                        if (!deletedSet.contains(id)) { foundNextId = id; break }
                    }
                }
                foundNextId
            } else {
                // If the open id is missing from the list, take the first undeleted item, or null
                // when every item was deleted.
                pageComponent.state.items.map { it.id }.filter { !deletedSet.contains(it) }.firstOrNull()
            }
        } else null

        // The data source is touched only when at least one delete succeeded.
        if (result.deletedIds.isNotEmpty()) {
            pageComponent.remixChatDataSource.deleteConversations(result.deletedIds)
        }

        ALog.i(
            "AIRemixChatListPageComponent",
            buildString {
                append("deleteByTargets diag: ")
                append("succeedIds=").append(deletedSet.size)
                append(" pageMode=").append(pageComponent.pageState.style)
                append(" deletedCurrent=").append(deletedCurrent)
                append(" nextConv=").append(nextId)
            },
        )

        if (pageComponent.pageState.style == ItemStyle2.DRAWER && deletedCurrent) {
            // 如果没有nextConv（即删除的是最后一个会话），则直接结束页面
            if (nextId == null) {
                // With nothing left to show, the host finishes and the method returns early, so
                // the pending lists are not cleared and no finished event is posted.
                pageComponent.hostFragment?.finish()
                MethodTrace.end("AIRemixChatListPageComponent@bff6.sceneActions\$1\$6\$1")
                return
            }
            // Next and current ids both take the neighbour before the switch request.
            pageComponent.nextConversationId = nextId
            pageComponent.currentConversationId = nextId
            pageComponent.conversationIdApi?.switchConversation(nextId)

            // 只有删除当前会话才需要 loading
            pageComponent.getLoadingState().setLoading(true)
        }

        // 清理暂存状态
        pageComponent.pendingDeleteIds.clear()
        pageComponent.pendingDeleteItems.clear()

        // 4. 埋点 - 删除完成
        pageComponent.postEvent(DeleteFinishedEvent())
        MethodTrace.end("AIRemixChatListPageComponent@bff6.sceneActions\$1\$6\$1")
    }
}
