/*
 * Clears the gift queues on reload and ignores its argument. With the coordinator config enabled,
 * it clears each queue with source RELOAD; otherwise it flushes the tray dispatcher. In both cases
 * it then notifies the scheduler.
 */
package app.ui

internal class GiftQueueClearCallback(
    val presenter: GiftReceivingPresenter
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        val coordinator = presenter.scheduler?.holder()?.coordinator()
        if (coordinator != null && coordinator.config.isEnabled) {
            presenter.clearGiftQueues { queue, operationId -> queue.clear(GiftClearSource.RELOAD, operationId) }
            presenter.scheduler?.notifyCleared()
        } else {
            presenter.dispatcher?.flushQueue(0L)
            presenter.scheduler?.notifyCleared()
        }
    }
}
