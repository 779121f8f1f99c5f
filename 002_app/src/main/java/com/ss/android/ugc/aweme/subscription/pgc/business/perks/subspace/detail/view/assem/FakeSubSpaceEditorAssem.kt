/*
 * Shows a placeholder comment bar under a subspace post and opens the real editor dialog when any
 * of its controls is tapped. onViewCreated subscribes to SubSpaceDetailVM state, so the bar's
 * hint, text and visibility follow the view model, and a new reply comment in state reopens the
 * editor. The avatar comes from the current user in the FeedContext2 source. Every tap goes
 * through updateComment. It writes the reply target into that source and clears the draft when
 * nothing is typed. It then fills in a scene context on the host activity if one is missing, and
 * shows PGCSubSpaceEditorDialogFragment with this assem's vm and a panel number.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityLocator
import app.ui.AppContext3
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AssemVMOwner
import app.ui.AvatarImageView
import app.ui.AvatarLoadListener
import app.ui.DispatcherProvider
import app.ui.EmoteBinder
import app.ui.FeedContext2
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.SceneContextHolder
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.SubscriptionSceneContext
import com.ss.android.ugc.aweme.subscription.pgc.bridge.SubscriptionBridgeViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.ui.PGCSubSpaceEditorDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailState
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM

class FakeSubSpaceEditorAssem : UISlotAssem() {
    override fun ur(): Int = online.lihon.tiktok.R.layout.fo6

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // hiddenView starts hidden, and nothing in this class shows it again.
        ViewUtils.setViewVisibility(8, hiddenView)
        // A non-null replyComment opens the editor aimed at that comment. Null values are ignored,
        // so clearing the reply never reopens the dialog.
        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::replyComment, null, { comment: SpaceCommentItem? ->
            if (comment != null) {
                updateComment(this, comment)
            }
        }, 6)
        // Hint and text are copied onto inputView only when it is a TextView; for any other view
        // type these updates do nothing.
        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::inputHint, DispatcherProvider.uiDispatcher(), { hint: CharSequence? ->
            (inputView as? TextView)?.hint = hint
        }, 4)
        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::inputText, DispatcherProvider.uiDispatcher(), { text: CharSequence? ->
            (inputView as? TextView)?.text = text
        }, 4)
        // Tapping the bar passes no comment and panel 0, so the editor reuses whatever reply
        // comment is already cached in the source.
        ViewUtils.onClick({
            updateComment(this)
        }, inputView)
        // The three buttons open the same dialog but pass panel 1, 2 or 3 instead of the default
        // 0.
        ViewUtils.onClick({
            updateComment(this, null, 1)
        }, leftButton)
        ViewUtils.onClick({
            updateComment(this, null, 2)
        }, rightButton)
        // editorVisible switches the whole editor layout between VISIBLE and GONE, not just the
        // input.
        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::editorVisible, DispatcherProvider.uiDispatcher(), { visible: Boolean ->
            ViewUtils.setViewVisibility(if (visible) View.VISIBLE else View.GONE, editorView)
        }, 4)
        // The avatar is set once, at view creation. With no current user in the source, the avatar
        // view is left as inflated.
        val user = stateCache?.currentUser
        if (user != null) {
            // A 40dp square, so the load size is 120px at density 3.
            val size = AppContext3.dpToPx(40f).toInt()
            // The medium avatar wins when its url list is non-empty. The thumb is the fallback,
            // and a user with neither gets the bundled drawable.
            val avatar = if (!user.avatarMedium?.urls.isNullOrEmpty()) {
                user.avatarMedium
            } else if (!user.avatarThumb?.urls.isNullOrEmpty()) {
                user.avatarThumb
            } else {
                null
            }
            if (avatar != null) {
                EmoteBinder().apply {
                    this.urls = avatar.urls
                    this.width = size
                    this.height = size
                    this.listener = AvatarLoadListener(this@FakeSubSpaceEditorAssem)
                }.into(avatarView)
            } else {
                avatarView.setActualImageResource(online.lihon.tiktok.R.drawable.df0)
            }
        }
        ViewUtils.onClick({
            updateComment(this, null, 3)
        }, extraButton)
    }

    /**
     * Backing field for stateCache. It stays null until a lookup finds a source.
     */
    var cachedState: FeedContext2? = null

    val vm: SubSpaceDetailVM by run {
        val kClass = SubSpaceDetailVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.scope(this, kClass),
            AssemVMOwner.DEFAULT,
            AssemVMDefaults.PROVIDER,
            { kClass.java.name },
            { state, _ -> state },
            null,
            true
        )
    }

    /**
     * Views are found lazily in containerView, so none may be read before the layout exists.
     */
    val editorView: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.editor_layout) }
    val inputView: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.fake_input) }
    val avatarView: AvatarImageView by lazy { containerView.findViewById<AvatarImageView>(online.lihon.tiktok.R.id.avatar) }
    val extraButton: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.extra_button) }
    val leftButton: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.left_button) }
    val rightButton: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.right_button) }
    val hiddenView: View by lazy { containerView.findViewById<View>(online.lihon.tiktok.R.id.hidden_view) }

    /**
     * Finds the FeedContext2 registered under source_default_key in this assem's ability scope. A
     * null result is not cached, so the lookup runs again on the next read.
     */
    val stateCache: FeedContext2?
        get() {
            if (cachedState == null) {
                val sourceHolder =
                    SourceRegistry.find(
                        AbilityLocator.scopeOf(this),
                        "source_default_key",
                        FeedContext2::class.java,
                        null
                    )
                cachedState = sourceHolder?.source
            }
            return cachedState
        }


    companion object {
        @JvmStatic
        fun updateComment(assem: FakeSubSpaceEditorAssem, item: SpaceCommentItem? = null, panel: Int = 0) {
            val comment = if (item != null) {
                assem.stateCache?.replyTargetId = item.commentId
                assem.stateCache?.replyComment = item
                item
            } else {
                assem.stateCache?.replyComment
            }

            //未指定评论且输入为空时清除草稿
            if (item == null && assem.vm.inputText().isNullOrEmpty()) {
                // Drafts are keyed by post id, so the text and mention drafts of this post are
                // dropped together with the reply target. The local comment still holds the value
                // read above.
                assem.stateCache?.replyTargetId = null
                assem.stateCache?.replyComment = null
                assem.stateCache?.draftMentions?.remove(assem.stateCache?.post?.postId)
                assem.stateCache?.draftTexts?.remove(assem.stateCache?.post?.postId)
            }

            //评论id不一样则重置状态
            val isSameComment = comment != null && assem.stateCache?.replyTargetId == comment.commentId
            if (!isSameComment) {
                assem.stateCache?.replyTargetId = assem.stateCache?.post?.postId
            }

            assem.stateCache
            assem.stateCache
            if (comment != null) {
                val targetId = assem.stateCache?.replyTargetId
                if (targetId != null) {
                    targetId.compareTo(comment.commentId)
                }
            }

            // Returning here leaves the reply state written above in place; only the dialog is
            // skipped.
            val fragment = FragmentUtils3.findFragment(assem) ?: return
            val hostActivity = fragment.activity as? HostActivity ?: return

            // A scene context is built only when the activity-scoped SubscriptionBridgeViewModel
            // has none, so an existing one is never overwritten. anchorId goes to pgcActivityId
            // and enterFrom goes to conversationId; missing values become empty strings and false.
            if (ViewModelProvider(hostActivity).get(SubscriptionBridgeViewModel::class.java).sceneContext.value == null) {
                val source = assem.stateCache
                val anchorId = source?.anchorId ?: ""
                val enterFrom = source?.enterFrom ?: ""
                val fromPostList = source != null && source.fromPostList
                SceneContextHolder.update(
                    SubscriptionSceneContext(
                        pgcActivityId = anchorId,
                        conversationId = enterFrom,
                        postListFrom = fromPostList,
                    )
                )
            }

            // The dialog lives in the fragment's child manager and gets this assem's vm, so its
            // edits reach the inputText subscription above.
            val childFragmentManager = fragment.childFragmentManager
            assem.stateCache
            PGCSubSpaceEditorDialogFragment.show(
                childFragmentManager,
                assem.vm,
                panel
            )
        }

    }
}
