/*
 * Fans every load callback out to each registered listener. The listeners are kept in a
 * copy-on-write set, so a listener is held once and a dispatch loop walks a snapshot unaffected by
 * concurrent adds or removals.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArraySet

class CompositeLoadListener : LoadListener {
    val listeners: CopyOnWriteArraySet<LoadListener> = CopyOnWriteArraySet<LoadListener>()

    override fun onSuccess() {
        for (listener in listeners) {
            listener.onSuccess()
        }
    }

    override fun onLoadStart(type: PageState) {
        for (listener in listeners) {
            listener.onLoadStart(type)
        }
    }

    /**
     * Chains the listeners: each receives the previous one's output, so if A maps a state to X, B
     * filters X. With no listeners the input comes back unchanged.
     */
    override fun filterState(type: PageState): PageState {
        var state = type
        for (listener in listeners) {
            state = listener.filterState(state)
        }
        return state
    }

    override fun onResponse(response: ComponentsResponse) {
        for (listener in listeners) {
            listener.onResponse(response)
        }
    }

    override fun onCacheHit(type: PageState) {
        for (listener in listeners) {
            listener.onCacheHit(type)
        }
    }

    override fun onError(t: Throwable) {
        for (listener in listeners) {
            listener.onError(t)
        }
    }

    /**
     * Logs the body size first, counting 0 when the body is null, then dispatches.
     */
    override fun onComplete(response: ComponentsResponse, hasMore: Boolean) {
        val body = response.body
        val componentCount: Int = if (body != null) body.size else 0
        Logger.i("RavenFragment") { "onComplete: components=$componentCount hasMore=$hasMore" }
        for (listener in listeners) {
            listener.onComplete(response, hasMore)
        }
    }

    override fun onEvent(request: LoadRequest, type: String) {
        for (listener in listeners) {
            listener.onEvent(request, type)
        }
    }
}
