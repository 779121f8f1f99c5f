/*
 * Loads pages of favorited movies for the favorites list and keeps the latest response in list
 * state. Refresh is a load starting at cursor 0. Each load asks the favorite operator for a page
 * and wraps every movie in a FeedItemHolder with tracking parameters. It records hasMore and the
 * response in state, then returns either a cursor result or a final result. Any exception during a
 * load becomes an ErrorResponse instead of propagating.
 */
package com.ss.android.ugc.aweme.topic.movie.favorite

import app.ui.AlbumResponseLoader
import app.ui.AsyncLazy
import app.ui.AvatarListParams
import app.ui.ErrorResponse
import app.ui.EventParams3
import app.ui.FavoriteListState
import app.ui.FavoriteOperator
import app.ui.FeedItemHolder
import app.ui.LoadResult
import app.ui.NavStyle
import app.ui.SuccessResponse
import app.ui.build
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.topic.movie.favorite.api.MovieCollectionListResponse

class MovieFavoriteListVM : AssemListViewModel<FavoriteListState, FeedItemHolder, Long>() {

    private val albumLoader = AsyncLazy(this) {
        AlbumResponseLoader()
    }

    override suspend fun onRefresh(): LoadResult<Long> = onLoadMore(0L)

    override suspend fun onLoadMore(value: Long): LoadResult<Long> = try {
        // If the loader's operator is not a FavoriteOperator, or the page is not a
        // MovieCollectionListResponse, the cast throws and the catch below turns the failure into
        // an ErrorResponse.
        val operator = albumLoader.value.operator as FavoriteOperator

        val response = operator.fetchPage(value) as MovieCollectionListResponse

        val data = response.movieList.map {
            it.copy(type = NavStyle.BOOK.type).let {
                FeedItemHolder(
                    info = it,
                    eventParams = EventParams3().apply {
                        // Every item carries its own id and title, so later events can be
                        // attributed to that movie.
                        addParams(
                            mapOf(
                                "enter_from" to "movie_collection",
                                "movie_id" to it.id,
                                "movie_title" to it.title,
                                "category" to "movie"
                            )
                        )
                    }
                )
            }
        }

        // State is updated before the result is returned, so subscribers to albumResponse see this
        // page's response, even on the last page.
        setState {
            it.captureRequest(hasMore = response.hasMore, albumResponse = response)
        }

        // A cursor is returned only while more pages exist. The last page comes back as a
        // SuccessResponse carrying only its data, so no further load is requested.
        if (response.hasMore) {
            LoadResult.build(cursor = response.cursor, data = data)
        } else {
            SuccessResponse(data)
        }
    } catch (e: Exception) {
        ErrorResponse(e)
    }

    override fun defaultState() = FavoriteListState(0)

    override fun newState(newProp: AvatarListParams) {
        // Only listState is replaced; the rest of the state is kept by copy.
        setState { it.copy(listState = newProp) }
    }

}
