/*
 * Loads the next page of folded top-level comments, 20 at a time from loadParams.position. It
 * resumes the continuation with the built items, with a next key only when the server reports
 * more. It also appends the items to the current list state and updates the empty or fold state.
 * On failure it sets a load-more error and does not resume the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun BulletinCommentListViewModel.foldCommentLoadMoreCoroutine(
    loadParams: CommentCursor2,
    continuation: Continuation<ResultFactory2<CommentCursor2>>
) {
    TraceLogger.begin("BulletinCommentListViewModel@38e.onFoldCommentListLoadMore$1")
    setListStatus(LoadState11.DEFAULT, null)
    val result = (listRepository.operator as CommentService3).loadFirstlyComments(loadParams.position, authorId.toString(), 20, null, 4)
    if (result is SuccessResult) {
        val successData = result.data as BulletinFirstlyCommentListResponse
        val buildCommentItems = buildCommentItems(successData.comments)
        if (successData.hasMore == true) {
            continuation.resume(ResultFactory2.build(nextKey = CommentCursor2(CommentCountUtils.toInt(successData.cursor), true), data = buildCommentItems))
        } else {
            continuation.resume(ResultFactory2.SuccessResult2<CommentCursor2>(buildCommentItems))
        }
        // The snapshot is copied into a new ArrayList before appending; a null snapshot starts
        // from an empty list.
        val arrayList = ArrayList<ListItem2>(state.listData.snapshot() ?: ArrayList())
        arrayList.addAll(buildCommentItems)
        setState { arrayList }
        // The empty flag, the new cursor and hasMore, with null read as false, feed the view
        // model's empty or fold state.
        this.updateEmptyOrFoldState(arrayList.isEmpty(), false, CommentCountUtils.toInt(successData.cursor), successData.hasMore ?: false)
    } else {
        setListStatus(LoadState11.LOAD_MORE_ERR, null)
    }
    TraceLogger.end("BulletinCommentListViewModel@38e.onFoldCommentListLoadMore$1")
}
