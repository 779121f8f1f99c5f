/*
 * Shows the timer pendant for a task event described by a JSON string. The JSON must hold a
 * non-empty task_event_key and enable_timer_pendant equal to "1". Otherwise, or if parsing throws,
 * the function returns without doing anything. Once the key passes these checks, it is handed to
 * the watch-video service and a pendant-show report is always sent. The pendant itself is shown
 * only when the stored task event has a timer launch play id.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.bytedance.touchpoint.core.pendant.videodetail.DetailTaskEventPendantManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

/**
 * 添加计时器挂件。
 * @param anchorView 挂件依附的锚点视图。
 * @param lifecycleOwner 生命周期管理着。
 * @param taskEventJson 任务事件 JSON 实体。
 */
fun PendantShowAction(anchorView: View, lifecycleOwner: LifecycleOwner, taskEventJson: String?) {
    if (taskEventJson.isNullOrEmpty()) return

    val taskKey = try {
        val json = JSONObject(taskEventJson)
        val taskKey = json.optString("task_event_key")
        if (taskKey.isEmpty()) return
        val timerPendantEnable = json.optString("enable_timer_pendant")
        if (timerPendantEnable != "1") {
            return
        }
        taskKey
    } catch (e: Exception) {
        return
    }
    pluggableSpi(IWatchVideoService::class.java)?.updateTaskEventKey(taskKey)

    val pendantManager = DetailTaskEventPendantManager.getInstance()
    // An anchor that is not a ViewGroup yields a null container, which is passed on to showPendant
    // unchanged.
    val container = anchorView as? ViewGroup
    // 任务配置了计时播放 id 时才展示挂件
    val playId = TaskEventStore.getInstance().getTaskEvent(taskKey)?.displayInfo?.timeInfo?.timerLaunchPlayId
    if (playId != null) {
        val pendantData = TaskEventStore.getInstance().findPendantData(62, playId)
        pendantManager.launchPlayId = playId
        // When no pendant data matches, the manager keeps whatever timerPendantData it already
        // had.
        if (pendantData != null) {
            pendantManager.timerPendantData = pendantData
        }
        pendantManager.showPendant(container, lifecycleOwner)
    }
    WatchVideoTimeReporter.reportPendantShow(62, null)
}
