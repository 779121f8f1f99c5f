/*
 * Resets, clears and releases the room's gift queues. The coordinator config's isEnabled flag
 * chooses between per-queue clearing and the tray dispatcher's clearScreen. Queue work is posted
 * to the holder's task dispatcher when one exists and runs inline otherwise.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

internal class GiftReceivingPresenter {

    val active = AtomicBoolean(false)
    val pendingQueue = DisposableBag()

    var scheduler: RoomLifecycleScope? = null
    var dispatcher: GiftTrayDispatcher? = null
    var imReceiver: GiftIMReceiver? = null

    /**
     * With the config enabled, isExit true suspends the scheduler and clears every queue with
     * source EXIT. isExit false passes false to setSuspended and then runs exitClearScreen on the
     * tray.
     */
    fun resetGiftQueues(isExit: Boolean) {
        if (scheduler?.holder()?.coordinator()?.config?.isEnabled == true) {
            scheduler?.setSuspended(isExit)
            if (isExit) {
                clearGiftQueues { queue, operationId -> queue.clear(GiftClearSource.EXIT, operationId) }
            } else {
                // Without a tray dispatcher there is no screen to restore, so the non-exit reset
                // stops after updating the scheduler.
                val trayDispatcher = dispatcher ?: return
                val taskDispatcher = scheduler?.holder()?.taskDispatcher()
                val exitTask: () -> Unit = { trayDispatcher.exitClearScreen() }
                if (taskDispatcher != null) {
                    taskDispatcher.postImmediate("GiftReceivingPresenter.exitClearScreen", exitTask)
                } else {
                    exitTask()
                }
            }
            return
        }
        dispatcher?.clearScreen(0L, isExit)
        scheduler?.setSuspended(isExit)
    }

    fun clearGiftQueues(onCleared: (GiftQueue, Long) -> Unit) {
        val scheduler = scheduler ?: return
        val holder = scheduler.holder() ?: return
        val coordinator = holder.coordinator() ?: return
        // The method returns silently if the scheduler, holder or coordinator is missing, or if
        // the config is disabled. nowMs is captured when this method is called, not when the
        // posted task runs.
        if (!coordinator.config.isEnabled) return

        val task = GiftClearGiftQueuesTask(
            dispatcher = dispatcher,
            onCleared = onCleared,
            nowMs = GiftClock.now(),
            scheduler = scheduler,
            coordinator = coordinator
        )
        val taskDispatcher = holder.taskDispatcher()
        if (taskDispatcher == null) {
            task()
        } else {
            taskDispatcher.postImmediate("GiftReceivingPresenter.clearGiftQueues", task)
        }
    }

    fun release(userId: Long) {
        // getAndSet makes teardown happen at most once. A repeated call, or a call while active is
        // still false, returns immediately.
        if (!active.getAndSet(false)) return
        pendingQueue.dispose()
        imReceiver?.detach()
        imReceiver = null
        dispatcher?.stop(userId)
        dispatcher = null
        scheduler = null
    }
}
