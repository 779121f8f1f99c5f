/*
 * Reactive store over a GroupSource whose values are lists. Reads go to the current store's getAll
 * and get, and written events arrive through addListener into the delegate, whose state stream
 * observers read. observeAll keeps only state events whose first element equals one of the given
 * callbacks, then maps them to their payload. It hands the stream to prependCurrent and runs it on
 * the current IO scheduler. combineWith narrows the stream further to payloads whose first element
 * equals callbackType and emits their second element.
 */
package app.ui

class GroupedListStore<K : Any, V : Any>(
    rg: GroupSource<K, V>
) : BaseStore<K, List<V>>(rg as Store<Pair<K, List<V>>>), Subscribable, MutableDataSource<K, List<V>> {
    val storeDelegate: StoreDelegate<K, List<V>> = StoreDelegate(rg)
    val listenerHolder: ListenerHolder<K, List<V>> = ListenerHolder(rg)

    override fun getAllEntries(): Observable2<List<Pair<K, List<V>>>> {
        return (currentStore() as GroupSource<K, V>).getAll()
    }

    override fun request(key: K): Observable2<SentinelValue<List<V>>> {
        return (currentStore() as GroupSource<K, V>).get(key)
    }

    override fun combineWith(
        callbackType: Any?,
        vararg filterObservables: Callback14<K, List<V>>
    ): ComboStream {
        // needCurrent is passed as false, so prependCurrent gets no request for the current value.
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

    override fun observeAll(needCurrent: Boolean, vararg filterObservables: Callback14<K, List<V>>): DisposableHandle2 {
        val changes = getState()
            .filter {
                // With no filter callbacks passed, any() is false and every event is dropped.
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

    override fun removeListener(listener: Event9) {
        listenerHolder.removeListener(listener)
    }

    override fun getState(): RxObservable {
        return storeDelegate.getState()
    }

}
