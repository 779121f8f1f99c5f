/*
 * Binds a reply row in the repost panel. bindViews finds the username and reply icon views, marks
 * the username with the username accessibility role and makes it open the panel click handler.
 * Each bind shows the icon and the reply-to name, or hides both when the reply has neither a name
 * nor a valid target user id. The getters forward the bound item's panel id and structs, falling
 * back to "" or null before an item is bound.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import android.view.View
import android.view.ViewGroup
import app.ui.AccessibilityHelper
import app.ui.AccessibilityRole
import app.ui.AnimationHelper
import app.ui.AvatarConfig2
import app.ui.FeatureToggle6
import app.ui.LayoutInflaterUtils
import app.ui.RepostReplyItem
import app.ui.TraceUtils
import app.ui.UserIdUtils
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import online.lihon.tiktok.R
import app.listeners.RepostPanelClickHandler

class RepostReplyCell : BaseRepostCell<RepostReplyItem>() {
    var usernameView: TuxTextView? = null
    var replyIconView: TuxIconView? = null

    override fun bindViews() {
        super.bindViews()
        usernameView = itemView.findViewById(R.id.zbd)
        replyIconView = itemView.findViewById(R.id.mgp)
        AccessibilityHelper.setRole(usernameView, AccessibilityRole.USERNAME)
        usernameView?.let {
            ViewUtils.bindClickListener(RepostPanelClickHandler(this, 8), it)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        TraceUtils.begin()
        val view = if (FeatureToggle6.isEnabled()) {
            LayoutInflaterUtils.inflate(parent.context, R.layout.igk, parent, false)
        } else {
            ViewUtils.inflate(ViewUtils.getContext(parent.context), R.layout.igk, parent, false)
        }
        TraceUtils.end()

        return view
    }

    override fun onBindItemView(krz: RepostReplyItem) {
        super.onBindItemView(krz)

        val repostReplyStruct = krz.repostReplyStruct
        val replyToUsername = repostReplyStruct.replyToUsername
        val hasReplyToUser = UserIdUtils.isValid(repostReplyStruct.replyToUserid)
        // Both views are hidden only when the name is null or empty and the target user id is
        // invalid. An empty name with a valid id still takes the show branch.
        if (replyToUsername.isNullOrEmpty() && !hasReplyToUser) {
            AnimationHelper.hide(usernameView)
            AnimationHelper.hide(replyIconView)
            // The item layout is asked to re-measure after the hide, and the early return skips
            // the show branch.
            itemLayout?.requestLayout()
            return
        }

        AnimationHelper.show(replyIconView)
        usernameView?.let {
            AnimationHelper.show(it)
            // The text is set straight from replyToUsername, so when only the id is valid, the
            // shown name can be null or empty.
            usernameView?.text = replyToUsername
        }
    }

    /**
     * Uses the same 82dp ringed avatar as the normal cell, with animation turned off.
     */
    override fun getAvatarConfigAction(): (AvatarConfig2) -> Unit {
        return {
            it.size = AppConfig.dimen82Dp
            it.needRing = true
            it.needAnim = false
        }
    }

    override fun getPanelId(): String {
        return item?.panelId ?: ""
    }

    override fun getRepostStruct(): UpvoteStruct? {
        return item?.repostStruct
    }

    override fun getUpvoteStruct(): UpvoteStruct? {
        return item?.upvoteStruct
    }

    override fun getRepostReplyStruct(): RepostReplyStruct? {
        return item?.repostReplyStruct
    }
}
