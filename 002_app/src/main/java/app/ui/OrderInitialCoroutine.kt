/*
 * Builds the initial snapshot only from the cached first frame in localStore, with no network
 * fetch: its cursor, hasMore, pending and first-page items feed mergeSnapshot, with no loaded-more
 * pages.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2

suspend fun OrderSnapshotMerger.loadInitial(userId: String):OrderSnapshotV2{

                val cache = localStore.readFirstFrame(userId)
                val newSnapShot =mergeSnapshot(
                    hasMore = cache.firstPage.hasMore,
                    cursor = cache.firstPage.cursor,
                    pending = cache.pending.items,
                    firstPage = cache.firstPage.items,
                    loadedMore = emptyList()
                )
                return newSnapShot

}
