/*
 * Routes view clicks to per-type handlers that each take a TargetClickListener, cast its single
 * target field to the type that handler expects, and act on that object: opening feed items,
 * flipping a shared mute flag, reporting and dismissing education-dialog choices, building string
 * parameter maps before opening pages, and launching banner links. The target field is the only
 * per-listener state, so it must hold the matching type before a handler runs, or the cast throws.
 * Handlers are static so callers pass the listener explicitly. Several handlers also read
 * process-wide singletons such as LiveToggleFlags, MatchServiceLocator and CellInfoCache instead
 * of anything stored on the target.
 */
package listeners

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.livesdk.broadcast.trymode.TryModeEducationDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchGroupLiveIcyClashSetting
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.hangout.component.livecard.view.HangoutRoomFeedAssem
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.ui.LiveReplayModeratorFragment
import com.ss.android.ugc.aweme.toplive.cell.YouMayLikeDualCell
import com.ss.android.ugc.aweme.toplive.cell.YouMayLikeSingleCell
import online.lihon.tiktok.R
import app.ui.ActionBinder
import ui.ActionOptionItem
import ui.ActionPanelItem
import ui.AttrResolver
import ui.BannerItem
import ui.BannerTracker
import app.ui.CellInfoCache
import ui.ClickDebouncer
import app.ui.CoHostWindowView
import app.ui.ContributorPageOpener
import ui.CoroutineProvider
import ui.EventBuilder
import app.ui.EventFactory
import app.ui.EventSubject
import ui.ExposureReporter
import app.ui.FeedItemNavigator
import ui.HangoutTracker
import app.ui.LayoutUpdater
import ui.LiveDefaults
import ui.LiveLog
import app.ui.LiveToggleFlags
import app.ui.LoadCallbackHolder
import ui.MatchServiceLocator
import ui.MatchType
import app.ui.MultiGuestInviteDialog
import ui.PageMenuHelper
import app.ui.ReplayAnalytics
import ui.ServiceManager
import ui.SheetBuilder
import ui.StateHolder
import ui.StoryItemsAdapter
import ui.StringBuilderUtils
import ui.TeamMatchInfo
import app.ui.TimedCompetitionScoreBarManager
import app.ui.TimerController
import app.ui.TimerHolder
import ui.UserNameFormatter
import ui.ViewGroupUtils
import ui.ViewUtils

// Click listener bound to a target; each handler below casts the target
// to the type it was registered for and acts on it.
class TargetClickListener : View.OnClickListener {
    /**
     * Object every handler casts to its own expected type; only onHideViewGroupClick casts it as
     * nullable, so a null here makes every other handler throw at its first cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * The TYPE_ strings name which education option was picked when passed to reportClick;
     * TYPE_MATCH is also the key handed to showGuide.
     */
    companion object {
        private const val TYPE_COHOST = "cohost"
        private const val TYPE_MATCH = "match"
        private const val TYPE_GIFT = "gift"
        private const val TYPE_INTERACTION = "interaction"
        private const val TYPE_MULTI = "multi"

        /**
         * Opens the clicked feed item at the cell's absolute adapter position; when the cell's
         * item is null, both the page item and log extra are passed on as null.
         */
        @JvmStatic
        fun onDualCellItemClick(listener: TargetClickListener, view: View) {
            val cellBase = listener.target as YouMayLikeDualCell
            FeedItemNavigator.navigate(
                cellBase.item?.pageItem,
                null,
                view.context,
                cellBase.absoluteAdapterPosition,
                cellBase.item?.logExtra
            )
        }

        @JvmStatic
        fun onDualCellMuteClick(listener: TargetClickListener, view: View) {
            // Flips one global flag shared by dual and single cells, so a toggle in either kind
            // changes what both read; the cell is refreshed only after the flip so it shows the
            // new value.
            LiveToggleFlags.muted = !LiveToggleFlags.muted
            (listener.target as YouMayLikeDualCell).refreshMuteState(true)
        }

        /**
         * Same navigation as the dual-cell handler, reading the page item, position and log extra
         * from a single cell.
         */
        @JvmStatic
        fun onSingleCellItemClick(listener: TargetClickListener, view: View) {
            val cellBase1 = listener.target as YouMayLikeSingleCell
            FeedItemNavigator.navigate(
                cellBase1.item?.pageItem,
                null,
                view.context,
                cellBase1.absoluteAdapterPosition,
                cellBase1.item?.logExtra
            )
        }

        /**
         * Shares the global mute flag with the dual-cell handler; refreshing after the flip keeps
         * this cell in step with it.
         */
        @JvmStatic
        fun onSingleCellMuteClick(listener: TargetClickListener, view: View) {
            LiveToggleFlags.muted = !LiveToggleFlags.muted
            (listener.target as YouMayLikeSingleCell).refreshMuteState(true)
        }

        /**
         * The nullable cast lets a missing group skip hiding, but the default flag is still set to
         * true in both cases.
         */
        @JvmStatic
        fun onHideViewGroupClick(listener: TargetClickListener, view: View) {
            val viewGroup = listener.target as ViewGroup?
            if (viewGroup != null) {
                ViewGroupUtils.hideAll(viewGroup)
            }
            LiveDefaults.flag.setValue(true)
        }

        @JvmStatic
        fun onCoHostIndividualMatchClick(listener: TargetClickListener, view: View) {
            // Acts only when the current match type is identical to the individual type; any other
            // type does nothing, not even logging.
            if (MatchServiceLocator.current().matchType() === MatchType.MATCH_TYPE_INDIVIDUAL) {
                LiveLog.debug(
                    "CoHostWindowView",
                    StringBuilderUtils.build(
                        StringBuilderUtils.builder()
                            .append("clicked cohost uid = ")
                            .append((listener.target as CoHostWindowView).user?.userId)
                    )
                )
                // Missing user or user info falls back to empty strings for both nickname and
                // alias before formatting.
                val formatted: String? = UserNameFormatter.format(
                    (listener.target as CoHostWindowView).user?.userInfo?.nickName ?: "",
                    (listener.target as CoHostWindowView).user?.userInfo?.alias ?: ""
                )
                // Passes null as the first argument and discards the result, unlike the team-match
                // handler, which feeds in and stores sparkContext; the linked flag comes from the
                // room-owner link check.
                LayoutUpdater.update(
                    null,
                    (listener.target as CoHostWindowView).context,
                    (listener.target as CoHostWindowView).isCurrentRoomOwnerLinked(),
                    (listener.target as CoHostWindowView).user?.userId,
                    formatted,
                    (listener.target as CoHostWindowView).isSmokeDebuffShowing(),
                    (listener.target as CoHostWindowView).isTop2DebuffShowing(),
                    (listener.target as CoHostWindowView).isTop3DebuffShowing(),
                    (listener.target as CoHostWindowView).dataChannel
                )
            }
        }

        @JvmStatic
        fun onHangoutHeaderClick(listener: TargetClickListener, view: View) {
            LiveLog.debug("HangoutRoomFeedAssem", "collapsed header toggle clicked, expanding room")
            // Tracks the toggle with the view's track info before expanding, so the event is
            // recorded even if expansion changes that state.
            HangoutTracker.trackHeaderToggle("click", (listener.target as HangoutRoomFeedAssem).trackInfo)
            (listener.target as HangoutRoomFeedAssem).expandRoom(true, true)
        }

        @JvmStatic
        fun onOptionItemClick(listener: TargetClickListener, view: View) {
            (listener.target as ActionOptionItem).onAction.invoke()
        }

        @JvmStatic
        fun onPanelItemClick(listener: TargetClickListener, view: View) {
            (listener.target as ActionPanelItem).onAction.invoke()
        }

        /**
         * Reports the cohost choice and shows the guide, then refills the dialog's views in place;
         * every view is force-unwrapped, so this throws if any of them is not yet created.
         */
        @JvmStatic
        fun onCohostTabClick(listener: TargetClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).reportClick(TYPE_COHOST)
            (listener.target as TryModeEducationDialogFragment).guide.show()
            val fragment = listener.target as TryModeEducationDialogFragment
            fragment.titleView!!.setText(2131843923)
            fragment.firstItemIcon!!.setImageResource(R.drawable.fjj)
            fragment.firstItemText!!.setText(2131843921)
            fragment.secondItemIcon!!.setImageResource(R.drawable.dkq)
            fragment.secondItemText!!.setText(2131843922)
            fragment.actionButton!!.setText(2131843933)
            fragment.showGuide(TYPE_MATCH)
            // Rebinds the action button to a new listener wrapping the same fragment, so the next
            // button press goes through that listener instead of the old binding.
            ViewUtils.bind(
                fragment.actionButton,
                TargetClickListener(fragment, 136)
            )
        }

        /**
         * Order is report, dismiss, then forward to the fragment's clickListener with a null view;
         * the listener must be set or the force-unwrap throws.
         */
        @JvmStatic
        fun onGiftOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).reportClick(TYPE_GIFT)
            (listener.target as TryModeEducationDialogFragment).dismiss()
            (listener.target as TryModeEducationDialogFragment).clickListener!!.onClick(null)
        }

        /**
         * Same report, dismiss, forward sequence as the gift option, tagged as interaction.
         */
        @JvmStatic
        fun onInteractionOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).reportClick(TYPE_INTERACTION)
            (listener.target as TryModeEducationDialogFragment).dismiss()
            (listener.target as TryModeEducationDialogFragment).clickListener!!.onClick(null)
        }

        /**
         * Same sequence again, tagged as cohost.
         */
        @JvmStatic
        fun onCohostOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).reportClick(TYPE_COHOST)
            (listener.target as TryModeEducationDialogFragment).dismiss()
            (listener.target as TryModeEducationDialogFragment).clickListener!!.onClick(null)
        }

        /**
         * Same sequence, tagged as multi.
         */
        @JvmStatic
        fun onMultiOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).reportClick(TYPE_MULTI)
            (listener.target as TryModeEducationDialogFragment).dismiss()
            (listener.target as TryModeEducationDialogFragment).clickListener!!.onClick(null)
        }

        /**
         * Builds an all-string parameter map and opens the education URL; nothing happens when the
         * host context is null.
         */
        @JvmStatic
        fun onEducationLinkClick(listener: TargetClickListener, view: View) {
            val cellBase2 = listener.target as TimedCompetitionScoreBarManager
            val context: Context? = cellBase2.hostContext
            if (context != null) {
                val dataChannel: DataChannel? = cellBase2.dataChannel
                val matchId: Long? = cellBase2.matchId
                val params = HashMap<String, String>()
                params.put("is_randomly_trigger", "0")
                params.put("is_anchor", "0")
                // A null match id becomes "0"; match id 42 becomes "42".
                params.put(
                    "pk_id",
                    (if (matchId != null) matchId.toLong() else 0L)
                        .toString()
                )
                params.put("is_group_live", "1")
                var anchorId = "0"
                // If the data channel is null or holds no room, anchor_id stays "0"; otherwise it
                // is the room owner's id as text.
                val room: Room? =
                    dataChannel?.getData(RoomChannel::class.java) as Room?
                if (room != null) {
                    anchorId = room.ownerUserId.toString()
                }
                params.put("anchor_id", anchorId)
                var roomId = "0"
                // Reads the room from the channel a second time; the same null cases leave room_id
                // as "0".
                val room1: Room? =
                    dataChannel?.getData(RoomChannel::class.java) as Room?
                if (room1 != null) {
                    roomId = room1.id.toString()
                }
                params.put("room_id", roomId)
                params.put("request_from", "match_countdown")
                ContributorPageOpener.open(
                    context,
                    LiveMatchGroupLiveIcyClashSetting.educationUrl,
                    params
                )
            }
        }

        /**
         * Closes the page menu directly.
         */
        @JvmStatic
        fun onPageMenuCloseClick(listener: TargetClickListener, view: View) {
            (listener.target as PageMenuHelper).close()
        }

        /**
         * Logs the clicked user, then decides whether that user sits on the current team before
         * updating the layout.
         */
        @JvmStatic
        fun onCoHostTeamMatchClick(listener: TargetClickListener, view: View) {
            LiveLog.debug(
                "CoHostWindowView",
                StringBuilderUtils.build(
                    StringBuilderUtils.builder()
                        .append("clicked cohost uid = ")
                        .append((listener.target as CoHostWindowView).user?.userId)
                )
            )
            val nickname: String = (listener.target as CoHostWindowView).user?.userInfo?.nickName ?: ""
            val alias: String? = (listener.target as CoHostWindowView).user?.userInfo?.alias
            val formatted: String? =
                UserNameFormatter.format(nickname, alias ?: "")
            // With no team info, isSelfTeam stays false and the layout is updated as a non-team
            // view.
            val matchInfo: TeamMatchInfo? = MatchServiceLocator.current().teamInfo(false)
            var isSelfTeam = false
            if (matchInfo != null) {
                val teamUsers: List<TeamUsersInfo>? = matchInfo.teamUsers()
                if (teamUsers != null) {
                    // First entry that belongs to the current team
                    val selfTeam: TeamUsersInfo? = teamUsers.firstOrNull { t ->
                        val currentTeamInfo: TeamMatchInfo? = MatchServiceLocator.current().teamInfo(false)
                        // Team info is fetched again for every entry checked. Example: teams A
                        // with ids {1, 2} and B with {3}, current team A; clicking user 2 gives
                        // true, clicking user 3 gives false because only team A's ids are
                        // searched.
                        currentTeamInfo != null && t.teamId == currentTeamInfo.currentTeamId()
                    }
                    if (selfTeam != null) {
                        val userIds = selfTeam.userIds
                        if (userIds != null) {
                            isSelfTeam = userIds.contains((listener.target as CoHostWindowView).user?.userId)
                        }
                    }
                }
            }
            (listener.target as CoHostWindowView).sparkContext = LayoutUpdater.update(
                (listener.target as CoHostWindowView).sparkContext,
                (listener.target as CoHostWindowView).context,
                isSelfTeam,
                (listener.target as CoHostWindowView).user?.userId,
                formatted,
                (listener.target as CoHostWindowView).isSmokeDebuffShowing(),
                (listener.target as CoHostWindowView).isTop2DebuffShowing(),
                (listener.target as CoHostWindowView).isTop3DebuffShowing(),
                (listener.target as CoHostWindowView).dataChannel
            )
        }

        /**
         * Hides the header and footer through ViewUtils with the same value but leaves the menu
         * open, unlike the close and cancel handlers.
         */
        @JvmStatic
        fun onPageMenuHideClick(listener: TargetClickListener, view: View) {
            ViewUtils.setVisibility(8, (listener.target as PageMenuHelper).headerView)
            ViewUtils.setVisibility(8, (listener.target as PageMenuHelper).footerView)
        }

        /**
         * Same close call as the close button.
         */
        @JvmStatic
        fun onPageMenuCancelClick(listener: TargetClickListener, view: View) {
            (listener.target as PageMenuHelper).close()
        }

        @JvmStatic
        fun onShareToModeratorsClick(listener: TargetClickListener, view: View) {
            val cellBase3 = listener.target as StoryItemsAdapter
            // The repeated-click check guards only the sheet; the analytics event below is sent on
            // every click, including debounced ones and ones with no activity.
            if (!ClickDebouncer.isRepeatedClick(view)) {
                cellBase3.activity?.let {
                    // Sheet height is 60 percent of the screen height, truncated: a 2000 px screen
                    // gives 1200, used for both size arguments.
                    val h = (it.resources.displayMetrics.heightPixels * 0.6f).toInt()
                    SheetBuilder(false).let { it2 ->
                        val f = LiveReplayModeratorFragment()
                        it2.sheet.contentFragment = f
                        it2.setMode(2)
                        it2.setSize(h, h)
                        it2.sheet.draggable = false
                        it2.sheet.dismissOnTouchOutside = true
                        // The theme is resolved from an attribute against this activity, so it
                        // follows the activity's current theme.
                        val resolve = AttrResolver.resolve(R.attr.a25, it)
                        it2.sheet.themeRes = resolve
                        it2.sheet.applyTheme = true
                        // Shown through the activity's fragment manager under the tag "moderator".
                        it2.sheet.show(it.supportFragmentManager, "moderator")
                    }
                }
            }
            // Tracks the share action with the adapter's replay id, whether or not a sheet was
            // opened.
            ReplayAnalytics.track(
                ReplayAnalytics.tracker,
                "share_to_moderators",
                null,
                (listener.target as StoryItemsAdapter).replayId,
                2
            )
        }

        /**
         * The safe call means a missing callback makes the click a no-op.
         */
        @JvmStatic
        fun onTimerControllerClick(listener: TargetClickListener, view: View) {
            (listener.target as TimerController).callback?.handleClick()
        }

        /**
         * Same no-op rule when the holder has no callback.
         */
        @JvmStatic
        fun onTimerHolderClick(listener: TargetClickListener, view: View) {
            (listener.target as TimerHolder).callback?.handleClick()
        }

        /**
         * Same no-op rule for the state holder.
         */
        @JvmStatic
        fun onStateHolderClick(listener: TargetClickListener, view: View) {
            (listener.target as StateHolder).callback?.handleClick()
        }

        @JvmStatic
        fun onRefreshClick(listener: TargetClickListener, view: View) {
            // A null pager skips the refresh; a pager that is not an EventSubject makes the cast
            // throw.
            val pager = (listener.target as CoroutineProvider).viewModel.pager
            if (pager != null) {
                (pager as EventSubject).events
                    .onNext(ActionBinder.refreshAction)
            }
        }

        /**
         * The three invite options differ only in the index given with the image URI: 0, 1 or 2.
         * The dialog is dismissed before the confirm callback runs.
         */
        @JvmStatic
        fun onFirstInviteOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestInviteDialog).dismissIfShowing()
            (listener.target as MultiGuestInviteDialog).onConfirm.invoke(
                (listener.target as MultiGuestInviteDialog).imageUri,
                0
            )
        }

        /**
         * Confirms with index 1 after dismissing.
         */
        @JvmStatic
        fun onSecondInviteOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestInviteDialog).dismissIfShowing()
            (listener.target as MultiGuestInviteDialog).onConfirm.invoke(
                (listener.target as MultiGuestInviteDialog).imageUri,
                1
            )
        }

        /**
         * Confirms with index 2 after dismissing.
         */
        @JvmStatic
        fun onThirdInviteOptionClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestInviteDialog).dismissIfShowing()
            (listener.target as MultiGuestInviteDialog).onConfirm.invoke(
                (listener.target as MultiGuestInviteDialog).imageUri,
                2
            )
        }

        /**
         * Invokes the callback with null as its argument.
         */
        @JvmStatic
        fun onCallbackClick(listener: TargetClickListener, view: View) {
            (listener.target as LoadCallbackHolder).callback.invoke(null)
        }

        /**
         * Dismisses without calling the confirm callback.
         */
        @JvmStatic
        fun onInviteDismissClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestInviteDialog).dismissIfShowing()
        }

        @JvmStatic
        fun onBannerClick(listener: TargetClickListener, view: View) {
            // Every step, tracking included, requires a non-null banner.
            if ((listener.target as BannerItem).banner != null) {
                val params = HashMap<String, String>()
                params.put(
                    "show_source",
                    (listener.target as BannerItem).showSource
                )
                // The tracker is called before tab_type is added, so tab_type is put into the same
                // map only after this call.
                BannerTracker.track(
                    (listener.target as BannerItem).banner,
                    params,
                    (listener.target as BannerItem).trackingId
                )
                // tab_type and landing_reason come from the shared cell cache, not from the banner
                // item.
                val eventFilter: CellInfoCache = CellInfoCache.cache
                params.put("tab_type", eventFilter.tabType)
                val eventBuilder: EventBuilder = EventFactory.create("banner_click")
                eventBuilder.params(params)
                eventBuilder.commit()
                // Position is reported one-based: the first banner, at position 0, is sent as 1.
                // The event is committed before these two values are added and sent afterward, in
                // that order.
                eventBuilder.put((listener.target as BannerItem).position + 1, "banner_position")
                eventBuilder.put(eventFilter.landingReason, "landing_reason")
                eventBuilder.send()
                // Navigation happens only when the banner has a non-empty schema URL.
                if (!TextUtils.isEmpty((listener.target as BannerItem).banner?.schemaUrl)) {
                    var url: String? = (listener.target as BannerItem).banner?.schemaUrl
                    val deliverId: String? =
                        ServiceManager.get(IBannerService::class.java)
                            .getDeliveryId((listener.target as BannerItem).banner)
                    // A null or empty delivery id leaves the URL unchanged.
                    if (deliverId != null && !deliverId.isEmpty()) {
                        // Any exception while rebuilding the URI is swallowed and the original
                        // schema URL is used.
                        try {
                            val uriBuilder: Uri.Builder =
                                UriProtector.parse(
                                    (listener.target as BannerItem).banner?.schemaUrl
                                ).buildUpon()
                            val jumpParams: BcmParams = BcmParams()
                            jumpParams.put("bcm_nova_delivery_id", deliverId)
                            val btmToken: String? =
                                BtmSDK.createJumpSourceBtmToken(
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.builder()
                                            .append("c38634.d86346_i")
                                            .append((listener.target as BannerItem).trackingId)
                                    ),
                                    PageFinder.via((listener.target as BannerItem).pageRef),
                                    jumpParams
                                )
                            // The token is appended as a query parameter only when non-empty, so
                            // an empty token leaves the rebuilt URL with no new parameter.
                            if (!TextUtils.isEmpty(btmToken)) {
                                uriBuilder.appendQueryParameter(
                                    "source_btm_token",
                                    btmToken
                                )
                            }
                            url = uriBuilder.build().toString()
                        } catch (e: Exception) {
                        }
                    }
                    // If the host action service is missing, the click ends without navigating;
                    // the service is looked up a second time for the call.
                    if (ServiceManager.get(IHostAction::class.java) != null) {
                        ServiceManager.get(IHostAction::class.java)
                            .handleSchema((listener.target as BannerItem).context, url, Bundle())
                    }
                }
            }
        }

        /**
         * Forwards the click to the reporter's report method.
         */
        @JvmStatic
        fun onExposureClick(listener: TargetClickListener, view: View) {
            (listener.target as ExposureReporter).report()
        }
    }
}
