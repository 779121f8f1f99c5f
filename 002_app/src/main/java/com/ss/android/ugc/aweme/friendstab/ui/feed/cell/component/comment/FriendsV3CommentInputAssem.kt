/*
 * Quick comment input slot for a friends-feed cell: it decides whether the input bar shows, fills
 * it with tappable personalized emojis and opens the comment panel when tapped. Visibility comes
 * from isShowable, which combines the item type, the aweme's commenting rule and the configured
 * expose strategy with the exposeCount in the item's CommentState. onCreate registers the slot
 * under three protocols so other cell components can ask for its view state, tracking params and
 * current aweme, and onBeforeDestroy removes those same registrations. emojiCount is set while the
 * emoji row is built and is reported as show_cnt in the exposure event.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment

import app.AbilityLocator
import app.ui.AwemeFeedItem
import app.AwemeProvider
import app.AwemeUtils
import app.ui.BoolConverter
import app.CommentInputCallback
import app.CommentPanelLauncher
import app.CommentState
import app.CommentStateFactory
import app.ui.CommentStrategy
import app.ui.DimenUtils
import app.ui.DpConverter
import app.EmojiClicked
import app.ui.EmojiFlagChecker
import app.ui.EmojiIdMapper
import app.EmojiTextStyler
import app.EventBus
import app.EventMarker
import app.ui.FriendsFeedItem
import app.ui.FriendsV3Configs
import app.ui.ListUtils
import app.ui.MobLogUtil
import app.PersonalizedEmojiHelper
import app.ui.ProtocolRegistry
import app.ViewFactory
import app.ViewHideHelper
import app.ViewShowHelper
import app.ViewUtils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

import online.lihon.tiktok.R

class FriendsV3CommentInputAssem : BaseFriendsV3CellUISlotAssem(), CommentInputCallback,
    FriendsV3ViewStateProtocol, FriendsV3CellTrackParamsProtocol, FriendsV3CommentProtocol {

    /**
     * Lazy, so the lookup runs on first use after contentView has been inflated from the ccu
     * layout, not when the slot is constructed.
     */
    val emojiContainer by lazy {
        contentView.findViewById<LinearLayout>(R.id.cjj)
    }

    override fun initLayout() {
        ViewFactory.runInSlotTrace(this, R.layout.ccu) { super.initLayout() }
    }

    /**
     * Prefers the state stored on a FriendsFeedItem and falls back to a fresh
     * CommentStateFactory.create(null) state when the item is another type or has no state, so
     * callers always get a non-null value.
     */
    fun getCommentState(): CommentState {
        val item = itemHolder?.item
        if (item is FriendsFeedItem) {
            val state = item.getCommentState()
            if (state != null) {
                return state
            }
        }
        return CommentStateFactory.create(null)
    }

    /**
     * Rebuilt on every read, so it reflects the current item and comment state, for example
     * visible_comment_cnt becomes 3 when commentList.total is 3.
     */
    val trackParams: Map<String, Any?>
        get() = mapOf(
            "enter_from" to "homepage_friends",
            "author_id" to commentInputAweme?.authorUid,
            "group_id" to commentInputAweme?.aid,
            "visible_comment_cnt" to getCommentState().commentList.total.toInt(),
            "scene" to "friends_exposed_comment"
        )

    /**
     * Reads the aweme from whatever item the holder currently binds, cast to AwemeProvider.
     */
    val commentInputAweme: Aweme?
        get() = (itemHolder?.item as AwemeProvider).aweme

    /**
     * Returns false right away when AwemeUtils.isVisibleAweme holds; otherwise all three checks
     * below must pass.
     */
    override fun isShowable(item: AwemeFeedItem): Boolean {
        if (AwemeUtils.isVisibleAweme(item.aweme)) {
            return false
        }

        // exposeStrategy: 0 never exposes, 2 always exposes, 1 exposes only while exposeCount is 0
        val config = FriendsV3Configs.commentInputConfig.value
        // Example: with exposeStrategy 1 and exposeCount 2, bv is false and the slot stays hidden;
        // with exposeStrategy 2 the count is not consulted.
        val bv = config.exposeStrategy != 0 && (config.exposeStrategy == 2 || (config.exposeStrategy == 1 && getCommentState().exposeCount == 0))

        return item is FriendsFeedItem && CommentStrategy.canComment(commentInputAweme) && bv
    }

    /**
     * Logs only when the callback reports visible and the view is actually VISIBLE; show_cnt stays
     * 0 if the emoji row was never built.
     */
    override fun onVisibilityChanged(view: View, isVisibleNow: Boolean) {
        if (isVisibleNow && view.visibility == View.VISIBLE) {
            MobLogUtil.reportMob(
                "ttsocial_quick_comment_panel_show",
                trackParams + mapOf("show_cnt" to emojiCount)
            )
        }
    }

    /**
     * Checks only the commenting rule, not the expose strategy that onBind applies through
     * isShowable.
     */
    override fun updateContentVisibility() {
        if (CommentStrategy.canComment(commentInputAweme)) {
            ViewShowHelper.show(contentView)
        } else {
            ViewHideHelper.hide(contentView)
        }
    }

    override fun getLayoutId(): Int = R.layout.ccu

    /**
     * Combines the showable rule with the view's current visibility, and BoolConverter turns the
     * result into the reported value.
     */
    override fun getCellTrackParams(): Map<String, Any?> {
        val flag = BoolConverter.toParam(
            isShowable(itemHolder?.item as AwemeFeedItem) && view.visibility == View.VISIBLE
        )
        return mapOf("is_quick_comment_panel" to flag)
    }

    /**
     * Compares against the aid of the aweme bound right now, so the answer changes when the holder
     * is rebound.
     */
    override fun isCurrentAweme(aid: String): Boolean = commentInputAweme!!.aid == aid

    override fun getVisibleViews(): List<View> = listOf(view)

    override fun hasComments(comments: List<*>): Boolean = !ListUtils.isEmpty(comments)

    override fun onBind(item: AwemeFeedItem) {
        if (isShowable(item)) {
            ViewShowHelper.show(contentView)
        } else {
            ViewHideHelper.hide(contentView)
        }
    }

    /**
     * All three registrations use the same AbilityLocator.of(this) scope and this instance, which
     * onBeforeDestroy mirrors to remove them.
     */
    override fun onCreate() {
        super.onCreate()

        ProtocolRegistry.register(
            AbilityLocator.of(this), FriendsV3ViewStateProtocol::class.java,
            listOf<FriendsV3ViewStateProtocol>(this)
        )
        ProtocolRegistry.register(
            AbilityLocator.of(this), FriendsV3CellTrackParamsProtocol::class.java,
            listOf<FriendsV3CellTrackParamsProtocol>(this)
        )
        ProtocolRegistry.register(
            AbilityLocator.of(this), FriendsV3CommentProtocol::class.java,
            listOf<FriendsV3CommentProtocol>(this)
        )
    }

    /**
     * Removes each registration made in onCreate with the same locator, protocol class and
     * instance.
     */
    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(AbilityLocator.of(this), FriendsV3ViewStateProtocol::class.java, this)
        ProtocolRegistry.unregister(AbilityLocator.of(this), FriendsV3CellTrackParamsProtocol::class.java, this)
        ProtocolRegistry.unregister(AbilityLocator.of(this), FriendsV3CommentProtocol::class.java, this)
    }

    override fun onEvent(event: EventMarker) = Unit

    /**
     * Number of personalized emojis from the last build of the emoji row; it keeps its previous
     * value when emojis are disabled by config.
     */
    var emojiCount = 0
    override fun onViewCreated(view: View) {
        context?.let { context ->
            if (FriendsV3Configs.commentInputConfig.value.enableEmoji) {
                // 初始化评论区文案转化表情
                val emojis = PersonalizedEmojiHelper.getEmojis(context, commentInputAweme)
                emojiCount = emojis.size

                // Clears existing emoji views first, so a repeated onViewCreated rebuilds the row
                // instead of appending duplicates.
                if (emojiContainer.childCount > 0) {
                    ViewUtils.clearChildren(emojiContainer)
                }
                val size = emojis.size
                for (index in 0 until size) {
                    val emoji = ListProtector.get(emojis, index) as CommentPersonalizedEmoji
                    var emojiId = emoji.emojiId
                    // An id is used only when it is non-empty and EmojiFlagChecker allows it;
                    // otherwise the plain emoji text is shown.
                    if (emojiId == null || !EmojiFlagChecker.isEnabled() || emojiId.length <= 0) {
                        emojiId = null
                    }
                    val emojiText = TuxTextView(context)
                    emojiText.LJJJJL(22f)
                    emojiText.gravity = Gravity.CENTER
                    // Falls back to an empty string when the emoji has neither a usable id nor
                    // emoji text.
                    emojiText.text =
                        if (emojiId != null) {
                            EmojiIdMapper.mentionText(context, emojiId, false)
                        } else emoji.emoji ?: ""
                    EmojiTextStyler.applyStyle(emojiText)
                    // Each view captures its own emoji, so a tap posts EmojiClicked for exactly
                    // that entry.
                    ViewUtils.setOnClickListener(emojiText) {
                        EventBus.post(EmojiClicked(emoji))
                    }

                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Every emoji except the last gets a 15dp end margin; with 3 emojis, indices 0
                    // and 1 get the margin and index 2 does not.
                    if (index < emojis.size - 1) {
                        params.marginEnd = DpConverter.roundToPx(DimenUtils.dp(15))
                    }

                    emojiContainer.addView(
                        emojiText, params
                    )
                }
            }
        }

        // Bound outside the context and config checks, so tapping the slot opens the comment panel
        // even when no emoji row was built.
        ViewUtils.bindClick({ CommentPanelLauncher.launch(this@FriendsV3CommentInputAssem) }, view)
    }

    /**
     * These CommentInputCallback hooks are deliberately no-ops for this slot.
     */
    override fun onCommentAdded(comment: Comment) = Unit

    override fun onCommentInputChanged(input: String?) = Unit

    override fun onDurationChanged(duration: Long) = Unit

}
