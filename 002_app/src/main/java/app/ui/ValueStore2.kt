/*
 * Base for single-value PairSources backed by subclass storage. getAll and get wrap loadAllValues
 * and loadValue in one-item streams. put writes through storeValue and then publishes an event to
 * the lazily built PairListStore.
 */
package app.ui

abstract class ValueStore2<K : Any, V : Any>() : PairSource<K, V> {

    internal val dataSource: PairListStore<K, V> by lazy {
        PairListStore(this)
    }

    override fun getAll(): ObservableSource2<List<Pair<K, V>>> {
        return Observable2.of(loadAllValues())
    }

    override fun get(key: K): ObservableSource2<SentinelValue<V>> {
        return Observable2.of(SentinelValues.from(loadValue(key)))
    }

    override fun put(key: K, value: V) {
        // Storage is written before the event is sent, so listeners reading back through get see
        // the new value.
        storeValue(key, value)
        val source = pairDataSource()
        if (source is Subscribable) {
            // An event already registered for this key is sent as it is, without the new pair
            // attached, while otherwise a fresh event carries (key, value).
            val events = RepoEvents.eventMap
            // Reuse the event registered for this key, otherwise create a new one
            source.addListener(
                if (events[this] != null && (events[this] as Map<*, *>)[key] != null)
                    (events[this] as Map<*, *>)[key] as Event9
                else
                    EventFactory.create(Pair(key, value))
            )
        }
    }

    abstract fun loadValue(key: K): V

    abstract fun loadAllValues(): List<Pair<K, V>>

    abstract fun storeValue(key: K, value: V)
}
