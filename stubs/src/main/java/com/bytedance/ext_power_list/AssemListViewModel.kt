// Stand-in for the maker's power list library: a view model that loads a list by pages (refresh for the
// first, loadMore with the last page's cursor for the next) and hands each new list state to newState.
package com.bytedance.ext_power_list

import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.launch

abstract class AssemListViewModel<S : Any, I, C> : AssemViewModel<S>() {
    private var listState = ListState<I>(null)
    private var cursor: C? = null

    abstract fun newState(listState: ListState<I>)

    abstract suspend fun onRefresh(): LoadResult<C>

    abstract suspend fun onLoadMore(param: C): LoadResult<C>

    fun refresh() = load { onRefresh() }

    /** Loads the next page, when one follows and none is loading. */
    fun loadMore() {
        val next = cursor
        if (next != null && listState.hasMore && !listState.loading) load(append = true) { onLoadMore(next) }
    }

    fun manualListRefresh() = refresh()

    fun listSetItems(items: List<I>) = apply(ListState(items, hasMore = listState.hasMore))

    private fun load(append: Boolean = false, page: suspend () -> LoadResult<C>) {
        apply(ListState(listState.items, loading = true, hasMore = listState.hasMore))
        assemVMScope.launch {
            val result = try {
                page()
            } catch (e: Exception) {
                Fail(e)
            }
            @Suppress("UNCHECKED_CAST")
            val items = result.items as List<I>?
            if (result.error != null || items == null) {
                apply(ListState(listState.items, error = result.error, hasMore = listState.hasMore))
            } else {
                cursor = result.nextCursor
                apply(ListState(if (append) listState.items.orEmpty() + items else items, hasMore = result.hasMore))
            }
        }
    }

    private fun apply(state: ListState<I>) {
        listState = state
        newState(state)
    }
}

/** A list that is loaded whole, with no cursor. */
abstract class AssemSingleListViewModel<S : Any, I> : AssemListViewModel<S, I, Unit>() {
    override suspend fun onLoadMore(param: Unit): LoadResult<Unit> = LoadResult.buildEmpty()
}
