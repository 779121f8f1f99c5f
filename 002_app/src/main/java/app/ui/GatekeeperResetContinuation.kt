/*
 * Resets the gatekeeper engine: under its mutex it cancels each task in tasksMap, clears both task
 * id lists and zeroes the shown count, then cancels jobs in the engine scope's context.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine

suspend fun reset() {
  GatekeeperEngine.mutex.lock(null)
  GatekeeperEngine.tasksMap.forEach {
    it.value.cancel()
  }
  GatekeeperEngine.taskIdList
    .clear()

  GatekeeperEngine.executedTaskIdList
    .clear()

  GatekeeperEngine.noticeTaskShownCount = 0
  GatekeeperEngine.mutex.unlock(null)
  JobFactory.cancelAll(GatekeeperEngine.scope.coroutineContext)
}
