/*
 * Loads the next page of first-level comments as a resumable state machine. The first run marks
 * the load state, asks the repository's operator for 20 comments from the cursor's offset, and
 * either suspends or goes on with the response. On success it builds items, hands
 * resultContinuation either a page with a next cursor or a final page, appends the items to the
 * list state and records session details. Any other response yields an error result and the
 * load-more error state.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import kotlin.Unit
import kotlin.jvm.internal.AwS549S0100000_15_I1

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel\$onFirstlyCommentListLoadMore\$1",
    f = "BulletinCommentListViewModel.kt",
    l = [238],
    m = "invokeSuspend"
)
@Suppress("UNCHECKED_CAST")
class BulletinCommentLoadMoreCoroutine(
    @JvmField val viewModel: BulletinCommentListViewModel,
    @JvmField val cursor: CommentCursor2,
    continuation: Continuation<in LoadResult<CommentCursor2>>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Stays 0 until the fetch starts and is 1 afterwards; any other value makes invokeSuspend
     * throw.
     */
    @JvmField var resumeLabel: Int = 0
    @JvmField val resultContinuation: Continuation<LoadResult<CommentCursor2>> =
        continuation as Continuation<LoadResult<CommentCursor2>>

    /**
     * Builds a fresh instance that shares the view model, cursor and result continuation but is
     * bound to the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BulletinCommentLoadMoreCoroutine(viewModel, cursor, resultContinuation, completion) as Continuation<Unit>
    }

    /**
     * Creates a new instance and runs it from label 0, so each invoke starts a new fetch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BulletinCommentLoadMoreCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var response = result
        // Both return paths below end this trace section, so begin and end stay paired.
        TraceLogger.begin("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, result carries the fetch response, and a failure is rethrown here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            viewModel.updateLoadState(LoadState11.DEFAULT, null)
            val operator = (viewModel.repository.value as OperatorProvider).getOperator() as IBulletinCommentListApi
            val idString = viewModel.targetId.toString()
            val offset = cursor.offset
            // Set before the call so that a later resume takes the label-1 branch and skips a
            // second fetch.
            resumeLabel = 1
            response = operator.fetchFirstlyCommentList(offset, idString, 20, null, 0, this)
            // The framework calls invokeSuspend again with the response once the fetch completes.
            if (response === suspended) {
                TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
                return suspended
            }
        }
        val loadState = response as LoadState<*>
        if (loadState is SuccessResult<*>) {
            val firstlyResponse = loadState.data as BulletinFirstlyCommentListResponse
            val items = viewModel.buildCommentItems(firstlyResponse.comments)
            // A null hasMore counts as false and yields a final page with no next key.
            if (firstlyResponse.hasMore == true) {
                val page = LoadResult.page(nextKey = CommentCursor2(BoxAdapter.unbox(firstlyResponse.cursor), false), data = items)
                resultContinuation.resumeWith(Result.success(page))
            } else {
                val lastPage = SuccessResponse(items)
                resultContinuation.resumeWith(Result.success(lastPage))
            }
            // Append the new page to the items already in the state
            val currentItems = (viewModel.getState_2() as BulletinCommentListState).listState.currentList()
            val allItems: ArrayList<DiffItem3> = if (currentItems != null) {
                ArrayList(currentItems)
            } else {
                ArrayList()
            }
            allItems.addAll(items)
            viewModel.setState(AwS549S0100000_15_I1(allItems, 797))
            val empty = allItems.isEmpty()
            // Null flags from the server default to false before they are passed on.
            val hasMore = firstlyResponse.hasMore ?: false
            val hasFoldComment = firstlyResponse.hasFoldComment ?: false
            viewModel.insertSessionStartTime(empty, hasMore, BoxAdapter.unbox(firstlyResponse.foldCommentCursor), hasFoldComment)
        } else {
            // Any non-success state yields an error wrapping an Exception with no message.
            resultContinuation.resumeWith(Result.success(ErrorResponse(Exception())))
            viewModel.updateLoadState(LoadState11.LOAD_MORE_ERR, null)
        }
        TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
        return Unit
    }
}
