/*
 * Merges order lists from persisted storage, a remote source and memory into one sorted
 * OrderSnapshotV2, keyed by each order's stableDisplayId. buildSnapshot seeds the map with
 * persisted orders, then lets each remote and in-memory order take over a key through
 * shouldOverrideLocal. That check compares checkout-state ranks from resolveCheckoutState and
 * checkoutStateRank, then the orders' sync states, and finally falls back to displayScore and
 * effectiveSortTime. On the instance side, loadShopOrder hands the work to loadMerged on the IO
 * dispatcher.
 */
package app.ui

import Y.AComparatorS15S0000000_15_I1
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderState
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.ShopOrderDisplayModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderSnapshotMerger : OrderRepository {
    val localStore = LocalOrderStore()
    val syncer = OrderSyncer()
    val tracker = OrderSyncTracker()

    companion object {
        // Marks the order as server-verified and lifts the session's checkout state to the order status when that ranks at least as high.
        fun alignCheckoutState(order: LocalOrderWrapper): LocalOrderWrapper {
            // The state is set before any session check, so the result is server-verified even
            // when there is no session or the status maps to no checkout state.
            var aligned = order.copy(state = OrderStateServerVerified)
            val currentCS = aligned.resolvedCheckoutSession ?: return aligned
            val rawStatus = aligned.order.status
            val remoteState = CheckoutState2.fromRawValue(rawStatus)
            if (remoteState != null) {
                val remoteRank = checkoutStateRank(remoteState)
                val localRank = checkoutStateRank(currentCS.checkoutState)
                // Ties go to the remote status: a PENDING session meeting a FAILED status (both
                // rank 1) becomes FAILED, which is unlike resolveCheckoutState, where the session
                // wins ties.
                if (remoteRank >= localRank) {
                    val alignedSession = currentCS.copy(
                        currentCS.ucp,
                        currentCS.id,
                        currentCS.currency,
                        currentCS.buyer,
                        currentCS.lineItems,
                        currentCS.discounts,
                        currentCS.totals,
                        currentCS.fulfillment,
                        currentCS.expiresAt,
                        currentCS.links,
                        currentCS.payment,
                        currentCS.order,
                        currentCS.messages,
                        currentCS.status,
                        currentCS.continueUrl,
                        remoteState.rawValue,
                        currentCS.lastCreatAtTime
                    )
                    aligned = aligned.copy(checkoutSession = alignedSession)
                }
            }
            return aligned
        }

        fun buildSnapshot(hasMore: Boolean, lastSyncTimestamp: Long, persistedLocalOrders: List<LocalOrderWrapper>, remoteOrders: List<LocalOrderWrapper>, inMemoryOrders: List<LocalOrderWrapper>): OrderSnapshotV2 {
            val safePersistedLocalOrders = persistedLocalOrders.filterNotNull()
            val safeRemoteOrders = remoteOrders.filterNotNull()
            val safeInMemoryOrders = inMemoryOrders.filterNotNull()
            // Insertion order is kept, and a replaced value stays at its key's first position,
            // although the final sort decides the output order.
            val mergedByKey = LinkedHashMap<Any?, LocalOrderWrapper>()

            // Persisted orders go in unconditionally, so a later duplicate key in this list
            // overwrites an earlier one without any comparison.
            for (order in safePersistedLocalOrders) {
                mergedByKey[order.stableDisplayId] = order
            }

            // Each remote order either fills an empty key or replaces the current holder only when
            // shouldOverrideLocal approves, with the holder as the local side.
            for (remoteOrder in safeRemoteOrders) {
                val key = remoteOrder.stableDisplayId
                val existing = mergedByKey[key]
                if (existing == null) {
                    mergedByKey[key] = remoteOrder
                } else if (shouldOverrideLocal(existing, remoteOrder)) {
                    mergedByKey[key] = remoteOrder
                }
            }

            // In-memory orders run last and face the result of the remote pass, so a remote copy
            // that won its key must be beaten again here.
            for (local in safeInMemoryOrders) {
                val key = local.stableDisplayId
                val existing = mergedByKey[key]
                if (existing == null) {
                    mergedByKey[key] = local
                } else if (shouldOverrideLocal(existing, local)) {
                    mergedByKey[key] = local
                }
            }

            val sorted = mergedByKey.values.sortedWith(AComparatorS15S0000000_15_I1(6))
            return OrderSnapshotV2(sorted, lastSyncTimestamp, hasMore)
        }

        // Higher rank means a more advanced checkout state.
        fun checkoutStateRank(state: CheckoutState2): Int {
            return when (state) {
                CheckoutState2.NORMAL -> 0
                CheckoutState2.PENDING, CheckoutState2.FAILED -> 1
                CheckoutState2.COMPLETED -> 2
            }
        }

        // Weighs how much display and tracking data an order carries.
        fun displayScore(wrapper: LocalOrderWrapper): Int {
            // Scores range from 0 to 15; for example, a title (1), order items (2) and an outer
            // order id (1) give 4.
            val shopOrder = wrapper.order
            var score = 0
            if (!shopOrder.displayTitle.isNullOrBlank()) {
                score += 1
            }
            if (!shopOrder.displayMessage.isNullOrBlank()) {
                score += 1
            }
            if (!shopOrder.orderItems.isNullOrEmpty()) {
                score += 2
            }
            if (!wrapper.checkoutSession?.id.isNullOrBlank()) {
                score += 1
            }
            if (!wrapper.checkoutSession?.order?.id.isNullOrBlank()) {
                score += 1
            }
            if (!shopOrder.checkoutCreateOriginDataRaw.isNullOrBlank()) {
                score += 2
            }
            if (!shopOrder.externalCheckoutId.isNullOrBlank()) {
                score += 1
            }
            if (!shopOrder.outerOrderId.isNullOrBlank()) {
                score += 1
            }
            if (wrapper.resolvedTiktokOrderId != null) {
                score += 1
            }
            if (!shopOrder.tiktokShopId.isNullOrBlank()) {
                score += 1
            }
            if (!wrapper.permalinkUrl.isNullOrBlank()) {
                score += 1
            }
            if (!wrapper.creativeID.isNullOrBlank()) {
                score += 1
            }
            if (!wrapper.adLogExtra.isNullOrBlank()) {
                score += 1
            }
            return score
        }

        fun effectiveSortTime(wrapper: LocalOrderWrapper): Long {
            val shopOrder = wrapper.order
            // For a server-verified order this takes the first positive time among updated,
            // external checkout and created; for example, updatedTime 0 and
            // externalOrderCheckoutTime 1700 give 1700.
            if (wrapper.state == OrderStateServerVerified) {
                if (shopOrder.updatedTime > 0L) {
                    return shopOrder.updatedTime
                }
                if (shopOrder.externalOrderCheckoutTime > 0L) {
                    return shopOrder.externalOrderCheckoutTime
                }
                if (shopOrder.createdTime > 0L) {
                    return shopOrder.createdTime
                }
                return wrapper.createAtTime
            }
            // Other states use the raw checkoutSession's lastCreatAtTime when it is positive, and
            // otherwise the wrapper's createAtTime.
            val closedAt = wrapper.checkoutSession?.lastCreatAtTime
            if (closedAt != null && closedAt > 0L) {
                return closedAt
            }
            return wrapper.createAtTime
        }

        fun isRemoteNewerOrMoreComplete(local: LocalOrderWrapper, remote: LocalOrderWrapper): Boolean {
            // Checked in order: completeness score, then effective sort time, then createAtTime.
            // For example, scores 5 and 5 with sort times 100 and 120 return true. A full tie
            // returns false, so the local copy is kept.
            val localScore = displayScore(local)
            val remoteScore = displayScore(remote)
            if (remoteScore != localScore) {
                return remoteScore > localScore
            }
            val localSortTime = effectiveSortTime(local)
            val remoteSortTime = effectiveSortTime(remote)
            if (remoteSortTime != localSortTime) {
                return remoteSortTime > localSortTime
            }
            return remote.createAtTime > local.createAtTime
        }

        // The more advanced of the session's checkout state and the state derived from the order status.
        fun resolveCheckoutState(wrapper: LocalOrderWrapper): CheckoutState2 {
            val sessionState = wrapper.resolvedCheckoutSession?.checkoutState
            val orderStatusState = CheckoutState2.fromRawValue(wrapper.order.status)
            // With neither source available the result is NORMAL. A status state replaces the
            // session state only when it ranks strictly higher.
            return when {
                sessionState != null -> {
                    if (orderStatusState == null) sessionState
                    else if (checkoutStateRank(orderStatusState) > checkoutStateRank(sessionState)) orderStatusState
                    else sessionState
                }
                orderStatusState == null -> CheckoutState2.NORMAL
                else -> orderStatusState
            }
        }

        // Checkout rank decides first; on a tie the local order state decides whether the remote copy may replace it.
        fun shouldOverrideLocal(local: LocalOrderWrapper, remote: LocalOrderWrapper): Boolean {
            val localState = local.state
            val remoteState = remote.state
            val localCheckoutRank = checkoutStateRank(resolveCheckoutState(local))
            val remoteCheckoutRank = checkoutStateRank(resolveCheckoutState(remote))

            if (remoteCheckoutRank < localCheckoutRank) {
                OrderSyncLogger.debug(
                    "OrderSyncDebug",
                    "[checkoutStateOverride] key=${local.stableDisplayId} BLOCKED: remoteCheckoutRank=$remoteCheckoutRank < localCheckoutRank=$localCheckoutRank"
                )
                "checkoutState override decision=false"
                return false
            }
            if (remoteCheckoutRank > localCheckoutRank) {
                OrderSyncLogger.debug(
                    "OrderSyncDebug",
                    "[checkoutStateOverride] key=${local.stableDisplayId} PASS: remoteCheckoutRank=$remoteCheckoutRank > localCheckoutRank=$localCheckoutRank"
                )
                "checkoutState override decision=true"
                return true
            }

            // Past this point the ranks are equal; an idle local order always yields to the other
            // copy.
            if (localState == OrderStateIdle) {
                return true
            }

            // A pending local order refuses an idle replacement and otherwise defers to
            // isRemoteNewerOrMoreComplete.
            if (localState is OrderState.Pending) {
                if (remoteState == OrderStateIdle) {
                    return false
                }
                return isRemoteNewerOrMoreComplete(local, remote).also {
                    "pending->${remote.state} via isRemoteNewerOrMoreComplete=$it"
                }
            }

            // A synced local order refuses idle or pending replacements.
            if (localState == OrderStateSynced) {
                if (remoteState == OrderStateIdle || remoteState is OrderState.Pending) {
                    return false
                }
                return isRemoteNewerOrMoreComplete(local, remote).also {
                    "synced->${remote.state} via isRemoteNewerOrMoreComplete=$it"
                }
            }

            if (localState == OrderStateServerVerified) {
                // Two server-verified copies at equal rank always resolve to the newcomer.
                if (remoteState == OrderStateServerVerified) {
                    return true
                }
                return isRemoteNewerOrMoreComplete(local, remote).also {
                    "serverVerified->${remote.state} via isRemoteNewerOrMoreComplete=$it"
                }
            }

            // Reached only when the local state is none of the four states checked above.
            throw NoWhenBranchMatchedException()
        }

        fun mergeSnapshot(
            snapshot: OrderSnapshotV2,
            tracker: List<LocalOrderWrapper>,
            newDate: Long,
            keepHasMore: Boolean
        ): OrderSnapshotV2 {
            // The existing snapshot items play the remote role and the tracker list the in-memory
            // role, with no persisted orders; null items count as empty.
            return buildSnapshot(
                hasMore = keepHasMore,
                lastSyncTimestamp = newDate,
                persistedLocalOrders = emptyList<LocalOrderWrapper>(),
                remoteOrders = snapshot.items ?: emptyList<LocalOrderWrapper>(),
                inMemoryOrders = tracker
            )
        }
    }

    /**
     * The merge runs on the IO dispatcher, and this merger is passed to loadMerged as the
     * repository.
     */
    override suspend fun loadShopOrder(receiverId: Long): ShopOrderDisplayModelV2 = withContext(Dispatchers.IO) {
        loadMerged(receiverId, this@OrderSnapshotMerger)
    }
}
