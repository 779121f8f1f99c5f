/*
 * Holds the state that rolling-reply requesters share: the API strategy and API holders, the map
 * of pending requests by key, and a main-looper handler for posted work. Replies are reported back
 * through the onReply callback.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.tako.commentloading.TakoRollingReplyApi
import java.util.HashMap

class TakoReplyDispatcher(val onReply: (TakoReplySignal) -> Unit, val onRequest: (TakoReplyRequest) -> Unit) {
    val apiStrategy = FeatureFlags52.strategy

    val scope = CoroutineScopeFactory.create(BaseContextFactory.create() + Dispatchers2.background)

    val pendingRequests: HashMap<String, TakoRollingReplyRequester> = HashMap()
    val handler = BPEAHandler(Looper.getMainLooper())

    // Only set up for a negative strategy; otherwise the API is created on first use.
    val apiLazy = if (apiStrategy < 0) LazyFactory.create(TakoRollingReplyApiProvider(this)) else null

    /**
     * This is the cache for the non-negative strategy path, and it stays null until an API is
     * created successfully.
     */
    var api: TakoRollingReplyApi? = null

    fun runOnMainThread(function: () -> Unit) {
        // When already on the main looper, the function runs inline instead of being posted, so it
        // runs before the caller continues.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
            return
        }
        HandlerPoster.post(handler, Runnable { function() })
    }
}
