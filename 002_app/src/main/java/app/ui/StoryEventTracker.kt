/*
 * Builds analytics events for story playback: enter, play-time and detail events, each assembled
 * on a fresh builder from the aweme, the feed params and this tracker's state. storyStartNum,
 * storyCurrentNum and itemCount are mutable fields that callers set before building enter or
 * play-time events, while the detail builder takes its own values as parameters. reportPlayTime
 * pairs with playStartTime: a caller sets the start, and reportPlayTime measures the span, clears
 * the start and sends the play-time event. Whether a story counts as playable comes from the story
 * service's checker and the hosting fragment's state.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getCustomPayload
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.IStoryService

class StoryEventTracker(val fragment: Fragment?) {
    /**
     * Wall-clock milliseconds when play began; zero or less means nothing is pending, and
     * reportPlayTime resets it to zero after measuring.
     */
    var playStartTime: Long = 0L

    var playSession: LiveFeedBridge? = null

    var storyStartNum: Int = 0
    var storyCurrentNum: Int = 0
    var itemCount: Int = 0
    /**
     * Read once when the tracker is constructed; later changes to the source value do not reach
     * this instance.
     */
    val featureFlag: Int = StoryLiveUtils.playFlag
    /**
     * Only a negative flag gets a lazy holder, whose StoryExoState is created on first read of its
     * value; any other flag leaves this field null.
     */
    val pendingFlag = if (featureFlag < 0) {
        lazy(Runner@ {
            return@Runner StoryExoState()
        })
    } else {
        null
    }

    /**
     * Returns false when the service or its checker is missing; otherwise the checker decides,
     * given whether the fragment is a feed fragment and whether it is active, with the last
     * argument always false.
     */
    fun canPlayStory(aweme: Aweme): Boolean {
        var canPlay = false
        val service = pluggableSpi(IStoryService::class.java)
        if (service != null) {
            val checker = service.getStoryPlayChecker()
            if (checker != null) {
                val inFeedPage = FeedServices.shared.fragmentHelper().isFeedFragment(fragment)
                val host = fragment
                // A null fragment or a null state both count as inactive, since only an explicit
                // true passes the comparison.
                val isActive = host != null && FragmentStates.stateOf(host)?.let { FragmentStateChecks.isActive(it) } == true
                if (checker.canPlay(aweme, inFeedPage, isActive, false)) {
                    canPlay = true
                }
            }
        }
        return canPlay
    }

    /**
     * previous_page wins only when it equals "chat_settings"; any other value, or no extra, falls
     * back to eventType, and to empty text when that is null. For example previous_page "feed"
     * with a null eventType gives "".
     */
    fun resolvePageType(param: FeedParam): String {
        val extra = param.extra
        if (extra != null) {
            val value = extra["previous_page"]
            if (value != null && value == "chat_settings") {
                return value
            }
        }
        return param.eventType ?: ""
    }

    fun addDetailPageParams(builder: RepostFeedFragment, param: FeedParam): BaseEventBuilder<*> {
        // The same builder is returned either way, so callers may ignore the result; the two keys
        // are added only for detail params.
        if (!DetailPageChecker.isDetail(param)) return builder
        builder.putInt(1, "is_detail_page")
        builder.putString("friends_tab_version", "v3.0")
        return builder
    }

    fun addTabNameParam(builder: RepostFeedFragment, param: FeedParam) {
        val extra = param.extra
        if (extra != null) {
            val value: String? = extra["tab_name"]
            // An empty tab_name is skipped, so the key is absent rather than blank.
            if (value != null && !value.isEmpty()) {
                builder.putString("tab_name", value)
            }
        }
    }

    fun logAwemeState(aweme: Aweme, method: String) {
        val sb = StringBuilder()
        sb.append(method)
        sb.append(" aid=")
        sb.append(aweme.aid)
        sb.append(" isTikTokStory=")
        sb.append(aweme.isTikTokStory)
        sb.append(" hasShareToStoryMeta=")
        sb.append(hasShareToStoryMeta(aweme))
        sb.append(" story=")
        sb.append(aweme.story != null)
        sb.append(" socialBlob=")
        sb.append(aweme.socialInteractionBlob != null)
        sb.append(" stickerCount=")
        sb.append(aweme.interactStickerStructs?.size ?: 0)
        // The message is built but not emitted
        sb.toString()
    }

    fun addRevealStatusParams(builder: RepostFeedFragment, aweme: Aweme, param: FeedParam) {
        // Non-story awemes get neither key; centralized defaults to "0" when extra or its entry is
        // missing.
        if (!isStoryAweme(aweme)) return
        val status = if (isUnlocked(aweme)) "unlocked" else "locked"
        val centralized = param.extra?.get("is_centralized_avatar") ?: "0"
        builder.putString("story_reveal_status", status)
        builder.putString("is_centralized_avatar", centralized)
    }

    fun reportPlayTime(aweme: Aweme?, param: FeedParam?) {
        if (aweme == null || param == null) return
        // A start of zero or less means play never started or was already reported, so nothing is
        // sent.
        if (playStartTime <= 0) return
        logAwemeState(aweme, "onPausePlay(play_time)")
        val duration = System.currentTimeMillis() - playStartTime
        // Cleared before sending, so a send that throws still cannot report the same span twice;
        // start 1000 and now 4500 give a duration of 3500.
        playStartTime = 0L
        try {
            // Exceptions from building or sending are swallowed, so the event is dropped and the
            // caller carries on.
            buildPlayTimeEvent(aweme, param, duration).send()
        } catch (_: Exception) {
        }
    }
    /**
     * Unlike the other two builders, eventType is copied straight from param rather than through
     * resolvePageType, and the counts come from this tracker's fields.
     */
    fun buildEnterEvent(aweme: Aweme, param: FeedParam, enterMethod: String?): BaseEventBuilder<*> {
        val isStory = canPlayStory(aweme)
        // Both counts fall back to 0 when any link in the chain is null.
        val picCount = aweme.photoModeImageInfo?.imageList?.size ?: 0
        val fansCount = aweme.author?.fansCount ?: 0
        val builder = StoryEnterEventBuilder()
        builder.withAweme(aweme)
        builder.eventType = param.eventType
        builder.enterMethod = param.enterMethodValue
        builder.previousPage = param.previousPage
        builder.pageTag = "story"
        if (SocialExpressionPostEventTracking.isEnabled()) {
            builder.putString("is_social_expression_post", "1")
        }
        addAuthorLog(builder, aweme)
        addAuthorParams(aweme, builder)
        addShareParams(aweme, builder)
        addCollectionParams(aweme, builder)
        StoryContentTypes.getStoryContentType(aweme)?.let { value -> builder.putString("story_content_type", value) }
        addMediaParams(aweme, builder)
        addSocialParams(aweme, builder)
        addIsStoryParams(builder, isStory)
        val enterPosition = resolveEnterPosition(param)
        val policy = EventParamsPolicyHolder.policy
        builder.putStringWithPolicy("enter_position", enterPosition, policy)
        // A null aid is sent as empty text under the same policy as the other policy-bound keys.
        builder.putStringWithPolicy("aweme_id", aweme.aid ?: "", policy)
        builder.putInt(picCount, "pic_cnt")
        // pic_location is always 1 for this event.
        builder.putInt(1, "pic_location")
        builder.putInt(fansCount, "fans")
        builder.putString("story_enter_method", enterMethod ?: "")
        builder.putStringWithPolicy("story_enter_first_feed_method", param.storyEnterFirstFeedMethod, policy)
        builder.putInt(storyStartNum, "story_start_num")
        builder.putStringWithPolicy("story_collection_id", getCollectionId(aweme), policy)
        builder.putInt(itemCount, "item_cnt")
        builder.putInt(storyCurrentNum, "story_current_num")
        builder.putInt(if (isNote(aweme)) 1 else 0, "is_note")
        addRevealStatusParams(builder, aweme, param)
        addDetailPageParams(builder, param)
        return builder
    }

    /**
     * Compared with the enter event, this adds emoji params, the highlight flag and tab name, and
     * leaves out pic counts, fans and story_enter_method.
     */
    fun buildPlayTimeEvent(aweme: Aweme, param: FeedParam, duration: Long): BaseEventBuilder<*> {
        val eventType = resolvePageType(param)
        val isStory = canPlayStory(aweme)
        val builder = StoryPlayTimeEventBuilder()
        builder.withAweme(aweme)
        builder.duration = duration
        builder.requestId = aweme.requestId
        builder.eventType = eventType
        builder.enterMethod = param.enterMethodValue
        builder.previousPage = param.previousPage
        builder.pageTag = "story"
        if (SocialExpressionPostEventTracking.isEnabled()) {
            builder.putString("is_social_expression_post", "1")
        }
        addAuthorLog(builder, aweme)
        addAuthorParams(aweme, builder)
        StoryContentTypes.getStoryContentType(aweme)?.let { value -> builder.putString("story_content_type", value) }
        addShareParams(aweme, builder)
        addCollectionParams(aweme, builder)
        addMediaParams(aweme, builder)
        addSocialParams(aweme, builder)
        addIsStoryParams(builder, isStory)
        // The emoji list is looked up by aid in the param's display set; a missing entry passes
        // null.
        addEmojiParams(builder, aweme, param.emojiDisplaySet[aweme.aid] as List<*>?)
        val enterPosition = resolveEnterPosition(param)
        val policy = EventParamsPolicyHolder.policy
        builder.putStringWithPolicy("enter_position", enterPosition, policy)
        builder.putStringWithPolicy("aweme_id", aweme.aid ?: "", policy)
        builder.putStringWithPolicy("story_enter_first_feed_method", param.storyEnterFirstFeedMethod, policy)
        builder.putInt(storyStartNum, "story_start_num")
        builder.putStringWithPolicy("story_collection_id", getCollectionId(aweme), policy)
        builder.putInt(itemCount, "item_cnt")
        builder.putInt(storyCurrentNum, "story_current_num")
        builder.putInt(if (isNote(aweme)) 1 else 0, "is_note")
        // The flag is "1" only when from equals STORY_ENTRANCE_HIGHLIGHTS, otherwise "0".
        builder.putStringWithPolicy("is_highlight_immersive_flow", if (param.from == "STORY_ENTRANCE_HIGHLIGHTS") "1" else "0", policy)
        addTabNameParam(builder, param)
        addRevealStatusParams(builder, aweme, param)
        addDetailPageParams(builder, param)
        return builder
    }

    /**
     * The three count parameters shadow the tracker's fields, so this event reports the caller's
     * values, not the ones stored on this instance.
     */
    fun buildDetailEvent(aweme: Aweme, param: FeedParam, enterMethod: String?, storyStartNum: Int, storyCurrentNum: Int, itemCount: Int): BaseEventBuilder<*> {
        val eventType = resolvePageType(param)
        val isStory = canPlayStory(aweme)
        val builder = StoryDetailEventBuilder()
        builder.withAweme(aweme)
        builder.eventType = eventType
        builder.enterMethod = param.enterMethodValue
        builder.previousPage = param.previousPage
        builder.pageTag = "story"
        if (SocialExpressionPostEventTracking.isEnabled()) {
            builder.putString("is_social_expression_post", "1")
        }
        addAuthorLog(builder, aweme)
        addAuthorParams(aweme, builder)
        addShareParams(aweme, builder)
        addCollectionParams(aweme, builder)
        addMediaParams(aweme, builder)
        // Sticker and remix presence go in as "1" or "0" text through putEventParam rather than
        // the builder's own put methods.
        putEventParam(builder, "has_studio_sticker", if (hasStudioSticker(aweme)) "1" else "0")
        putEventParam(builder, "has_remix_button", if (hasRemixButton(aweme)) "1" else "0")
        addSocialParams(aweme, builder)
        addIsStoryParams(builder, isStory)
        val enterPosition = resolveEnterPosition(param)
        val policy = EventParamsPolicyHolder.policy
        builder.putStringWithPolicy("enter_position", enterPosition, policy)
        builder.putStringWithPolicy("aweme_id", aweme.aid ?: "", policy)
        builder.putString("story_enter_method", enterMethod ?: "")
        builder.putStringWithPolicy("story_enter_first_feed_method", param.storyEnterFirstFeedMethod, policy)
        builder.putInt(storyStartNum, "story_start_num")
        builder.putStringWithPolicy("story_collection_id", getCollectionId(aweme), policy)
        builder.putInt(itemCount, "item_cnt")
        builder.putInt(storyCurrentNum, "story_current_num")
        builder.putStringWithPolicy("story_theme", getTheme(aweme), policy)
        builder.putInt(if (isNote(aweme)) 1 else 0, "is_note")
        builder.putStringWithPolicy("is_highlight_immersive_flow", if (param.from == "STORY_ENTRANCE_HIGHLIGHTS") "1" else "0", policy)
        addFromParams(builder, param)
        // Fragment details and the feed helper read the possibly null host fragment given at
        // construction.
        addFragmentParams(fragment, param.from, builder)
        FeedEventHelper.attach(fragment, builder)
        addTabNameParam(builder, param)
        addRevealStatusParams(builder, aweme, param)
        // The friends-tab content source is added only when the friends gate is on, the compliance
        // gate is off and the event type is homepage_friends.
        if (FriendsTabGate.isEnabled() && !ComplianceGate.isEnabled() && param.eventType == "homepage_friends") {
            // Feed source comes from the aweme's payload first, then from the fragment when it is
            // a FriendsFragment, then from the UNKNOWN load level.
            val feedSource = getCustomPayload(aweme, "friends_tab_feed_source") as Int?
                ?: ((fragment as? FriendsFragment)?.getFeedSource(aweme) ?: LoadSource.UNKNOWN.getDataLevel())
            // A missing force-insert payload passes null to the resolver, which also gets the ad
            // flag and whether the entry was the friends top list.
            val contentSource = getCustomPayload(aweme, "friends_force_insert_source") as ForceInsertSource?
            builder.putString(
                "friends_tab_content_source",
                ContentSourceResolver.resolve(contentSource, feedSource, aweme.isAd, param.from == "STORY_ENTRANCE_FRIENDS_TOP_LIST").eventValue
            )
        }
        addDetailPageParams(builder, param)
        // Here the content type is added after the detail keys, while the other builders add it
        // earlier; it is skipped when no content type is found.
        StoryContentTypes.getStoryContentType(aweme)?.let { value -> builder.putString("story_content_type", value) }
        return builder
    }

    companion object {
        /**
         * Lives in the companion, so every tracker shares this one scope, built from a created job
         * combined with the work dispatcher.
         */
        val scope = ScopeFactory.create(ContextCombiner.plus(JobFactory.create(), WorkDispatcher))
    }
}
