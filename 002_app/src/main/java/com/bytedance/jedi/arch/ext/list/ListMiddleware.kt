/*
 * List loading as a middleware, with the refresh and load-more loaders and their mergers passed in
 * through the constructor. dispatch hands a page number to a lazily built ListDispatcher whose
 * callback is loadMore. refresh and loadMore each submit work to the view model, subscribe to the
 * loader for the submitted state and pass the loaded items to a merger. subscribe connects each
 * receiver callback that is supplied to its state key on a StateHolder2.
 */
package com.bytedance.jedi.arch.ext.list

import app.ui.ActionProvider3
import app.BaseMiddleware
import app.ItemKeyA
import app.ItemKeyB
import app.ui.JediState
import app.ListDispatcher
import app.ui.ListMiddlewareResult
import app.ListOperations
import app.ui.ListPresenter2
import app.ListStateKey
import app.LoadMoreStateKey
import app.Observable2
import app.ui.ObsoleteMarker
import app.ui.PageCounter
import app.ui.PageInfo6
import app.PayloadKey
import app.Receiver
import app.RefreshStateKey
import app.ui.StateHolder2

@ObsoleteMarker
class ListMiddleware<S : JediState, T : Any, P : PageInfo6>(
        val refreshLoader: (S) -> Observable2<Pair<List<T>, P>>,
        val loadMoreLoader: ((S) -> Observable2<Pair<List<T>, P>>)?,
        val refreshMerger: (List<T>, List<T>) -> List<T>,
        val loadMoreMerger: (List<T>, List<T>) -> List<T>)
    : BaseMiddleware<S, ListState<T, P>>(), ListOperations {

    /**
     * The dispatcher is built on the first dispatch, and its callback runs loadMore.
     */
    val delegate: Lazy<ListDispatcher> = lazy { ListDispatcher { loadMore() } }

    override fun dispatch(page: Int) {
        (delegate.value as PageCounter).dispatchPage(page)
    }

    fun loadMore() {
        // A null loadMoreLoader makes load more a no-op, and nothing is submitted.
        val loader = loadMoreLoader ?: return
        val merger = loadMoreMerger
        val load: (S) -> Unit = { state ->
            loader(state).subscribe { (items, _) -> merger(emptyList(), items) }
        }
        // The loader runs with the state that submit passes in, and each call starts a new
        // subscription.
        getViewModel().submit { state -> load(state) }
    }

    fun refresh() {
        val merger = refreshMerger
        val loader = refreshLoader
        val load: (S) -> Unit = { state ->
            loader(state).subscribe { (items, _) -> merger(emptyList(), items) }
        }
        getViewModel().submit { state -> load(state) }
    }

    /**
     * Returns the existing isEmpty object when emptiness has not changed, so a new one is
     * allocated only when it flips. For example, isEmpty.value false with an empty list gives
     * ListMiddlewareResult(true).
     */
    fun emptyState(state: ListState<T, P>, list: List<T>) =
            list.isEmpty().let {
                if (it == state.isEmpty.value) state.isEmpty
                else ListMiddlewareResult(it)
            }

    fun <RECEIVER : Receiver> subscribe(scope: StateHolder2<out RECEIVER>,
                                        presenter: ListPresenter2<T>?,
                                        distinct: Boolean,
                                        async: Boolean,
                                        onItemRefresh: ActionProvider3<T, RECEIVER>?,
                                        onItemLoadMore: ActionProvider3<T, RECEIVER>?,
                                        onRefreshLoading: ((RECEIVER, Boolean) -> Unit)?,
                                        onLoadMoreLoading: ((RECEIVER, Boolean) -> Unit)?,
                                        onEmptyList: ((RECEIVER) -> Unit)?,
                                        onPayloadUpdate: ((RECEIVER, P) -> Unit)?) {

        // A subscription is registered only when its callback is non-null, and async and distinct
        // are forwarded unchanged.
        onPayloadUpdate?.let { subscribeProperty(scope, ListStateKey, async, distinct) { receiver, payload -> it(receiver, payload) } }
        onRefreshLoading?.let { subscribeProperty(scope, RefreshStateKey, async, distinct) { receiver, loading -> it(receiver, loading) } }
        onLoadMoreLoading?.let { subscribeProperty(scope, LoadMoreStateKey, async, distinct) { receiver, loading -> it(receiver, loading) } }
        // The refresh and load-more item callbacks go through subscribeAsyncProperty, which splits
        // each update into the error, loading and success handlers of the ActionProvider3.
        onItemRefresh?.let {
            subscribeAsyncProperty(scope, ItemKeyA, async, distinct,
                    { receiver, error -> it.onError(receiver, error) },
                    { receiver -> it.onLoading(receiver) },
                    { receiver, list -> it.onSuccess(receiver, list) })
        }
        onItemLoadMore?.let {
            subscribeAsyncProperty(scope, ItemKeyB, async, distinct,
                    { receiver, error -> it.onError(receiver, error) },
                    { receiver -> it.onLoading(receiver) },
                    { receiver, list -> it.onSuccess(receiver, list) })
        }
        // onEmptyList runs after submitList, and only for an empty list. Without a presenter,
        // onEmptyList is never invoked even if it is supplied.
        presenter?.let {
            subscribeProperty(scope, PayloadKey, async, distinct) { receiver, list ->
                it.submitList(list)
                if (list.isEmpty()) onEmptyList?.invoke(receiver)
            }
        }
    }

}
