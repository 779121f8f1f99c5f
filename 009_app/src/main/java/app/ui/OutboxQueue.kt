/*
 * Queues call operations and runs them one at a time from a coroutine loop that drains the
 * high-priority queue before the normal one, FIFO within each. Each item runs in its own launched
 * job, held in activeJobs under its operation session id while the loop waits, and is skipped if
 * that id is in handledSessions. executeOperation resolves roomId and rtcUserId from sessionStore,
 * calls createCall or patchCall with a numeric type, and reports results through eventBus as
 * creation, patch and notice events.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.VoipNotice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Outbox 队列实现 | OutboxQueue Implementation
 * 
 * 实现 OutboxPort 接口，负责操作的排队执行和去重
 * 
 * 功能：
 * 1. 去重机制：在去重集合中的 opSessionId 不执行
 * 2. 优先级处理：HIGH -> NORMAL，相同优先级 FIFO
 */
class OutboxQueue(
    private val api: CallApi,
    private val eventBus: CallEventBus,
    private val sessionStore: CallSessionStore,
    private val scope: CallCoroutineScope
) : OutboxPort {
    
    /**
     * Polled before normalPriorityQueue on every loop turn, so a HIGH item enqueued while NORMAL
     * items wait runs next.
     */
    private val highPriorityQueue = ConcurrentLinkedQueue<OutboxItem>()
    private val normalPriorityQueue = ConcurrentLinkedQueue<OutboxItem>()
    
    /**
     * 去重集合：已处理的 sessionId
     */
    private val handledSessions = ActionSheetHolder<String>()
    
    /**
     * 当前执行的 job 集合
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()
    
    /**
     * 是否正在分发
     */
    private var dispatching = false
    
    /**
     * Stamps the item with wall-clock time, adds it to its priority's queue, then starts a drain
     * loop if the dispatching flag is clear; items added while a loop runs are picked up by that
     * loop's polling.
     */
    override fun enqueue(operation: Operation, delayMillis: Long, priority: QueuePriority) {
        val item = OutboxItem(
            operation = operation,
            delayMillis = delayMillis,
            priority = priority,
            timestamp = System.currentTimeMillis()
        )
        
        when (priority) {
            QueuePriority.HIGH -> highPriorityQueue.offer(item)
            QueuePriority.NORMAL -> normalPriorityQueue.offer(item)
        }
        
        if (!dispatching) {
            scope.launch {
                // 分发循环：按优先级顺序执行
                dispatching = true
                
                while (true) {
                    // The normal queue is polled only when the high queue is empty. Example:
                    // high=[A], normal=[B, C] yields A, B, C; if D (HIGH) arrives while B runs,
                    // the order becomes A, B, D, C.
                    val next = highPriorityQueue.poll() ?: normalPriorityQueue.poll()
                    // The loop ends only once both queues return null, then clears the flag so the
                    // next enqueue launches a fresh loop.
                    if (next == null) break
                    
                    // processItem suspends until the item's job finishes, so operations within one
                    // loop do not overlap.
                    processItem(next)
                }
                
                dispatching = false
            }
        }
    }
    
    /**
     * 处理单个 item
     */
    private suspend fun processItem(item: OutboxItem) {
        // 去重检查：已处理的 sessionId 跳过
        if (handledSessions.contains(item.operation.operationSessionId)) {
            // A skipped item is dropped rather than requeued.
            return
        }
        
        // 创建执行 job
        val job = scope.launch {
            // The returned Result is not read, so success and failure both lead to the same
            // cleanup below.
            executeOperation(item.operation)
        }
        // Keyed by operation session id; a later item with the same id replaces the entry.
        activeJobs[item.operation.operationSessionId] = job
        
        // 等待完成
        job.join()
        
        // 清理
        activeJobs.remove(item.operation.operationSessionId)
        handledSessions.remove(item.operation.operationSessionId) // 执行完成后释放去重标记
    }
    
    /**
     * 执行操作
     * 
     * 关键逻辑：
     * 1. 如果是 CreateCallOperation，直接调用 api.createCall()
     * 2. 其他操作：通过 sessionId 从 sessionStore 检索 roomId 和 rtcUserId
     * 3. 动态拼接参数：调用 api.patchCall(type, roomId, rtcUserId, key, value)
     * 4. 如果找不到 roomId/rtcUserId，记录日志并使用空字符串
     */
    private suspend fun executeOperation(operation: Operation): Result<Unit> {
        // 1. 提取 roomId 和 rtcUserId
        val (roomId, rtcUserId) = if (operation is CreateCallOperation) {
            // CreateCall 操作不需要 roomId/rtcUserId
            "" to ""
        } else {
            // 从 sessionStore 检索
            val roomId = sessionStore.get(operation.operationSessionId)?.roomInfo?.roomId
                ?: run {
                    Logger.w("OutboxQueue", "roomId not found for session ${operation.operationSessionId}")
                    ""
                }
            
            // The store is read a second time here, so a session holding roomInfo but no rtcInfo
            // yields a real roomId with an empty rtcUserId.
            val rtcUserId = sessionStore.get(operation.operationSessionId)?.rtcInfo?.rtcUserId
                ?: run {
                    Logger.w("OutboxQueue", "rtcUserId not found for session ${operation.operationSessionId}")
                    ""
                }
            
            roomId to rtcUserId
        }
        
        // Logged after resolution, so empty ids here mean either a create call or a missing store
        // entry.
        Logger.i("OutboxQueue", "executeOperation=$operation, roomId=$roomId, rtcUserId=$rtcUserId")

        // 2. 根据操作类型执行
        when (operation) {
            is CreateCallOperation -> {
                val result = api.createCall(operation.participants, operation.callType, operation.scene, operation.sessionId, operation.limitA, operation.limitB)
                // fold is inline, so each return inside its lambdas returns from executeOperation
                // itself.
                return result.fold(
                    onSuccess = { response ->
                        // 检查是否被取消
                        if (handledSessions.contains(operation.sessionId)) {
                            // A response for a sessionId marked in handledSessions while
                            // createCall was in flight is dropped: no notice, no binding and no
                            // event.
                            return Result.success(Unit)
                        }

                        val notice = response.notice
                        postNotice(notice, response.roomInfo?.roomId ?: "")

                        // 检查 NoticeType：如果 noticeType == 1，不创建会话
                        if (notice != null && notice.noticeType == 1) {
                            // The notice is posted before this check, so a type 1 response still
                            // emits a VoipNoticeEvent (1 > 0) but creates no session.
                            return Result.success(Unit)
                        }

                        val roomInfo = response.roomInfo
                        if (roomInfo == null) {
                            // Missing room or rtc info fails the operation after any notice has
                            // already been posted.
                            return Result.failure(Exception("roomInfo is null"))
                        }

                        val rtcInfo = response.rtcInfo
                        if (rtcInfo == null) {
                            return Result.failure(Exception("rtcInfo is null"))
                        }

                        // 绑定 sessionId 到 roomId + rtcUserId
                        sessionStore.bind(roomInfo, rtcInfo, operation.sessionId)
                        eventBus.post(CallCreatedEvent(roomInfo, rtcInfo, CallUiState.RINGING, operation, operation.sessionId))
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type1 -> {
                // Type1 posts no patch event and no notice; only the Result carries the outcome.
                val result = api.patchCall(1, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { return Result.success(Unit) },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type3 -> {
                // Types 3 to 6 share one shape: patchCall with that numeric type, then a per-type
                // event for roomId, then any notice.
                val result = api.patchCall(3, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { response ->
                        eventBus.post(TypeThreePatchEvent(roomId))
                        postNotice(response.notice, roomId)
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type4 -> {
                val result = api.patchCall(4, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { response ->
                        eventBus.post(TypeFourPatchEvent(roomId))
                        postNotice(response.notice, roomId)
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type5 -> {
                val result = api.patchCall(5, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { response ->
                        eventBus.post(TypeFivePatchEvent(roomId))
                        postNotice(response.notice, roomId)
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type6 -> {
                val result = api.patchCall(6, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { response ->
                        eventBus.post(TypeSixPatchEvent(roomId))
                        postNotice(response.notice, roomId)
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }
            is PatchOperation.Type9 -> {
                // Type9 forwards only the response notice, with no type-specific event.
                val result = api.patchCall(9, roomId, rtcUserId, operation.key, operation.value)
                return result.fold(
                    onSuccess = { response ->
                        postNotice(response.notice, roomId)
                        return Result.success(Unit)
                    },
                    onFailure = { return Result.failure(it) }
                )
            }

        }
    }
    
    /**
     * 统一处理 notice 事件发射
     */
    private fun postNotice(notice: VoipNotice?, roomId: String) {
        // A noticeType of 0 or below counts as no notice. Example: type 2 with null text posts
        // VoipNoticeEvent(2, roomId, "").
        if (notice != null && notice.noticeType > 0) {
            eventBus.post(VoipNoticeEvent(notice.noticeType, roomId, notice.noticeText ?: ""))
        }
    }
}
