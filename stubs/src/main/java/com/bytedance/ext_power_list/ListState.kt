// Stand-in for the maker's power list library: the state of a paged list (its items, whether a page is
// loading, the last error, whether more pages follow) and the result of loading one page.
package com.bytedance.ext_power_list

class ListState<out I>(
    @JvmField val items: List<I>?,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val hasMore: Boolean = false,
)

open class LoadResult<out C>(
    val items: List<Any?>?,
    val nextCursor: C?,
    val hasMore: Boolean,
    val error: Throwable?,
) {
    companion object {
        fun <C> buildEmpty(): LoadResult<C> = LoadResult(emptyList(), null, false, null)

        fun <C> build(nextCursor: C?, items: List<Any?>): LoadResult<C> = LoadResult(items, nextCursor, nextCursor != null, null)
    }
}

/** The last page: its items and no cursor. */
class Success<C>(items: List<Any?>) : LoadResult<C>(items, null, false, null)

class Fail<C>(error: Throwable) : LoadResult<C>(null, null, false, error)
