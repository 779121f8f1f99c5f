/*
 * Renders one row of a repost panel list. The row shows a reposter's avatar and nickname, plus
 * either a badge (when the reposter is the signed-in user) or a relation button. onCreateItemView
 * inflates one of two layouts depending on LiveRepostNewPanelSetting, and onItemViewCreated binds
 * a cell model once. onBindItemView then fills the views and reattaches click listeners on every
 * bind. The tracking helpers read the currently bound item to build event parameters, and the
 * companion helpers style and lay out repost text for a TuxTextView.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.repost

import app.ui.ViewUtils
import app.ui.ViewClickBinder
import app.ui.LazyFactory
import app.ui.AuthorUtils
import app.ui.EventTracker2
import app.ui.ViewModelHost
import app.ui.RtlUtils
import app.ui.RichText
import app.ui.ListItem2
import app.ui.FragmentFinder
import app.ui.UrlModelConverter
import app.ui.UserConverter
import app.ui.TextStyleSpan
import app.ui.ActionButton2
import app.ui.ButtonStyle2
import app.ui.AvatarView3
import app.ui.ColorUtils3
import app.ui.FollowClickInterceptor
import app.ui.RelationButtonParams2
import app.ui.RepostPanelListItem
import app.ui.RepostPanelCellModel

import app.callbacks.ItemClickListener
import app.callbacks.PostRunnable

import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostNewPanelSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import app.listeners.LiveRepostClickListener
import app.listeners.ClickDispatcherRepost
import app.listeners.AvatarClickListener

import online.lihon.tiktok.R

/**
 * Child views are looked up lazily from itemView, so they resolve only after the layout has been
 * inflated.
 */
class RepostPanelListCell : PowerCell(), ViewModelHost {

    private val avatarView by LazyFactory.create { itemView.findViewById<AvatarView3>(R.id.avatar) }
    private val nicknameView by LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.nickname) }
    private val postView by LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.posts) }
    private val clickArea by LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.head_click_area) }
    val relationButtonView by LazyFactory.create { itemView.findViewById<RelationButton>(R.id.relation_button) }
    private val badgeView by LazyFactory.create { itemView.findViewById<ActionButton2>(R.id.host_badge) }

    override fun onBindItemView(item: ListItem2) {
        // The cast assumes this cell is only bound to RepostPanelListItem; any other item type
        // throws ClassCastException.
        val itemData = item as RepostPanelListItem
        val reposter = itemData.reposter
        val user = UserConverter.toProfileUser(reposter?.user)

        // The row-wide click listener is attached even when the user is null, while the avatar and
        // nickname are filled only for a non-null user.
        ViewUtils.doOnClick(LiveRepostClickListener(this, user, 1), itemView)

        if (user != null) {
            avatarView.bindUrlModel(UrlModelConverter.toUrlModel(user.avatarThumb))
        }
        ViewUtils.doOnClick(AvatarClickListener(this, 14), avatarView)

        if (user != null) {
            nicknameView.text = user.nickname
        }
        ViewUtils.doOnClick(ClickDispatcherRepost(this, 3), nicknameView)

        if (user != null) {
            // Both the badge and the relation button are hidden first, so a reused row never keeps
            // the control from its previous bind; the branch below shows exactly one of them.
            ViewUtils.setButtonVisibility(badgeView, View.GONE)
            ViewUtils.setVisibility(relationButtonView, View.GONE)
            if (LiveRepostNewPanelSetting.getValue()) {
                RtlUtils.setStartSpacing(relationButtonView, 12)
            }

            // A null uid falls into the else branch, so that reposter gets the relation button
            // rather than the badge.
            if (user.uid != null && AuthorUtils.isCurrentUser(user.uid)) {
                ViewUtils.setButtonVisibility(badgeView, View.VISIBLE)
                ViewUtils.doOnClick(ClickDispatcherRepost(this, 4), badgeView)
                ViewUtils.setClickListener(clickArea, ItemClickListener(this, 173))
            } else {
                ViewUtils.setVisibility(relationButtonView, View.VISIBLE)
                relationButtonView?.let { button ->
                    button.bindModel(
                        RelationButtonParams2(user).apply {
                            enabled = true
                            buttonStyle = ButtonStyle2.MESSAGE_AFTER_NUDGE
                            fragment = FragmentFinder.findFragment(button)
                        }.build()
                    )
                }
                ViewUtils.setClickListener(clickArea, ItemClickListener(this, 172))

                // Follow-state changes reported by the button are routed to onFollowStatusChanged,
                // which logs them.
                relationButtonView.setDataChangeListener(::onFollowStatusChanged)
                relationButtonView.setFollowClickInterceptor(FollowClickInterceptor(this, null))
            }
        }

        if (LiveRepostNewPanelSetting.getValue()) {
            val currentReposter = itemData.reposter
            HandlerHook.viewPost(postView, PostRunnable(currentReposter, this, 62))
        }
    }

    override fun onItemViewCreated() {
        ViewClickBinder.bind(itemView, RepostPanelCellModel(this))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Both layouts must contain every view id looked up above, because the same binding code
        // serves either one.
        val resId = if (LiveRepostNewPanelSetting.getValue()) R.layout.dmn else R.layout.dmm
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), resId, parent, false)
    }

    fun getFollowStatusText(): String {
        // With no bound item, the nullable id becomes the string "null" and is still passed to
        // isCurrentUser.
        val reposterId = (getItem() as RepostPanelListItem?)?.reposter?.user?.id.toString()
        val followStatus = (getItem() as RepostPanelListItem?)?.reposter?.user?.followInfo?.followStatus ?: 0L
        // For example, a status of 2 gives "message", 1 gives "following" and 3 gives
        // "follow_back"; 0, any other value or a missing follow info all give "follow".
        return if (AuthorUtils.isCurrentUser(reposterId)) {
            "reposted"
        } else {
            if (followStatus == 2L) "message"
            else if (followStatus == 1L) "following"
            else if (followStatus == 3L) "follow_back"
            else "follow"
        }
    }

    private fun onFollowStatusChanged(user: User?) {
        // The item's trackParams are copied before follow_status is added, so the item's own map
        // is left unchanged; a missing status is logged as an empty string.
        EventTracker2.logEvent(
            "livesdk_repost_follow_status_change",
            (getItem() as RepostPanelListItem?)?.trackParams?.toMutableMap()?.also {
                it["follow_status"] = user?.followInfo?.followStatus?.toString() ?: ""
            },
        )
    }

    fun reportHeadClick(clickArea: String) {
        // The two keys are written straight into the item's trackParams map, not a copy, so they
        // stay on it afterwards; with no item the event is logged with a null map.
        val map = (getItem() as RepostPanelListItem?)?.trackParams?.also {
            it["repost_click_status"] = getFollowStatusText()
            it["click_area"] = clickArea
        }
        EventTracker2.logEvent("livesdk_repost_user_head_click", map)
    }

    companion object {

        // The leading name and the text after it get their own colour and style.
        @JvmStatic
        fun buildRepostSpannable(
            textView: TuxTextView,
            fullText: String,
            hostName: String,
        ): RichText {
            val hostColor = ColorUtils3.resolveColor(R.attr.a2a, textView.context)
            val guestColor = ColorUtils3.resolveColor(R.attr.a2d, textView.context)
            val richText = RichText(fullText)
            val hostColorSpan = ForegroundColorSpan(hostColor)
            // Each setSpan has its own try block, so an out-of-range index (for example fullText
            // shorter than hostName) only drops that one span while the remaining spans are still
            // applied.
            try {
                richText.setSpan(hostColorSpan, 0, hostName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val hostStyleSpan = TextStyleSpan(41, true)
            try {
                richText.setSpan(hostStyleSpan, 0, hostName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val guestColorSpan = ForegroundColorSpan(guestColor)
            try {
                // The second range skips one separator character after the name: for "ann
                // reposted" with hostName "ann", the host spans cover 0 to 3 and the guest spans
                // cover 4 to 12.
                richText.setSpan(guestColorSpan, hostName.length + 1, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val guestStyleSpan = TextStyleSpan(71, true)
            try {
                richText.setSpan(guestStyleSpan, hostName.length + 1, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            return richText
        }

        @JvmStatic
        fun buildStaticLayout(textView: TuxTextView, fullText: CharSequence): StaticLayout {
            // The cast requires a plain String; passing a Spanned or other CharSequence throws
            // ClassCastException.
            val text = fullText as String
            // The wrap width is the view's width minus its left and right padding, and text beyond
            // two lines is cut off without an ellipsis.
            return StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                textView.paint,
                textView.width - textView.paddingLeft - textView.paddingRight,
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setMaxLines(2)
                .setEllipsize(null)
                .build()
        }
    }

    override val uniqueOnlyDefault: Boolean
        get() = true
}
