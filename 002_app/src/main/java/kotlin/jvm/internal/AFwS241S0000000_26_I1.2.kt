/*
 * Static handlers each take an owner, a receiver and one argument, cast the receiver to a specific
 * assem or search card, and apply the argument to it as a state change or an event. Most return
 * Unit. A few return a Boolean match result, and one returns its receiver. Several handlers share
 * mutable assem fields with each other: the live-track timestamps, the quick-DM isActive flag and
 * the landscape isEntranceShown flag. The landscape show and hide handlers act as a pair, and the
 * live-track durations depend on a foreground event arriving before a background one.
 */
package kotlin.jvm.internal

import android.view.View
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.AddYoursState
import app.ui.AnalyticsParams
import app.ui.AnimationHelper
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.AwemeUtils
import app.ui.BundleUtils
import app.ui.ChatEntranceType
import app.ui.DiggState
import app.ui.DiggUpdateEvent
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.EventPosition
import app.ui.ExperimentHelper3
import app.ui.FeatureGate
import app.ui.FeedLogger
import app.ui.FollowBadgeView
import app.ui.FollowStatus3
import app.ui.FragmentFinder
import app.ui.ImServiceHolder
import app.ui.ItemParamsHolder2
import app.ui.LambdaBase
import app.ui.LandscapeTracker
import app.ui.LikeToggleView
import app.ui.MapUtils
import app.ui.RepostFeedItem
import app.ui.ResourceStrings3
import app.ui.RotationDefaults
import app.ui.ScrollController
import app.ui.SearchCardFactory
import app.ui.SearchScene
import app.ui.StringFormatter
import app.ui.StyleHolder
import app.ui.TimestampedText
import app.ui.TintLikeToggleView
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.discover.model.DiscoverSectionItem
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceAssemV2
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntranceAssem
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.avatar.FriendsV3AvatarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.FriendsV3DiggAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost.FriendsV3RepostCommentBtnAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track.FriendsV3LiveTrackAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3MessageAbility
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeButtonsAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.story.feed.immersive.digg.ImmersiveStoryDiggAssem
import com.ss.android.ugc.feed.platform.panel.IRootAbility
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubListAssem
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/**
 * Static handlers that bind live-track, digg, follow, hub, search, repost,
 * quick-DM and landscape state to their assems.
 */
abstract class AFwS241S0000000_26_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    companion object {

        /**
         * Measures live-card watch time across tab visibility changes. A foreground event stores
         * the resume time. A background event that follows one computes the elapsed time: resumed
         * at 1000 ms and backgrounded at 6000 ms gives totalWatchTime 5000. It then reports and
         * zeroes the timestamps, so a second background event in a row is ignored because
         * resumeTimestamp is 0.
         */
        @JvmStatic
        fun `invoke$151`(owner: AFwS241S0000000_26_I1, receiver: Any?, p0: Any?): Any {
            val assem = receiver as FriendsV3LiveTrackAssem
            val event = p0 as ValueHolder<Boolean>?
            if (event != null) {
                val isForeground = event.value
                FeedLogger.info(
                    "FriendV3LiveAssem",
                    "tab foreground: $isForeground"
                )
                if (isForeground) {
                    assem.resumeTimestamp = System.currentTimeMillis()
                } else if (assem.resumeTimestamp > 0) {
                    assem.totalWatchTime =
                        System.currentTimeMillis() - assem.resumeTimestamp
                    // A streamStartTime of 0 means no stream start was recorded, and then
                    // showStreamDuration keeps whatever value it already held.
                    if (assem.streamStartTime > 0) {
                        assem.showStreamDuration =
                            System.currentTimeMillis() - assem.streamStartTime
                    }
                    // Read before requestTime is zeroed below, because after the reset this would
                    // always be false.
                    val wasLive = assem.requestTime > 0
                    assem.reportWindowDuration()
                    assem.reportLiveCardFullLink(wasLive)
                    assem.streamStartTime = 0L
                    assem.requestTime = 0L
                    assem.resumeTimestamp = 0L
                }
            }
            return Unit
        }

        /**
         * A null holder is ignored; otherwise the wrapped aweme is handed to diggVM5.
         */
        @JvmStatic
        fun `invoke$152`(owner: AFwS241S0000000_26_I1, receiver: Any?, p0: Any?): Any {
            val assem = receiver as ImmersiveStoryDiggAssem
            val holder = p0 as ValueHolder<Aweme>?
            if (holder == null) return Unit
            assem.diggVM5.updateAweme(holder.value)
            return Unit
        }

        /**
         * Sets the like toggle from the digg state, then picks the count view's content
         * description by reading the toggle's selected state back from the view. The selected case
         * uses a fixed string. The unselected case fills the template's "number" placeholder with
         * the count, so count 12 supplies "12".
         */
        @JvmStatic
        fun `invoke$153`(owner: AFwS241S0000000_26_I1, receiver: Any?, p0: Any?): Any {
            val assem = receiver as ReusedUISlotAssem
            val state = p0 as DiggState?
            if (state == null) return Unit
            (assem.contentView.findViewById<View>(R.id.g65) as LikeToggleView)
                .setSelected(state.selected)
            if (assem.contentView.findViewById<View>(R.id.g65).isSelected) {
                assem.contentView.findViewById<View>(R.id.g6o).contentDescription =
                    ResourceStrings3.getString(2131823382)
            } else {
                assem.contentView.findViewById<View>(R.id.g6o).contentDescription =
                    StringFormatter.format(
                        ResourceStrings3.getString(2131823358),
                        MapUtils.mapOf(Pair("number", state.count.toString()))
                    )
            }
            return Unit
        }

        /**
         * Only statuses for the user bound to this assem are applied. For repost items the follow
         * badge is left alone, but the message badge is still cleared for every matching status.
         */
        @JvmStatic
        fun `invoke$154`(owner: AFwS241S0000000_26_I1, receiver: Any?, p0: Any?): Any {
            val assem = receiver as FriendsV3AvatarAssem
            val status = p0 as FollowStatus?
            if (status == null) return Unit
            if (assem.user?.uid != status.userId) return Unit

            if (assem.itemParamsHolder?.item !is RepostFeedItem) {
                val badge = assem.badgeLazy.value as FollowBadgeView?
                val currentStatus = status.followStatus
                // Under the experiment, a visible badge is hidden as soon as the status is
                // anything other than UNFOLLOW. In every other case the badge redraws itself from
                // the new status.
                if (ExperimentHelper3.isEnabled() &&
                    badge != null &&
                    currentStatus != FollowStatus3.UNFOLLOW.value &&
                    badge.visibility == View.VISIBLE
                ) {
                    ViewUtils.setVisibility(badge, View.GONE)
                } else {
                    val badgeView = assem.badgeLazy.value as FollowBadgeView?
                    badgeView?.updateBadgeState(
                        currentStatus,
                        assem.user?.uid,
                        true
                    )
                }
            }
            (assem.messageLazy.value as FriendsV3MessageAbility?)?.clearMessageBadge()
            return Unit
        }

        /**
         * The list is forwarded even when null. Nothing happens if the tab ability cannot be
         * found.
         */
        @JvmStatic
        fun `invoke$155`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as AddYoursHubListAssem
            val items = p0 as List<Nothing>?
            assem.findTabAbility()?.onHubListChanged(items)
            return Unit
        }

        /**
         * A null user is ignored. Otherwise the user goes to the hub ability if one is found.
         */
        @JvmStatic
        fun `invoke$156`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as AddYoursHubListAssem
            val user = p0 as User?
            if (user == null) return Unit
            assem.findHubAbility()?.onUserChanged(user)
            return Unit
        }

        /**
         * Rebuilds the tab strip from scratch: it removes all tabs, then appends one tab per state
         * in list order. A null list leaves the strip empty.
         */
        @JvmStatic
        fun `invoke$157`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as UIAssem
            val tabs = p0 as List<AddYoursState>?
            assem.containerView.findViewById<ScrollController>(R.id.y2j).removeAllTabs()
            tabs?.forEach { tab ->
                val tabLayout = assem.containerView.findViewById<ScrollController>(R.id.y2j)
                assem.containerView.findViewById<ScrollController>(R.id.y2j)
                    .newTab().let { child ->
                        child.tag = tab
                        child.setText(
                            assem.containerView.findViewById<View>(R.id.y2j)
                                .context.resources
                                .getString(tab.titleRes, tab.stats.count)
                        )
                        // Inserting at the current tab count appends, so the tab order matches the
                        // list order. The selected flag comes from each state.
                        tabLayout.addTab(child, tabLayout.tabs.size, tab.selected)
                    }
            }
            return Unit
        }

        /**
         * Match predicate: it returns true when the target id equals the card's own aweme id. If
         * the card has no aweme and the target is null, this check also returns true.
         */
        @JvmStatic
        fun `invoke$158`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val card = receiver as SearchMixFeedBase
            val targetId = p0
            if (card.aweme?.aid == targetId) return true
            // Otherwise it searches the card's awemes for the general-search scene. Only non-null
            // ids can match there, and a null list yields false.
            val cards = SearchCardFactory.getAwemes(card, SearchScene.GENERAL_SEARCH)
            return cards?.any {
                val aid = (it as Aweme).aid
                aid != null && aid == targetId
            } ?: false
        }

        /**
         * Assigns the argument directly, so a null argument stores null.
         */
        @JvmStatic
        fun `invoke$159`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as RecSwipeButtonsAssem
            assem.swipeEnabled = p0 as Boolean?
            return Unit
        }

        /**
         * Hides the landscape entrance: it clears the shown flag, notifies the tracker and stops
         * listening for rotation. It skips a null argument and only acts while the container is
         * visible.
         */
        @JvmStatic
        fun `invoke$16`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as LandscapeEntranceAssem
            if (p0 == null) return Unit
            if (assem.containerView.visibility != View.VISIBLE) return Unit
            assem.isEntranceShown = false
            LandscapeTracker.onEntranceHidden()
            LandscapeAutoRotationServiceImpl.getInstance().stopListening(
                assem.rotationListener
            )
            return Unit
        }

        /**
         * Refreshes diggVM4 only when the incoming aweme id matches the bound item's aweme id and
         * the item is not a repost. The bound aweme is passed, not the incoming one.
         */
        @JvmStatic
        fun `invoke$160`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as FriendsV3DiggAssem
            val holder = p0 as ValueHolder<Aweme?>? ?: return Unit
            val aweme = holder.value
            val aid = aweme?.aid
            if (aid != null &&
                aid == (ItemParamsHolder2.itemOf(assem) as AwemeHolder2).aweme.aid &&
                assem.itemParamsHolder?.item !is RepostFeedItem
            ) {
                assem.diggVM4.updateAweme((assem.itemParamsHolder?.item as AwemeHolder2).aweme)
            }
            return Unit
        }

        /**
         * Applies a digg state in the same way as the slot handler above, using the lazily
         * resolved views, and then updates the count display.
         */
        @JvmStatic
        fun `invoke$161`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as FriendsV3DiggAssem
            val state = p0 as DiggState? ?: return Unit
            // Any throwable, including a failed cast when the bound item is not an AwemeFeedItem,
            // is swallowed. The views can then stay partly updated.
            try {
                (assem.optionLayoutLazy.value as TintLikeToggleView).setSelected(state.selected)
                if ((assem.optionLayoutLazy.value as TintLikeToggleView).isSelected) {
                    (assem.countViewLazy.value as LinearLayout).contentDescription =
                        ResourceStrings3.getString(2131823382)
                } else {
                    (assem.countViewLazy.value as LinearLayout).contentDescription =
                        StringFormatter.format(
                            ResourceStrings3.getString(2131823358),
                            MapUtils.mapOf(Pair("number", state.count.toString()))
                        )
                }
                // Count display has three outcomes: it is reset when the aweme's count must be
                // hidden, animated through updateCount when the assem is enabled, and otherwise
                // set directly and shown.
                if (AwemeUtils.shouldHideDiggCount((assem.itemParamsHolder?.item as AwemeFeedItem).aweme)) {
                    assem.resetCountView()
                } else if (assem.isEnabled()) {
                    assem.updateCount(state.count)
                } else {
                    assem.getCountView().setText(state.count)
                    AnimationHelper.show(assem.getCountView())
                }
            } catch (e: Throwable) {
                // Failures while updating the digg views are ignored.
            }
            return Unit
        }

        /**
         * Forwards the digg update event, possibly null, to diggVM4.
         */
        @JvmStatic
        fun `invoke$162`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as FriendsV3DiggAssem
            assem.diggVM4.onDiggUpdate(p0 as DiggUpdateEvent?)
            return Unit
        }

        /**
         * Forwards the style, possibly null, to diggVM4.
         */
        @JvmStatic
        fun `invoke$163`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as FriendsV3DiggAssem
            assem.diggVM4.onStyleChanged(p0 as StyleHolder?)
            return Unit
        }

        /**
         * Logs the input-box show event only when several conditions all hold. The holder and its
         * value must be present, the position must allow logging, and the container must be
         * visible. That last check runs in two ways: isShown also requires every ancestor to be
         * visible, while the visibility check looks at the container itself.
         */
        @JvmStatic
        fun `invoke$164`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val v2 = receiver as QuickDMEntranceAssemV2
            val holder = p0 as ValueHolder<EventPosition?>?
            if (holder == null) return Unit
            if (holder.value == null) return Unit
            if (!v2.containerView.isShown) return Unit
            if (v2.containerView.visibility != View.VISIBLE) return Unit
            val pos = holder.value as EventPosition?
            if (pos == null) return Unit
            if (!pos.shouldLog) return Unit
            v2.logEvent("story_dm_input_box_show", null)
            return Unit
        }

        /**
         * Activation handler. The holder's value must be non-null, or the !! conversion throws.
         */
        @JvmStatic
        fun `invoke$165`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val v2 = receiver as QuickDMEntranceAssemV2
            val holder = p0 as ValueHolder<Int>? ?: return Unit
            val count = holder.value as Number?
            count!!.toInt()

            // The flag is set before the visibility checks, so the assem counts as active even
            // when the container is hidden.
            v2.isActive = true
            if (!v2.containerView.isShown) return Unit
            if (v2.containerView.visibility != View.VISIBLE) return Unit

            v2.logEvent("story_dm_input_box_show", null)
            // Clears the assem's logged-events list right after the show event is logged.
            v2.getLoggedEvents().clear()

            if (FeatureGate.isEnabled()) {
                v2.refreshEntrance()
            }

            // Quick-reply entrance analytics need a VideoItemParams item, a visible container and
            // the quick-entrance type. A null event type, aweme id or author id is sent as an
            // empty string.
            val params = v2.itemParamsHolder?.item as VideoItemParams?
            if (params == null) return Unit
            if (v2.containerView.visibility != View.VISIBLE) return Unit
            if (v2.getEntranceType() != ChatEntranceType.TYPE_MUF_QUICK_ENTRANCE) return Unit

            val reporter = ImServiceHolder.get().quickReplyAnalytics
            reporter.logEntrance(
                params.mEventType ?: "",
                "show",
                params.aweme.aid ?: "",
                params.aweme.authorUid ?: "",
                AnalyticsParams.currentParams()
            )
            return Unit
        }

        /**
         * Deactivates only when both the holder and its value are non-null.
         */
        @JvmStatic
        fun `invoke$166`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val v2 = receiver as QuickDMEntranceAssemV2
            val holder = p0 as ValueHolder<Int?>?
            if (holder == null) return Unit
            if (holder.value == null) return Unit
            v2.isActive = false
            return Unit
        }

        /**
         * Raises the repost comment count when the event refers to the pending real repost id. The
         * new count must exceed the comment list size, where a null list counts as 0. With 3
         * comments, a count of 5 updates and a count of 3 is ignored.
         */
        @JvmStatic
        fun `invoke$167`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as FriendsV3RepostCommentBtnAssem
            val event = p0 as TimestampedText?
            if (event?.text != assem.pendingRepostIds?.realRepostId) return Unit
            if (event == null) return Unit

            val newCount = event.count.toInt()
            if (newCount <= (
                assem.pendingRepostIds?.repostComments
                    ?.takeIf { it.repostCommentList != null }?.repostCommentList?.size ?: 0
                )
            ) return Unit

            val svc = assem.upvoteService
            // The count changes only while an upvote service exists and is expanded. The service
            // count and the displayed count are then set together.
            if (svc != null && svc.expanded) {
                svc.count = newCount
                assem.updateCount(newCount)
            }
            return Unit
        }

        /**
         * Returns the receiver unchanged and throws RuntimeException when it is null.
         */
        @JvmStatic
        fun `invoke$168`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            return receiver ?: throw RuntimeException()
        }

        /**
         * The receiver must be a non-null Number, or the conversion throws. The result tells
         * whether the item is a banner section.
         */
        @JvmStatic
        fun `invoke$169`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val index = receiver as Number?
            index!!.toInt()
            return p0 is DiscoverSectionItem.BannerSection
        }

        /**
         * Shows the landscape entrance, the counterpart of the hide handler. It skips a null
         * argument and returns when canShowEntrance refuses. The non-null casts below require the
         * bound item to be a VideoItemParams.
         */
        @JvmStatic
        fun `invoke$17`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val assem = receiver as LandscapeEntranceAssem
            if (p0 == null) return Unit
            if (!assem.canShowEntrance()) return Unit

            assem.isEntranceShown = true

            val aweme = (assem.itemParamsHolder?.item as VideoItemParams).aweme
            val enterFrom = (assem.itemParamsHolder?.item as VideoItemParams).mEventType
            if (aweme != null) {
                // The show event carries the source, the aweme id, the author and the video
                // duration. The duration falls back to 0 when the video or its duration is
                // missing.
                val eventParams = EventParams3()
                eventParams.put("enter_from", enterFrom)
                eventParams.put("group_id", aweme.aid)
                eventParams.putInt(aweme.video?.duration ?: 0, "item_duration")
                eventParams.put("author_id", aweme.authorUid)
                EventLogger2.onEvent("landscape_screen_entrance_show", eventParams.map)
            }

            // The root ability is reached through fragment, ability host and ability lookup. A
            // null at any step leaves it null, and then the block below is skipped.
            val rootAbility = FragmentFinder.findFragment(assem)?.let { f ->
                BundleUtils.getAbilityHost(f)?.let { host ->
                    AbilityLocator.find(
                        host,
                        IRootAbility::class.java,
                        null
                    )
                }
            }
            // Rotation status is logged, and onEntranceVisible is called, only while the root
            // ability is user-visible and the fragment is resumed.
            if (rootAbility?.userVisibleHint == true &&
                FragmentFinder.findFragment(assem)?.isResumed == true
            ) {
                val autoRotationAweme = (assem.itemParamsHolder?.item as VideoItemParams)
                    .aweme
                val autoRotationParams = assem.itemParamsHolder?.item as VideoItemParams?
                if (autoRotationAweme != null) {
                    val eventParams = EventParams3()
                    // Each rotation setting is reported as "on" or "off". The set method is
                    // "user_setting" when the user chose it and "default" otherwise.
                    eventParams.put(
                        "app_rotate_status",
                        if (LandscapeAutoRotationServiceImpl.getInstance().isAppRotationOn()) "on" else "off"
                    )
                    eventParams.put(
                        "default_app_rotate_status",
                        if (RotationDefaults.autoRotateByDefault) "on" else "off"
                    )
                    eventParams.put(
                        "phone_rotate_status",
                        if (LandscapeAutoRotationServiceImpl.getInstance().isPhoneRotationOn()) "on" else "off"
                    )
                    eventParams.put(
                        "set_method",
                        if (LandscapeAutoRotationServiceImpl.getInstance().isSetByUser())
                            "user_setting"
                        else
                            "default"
                    )
                    EventLogger2.onEvent("rotate_landscape_screen_status", eventParams.map)
                }

                assem.onEntranceVisible()
            }

            // The tracker learns of the shown entrance on every path past the guards, whether or
            // not the rotation block ran.
            LandscapeTracker.onEntranceShown(
                (assem.itemParamsHolder?.item as VideoItemParams).aweme,
                (assem.itemParamsHolder?.item as VideoItemParams).mEventType, 0, null, 24
            )
            return Unit
        }

        /**
         * Same index precondition as the banner check; the result tells whether the item is a
         * trending-topic-or-ad section.
         */
        @JvmStatic
        fun `invoke$170`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val index = receiver as Number?
            index!!.toInt()
            return p0 is DiscoverSectionItem.TrendingTopicOrAdSection
        }

        /**
         * The receiver must be a non-null Number, or the conversion throws. The handler always
         * returns Unit.
         */
        @JvmStatic
        fun `invoke$171`(
            owner: AFwS241S0000000_26_I1,
            receiver: Any?,
            p0: Any?
        ): Any {
            val idx = (receiver as Number?)!!.toInt()
            return Unit
        }
    }
}
