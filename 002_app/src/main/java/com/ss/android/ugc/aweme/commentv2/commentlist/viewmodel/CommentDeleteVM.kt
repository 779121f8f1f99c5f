/*
 * Handles comment deletion for a comment list view model. It listens on the EventBus for delete
 * requests and user-block events, and decides whether a delete shows a toast, opens a menu or runs
 * at once. A direct delete sends tracking first and then starts the delete as a coroutine. Block
 * events add the blocked uid to the deleted ids and pass it to the list view model's
 * onKeywordChanged. List lookups go through the ability host and the weakly held fragment, and
 * changes to deleted ids and list removals are posted as runnables to the UI thread.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel

import X.AbilityHost
import X.AbilityResolver2
import X.AddDeletedIdsRunnable
import X.AlbumResponseLoader
import X.AssemVMFactory
import X.AuthorUtils
import X.BlockUserEvent
import X.BlockUserSuccessEvent
import X.CellItem
import X.CommentDeleteMenuAction
import X.CommentEventFactory
import X.CommentEventReporter
import X.CommentLongPressPolicy
import X.CommentMessageType
import X.CommentTracker
import X.CommentUtils
import X.ContextProviderOwner
import X.ContextSourceProvider
import X.CoroutineLauncher
import X.DefaultViewModelKey
import X.DefaultViewState
import X.DeleteCommentAction
import X.DeleteCommentEvent
import X.DeleteStateHolder
import X.DeleteVmConfig
import X.EventParamHelper
import X.EventSubscriber
import X.FeatureConfig
import X.FollowStatusHelper
import X.ListItem2
import X.ListState2
import X.MobClickHelper
import X.NetworkUtils2
import X.RemoveCommentsRunnable
import X.RemoveDeletedIdsRunnable
import X.StateHolder
import X.StringBuilderUtils
import X.StringUtils4
import X.SyncVmConfig
import X.ToastBuilder
import X.ViewModelLazy2
import X.ViewModelOwnerProvider
import X.ViewState

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class CommentDeleteVM : AssemViewModel(), ICommentDeleteAbility {
    val responseLoader = AlbumResponseLoader(this, DeleteVmConfig())
    val syncViewModel = ViewModelLazy2(
        CommentSyncSharedVM::class, null, DefaultViewModelKey(), ViewModelOwnerProvider.of(this),
        AssemVMFactory.of(this as? HasDefaultViewModelProviderFactory), SyncVmConfig(), null, null, null
    )
    val contextSourceProvider = ContextSourceProvider(ContextProviderOwner(this))
    var deleteState: StateHolder = DeleteStateHolder()
    var abilityHost: AbilityHost? = null
    /**
     * Held weakly, so a destroyed fragment reads as null and onDeleteCommentEvent returns early;
     * while abilityHost is null, every list lookup in this class yields null.
     */
    var fragmentRef: WeakReference<Fragment>? = null
    var ready = false

    val contextSource: CommentContextSource?
        get() = contextSourceProvider.get()

    override fun isReady(): Boolean = ready
    override fun defaultState(): ViewState = DefaultViewState(0)

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registering here and unregistering in onCleared bound the window in which the MAIN-thread
     * subscribers below receive events; an instance that is never prepared gets none.
     */
    override fun onPrepared() {
        EventBus.getDefault().register(this)
    }

    /**
     * Returns the list load state only when the list ability found through the host has the same
     * aweme id as the context source; if both ids are null they compare equal and the state is
     * still returned. A null host or mismatched ids give null. The ability is resolved twice, once
     * for the id and once for the state.
     */
    fun findListState(): ListState2<ListItem2>? {
        val ctx = abilityHost
        val targetAid = ctx?.let { AbilityResolver2.findListAssemAbility(fragmentRef?.get(), it) }?.aid
        val currentAid = contextSource?.aweme()?.aid
        return if (targetAid == currentAid) ctx?.let { AbilityResolver2.findListAssemAbility(fragmentRef?.get(), it) }?.loadState else null
    }

    /**
     * Delegates to removeComments with its defaults: ignoreEmpty true, no list state or context
     * source, and not called from a block.
     */
    override fun deleteComments(comments: List<Comment>) {
        removeComments(comments)
    }

    /**
     * Posts the change to the UI thread instead of applying it here, so the update runs there
     * whatever thread calls this.
     */
    override fun addDeletedIds(ids: Set<String>) {
        runOnUIThread(AddDeletedIdsRunnable(this, ids))
    }

    override fun removeDeletedIds(ids: Set<String>) {
        runOnUIThread(RemoveDeletedIdsRunnable(this, ids))
    }

    /**
     * An empty uid ends the handler. Otherwise the uid is added to the deleted ids and handed to
     * the list view model's onKeywordChanged, and a toast is shown only if the fragment still
     * exists.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlockUserSuccessEvent(event: BlockUserSuccessEvent) {
        val id = event.userId
        val valid = StringUtils4.isNotEmpty(id)
        if (valid) {
            addDeletedIds(setOf(id))
            val ctx = abilityHost
            ctx?.let { AbilityResolver2.findListVMAbility(fragmentRef?.get(), it) }?.onKeywordChanged(id)
            val fragment = fragmentRef?.get()
            if (fragment != null) {
                val toast = ToastBuilder(fragment)
                toast.setText(2131826687)
                toast.show()
            }
        }
    }

    /**
     * Needs both a live fragment and a cell, and passes a null list state so that deleteComment
     * looks the state up through findListState.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onDeleteCommentEvent(event: DeleteCommentEvent) {
        val fragment = fragmentRef?.get() ?: return
        val cell = event.cell ?: return
        val position = event.position
        val ctxSource = contextSource
        showDeleteDialog(position, fragment, null, ctxSource, cell)
    }

    /**
     * Does the same as onBlockUserSuccessEvent, but reads the uid from the event's user and shows
     * no toast.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onUserBlockedEvent(event: BlockUserEvent) {
        val id = event.user?.uid
        val valid = StringUtils4.isNotEmpty(id)
        if (valid) {
            addDeletedIds(setOf(id))
            val ctx = abilityHost
            ctx?.let { AbilityResolver2.findListVMAbility(fragmentRef?.get(), it) }?.onKeywordChanged(id)
        }
    }

    /**
     * Three outcomes are checked in order. With no network, a toast is shown and nothing is
     * deleted. A video comment with the feature flag on posts CommentDeleteMenuAction to the UI
     * thread, falling back to this view model's context source. Anything else is deleted at once;
     * for example, a text comment while online goes straight to deleteComment.
     */
    override fun showDeleteDialog(position: Int, fragment: Fragment, listState: ListState2<ListItem2>?, contextSource: CommentContextSource?, cell: CellItem) {
        val context = fragment.requireContext()
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            val toast = ToastBuilder(fragment)
            toast.setText(2131839086)
            toast.show()
        } else if (CommentUtils.isVideoComment(cell.comment()) && FeatureConfig.isEnabled()) {
            val ctxSrc = contextSource ?: this.contextSource
            runOnUIThread(CommentDeleteMenuAction(position, fragment, ctxSrc, cell, this))
        } else {
            deleteComment(position, fragment, listState, contextSource, cell)
        }
    }

    fun deleteComment(position: Int, fragment: Fragment, state: ListState2<ListItem2>?, contextSource: CommentContextSource?, cell: CellItem) {
        // Without a passed or found list state, the method returns before any tracking or delete.
        val currentState = state ?: findListState() ?: return
        val cid = cell.comment().cid
        val ctxSrc = contextSource ?: this.contextSource
        val invisible = ctxSrc?.commonModel?.isNoPermissionVideoFromCommentHistory
        // 0 only when the flag is present and false
        val reason = if (invisible == false) 0 else 5
        val sb = StringBuilderUtils.obtain()
        StringBuilderUtils.release(sb.append("deleteComment  ").append(cid).append("  ").append(position))
        val comment = cell.comment()
        // tracking always uses the view model's own context source
        val trackSource = this.contextSource
        var parentPosition = -1
        var secondaryPosition = -1
        // Positions stay -1 unless found. A type 1 comment records its own index as parent. A type
        // 2 comment records its root's index as parent and its own index as secondary. Other types
        // keep both at -1.
        if (comment.commentType == 1) {
            parentPosition = abilityHost?.let { AbilityResolver2.findListVMAbility(fragmentRef?.get(), it) }?.indexOfComment(cell.comment().cid) ?: -1
        } else if (comment.commentType == 2) {
            parentPosition = abilityHost?.let { AbilityResolver2.findListVMAbility(fragmentRef?.get(), it) }?.indexOfComment(cell.comment().rootCommentId) ?: -1
            secondaryPosition = abilityHost?.let { AbilityResolver2.findListVMAbility(fragmentRef?.get(), it) }?.indexOfComment(cell.comment().cid) ?: -1
        }
        val isDetailPage = CommentUtils.isDetailPage(null)
        val isLongPressPanel = if (CommentLongPressPolicy.isLongPressPanel(cell.comment(), isDetailPage)) 1 else 0
        val trackComment = cell.comment()
        val noPermission = trackSource?.commonModel?.isNoPermissionVideoFromCommentHistory
        val isHotComment = CommentUtils.isHotComment(cell.comment(), trackSource, cell.item().extra != null)
        // Tracking runs only when this view model has a context source; the report and delete
        // below run either way.
        if (trackSource != null && trackComment != null) {
            val click = MobClick.obtain()
            click.setEventName("delete_comment")
            click.setLabelName("video_page")
            click.setValue(trackSource.aweme()?.aid)
            MobClickHelper.onEvent(click)
            val params = CommentTracker.newParams(trackSource.enterFrom(), trackSource.aweme()?.aid)
            params.put("comment_id", trackComment.cid)
            // secondary_position is sent only when found, while parent_position below is always
            // sent, possibly as -1.
            if (secondaryPosition != -1) {
                params.putInt(secondaryPosition, "secondary_position")
            }
            // A level 2 comment reports its root as parent; a comment at any other level reports
            // its own cid.
            val actualRootId = if (CommentUtils.getLevel(trackComment) == 2) trackComment.rootCommentId else trackComment.cid
            FollowStatusHelper.appendAwemeParams(params, trackSource.aweme(), null, null, null, null)
            CommentTracker.appendFypParams(params, trackSource.commonModel.fypExposedCommentMobParams, trackSource.enterFrom())
            CommentTracker.appendCommentParams(params, trackComment)
            val messageType = CommentMessageType.of(trackComment)
            // An empty message type falls back to text_comment.
            params.putString("message_type", if (!StringUtils4.isNotEmpty(messageType)) "text_comment" else messageType)
            CommentTracker.appendCommentExtraParams(params, trackComment)
            params.put("author_id", trackSource.aweme()?.let { getAuthorUid(it) })
            params.put("comment_user_id", trackComment.user?.uid ?: "")
            params.put("comment_author_uid", trackComment.user?.uid ?: "")
            params.putInt(parentPosition, "parent_position")
            params.put("parent_comment_id", actualRootId)
            params.put("comment_category", CommentUtils.getCategory(trackComment))
            params.putInt(trackComment.createTime, "comment_create_time")
            // createTime is multiplied by 1000 to match the millisecond clock. With createTime 100
            // and now at 160,000, the age sent is 160,000 - 100,000 = 60,000.
            params.putLong(Date().time - trackComment.createTime * 1000L, "comment_exist_time")
            params.put("is_video", if (CommentUtils.isVideoComment(trackComment)) "1" else "0")
            // This flag is read from trackSource, while reason above reads it from ctxSrc. A
            // missing flag reports 1, true reports 1 and false reports 0.
            params.putInt(if (noPermission != null) (if (noPermission) 1 else 0) else 1, "is_invisible")
            params.putInt(if (AuthorUtils.isCurrentUser(trackSource.aweme()?.let { getAuthorUid(it) })) 1 else 0, "is_video_author")
            params.putInt(isLongPressPanel, "is_comment_long_press_panel")
            params.put("enter_method", trackSource.enterMethod())
            EventParamHelper.appendHotCommentParams(params, trackComment, isHotComment)
            CommentTracker.send(params, "delete_comment")
        }
        CommentEventReporter.report(CommentEventFactory.create(cell.comment(), ctxSrc), null)
        // The delete runs in the view model's coroutine scope. It receives both the resolved
        // ctxSrc and the caller's contextSource, which may still be null, along with cid,
        // position, reason, cell and the list state.
        CoroutineLauncher.launch(assemVMScope, null, null, DeleteCommentAction(this, cid, position, reason, cell, currentState, ctxSrc, fragment, contextSource, null), 3)
        // Compliance is told about the single deleted comment only when the resolved source has an
        // aweme.
        ctxSrc.aweme()?.let {
            ComplianceServiceProvider.complianceService().onCommentsDeleted(it, Collections.singleton(cell.comment()))
        }
    }

    fun removeComments(comments: List<Comment>, ignoreEmpty: Boolean = true, listState: ListState2<ListItem2>? = null, contextSource: CommentContextSource? = null, calledFromBlockUser: Boolean = false) {
        // All removal work, including the handling of the ignoreEmpty and calledFromBlockUser
        // flags, happens in RemoveCommentsRunnable on the UI thread.
        runOnUIThread(RemoveCommentsRunnable(comments, listState, this, contextSource, calledFromBlockUser, ignoreEmpty))
    }
}
