/*
 * Turns the repository's callback-based gift list request into a suspending call that returns a
 * Result of gift pages.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS387S0200000_22_I1

class GiftRemoteDataSource {

    /**
     * Looked up once when this data source is constructed.
     */
    val giftRepository = GiftManager.LJ().giftRepository

    /**
     * Suspends on the callback-based gift list request until the callback resumes with the result.
     */
    suspend fun fetchGiftPages(request: GiftPageRequest): Result<List<GiftPage>> {
        Logger13.info("GiftMVI.Data", "[RemoteDataSource] fetchGiftPages start - roomId=${request.roomId}")
        // The start time goes to the callback together with the continuation, which the callback
        // resumes with the result.
        val startMs = System.currentTimeMillis()
        return suspendCancellableCoroutine { cont ->
            val callback = RemoteGiftPagesCallback(startMs, cont)
            giftRepository.requestGiftList(
                request.fetchFromCache,
                request.roomId,
                request.categoryIdList,
                callback,
                request.deepLinkTabKey
            )
            // Registered after the request starts; if the caller's coroutine is cancelled, this
            // handler runs with the request.
            cont.invokeOnCancellation(AwS387S0200000_22_I1(request, this, 113))
        }
    }
}
