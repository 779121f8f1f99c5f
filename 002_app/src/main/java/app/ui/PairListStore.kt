/*
 * Reactive store over a PairSource with one value per key, mirroring the list-valued store.
 * getAllEntries and request defer to the current store's getAll and get, and addListener feeds
 * written events into the delegate. getState exposes the delegate's stream. observeAll filters
 * that stream to events whose first element matches one of the given callbacks and maps them to
 * their payload.
 */
package app.ui

class PairListStore<K : Any, V : Any>(rm: PairSource<K, V>) :
    BaseStore<K, V>(rm as Store<Pair<K, V>>), Subscribable, MutableDataSource<K, V> {

    val storeDelegate: StoreDelegate<K, V> = StoreDelegate(rm)
    val listenerHolder: ListenerHolder<K, V> = ListenerHolder(rm)

    override fun getAllEntries(): Observable2<List<Pair<K, V>>> {
        return (currentStore() as PairSource<K, V>).getAll()
    }

    override fun request(key: K): Observable2<SentinelValue<V>> {
        return (currentStore() as PairSource<K, V>).get(key)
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

        // Example: a payload (callbackType, v) is passed on as v, while a payload with any other
        // first element is dropped.
        return matchedChanges.map {
            it.second
        }
    }

    override fun observeAll(needCurrent: Boolean, vararg filterObservables: Callback14<K, V>): DisposableHandle2 {
        val changes = getState()
            .filter {
                // An empty filterObservables array makes any() false, so nothing gets through.
                filterObservables.any { callbackName -> callbackName == it.first }
            }
            .map {
                it.second
            }
        // needCurrent is handed to BaseStore.prependCurrent, and the resulting stream runs on
        // IoScheduler.current().
        return BaseStore.prependCurrent(changes, needCurrent)
            .runOn(IoScheduler.current())
    }

    override fun addListener(listener: Event9) {
        storeDelegate.addListener(listener)
    }

    override fun removeListener(listener: Event9) {
        listenerHolder.removeListener(listener)
    }

    override fun getState(): RxObservable {
        return storeDelegate.getState()
    }
}
