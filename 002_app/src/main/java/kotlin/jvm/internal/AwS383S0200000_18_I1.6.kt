/*
 * Bundles two captured objects in l0 and l1 with a kind code, and runs one of four bodies when it
 * is invoked with a single argument. Every constructor stores its two arguments in l0 and l1. Some
 * constructors swap that order depending on kind, so the companion function chosen later finds
 * each object in the slot it casts from. invoke sends kinds 96 to 99 to the matching companion
 * function and returns Unit for any other kind. Those bodies apply a karaoke effect only when a
 * data channel flag is set, remove a runnable from a view, or send a game link apply request and
 * then fire a tracking event.
 */
package kotlin.jvm.internal

import android.view.View
import android.view.ViewGroup
import app.ActionTarget
import app.AnchorListController
import app.AnimationHost
import app.ApplyListAdapter
import app.ApplyListItem
import app.ApplyResultCallback
import app.ArityLambda
import app.AssemHost
import app.ContentHost
import app.ContentModel
import app.CountdownController
import app.DialogController
import app.DragState
import app.EffectPanelItem
import app.EventTracker
import app.GameInviteController
import app.GameInviteHandler
import app.GameInviteInfo
import app.GameLinkContext
import app.GameLinkInteractDialogPresenter
import app.GameLinkItem
import app.GameLinkListPresenter
import app.GameLinkMenuPresenter
import app.GameLinkOption
import app.GameLinkOptionView
import app.GameLinkStatusPresenter
import app.GameLinkWidget
import app.GuestActionHandler
import app.GuestListHost
import app.GuestListItem
import app.GuestSeatState
import app.GuestSettingPanel
import app.InputState
import app.InviteListAdapter
import app.InviteListItem
import app.InviteUserBinder
import app.ItemPayload
import app.ItemScope
import app.KaraokeEffect
import app.KaraokeEffectController
import app.KaraokeLyricsView
import app.KaraokeWidget
import app.LayoutHost
import app.LayoutOption
import app.LayoutSwitcher
import app.LinkApplyRequest
import app.LinkPlayerActions
import app.LinkPlayerBinder
import app.LinkSessionInfo
import app.ListItemState
import app.LiveLogger
import app.LiveWidgetHost
import app.LyricsLine
import app.MultiGuestPanel
import app.MultiGuestPanelItem
import app.MutableValue
import app.NodeState
import app.NodeStateUpdate
import app.NullSafeBool
import app.PagerItem
import app.PagerScope
import app.PanelContainer
import app.PanelEntry
import app.PanelViewBuilder
import app.ParamsCollector
import app.PlayActionButton
import app.PlayConfig
import app.PlayGuideInfo
import app.PlayGuideView
import app.PlayPanel
import app.PlayPanelConfig
import app.PlayPanelController
import app.PlayPanelOwner
import app.PlayResultView
import app.ReservedUserBinder
import app.ScopeListener
import app.ScopeNode
import app.ScrollState
import app.SeatOperator
import app.SettingsPanel
import app.SheetAnchor
import app.SheetState
import app.SongInfo
import app.SongListAdapter
import app.StringBuilderPool
import app.ToolbarIconBinder
import app.ToolbarItem
import app.ToolbarItemBinder
import app.ToolbarItemClickHandler
import app.TopicItem
import app.TopicPanel
import app.ValueBinding
import app.ValueController
import app.ValueSnapshot
import app.ValueSource
import app.WallpaperEditState
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.live.effect.api.KaraokeModeStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.onlygiftselect.MatchOnlyGiftViewModel
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyParams
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkApplyingChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessAssem
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import webcast.data.multi_guest_play.CountdownForAllUser

// Holds two captured values; `$t` selects which lambda body runs on them.
open class AwS383S0200000_18_I1 : ArityLambda, Function1<Any?, Any?> {
    /**
     * Fixed at construction. Only the values 96, 97, 98 and 99 lead to any work in invoke, so a
     * kind such as 10 builds an object whose invoke does nothing.
     */
    @JvmField
    val `$t`: Int

    /**
     * First captured slot. What lands here depends on both the constructor and kind: the karaoke
     * constructor puts the controller here for kind 96 but the channel here for kind 97.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured slot, always holding whichever argument the constructor did not put in l0.
     */
    @JvmField
    var l1: Any? = null

    /**
     * The companion functions cast l0 and l1 without checks, so each kind only works if it was
     * built by a constructor that placed the expected types in the expected slots. Unknown kinds
     * return Unit and never read the slots.
     */
    override fun invoke(p1: Any?): Any? = when (`$t`) {
        96 -> `invoke$96`(this, p1)
        97 -> `invoke$97`(this, p1)
        98 -> `invoke$98`(this, p1)
        99 -> `invoke$99`(this, p1)
        else -> Unit
    }

    /**
     * Passes 1 to ArityLambda, matching the single parameter of invoke. For kinds 10, 11, 90 and
     * 102 the function goes in l0 and the value in l1; for any other kind, for example 5, the
     * value goes in l0 and the function in l1.
     */
    constructor(value: MutableValue?, function: Function1<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        when (kind) {
            10, 11, 90, 102 -> {
                l0 = function
                l1 = value
            }
            else -> {
                l0 = value
                l1 = function
            }
        }
    }

    /**
     * Kinds 85, 104 and 112 keep the argument order. Every other kind swaps it, so with kind 1
     * second ends up in l0 and first in l1.
     */
    constructor(first: MutableValue?, second: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        when (kind) {
            85, 104, 112 -> {
                l0 = first
                l1 = second
            }
            else -> {
                l0 = second
                l1 = first
            }
        }
    }

    /**
     * Only kinds 188 and 198 put info in l0 and binder in l1; all other kinds store binder first.
     */
    constructor(binder: LinkPlayerBinder?, info: LinkPlayerInfo?, kind: Int) : super(1) {
        `$t` = kind
        when (kind) {
            188, 198 -> {
                l0 = info
                l1 = binder
            }
            else -> {
                l0 = binder
                l1 = info
            }
        }
    }

    /**
     * Kind 51 is the only kind that keeps host in l0. Any other kind stores assem in l0 and host
     * in l1.
     */
    constructor(host: AssemHost?, assem: GoPasswordlessAssem?, kind: Int) : super(1) {
        `$t` = kind
        if (kind != 51) {
            l0 = assem
            l1 = host
        } else {
            l0 = host
            l1 = assem
        }
    }

    /**
     * Kind 96 stores the controller in l0 and the channel in l1, the layout invoke$96 casts from.
     * Every other kind, including 97, stores the channel in l0 and the controller in l1, which is
     * the layout invoke$97 reads.
     */
    constructor(controller: KaraokeEffectController?, channel: DataChannel?, kind: Int) : super(1) {
        `$t` = kind
        if (kind != 96) {
            l0 = channel
            l1 = controller
        } else {
            l0 = controller
            l1 = channel
        }
    }

    /**
     * From here on, most constructors store their arguments in parameter order with no dependence
     * on kind.
     */
    constructor(first: ScopeNode?, second: ScopeNode?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(node: ScopeNode?, listener: ScopeListener?, kind: Int) : super(1) {
        `$t` = kind
        l0 = node
        l1 = listener
    }

    constructor(host: LayoutHost?, state: NodeState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = state
    }

    constructor(scope: ItemScope?, payload: ItemPayload?, kind: Int) : super(1) {
        `$t` = kind
        l0 = scope
        l1 = payload
    }

    constructor(first: NodeState?, second: NodeState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(state: NodeState?, update: NodeStateUpdate?, kind: Int) : super(1) {
        `$t` = kind
        l0 = state
        l1 = update
    }

    constructor(source: ValueSource?, function: Function1<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = source
        l1 = function
    }

    constructor(host: ContentHost?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = value
    }

    constructor(host: ContentHost?, model: ContentModel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = model
    }

    constructor(target: ActionTarget?, function: Function0<*>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = target
        l1 = function
    }

    /**
     * Stores binding in l0 and value in l1, the reverse of the parameter order.
     */
    constructor(value: MutableValue?, binding: ValueBinding?, kind: Int) : super(1) {
        `$t` = kind
        l0 = binding
        l1 = value
    }

    constructor(value: MutableValue?, snapshot: ValueSnapshot?, kind: Int) : super(1) {
        `$t` = kind
        l0 = value
        l1 = snapshot
    }

    constructor(value: MutableValue?, model: MatchOnlyGiftViewModel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = value
        l1 = model
    }

    /**
     * Stores the Function0 in l0 and the value in l1, the reverse of the parameter order.
     */
    constructor(value: MutableValue?, function: Function0<*>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = function
        l1 = value
    }

    constructor(first: ListItemState?, second: ListItemState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(controller: ValueController?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = value
    }

    constructor(first: SheetState?, second: SheetState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(state: SheetState?, anchor: SheetAnchor?, kind: Int) : super(1) {
        `$t` = kind
        l0 = state
        l1 = anchor
    }

    constructor(first: DragState?, second: DragState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(first: ScrollState?, second: ScrollState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = first
        l1 = second
    }

    constructor(scope: PagerScope?, item: PagerItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = scope
        l1 = item
    }

    constructor(host: AssemHost?, model: SocialAvatarCreationViewModelV2?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = model
    }

    constructor(state: InputState?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = state
        l1 = value
    }

    constructor(container: PanelContainer?, item: EffectPanelItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = container
        l1 = item
    }

    constructor(host: AnimationHost?, state: GuestSeatState?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = state
    }

    constructor(context: GameLinkContext?, item: GameLinkItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = context
        l1 = item
    }

    constructor(context: GameLinkContext?, channel: DataChannel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = context
        l1 = channel
    }

    constructor(state: WallpaperEditState?, fragment: AigcWallpaperAnchorEditFragment?, kind: Int) : super(1) {
        `$t` = kind
        l0 = state
        l1 = fragment
    }

    constructor(state: WallpaperEditState?, fragment: AigcWallpaperGuestEditFragment?, kind: Int) : super(1) {
        `$t` = kind
        l0 = state
        l1 = fragment
    }

    constructor(host: LiveWidgetHost?, config: PlayConfig?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = config
    }

    constructor(host: GuestListHost?, item: GuestListItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = host
        l1 = item
    }

    constructor(panel: SettingsPanel?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = value
    }

    constructor(panel: MultiGuestPanel?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = value
    }

    constructor(panel: MultiGuestPanel?, item: MultiGuestPanelItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = item
    }

    constructor(controller: AnchorListController?, dialog: MultiLiveAsAnchorListDialogV2?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = dialog
    }

    constructor(adapter: ApplyListAdapter?, item: ApplyListItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = adapter
        l1 = item
    }

    constructor(panel: GuestSettingPanel?, entry: PanelEntry?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = entry
    }

    /**
     * Stores value in l0 and handler in l1, the reverse of the parameter order.
     */
    constructor(handler: GuestActionHandler?, value: Any?, kind: Int) : super(1) {
        `$t` = kind
        l0 = value
        l1 = handler
    }

    constructor(binder: ReservedUserBinder?, user: ListByTypeResponse.ReservedUser?, kind: Int) : super(1) {
        `$t` = kind
        l0 = binder
        l1 = user
    }

    /**
     * Stores info in l0 and actions in l1, the reverse of the parameter order.
     */
    constructor(actions: LinkPlayerActions?, info: LinkPlayerInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = info
        l1 = actions
    }

    constructor(actions: LinkPlayerActions?, function: Function1<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = actions
        l1 = function
    }

    constructor(switcher: LayoutSwitcher?, option: LayoutOption?, kind: Int) : super(1) {
        `$t` = kind
        l0 = switcher
        l1 = option
    }

    constructor(adapter: InviteListAdapter?, item: InviteListItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = adapter
        l1 = item
    }

    constructor(panel: TopicPanel?, item: TopicItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = item
    }

    constructor(controller: DialogController?, function: Function0<*>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = function
    }

    constructor(controller: DialogController?, function: Function1<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = function
    }

    constructor(operator: SeatOperator?, function: Function1<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = operator
        l1 = function
    }

    constructor(binder: ToolbarItemBinder?, item: ToolbarItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = binder
        l1 = item
    }

    constructor(handler: ToolbarItemClickHandler?, item: ToolbarItem?, kind: Int) : super(1) {
        `$t` = kind
        l0 = handler
        l1 = item
    }

    constructor(binder: ToolbarIconBinder?, view: LiveIconView?, kind: Int) : super(1) {
        `$t` = kind
        l0 = binder
        l1 = view
    }

    constructor(binder: InviteUserBinder?, user: GuestInvitePanelResp.ListUser?, kind: Int) : super(1) {
        `$t` = kind
        l0 = binder
        l1 = user
    }

    constructor(collector: ParamsCollector?, map: Map<*, *>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = collector
        l1 = map
    }

    constructor(builder: PanelViewBuilder?, group: ViewGroup?, kind: Int) : super(1) {
        `$t` = kind
        l0 = builder
        l1 = group
    }

    constructor(view: GameLinkOptionView?, option: GameLinkOption?, kind: Int) : super(1) {
        `$t` = kind
        l0 = view
        l1 = option
    }

    /**
     * Produces the layout invoke$99 expects: the presenter in l0 and the possibly null option in
     * l1.
     */
    constructor(presenter: GameLinkInteractDialogPresenter?, option: GameLinkOption?, kind: Int) : super(1) {
        `$t` = kind
        l0 = presenter
        l1 = option
    }

    constructor(presenter: GameLinkListPresenter?, context: GameLinkContext?, kind: Int) : super(1) {
        `$t` = kind
        l0 = presenter
        l1 = context
    }

    constructor(presenter: GameLinkStatusPresenter?, context: GameLinkContext?, kind: Int) : super(1) {
        `$t` = kind
        l0 = presenter
        l1 = context
    }

    constructor(presenter: GameLinkStatusPresenter?, channel: DataChannel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = presenter
        l1 = channel
    }

    constructor(presenter: GameLinkMenuPresenter?, dialog: LiveActionSheetDialog?, kind: Int) : super(1) {
        `$t` = kind
        l0 = presenter
        l1 = dialog
    }

    constructor(controller: GameInviteController?, info: GameInviteInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = info
    }

    constructor(widget: GameLinkWidget?, info: LinkSessionInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = info
    }

    constructor(handler: GameInviteHandler?, value: Any?, kind: Int) : super(1) {
        `$t` = kind
        l0 = handler
        l1 = value
    }

    constructor(widget: KaraokeWidget?, channel: DataChannel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = widget
        l1 = channel
    }

    constructor(view: KaraokeLyricsView?, line: LyricsLine?, kind: Int) : super(1) {
        `$t` = kind
        l0 = view
        l1 = line
    }

    /**
     * Stores song in l0 and adapter in l1, the reverse of the parameter order.
     */
    constructor(adapter: SongListAdapter?, song: SongInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = song
        l1 = adapter
    }

    constructor(panel: PlayPanel?, value: MutableValue?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = value
    }

    constructor(panel: PlayPanel?, config: PlayPanelConfig?, kind: Int) : super(1) {
        `$t` = kind
        l0 = panel
        l1 = config
    }

    constructor(controller: PlayPanelController?, channel: DataChannel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = channel
    }

    constructor(owner: PlayPanelOwner?, panel: PlayPanel?, kind: Int) : super(1) {
        `$t` = kind
        l0 = owner
        l1 = panel
    }

    constructor(view: PlayGuideView?, info: PlayGuideInfo?, kind: Int) : super(1) {
        `$t` = kind
        l0 = view
        l1 = info
    }

    constructor(button: PlayActionButton?, function: Function0<*>?, kind: Int) : super(1) {
        `$t` = kind
        l0 = button
        l1 = function
    }

    constructor(controller: CountdownController?, user: CountdownForAllUser?, kind: Int) : super(1) {
        `$t` = kind
        l0 = controller
        l1 = user
    }

    constructor(view: PlayResultView?, lambda: AwS521S0100000_18_I1?, kind: Int) : super(1) {
        `$t` = kind
        l0 = view
        l1 = lambda
    }

    companion object {
        /**
         * Records the incoming effect as pending, then applies it at once only if karaoke mode is
         * reported on.
         */
        @JvmStatic
        fun `invoke$96`(__capture: AwS383S0200000_18_I1, p1: Any?): Any {
            // The cast allows null, so a null argument clears pendingEffect and is never applied,
            // because applyEffect is only reached with the same value.
            val it = p1 as KaraokeEffect?
            (__capture.l0 as KaraokeEffectController).pendingEffect = it
            // The comparison with true means both a null query result and false skip the apply.
            // The effect stays pending so a later invoke$97 can apply it.
            if ((__capture.l1 as DataChannel).query(KaraokeModeStatusChannel::class.java) == true) {
                (__capture.l0 as KaraokeEffectController).applyEffect(it)
            }
            return Unit
        }

        /**
         * Ignores its argument and reapplies the stored pending effect, using the slot order of
         * the non-96 karaoke constructor.
         */
        @JvmStatic
        fun `invoke$97`(__capture: AwS383S0200000_18_I1, p1: Any?): Any {
            // Nothing happens unless the channel reports karaoke mode as true and a pending effect
            // exists. For example, after invoke$96 stored an effect while the mode was off, this
            // call applies it once the flag reads true.
            if ((__capture.l0 as DataChannel).query(KaraokeModeStatusChannel::class.java) == true) {
                (__capture.l1 as KaraokeEffectController).pendingEffect?.let { (__capture.l1 as KaraokeEffectController).applyEffect(it) }
            }
            return Unit
        }

        /**
         * Needs l0 to be a View and l1 a Runnable, which are passed on to
         * HandlerHook.viewRemoveCallbacks; any other types in those slots throw
         * ClassCastException.
         */
        @JvmStatic
        fun `invoke$98`(__capture: AwS383S0200000_18_I1, p1: Any?): Any {
            HandlerHook.viewRemoveCallbacks((__capture.l0 as View), (__capture.l1 as Runnable))
            return Unit
        }

        /**
         * Logs the request, then, when the presenter has a room, sends an apply request through
         * the link mic service and records an audience_connection_apply event.
         */
        @JvmStatic
        fun `invoke$99`(__capture: AwS383S0200000_18_I1, p1: Any?): Any {
            (p1 as Number).toInt()
            // The option may be null. Every read of it goes through a safe call, so a null option
            // yields null selected and null connectionId.
            val it = __capture.l1 as GameLinkOption?
            LiveLogger.log("GameLinkInteractDialogPresenter", StringBuilderPool.release(StringBuilderPool.obtain().append("sendApplyRequest: roomId:").append((__capture.l0 as GameLinkInteractDialogPresenter).room?.id).append(", ownerUid:").append((__capture.l0 as GameLinkInteractDialogPresenter).room?.ownerUserId).append("; type:").append((__capture.l0 as GameLinkInteractDialogPresenter).linkType)))
            val room = (__capture.l0 as GameLinkInteractDialogPresenter).room
            // Without a room, no channel flag is set, no request goes out and no event is sent;
            // the call just returns Unit.
            if (room != null) {
                val fromUserId = room.ownerUserId
                val gameId = (__capture.l0 as GameLinkInteractDialogPresenter).linkType
                // Feeds NullSafeBool.isTrue of the option's selected value into the fourth
                // BizApplyParams argument.
                val liveDetailSource = NullSafeBool.isTrue(it?.selected)
                // gameId comes from the presenter's linkType and fromUserId from the room owner.
                // The other positions are literal zeros, empty strings and false.
                val bizApplyParams = BizApplyParams(gameId, fromUserId, 0, liveDetailSource, 0, 0, 0L, "", 0L, 0, "", 0, 0, false, 0L)
                val gameLinkApplyingChannelChangeListener = (__capture.l0 as GameLinkInteractDialogPresenter).dataChannel
                // The applying flag is put on the data channel before the service and client
                // checks, so it is set even when no request is actually sent.
                gameLinkApplyingChannelChangeListener?.put(GameLinkApplyingChannel::class.java, true)
                val linkApi = (__capture.l0 as GameLinkInteractDialogPresenter).linkMicService
                if (linkApi != null) {
                    val sequence = linkApi.getApplyClient()
                    if (sequence != null) {
                        // connectionId falls back to -1 whenever it?.connectionId evaluates to
                        // null, for example when no option was captured.
                        val requestHost = LinkApplyRequest(
                                connectionId = it?.connectionId ?: -1,
                                bizApplyParams = bizApplyParams,
                                anchorLiveExtraInfo = null,
                                interactExtra = null
                        )
                        // Both linkMicService and its apply client must be non-null to reach here.
                        // The outcome is delivered to an ApplyResultCallback built from the
                        // presenter and the same option.
                        sequence.sendApply(requestHost, ApplyResultCallback((__capture.l0 as GameLinkInteractDialogPresenter), it))
                    }
                }
                val hashMap = HashMap<String, String>()
                // Reads the room from the presenter again instead of reusing room, and guards the
                // read with its own null check.
                val room2 = (__capture.l0 as GameLinkInteractDialogPresenter).room
                if (room2 != null) {
                    // For example, a room whose streamType is LiveMode.AUDIO gives "radio" and any
                    // other mode gives "video". The key is left out entirely when room2 is null.
                    hashMap["room_type"] = if (room2.streamType == LiveMode.AUDIO) "radio" else "video"
                }
                // Set to "voice" whatever the room type is.
                hashMap["audience_connection_type"] = "voice"
                // Sent whenever the room was non-null, whether or not sendApply actually ran.
                val builder = EventTracker.event("audience_connection_apply")
                builder.setParams(hashMap)
                builder.setEventPage("live_detail")
                builder.setEventBelong("live")
                builder.setEventType("click")
                // Common parameters are appended after the explicit page, belong and type settings
                // and just before send.
                builder.appendCommonParams()
                builder.send()
            }
            return Unit
        }
    }
}
