package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import kotlin.Unit
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS44S0100100_15_I1

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel\$onFirstlyCommentListRefresh\$1",
    f = "BulletinCommentListViewModel.kt",
    l = [196],
    m = "invokeSuspend"
)
@Suppress("UNCHECKED_CAST")
class BulletinCommentRefreshCoroutine(
    @JvmField val viewModel: BulletinCommentListViewModel,
    continuation: Continuation<in LoadResult<CommentCursor2>>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var savedId: Long = 0
    @JvmField var resumeLabel: Int = 0
    @JvmField val resultContinuation: Continuation<LoadResult<CommentCursor2>> =
        continuation as Continuation<LoadResult<CommentCursor2>>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BulletinCommentRefreshCoroutine(viewModel, resultContinuation, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BulletinCommentRefreshCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var response = result
        TraceLogger.begin("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh$1")
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val id: Long
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            id = savedId
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val model = viewModel
            id = model.targetId
            val cachedItems = BulletinCommentListViewModel.cachedItems
            var cachedResult = BulletinCommentListViewModel.cachedLoadResult
            // Reuse the cached first page when the same target is opened again
            if (model.isMuted && !model.cacheDisabled && id == BulletinCommentListViewModel.cachedId && cachedItems != null && cachedResult != null) {
                val items = model.restoreCachedItems(cachedItems)
                if (cachedResult is SuccessWithData) {
                    cachedResult = SuccessWithData(cachedResult.prevKey, cachedResult.nextKey, items)
                } else if (cachedResult is SuccessResponse) {
                    cachedResult = SuccessResponse(items)
                }
                resultContinuation.resumeWith(Result.success(cachedResult))
                viewModel.setState(AwS44S0100100_15_I1(items, id, 1))
                if (items.isEmpty()) {
                    viewModel.insertSessionStartTime(true, false, null, false)
                }
                TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh$1")
                return Unit
            }
            model.updateLoadState(LoadState11.LOADING, null)
            val model1 = viewModel
            val insertIds = model1.targetCommentId ?: model1.insertCommentId
            val operator = (model1.repository.value as OperatorProvider).getOperator() as IBulletinCommentListApi
            val idString = id.toString()
            savedId = id
            resumeLabel = 1
            response = operator.fetchFirstlyCommentList(0, idString, 8, insertIds, 0, this)
            if (response === suspended) {
                TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh$1")
                return suspended
            }
        }
        val loadState = response as LoadState<*>
        if (loadState is SuccessResult<*>) {
            val firstlyResponse = loadState.data as BulletinFirstlyCommentListResponse
            val model = viewModel
            val newInsertIds = firstlyResponse.newInsertIds
            // Id of the comment the list should be positioned at
            var locateId: String?
            if (model.insertCommentId == null) {
                locateId = null
            } else {
                locateId = if (newInsertIds != null) {
                    newInsertIds.split(',').asSequence()
                        .map(AFwS177S0000000_15_I1.`get$arr$`(641))
                        .firstOrNull { (it as String).length > 0 && it != "0" } as String?
                } else {
                    null
                }
                val targetCommentId = model.targetCommentId
                if (targetCommentId == null) {
                    if (locateId == null) {
                        locateId = model.insertCommentId
                    }
                } else {
                    locateId = targetCommentId
                }
            }
            val model1 = viewModel
            var comments: List<Comment> = firstlyResponse.comments ?: emptyList()
            // Move the comment holding the located id to the top
            if (comments.size >= 2 && locateId != null) {
                run {
                    var index = comments.indexOfFirst { comment ->
                        comment.cid == locateId || comment.replyComments?.any { it.cid == locateId } == true
                    }
                    if (index < 0) {
                        val anchorCommentId = model1.anchorCommentId ?: return@run
                        index = comments.indexOfFirst { it.cid == anchorCommentId }
                        if (index < 0) {
                            return@run
                        }
                    }
                    if (index != 0) {
                        val source = comments
                        comments = buildList(source.size) {
                            add(ListProtector.get(source, index) as Comment)
                            source.forEachIndexed { i, comment ->
                                if (i != index) {
                                    add(comment)
                                }
                            }
                        }
                    }
                }
            }
            val items = viewModel.buildCommentItems(comments)
            val list1 = ArrayList<DiffItem3>(items)
            val pendingComment = viewModel.pendingComment
            // Attach the pending reply to its root comment unless it is already shown
            run {
                if (pendingComment != null) {
                    val cid = pendingComment.cid
                    if (cid != null && cid.length > 0) {
                        val commentItems = list1.filterIsInstance<BulletinCommentItem>()
                        if (commentItems.any { item ->
                                item.comment.cid == cid || item.comment.replyComments?.any { it.cid == cid } == true
                            }) {
                            return@run
                        }
                        val rootCommentId = pendingComment.rootCommentId
                        if (rootCommentId != null && rootCommentId.length > 0 && rootCommentId != "0") {
                            val rootItem = list1.filterIsInstance<BulletinCommentItem>()
                                .firstOrNull { it.comment.cid == rootCommentId }
                            if (rootItem != null) {
                                val rootComment = rootItem.comment
                                val replies = buildList {
                                    addAll(rootItem.comment.replyComments ?: emptyList())
                                    add(pendingComment)
                                }
                                rootComment.replyComments = replies.distinctBy { it.cid }
                            }
                        }
                    }
                }
            }
            val model2 = viewModel
            val locatedItem: BulletinCommentItem?
            if (locateId != null) {
                var item = list1.filterIsInstance<BulletinCommentItem>().firstOrNull { it.comment.cid == locateId }
                if (item == null) {
                    // The located comment is a reply: insert it below its root comment
                    val parentItem = list1.filterIsInstance<BulletinCommentItem>().firstOrNull { parent ->
                        parent.comment.replyComments?.any { it.cid == locateId } == true
                    }
                    if (parentItem != null) {
                        val reply = parentItem.comment.replyComments?.firstOrNull { it.cid == locateId }
                        if (reply != null) {
                            val replyItem = model2.createCommentItem(reply, true)
                            var insertIndex = list1.indexOfLast {
                                it is BulletinCommentItem && it.comment.rootCommentId == parentItem.comment.cid
                            }
                            if (insertIndex < 0) {
                                insertIndex = list1.indexOf(parentItem)
                            }
                            if (insertIndex >= 0) {
                                ListProtector.add(list1, insertIndex + 1, replyItem)
                                val moreIndex = list1.indexOfFirst {
                                    it is BulletinCommentMoreItem && it.rootCommentId == parentItem.comment.cid
                                }
                                val moreItem = CollectionUtils.getOrNull(moreIndex, list1)
                                if (moreItem is BulletinCommentMoreItem) {
                                    val loadedCount = moreItem.loadedCount + 1
                                    val shownCount = moreItem.shownCount + 1
                                    val totalCount = moreItem.totalCount
                                    val hasMore = moreItem.hasMore
                                    ListProtector.set(
                                        list1, moreIndex,
                                        BulletinCommentMoreItem.copyWithCounts(
                                            moreItem, shownCount, loadedCount, 0,
                                            FoldedCommentCounter.compute(totalCount, shownCount, loadedCount, hasMore),
                                            0, false, 105
                                        )
                                    )
                                }
                                BulletinCommentListViewModel.reindexItems(list1)
                                item = replyItem
                            }
                        }
                    }
                }
                if (item != null) {
                    val highlighted = (model2.targetCommentId == locateId && model2.anchorCommentId != locateId)
                            || BulletinLogUtil.isSelfComment(item.comment)
                    item.isTarget = true
                    item.isHighlighted = highlighted
                    model2.insertCommentId = null
                    model2.anchorCommentId = null
                    model2.targetCommentId = null
                    model2.pendingComment = null
                }
                locatedItem = item
            } else {
                locatedItem = null
            }
            val loadResult: LoadResult<CommentCursor2> = if (firstlyResponse.hasMore == true) {
                LoadResult.page(nextKey = CommentCursor2(BoxAdapter.unbox(firstlyResponse.cursor), false), data = list1)
            } else {
                SuccessResponse(list1)
            }
            resultContinuation.resumeWith(Result.success(loadResult))
            viewModel.setState(AwS44S0100100_15_I1(list1, id, 2))
            if (locatedItem != null) {
                viewModel.highlightItem(locatedItem)
            }
            if (!viewModel.cacheDisabled) {
                BulletinCommentListViewModel.cachedId = id
                BulletinCommentListViewModel.cachedItems = CollectionUtils.toList(list1)
                BulletinCommentListViewModel.cachedLoadResult = loadResult
            }
            val model3 = viewModel
            if (id == model3.targetId) {
                val empty = list1.isEmpty()
                val hasMore = firstlyResponse.hasMore ?: false
                val hasFoldComment = firstlyResponse.hasFoldComment ?: false
                model3.insertSessionStartTime(empty, hasMore, BoxAdapter.unbox(firstlyResponse.foldCommentCursor), hasFoldComment)
            }
        } else {
            resultContinuation.resumeWith(Result.success(ErrorResponse(Exception())))
            val model = viewModel
            if (id == model.targetId) {
                model.updateLoadState(LoadState11.REFRESH_ERR, null)
            }
        }
        TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh$1")
        return Unit
    }
}
