/*
 * Reactive store for a request-driven source in which the request itself serves as the key.
 * request casts the key to the request type, runs the source's request and maps each response
 * through convertValActual into a sentinel value. getAllEntries returns EmptyApiCall.EMPTY. Change
 * observation matches the other stores: state events are filtered by the given callbacks, reduced
 * to payloads and passed through prependCurrent on the IO scheduler.
 */
package app.ui

class SingleKeyStore<K : Any, V : Any, REQ : Any, RESP : Any>(rl: PagedSourceFactory<K, V, REQ, RESP>) :
    BaseStore<K, V>(rl as Store<Pair<K, V>>), Subscribable {
    val storeDelegate: StoreDelegate<K, V> = StoreDelegate(rl)

    override fun getAllEntries(): Observable2<List<Pair<K, V>>> {
        return EmptyApiCall.EMPTY as Observable2<List<Pair<K, V>>>
    }

    override fun request(key: K): Observable2<SentinelValue<V>> {
        // K is non-null, so the let block runs for every key, and the EMPTY fallback applies only
        // when the ?. chain yields null.
        return key?.let {
            val store = currentStore() as PagedSourceFactory<K, V, REQ, RESP>
            store.request(it as REQ)
                ?.map { resp ->
                    SentinelValues.from(store.convertValActual(key as REQ, resp))
                }
        } ?: EmptyApiCall.EMPTY as Observable2<SentinelValue<V>>
    }

    override fun combineWith(
        callbackType: Any?,
        vararg filterObservables: Callback14<K, V>
    ): ComboStream {
        val changeEvent = observeAll(false, *filterObservables)
            .asObservable()
            .applyMode(ThreadMode4.DEFAULT)

        val matchedChanges = changeEvent.filter {
            it.first == callbackType
        }

        return matchedChanges.map {
            it.second
        }
    }

    override fun observeAll(needCurrent: Boolean, vararg filterObservables: Callback14<K, V>): DisposableHandle2 {
        val changes = getState()
            .filter {
                filterObservables.any { callbackName -> callbackName == it.first }
            }
            .map {
                it.second
            }
        return BaseStore.prependCurrent(changes, needCurrent)
            .runOn(IoScheduler.current())
    }

    override fun addListener(listener: Event9) {
        storeDelegate.addListener(listener)
    }

    override fun getState(): RxObservable {
        return storeDelegate.getState()
    }
}
