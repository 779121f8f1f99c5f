/*
 * Base for skylight loaders. load runs reset, filterItems, buildItems, then postLiveEvent on the
 * returned loader. The steps share items and the itemGroups map keyed by biz type.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

abstract class SkylightLoader2<T : ListItem2>(
    val context: LoadContext
) {
    var items = mutableListOf<T>()
    val itemGroups = ConcurrentHashMap<Int, MutableList<T>>()

    /**
     * 派发天窗相关事件。
     */
    abstract fun postLiveEvent()

    open fun onItemsLoaded(loadMode: LoadMode2, items: List<ListItem2>) {
    }

    /**
     * The value buildItems returns is dropped; also keeps the chain on the loader.
     */
    suspend fun load(params: LoadParams) {
        reset(params)
            .filterItems()
            .also { it.buildItems(params) }
            .postLiveEvent()
    }

    abstract suspend fun reset(params: LoadParams): SkylightLoader2<T>

    abstract suspend fun filterItems(): SkylightLoader2<T>

    abstract fun buildItems(params: LoadParams): Any
}
