/*
 * Builds the author row for a feed video: the name or title shown, its visibility, the author's
 * verification pair and a trailing "· " tag holding a play count, a story countdown or a publish
 * time. paramSync2StateAccept derives all of these from the VideoItemParams of each sync and packs
 * them into one AuthorInfoState. It relies on experiment gates and settings read at call time,
 * plus a hide-timestamp flag that the init block and cachedEnabled fix or cache once per instance.
 * buildInteractionTagText turns an aweme's tagged users into a label and keeps taggedUidsByAid, a
 * per-aid memory of the last tagged uids, so it can post an InteractionTagLabelEvent for each uid
 * that drops out between calls. trackUserEvent reports an interaction to CollabTracker with the
 * viewer's role toward the video.
 */
package com.ss.android.ugc.aweme.feed.assem.videoauthorinfo

import android.text.TextUtils
import app.ui.AppContextHolder2
import app.ui.AuthorInfoState
import app.ui.AuthorTextResolver
import app.ui.AwemeAdUtils
import app.ui.AwemeUtils
import app.ui.CollabTracker
import app.ui.CollabUserUtils
import app.ui.CollectionUtils
import app.ui.DarkModeChecker2
import app.ui.DefaultProvider
import app.ui.DefaultTagHelper
import app.ui.EmptySet
import app.ui.EventBus4
import app.ui.EventTypeChecker2
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.FeedComponentOptimization
import app.ui.FollowFeedFlag
import app.ui.FragmentUtils5
import app.ui.HideTimestampGate
import app.ui.HostActivity
import app.ui.HoursLimit
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.NullSupplier
import app.ui.NumberFormatter
import app.ui.PlayModeGate
import app.ui.RelativeTimeFormatter
import app.ui.RevealStoryGate
import app.ui.SettingsManager2
import app.ui.ServiceHub
import app.ui.ServiceLocator3
import app.ui.StringBuilderUtils
import app.ui.StringResolver11
import app.ui.TagCountGate
import app.ui.TimeFormatter3
import app.ui.TimeUnits
import app.ui.UserNameFormatter
import app.ui.UserService2
import app.ui.VersionGate
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.WeakHolder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.InteractionTagLabelEvent
import com.ss.android.ugc.aweme.feed.model.InteractionTagUserInfo
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import online.lihon.tiktok.R

class VideoAuthorInfoVM : FeedBaseViewModel() {
    /**
     * Last seen tagged-user uids for each aweme aid. Only buildInteractionTagText reads and
     * overwrites this map, so removals are detected across its calls on the same instance.
     */
    val taggedUidsByAid = HashMap<String, List<String>>()
    override fun defaultState(): ViewState {
        return AuthorInfoState(0)
    }

    val uiState = WeakHolder(NullSupplier())

    /**
     * Computes the whole author row from scratch on each call. The incoming state rq is not read,
     * so nothing carries over from the previous state.
     */
    override fun paramSync2StateAccept(
        rq: ViewState,
        params: VideoItemParams
    ): ViewState {
        // Paid items opened from the paid series detail page show the collection name instead of
        // the author. The name falls back to an empty string when there is no paid content info.
        var zone =
            params.mEventType == "paid_series_detail_page" && params.aweme.isPaidContent
        val text: String?
        if (zone) {
            text =
                params.aweme.mPaidContentInfo?.collectionName ?: ""
        } else {
            // Story highlight entries show the highlight container title, or a string resource
            // when the story service returns nothing or the title is missing. Every other source
            // asks CollabUserUtils for a display author, passing the page uid and event type, or
            // empty strings when the page params are absent.
            text = if (params.mFrom != "STORY_ENTRANCE_HIGHLIGHTS") {
                val shortName =
                    CollabUserUtils.getDisplayAuthor(
                        params.aweme,
                        params.baseFeedPageParams?.param?.uid ?: "",
                        params.baseFeedPageParams?.eventType ?: ""
                    )
                AuthorTextResolver.resolveAuthorText(
                    params.mEventType, shortName, params.aweme
                )
            } else {
                val saResult =
                    ExperimentManager.instance.storyService.resolveAweme(
                        fragment,
                        params.aweme
                    )
                saResult?.storyHighlightInfo?.containerCollectionInfo?.title
                    ?: StringResolver11.resolve(2131850606)
            }
        }

        // Triggers the feed prefetcher on every state sync, before the rest of the row is built.
        ServiceHub.instance.feedService.prefetcher.prefetch()
        val userNameVisibility =
            if (AuthorTextResolver.computeVisibility(
                    params.aweme
                )
            ) 0 else 4
        AuthorTextResolver.computeVisibility(
            params.aweme
        )

        // Verification texts of the author
        val collectFeedPrefetcher =
            params.aweme
        val croppedText =
            params.mEventType
        val author = collectFeedPrefetcher?.author
        // The verification pair (custom verify text, enterprise verify reason) is kept only when
        // both aweme and author exist. It also needs either a non-empty author text, resolved
        // without a short name, or a missing-component optimization that does not apply to this
        // aweme; otherwise the pair is null.
        val party =
            if (collectFeedPrefetcher != null && author != null &&
                (!TextUtils.isEmpty(
                    AuthorTextResolver.resolveAuthorText(
                        croppedText, null, collectFeedPrefetcher
                    )
                ) || !FeedComponentOptimization.isMissingComponentOptimized(
                    collectFeedPrefetcher
                ))
            ) {
                Pair(
                    author.customVerify,
                    author.enterpriseVerifyReason
                )
            } else {
                null
            }

        // Play count or publish time tag
        val aweme =
            params.aweme
        val eventType =
            params.mEventType
        // There is no tag when the aweme is null, the event type is a default tag, the item is
        // paid or the page is similar videos. There is also none when the missing-component
        // optimization applies while the author is absent or resolves to empty text. Because &&
        // binds tighter than ||, that last pairing counts as a single case: an absent author alone
        // does not suppress the tag.
        val tagParts: String? =
            if (aweme == null || DefaultTagHelper.isDefaultTag(
                    eventType
                ) || aweme.isPaidContent || eventType == "similar_videos_page" ||
                (aweme.author == null ||
                        TextUtils.isEmpty(
                            AuthorTextResolver.resolveAuthorText(
                                eventType, null, aweme
                            )
                        )) &&
                FeedComponentOptimization.isMissingComponentOptimized(aweme)
            ) {
                null
            } else {
                // A show_play_count value of 2 selects the play count. Any other value, including
                // the default 0, goes on to the time tag.
                val setting =
                    SettingsManager2.getSettings().getIntValue(
                        31744, 0, "show_play_count", true
                    )
                if (setting == 2) {
                    val statistics = aweme.statistics
                    if (statistics != null) {
                        val playCountStr =
                            NumberFormatter.format(statistics.playCount)
                        // The play count is dropped for ads, for deleted items and when the
                        // formatter returns empty output. Otherwise the result is "· " followed by
                        // the fd2 string formatted with the count.
                        if (playCountStr != null && playCountStr.isNotEmpty() && !aweme.isAd && !aweme.isDelete) {
                            StringBuilderUtils.release(
                                StringBuilderUtils.builder().append("\u00b7 ").append(
                                    ViewUtils.format(
                                        AppContextHolder2.getContext()
                                            .getString(R.string.fd2), playCountStr
                                    )
                                )
                            )
                        } else null
                    } else null
                } else {

                    // Video time tag
                    val isPlayableVideo =
                        DarkModeChecker2.isEnabled() && AwemeUtils.isPlayable(
                            aweme
                        )
                    // hideTimestamp stays true unless the feed passes every exclusion below. The
                    // feed must not be a special feed unless the version is v3, and it must not be
                    // one of the listed play-mode or topic-stem types. It must also not be a topic
                    // feed while PlayModeGate is 1, or a double feed with an ad-eligible aweme.
                    // Only then is the flag recomputed, and even then it is true only for gated
                    // feeds with ad-eligible awemes.
                    var hideTimestamp = true
                    if ((VersionGate.versionLazy.value == "v3" || !EventTypeChecker2.isSpecialFeed(
                            eventType
                        )) &&
                        !TextUtils.equals(eventType, "homepage_playmode_top") &&
                        !TextUtils.equals(
                            eventType, "homepage_playmode_new"
                        ) &&
                        !TextUtils.equals(
                            eventType, "homepage_playmode_moodboost"
                        ) &&
                        !EventTypeChecker2.isPlayModeTab(
                            eventType
                        ) &&
                        !TextUtils.equals(
                            eventType, "homepage_topic_stem"
                        ) &&
                        ((PlayModeGate.lazyValue.value as Number).toInt() != 1 || !EventTypeChecker2.isTopicFeed(
                            eventType
                        )) &&
                        (!EventTypeChecker2.isDoubleFeed(
                            eventType
                        ) || !AwemeAdUtils.isAdEligible(aweme))
                    ) {
                        val value: Boolean
                        // A negative featureFlagValue means init created lazyEnabled, so the !!
                        // holds. Otherwise HideTimestampGate is queried once and cachedEnabled
                        // reuses its answer for the life of this view model.
                        if (featureFlagValue < 0) {
                            value = lazyEnabled!!.value
                        } else {
                            var cached = cachedEnabled
                            if (cached == null) {
                                cached = HideTimestampGate.isEnabled()
                                cachedEnabled = cached
                            }
                            value = cached
                        }
                        hideTimestamp = value && EventTypeChecker2.isGatedFeed(eventType) &&
                                AwemeAdUtils.isAdEligible(aweme)
                    }

                    // Timestamp tag
                    if (!hideTimestamp || isPlayableVideo) {
                        // Items without a positive createTime, and scheduled videos, get no time
                        // tag.
                        if (aweme.createTime <= 0 || aweme.isScheduleVideo) {
                            null
                        } else {

                            // Countdown until the story expires
                            var result: String? = null
                            // A countdown replaces the publish time only for revealable, playable,
                            // unexpired stories. The story's expiredAt must also be in the future
                            // and no further away than the HoursLimit window, and the format
                            // string must be non-empty.
                            if (RevealStoryGate.isRevealEnabled(
                                ) && AwemeUtils.isStoryAweme(aweme) && AwemeUtils.isPlayable(
                                    aweme
                                )
                            ) {
                                val context = AppContextHolder2.getContext()
                                if (context != null) {
                                    val format2 = context.getString(2131850739)
                                    if (!TextUtils.isEmpty(format2)) {
                                        val now = System.currentTimeMillis()
                                        if (RevealStoryGate.isRevealEnabled() && AwemeUtils.isStoryAweme(aweme) && !AwemeUtils.isStoryExpired(aweme)) {
                                            val expiredAt = aweme.story?.expiredAt
                                            if (expiredAt != null && expiredAt > 0L) {
                                                val diff2 = expiredAt - now
                                                if (diff2 > 0L) {
                                                    val limit = (HoursLimit.lazyHours.value as Number).toInt()
                                                        .toLong() * TimeUnits.HOUR
                                                    if (limit > 0L && diff2 <= limit) {
                                                        // Units come from whole-number division: with 3h20m
                                                        // left the text is 3h, with 45m30s it is 45m, and
                                                        // with 40 seconds it is <1m. With a 24-hour limit, a
                                                        // story 30 hours from expiry gets no countdown, and
                                                        // the publish time is used instead.
                                                        val timeStr = if (diff2 >= TimeUnits.HOUR) {
                                                            ViewUtils.format("%dh", diff2 / TimeUnits.HOUR)
                                                        } else if (diff2 >= TimeUnits.MINUTE) {
                                                            ViewUtils.format("%dm", diff2 / TimeUnits.MINUTE)
                                                        } else {
                                                            "<1m"
                                                        }
                                                        val countdown = ViewUtils.format(format2, timeStr)
                                                        if (!TextUtils.isEmpty(countdown)) {
                                                            result = countdown
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Fallback to normal timestamp
                            if (result != null) {
                                StringBuilderUtils.release(StringBuilderUtils.builder().append("\u00b7 ").append(result))
                            } else {
                                // createTime is multiplied by 1000 before formatting, so
                                // 1,700,000,000 becomes 1,700,000,000,000.
                                val timestamp = aweme.createTime * 1000
                                // The follow feed with FollowFeedFlag on uses
                                // RelativeTimeFormatter.format, a non-zero version uses
                                // formatRelative, and every other case uses TimeFormatter3 with
                                // the app context. An empty result yields no tag.
                                val formatted =
                                    if (eventType == "homepage_follow" && FollowFeedFlag.lazyFlag.value as Boolean) {
                                        RelativeTimeFormatter.format(timestamp)
                                    } else if (VersionGate.isVersionNotZero()) {
                                        RelativeTimeFormatter.formatRelative(timestamp)
                                    } else {
                                        TimeFormatter3.format(
                                            timestamp, AppContextHolder2.getContext()
                                        )
                                    }
                                if (!TextUtils.isEmpty(formatted)) {
                                    StringBuilderUtils.release(StringBuilderUtils.builder().append("\u00b7 ").append(formatted))
                                } else null
                            }
                        }
                    } else null
                }
            }

        // The fixed 8 is passed as the third field on every path. tagParts is null whenever no tag
        // applies.
        return AuthorInfoState(
            text,
            userNameVisibility,
            8,
            party,
            tagParts
        )
    }

    /**
     * Returns the label for the aweme's tagged users and, as a side effect, updates
     * taggedUidsByAid and posts removal events. With TagCountGate at zero or below it returns an
     * empty string and touches nothing.
     */
    fun buildInteractionTagText(aweme: Aweme?): String {
        if (TagCountGate.count() <= 0) {
            return ""
        }
        var feedList: List<InteractionTagUserInfo>? = null
        val interactionTagInfo = aweme?.interactionTagInfo
        // currentAid is aweme.aid whether or not interaction tag info exists, while feedList is
        // set only when it does.
        val currentAid =
            if (aweme != null && interactionTagInfo != null) {
                feedList = interactionTagInfo.taggedUsers
                aweme.aid
            } else {
                aweme?.aid
            }
        if (!currentAid.isNullOrEmpty()) {
            val tempList =
                ArrayList<String>()
            // Null users and users without a uid are skipped, so the uid list can be shorter than
            // feedList.
            if (feedList != null) {
                for (user in feedList) {
                    if (user != null) {
                        user.uid?.let { uid ->
                            tempList.add(uid)
                        }
                    }
                }
            }
            val newUids = ListUtils3.toUnmodifiable(tempList)
            // The first call for an aid that has a tagged list seeds the cache with the current
            // uids, so that call sees no removals.
            if (!taggedUidsByAid.containsKey(currentAid) && currentAid != null && feedList != null) {
                taggedUidsByAid[currentAid] = newUids
            }
            val cachedUids =
                taggedUidsByAid[currentAid]
            if (newUids != null) {
                // Every previously tagged user that is gone now triggers an event
                if (cachedUids != null) {
                    // One event is posted per removed uid, so losing two tagged users between
                    // calls posts two events for the same aweme. If feedList is null while uids
                    // are cached, newUids is built from an empty list, and every cached uid then
                    // counts as removed.
                    for (uid in cachedUids) {
                        if (!newUids.contains(uid) && aweme != null) {
                            EventBus4.post(
                                InteractionTagLabelEvent(aweme)
                            )
                        }
                    }
                }
                if (currentAid != null) {
                    // The current uids overwrite the cache after the comparison, so the next call
                    // compares against this one.
                    taggedUidsByAid[currentAid] = newUids
                }
            }
        }
        // One tagged user shows as the name plus id of the first entry. Two or more show the
        // string resource formatted with an empty string and the count; for example, 3 users pass
        // 3.
        if (feedList != null && !feedList.isEmpty()) {
            val tagText: String?
            if (feedList.size == 1) {
                tagText = UserNameFormatter.formatNameWithId(
                    ListProtector.get(feedList, 0).nickname,
                    ListProtector.get(feedList, 0).uniqueId
                )
            } else {
                val format =
                    ViewUtils.format(
                        AppContextHolder2.getContext().getString(2131851272), "",
                        feedList.size
                    )
                tagText = format
            }
            if (tagText != null) {
                return tagText
            }
        }
        return ""
    }

    /**
     * Hide-timestamp source chosen in init. When FeatureFlags52.experimentValue is negative, a
     * lazy value from DefaultProvider is used. Otherwise lazyEnabled is null, and cachedEnabled
     * holds the first HideTimestampGate answer.
     */
    val lazyEnabled: LazyValue<Boolean>?
    var cachedEnabled: Boolean? = null
    val featureFlagValue: Int

    init {
        featureFlagValue = FeatureFlags52.experimentValue
        lazyEnabled = if (featureFlagValue < 0) {
            LazyFactory.create(DefaultProvider())
        } else null
    }

    /**
     * Reports an interaction through CollabTracker and tags the current user's role. The role is
     * author when their uid matches the author uid, collaber when it is among the collaborators'
     * uids, and user otherwise. Author is checked first, so an author also listed as a
     * collaborator is reported as author. A null eventType becomes an empty string.
     */
    fun trackUserEvent(
        hostActivity: HostActivity,
        aweme: Aweme,
        onClick: () -> Unit
    ) {
        val tracker = CollabTracker.instance
        val str: String = this.eventType ?: ""
        val curUser = (ServiceLocator3.getUserService() as UserService2).curUser
        val collabInfo = aweme.collabInfo
        val collaborators = collabInfo?.collaborators
        val setOfNotNull: Set<Any?> = if (collaborators != null) {
            // The capacity hint comes from CollectionUtils.sizeOrDefault, with 10 as the default.
            // The uid set falls back to EmptySet when there are no collaborators or the conversion
            // yields null.
            val uids = ArrayList<String?>(CollectionUtils.sizeOrDefault(collaborators, 10))
            for (info in collaborators) {
                uids.add(info.user.uid)
            }
            ListUtils3.toSet(uids) ?: EmptySet.INSTANCE
        } else {
            EmptySet.INSTANCE
        }
        val uid = curUser.uid
        tracker.track(
            str,
            hostActivity,
            aweme,
            if (uid == aweme.getAuthorUid()) "author"
            else if (setOfNotNull.contains(uid)) "collaber" else "user",
            onClick,
            FragmentUtils5.getFragmentKey(
                fragment
            )
        )
    }
}
