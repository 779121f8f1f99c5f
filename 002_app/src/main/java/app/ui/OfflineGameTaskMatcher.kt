package app.ui

import com.bytedance.android.livesdk.game.model.BriefGameTask
import com.bytedance.android.livesdk.model.message.PartnershipGameOfflineMessage

class OfflineGameTaskMatcher(val offlineGameInfo: PartnershipGameOfflineMessage.OfflineGameInfo) : Function1<Any?, Any?> {
    public override fun invoke(item: Any?): Any? {
        // Any item that is not a BriefGameTask makes this throw ClassCastException.
        val task: BriefGameTask = item as BriefGameTask
        // Creator-code tasks match by activity id, all other tasks by task id
        return (if (task.taskType == 4) task.creatorCode?.activityId else task.task?.id?.toString()) == offlineGameInfo.taskId
    }
}
