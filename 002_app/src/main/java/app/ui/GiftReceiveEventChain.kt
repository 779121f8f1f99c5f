/*
 * Drains pending gift items from a set of queue entries into one merged chain. It then hands that
 * chain to the trace coordinator registered for the chain's room, scheduling a zero-delay trace
 * task when tracing is on for that room.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceiveEventChainSetting
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import kotlin.jvm.internal.AwS435S0200000_39_I1

object GiftReceiveEventChain {
    const val DEFAULT_COUNT = 0

    @JvmStatic
    fun dispatchReceiveChain(roomId: Int, dataChannel: ConcurrentHashSet<GiftQueueEntry>) {
        if (roomId > DEFAULT_COUNT && LiveGiftReceiveEventChainSetting.config.enabled) {
            var mergedChain: GiftReceiveChain? = null
            dataChannel.forEach { item ->
                if (item.count <= roomId) {
                    var head: GiftQueueItem? = null
                    var tail: ArrayList<GiftQueueItem>? = null
                    // Reading and nulling head and rest under the entry's lock means each batch is
                    // handed out at most once among callers that lock the same entry.
                    synchronized(item) {
                        head = item.head
                        tail = item.rest
                        item.head = null
                        item.rest = null
                    }
                    // An entry with no head adds nothing, though its rest is still cleared.
                    head?.let {
                        val chain = mergedChain ?: GiftReceiveChain().also { mergedChain = it }
                        chain.add(it)
                        tail?.forEach { tailItem ->
                            chain.add(tailItem)
                        }
                    }
                }
            }
            val chain = mergedChain ?: return
            // Shadows the parameter: the room comes from the merged chain.
            val roomId: Long = chain.getRoomId()
            if (roomId <= 0) return
            GiftCoordinatorRegistry.coordinators[roomId]?.let { ref ->
                (ref.get() as? GiftReceiveCoordinator)?.let { provider ->
                    if (!provider.holder.sessionActive) return
                    (provider.traceCoordinator).let { traceCoordinator ->
                        if (traceCoordinator.isTraceEnabled() && chain.getRoomId() == traceCoordinator.config.roomId) {
                            traceCoordinator.scheduler.schedule(
                                delayTime = 0L,
                                taskName = "GiftReceiveTraceCoordinator.tray",
                                task = AwS435S0200000_39_I1(traceCoordinator, chain, 113)
                            )
                        }
                        return
                    }
                }
            }
            // Reached when the room has no registry entry or its reference does not yield a
            // GiftReceiveCoordinator; the entry is then dropped.
            GiftCoordinatorRegistry.coordinators.remove(roomId)
        }
    }
}
