/*
 * An immutable snapshot of a paged list: the page info, the items, the async status of refresh and
 * load more, and an emptiness flag that starts as false.
 */
package com.bytedance.jedi.arch.ext.list

import app.ui.AsyncValue2
import app.ui.EmptyValue
import app.ui.JediState
import app.ui.ListMiddlewareResult
import app.ui.PageInfo6

/**
 * A wrapped [JediState] managing a list.
 */
data class ListState<T : Any, P : PageInfo6>(
        val payload: P,
        val list: List<T> = emptyList(),
        val refresh: AsyncValue2<List<T>> = EmptyValue,
        val loadMore: AsyncValue2<List<T>> = EmptyValue,
        val isEmpty: ListMiddlewareResult = ListMiddlewareResult(false)
) : JediState {
    /**
     * Read from payload each time it is accessed, so a copy with a new payload reports that
     * payload's value.
     */
    val hasMore: ListMiddlewareResult
        get() = payload.hasMore
}
