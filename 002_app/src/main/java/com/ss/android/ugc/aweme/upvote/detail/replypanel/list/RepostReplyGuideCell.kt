/*
 * Binds a guide row that invites a reply to a repost. onCreateItemView inflates the layout and
 * captures the avatar and text views. Each bind loads the avatar of the author that
 * AuthorUtils.getAuthor returns, fills the guide text with the reposter's formatted name and makes
 * the whole row open the comment click handler. Two per-cell flags limit the show event and the
 * fade-in to the first bind of each cell instance.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import android.view.View
import android.view.ViewGroup
import app.ui.AuthorUtils
import app.ui.EventTracker
import app.ui.ImageLoader
import app.ui.LifecycleTag
import app.ui.ListItem2
import app.ui.ParamBuilder
import app.ui.RepostEventUtils
import app.ui.RepostReplyGuideItem
import app.ui.RepostUtils
import app.ui.UrlModelConverter
import app.ui.UserNameFormatter
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import online.lihon.tiktok.R
import app.listeners.RepostCommentClickHandler

class RepostReplyGuideCell: PowerCell<ListItem2>() {

    var avatarView: LifecycleTag? = null
    var guideTextView: TuxTextView? = null
    /**
     * Both flags are set on first bind and never reset, so the event and the fade-in are tied to
     * the cell object rather than to the item it shows.
     */
    var hasReportedShow = false
    var hasAnimated = false

    val listVm: RepostInteractListViewModel
            by assemViewModel()

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = ViewUtils.getContext(parent.context)
        return ViewUtils.inflate(context, R.layout.igg, parent, false).apply {
            avatarView = findViewById(R.id.ucu)
            guideTextView = findViewById(R.id.ucv)
        }
    }

    override fun onBindItemView(u: ListItem2) {
        // Items bound here must be RepostReplyGuideItem, because the hard cast throws for any
        // other ListItem2.
        val item = u as RepostReplyGuideItem
        val user = item.upvoteStruct.user

        avatarView?.let { lifecycleTag ->
            val avatar = AuthorUtils.getAuthor()?.avatarThumb
            val request = ImageLoader.load(UrlModelConverter.convert(avatar))
            request.into(lifecycleTag)
            request.display()
        }
        // A missing user leaves the name as "", which is still passed into the guide string.
        val username = user?.let {
            UserNameFormatter.format(it, true)
        } ?: ""
        guideTextView?.text = itemView.context.getString(R.string.epo, username)

        ViewUtils.bindClickListener(RepostCommentClickHandler(item, this, 6), itemView)

        if (!hasReportedShow) {
            hasReportedShow = true

            val enterFrom = listVm.diContainer?.mEventType
            val enterMethod = listVm.getEnterMethod()
            val isWithText = if (RepostUtils.hasText(item.upvoteStruct)) 1 else 0
            val groupId = listVm.avatarView?.aid
            val repostId = item.upvoteStruct.upvoteId
            // The follow status defaults to 0 when the repost has no user; replied_uid is then
            // null.
            val followStatus = item.upvoteStruct.user?.let {
                RepostEventUtils.getFollowStatus(it)
            } ?: 0
            val repliedUid = item.upvoteStruct.user?.uid

            val eventParams = ParamBuilder()
            eventParams.putEncoded("enter_from", enterFrom)
            eventParams.putEncoded("enter_method", enterMethod)
            eventParams.putInt(isWithText, "with_text")
            eventParams.putEncoded("group_id", groupId)
            eventParams.putInt(followStatus, "follow_status")
            RepostEventUtils.put(eventParams, "repost_id", repostId)
            RepostEventUtils.put(eventParams, "replied_uid", repliedUid)
            EventTracker.logEvent("ttsocial_repost_panel_reply_guide_show", eventParams.values)
        }

        // The view is made transparent at once. The fade to full opacity is posted to the view's
        // queue so it runs after the current bind, and it lasts 250 ms after a 500 ms delay.
        if (!hasAnimated) {
            hasAnimated = true
            val view = itemView
            ViewUtils.setAlpha(view, 0f)
            HandlerHook.viewPost(view, Runnable {
                view.animate()
                        .alpha(1f)
                        .setDuration(250L)
                        .setStartDelay(500L)
                        .start()
            })
        }
    }
}
