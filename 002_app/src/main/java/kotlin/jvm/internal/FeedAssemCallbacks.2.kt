/*
 * Holds the bodies of two-argument callbacks for feed and story UI components. Each companion
 * invokeN casts its first argument to one concrete component and its second to the expected event
 * or state value, then drives that component: binding a player, toggling views, reporting
 * analytics or passing events to view models. All of them return Unit except invoke172 and
 * invoke173, which return a Boolean comparison. A few read and write shared flags
 * (LandscapeEntranceAssem.pendingPlay, SkylightTypeGate.lastHighlight), so their outcome depends
 * on what earlier calls left behind.
 */
package kotlin.jvm.internal

import app.AbilityLocator
import app.AccountService
import app.ui.ArrayUtils
import app.AssemHost
import app.ui.AutoScrollBinder
import app.ui.AvatarTabInfo
import app.ClickEvent
import app.ui.CollectionCheck
import app.ui.DiggEvent
import app.DiggUpdateEvent
import app.EventHolder
import app.ui.ExperimentManager
import app.ui.ExposedEvent
import app.FragmentUtils
import app.ui.IMServiceProvider
import app.LambdaBase
import app.LandscapeTracker
import app.ui.LiveStatus
import app.PanelAbilityResolver
import app.PlayerAdapter
import app.ui.PlayerManager
import app.PositionState
import app.ReplyEntryType
import app.ShareDispatcher
import app.ui.SkylightTypeGate
import app.StringBuilderUtils
import app.ui.TooltipShower
import app.ViewUtils
import app.ViewVisibility
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.unreadshare.ShareUnreadVideoQuickDMAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailInteractionLogicAssem
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntranceAssem
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveTagAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3PageStateAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsOverlayComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryOtherUnfollowBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryShareComponent
import com.ss.android.ugc.feed.platform.panel.IRootAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import kotlin.jvm.functions.Function2
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Implements Function2 so that one object can serve as many callbacks. The per-callback logic
 * lives in the companion functions, which receive this instance as self but never read it.
 */
class FeedAssemCallbacks : LambdaBase(), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Handles a non-null event while autoRotate is on. It records the landscape entrance,
         * updates state and, if a play request is pending, binds the current video's item to a
         * player.
         */
        fun invoke18(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as LandscapeEntranceAssem
            if (p2 != null && assem.autoRotate) {
                // Visibility 0 is View.VISIBLE. A hidden container stops here, and so does a
                // missing fragment or host, an invisible root ability or a non-resumed fragment
                // below. Tracking therefore runs only for an on-screen, resumed page.
                if (assem.getContainerView().visibility != 0) return Unit
                val fragment = FragmentUtils.findFragment(assem)
                if (fragment == null) return Unit
                val host = AutoScrollBinder.findHost(fragment)
                if (host == null) return Unit
                val rootAbility = AbilityLocator.find(host, IRootAbility::class.java, null)
                if (rootAbility == null || !rootAbility.userVisibleHint) return Unit

                val frag = FragmentUtils.findFragment(assem)
                if (frag == null || !frag.isResumed) return Unit

                val params = assem.itemParams?.params as VideoItemParams
                LandscapeTracker.track(params.aweme, params.mEventType, 0, null, 24)
                assem.updateState()

                // pendingPlay is shared on LandscapeEntranceAssem. It is cleared before binding,
                // so later callbacks skip the binding until something sets the flag back to true.
                if (!LandscapeEntranceAssem.pendingPlay) return Unit
                LandscapeEntranceAssem.pendingPlay = false

                var player: PlayerManager? = null
                // A negative pageIndex uses the lazily created player manager. Otherwise the
                // cached playerManager field is used; on first use it is resolved through the
                // fragment's panel ability and stored, so later calls skip that lookup.
                if (assem.pageIndex < 0) {
                    player = assem.playerManagerLazy.value
                } else {
                    player = assem.playerManager
                    if (player != null) {
                        val item = PlayerAdapter.instance.toItem((assem.itemParams?.params as VideoItemParams).aweme)
                        player.bindAdapter(item)
                        // Returns right after binding the cached player, so the shared bind at the
                        // end is not reached a second time.
                        return Unit
                    }
                    val frag2 = FragmentUtils.findFragment(assem)
                    val panel: IFeedPanelPlatformAbility? = if (frag2 != null) {
                        PanelAbilityResolver.resolvePanel(frag2)
                    } else null
                    val playerAbility: IPlayerComponentAbility? = panel?.playerAbility
                    player = playerAbility?.playerManager
                    assem.playerManager = player
                }
                // When no player could be resolved nothing is bound, even though pendingPlay has
                // already been cleared.
                player ?: return Unit
                val item = PlayerAdapter.instance.toItem((assem.itemParams?.params as VideoItemParams).aweme)
                player.bindAdapter(item)
            }
            return Unit
        }

        /**
         * On a non-null event, resets landscape tracking only when the container is visible (0).
         * It then unregisters the rotation callback.
         */
        fun invoke19(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as LandscapeEntranceAssem
            if (p2 != null) {
                if (assem.getContainerView().visibility == 0) {
                    LandscapeTracker.reset()
                }
                // Unregistering does not depend on visibility, so a hidden entrance also stops
                // receiving rotation updates.
                LandscapeAutoRotationServiceImpl.getInstance().stopListening(assem.rotationCallback)
            }
            return Unit
        }

        /**
         * Treats two avatar tab infos as equal when both newContent.user.uid and newContent.itemId
         * match. A null at any step compares as null, so two null infos are equal, and so are two
         * infos whose uid and itemId are both missing.
         */
        fun invoke172(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val a = p1 as AvatarTabInfo?
            val b = p2 as AvatarTabInfo?
            val sameUser = a?.newContent?.user?.uid == b?.newContent?.user?.uid
            return sameUser && a?.newContent?.itemId == b?.newContent?.itemId
        }

        /**
         * Same rule as invoke172 in a single expression. For example, uid "a" with item 1 against
         * uid "a" with item 2 gives false, because the item ids differ.
         */
        fun invoke173(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val a = p1 as AvatarTabInfo?
            val b = p2 as AvatarTabInfo?
            return a?.newContent?.user?.uid == b?.newContent?.user?.uid &&
                   a?.newContent?.itemId == b?.newContent?.itemId
        }

        /**
         * A null flag is ignored. True marks the live room as shown, if there is one; false resets
         * liveStartTime to 0.
         */
        fun invoke174(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendV3LiveAssem
            val flag = p2 as Boolean?
            flag ?: return Unit
            if (flag) {
                assem.liveRoom?.isShow = true
            } else {
                assem.liveStartTime = 0L
            }
            return Unit
        }

        /**
         * Only a true flag triggers a fresh live status request; false and null do nothing.
         */
        fun invoke175(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendV3LiveAssem
            val flag = p2 as Boolean?
            flag ?: return Unit
            if (flag) {
                FriendV3LiveAssem.requestLiveStatus(assem)
            }
            return Unit
        }

        fun invoke176(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendsV3LiveTagAssem
            val view = assem.tagView.value as View
            // Values 8 and 0 are View.GONE and View.VISIBLE. The tag hides only for
            // LiveStatus.FINISHED, checked by identity on the enum constant, and every other
            // status, null included, shows it.
            ViewUtils.setVisibility(if (p2 === LiveStatus.FINISHED) 8 else 0, view)
            return Unit
        }

        /**
         * Any non-null event resets the friends page state through the ability found on the
         * assem's host. If no such ability is registered, nothing happens.
         */
        fun invoke177(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as AssemHost
            p2 ?: return Unit
            val host = AbilityLocator.hostOf(assem)
            val ability = AbilityLocator.find(host, IFriendsV3PageStateAbility::class.java, null)
            ability?.resetPage()
            return Unit
        }

        /**
         * Reads the holder's value as a PositionState and looks up the Aweme at that position.
         * When the adapter ability or adapter is missing, updateItem still runs with a null item,
         * so the component always learns the position.
         */
        fun invoke178(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val d = p1 as StoryUploadProgressComponent
            val holder = p2 as EventHolder?
            val state = holder?.value as PositionState?
            if (state != null) {
                val pos = state.position
                val adapterAbility = d.getAdapterAbility()
                val adapter = adapterAbility?.getAdapter()
                var item: Aweme? = null
                if (adapterAbility != null && adapter != null) {
                    item = adapter.getItem(pos)
                }
                d.updateItem(pos, item)
            }
            return Unit
        }

        /**
         * When a holder is selected, finds the current aweme's index again by its aid and
         * refreshes that item. There is nothing to do while currentAweme is null.
         */
        fun invoke179(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val d = p1 as StoryUploadProgressComponent
            val holder = p2 as EventHolder?
            val sb = StringBuilderUtils.newBuilder()
                .append("subscribeEvent: onHolderSelectedEvent, position = ")
            StringBuilderUtils.build(sb.append(holder?.value))

            val aweme = d.currentAweme ?: return Unit
            // runCatching is inline, so the returns inside it leave invoke179 itself. Any
            // exception from the lookup or the update is captured here and does not reach the
            // caller.
            runCatching {
                val adapterAbility = d.getAdapterAbility() ?: return Unit
                val adapter = adapterAbility.getAdapter() ?: return Unit
                val index = adapter.indexOfAweme(aweme.aid)
                d.updateItem(index, d.currentAweme)
            }
            return Unit
        }

        fun invoke180(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            return Unit
        }

        /**
         * For the inbox top-list entrance, the overlay is delayed only when the first aweme's flag
         * switches from false to true compared with the previous call. Every other entrance always
         * delays it.
         */
        fun invoke181(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val c = p1 as StoryHighlightsOverlayComponent
            p2 ?: return Unit
            val panel = c.getFeedContext().currentPanel()
            val from = panel?.feedParam?.getFrom()
            // Example: if lastHighlight is false and flag is true, delayOverlay runs and
            // lastHighlight becomes true. On a next call with flag true again, nothing is delayed.
            if (from == "STORY_ENTRANCE_INBOX_TOP_LIST") {
                val collectionCell = c.storyCollectionLazy.value as StoryCollectionCellAbility?
                collectionCell ?: return Unit
                val firstAweme = collectionCell.getFirstAweme()
                val aid = firstAweme?.aid
                // A null aid leaves SkylightTypeGate.lastHighlight unchanged, so the next
                // comparison still uses the older value.
                if (aid != null) {
                    val flag = b0.LJJIJIIJI(aid, "highlight", false)
                    if (!SkylightTypeGate.lastHighlight && flag) {
                        c.delayOverlay()
                    }
                    // Stored even when no delay happened, so the next call compares against this
                    // aweme's flag.
                    SkylightTypeGate.lastHighlight = flag
                }
            } else {
                c.delayOverlay()
            }
            return Unit
        }

        /**
         * A null holder is ignored. Otherwise the value must be a Boolean: true enables the bar,
         * and false disables it, passing true.
         */
        fun invoke182(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val c = p1 as StoryOtherUnfollowBottomBarComponent
            val holder = p2 as EventHolder?
            holder ?: return Unit
            val enabled = holder.value as Boolean
            if (enabled) {
                c.onEnabled()
            } else {
                c.onDisabled(true)
            }
            return Unit
        }

        /**
         * On a non-null event, and only when mentions are enabled for the fragment holder, shows a
         * mention tooltip if the share dispatcher accepts the current aweme.
         */
        fun invoke183(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val c = p1 as StoryShareComponent
            p2 ?: return Unit
            if (CollectionCheck.isMentionEnabled(c.getFeedContext().fragmentHolder)) {
                val dispatcher: ShareDispatcher
                // A negative pageIndex uses the lazy dispatcher. Otherwise the dispatcher is
                // created once through ExperimentManager, cached on the component and reused.
                if (c.pageIndex < 0) {
                    dispatcher = c.shareLazy.value
                } else {
                    var d = c.shareDispatcher
                    if (d == null) {
                        d = ExperimentManager.instance.createShareDispatcher()
                        c.shareDispatcher = d
                    }
                    dispatcher = d
                }
                if (dispatcher.shouldShow((c.itemParams?.params as VideoItemParams).aweme)) {
                    val fragment = FragmentUtils.findFragment(c)
                    val aid = (c.itemParams?.params as VideoItemParams).aweme.aid
                    // The tooltip key is scoped per video. For example, aid "123" gives
                    // "mention_tooltip:123", and a null aid gives "mention_tooltip:".
                    val key = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("mention_tooltip:").append(aid ?: ""))
                    TooltipShower.show(fragment, key, ComponentActionLambda(c, 1604))
                }
            }
            return Unit
        }

        /**
         * Reports a quick-reply show event on a non-null event, but only while the container is
         * actually shown on screen.
         */
        fun invoke184(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as ReusedUIAssem
            p2 ?: return Unit
            if (assem.getContainerView().isShown) {
                val params = assem.itemParams?.params as VideoItemParams
                val aweme = params.aweme
                val convo = aweme.contentModel
                // A conversationType of 2 selects "group_unread_share". Any other value, or a null
                // anywhere along the chain, gives "unread_share".
                val chatType = if (convo?.standardBusinessModel?.imInfo?.contentIMConversation?.conversationType == 2) {
                    "group_unread_share"
                } else {
                    "unread_share"
                }

                val shortcuts = IMServiceProvider.get()
                    .getQuickReplyAnalytics()

                shortcuts.reportShow(
                    params.mEventType,
                    chatType,
                    AccountService.currentUid()
                )
            }
            return Unit
        }

        /**
         * Only the REPLY_BOX entry type hides the quick DM panel and records an input-box click.
         * Other types, or a null holder, are ignored.
         */
        fun invoke185(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as ShareUnreadVideoQuickDMAssem
            val holder = p2 as EventHolder?
            val entry = holder?.getEntryType()
            if (entry === ReplyEntryType.REPLY_BOX) {
                assem.hide()
                assem.markClick(ClickEvent.CLICK_INPUT_BOX)
            }
            return Unit
        }

        /**
         * The emoji counterpart of invoke185: only EMOJI hides the panel and records an
         * outer-emoji click.
         */
        fun invoke186(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as ShareUnreadVideoQuickDMAssem
            val holder = p2 as EventHolder?
            val entry = holder?.getEntryType()
            if (entry === ReplyEntryType.EMOJI) {
                assem.hide()
                assem.markClick(ClickEvent.CLICK_OUTER_EMOJI)
            }
            return Unit
        }

        /**
         * Drives the bookmark icon from the topic. A null topic or a collectStatus of -1 hides it.
         * A collectStatus of 1 shows the filled icon, and any other value (for example 0) shows
         * the outline icon.
         */
        fun invoke187(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as UIAssem
            val topic = p2 as AddYoursTopic?
            val collected = topic != null && topic.collectStatus == 1
            val iconName = if (collected) R.raw.icon_bookmark_fill else R.raw.icon_bookmark
            val hidden = topic == null || topic.collectStatus == -1
            if (hidden) {
                val view = assem.getContainerView()
                val iconView = view?.findViewById<View>(R.id.ee2)
                ViewVisibility.hide(iconView)
            } else {
                val view = assem.getContainerView()
                view?.findViewById<TuxIconView>(R.id.ee2)!!.setIconRes(iconName)
                val view2 = assem.getContainerView()
                val iconView2 = view2?.findViewById<View>(R.id.ee2)
                ViewVisibility.show(iconView2)
            }
            return Unit
        }

        /**
         * Points the comment view model at the current aweme in two cases. The first is an event
         * of type 3 or 4 whose payload is an array of exactly two elements. The second is an event
         * of type 8 whose string payload equals the current aweme's aid.
         */
        fun invoke188(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendsDetailInteractionLogicAssem
            val event = p2 as ExposedEvent?
            val types = arrayOf(3, 4)
            // A non-negative index means the event type is one of the listed values. A null event
            // gives a null type here.
            val index = ArrayUtils.indexOf(event?.type, types)
            if (index >= 0) {
                val payload = event?.payload
                if (payload is Array<*> && payload.size == 2) {
                    val vm = assem.getCommentVM()
                    vm.setAweme((assem.itemParams?.params as VideoItemParams).aweme)
                }
            }
            // Type 8 cannot also be 3 or 4, so for any one event at most one of the two branches
            // calls setAweme.
            if (event != null && event.type == 8) {
                val payload = event.payload
                if (payload is String) {
                    val aid = (assem.itemParams?.params as VideoItemParams).aweme.aid
                    if (payload == aid) {
                        val vm = assem.getCommentVM()
                        vm.setAweme((assem.itemParams?.params as VideoItemParams).aweme)
                    }
                }
            }
            return Unit
        }

        /**
         * Passes the digg event straight to the digg view model, including a null event.
         */
        fun invoke189(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendsDetailInteractionLogicAssem
            val e1 = p2 as DiggEvent?
            assem.getDiggVM().onDiggEvent(e1)
            return Unit
        }

        /**
         * Passes the digg update event, null included, to the digg view model without checking it
         * first.
         */
        fun invoke190(self: FeedAssemCallbacks, p1: Any?, p2: Any?): Any? {
            val assem = p1 as FriendsDetailInteractionLogicAssem
            val e2 = p2 as DiggUpdateEvent?
            assem.getDiggVM().onDiggUpdate(e2)
            return Unit
        }
    }
}
