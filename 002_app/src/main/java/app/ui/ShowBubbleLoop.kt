/*
 * Drains the trigger's pending bubble list from the front, showing each bubble through the pendant
 * manager and pausing before the next one. Type 13 bubbles use the task event's key and their own
 * content, and are skipped when either the content or the manager is null. Other types pass empty
 * texts and the item's own task key.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager
import kotlinx.coroutines.delay

private suspend fun showBubbleLoop(trigger: WatchVideoTimeTaskTrigger, manager: BaseTimerPendantManager<TaskEvent>?) {
    while (true) {
        val item = trigger.pendingBubbles.firstOrNull() ?: break
        // The head is removed before it is shown, so the loop ends once the list is empty.
        ListProtector.remove(trigger.pendingBubbles, 0)
        when (item.bubbleType) {
            13 -> {
                val content = item.bubbleContent
                if (content != null && manager != null) {
                    manager.showBubble(
                        13,
                        trigger.taskEvent.taskEventKey ?: "",
                        content,
                        null,
                        true,
                        false,
                        item,
                    )
                }
            }
            else -> {
                manager?.showBubble(
                    item.bubbleType,
                    item.taskKey ?: "",
                    "",
                    "",
                    item.showDuration != null,
                    false,
                    item,
                )
            }
        }
        // 等待气泡展示时长再加一秒后展示下一个气泡
        val duration = (item.showDuration ?: 0) * 1000L + 1000L
        // For example, a showDuration of 3 waits 4000 ms and a null showDuration waits 1000 ms.
        if (duration >= 0) {
            delay(duration)
        }
    }
}
