/*
 * Fetches the page after a cursor and folds it into the orders already shown. Fetched orders are
 * written to localStore. Then first-page, already loaded and fetched orders are deduplicated by
 * stableDisplayId and sorted, and those in the first page are removed. A non-positive cursor skips
 * the fetch. The result pairs the rebuilt snapshot with the loaded-more list, the next cursor and
 * hasMore.
 */
package app.ui

import Y.OrderSortComparator
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2

suspend fun OrderSnapshotMerger.loadMore(cursor: Long, snapshot: OrderSnapshotV2, localOrders: List<LocalOrderWrapper>, userId: String):LoadMoreResult{
                    // No valid cursor: nothing more to fetch, keep the already loaded orders.
                    if (cursor <= 0L) {
                        // Pending items are dropped and hasMore is forced to false; the incoming
                        // cursor is returned unchanged in the result.
                        val localSnapshot = mergeSnapshot(
                            hasMore = false,
                            cursor = cursor,
                            pending = emptyList(),
                            firstPage = snapshot.items.orEmpty(),
                            loadedMore = localOrders
                        )
                        return LoadMoreResult(
                            localSnapshot,localOrders,cursor,false
                        )
                    }
                    // Failures from the fetch are not caught here and reach the caller before
                    // anything is written or merged.
                    val fetched = syncer.fetchOrderSnapshot(cursor = cursor, accountId = syncer.accountId)
                    val remote = fetched.items.orEmpty().map { it.alignCheckoutState() }

                    // IMPORTANT: for non-first pages, do NOT persist into first-page cache.
                    if (remote.isNotEmpty()) {
                        // associateBy keeps the last order for a repeated stableDisplayId, so
                        // duplicates within one page collapse to a single entry.
                        val remoteById = remote.associateBy { it.stableDisplayId }
                        localStore.upsertBatch(userId) { existing ->
                           OrdersV2MemoryMerger.mergeInto(
                                remoteById,
                                existing.toMutableList()
                            )
                        }
                    }

                    // Merge first page, already loaded pages and incoming orders by stableDisplayId,
                    // then keep only what is not part of the first page.
                    val firstPageItems = snapshot.items.orEmpty().toMutableList()
                    val localLoadedMore = localOrders.toMutableList()
                    val incoming = remote.toMutableList()
                    // Insertion order sets precedence: first-page orders seed the map, then loaded
                    // pages, then fetched orders. A later order overwrites an entry only when the
                    // id is new or shouldReplace accepts it. Example: first page {A,B}, loaded
                    // {B',C}, fetched {C',D} gives A, B or B', C or C', and D.
                    val byId = LinkedHashMap<String, LocalOrderWrapper>()
                    for (order in firstPageItems) {
                        byId[order.stableDisplayId] = order
                    }
                    for (order in localLoadedMore) {
                        val id = order.stableDisplayId
                        val existing = byId[id]
                        if (existing == null || shouldReplace(existing, order)) {
                            byId[id] = order
                        }
                    }
                    for (order in incoming) {
                        val id = order.stableDisplayId
                        val existing = byId[id]
                        if (existing == null || shouldReplace(existing, order)) {
                            byId[id] = order
                        }
                    }
                    val sorted = byId.values.sortedWith(OrderSortComparator(7))
                    // Removing first-page ids leaves the first page as it was in the snapshot; in
                    // the example, only the C entry and D remain, in comparator order.
                    val firstPageIds = firstPageItems.mapTo(LinkedHashSet()) { it.stableDisplayId }
                    val mergedLoadedMore = sorted.filter { it.stableDisplayId !in firstPageIds }

                    val newSnapshot = mergeSnapshot(
                        hasMore = fetched.hasMore,
                        cursor = fetched.cursor,
                        pending = emptyList(),
                        firstPage = snapshot.items.orEmpty(),
                        loadedMore = mergedLoadedMore
                    )
                    val cursor = fetched.cursor
                    val hasMore = fetched.hasMore
                    OrdersLogger.d(
                        "OrdersV2Repo",
                        "loadMore success: userId=$userId, incoming=${remote.size}, mergedLoadedMore=${mergedLoadedMore.size}, nextCursor=$cursor, hasMore=$hasMore"
                    )
                    return LoadMoreResult(
                        newSnapshot,mergedLoadedMore,cursor,hasMore
                    )


}
