/*
 * Handles a room-monitor push for a streamer against the shared prefetch pool. The first cached
 * item whose owner matches the message's anchor is taken. That anchor's entries are evicted when
 * the cached room id differs from the pushed one or the pushed status is one of the listed values.
 * If the pool ends up null or empty it is dropped, and a refresh may follow. Returns false only
 * when no cached item belongs to the anchor.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.TopLivePreFetchPoolSetting
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage

class FeedRoomMonitorHandler : FeedRoomMonitorListener {

    override fun handleRoomMonitor(message: FeedUserRoomMonitorMessage): Boolean {
        // Both ids are compared as strings, so differing numeric types still match; a null owner
        // never matches.
        val cachedItem = FeedPrefetchPool.cache
            ?.items
            ?.find { it.room?.ownerUserId?.toString() == message.anchorId.toString() }
            ?: return false
        if (cachedItem.room?.id != message.roomId ||
            listOf(3L, 101L, 4L).contains(message.roomStatus)
        ) {
            FeedPrefetchPool.cache?.items?.removeMatching(true) {
                it.room?.ownerUserId?.toString() == message.anchorId.toString()
            }
        }
        // The != false test also treats a null items list as empty.
        if (FeedPrefetchPool.cache == null || FeedPrefetchPool.cache?.items?.isNullOrEmpty() != false) {
            FeedPrefetchPool.cache = null
            // A refresh needs both the pool flag and the setting to be on; pending handler work is
            // cancelled first so it cannot run against the cleared pool.
            if (FeedPrefetchPool.refreshEnabled && TopLivePreFetchPoolSetting.getValue().refreshOnCacheInvalid == true) {
                FeedPrefetchPool.handler().removeCallbacksAndMessages(null)
                FeedPrefetchPool.state = 3
                FeedPrefetchPool.refresh()
            }
        }
        return true
    }
}
