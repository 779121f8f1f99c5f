/*
 * Fans out tray notifications to a listener list and tears down the attached message handler,
 * either at once or through a task that receives the delay. Each task runs on the handler's task
 * runner when that runner is live, or inline otherwise.
 */
package app.ui

import kotlin.jvm.internal.AwS32S0200100_39_I1
import kotlin.jvm.internal.AwS542S0100000_39_I1

/**
 * Dispatches gift tray lifecycle callbacks to registered listeners and unloads the message handler.
 */
class GiftTrayDispatcher2(
    val owner: GiftQueueHolder
) : GiftQueueItem2 {
    var messageHandler: GiftMessageHandler3? = null
    var holder: GiftTrayHolder? = null
    var binder: GiftTrayBinder? = null
    val listeners: MutableList<GiftTrayObserver> = ArrayList<GiftTrayObserver>()

    /**
     * Works with no handler attached: in that case only the listeners are cleared.
     */
    fun unload(delay: Long) {
        val host = messageHandler
        if (host != null) {
            val cached = host.host
            cached?.getChannel()?.s53(host)
            host.released = true
            // Reads the cache only if it is already initialized, so unloading never creates it;
            // counter may therefore be null.
            val counter = if (host.cacheHolder.isInitialized()) host.cacheHolder.value else null

            // A delay of 0 or less stops the traffic controller, clears its pending callbacks and
            // releases its entries with QUIT_ROOM before the cache task runs.
            if (delay <= 0) {
                val trafficController = host.trafficController
                trafficController.stopped = true
                trafficController.active = false
                trafficController.handler.removeCallbacks(trafficController.pendingTimeout)
                trafficController.handler.removeCallbacks(trafficController.pendingTick)
                trafficController.release("clear", GiftRemovalReason.QUIT_ROOM, 0L)

                val preDownloader = host.effectPreDownloader
                preDownloader?.destroy(0L)

                val runTask = AwS542S0100000_39_I1(counter, 292)
                val scheduler = host.taskRunner
                if (scheduler != null && !scheduler.isShutdown()) {
                    scheduler.schedule("GiftMessageHandler.onUnload.clearCache", runTask)
                } else {
                    runTask.invoke()
                }
            } else {
                // For a positive delay, the counter, the handler and the delay all go to one task;
                // the traffic controller is not touched here.
                val runTask = AwS32S0200100_39_I1(counter, host, delay, 5)
                val scheduler = host.taskRunner
                if (scheduler != null && !scheduler.isShutdown()) {
                    scheduler.schedule("GiftMessageHandler.onUnload", runTask)
                } else {
                    runTask.invoke()
                }
            }
        }
        listeners.clear()
    }

    override fun notifyUpdated(type: Long, status: Boolean) {
        // Listeners must not be added or removed during a pass, since the ArrayList iterator would
        // throw.
        for (q in listeners) {
            q.notifyUpdated(type, status)
        }
    }

    override fun notifyEnabled(success: Boolean) {
        for (q in listeners) {
            q.notifyEnabled(success)
        }
    }

    override fun notifyRemoved(success: Long) {
        for (q in listeners) {
            q.notifyRemoved(success)
        }
    }
}
