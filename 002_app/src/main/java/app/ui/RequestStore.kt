/*
 * Base for stores that fetch by request. request runs requestActual and, for each response, puts
 * the pair of convertKeyActual(req) and convertValActual(req, response), so stored keys come only
 * from the request. The SingleKeyStore is created lazily and registered in RepoRegistry on first
 * access.
 */
package app.ui

abstract class RequestStore<K : Any, V : Any, REQ : Any, RESP : Any> :
    PagedSourceFactory<K, V, REQ, RESP> {
    internal val dataSource: Callback14<K, V> by lazy {
        SingleKeyStore<K, V, REQ, RESP>(this).also {
            RepoRegistry.register(this, it)
        }
    }

    override fun request(req: REQ): Observable2<RESP> {
        return requestActual(req).onEach {
            put(convertKeyActual(req) to convertValActual(req, it))
        }
    }

    abstract override fun convertKeyActual(req: REQ): K

    abstract override fun convertValActual(req: REQ, resp: RESP): V

    abstract fun requestActual(req: REQ): Observable2<RESP>
}
