/*
 * Handles a tap on a reply-expand row by finding its top-level comment and then showing more
 * replies. If the parent already holds replies that are not yet shown, it reveals them locally;
 * otherwise it fetches the next page from the server by cursor. Both paths replace the row in the
 * caller's mutable list copy, based on newItem, with a new shown count, status, cursor and
 * hasMore. They insert reply items at the row's index, renumber the list, then publish the copy
 * through setState.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSecondlyCommentResponse

internal suspend fun BulletinCommentListViewModel.expandSecondlyCommentCoroutine(
    itemCopier: MutableList<ListItem2>,
    currentBulletinCommentMoreItem: BulletinCommentMoreItem,
    itemIndex: Int,
    newItem: BulletinCommentMoreItem
) {
    TraceLogger.begin("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
    // If the parent comment is not in the list, the trace is closed and nothing changes.
    val firstlyCommentItem =
        itemCopier.filterIsInstance<CommentItem4>().firstOrNull { item -> item.comment.cid == currentBulletinCommentMoreItem.commentId }
    firstlyCommentItem ?: run {
        TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
        return
    }

    // True when the parent holds more replies than the row has shown, e.g. 3 shown of 8 held,
    // which selects the local path with no request.
    val needRequestSecondlyRemain =
        currentBulletinCommentMoreItem.expandingCommentCount < CommentCountUtils.toInt(firstlyCommentItem.comment.replyComments?.size)

    if (needRequestSecondlyRemain) { // 本地已有未展开的回复, 直接展开
        val totalCount = firstlyCommentItem.comment.replyCommentTotal.toInt()
        // Replies that are already list items are skipped by cid, so none is inserted twice.
        val existingCids = itemCopier.filterIsInstance<CommentItem4>().mapNotNull { item -> item.comment.cid }.toSet()
        val secondlyRemain = firstlyCommentItem.comment.replyComments?.filter { !existingCids.contains(it.cid) } ?: emptyList()
        val enableSecondlyBatchFix = SettingsManager2.instance()
            .getBoolean(31744, "bulletin_fix_expand_reply_batch_setting", true, true)
        // With the setting on, a click reveals at most 5 replies once a cursor exists or more than
        // the initial count is shown, otherwise at most 3; with it off, every remaining local
        // reply appears at once.
        val secondlyRemainDisplay =
            if (enableSecondlyBatchFix) secondlyRemain.take(
                if (currentBulletinCommentMoreItem.cursor != 0
                    || currentBulletinCommentMoreItem.expandingCommentCount > currentBulletinCommentMoreItem.alwaysShowCommentCount
                ) 5 else 3
            ) else secondlyRemain
        val toExpandCountThisClickNow = currentBulletinCommentMoreItem.expandingCommentCount + secondlyRemainDisplay.size

        // False only when this click reveals all remaining local replies and the server total fits
        // both the local list and the new shown count, e.g. total 8, 8 held, 6 shown plus 2
        // revealed.
        val hasMore =
            !(secondlyRemainDisplay.size >= secondlyRemain.size
                    && totalCount <= CommentCountUtils.toInt(firstlyCommentItem.comment.replyComments?.size)
                    && totalCount <= toExpandCountThisClickNow)
        val status = BulletinCommentMoreStatus.Companion.compute(totalCount,
            toExpandCountThisClickNow,
            currentBulletinCommentMoreItem.alwaysShowCommentCount,
            hasMore)

        ListProtector.set(itemCopier, itemIndex, newItem.copy(expandingCommentCount = toExpandCountThisClickNow,
            buttonStatus = status, hasMore = hasMore))
        // Inserting at itemIndex pushes the row down, so the new replies sit directly above it.
        itemCopier.addAll(itemIndex,
            secondlyRemainDisplay.map { comment -> toCommentItem(comment, isFirstLevel = false) })
        renumberItems(itemCopier)
        setState { itemCopier }
    } else { // 以下是 [服务端用cursor分页] 方式
        // The first page asks for 3 replies and later pages for 5, the same sizes as the local
        // batches.
        val fetchSecondlyCommentResponse: BulletinSecondlyCommentResponse? =
            (listRepository.operator as CommentService3).fetchSecondlyComments(
                cursor = currentBulletinCommentMoreItem.cursor,
                count = if (currentBulletinCommentMoreItem.cursor != 0) 5 else 3,
                commentId = currentBulletinCommentMoreItem.commentId,
                authorId.toString(),
                null,
            )

        val secondlyCommentBeforeFilterOfCurrentlyAccumulateFiveMax = fetchSecondlyCommentResponse?.comments
        // With no response, the old cursor and the old hasMore are kept, so the next tap asks for
        // the same page.
        val newSecondlyRemainCursor = fetchSecondlyCommentResponse?.cursor ?: currentBulletinCommentMoreItem.cursor
        // More remain only if the server says so and this page made progress, either with comments
        // or with a moved cursor; an empty page at the same cursor ends paging.
        val thisClickNowLazyHasMore =
            if (fetchSecondlyCommentResponse == null) currentBulletinCommentMoreItem.hasMore else (
                    (!fetchSecondlyCommentResponse.comments.isNullOrEmpty() || newSecondlyRemainCursor != currentBulletinCommentMoreItem.cursor)
                            && (fetchSecondlyCommentResponse.hasMore ?: false))

        // Replies the parent already holds are dropped; the result is null only when the response
        // or its comment list is null.
        val secondlySubsetSpanRangeItems = secondlyCommentBeforeFilterOfCurrentlyAccumulateFiveMax?.filter {
            !(firstlyCommentItem.comment.replyComments?.any { comment -> comment.cid == it.cid }
                ?: false)
        }

        // With no comment list, only the row's status, cursor and hasMore change, and no items are
        // inserted.
        if (secondlySubsetSpanRangeItems == null) {
            val totalCount = firstlyCommentItem.comment.replyCommentTotal.toInt()
            val alreadyExpandCount = CommentCountUtils.toInt(firstlyCommentItem.comment.replyComments?.size)
            val always = currentBulletinCommentMoreItem.alwaysShowCommentCount
            val status = BulletinCommentMoreStatus.Companion.compute(totalCount, alreadyExpandCount, always, thisClickNowLazyHasMore)

            ListProtector.set(itemCopier, itemIndex, newItem.copy(buttonStatus = status,
                cursor = newSecondlyRemainCursor,
                hasMore = thisClickNowLazyHasMore))
            setState { itemCopier }
        } else {
            with(firstlyCommentItem) {
                // Fetched replies are stored on the parent comment, so later taps and the local
                // path count them too.
                if (this.comment.replyComments == null) {
                    // 替换全量
                    this.comment.replyComments = secondlySubsetSpanRangeItems
                } else {
                    // 合并
                    val tempList: MutableList<Comment> = ListFactory.newMutableList()
                    tempList.addAll(this.comment.replyComments ?: emptyList())
                    tempList.addAll(secondlySubsetSpanRangeItems)
                    tempList.distinctBy { it.cid }
                    this.comment.replyComments = ListFactory.copyOf(tempList)
                }
            }
            firstlyCommentItem.comment.replyComments?.distinctBy { it.cid }
            val totalCount = firstlyCommentItem.comment.replyCommentTotal.toInt()
            // After the merge, the shown count is set to the parent's whole reply list size and
            // the status is computed from it.
            val alreadyExpandCount = CommentCountUtils.toInt(firstlyCommentItem.comment.replyComments?.size)
            val always = currentBulletinCommentMoreItem.alwaysShowCommentCount
            val status = BulletinCommentMoreStatus.Companion.compute(totalCount, alreadyExpandCount, always, thisClickNowLazyHasMore)

            ListProtector.set(itemCopier, itemIndex, newItem.copy(expandingCommentCount = alreadyExpandCount,
                buttonStatus = status, cursor = newSecondlyRemainCursor, hasMore = thisClickNowLazyHasMore))
            itemCopier.addAll(itemIndex,
                secondlySubsetSpanRangeItems.map { comment1 -> toCommentItem(comment1, isFirstLevel = false) })
            renumberItems(itemCopier)
            setState { itemCopier }
        }
    }
    // Both branches end here; the early return above closes the trace on its own.
    TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
}
