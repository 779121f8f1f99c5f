/*
 * Shows or hides a comment input for whichever post the shared text-feed view model currently
 * holds, and builds logging parameters for that post. When its view is created it subscribes to a
 * refresh-state property of the view model on the main dispatcher, so the input's visibility is
 * checked again from that subscription. onCreate registers this component under
 * FriendsV3CommentProtocol for the owner found by AbilityLocator, and onDestroy unregisters it
 * before the superclass tears down. Several protocol callbacks have empty bodies.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AutoScrollBinder
import app.ui.CommentInputPanel
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.EventMarker2
import app.ui.FeedUiUtils
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsCommentConverter
import app.ui.ListUtils
import app.ui.MapUtils2
import app.ui.NoopComponentMarker
import app.ui.ProtocolRegistry
import app.ui.RefreshStateProperty4
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.ViewVisibility3
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.text.viewmodel.FriendsV3TextFeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol
import com.ss.android.ugc.feed.platform.panel.BasePanelUISlotComponent
import online.lihon.tiktok.R

class FriendsV3TextCommentInputAssem : BasePanelUISlotComponent(), CommentInputPanel, FriendsV3CommentProtocol {

    /**
     * The view model is created with the same factory arguments, scope and class-name key as in
     * the share-bridge and status assems of this package.
     */
    private val feedViewModel: FriendsV3TextFeedListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveScope(this, FriendsV3TextFeedListViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        { FriendsV3TextFeedListViewModel::class.java.name },
        { it },
        null,
        true
    )

    private var isRefine = 0

    override fun handleComment(comment: Comment) {}

    override fun updateInputVisibility() {
        val aweme = getCommentInputAweme()
        // The aweme is null when the view model has no current holder, and the result of
        // canShowCommentInput for it decides between showing and hiding the root view.
        if (FeedUiUtils.canShowCommentInput(aweme)) {
            ViewVisibility2.show(contentView)
        } else {
            ViewVisibility3.hide(contentView)
        }
    }

    override fun getContentViewRes(): Int = R.layout.ccu

    override fun onViewCreated(view: View) {
        // An empty click listener still makes the root view clickable in Android, so taps on the
        // panel are consumed here.
        ViewUtils.bindClickListener(View.OnClickListener { }, view)
        // The last callback re-runs updateInputVisibility, so the input follows every refresh
        // reported through this subscription.
        feedViewModel.asyncSubscribe(
            RefreshStateProperty4.INSTANCE,
            this,
            DispatcherProvider.mainDispatcher(),
            null,
            null,
            { updateInputVisibility() }
        )
    }

    fun getCommentInputAweme(): Aweme? {
        // Returns null when there is no current holder, and every caller in this class treats that
        // as "no post".
        return feedViewModel.currentAwemeHolder()?.aweme
    }

    /**
     * With no current post the left side is null, so the comparison is false for any non-null aid.
     */
    override fun isInputAweme(aid: String): Boolean = getCommentInputAweme()?.aid == aid

    override fun handleCommentId(commentId: String) {}

    /**
     * If there is no fragment, enter_from is resolved from null arguments, and author_id and
     * group_id are null when there is no current post. visible_comment_cnt falls back to the total
     * of a model converted from null when the holder or its comment model is missing.
     */
    fun getLogParams(): Map<String, Any?> = MapUtils2.toMap(
        Pair("enter_from", FragmentUtils5.resolveEnterFrom(FragmentUtils3.findFragment(this)?.let { AutoScrollBinder.fragmentArguments(it) })),
        Pair("author_id", getCommentInputAweme()?.authorUid),
        Pair("group_id", getCommentInputAweme()?.aid),
        Pair("visible_comment_cnt", (feedViewModel.currentAwemeHolder()?.commentListModel() ?: FriendsCommentConverter.toCommentModel(null)).response.total.toInt()),
        Pair("scene", "friends_exposed_comment")
    )

    /**
     * Null when the panel context has no feed param.
     */
    fun getCid(): String? = panelContext.feedParam?.cid

    override fun handleTimestamp(timestamp: Long) {}

    override fun onEvent(event: EventMarker2) {}

    // Lifecycle
    override fun onCreate() {
        super.onCreate()
        // The protocol is registered as a one-element list containing this component.
        val owner = AbilityLocator.locate(this)
        ProtocolRegistry.register(
            owner,
            FriendsV3CommentProtocol::class.java,
            ListUtils.toList<FriendsV3CommentProtocol>(this)
        )
    }

    override fun onDestroy() {
        // Unregisters with the same owner and protocol class used in onCreate, before
        // super.onDestroy runs.
        val owner = AbilityLocator.locate(this)
        ProtocolRegistry.unregister(
            owner,
            FriendsV3CommentProtocol::class.java,
            this
        )
        super.onDestroy()
    }
}
