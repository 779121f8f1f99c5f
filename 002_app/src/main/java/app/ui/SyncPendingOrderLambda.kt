/*
 * Syncs one stored order through the syncer inside a trace section and returns its order id; a
 * failed sync result is rethrown by getOrThrow instead of returned.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper

class SyncPendingOrderLambda(private val syncer: OrderSyncer, private val wrapper: LocalOrderWrapper) {
    suspend operator fun invoke(): Long {
        TraceLogger.beginSection("OrderLocalStoreV2@4ab3.processPendingQueue\$2\$jobs\$1\$1\$1\$1")
        val result = syncer.syncPendingOrder(wrapper).getOrThrow()
        TraceLogger.endSection("OrderLocalStoreV2@4ab3.processPendingQueue\$2\$jobs\$1\$1\$1\$1")
        return result
    }

}
