/*
 * Fetches one rolling reply through an API owned by the dispatcher and reports a usable comment to
 * the dispatcher's onReply as a TakoReplySignal. cancel removes the posted runnable and clears
 * this requester's entry in the pending map.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.commentloading.TakoRollingReplyApi

class TakoRollingReplyRequester(
    val dispatcher: TakoReplyDispatcher,
    val signal: TakoReplyRequest
) {
    val cancelRunnable: Runnable = Runnable {
        dispatcher.pendingRequests.remove(signal.key)
    }

    fun cancel() {
        dispatcher.handler.removeCallbacks(cancelRunnable)
        // It removes only its own entry, so a newer requester stored under the same key stays in
        // place.
        if (dispatcher.pendingRequests[signal.key] == this) {
            dispatcher.pendingRequests.remove(signal.key)
        }
    }

    suspend fun requestReply(targetCid: String): Boolean {
        // Every failure returns false: no API, a thrown call, a null reply, a non-zero code, or no
        // reply comment.
        val api = getApi() ?: return false

        val reply = runCatching {
            api.rollingReply(targetCid)
        }.getOrNull() ?: return false

        // Status 3001013 is checked before code and is the only case that returns true; a
        // delivered reply still returns false.
        if (reply.statusCode == 3001013) {
            return true
        }
        if (reply.code != 0) {
            return false
        }

        val comment = reply.replyOrNull() ?: return false
        val replySignal = TakoReplySignal(
            awemeId = signal.awemeId,
            fromUserId = comment.user?.uid,
            targetCid = targetCid,
            replyComment = comment
        )
        comment.cid
        comment.user?.uid

        dispatcher.onReply(replySignal)
        return false
    }

    private fun getApi(): TakoRollingReplyApi? {
        // A negative strategy uses the dispatcher's lazy value, which the dispatcher creates only
        // in that case, so the !! holds.
        return if (dispatcher.apiStrategy < 0) {
            dispatcher.apiLazy!!.value
        } else {
            dispatcher.api ?: run {
                val createdResult = runCatching {
                    val retrofitFactory = pluggableSpi(IRetrofitFactory::class.java)
                    val builder = retrofitFactory?.createBuilder(SearchServiceProxy.instance.searchSource)
                    builder?.let { it.build().retrofit.create(TakoRollingReplyApi::class.java) }
                }
                createdResult.exceptionOrNull()?.let { exception ->
                    // The failure message is only built, not reported.
                    "create TakoRollingReplyApi failed: ${exception.message}"
                }

                // A failed or null creation stores null, so the next call tries again.
                createdResult.getOrNull().also {
                    dispatcher.api = it
                }
            }
        }
    }

}
