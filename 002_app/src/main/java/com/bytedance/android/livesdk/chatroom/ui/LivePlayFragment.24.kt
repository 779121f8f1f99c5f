/*
 * Builds and shows the audience live-end page when a room finishes, driven by the single entry
 * point showLiveEnd. It first decides whether a full-to-half screen transition or a low-fans exit
 * applies. In that case it registers a transition listener and may start a hot refresh through the
 * parent LiveRoomFragment's controller, which can defer the page by returning early. Otherwise, or
 * once past that gate, it logs the end, hides interaction UI and forces portrait unless a
 * full-screen landscape end page is chosen. If no end fragment exists yet, it fills an argument
 * Bundle and adds LiveNewAudienceEndFragmentV2 as a child fragment. The room, config, session and
 * helper fields are the state this method shares with the fragment's other callbacks.
 */
package com.bytedance.android.livesdk.chatroom.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ui.BattleStateListener;
import app.ui.AbilityHost2;
import app.ui.ScopeProvider;
import app.ui.ServiceLocator7;
import app.ui.ViewVisibility;
import app.ui.ViewUtils4;
import app.ui.EventCenter4;
import app.ui.ApiCallType;
import app.ui.LivePlayChecker;
import app.ui.BlockStateManager;
import app.ui.DragLayoutFinder;
import app.ui.LivePlayCallback;
import app.ui.RoomSwitcher;
import app.ui.RoomLifecycleListener;
import app.ui.RoomEventListener;
import app.ui.FragmentHost3;
import app.ui.DataChannelAware;
import app.ui.LiveRoomCallbacks;
import app.ui.LiveRoomCallbacks2;
import app.ui.LiveRoomCallbacks3;
import app.ui.EnterRoomState;
import app.ui.EnterRoomHelper2;
import app.ui.ExitCause;
import app.ui.LiveEndCardHolder;
import app.ui.SalesLinkBuilder;
import app.ui.LiveEndTracker;
import app.ui.PlaybackTracker;
import app.ui.LandscapeEndHelper;
import app.ui.HalfScreenTransitionListener;
import app.ui.LivePlayBackPressListener;
import app.ui.HotRefreshOnEnd;
import app.ui.HotRefreshOnFail;
import app.ui.LiveEndHotRefreshHelper;
import app.ui.LiveEndHotRefreshHost;
import app.ui.ViewUtils;
import app.ui.CellInfoCache;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.room.GlobalLiveEndChannel;
import com.bytedance.android.live.room.LiveEndEvent;
import com.bytedance.android.livesdk.LiveEndHalfScreenTransitionEvent;
import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdk.dataChannel.HideInteractionEvent;
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent;
import com.bytedance.android.livesdk.livefinishcard.LiveEndHotRefreshSetting;
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting;
import com.bytedance.android.livesdk.liveroom.InnerFlowHotRefreshController;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget;
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.android.livesdkapi.session.Event;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import java.util.List;
import online.lihon.tiktok.R;

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks,
        RoomLifecycleListener,
        RoomEventListener,
        BattleStateListener,
        LiveRoomCallbacks2,
        LivePlayCallback,
        LiveRoomCallbacks3,
        AbilityHost2,
        ScopeProvider {
    var dataChannel: DataChannel? = null
    var maskLayerWidget: LiveMaskLayerWidget? = null
    var enterRoomCalled = false
    var roomId: Long = 0
    var room: Room? = null
    var bgUrls: List<String>? = null
    var hlsUrl: String? = null
    /**
     * Supplies the enter-room time passed to the hot refresh controller and the watch duration put
     * into the end page arguments; when null, both are skipped or fall back to 0.
     */
    var enterRoomSession: EnterRoomHelper2? = null
    var liveEndContainer: ViewGroup? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    /**
     * Once set, this marks the end page as added, and later showLiveEnd calls stop before building
     * a second one.
     */
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    var recommendSwipeOptWidget: RecommendSwipeOptWidget? = null

    var listener: RoomEventListener? = null
    var roomPosition = 0
    var cardManager: LiveEndCardHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Created lazily on the first qualifying showLiveEnd call and reused afterwards, so later
     * calls keep the isNormalExit and exitCause values of that first call.
     */
    var volumeHelper: HalfScreenTransitionListener? = null
    /**
     * Carries the group, started, finished and pendingShow flags that decide whether showLiveEnd
     * waits for a hot refresh before showing the end page.
     */
    var liveEndHotRefreshHelper: LiveEndHotRefreshHelper? = null
    var roomFragment: RoomSwitcher? = null
    var playbackTracker: PlaybackTracker? = null

    val enterRoomState: EnterRoomState = EnterRoomState()
    /**
     * Tracks the orientation this fragment last requested; showLiveEnd resets it to portrait
     * together with the activity.
     */
    var screenOrientation = Configuration.ORIENTATION_PORTRAIT
    var pendingTag: String? = null

    var lastRoomId: Long? = null
    var fansClubBadgeKey: String? = null
    var resumeOnCreate = false

    /**
     * Shows the end page for the current room, taking a normal or abnormal exit flag and an
     * optional cause that feeds the low-fans check and the live_end_reason argument.
     */
    final override fun showLiveEnd(isNormalExit: Boolean, exitCause: ExitCause?) {
        removeRoomFromPendingSet()
        // The pending-set removal above runs even when this guard returns, so a detached fragment
        // still leaves that set.
        if (!isAdded || !mStatusViewValid) {
            return
        }
        val isMultiGuestVariantEnabled =
            ServiceLocator7.getService(IInteractService::class.java).isMultiGuestVariantEnabled(roomId)
        val roomsData = enterRoomConfig?.mRoomsData
        val enableSwitchLiveEndPageAnim = !isMultiGuestVariantEnabled && roomsData != null &&
                LiveEndPageFullToHalfOptSetting.isEnable(roomsData.enterFromMerge, roomsData.enterMethod)
        // Either condition enters the hot refresh and transition branch; checkLowFans is evaluated
        // again below for the same cause.
        if (enableSwitchLiveEndPageAnim || checkLowFans(exitCause)) {
            if (volumeHelper == null) {
                volumeHelper =
                        HalfScreenTransitionListener(
                            this,
                            isNormalExit,
                            exitCause
                        )
            }
            // Registers the shared listener on every qualifying call, with this fragment as the
            // lifecycle owner.
            dataChannel!!.observeEvent(this, LiveEndHalfScreenTransitionEvent::class.java, volumeHelper!!)
            if (checkLowFans(exitCause)) {
                if (liveEndHotRefreshHelper == null) {
                    liveEndHotRefreshHelper = LiveEndHotRefreshHelper(LiveEndHotRefreshHost(this))
                }
                val helper = liveEndHotRefreshHelper!!
                helper.group = LiveEndHotRefreshSetting.getGroup()
                // Start the hot refresh only once per end page
                if (helper.group != 0 && !helper.started) {
                    helper.started = true
                    helper.finished = false
                    helper.pendingShow = false
                    // The helper is only ever created here with a LiveEndHotRefreshHost, so these
                    // casts hold for helpers made by this method.
                    val parent = (helper.host as LiveEndHotRefreshHost).fragment.parentFragment
                    if (parent is LiveRoomFragment) {
                        val controller: InnerFlowHotRefreshController? = parent.hotRefreshController
                        if (controller != null) {
                            val fragment = (helper.host as LiveEndHotRefreshHost).fragment
                            val currentRoomId = fragment.roomId
                            val session = fragment.enterRoomSession
                            // A missing session sends an enter time of 0, and a missing room sends
                            // owner id 0.
                            val enterRoomTime = session?.getEnterRoomTime() ?: 0L
                            val ownerRoom = (helper.host as LiveEndHotRefreshHost).fragment.room
                            controller.onLiveEnd(
                                currentRoomId,
                                enterRoomTime,
                                ownerRoom?.ownerUserId ?: 0L,
                                HotRefreshOnEnd(helper),
                                HotRefreshOnFail(helper)
                            )
                        } else {
                            // Without a controller the helper is told the refresh failed at once.
                            helper.onRefreshFail()
                        }
                    } else {
                        helper.onRefreshFail()
                    }
                }
            }

            // 结束页热启监听
            if (liveEndHotRefreshHelper == null) {
                // Covers the case where only the animation setting applied, so the helper exists
                // with its default group.
                liveEndHotRefreshHelper = LiveEndHotRefreshHelper(LiveEndHotRefreshHost(this))
            }
            // 没到热启结束，立马打开了结束页的情况
            val refreshHelper = liveEndHotRefreshHelper!!
            val group = refreshHelper.group
            // Group 1 with a refresh still running sets pendingShow and returns before anything
            // below runs. For example, started true and finished false means no log, no
            // orientation change and no fragment. Group 2 sets pendingShow but carries on to show
            // the page.
            if (group == 1) {
                if (refreshHelper.started && !refreshHelper.finished) {
                    refreshHelper.pendingShow = true
                    return
                }
            } else if (group == 2) {
                refreshHelper.pendingShow = true
            }
        }

        // These side effects run before the duplicate check further down, so they repeat on every
        // call that gets this far.
        SalesLinkBuilder.onLiveEnd(room, dataChannel)
        LiveEndTracker.onRoomEnd(roomId)
        BlockStateManager.getInstance().liveEndShown = true
        val session: EnterRoomLinkSession = EventCenter4.instance.getLinkSession()
        val event = Event("live_play_show_live_end", 33812, ApiCallType.SdkInterfaceCall)
        event.setDescription("show live end.")
        session.logEvent(event)
        val fragment = interactionFragment
        if (fragment != null) {
            // The interaction fragment is told through its own data channel to hide and dismiss
            // its dialogs.
            fragment.dataChannel.postEvent(HideInteractionEvent::class.java)
            fragment.dataChannel.postEvent(LiveEndDismissDialogEvent::class.java)
        }
        val switcher = roomFragment
        if (switcher != null) {
            val switcherFragment = switcher as Fragment
            ServiceLocator7.getService(IHostAction::class.java).hideNotificationTipDialog(switcherFragment.context)
        }
        hideInteractionLayer()

        val text: String
        val enterFrom: String
        val isBufferDirectly: Boolean
        // Without a config, the enter method and source fall back to empty values, and the drawer
        // flag is false.
        if (enterRoomConfig != null) {
            val roomData = enterRoomConfig!!.mRoomsData
            text = roomData.enterMethod
            enterFrom = roomData.enterFromMerge
            val drawParams = enterRoomConfig!!.drawParams
            isBufferDirectly = (drawParams.openLiveFromDrawer || drawParams.openLiveFromGameDrawer)
        } else {
            text = ""
            isBufferDirectly = false
            enterFrom = ""
        }
        val parent = parentFragment
        // Landscape mode is read only from a LiveRoomFragment parent; any other parent counts as
        // portrait.
        val isLandscape: Boolean = if (parent is LiveRoomFragment) parent.isLandscapeMode() else false
        val isFullScreenEndPage: Boolean = LandscapeEndHelper.shouldShowLandscapeEndPage(
            activity,
            enterFrom,
            text,
            isBufferDirectly,
            isLandscape
        )

        // 进入结束页展示后，竖屏展示
        if (!isPad2() && activity != null && (ViewUtils4.isLandscape(
                activity!!.requestedOrientation
            ) || ViewUtils4.isLandscape(
                screenOrientation
            )) && !isFullScreenEndPage
        ) {
            screenOrientation = Configuration.ORIENTATION_PORTRAIT
            activity!!.requestedOrientation = screenOrientation
        }
        maskLayerWidget?.hide()
        cardManager?.cardContainer?.dismiss()
        // Mask and card are still hidden on repeat calls, but the existing end fragment is kept.
        if (audienceEndFragmentV2 != null) {
            return
        }

        val fragmentManager: FragmentManager = childFragmentManager
        audienceEndFragmentV2 = LiveNewAudienceEndFragmentV2()
        val bundleForEnd = Bundle()

        // The argument keys below are what the end fragment reads.
        bundleForEnd.putInt("room_position", roomPosition)

        //增加退出直播间的原因
        ViewUtils.putString(
            "show_reason",
            if (isNormalExit) "normal" else "abnormal",
            bundleForEnd
        )
        val enterSession = enterRoomSession
        if (enterSession != null) {
            bundleForEnd.putLong(
                "watch_live_duration", enterSession.getWatchDuration()
            )
        }
        bundleForEnd.putBoolean(
            "enter_live_is_from_search",
            LivePlayChecker.isFromSearch(enterRoomConfig)
        )
        bundleForEnd.putBoolean(
            "is_mix_live",
            LivePlayChecker.isMixLive(enterRoomConfig)
        )
        bundleForEnd.putBoolean("can_swipe_next", canSwipeNext())
        bundleForEnd.putBoolean("is_end_page_hot_refresh", checkLowFans(exitCause))
        // Any exception here, including a null config or an unparsable user id, is swallowed;
        // deeplink_share_user_id is left out and building continues.
        try {
            if (enterRoomConfig!!.mRoomsData.fromShareDeepLink
                && !TextUtils.isEmpty(enterRoomConfig!!.mLogData.shareFromUserId)
            ) {
                bundleForEnd.putLong(
                    "deeplink_share_user_id",
                    CastLongProtector.parseLong(
                        enterRoomConfig!!.mLogData.shareFromUserId
                    )
                )
            }
        } catch (e: Exception) {
        }

        if (exitCause != null) {
            // The ordinal is passed, so the end page receives the cause's position in ExitCause.
            bundleForEnd.putInt("live_end_reason", exitCause.ordinal)
        }
        if (enterRoomConfig != null &&
            enterRoomConfig!!.mRoomsData.enterLiveAlive == 1
        ) {
            bundleForEnd.putInt("enter_live_alive", 1)
        }
        bundleForEnd.putBoolean("show_landscape_end_page", isFullScreenEndPage)
        bundleForEnd.putBoolean("enable_half_screen_transition", enableSwitchLiveEndPageAnim)
        bundleForEnd.putBoolean("enable_multi_guest_variant_ui", isMultiGuestVariantEnabled)

        audienceEndFragmentV2!!.arguments = bundleForEnd
        val config = enterRoomConfig
        // This defaults to the config's room id, or 0 without a config. For an official channel
        // room with channel info, it becomes that info's backupRoomId, e.g. config room 100 with
        // backup 200 yields 200.
        var revisitRoomId: Long = if (config == null) 0L else config.mRoomsData.roomId
        room?.apply {
            officialChannelInfo?.let {
                if (isOfficialChannel()) {
                    revisitRoomId = it.backupRoomId
                }
            }
        }
        audienceEndFragmentV2!!.revisitRoomId = revisitRoomId
        audienceEndFragmentV2!!.liveAudienceEndListener =
            LivePlayBackPressListener(this)
        val fTransaction = fragmentManager.LJIIJ()
        fTransaction.LIZJ(
            R.id.j03,
            audienceEndFragmentV2 as LiveNewAudienceEndFragmentV2,
            LiveNewAudienceEndFragmentV2::class.java.simpleName
        )
        fTransaction.LJIIJJI()
        // Marks later cell info as coming from the end page.
        CellInfoCache.instance.from = "end_live"
        // Dragging and scrolling of the surrounding layout are turned off while the end page is
        // shown.
        DragLayoutFinder.setDragEnabled(activity, false)
        DragLayoutFinder.setScrollEnabled(activity, false)
        // Posted only on the path that adds a new end fragment; the duplicate path above returns
        // before this.
        dataChannel!!.postEvent(LiveEndEvent::class.java)
        // Publishes the same revisit room id globally that the end fragment was given.
        DataChannelGlobal.instance.putValue(
            GlobalLiveEndChannel::class.java,
            revisitRoomId
        )
        val container = liveEndContainer
        if (container != null) {
            ViewUtils.removeAllViews(container)
            // Visibility 8 is View.GONE, so the cleared container also stops taking layout space.
            ViewVisibility.setVisibility(8, liveEndContainer)
        }
    }
}
