/*
 * Binds a plain repost row in the repost reply panel on top of BaseRepostCell. bindViews looks up
 * the action button and the embedded comment view once, and later binds fill them. A full bind
 * shows the action button only when AuthorUtils.isAuthor accepts the video's author. It then
 * either fills the quoted comment block or hides it, depending on FeatureFlags17 and whether the
 * repost quotes a comment, and realigns the avatar. A payload bind carrying UpvoteStateFlags only
 * reruns the avatar alignment. The struct getters hand the bound item's upvote struct to the base
 * cell.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AccessibilityHelper
import app.ui.AccessibilityRole
import app.ui.AppContextHolder6
import app.ui.AuthorUtils
import app.ui.AvatarConfig2
import app.ui.AvatarLoadCallback
import app.ui.CommentRepostView
import app.ui.CommentTextBinder
import app.ui.EventTracker
import app.ui.FeatureFlags17
import app.ui.FeatureToggle6
import app.ui.ImageLoader
import app.ui.LayoutInflaterUtils
import app.ui.ListUtils3
import app.ui.ParamBuilder
import app.ui.RepostEventUtils
import app.ui.RepostItem
import app.ui.RepostNormalLongClickListener
import app.ui.RepostUtils
import app.ui.TraceUtils
import app.ui.UpvoteStateFlags
import app.ui.UrlModelConverter
import app.ui.UserNameFormatter
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import online.lihon.tiktok.R
import app.listeners.RepostCommentClickHandler
import app.listeners.RepostPanelClickHandler

class RepostNormalCell : BaseRepostCell<RepostItem>() {
    /**
     * Both views stay null if the inflated layout lacks their ids, so every later use goes through
     * a null check.
     */
    var commentRepostView: CommentRepostView? = null
    var actionButton: TuxTextView? = null

    override fun bindViews() {
        super.bindViews()
        actionButton = itemView.findViewById(R.id.u8c)
        actionButton?.let {
            ViewUtils.bindClickListener(RepostPanelClickHandler(this, 7), it)
        }
        AccessibilityHelper.setRole(actionButton, AccessibilityRole.BUTTON)
        commentRepostView = itemView.findViewById(R.id.emi)
    }

    /**
     * Logs the remove confirmation menu event with the list view model's enter data, the video id,
     * with_text (1 when RepostUtils.hasText finds text on the repost, else 0) and the repost id.
     * Values that cannot be read, such as a missing view model field or an item that is not a
     * RepostItem, are passed on as null.
     */
    fun sendRemoveConfirmEvent(eventName: String, clickBtnName: String) {
        val enterFrom = listViewModel.diContainer?.mEventType
        val enterMethod = listViewModel.getEnterMethod()
        val awemeId = listViewModel.avatarView?.aid
        val isWithText = if (RepostUtils.hasText((item as? RepostItem)?.upvoteStruct)) 1 else 0
        val repostId = (item as? RepostItem)?.upvoteStruct?.upvoteId
        val params = ParamBuilder()
        params.putEncoded("enter_from", enterFrom)
        params.putEncoded("enter_method", enterMethod)
        params.putEncoded("group_id", awemeId)
        params.putInt(isWithText, "with_text")
        params.putEncoded("repost_id", repostId)
        RepostEventUtils.put(params, "click_btn_name", clickBtnName)
        // Only "show" and "click" log anything; any other eventName builds the params and then
        // drops them.
        when (eventName) {
            "show" -> EventTracker.logEvent("ttsocial_repost_remove_comfirm_menu_show", params.values)
            "click" -> EventTracker.logEvent("ttsocial_repost_remove_comfirm_menu_click", params.values)
        }
    }

    override fun onBindItemView(ra: RepostItem) {
        super.onBindItemView(ra)
        val aweme = ra.aweme
        // Cells are reused, so both branches set visibility explicitly rather than relying on the
        // inflated default.
        if (AuthorUtils.isAuthor(aweme.author)) {
            actionButton?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        } else {
            actionButton?.let { ViewUtils.setVisibility(it, View.GONE) }
        }

        val upvoteStruct = ra.upvoteStruct
        commentRepostView?.let { commentRepost ->
            if (!FeatureFlags17.isEnabled() || !upvoteStruct.isCommentRepost) {
                // The old visibility is read before it changes so VisibilityAnimator receives both
                // the previous and the new state.
                val lastVisibility = commentRepost.visibility
                commentRepost.visibility = View.GONE
                VisibilityAnimator.animate(lastVisibility, View.GONE, commentRepost)
            } else {
                val lastVisibility = commentRepost.visibility
                commentRepost.setVisibility(View.VISIBLE)
                VisibilityAnimator.animate(lastVisibility, View.VISIBLE, commentRepost)

                val commentInfo = upvoteStruct.commentInfo
                val comment = commentInfo?.comment
                // Rendering needs both the comment info and its comment; if either is missing, the
                // else branch shows a fixed string instead.
                if (commentInfo != null && comment != null) {
                    val commentUserId = comment.user?.let {
                        UserNameFormatter.format(it, true)
                    } ?: ""
                    val commentText = comment.text ?: ""
                    val commentTags = commentInfo.contentTypeTags
                    val commentTextExtras = comment.textExtra
                    // Without a comment id, fall back to the commenter's uid, then to the shown name.
                    val commentId = if (comment.cid == null || comment.cid.isEmpty()) {
                        comment.user?.let {
                            if (it.uid == null || it.uid.isEmpty()) {
                                commentUserId
                            } else {
                                it.uid
                            }
                        } ?: commentUserId
                    } else {
                        comment.cid
                    }
                    // The stored id follows a fallback chain. For example, cid "" with uid "42"
                    // gives "42". With no user at all, it gives the formatted name, which is "" in
                    // that case.
                    commentRepost.cid = commentId
                    val commentContent = commentRepost.buildContent(null, commentUserId, commentText, commentTags, commentTextExtras)
                    CommentTextBinder.bind(commentRepost, commentContent, commentRepost.context)
                    // The avatar is requested at the view's avatar size in both dimensions.
                    // AvatarLoadCallback receives the same id, name, text, tags and extras that
                    // were passed to buildContent above.
                    comment.user?.avatarThumb?.let { url ->
                        val request = ImageLoader.load(UrlModelConverter.convert(url))
                        request.resizeWidth = commentRepost.avatarSize
                        request.resizeHeight = commentRepost.avatarSize
                        request.fetch(AvatarLoadCallback(commentRepost, commentId, commentUserId, commentText, commentTags, commentTextExtras))
                    }
                    // The click handler is bound only when a real comment is present.
                    ViewUtils.bindClickListener(RepostCommentClickHandler(upvoteStruct, this@RepostNormalCell, 5), commentRepost)
                } else {
                    commentRepost.cid = null
                    commentRepost.text = commentRepost.context.getString(R.string.ekb)
                    if (AppContextHolder6.instance.isOffline()) {
                        ViewInjector.instance.injectViewListener(commentRepost)
                    }
                    // On a reused view, the listener and clickability from an earlier bind with a
                    // comment are cleared, so the fallback text does not react to taps.
                    commentRepost.setOnClickListener(null)
                    commentRepost.isClickable = false
                }
                // The long-click listener is set in both the comment and the fallback branches
                // whenever the block is visible.
                commentRepost.setOnLongClickListener(RepostNormalLongClickListener(this))
            }
        }

        updateGravity(ra)
    }

    /**
     * Does nothing while FeatureFlags17 is off. Otherwise it top-aligns the avatar when the row
     * has a description or a quoted comment, and centres it vertically when it has neither. For
     * example, an empty desc on a plain repost gives START or CENTER_VERTICAL.
     */
    fun updateGravity(ra: RepostItem) {
        if (!FeatureFlags17.isEnabled()) {
            return
        }

        val hasDesc = ra.aweme.desc.isNotEmpty() || ra.upvoteStruct.isCommentRepost
        val layoutParams = avatarView?.layoutParams
        // Gravity can only be set through LinearLayout params, so any other params type leaves the
        // avatar untouched.
        if (layoutParams !is LinearLayout.LayoutParams) {
            return
        }
        layoutParams.let {
            val targetGravity = if (hasDesc) {
                Gravity.START or Gravity.TOP
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
            // The params are written back only when the gravity actually changes, so a rebind with
            // the same content does not reapply them.
            if (it.gravity != targetGravity) {
                it.gravity = targetGravity
                avatarView?.let { view -> ViewUtils.setLayoutParams(view, it) }
            }
        }
    }

    /**
     * For payload binds, only a first payload that is an UpvoteStateFlags with enabled set
     * triggers the gravity refresh; other payloads rely on the base bind alone.
     */
    override fun onBindItemView(ra: RepostItem, list: MutableList<Any>) {
        super.onBindItemView(ra, list)
        val diff = ListUtils3.getOrNull(0, list)
        if (diff is UpvoteStateFlags && diff.enabled) {
            updateGravity(ra)
        }
    }

    /**
     * FeatureToggle6 picks which inflater is used. The trace brackets only the inflation, and the
     * background is removed only when the toggle reports disabled.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        TraceUtils.begin()
        val view = if (FeatureToggle6.isEnabled()) {
            LayoutInflaterUtils.inflate(parent.context, R.layout.ige, parent, false)
        } else {
            ViewUtils.inflate(ViewUtils.getContext(parent.context), R.layout.ige, parent, false)
        }
        TraceUtils.end()
        if (FeatureToggle6.isDisabled()) {
            view.background = null
        }
        return view
    }

    /**
     * The avatar uses the shared 82dp size with a ring and animation; the reply cell uses the same
     * settings but turns animation off.
     */
    override fun getAvatarConfigAction(): (AvatarConfig2) -> Unit {
        return {
            it.size = AppConfig.dimen82Dp
            it.needRing = true
            it.needAnim = true
        }
    }

    /**
     * Reads repostStruct, while the struct getters below read upvoteStruct. With the flag on, the
     * result is the upvote id if it is non-empty, else the user's uid, else "". With the flag off,
     * it is always the uid or "". For example, upvoteId "" and uid "7" give "7" either way.
     */
    override fun getPanelId(): String {
        val item = item as? RepostItem
        val upvoteStruct = item?.repostStruct
        return if (FeatureFlags17.isEnabled()) {
            if (upvoteStruct == null) {
                return ""
            }
            if (upvoteStruct.upvoteId == null || upvoteStruct.upvoteId.isEmpty()) {
                upvoteStruct.user?.uid ?: ""
            } else {
                upvoteStruct.upvoteId
            }
        } else if (upvoteStruct == null) {
            ""
        } else {
            upvoteStruct.user?.uid ?: ""
        }
    }

    override fun getRepostStruct(): UpvoteStruct? {
        return (item as? RepostItem)?.upvoteStruct
    }

    /**
     * This cell never supplies a reply struct.
     */
    override fun getRepostReplyStruct(): RepostReplyStruct? {
        return null
    }

    override fun getUpvoteStruct(): UpvoteStruct? {
        return (item as? RepostItem)?.upvoteStruct
    }
}
