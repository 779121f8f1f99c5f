/*
 * Builds the story tracking parameters attached to video play, play-finish and play-time events.
 * Each of the three overrides starts from a fresh StoryPlayParams. For story awemes it fills a
 * ParamBuilder through FollowStatusHelper and StoryNoteFormatter, then copies selected keys from
 * the builder's values map into the result; for other awemes it only copies enter_position from
 * the feed extras and sets a story theme. All three share getStoryPosition, which resolves
 * position, index and total count, and setStoryType, which runs near the end and can overwrite
 * pageType and enterPosition.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IAdapterAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.hasFriendsTag
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.currentIndex

/**
 * 故事(Story)视频播放埋点参数的提供者。
 */
class StoryPlayParamsProvider : PlayParamsSource {

    companion object {
        @JvmStatic
        fun logStoryInfo(aweme: Aweme, methodName: String) {
            StringBuilderUtils.log(
                StringBuilderUtils.create()
                    .append(methodName)
                    .append(" aid=").append(aweme.aid)
                    .append(" isTikTokStory=").append(aweme.isTikTokStory)
                    .append(" hasShareToStoryMeta=").append(ShareToStoryHelper.hasShareToStoryMeta(aweme))
                    .append(" story=").append(aweme.story != null)
                    .append(" socialBlob=").append(aweme.socialInteractionBlob != null)
                    .append(" stickerCount=").append(aweme.interactStickerStructs?.size ?: 0)
            )
        }

        /**
         * 计算 Story 的位置信息：position / index / total_count
         */
        @JvmStatic
        fun getStoryPosition(po: FeedPageInfo?, request: PlayRequest, aweme: Aweme): StoryPositionInfo? {
            // A null paramsProvider or extraJson makes the comparison false, so the friends
            // shortcut is skipped rather than failing.
            val params = request.paramsProvider?.extraJson
            if (params?.optBoolean("is_friends_v3_fragment") == true) {
                val friendsPos = StoryDataHelper.findStoryPosition(aweme.authorUid)
                // On the friends v3 fragment, a position found by author uid is returned whole,
                // skipping the story lookup and the collection index below; only a miss falls
                // through.
                if (friendsPos != null) return friendsPos
            }
            val manager = ExperimentManager
            // The author uid, not the aid, is passed as the lookup key here.
            var story: UserStory? = manager.getFeedRepository().findAwemeByAid(aweme.authorUid)?.userStory

            if (story == null) {
                // Fallback: ask the feed gate which aweme the fragment actually hosts, and use its
                // aid only when that aweme carries a userStory.
                val actualSourceAweme = manager.getFeedGate().findAwemeForFragment(request.controller?.fragment, aweme)
                val finalAid = if (actualSourceAweme?.userStory == null) "" else actualSourceAweme.aid ?: ""
                // If neither lookup yields a UserStory, the method returns null, and callers pass
                // that null on to putEnterInfo.
                story = manager.getFeedRepository().findAwemeByAid(finalAid)?.userStory ?: return null
            }

            val feedParam = request.paramsProvider?.param
            // The StoryDataHelper position is preferred only when the feed param passes
            // EnterFlowChecker; in every other case, and on a miss, story.currentPosition is used,
            // converted with toInt.
            val position: Int = if (feedParam != null && EnterFlowChecker.check(feedParam)) {
                StoryDataHelper.findStoryPosition(aweme.authorUid)?.position ?: story.currentPosition.toInt()
            } else {
                story.currentPosition.toInt()
            }

            val totalCount: Long = story.totalCount
            val aid = aweme.aid
            // The index is taken from the collection pager's list when possible. It stays null
            // unless the aid is non-empty, a host resolves, the pager ability is found, the list
            // is readable and it contains this aid.
            var finalPosition: Int? = null
            if (!aid.isNullOrEmpty()) {
                val resolvedHost = HostResolver.resolveHost(po)
                if (resolvedHost != null) {
                    val ability: IAdapterAbility? =
                        AbilityLocator.locate(resolvedHost, FeedCollectionViewPagerAbility::class.java, null)
                    if (ability != null) {
                        // runCatching turns any exception from reading the data source into null,
                        // so the pager path just falls back to the story index.
                        val list = runCatching { ability.dataSource.awemeList }.getOrNull() as List<*>?
                        if (list != null) {
                            // 在合集列表中查找当前视频的位置
                            val foundIndex = list.indexOfFirst { (it as Aweme?)?.aid == aid }
                            // For example, with list aids [x, y, z] and aid y, indexOfFirst gives
                            // 1; a miss gives -1, which is ignored.
                            if (foundIndex >= 0) finalPosition = foundIndex
                        }
                    }
                }
            }
            if (finalPosition == null) {
                // With no match in the pager, the index falls back to the UserStory's own current
                // index.
                finalPosition = story.currentIndex()
            }
            // For example, position 3 from the story, index 1 from the pager and totalCount 5 give
            // StoryPositionInfo(3, 1, 5).
            return StoryPositionInfo(position, finalPosition, totalCount)
        }

        /**
         * 根据所在页面设置 pageType
         */
        @JvmStatic
        fun setStoryType(result: StoryPlayParams, aweme: Aweme, po: FeedPageInfo?) {
            val manager = ExperimentManager
            val feedGate = manager.getFeedGate()
            if (feedGate.isFeedPage(po)) {
                result.pageType = manager.getFeedGate().getFeedSource()
                result.enterPosition = "feed"
                return
            }
            // Off the feed page, enterPosition is left untouched, and pageType is "story" when
            // isTikTokStory is set or awemeType equals 40; otherwise it is "post".
            result.pageType = if (aweme.isTikTokStory || aweme.awemeType == 40) "story" else "post"
        }
    }

    /**
     * Parameters for play start. Only this path copies the archive tab, last-seen group and story
     * music fields, routes item_cnt through ItemCountUtils, and defaults enterPlayMethod.
     */
    override fun getVideoPlayParam(request: PlayRequest): ParamProvider {
        // Without an aweme, an empty StoryPlayParams is returned, with no story type or flags set.
        val aweme = request.aweme ?: return StoryPlayParams()
        val feedParam = request.paramsProvider?.getParam()
        val result = StoryPlayParams()

        if (AwemeUtils.isStoryAweme(aweme)) {
            // The builder is filled by several helpers in turn; the result reads only the keys
            // named below, so keys a helper writes but this method does not copy have no effect
            // here.
            val paramBuilder = ParamBuilder()
            FollowStatusHelper.putStatusParams(
                paramBuilder,
                aweme,
                null,
                null,
                null,
                request.controller?.fragment,
                feedParam?.getExtra()
            )
            val storyPos = getStoryPosition(request.pageInfo, request, aweme)
            // enterNote falls back to an empty string when there is no feed param, while
            // enterMethod stays null in that case.
            val enterNote = feedParam?.let { StoryNoteFormatter.formatNote(it) } ?: ""
            val enterMethod = feedParam?.getEnterPlayMethod()
            FollowStatusHelper.putEnterInfo(paramBuilder, storyPos, enterNote, enterMethod)
            StoryNoteFormatter.putAwemeInfo(aweme, paramBuilder)
            StoryNoteFormatter.putAwemeExtra(aweme, paramBuilder)
            StoryNoteFormatter.putFriendsTag(paramBuilder, aweme.hasFriendsTag)
            StoryNoteFormatter.putParamExtras(paramBuilder, feedParam)
            StoryNoteFormatter.putFrom(request.controller?.fragment, feedParam?.from, paramBuilder)
            // formatNote runs a second time here, and without a feed param this call receives null
            // rather than the empty string used above.
            StoryNoteFormatter.putEnterInfo(aweme, feedParam?.let { StoryNoteFormatter.formatNote(it) }, paramBuilder)
            StoryNoteFormatter.putCommonInfo(aweme, paramBuilder)

            // Any key no helper wrote reads as null, so the matching field stays null.
            val params = paramBuilder.values
            result.isShareToStory = params["is_share_to_story"]
            result.storyStartNum = params["story_start_num"]
            result.storyCurrentNum = params["story_current_num"]
            result.storyCollectionId = params["story_collection_id"]
            // item_cnt passes through ItemCountUtils.handle, and itemCount is set only inside its
            // callback; an absent key leaves itemCount unset.
            params["item_cnt"]?.let { itemCount ->
                ItemCountUtils.handle(itemCount) { count -> result.itemCount = count }
            }
            result.enterPosition = params["enter_position"]
            result.enterPlayMethod = params["enter_play_method"]
            // followSource is read from a property on FollowStatusHelper, not from the builder.
            result.followSource = FollowStatusHelper.followSource
            result.storyMusicWithMute = params["story_music_with_mute"]
            result.storyStyleVersion = params["story_style_version"]
            result.storyContentType = params["story_content_type"]
            result.isPreviewDuringPublishing = params["is_preview_during_publishing"]

            val feedGate = ExperimentManager.getFeedGate()
            // Feed mode is looked up with the page info the controller finds for this aid; the
            // finish path passes controller.pageInfo instead.
            result.feedMode = feedGate.getFeedMode(
                request.controller?.findPageInfo(aweme.aid),
                request.controller?.context
            )
            result.enterFirstFeedMethod = feedParam?.getStoryEnterFirstFeedMethod() ?: ""
            result.storyTheme = params["story_theme"]
            result.isNote = params["is_note"]
            result.hasFriendsTag = params["has_friends_tag"]
            // These flags are computed from the aweme itself as "1" or "0", not taken from the
            // builder.
            result.isStreaksPost = if (aweme.isStreaksPost) "1" else "0"
            result.requestId = params["request_id"]
            // storyType is "1" for a story post or a story share, while isStoryPost is "1" only
            // for a post; a story share therefore gives storyType "1" and isStoryPost "0".
            result.storyType = if (StoryPostChecker.isStoryPost(aweme) || StoryPostChecker.isStoryShare(aweme)) "1" else "0"
            result.isStoryPost = if (StoryPostChecker.isStoryPost(aweme)) "1" else "0"
            result.isAvatarThought = if (AvatarThoughtChecker.isAvatarThought(aweme)) "1" else "0"
            result.fromStoryArchiveTabName = params["from_story_archive_tab_name"]
            result.lastSeenGroupId = params["last_seen_group_id"]
            result.isAddStoryHighlight = params["is_add_story_highlight"]
            result.storyHighlightId = params["story_highlight_id"]
            result.isHighlightImmersiveFlow = params["is_highlight_immersive_flow"]
            result.mentionNums = params["mention_nums"]
            result.shareToStoryType = params["share_to_story_type"]
            result.shareToStoryMediaType = params["share_to_story_media_type"]
            result.isMention = params["is_mention"]
            result.isOwnVideo = params["is_own_video"]
            result.repostAwemeType = params["repost_aweme_type"]

            // Lock fields are set only for awemes with a lock state. isCentralizedAvatar defaults
            // to "0" when the extras or the key are missing.
            if (AwemeUtils.hasLockState(aweme)) {
                result.lockState = if (AwemeUtils.isUnlocked(aweme)) "unlocked" else "locked"
                result.isCentralizedAvatar = feedParam?.getExtra()?.get("is_centralized_avatar") ?: "0"
            }
        } else {
            val extra = feedParam?.getExtra()
            // containsKey rather than a null check means a key that is present with a null value
            // still copies null; a missing key leaves enterPosition null.
            if (extra != null && extra.containsKey("enter_position")) {
                result.enterPosition = extra["enter_position"]
            }
            result.storyTheme = AwemeUtils.getStoryTheme(aweme)
        }

        result.isStoryToNormalFlag = if (aweme.isStoryToNormal) "1" else "0"
        // Runs after all copying, so on a feed page enterPosition becomes "feed" even for story
        // awemes.
        setStoryType(result, aweme, request.pageInfo)

        if (!result.enterPlayMethod.isNullOrEmpty()) return result
        // Only the play-start path substitutes "manul_play" when no enter play method was found,
        // whether it was null or empty.
        result.enterPlayMethod = "manul_play"
        return result
    }

    /**
     * Parameters for play finish. This path does not call putAwemeInfo, putParamExtras or putFrom,
     * adds putStoryInfo, and passes a null enter method to putEnterInfo.
     */
    override fun getVideoPlayFinishParam(request: PlayRequest): ParamProvider {
        val feedParam = request.paramsProvider?.getParam()
        val aweme = request.aweme

        if (aweme == null) {
            val result = StoryPlayParams()
            // With no aweme, isStoryToNormalFlag is set to "-1", unlike the other two methods,
            // which return a fully empty result; enter_position is still copied from the extras if
            // the key is present.
            result.isStoryToNormalFlag = "-1"
            val extra = feedParam?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                result.enterPosition = extra["enter_position"]
            }
            return result
        }
        val result = StoryPlayParams()

        if (AwemeUtils.isStoryAweme(aweme)) {
            logStoryInfo(aweme, "getVideoPlayFinishParam")
            val paramBuilder = ParamBuilder()
            FollowStatusHelper.putStatusParams(
                paramBuilder,
                aweme,
                null,
                null,
                null,
                request.controller?.fragment,
                feedParam?.getExtra()
            )
            val storyPos = getStoryPosition(request.pageInfo, request, aweme)
            val enterNote = feedParam?.let { StoryNoteFormatter.formatNote(it) } ?: ""
            // With a null enter method here, enter_play_method in the builder comes only from the
            // other helpers, and no default is applied afterwards.
            FollowStatusHelper.putEnterInfo(paramBuilder, storyPos, enterNote, null)
            StoryNoteFormatter.putAwemeExtra(aweme, paramBuilder)
            StoryNoteFormatter.putStoryInfo(aweme, paramBuilder)
            StoryNoteFormatter.putFriendsTag(paramBuilder, aweme.hasFriendsTag)
            StoryNoteFormatter.putCommonInfo(aweme, paramBuilder)

            val params = paramBuilder.values
            result.isShareToStory = params["is_share_to_story"]
            result.storyStartNum = params["story_start_num"]
            result.storyCurrentNum = params["story_current_num"]
            result.storyCollectionId = params["story_collection_id"]
            // item_cnt is copied raw here, without the ItemCountUtils handling used at play start.
            result.itemCount = params["item_cnt"]
            result.enterPosition = params["enter_position"]
            result.enterPlayMethod = params["enter_play_method"]
            result.storyStyleVersion = params["story_style_version"]
            result.storyContentType = params["story_content_type"]
            result.followSource = FollowStatusHelper.followSource

            val feedGate = ExperimentManager.getFeedGate()
            result.feedMode = feedGate.getFeedMode(
                request.controller?.pageInfo,
                request.controller?.context
            )
            result.enterFirstFeedMethod = feedParam?.getStoryEnterFirstFeedMethod() ?: ""
            result.storyTheme = params["story_theme"]
            result.isNote = params["is_note"]
            result.hasFriendsTag = params["has_friends_tag"]
            result.isStreaksPost = if (aweme.isStreaksPost()) "1" else "0"
            result.requestId = params["request_id"]
            result.storyType = if (StoryPostChecker.isStoryPost(aweme) || StoryPostChecker.isStoryShare(aweme)) "1" else "0"
            result.isStoryPost = if (StoryPostChecker.isStoryPost(aweme)) "1" else "0"
            result.isAvatarThought = if (AvatarThoughtChecker.isAvatarThought(aweme)) "1" else "0"
            result.mentionNums = params["mention_nums"]
            result.shareToStoryType = params["share_to_story_type"]
            result.shareToStoryMediaType = params["share_to_story_media_type"]
            result.isMention = params["is_mention"]
            result.isOwnVideo = params["is_own_video"]
            result.repostAwemeType = params["repost_aweme_type"]

            if (AwemeUtils.hasLockState(aweme)) {
                result.lockState = if (AwemeUtils.isUnlocked(aweme)) "unlocked" else "locked"
                result.isCentralizedAvatar = feedParam?.getExtra()?.get("is_centralized_avatar") ?: "0"
            }
        } else {
            val extra = feedParam?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                result.enterPosition = extra["enter_position"]
            }
            result.storyTheme = AwemeUtils.getStoryTheme(aweme)
        }

        // setStoryType and the story-to-normal flag touch different fields, so their order here,
        // reversed from the other paths, does not change the result.
        setStoryType(result, aweme, request.pageInfo)
        result.isStoryToNormalFlag = if (aweme.isStoryToNormal) "1" else "0"
        return result
    }

    /**
     * Parameters for play time. This path adds the emoji display fields and the highlight fields,
     * omits feedMode and the finish-only calls, and applies no enterPlayMethod default.
     */
    override fun getVideoPlayTimeParam(request: PlayRequest): ParamProvider {
        val aweme = request.aweme ?: return StoryPlayParams()
        val feedParam = request.paramsProvider?.getParam()
        val result = StoryPlayParams()

        if (AwemeUtils.isStoryAweme(aweme)) {
            logStoryInfo(aweme, "getVideoPlayTimeParam")
            val paramBuilder = ParamBuilder()
            FollowStatusHelper.putStatusParams(
                paramBuilder,
                aweme,
                null,
                null,
                null,
                request.controller?.fragment,
                feedParam?.getExtra()
            )
            val storyPos = getStoryPosition(request.pageInfo, request, aweme)
            // Unlike the other two paths, the enter note passed here is null rather than an empty
            // string when there is no feed param.
            FollowStatusHelper.putEnterInfo(
                paramBuilder,
                storyPos,
                feedParam?.let { StoryNoteFormatter.formatNote(it) },
                feedParam?.getEnterPlayMethod()
            )
            StoryNoteFormatter.putAwemeInfo(aweme, paramBuilder)
            StoryNoteFormatter.putAwemeExtra(aweme, paramBuilder)
            // The emoji display entry is looked up by this aweme's aid; it is null when there is
            // no feed param, no display set or no entry for the aid.
            StoryNoteFormatter.putEmojiDisplay(
                paramBuilder,
                aweme,
                feedParam?.getEmojiDisplaySet()?.get(aweme.aid)
            )
            StoryNoteFormatter.putFriendsTag(paramBuilder, aweme.hasFriendsTag)
            StoryNoteFormatter.putEnterInfo(aweme, feedParam?.let { StoryNoteFormatter.formatNote(it) }, paramBuilder)
            StoryNoteFormatter.putCommonInfo(aweme, paramBuilder)

            val params = paramBuilder.values
            result.isShareToStory = params["is_share_to_story"]
            result.storyStartNum = params["story_start_num"]
            result.storyCurrentNum = params["story_current_num"]
            result.storyCollectionId = params["story_collection_id"]
            result.itemCount = params["item_cnt"]
            result.enterPosition = params["enter_position"]
            result.enterPlayMethod = params["enter_play_method"]
            result.followSource = FollowStatusHelper.followSource
            result.storyStyleVersion = params["story_style_version"]
            result.storyContentType = params["story_content_type"]
            result.enterFirstFeedMethod = feedParam?.getStoryEnterFirstFeedMethod() ?: ""
            result.storyTheme = params["story_theme"]
            result.isNote = params["is_note"]
            // The emoji fields are read back from keys the helpers wrote into the builder;
            // putEmojiDisplay is among those helpers.
            result.emojiData = params["emoji_data"]
            result.emojiDisplay = params["emoji_display"]
            result.emojiMatchRate = params["emoji_match_rate"]
            result.hasFriendsTag = params["has_friends_tag"]
            result.isStreaksPost = if (aweme.isStreaksPost()) "1" else "0"
            result.requestId = params["request_id"]
            result.storyType = if (StoryPostChecker.isStoryPost(aweme) || StoryPostChecker.isStoryShare(aweme)) "1" else "0"
            result.isStoryPost = if (StoryPostChecker.isStoryPost(aweme)) "1" else "0"
            result.isAvatarThought = if (AvatarThoughtChecker.isAvatarThought(aweme)) "1" else "0"
            result.isAddStoryHighlight = params["is_add_story_highlight"]
            result.storyHighlightId = params["story_highlight_id"]
            result.isHighlightImmersiveFlow = params["is_highlight_immersive_flow"]
            result.mentionNums = params["mention_nums"]
            result.shareToStoryType = params["share_to_story_type"]
            result.shareToStoryMediaType = params["share_to_story_media_type"]
            result.isMention = params["is_mention"]
            result.isOwnVideo = params["is_own_video"]
            result.repostAwemeType = params["repost_aweme_type"]

            if (AwemeUtils.hasLockState(aweme)) {
                result.lockState = if (AwemeUtils.isUnlocked(aweme)) "unlocked" else "locked"
                result.isCentralizedAvatar = feedParam?.getExtra()?.get("is_centralized_avatar") ?: "0"
            }
        } else {
            val extra = feedParam?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                result.enterPosition = extra["enter_position"]
            }
            result.storyTheme = AwemeUtils.getStoryTheme(aweme)
        }

        result.isStoryToNormalFlag = if (aweme.isStoryToNormal) "1" else "0"
        // Runs last, so on a feed page its enterPosition "feed" replaces any value copied above.
        setStoryType(result, aweme, request.pageInfo)
        return result
    }
}
