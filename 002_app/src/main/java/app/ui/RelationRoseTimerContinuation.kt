/*
 * On a record timer tick, finds the type 107 task info for the runnable's key and reports the
 * accumulated time through TaskApi.triggerProcessAction.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * 定时器回调续体：RecordTimerRunnable.run()
 */
internal suspend fun relationRoseTimerContinuation(
    runnable: RecordTimerRunnable,
    accumulatedTime: Long
) {
    val taskManager = TaskManagerV2.findTaskByType(107)
        ?: return
    val taskInfo = taskManager.findTaskInfo(runnable.taskKey)
        ?: return
    // A missing manager, missing task info or non-numeric taskId ends the call without reporting.
    val taskId = taskInfo.taskId.toIntOrNull()
        ?: return
    val type = Integer.valueOf(24)
    val subType = Integer.valueOf(107)
    // With no room or author, authorId falls back to 0.
    val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
    val authorId = room?.author()?.id ?: 0L
    val extra = accumulatedTime
    // accumulatedTime is passed as the last argument, alongside type 24 and subType 107.
    TaskApi.triggerProcessAction(
        "client_trigger_process_action", taskId, "", null, 2,
        type, null, subType, authorId, extra
    )
}
