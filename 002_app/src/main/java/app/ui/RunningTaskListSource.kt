/*
 * Refreshes the running canvas tasks. refreshFromInbox checks that the current user created a
 * canvas conversation within the last day, claims a one-at-a-time refresh gate, gets a coroutine
 * scope and task manager, and launches syncTaskItems on the IO dispatcher. syncTaskItems fetches
 * running canvas tasks from the bot API, turns each into a TaskServerRequest through
 * acceptTaskItem and switches the task manager to it, stopping as soon as the session token
 * changes. stop, acquireScope and releaseGate share the scope, task manager and gate under the
 * object's lock.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.CanvasTaskItem
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.CanvasTaskListRequest
import com.ss.android.ugc.aweme.im.ai.canvas.network.DmCanvasBotApi
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object RunningTaskListSource {
    val refreshGate = RefreshGate()
    val sessionGuard = SessionGuard()

    val botApi = lazy { DmCanvasBotApi.create() }

    /**
     * These three fields are read and written under synchronized(this); acquireScope hands out a
     * scope only while started is true.
     */
    var scope: CoroutineScope? = null
    var taskManager: ActionDispatcher? = null
    var started = false

    /**
     * The gate is cleared directly because releaseGate from an older session does nothing once its
     * token no longer matches the current one.
     */
    fun stop() {
        synchronized(this) {
            started = false
            sessionGuard.reset()
            scope?.cancel()
            scope = null
            taskManager = null
            refreshGate.activeId.set(0L)
            logInfo("stopped")
        }
    }

    fun refreshFromInbox() {
        val now = System.currentTimeMillis()
        val currentUserId = ACCOUNT.getCurUserId().orEmpty()
        if (currentUserId.isBlank()) {
            CanvasUsageLogger.log("check eligible=false reason=logged_out")
            logInfo("[TaskList] skipped source=inbox reason=no_recent_canvas_use")
            return
        }

        // A missing key reads as 0L, which makes the user ineligible.
        val lastUsedAt = Keva.getRepo(
            "im_ai_canvas_composer_session_${currentUserId}",
        ).getLong("last_create_conversation_ms", 0L)
        val elapsedMs = now - lastUsedAt
        // Eligible means 0 <= elapsedMs < 86,400,000; for example, a last use 5,000 ms ago passes,
        // while a timestamp in the future gives a negative elapsed time and fails.
        val eligible = lastUsedAt > 0L && elapsedMs >= 0L && elapsedMs < TimeUnit.DAYS.toMillis(1L)
        CanvasUsageLogger.log("check eligible=$eligible lastUsedAt=$lastUsedAt elapsedMs=$elapsedMs")
        if (!eligible) {
            logInfo("[TaskList] skipped source=inbox reason=no_recent_canvas_use")
            return
        }

        // Only one task-list refresh may hold the gate at a time.
        val requestId = refreshGate.nextId.incrementAndGet()
        // The claim succeeds only while the gate holds 0; if request 3 is active, request 4 is
        // skipped, but nextId still advances.
        if (!refreshGate.activeId.compareAndSet(0L, requestId)) {
            logInfo("refresh skipped: already running")
            return
        }
        val token = sessionGuard.current()
        // Every early return after a successful claim releases the gate, or no later refresh could
        // start.
        val sourceScope = acquireScope(token) ?: run {
            releaseGate(requestId, token)
            logInfo("refresh skipped: source stopped")
            return
        }
        val taskListId = "task-list:$requestId"
        // Read under the lock because stop clears it.
        val currentTaskManager = synchronized(this) { taskManager } ?: run {
            releaseGate(requestId, token)
            logRunning("refresh skipped: task manager unavailable")
            CanvasPerfTracker.maybeReport(
                failReason = CanvasFailureReason.MANAGER_UNAVAILABLE,
            )
            return
        }

        val store = currentTaskManager.store
        // The refresh goes on only if store.mutate reports that the task-list refresh started.
        val refreshStarted = !taskListId.isBlank() &&
            store.mutate("task_list_started id=$taskListId") { store.startTaskListRefresh(taskListId) }
        if (!refreshStarted) {
            releaseGate(requestId, token)
            logInfo("[TaskList] skipped id=$taskListId reason=task_manager_refresh_active")
            return
        }

        logInfo("[TaskList] scheduled id=$taskListId source=inbox")
        sourceScope.launch {
            try {
                syncTaskItems(
                    token = token,
                    taskListId = taskListId,
                    taskManager = currentTaskManager,
                )
            } finally {
                // Runs on success, on a throw and on cancellation, so the gate is always handed
                // back for this session.
                releaseGate(requestId, token)
            }
        }
    }

    fun acquireScope(token: Long): CoroutineScope? {
        synchronized(this) {
            if (!started || sessionGuard.current() != token) return null
            // SupervisorJob keeps one failed refresh from cancelling the shared scope; the scope
            // is created lazily and reused.
            return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }
        }
    }

    suspend fun syncTaskItems(
        token: Long,
        taskListId: String,
        taskManager: ActionDispatcher,
    ) {
        // A failed fetch returns an empty list, so the loop is skipped and the log reports
        // fetched=0.
        val items = fetchTaskListItems(taskListId)
        if (sessionGuard.current() != token) {
            logInfo("refresh ignored: source stopped after fetch")
            return
        }

        var accepted = 0
        for (item in items) {
            // One invalid item ends the whole refresh; items already switched stay switched.
            val request = try {
                acceptTaskItem(item, taskListId)
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                logRunning("task item invalid id=$taskListId error=$error")
                CanvasPerfTracker.maybeReport(
                    failReason = CanvasFailureReason.TASK_ITEM_INVALID,
                    error = error,
                    taskListSize = items.size,
                )
                return
            }

            if (sessionGuard.current() != token) {
                logInfo("refresh aborted: source stopped mid-write")
                return
            }

            // The token is checked again inside the guard because it can change after the check
            // just above.
            val switched = sessionGuard.runIfCurrent(token) {
                taskManager.building.switchTask(request)
            }
            if (!switched) {
                logInfo("refresh aborted: source stopped before track")
                return
            }
            accepted++
        }

        logInfo("[TaskList] finished id=$taskListId fetched=${items.size}, observed=$accepted")
    }

    suspend fun fetchTaskListItems(taskListId: String): List<CanvasTaskItem> {
        val request = CanvasTaskListRequest(
            botTaskStatus = CanvasTaskStatus.BOT_TASK_STATUS_RUNNING.value,
            botTaskType = CanvasTaskType.BOT_TASK_TYPE_CANVAS.value,
        )
        logInfo("[TaskList] request id=$taskListId status=${request.botTaskStatus} type=${request.botTaskType}")

        // Waits up to 10,000 ms; a null result is treated as a request failure.
        val response = botApi.value.taskList(request).awaitResponse(10_000L, "AiCanvasTask", "taskList")

        if (response == null) {
            logRunning("[TaskList] failed id=$taskListId reason=request_failed")
            CanvasPerfTracker.maybeReport(
                failReason = CanvasFailureReason.TASK_LIST_REQUEST_FAILED,
            )
            return emptyList()
        }

        // A null statusCode also differs from 0, so it counts as a server failure.
        if (response.statusCode != 0) {
            logRunning("[TaskList] failed id=$taskListId code=${response.statusCode} message=${response.statusMsg}")
            CanvasPerfTracker.maybeReport(
                failReason = CanvasFailureReason.TASK_LIST_SERVER_FAILED,
                statusCode = response.statusCode?.toString(),
            )
            return emptyList()
        }

        val items = response.botTaskList.orEmpty()
        logInfo("[TaskList] response id=$taskListId count=${items.size}")
        return items
    }

    suspend fun acceptTaskItem(
        item: CanvasTaskItem,
        taskListId: String,
    ): TaskServerRequest {
        // A null id throws IllegalStateException here, which syncTaskItems catches as an invalid
        // item.
        val canvasConversationId = checkNotNull(item.conversationShortId)
        val scene = try {
            ConversationRepository.resolveScene(canvasConversationId)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            logRunning("resolve scene failed canvas=$canvasConversationId error=$error")
            CanvasPerfTracker.maybeReport(
                failReason = CanvasFailureReason.SCENE_RESOLVE_FAILED,
                error = error,
            )
            "unknown"
        }
        // The create time is the local clock at acceptance, not a value taken from the item.
        val createTime = System.currentTimeMillis()
        val botMessageServerId = checkNotNull(item.serverMessageId)
        val generateTaskId = item.taskId
        val parentConversationShortId = checkNotNull(item.parentConversationShortId)
        val conversationShortId = checkNotNull(item.conversationShortId)
        val cardInfo = CanvasCardInfo(
            imParentConversationShortId = parentConversationShortId,
            imConversationShortId = conversationShortId,
            cardOrientation = 0,
            aspectRatio = 0,
            generateTaskId = null,
            createTime = createTime,
            scene = scene,
            layoutType = 0,
        )

        logInfo(
            "[TaskList] item accepted id=$taskListId generateTaskId=$generateTaskId, " +
                "botMessageServerId=$botMessageServerId, parent=$parentConversationShortId, canvas=$conversationShortId",
        )

        // The request's generateTaskId carries the task-list id, the item's taskId goes into
        // generateTaskReturnId, and the card's own generateTaskId stays null.
        return TaskServerRequest(
            generateTaskId = taskListId,
            botMessageServerId = botMessageServerId,
            generateTaskReturnId = generateTaskId,
            cardInfo = cardInfo,
        )
    }

    /**
     * Clears the gate only if it still holds this requestId and the session is unchanged, so a
     * late finally block cannot free a newer claim.
     */
    fun releaseGate(requestId: Long, token: Long) {
        synchronized(this) {
            if (sessionGuard.current() == token) {
                refreshGate.activeId.compareAndSet(requestId, 0L)
            }
        }
    }

    fun logInfo(message: String) {
        CanvasLogger.i("AiCanvasTask", "[RunningList] $message")
    }

    fun logRunning(message: String) {
        // Written at warning level, unlike logInfo.
        CanvasLogger.w("AiCanvasTask", "[RunningList] $message")
    }
}
