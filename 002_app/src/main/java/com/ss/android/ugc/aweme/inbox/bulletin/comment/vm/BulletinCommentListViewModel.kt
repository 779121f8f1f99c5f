/*
 * Keeps a comment list as one flat list of ListItem rows in which each top-level comment is
 * followed by its visible replies and, when it has replies, a BulletinCommentMoreItem row keyed by
 * the root's cid. buildCommentItems turns server Comment lists into that shape. applyCommentAction
 * takes a mutable copy of the current items, edits it for one add, update or remove, renumbers the
 * comment rows and publishes the list, plus a changed count, through setState.
 * updateEmptyOrFoldState picks a LoadState from the ownership and comment-enabled flags, and
 * setListStatus writes it into state.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.vm

import app.ui.AssemStateCopier
import app.ui.BulletinCommentMoreItem
import app.ui.BulletinCommentMoreStatus
import app.ui.CommentAction
import app.ui.CommentCursor2
import app.ui.CommentEntrySource
import app.ui.CommentFormatter
import app.ui.CommentInteractor
import app.ui.CommentItem4
import app.ui.CommentListContract
import app.ui.CommentRepository
import app.ListConfig
import app.ListItem
import app.LoadState
import app.ui.ResultFactory2
import app.ui.ViewModelLazy3
import app.checkAndGetCommentItem
import app.isFakeComment
import app.isFakeCommentId
import app.orZero
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment
import kotlin.math.max

/**
 * Implements CommentListContract over AssemStateCopier state. The mutable fields below are read
 * each time a row is built or a list status is chosen, so they must hold the current values before
 * those calls.
 */
class BulletinCommentListViewModel : AssemViewModel<AssemStateCopier>(), CommentListContract {

    var isLoading: Boolean = false
    var isMuted: Boolean = false
    var nextCursor: String? = null
    var cursor: String? = null
    var hasMore: Boolean = false
    /**
     * allowReply, commentEnabled, avatarUrl, isAuthor, hasMore, source and enterFrom are copied
     * into every CommentItem4 that toCommentItem builds, so rows built earlier keep the values
     * from their build time.
     */
    var allowReply: Boolean = false
    var commentEnabled: Boolean = false
    var avatarUrl: UrlModel? = null
    var isAuthor: Boolean = false
    /**
     * authorId and groupId go to CommentFormatter.format as strings and to checkAndGetCommentItem
     * as numbers; both stay 0 until assigned.
     */
    var authorId: Long = 0
    var groupId: Long = 0
    var itemId: String? = null
    var enterFrom: String = ""
    var source: String = ""
    var replyTarget: Comment? = null
    val interactor = CommentInteractor(this, ListConfig())
    private val repositoryLazy = ViewModelLazy3(this, CommentRepository::class)

    override fun defaultState() = AssemStateCopier(0)

    /**
     * Every branch works on a copy of state.items and returns without touching state when a
     * required item is null, of the wrong type or not found. Only the add and remove branches
     * change count.
     */
    override fun applyCommentAction(
        oldItem: ListItem?,
        newItem: ListItem?,
        action: CommentAction
    ) {
        val items = state.items.value.orEmpty().toMutableList()
        when (action) {
            CommentAction.UPDATE -> {
                // indexOf compares by equals, so an oldItem that has already been replaced in the
                // list makes this a no-op.
                oldItem ?: return
                newItem ?: return
                val existIndex = items.indexOf(oldItem)
                if (existIndex < 0) {
                    return
                }
                items[existIndex] = newItem
                renumberItems(items)
                setState { copy(items = items) }
            }

            CommentAction.UPDATE_FAKE_COMMENT -> {
                oldItem ?: return
                newItem ?: return
                val existIndex = items.indexOf(oldItem)
                if (existIndex < 0) {
                    return
                }
                // When the old row is a local placeholder reply, the same swap is made inside its
                // root comment's replyComments, so the root's nested list matches the visible row.
                if (oldItem is CommentItem4 &&
                    oldItem.comment.fakeId.isFakeCommentId &&
                    oldItem.comment.isFakeComment
                ) {
                    val rootCommentItem = items.firstOrNull {
                        it is CommentItem4 && it.comment.cid == oldItem.comment.rootCommentId
                    }
                    val isRootComment = rootCommentItem is CommentItem4
                    val replyComments = (rootCommentItem as? CommentItem4)?.comment?.replyComments.orEmpty().toMutableList()
                    val replyIndex = replyComments.indexOf(oldItem.comment)
                    if (replyIndex >= 0 && newItem is CommentItem4) {
                        replyComments[replyIndex] = newItem.comment
                        // Assigns the new list onto the root's Comment object itself, which is the
                        // same object referenced by the current state's row.
                        if (isRootComment) {
                            (rootCommentItem as? CommentItem4)?.comment?.replyComments =
                                replyComments
                        }
                    }
                }
                items[existIndex] = newItem
                renumberItems(items)
                setState { copy(items = items) }
            }

            // A new top-level comment goes first. The DEFAULT status then clears any selected
            // comment, without writing listStatus.
            CommentAction.ADD_FIRSTLY_COMMENT -> {
                newItem ?: return
                items.add(0, newItem)
                val newCount = state.count.value.orZero() + 1
                renumberItems(items)
                setState { copy(items = items, count = newCount) }
                setListStatus(LoadState.DEFAULT)
            }

            // A reply is added only when its root comment row is in the list; otherwise nothing
            // changes.
            CommentAction.ADD_SECONDLY_COMMENT -> {
                if (newItem !is CommentItem4) {
                    return
                }
                val comments = items.filterIsInstance<CommentItem4>()
                val rootComment = comments.find {
                    it.comment.cid == newItem.comment.rootCommentId
                } ?: return
                // The root's replyComments is replaced with a new list rather than appended in
                // place.
                if (rootComment.comment.replyComments == null) {
                    rootComment.comment.replyComments = listOf(newItem.comment)
                } else {
                    rootComment.comment.replyComments = buildList {
                        addAll(rootComment.comment.replyComments.orEmpty())
                        add(newItem.comment)
                    }
                }
                val lastIndex = items.indexOfLast {
                    it is CommentItem4 && it.comment.rootCommentId == rootComment.comment.cid
                }
                // Insert after the root's last reply, or right after the root itself
                val insertIndex = (if (lastIndex >= 0) lastIndex else items.indexOf(rootComment)) + 1
                // Example: with [R, r1, More(R)], lastIndex is 1, so the reply lands at index 2,
                // before the More row. With [R, More(R)], lastIndex is -1 and R is at 0, so it
                // lands at index 1.
                items.add(insertIndex, newItem)
                // return@run stops at the first More row that matches the root's cid, so at most
                // one summary row is updated.
                run {
                    items.forEachIndexed { index, item ->
                        if (item is BulletinCommentMoreItem && item.commentId == rootComment.comment.cid) {
                            if (index > 0) {
                                val moreItem = items[index] as? BulletinCommentMoreItem
                                if (moreItem != null) {
                                    // replyCount and totalCommentCount both grow by one and
                                    // moreStatus is recomputed from the new counts.
                                    // alwaysShowCommentCount and hasMore are kept.
                                    val updated = moreItem.copy(
                                        replyCount = moreItem.replyCount + 1,
                                        totalCommentCount = moreItem.totalCommentCount + 1,
                                        moreStatus = BulletinCommentMoreStatus.Companion.countStatus(
                                            moreItem.totalCommentCount + 1,
                                            moreItem.replyCount + 1,
                                            moreItem.alwaysShowCommentCount,
                                            moreItem.hasMore
                                        )
                                    )
                                    items[index] = updated
                                }
                            }
                            return@run
                        }
                    }
                }
                val newCount = state.count.value.orZero() + 1
                renumberItems(items)
                setState { copy(items = items, count = newCount) }
            }

            // Removes the root row, every row whose rootCommentId is the root's cid, and the
            // root's More row. count still drops by only one, floored at 0.
            CommentAction.REMOVE_FIRSTLY_COMMENT -> {
                if (oldItem !is CommentItem4) {
                    return
                }
                val filtered = items.filter {
                    if (it is CommentItem4 && (it.comment.cid == oldItem.comment.cid || it.comment.rootCommentId == oldItem.comment.cid)) {
                        false
                    } else {
                        if (it is BulletinCommentMoreItem && it.commentId == oldItem.comment.cid) {
                            return@filter false
                        }
                        true
                    }
                }
                val newCount = max(state.count.value.orZero() - 1, 0)
                renumberItems(filtered)
                setState { copy(items = filtered, count = newCount) }
                // An emptied list switches to the creator-empty, closed or empty status chosen by
                // updateEmptyOrFoldState.
                if (filtered.isEmpty()) {
                    updateEmptyOrFoldState(isEmpty = true, isFolded = false)
                }
            }

            CommentAction.REMOVE_SECONDLY_COMMENT -> {
                if (oldItem !is CommentItem4) {
                    return
                }
                val comments = items.filterIsInstance<CommentItem4>()
                val rootComment = comments.find {
                    it.comment.cid == oldItem.comment.rootCommentId
                } ?: return
                val replies = rootComment.comment.replyComments.orEmpty().toMutableList()
                // Replies are matched by cid, so every entry with that cid is dropped from the
                // root's nested list.
                replies.removeAll { it.cid == oldItem.comment.cid }
                rootComment.comment.replyComments = replies
                run {
                    items.forEachIndexed { index, item ->
                        if (item is BulletinCommentMoreItem && item.commentId == rootComment.comment.cid) {
                            if (index > 0) {
                                val moreItem = items[index] as? BulletinCommentMoreItem
                                if (moreItem != null) {
                                    // alwaysShowCommentCount drops only for a row flagged
                                    // isTopLevel. toCommentItem also creates reply rows with
                                    // isTopLevel true, so replies from buildCommentItems take the
                                    // decrement.
                                    val newAlwaysShow = if (oldItem.isTopLevel) {moreItem.alwaysShowCommentCount - 1} else {moreItem.alwaysShowCommentCount}
                                    val updated = moreItem.copy(
                                        replyCount = moreItem.replyCount - 1,
                                        totalCommentCount = moreItem.totalCommentCount - 1,
                                        alwaysShowCommentCount = newAlwaysShow,
                                        moreStatus = BulletinCommentMoreStatus.Companion.countStatus(
                                            moreItem.totalCommentCount - 1,
                                            moreItem.replyCount - 1,
                                            newAlwaysShow,
                                            moreItem.hasMore
                                        )
                                    )
                                    items[index] = updated
                                }
                            }
                            return@run
                        }
                    }
                }
                // remove drops the first row equal to oldItem. The count below is decremented in
                // either case.
                items.remove(oldItem)
                // max keeps the count from going negative: a count of 0 stays 0.
                val newCount = max(state.count.value.orZero() - 1, 0)
                renumberItems(items)
                setState { copy(items = items, count = newCount) }
            }
        }
    }

    /**
     * The selection is cleared again by setListStatus(LoadState.DEFAULT).
     */
    override fun selectComment(item: CommentItem4) {
        setState { copy(selected = item) }
    }

    /**
     * Runs CommentFormatter.format on each comment row. The row is copied only when the formatter
     * returns a different Comment instance (identity check), so unchanged rows keep their
     * identity.
     */
    private fun formatComments(dataList: List<ListItem>): List<ListItem> {
        return dataList.map { listItem ->
            if (listItem !is CommentItem4) {
                return@map listItem
            }
            val newComment = CommentFormatter.format(
                listItem.comment,
                groupId.toString(),
                authorId.toString()
            )
            if (newComment !== listItem.comment) listItem.copy(comment = newComment) else listItem
        }
    }

    /**
     * A null list gives an empty result. Duplicate cids keep their first occurrence. Each comment
     * yields its own row, then at most its first reply, then a More row only when
     * replyCommentTotal is above 0.
     */
    internal fun buildCommentItems(list: List<Comment>?): List<ListItem> {
        return buildList<ListItem> {
            if (list != null) {
                val uniqueList = list.distinctBy { it.cid }
                uniqueList.map { c ->
                    add(toCommentItem(c, true))
                    // Only the first element of replyComments is shown up front; later replies are
                    // not added here.
                    val latest = c.replyComments?.firstOrNull()?.let { toCommentItem(it, true) }
                    if (latest != null) {
                        add(latest)
                    }
                    if (c.replyCommentTotal > 0) {
                        // Example: replyCommentTotal 5 with one reply present gives alwaysCount 1
                        // and more true. Total 1 with one reply present gives more false, so
                        // countStatus gets hasMore false.
                        val alwaysCount = if (latest != null) 1 else 0
                        val more = c.replyCommentTotal.toInt() > alwaysCount
                        add(
                            BulletinCommentMoreItem(
                                c.cid,
                                alwaysCount,
                                alwaysCount,
                                c.replyCommentTotal.toInt(),
                                BulletinCommentMoreStatus.countStatus(
                                    c.replyCommentTotal.toInt(),
                                    alwaysCount,
                                    alwaysCount,
                                    more
                                ),
                                0,
                                more
                            )
                        )
                    }
                }
            }
            // Renumbers here so indices exist before the list reaches state.
            renumberItems(this)
        }
    }

    /**
     * Formats the comment first, then builds the row from the view model's current field values
     * with the DEFAULT entry scene.
     */
    private fun toCommentItem(comment: Comment, isTopLevel: Boolean): CommentItem4 {
        return CommentFormatter.format(comment, groupId.toString(), authorId.toString()).checkAndGetCommentItem(
            groupId, authorId, isAuthor, avatarUrl, commentEnabled, allowReply, hasMore, source, enterFrom,
            commentScene = CommentEntrySource.DEFAULT, isTopLevel = isTopLevel
        )
    }

    /**
     * The empty case wins over folding. An author gets the creator-empty status even when comments
     * are disabled. Otherwise a disabled list shows closed and an enabled one shows empty.
     */
    internal fun updateEmptyOrFoldState(
        isEmpty: Boolean,
        isFolded: Boolean,
        foldCount: Int? = null,
        loadMore: Boolean = false
    ) {
        if (isEmpty) {
            if (isAuthor) {
                setListStatus(LoadState.COMMENT_EMPTY_CREATOR)
            } else if (!commentEnabled) {
                setListStatus(LoadState.COMMENT_CLOSE)
            } else {
                setListStatus(LoadState.COMMENT_EMPTY)
            }
            return
        }
        // FOLD, with its foldCount, is set only when the list is not already folded and loadMore
        // is requested. Every other non-empty case falls to DEFAULT.
        if (!isFolded && loadMore) {
            setListStatus(LoadState.FOLD, foldCount)
        } else {
            setListStatus(LoadState.DEFAULT)
        }
    }

    /**
     * Only FOLD also stores foldCount. DEFAULT never writes listStatus; it only clears the
     * selected comment.
     */
    internal fun setListStatus(loadState: LoadState, foldCount: Int? = null) {
        when (loadState) {
            LoadState.LOADING,
            LoadState.REFRESH_ERR,
            LoadState.COMMENT_EMPTY,
            LoadState.COMMENT_CLOSE,
            LoadState.COMMENT_EMPTY_CREATOR -> setState {
                copy(
                    listStatus = loadState
                )
            }

            LoadState.FOLD -> setState {
                copy(
                    listStatus = loadState,
                    foldCount = foldCount
                )
            }

            LoadState.LOAD_MORE_ERR -> setState {
                copy(
                    listStatus = loadState
                )
            }

            LoadState.DEFAULT -> {
                // Skips the setState when nothing is selected.
                if (state.selected.value != null) {
                    setState { copy(selected = null) }
                }
            }
        }
    }

    companion object {
        private var cachedItems: List<ListItem>? = null
        private var sessionStartTime: Long = 0L

        // Numbers the comment items from 1 in list order
        private fun renumberItems(items: List<ListItem>) {
            // Only CommentItem4 rows are counted, so More rows get no number: [R, r1, More, R2]
            // numbers R=1, r1=2, R2=3. index is set on the row objects themselves, which may also
            // be referenced by the previous state list.
            items.filterIsInstance<CommentItem4>().forEachIndexed { index, item ->
                item.index = index + 1
            }
        }
        private lateinit var cursorResult: ResultFactory2<CommentCursor2>
    }

}
