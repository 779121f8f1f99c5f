/*
 * Base view model for paged lists. Subclasses supply the refresh action and may supply a load-more
 * mapper and merge rules. refresh and loadMore read the current state through withState, subscribe
 * to the Observable2 built from it and pass the items to a merger. dispatch sends page numbers
 * through a lazily created ViewModelDispatcher whose callback is loadMore. The companion binds UI
 * callbacks to a CommonListViewModel's refresh, load-more and list keys.
 */
package com.bytedance.jedi.arch.ext.list

import app.ui.ActionProvider3
import app.ui.JediSubscribeHelper
import app.ListAdapterBinder
import app.ui.ListMiddlewareResult
import app.ListOperations
import app.ListSubscribeKey
import app.LoadMoreSubscribeKey
import app.Observable2
import app.ui.PageCounter
import app.ui.PageInfo6
import app.Receiver
import app.RefreshSubscribeKey
import app.ui.StateHolder2
import app.ViewModelDispatcher
import com.bytedance.jedi.arch.JediViewModel

abstract class ListViewModel<T : Any, P : PageInfo6, S : IListState<T, P>>
    : JediViewModel<S>(), ListOperations {

    open fun getMapper(): ((S) -> Observable2<Pair<List<T>, P>>)? = null

    /**
     * The default refresh merge drops the old list, so old [a, b] and new [c] give [c].
     */
    open fun getRefreshMerger(): (List<T>, List<T>) -> List<T> = { _, new -> new }

    /**
     * The default load-more merge appends, so [a, b] and [c] give [a, b, c].
     */
    open fun getLoadMoreMerger(): (List<T>, List<T>) -> List<T> = { old, new -> old + new }

    abstract fun getRefreshAction(): (S) -> Observable2<Pair<List<T>, P>>

    /**
     * Built on the first dispatch, and its callback runs loadMore.
     */
    val delegate: Lazy<ViewModelDispatcher> = lazy { ViewModelDispatcher { loadMore() } }

    override fun dispatch(page: Int) {
        (delegate.value as PageCounter).dispatchPage(page)
    }

    fun loadMore() {
        // Without a mapper, loadMore returns before withState is called.
        val loadMoreMapper = getMapper() ?: return
        val merger = getLoadMoreMerger()
        withState { state ->
            loadMoreMapper(state).subscribe { (items, _) -> merger(emptyList(), items) }
        }
    }

    fun refresh() {
        val merger = getRefreshMerger()
        val refreshMapper = getRefreshAction()
        withState { state ->
            refreshMapper(state).subscribe { (items, _) -> merger(emptyList(), items) }
        }
    }

    /**
     * Keeps the previous isEmpty instance when emptiness is unchanged. Otherwise it wraps the new
     * value, so a previous false with an empty list gives ListMiddlewareResult(true).
     */
    fun emptyState(prev: ListState<T, P>, new: List<T>) =
            new.isEmpty().let {
                if (it == prev.isEmpty.value) prev.isEmpty
                else ListMiddlewareResult(it)
            }

    companion object {

        /**
         * Each binding is made only when its argument is non-null, so with all defaults nothing is
         * subscribed.
         */
        @JvmStatic
        fun <T : Any, R : Receiver> bindSubscriptions(
                model: CommonListViewModel<T, *>,
                scope: StateHolder2<out R>,
                pv: ListAdapterBinder? = null,
                pt: ActionProvider3<T, R>? = null,
                pt1: ActionProvider3<T, R>? = null) {

            pt?.let {
                JediSubscribeHelper.observeAsync(scope, model, RefreshSubscribeKey,
                        { receiver, error -> it.onError(receiver, error) },
                        { receiver -> it.onLoading(receiver) },
                        { receiver, list -> it.onSuccess(receiver, list) }, 2)
            }
            pt1?.let {
                JediSubscribeHelper.observeAsync(scope, model, LoadMoreSubscribeKey,
                        { receiver, error -> it.onError(receiver, error) },
                        { receiver -> it.onLoading(receiver) },
                        { receiver, list -> it.onSuccess(receiver, list) }, 2)
            }
            pv?.let {
                // The adapter binder receives every list emitted under ListSubscribeKey, and the
                // receiver is ignored.
                JediSubscribeHelper.observe(scope, model, ListSubscribeKey) { _, list -> it.submitList(list) }
            }
        }
    }
}
