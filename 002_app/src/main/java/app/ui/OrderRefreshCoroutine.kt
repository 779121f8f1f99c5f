/*
 * Reloads the first page from the server and rebuilds the snapshot from local storage.
 * writeFirstPageSync merges the fetched orders into the first-page cache. The pending queue is
 * processed next, and the first frame is read back so that pending and first-page items reflect
 * both steps. A debug key-value flag can make the whole call throw before any fetch.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2
import java.io.IOException

suspend fun OrderSnapshotMerger.refresh(userId: String):OrderSnapshotV2{


                // Debug hook: when "ucp_demo.buydirect.first_page_force_failed" is "true",
                // the first-page fetch is forced to fail. Default is disabled.
                val forceFail = KeyValueStore.store.getString(
                    "ucp_demo.buydirect.first_page_force_failed",
                    "false"
                )
                // Only the exact string "true" triggers the failure; the default "false" or any
                // other value continues to the real fetch.
                if (forceFail == "true") {
                    OrdersLogger.w("OrdersV2Repo", "refresh: debug forced first-page failure")
                    throw IOException("Debug: forced first-page fetch failure")
                }

                // Cursor 0 asks for the first page; a failure is logged and the same throwable is
                // rethrown, so nothing is written locally.
                val remote = runCatching { syncer.fetchOrderSnapshot(cursor = 0L, syncer.accountId) }
                    .onFailure { t -> OrdersLogger.e("OrdersV2Repo", "fetchFirstPage failed", throwable = t) }
                    .getOrThrow()
                OrdersLogger.d("OrdersV2Repo", "refresh begin writeFirstPageSync: userId=$userId, remoteCount=${remote.items.orEmpty().size}, cursor=${remote.cursor}, hasMore=${remote.hasMore}")

                val written: OrdersV2FirstFrame =
                    localStore.writeFirstPageSync(
                        userId=userId,
                        cursor = remote.cursor,
                        hasMore = remote.hasMore,
                    ) { incoming ->
                        OrdersV2MemoryMerger.mergeInto(remote.items.orEmpty().associateBy { it.stableDisplayId }, incoming)
                    }

                OrdersLogger.d("OrdersV2Repo", "refresh writeFirstPageSync returned: pendingCount=${written.pending.items.size}, firstPageCount=${written.firstPage.items.size}")

                // The pending queue is processed only after the first-page write has finished.
                OrdersLogger.d("OrdersV2Repo", "refresh before processPendingQueue")
                localStore.processPendingQueue(userId=userId,syncer= syncer)
                OrdersLogger.d("OrdersV2Repo", "refresh after processPendingQueue")

                // Read again rather than reusing written, which was captured before
                // processPendingQueue ran.
                val first = localStore.readFirstFrame(userId)
                OrdersLogger.d("OrdersV2Repo", "refresh re-read after processPendingQueue: pendingCount=${first.pending.items.size}, firstPageCount=${first.firstPage.items.size}")

                // loadedMore is emptied, so earlier loaded pages are discarded and pagination
                // restarts from the fresh remote cursor.
                val newSnapshot = mergeSnapshot(
                    hasMore = remote.hasMore,
                    cursor = remote.cursor,
                    pending = first.pending.items,
                    firstPage = first.firstPage.items,
                    loadedMore = emptyList(),
                )
                return newSnapshot

}
