/*
 * Updates the item's consumption fields from play and client events. An AwemePlayEvent stamps a
 * start time and counts a view. A ClientEvent is then routed by name, either to set interaction
 * flags or to add durations. Most flag writes are gated by FeedConsumeConfig or LiveEventFlags
 * switches. Profile entry, play finish, realtime clicks and the duration events apply without a
 * switch. Durations go through parseParam, so a missing or bad value adds zero.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * Handles play and interaction ClientEvents: play time, live durations, likes, follows, shares, comments etc.
 */
object PlayEventHandler : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val itemBasic = z.item
        val event = z.event

        if (event is AwemePlayEvent) {
            itemBasic.videoStartTimestamp = System.currentTimeMillis()
            itemBasic.vv++
        }

        // Only ClientEvents carry a name and params; any other event leaves here, after the play
        // stamp above if it was an AwemePlayEvent.
        if (event !is ClientEvent) return

        when (event.name) {
            "click_comment_button" -> {
                if (FeedConsumeConfig.getConfig().enable_is_click_comment) {
                    itemBasic.isClickComment = true
                }
            }

            "post_comment" -> {
                if (FeedConsumeConfig.getConfig().enable_is_commentted) {
                    itemBasic.isCommentted = true
                }
            }

            "enter_music_detail" -> {
                if (FeedConsumeConfig.getConfig().enable_is_enter_music) {
                    itemBasic.isEnterMusic = true
                }
            }

            "enter_personal_detail" -> {
                itemBasic.isEnterUserProfile = true
            }

            "video_play_finish" -> {
                itemBasic.isPlayFinished = true
            }

            "play_time" -> {
                // Play time counts only for items without a cardId. The live window and special
                // card time events below feed the same sum and max.
                if (itemBasic.cardId == null) {
                    val durationLong = parseParam(event.params.getValue("duration"))
                    // A null playTimeMax is treated as 0 and keeps the largest single report. For
                    // example, reports of 300 then 120 give a max of 300 and a sum of 420.
                    itemBasic.playTimeMax = (itemBasic.playTimeMax ?: 0L).coerceAtLeast(durationLong)
                    itemBasic.playTimeSum += durationLong
                    // The timestamp records when play time last changed. The two other duration
                    // events below do the same.
                    itemBasic.timestamp = System.currentTimeMillis()
                }
            }

            "realtime_click" -> {
                val tag = event.params.getValue("tag")
                if (tag == "draw_ad") {
                    val refer = event.params.getValue("refer")
                    // Only draw_ad clicks with a non-empty refer overwrite adClickRefer, so a
                    // later click without a refer keeps the earlier value.
                    if (!refer.isNullOrEmpty()) {
                        itemBasic.adClickRefer = refer
                    }
                }
            }

            "livesdk_audience_live_message" -> {
                if (LiveEventFlags.liveCommentEnabled) {
                    itemBasic.isCommentted = true
                }
            }

            "livesdk_like" -> {
                if (LiveEventFlags.liveLikeEnabled) {
                    itemBasic.isLike = true
                }
            }

            "livesdk_dislike" -> {
                if (LiveEventFlags.liveDislikeEnabled) {
                    itemBasic.isDisliked = true
                }
            }

            "livesdk_follow" -> {
                if (LiveEventFlags.liveFollowEnabled) {
                    itemBasic.isFollow = true
                }
            }

            "livesdk_unfollow" -> {
                // Unfollow shares the follow switch, so both directions are recorded or ignored
                // together.
                if (LiveEventFlags.liveFollowEnabled) {
                    itemBasic.isFollow = false
                }
            }

            "livesdk_share" -> {
                if (LiveEventFlags.liveShareEnabled) {
                    itemBasic.isShare = true
                }
            }

            "livesdk_live_user_report" -> {
                if (LiveEventFlags.liveReportEnabled) {
                    itemBasic.isReported = true
                }
            }

            "livesdk_comment_pannel_show" -> {
                if (LiveEventFlags.liveCommentEnabled) {
                    itemBasic.isClickComment = true
                }
            }

            "livesdk_live_duration" -> {
                // Live room durations go into two live counters rather than playTimeSum.
                // SessionInfoReporter reports playTimeLiveRoom as playtime_live.
                val durationLong = parseParam(event.params.getValue("duration"))
                itemBasic.playTimeCurLiveRoom += durationLong
                itemBasic.playTimeLiveRoom += durationLong
            }

            "livesdk_live_window_duration_v2" -> {
                val durationLong = parseParam(event.params.getValue("duration"))
                itemBasic.playTimeSum += durationLong
                itemBasic.playTimeMax = (itemBasic.playTimeMax ?: 0L).coerceAtLeast(durationLong)
                itemBasic.timestamp = System.currentTimeMillis()
            }

            "special_shaped_card_time" -> {
                val durationLong = parseParam(event.params.getValue("duration"))
                itemBasic.playTimeSum += durationLong
                itemBasic.playTimeMax = (itemBasic.playTimeMax ?: 0L).coerceAtLeast(durationLong)
                itemBasic.timestamp = System.currentTimeMillis()
            }

            "like", "like_cancel" -> {
                if (FeedConsumeConfig.enableIsLiked) {
                    // One branch serves both names: like sets true and like_cancel sets false, so
                    // the latest event decides the flag. Follow and favourite below work the same
                    // way.
                    itemBasic.isLike = event.name == "like"
                }
            }

            "dislike" -> {
                if (FeedConsumeConfig.enableIsDisliked) {
                    itemBasic.isDisliked = true
                }
            }

            "share_video" -> {
                if (FeedConsumeConfig.enableIsShared) {
                    itemBasic.isShare = true
                }
            }

            "follow", "follow_cancel" -> {
                if (FeedConsumeConfig.enableIsFollowed) {
                    itemBasic.isFollow = event.name == "follow"
                }
            }

            "favourite_video", "cancel_favourite_video" -> {
                if (FeedConsumeConfig.enableIsFavorited) {
                    itemBasic.isFavorite = event.name == "favourite_video"
                }
            }

            "report" -> {
                if (FeedConsumeConfig.enableIsReported) {
                    itemBasic.isReported = true
                }
            }
        }
    }

    /**
     * Parses a duration param with CastLongProtector. A null value or any parse exception yields
     * 0, so a value such as "abc" adds nothing to the sums and leaves the max unchanged.
     */
    private fun parseParam(value: String?): Long {
        return try { if (value != null) CastLongProtector.parseLong(value) else 0L } catch (_: Exception) { 0L }
    }
}
