/*
 * Handles a new task list and a list of removed canvas entries for a DmCanvasTaskServiceImpl
 * receiver, as its two-argument onTasksChanged callback. Tasks are grouped by parent conversation
 * and entries by canvas conversation. For each id in either group, it updates CanvasTaskCache
 * under that object's lock, then calls CanvasDispatchers.syncChannel. Afterwards it publishes the
 * tasks, bumps the version and launches a sync per active parent conversation. It flushes or
 * notifies at most once, and finally passes each removed entry to handleEntry.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask
import com.ss.android.ugc.aweme.im.ai.canvas.task.DmCanvasTaskServiceImpl
import kotlin.text.b0

class TasksChangedFunction : FunctionReferenceBase, Function2<List<GeneratingTask>, List<CanvasTaskEntry>, Unit> {

    /**
     * Binds the receiver with arity 2. invoke casts the receiver to DmCanvasTaskServiceImpl, so
     * any other receiver type throws ClassCastException.
     */
    constructor(receiver: Any?) : super(2, receiver, DmCanvasTaskServiceImpl::class.java, "onTasksChanged", "onTasksChanged(Ljava/util/List;Ljava/util/List;)V", 0)

    override fun invoke(tasks: List<GeneratingTask>, removed: List<CanvasTaskEntry>) {
        val service = this.receiver as DmCanvasTaskServiceImpl
        val syncedChannels = LinkedHashMap<String, ArrayList<GeneratingTask>>()

        // 按父会话分组任务
        tasks.filter { !b0.LJJJJIZL(it.parentConversationId) }.forEach {
            syncedChannels.computeIfAbsent(it.parentConversationId) { ArrayList() }.add(it)
        }

        val removedChannels = LinkedHashMap<String, ArrayList<CanvasTaskEntry>>()
        // 按会话分组条目
        removed.filter { !b0.LJJJJIZL(it.params.canvasConversationId) }.forEach {
            removedChannels.computeIfAbsent(it.params.canvasConversationId) { ArrayList() }.add(it)
        }

        var cacheDirty = false
        var dispatcherDirty = false

        // Ids come from both maps. Tasks under "p1" and an entry under "c1" therefore visit both
        // ids, each with an empty list for the missing side.
        SetUtils2.union(syncedChannels.keys, removedChannels.keys).forEach { channelId ->
            val channelTasks: List<GeneratingTask> = syncedChannels[channelId] ?: emptyList()
            val channelEntries: List<CanvasTaskEntry> = removedChannels[channelId] ?: emptyList()
            val changed = synchronized(CanvasTaskCache) {
                if (b0.LJJJJIZL(channelId)) return@synchronized false
                val state = CanvasTaskCache.channelState(channelId)
                var stateChanged = false

                // 未结束的任务清除其消息记录
                channelTasks.filter { !it.status.isTerminal() }.forEach { task ->
                    stateChanged = state.entriesByMessageId.remove(task.initUserMsgId) != null || stateChanged
                    stateChanged = state.stagedByMessageId.remove(task.initUserMsgId) != null || stateChanged
                }

                channelEntries.forEach { entry ->
                    val messageEntry = CanvasMessageEntry(entry.messageId, entry.detail)
                    // put returns the previous value. A change is counted unless that value equals
                    // the new entry.
                    if (state.entriesByMessageId.put(entry.messageId, messageEntry) != messageEntry) {
                        stateChanged = true
                    }
                }

                // 已记录的完成任务不再处理
                val remaining = channelTasks.filter {
                    !(it.status == TaskStatus.COMPLETED && CanvasTaskCache.isRecorded(state, it))
                }
                val keys = remaining.asSequence()
                    .filter { it.status == TaskStatus.COMPLETED }
                    .map { state.keyOf(it) }
                    .toSet()
                // Completed keys are added only when a qualifying task remains. addAll returns
                // true only if at least one key was new.
                if (remaining.any { !it.status.isTerminal() || it.status == TaskStatus.COMPLETED } &&
                    state.collectedKeys.addAll(keys)
                ) {
                    stateChanged = true
                }
                stateChanged
            }
            if (changed) cacheDirty = true

            // Runs outside the cache lock, with the channel's full task and entry lists.
            if (CanvasDispatchers.syncChannel(
                    channelId,
                    syncedChannels[channelId] ?: emptyList(),
                    removedChannels[channelId] ?: emptyList()
                )
            ) {
                dispatcherDirty = true
            }
        }

        service.tasksState.value = tasks
        // The current version is read as Long and incremented by one.
        service.tasksVersion.value = (service.tasksVersion.value as Long) + 1L

        tasks.asSequence()
            .filter { !it.status.isTerminal() }
            .map { it.parentConversationId }
            .distinct()
            .forEach {
                CoroutineLauncher.launch(service.scope, null, null, SyncChannelTask(it, null), 3)
            }

        // Flush and notify happen at most once per call, after all channels were processed.
        if (cacheDirty) CanvasTaskCache.flush()
        if (dispatcherDirty) CanvasDispatchers.notifyChanged()
        // Removed entries are handled last, after the new task list has been published.
        removed.forEach { service.handleEntry(it, tasks) }
    }
}
