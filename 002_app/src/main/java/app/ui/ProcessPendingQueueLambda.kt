package app.ui

import X._03Sq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock

/**
 * Processes the pending queue.
 * The stored orders are read under the store lock; every order that has an order id and is not in
 * the excluded state is synced in its own job, and all jobs are awaited.
 */
class ProcessPendingQueueLambda(
    private val localStore: OrderLocalStoreV2,
    private val storeKey: String,
    private val syncer: OrderSyncer,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        TraceLogger.beginSection("OrderLocalStoreV2@4ab3.processPendingQueue\$2")
        // The lock is held only to read the stored items; the sync jobs are started after it is
        // released.
        val wrappers = localStore.mutex.withLock {
            val state = localStore.loadLocked(storeKey)
            state.items
        }
        val jobs = wrappers.map { wrapper ->
            val orderId = wrapper.orderId
            // Orders with no order id or in the excluded state get no job and leave no entry in
            // the results.
            if (orderId != null && wrapper.state != OrderTabStateV2.ExcludedOrderState) {
                scope.async(_03Sq.LIZJ) {
                    PendingOrderSyncLambda(localStore, orderId, syncer, wrapper, storeKey).invoke(this)
                }
            } else null
        }.filterNotNull()
        // Results keep the order of the eligible items; an empty queue yields an empty list.
        val results = jobs.awaitAll()
        TraceLogger.endSection("OrderLocalStoreV2@4ab3.processPendingQueue\$2")
        return results
    }
}
