/*
 * Fixes the page type to PageInfo6. Refresh goes through createMapper, while load more uses
 * getDefaultMapper, which returns null unless overridden, so loadMore then returns without
 * loading.
 */
package com.bytedance.jedi.arch.ext.list

import app.Observable2
import app.ui.PageInfo6

abstract class CommonListViewModel<T : Any, S : IListState<T, PageInfo6>>
    : ListViewModel<T, PageInfo6, S>() {

    abstract fun createMapper(): (S) -> Observable2<Pair<List<T>, PageInfo6>>

    open fun getDefaultMapper(): ((S) -> Observable2<Pair<List<T>, PageInfo6>>)? = null

    override fun getMapper(): ((S) -> Observable2<Pair<List<T>, PageInfo6>>)? =
            getDefaultMapper()?.let { mapper -> { state: S -> mapper(state) } }

    /**
     * createMapper is called again inside the lambda each time the refresh action runs, not once.
     */
    override fun getRefreshAction(): (S) -> Observable2<Pair<List<T>, PageInfo6>> = { state -> createMapper()(state) }
}
