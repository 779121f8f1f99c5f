/*
 * Waits the given seconds, then requests ENTER_ROOM task info with clearCache set and resets
 * hasEnterEvent to null.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.impl.revenue.strategy.incentive.IncentiveTaskWidgetV2
import kotlinx.coroutines.delay

private suspend fun IncentiveTaskWidgetV2.enterRoomTaskInfoRequest(delaySeconds: Int) {
  // 1000L makes the product Long, e.g. 3 seconds gives 3000 ms.
  val delayMs = delaySeconds * 1000L
  delay(delayMs)

  TaskManagerV2.requestTaskInfo(TaskType.ENTER_ROOM, 7, 0, null, null, clearCache = true)
  hasEnterEvent = null
}
