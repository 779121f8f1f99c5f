/*
 * Runs one real-time recommend insertion through GiftRecommendManager and turns its callback into
 * a suspend result bounded by a timeout. Timeouts and other exceptions yield an empty
 * RecommendResult, while other cancellation is rethrown.
 */
package app.ui

import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class RealTimeGiftInserter {
    companion object {
        const val DEFAULT_INDEX = 0

        fun indexOfGift(sortKey: Long, gifts: LinkedList<GiftItem<*>?>): Int {
            // A non-positive key means there is no anchor and returns -1. Header items are
            // skipped, so a found index always points at a real gift.
            if (sortKey <= 0L) return -1
            return gifts.indexOfFirst { g -> g !is GiftGroupItem && g != null && g.key == sortKey }
        }
    }

    suspend fun insertRealTimeRecommendGift(record: RenderCommand, recommendMaxTimeMs: Long, inFlight: () -> Boolean): Result<RecommendResult> {
        // finished starts true and is set false in finally, so the round check passed to the
        // manager reports false once this call has returned, timed out or failed, even if the
        // manager keeps running.
        val finished = AtomicBoolean(true)
        return try {
            val insertAt = indexOfGift(record.giftId, record.gifts)
            val deferred = CompletableDeferred<RecommendResult>()
            GiftRecommendManager.insertRealTimeRecommendGift(
                record.gifts,
                record.changedGifts,
                record.sourceIds,
                record.targetIds,
                record.skipIds,
                record.lockedIds,
                insertIndex = insertAt,
                round = { finished.get() && inFlight() },
            ) { deferred.complete(it) }
            Result.success(withTimeout(recommendMaxTimeMs) { deferred.await() }.also {
                Logger.i("GiftMVI.UC.RT", "InsertRealTimeRecommendGift done - inserted=${it.inserted.size}, changed=${it.changed.size}")
            })
        } catch (e: TimeoutCancellationException) {
            Logger.w("GiftMVI.UC.RT", "InsertRealTimeRecommendGift timeout")
            Result.success(RecommendResult(emptyList(), emptyList()))
        } catch (e: CancellationException) {
            Logger.i("GiftMVI.UC.RT", "InsertRealTimeRecommendGift cancelled")
            throw e
        } catch (e: Exception) {
            Logger.e("GiftMVI.UC.RT", "InsertRealTimeRecommendGift exception", e)
            Result.success(RecommendResult(emptyList(), emptyList()))
        } finally {
            finished.set(false)
        }
    }
}
