/*
 * Holds static handler bodies that each apply one incoming payload or event to one target. Most
 * are reducers: they cast the target to FeedState, PanelState, CellConfigState or
 * ComponentMapState and cast the input to a payload type. They then return that state's copyWith
 * result, with the payload's fields at fixed argument positions and every other argument given as
 * zero, false or null. The other handlers act on UI components and return Unit: they refresh
 * accessibility text, show or hide a timestamp by follow status, time and report a live card's
 * on-screen window, and request surface adaption. Two FeedState handlers change the incoming
 * state's awemeIds collection in place before copying it.
 */
package kotlin.jvm.internal

import app.ui.AdHelper
import app.ui.AwemeEvent
import app.ui.AwemeHolder
import app.ui.BackFromDetailPayload
import app.ui.CellConfigState
import app.ui.CellEventKey
import app.ui.CellFlagPayload
import app.ui.CommentPayload
import app.ui.ComponentMapState
import app.ui.CoverPayload
import app.ui.DisplayConfig
import app.ui.DurationPayload
import app.ui.EventReporter
import app.ui.ExpandPayload
import app.ui.ExtraInfoPayload
import app.ui.FeedMetaPayload
import app.ui.FeedState
import app.ui.FollowPayload
import app.ui.IndexPayload
import app.ui.LabelPayload
import app.ui.LambdaBase
import app.ui.LikePayload
import app.ui.LiveCellState
import app.ui.LiveEventTracker
import app.ui.LiveStatus
import app.ui.MapUtils
import app.ui.MuteSettingPayload
import app.ui.PairPayload
import app.ui.PanelState
import app.ui.PlayerPayload
import app.ui.RotationPayload
import app.ui.SearchInfoPayload
import app.ui.SearchTabEvent
import app.ui.SpeedPayload
import app.ui.StickerPayload
import app.ui.SubtitlePayload
import app.ui.ThumbnailPayload
import app.ui.TitlePayload
import app.ui.ViewUtils
import app.ui.VisibilityPayload
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.collection.sub.component.SurfaceViewTransitionAdaptAssem
import com.ss.android.ugc.aweme.feed.collection.sub.component.VideoAccessibilityComponent
import com.ss.android.ugc.aweme.feed.model.isSubAweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MessageAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track.FriendsV3LiveTrackAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility

// Lambda bodies that copy payload values into state objects, plus the accessibility,
// follow status and live-track handlers. Each one gets the lambda, a target and an input.
open class AFwS241S0000000_26_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * None of these bodies reads delegate. Every target and input is cast without a type check, so
     * a caller that passes the wrong type gets a ClassCastException rather than a no-op.
     */
    companion object {
        /**
         * Any non-null input triggers an accessibility text refresh with false; the input's value
         * is never read, and a null input does nothing. invoke$14 behaves the same way, and
         * invoke$13 passes true instead.
         */
        @JvmStatic
        fun `invoke$12`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as VideoAccessibilityComponent
            if (input != null) {
                target.updateAccessibilityText(false)
            }
            return Unit
        }

        /**
         * Sets only the fifth DisplayConfig constructor argument to the payload's index and
         * rebuilds the config from the other seven fields of the current config.
         */
        @JvmStatic
        fun `invoke$120`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            val action = input as IndexPayload?
            val config = state.displayConfig
            // The payload is dereferenced only on this branch. A null input with a non-null
            // displayConfig therefore throws on the !!, while a null input with no config just
            // passes null along as newConfig.
            val newConfig = if (config != null) {
                val index = action!!.index
                DisplayConfig(
                    config.enabled, config.visible, config.expanded, config.startIndex, index, config.offset,
                    config.count, config.extra
                )
            } else {
                null
            }
            return FeedState.copyWith(state, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null, null,
                null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, newConfig, null, null, null, null, false, false, 0, null, null, null, null, -1, -8388609, 7)
        }

        /**
         * Copies the payload's enabled flag and duration into a new PanelState; every other
         * argument is passed as a default.
         */
        @JvmStatic
        fun `invoke$121`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as PanelState
            val action = input as DurationPayload
            return PanelState.copyWith(state, 0, null, null, false, null, null, 0, false, false, 0, null, 0, action.enabled,
                action.duration, null, null, 53247)
        }

        /**
         * Places both the comment and the cardInfo from the payload into the copy at the same
         * time, so one CommentPayload updates both fields together.
         */
        @JvmStatic
        fun `invoke$122`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            val action = input as CommentPayload
            return FeedState.copyWith(state, 0, null, action.comment, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                action.cardInfo, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -5, -17,
                7)
        }

        /**
         * Puts only the payload's cover into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$123`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, (input as CoverPayload).cover, null, null, null, null, false, false, 0, null, null, null, null, -1,
                -8388609, 7)
        }

        /**
         * Speed and its label come from the same SpeedPayload and are passed side by side, so the
         * two never arrive out of step.
         */
        @JvmStatic
        fun `invoke$124`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as PanelState
            val action = input as SpeedPayload
            return PanelState.copyWith(state, 0, null, null, false, null, null, 0, false, false, action.speed, action.label, 0, false,
                0L, null, null, 63999)
        }

        /**
         * Copies only the rotation value from the payload into the PanelState.
         */
        @JvmStatic
        fun `invoke$125`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, 0, null, null, false, null, null, 0, false, false, 0, null,
                (input as RotationPayload).rotation, false, 0L, null, null, 63487)
        }

        /**
         * Title, subtitle and the payload's extra are written together from one TitlePayload;
         * extra sits just before title in the argument list.
         */
        @JvmStatic
        fun `invoke$126`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            val action = input as TitlePayload
            val title = action.title
            val subtitle = action.subtitle
            return FeedState.copyWith(state, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null, null,
                null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null, null,
                null, null, null, null, null, null, null, action.extra, title, subtitle, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, 0, null, null, null, null, -1, -28673, 7)
        }

        /**
         * Puts only the payload's player into the second argument of the PanelState copy.
         */
        @JvmStatic
        fun `invoke$127`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, 0, (input as PlayerPayload).player, null, false, null, null, 0, false,
                false, 0, null, 0, false, 0L, null, null, 65533)
        }

        /**
         * Records the event's item in awemeIds and returns a copy carrying that same collection.
         * copyWith is called even when the item is skipped, so every event yields a new state
         * object.
         */
        @JvmStatic
        fun `invoke$128`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            val event = input as AwemeEvent
            val aweme = event.aweme
            // Ads are only recorded when the ad helper allows it.
            if (aweme != null && aweme.aid != null && !aweme.isSubAweme() && !aweme.isLive()
                && (!aweme.isAd || AdHelper.isAdAllowed())) {
                // The add happens on the collection held by the incoming state, before the copy is
                // built. Any other holder of this collection instance therefore sees the new aid
                // too.
                state.awemeIds.add(aweme.aid)
            }
            return FeedState.copyWith(state, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null, null,
                null, null, false, false, null, false, state.awemeIds, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -8388609, -1, 7)
        }

        /**
         * Copies four thumbnail fields (uri, image, extra, index) from one payload into the
         * PanelState copy.
         */
        @JvmStatic
        fun `invoke$129`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as PanelState
            val action = input as ThumbnailPayload
            return PanelState.copyWith(state, 0, null, action.uri, false, action.image, action.extra, action.index, false, false, 0,
                null, 0, false, 0L, null, null, 65419)
        }

        /**
         * Refreshes accessibility text with true when any non-null input arrives; null input
         * leaves the component untouched.
         */
        @JvmStatic
        fun `invoke$13`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as VideoAccessibilityComponent
            if (input != null) {
                target.updateAccessibilityText(true)
            }
            return Unit
        }

        /**
         * The payload's flags become the first argument of the PanelState copy.
         */
        @JvmStatic
        fun `invoke$130`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, (input as CellFlagPayload).flags, null, null, false, null, null, 0, false,
                false, 0, null, 0, false, 0L, null, null, 65534)
        }

        /**
         * Puts only the payload's meta into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$131`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, (input as FeedMetaPayload).meta, false, false, 0, null, null, null, null, -1,
                -134217729, 7)
        }

        /**
         * Puts only the payload's extraInfo into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$132`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, (input as ExtraInfoPayload).extraInfo, null, false, false, 0, null, null, null, null, -1,
                -67108865, 7)
        }

        /**
         * Puts only the payload's label into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$133`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, (input as LabelPayload).label, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -1, -513,
                7)
        }

        /**
         * The map built here holds exactly one entry, key to component; no entries from the
         * state's existing map are copied into it by this code.
         */
        @JvmStatic
        fun `invoke$134`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as ComponentMapState
            val action = input as PairPayload
            val key = action.key
            val component = action.component
            return ComponentMapState.copyWith(state, null, MapUtils.mapOf(Pair(key, component)), 1)
        }

        /**
         * Ignores input and passes true plus refreshCount + 1, so each call raises the count by
         * one. For example, a state with refreshCount 4 yields a copy built with 5.
         */
        @JvmStatic
        fun `invoke$135`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            return FeedState.copyWith(state, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null, null,
                null, null, false, false, null, false, null, false, false, true, state.refreshCount + 1, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -201326593, -1,
                7)
        }

        /**
         * Puts only the payload's liked flag into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$136`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, (input as LikePayload).liked, false, false, 0, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null,
                -16777217, -1, 7)
        }

        /**
         * Input is ignored. The clear runs on the incoming state's own collection before the copy,
         * so that collection is already empty when passed to copyWith.
         */
        @JvmStatic
        fun `invoke$137`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val state = target as FeedState
            state.awemeIds.clear()
            return FeedState.copyWith(state, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null, null,
                null, null, false, false, null, false, state.awemeIds, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -8388609, -1, 7)
        }

        /**
         * Puts only the payload's sticker into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$138`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, (input as StickerPayload).sticker, false, null, false, false, false, 0, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -2097153,
                -1, 7)
        }

        /**
         * Puts only the payload's muted flag into the PanelState copy.
         */
        @JvmStatic
        fun `invoke$139`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, 0, null, null, false, null, null, 0, (input as MuteSettingPayload).muted,
                false, 0, null, 0, false, 0L, null, null, 65407)
        }

        /**
         * Same as invoke$12: any non-null input refreshes accessibility text with false, and a
         * null input does nothing.
         */
        @JvmStatic
        fun `invoke$14`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as VideoAccessibilityComponent
            if (input != null) {
                target.updateAccessibilityText(false)
            }
            return Unit
        }

        /**
         * Puts only the payload's subtitle, as the last state argument, into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$140`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, false, false, 0, null, null, null, (input as SubtitlePayload).subtitle,
                -1, -1, 3)
        }

        /**
         * Puts only the payload's searchInfo into the PanelState copy.
         */
        @JvmStatic
        fun `invoke$141`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, 0, null, null, false, null, null, 0, false, false, 0, null, 0, false, 0L,
                (input as SearchInfoPayload).searchInfo, null, 49151)
        }

        /**
         * Puts only the payload's follow value into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$142`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, (input as FollowPayload).follow, null, null, false, false, 0, null, null, null, null, -1,
                -33554433, 7)
        }

        /**
         * Puts only the tab from the SearchTabEvent into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$143`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, null, null, null, (input as SearchTabEvent).tab, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -1, -257,
                7)
        }

        /**
         * Puts only the payload's visibility, as the fifth state argument, into the
         * CellConfigState copy.
         */
        @JvmStatic
        fun `invoke$144`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return CellConfigState.copyWith(target as CellConfigState, null, 0, null, 0, (input as VisibilityPayload).visibility, 0,
                false, null, null, false, 0, null, null, 0L, null, 0L, null, false, false, 524271)
        }

        /**
         * Puts only the payload's expanded flag into the PanelState copy.
         */
        @JvmStatic
        fun `invoke$145`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return PanelState.copyWith(target as PanelState, 0, null, null, false, null, null, 0, false, (input as ExpandPayload).expanded,
                0, null, 0, false, 0L, null, null, 65279)
        }

        /**
         * Puts only the snapshot carried by the back-from-detail payload into the FeedState copy.
         */
        @JvmStatic
        fun `invoke$146`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            return FeedState.copyWith(target as FeedState, 0, null, null, null, null, null, null, null, null, false, null, 0, 0, null, null,
                null, null, null, false, false, null, false, null, false, false, false, 0, null, null, null, null, null,
                null, (input as BackFromDetailPayload).snapshot, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, -1, -33,
                7)
        }

        /**
         * Keeps the timestamp view visible exactly when the follow status equals 0, and acts only
         * on a status for the user this component is showing. A null input or another user's id
         * changes nothing.
         */
        @JvmStatic
        fun `invoke$147`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as FriendsV3MessageAssem
            val followStat = input as FollowStatus?
            if (followStat != null) {
                val currentUid = target.getUser()?.uid
                if (currentUid == followStat.userId) {
                    val followStatus = followStat.followStatus
                    // The stored status is updated before the visibility check, so it changes even
                    // when the view is left as it is.
                    target.storedFollowStatus = followStatus
                    // Visibility 0 is View.VISIBLE; the view is treated as shown only in that
                    // state, so INVISIBLE and GONE both count as hidden.
                    val isCurrentlyShown = target.getTimestampView().visibility == 0
                    val shouldBeShown = (followStatus == 0)
                    // The view changes only when its current state differs from the wanted one. In
                    // that case exactly one of the two branches below applies.
                    if (isCurrentlyShown != shouldBeShown) {
                        when {
                            // Hidden but wanted visible, as with status 0: make the view VISIBLE
                            // and rebind the relation button.
                            !isCurrentlyShown -> {
                                if (shouldBeShown) {
                                    ViewUtils.setVisibility(0, target.getTimestampView())
                                    target.bindRelationButton()
                                }
                            }
                            // Shown but not wanted: the hide is skipped while followAnimating is
                            // true, and the view stays visible until a later status arrives.
                            !shouldBeShown -> {
                                if (!target.followAnimating) {
                                    // Drops the animator reference before hiding with 8, which is
                                    // View.GONE.
                                    target.followAnimator = null
                                    ViewUtils.setVisibility(8, target.getTimestampView())
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * For a status that matches the shown user, writes the new follow status onto that user
         * object and then refreshes the timestamp, in that order so the refresh reads the new
         * value.
         */
        @JvmStatic
        fun `invoke$148`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as FriendsV3MessageAssem
            (input as FollowStatus?)?.let { followStatus ->
                if (target.getUser()?.uid == followStatus.userId) {
                    target.getUser()?.followStatus = followStatus.followStatus
                    target.updateTimestamp()
                }
            }
            return Unit
        }

        /**
         * Handles the card entering or leaving the window. true stamps the start time. false
         * closes the window and reports it, but only if a start time was recorded.
         */
        @JvmStatic
        fun `invoke$149`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as FriendsV3LiveTrackAssem
            val inWindow = input as Boolean?
            if (inWindow != null) {
                val isInWindow = inWindow
                if (isInWindow) {
                    target.resumeTimestamp = System.currentTimeMillis()
                } else if (target.resumeTimestamp > 0L) {
                    // For example, with resumeTimestamp 1000 and the clock at 4000, windowDuration
                    // becomes 3000. Each clock read is separate, so this value and
                    // showStreamDuration come from slightly different instants.
                    target.windowDuration = System.currentTimeMillis() - target.resumeTimestamp
                    // The stream duration is set only when a stream start was recorded; otherwise
                    // showStreamDuration keeps whatever value it had before.
                    if (target.streamStartTime > 0L) {
                        target.showStreamDuration = System.currentTimeMillis() - target.streamStartTime
                    }
                    // Guest status is taken from requestTime before that field is reset to 0
                    // below; reading it after the reset would always give false.
                    val isGuest = (target.requestTime > 0L)
                    target.reportWindowDuration()
                    target.reportLiveCardFullLink(isGuest)
                    // Clears all three timing fields after both reports so the next window starts
                    // from zero.
                    target.streamStartTime = 0L
                    target.requestTime = 0L
                    target.resumeTimestamp = 0L
                }
            }
            return Unit
        }

        /**
         * Ignores input. It attaches the held layout-change listener to the video view, if one
         * exists, and then asks the adaption component, if present, to adapt using the held
         * listener key with false.
         */
        @JvmStatic
        fun `invoke$15`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as SurfaceViewTransitionAdaptAssem
            target.getVideoView()?.addOnLayoutChangeListener(target.layoutChangeListener.value as View.OnLayoutChangeListener)
            (target.adaptionComponent.value as CellAdaptionComponentAbility?)
                ?.requestAdaption(target.adaptionListenerHolder.value as CellEventKey, false)
            return Unit
        }

        /**
         * When the card is shown (true), it sends one live show event and, for a finished room, an
         * extra finish report. A false or null input does nothing.
         */
        @JvmStatic
        fun `invoke$150`(delegate: AFwS241S0000000_26_I1?, target: Any?, input: Any?): Any {
            val target = target as FriendsV3LiveTrackAssem
            val lifecycle = input as Boolean?
            if (lifecycle != null) {
                val isShown = lifecycle
                if (isShown) {
                    val struct = target.getLiveRoomStruct()
                    // itemParams must hold an AwemeHolder by the time true arrives; the cast to a
                    // non-null AwemeHolder throws if itemParams or its holder is null.
                    val aweme = (target.itemParams?.awemeHolder as AwemeHolder).aweme
                    val roomPosition = target.roomPosition
                    val isGuestConnection = target.isGuestConnection()
                    val connectionType = target.getConnectionType()
                    val params = LiveEventTracker.buildLiveParams(aweme, struct)
                    params.appendParam("enter_method", "live_cell")
                    params.appendIntParam(roomPosition, "room_position")
                    // The guest flag is sent as the string "1" or "0" rather than as a boolean.
                    params.appendParam("is_guest_connection", if (isGuestConnection) "1" else "0")
                    params.appendParam("connection_type", connectionType)
                    EventReporter.onEvent("livesdk_live_show", params.params)
                    // The room status is read from the view model state after the show event is
                    // sent, so a finished room produces both the show event and the finish report.
                    val liveStatus = ((target.liveCellViewModel.value as AssemViewModel<*>).getState_2() as LiveCellState).roomStatus
                    if (liveStatus == LiveStatus.FINISHED) {
                        target.reportFinishShow()
                    }
                }
            }
            return Unit
        }
    }
}
