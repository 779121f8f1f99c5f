/*
 * Asks TaskManagerV2 for IM_REFRESH task info, passing false as the last argument.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

private suspend fun handleGuideTaskMessage() {
  TaskManagerV2.requestTaskInfo(TaskType.IM_REFRESH, 7, 0, null, null, false)
}
