/*
 * Base for list-valued GroupSources backed by subclass storage. getAll and get wrap loadAllLists
 * and loadList in one-item streams. update writes with storeList and then publishes the change as
 * an event. The GroupedListStore wrapping this source is created lazily when dataSource is first
 * used.
 */
package app.ui

abstract class ListStore<K : Any, V : Any>() : GroupSource<K, V> {

    internal val dataSource: GroupedListStore<K, V> by lazy {
        GroupedListStore(this)
    }

    override fun getAll(): ObservableSource2<List<Pair<K, List<V>>>> {
        return Observable2.of(loadAllLists())
    }

    override fun get(key: K): ObservableSource2<SentinelValue<List<V>>> {
        return Observable2.of(SentinelValues.from(loadList(key)))
    }

    override fun update(key: K, data: List<V>) {
        // Storage is written before the event goes out, so a listener that reads back through get
        // already sees the new list.
        storeList(key, data)
        val source = listDataSource()
        if (source is Subscribable) {
            // The lookup is per store first and then per key. A registered event gets the new
            // (key, data) pair through withData, so in both branches the event carries the written
            // list.
            val events = RepoEvents.eventMap
            // Reuse the event registered for this key, otherwise create a new one
            source.addListener(
                if (events[this] != null && (events[this] as Map<*, *>)[key] != null)
                    ((events[this] as Map<*, *>)[key] as Event9).withData(Pair(key, data))
                else
                    EventFactory.create(Pair(key, data))
            )
        }
    }

    abstract fun loadList(key: K): List<V>

    abstract fun loadAllLists(): List<Pair<K, List<V>>>

    abstract fun storeList(key: K, list: List<V>)
}
