/*
 * Handles a tap on an exposed emoji reply. When the tapped view contains this emoji's tagged
 * child, it records the emoji and turns it into message text. If the current aweme and its author
 * are known, it shares that text with tracking fields, logs a quick-DM event and reports
 * analytics. It then plays the send animation, and the experiment logger records every tap.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import kotlin.Pair

/**
 * awemeProvider is called at click time rather than at construction, so each tap sees the current
 * aweme; onSent is handed to share as its completion lambda.
 */
internal class EmojiReplyClickListener(
    private val emojiIndex: Int,
    private val emojiName: String,
    label: String,
    position: Int,
    private val awemeProvider: () -> Aweme?,
    private val eventFrom: String?,
    private val sourceType: String?,
    private val animationKey: Int?,
    private val centralizedAvatar: String?,
    private val onSent: () -> Unit
) : View.OnClickListener {

    private val isEmojiSource: Boolean = true

    override fun onClick(view: View) {
        // findViewWithTag searches the clicked view and its descendants; emojiIndex 3 looks for
        // tag "emoji_3". With no match, the whole reply path is skipped.
        val longPressEmojiView: View? =
            view.findViewWithTag<View>("emoji_$emojiIndex")
        if (longPressEmojiView != null) {
            EmojiCache.get().recordUse(emojiName)
            val textMessage = EmojiText2.textFor(emojiName, AppContextHolder.get())
            // A null aweme or author skips sharing, logging and analytics, but the animation below
            // still runs.
            val aweme = awemeProvider()
            val author = if (aweme != null) aweme.author else null
            if (aweme != null && author != null) {
                val service = IMSharePanelHolder.get()?.shareService
                if (service != null) {
                    service.share(
                        textMessage,
                        author,
                        aweme,
                        eventFrom.orEmpty(),
                        ChatEntranceType.TYPE_STORY_QUICK_ENTRANCE,
                        sourceType,
                        null,
                        null,
                        false,
                        MapUtils2.fromPairs(
                            Pair("dm_reply_type", "emoji"),
                            Pair("story_type", if (AwemeUtils.isStoryAweme(aweme)) "story" else "post")
                        ).apply {
                            // request_id is added only when present, while use_story_gid is always
                            // added, as an empty string for a null aid.
                            aweme.requestId?.let { requestId ->
                                put(
                                    "request_id",
                                    requestId
                                )
                            }
                            put("use_story_gid", aweme.aid.orEmpty())
                            // Push fields are copied only when is_from_push is exactly "1"; a
                            // missing push_type or push_id becomes an empty string.
                            aweme.mobParams?.takeIf {
                                "1" == it["is_from_push"]
                            }?.let { pushParams ->
                                put(
                                    "is_from_push",
                                    pushParams["is_from_push"].orEmpty()
                                )
                                put(
                                    "push_type",
                                    pushParams["push_type"].orEmpty()
                                )
                                put(
                                    "push_id",
                                    pushParams["push_id"].orEmpty()
                                )
                            }
                            if (aweme.storyHighlightInfo != null) {
                                put(
                                    "is_add_story_highlight",
                                    "1"
                                )
                                // sourceType "top_cell" gives "0"; any other value, null included,
                                // gives "1".
                                put(
                                    "is_highlight_immersive_flow",
                                    "0".takeIf { "top_cell" == sourceType } ?: "1"
                                )
                            }
                            (aweme.storyNoteInfo?.run {
                                // holiday_type and has_festivals_custom are added only when
                                // storyNoteInfo exists and the formatter returns non-null.
                                StoryNoteFormatter.formatSubType(
                                    this.subType
                                )
                            })?.let {
                                put(
                                    "holiday_type",
                                    it
                                )
                                put(
                                    "has_festivals_custom",
                                    "1"
                                )
                            }
                            centralizedAvatar?.let {
                                put(
                                    "is_centralized_avatar",
                                    it
                                )
                            }
                        },
                        { onSent() }
                    )
                }
                // Runs even when no share service was found. Null sourceType and eventFrom default
                // to "feed" and "". The copy replaces eventName with "click_exposed_emoji".
                QuickDmLogger.log(
                    name = "click_story_dm_input_box",
                    param = QuickDMEventParam(
                        sourceType = sourceType ?: "feed",
                        eventFrom = eventFrom ?: "",
                        aId = aweme.aid,
                        uId = aweme.getAuthorUid(),
                        followStatus = FollowStatusHelper.followStatusOf(
                            aweme.author
                        ).toString(),
                        isEmojiSource = isEmojiSource
                    ).copy(
                        eventName = "click_exposed_emoji"
                    )
                )
                // A null aid is reported as an empty groupId.
                QuickReplyAnalyticsHolder.getAnalytics()?.report(
                    source = EventType12.Companion.fromSource(eventFrom),
                    entrance = EntranceType2.FIXED_ENTRANCE,
                    context = EmojiContext.AUTO,
                    groupId = aweme.aid ?: "",
                    sourceType = SourceType2.STORY,
                    sender = ImSender.PRIVATE,
                    action = ClickEvent10.CLICK_OUTER_EMOJI,
                    params = AccountService2.defaultParams()
                )
            }
            val quickDmService = IMServiceProvider.get().quickDmService
            // The provider is passed on, so the aweme is read again rather than captured.
            quickDmService.onQuickReplyEmojiSendAnimations(
                longPressEmojiView,
                textMessage,
                animationKey
            ) { awemeProvider() }
        }
        // Sits outside the tag check, so every click is logged, even without an emoji view.
        ExperimentManager.instance.currentLogger()
            .log(view, null, null)
    }
}
