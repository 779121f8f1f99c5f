/*
 * Runs the boards entrance tool on the broadcast preview page. It gets the decoration permission
 * response, either by observing a data channel or by launching its own request, and from it
 * decides whether the entrance is visible. It also sets red dots and a delayed guide popup, and
 * sends taps to the recommended board, the board list or the board panel. The response passes
 * through onPermissionResponse into updateEntrance, which also uses up any open-board request
 * bundle stored earlier. State is shared between the widget fields and DecorationPermissionStore,
 * which openBoards reads later. initViews hides the entrance and registers the observers, onShow
 * reports the first show, and onDestroy cancels the IO scope.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.boards

import app.ui.ApiResponse
import app.ui.BoardCallback
import app.ui.BoardEventTracker
import app.ui.BoardFilter
import app.ui.BoardOpenListener
import app.ui.BoardPanelRouter
import app.ui.BoardPerfTracker
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher3
import app.ui.CoroutineScopeFactory
import app.ui.DecorationPermissionStore
import app.ui.DefaultValues2
import app.ui.Dispatchers2
import app.ui.EntranceShowEvent
import app.ui.EventFactory
import app.ui.FragmentManagerKey
import app.ui.GuidePopRunnable
import app.ui.GuideType
import app.ui.HideBoardEntranceKey
import app.ui.LiveSettings3
import app.ui.Logger
import app.ui.MainHandler2
import app.ui.OpenBoardRequest
import app.ui.PcsCheck
import app.ui.PerfMonitorProvider
import app.ui.PermissionRequestAction
import app.ui.PreviewEnterInfo
import app.ui.PreviewEnterTimeKey
import app.ui.RedDotType
import app.ui.ResourceUtils
import app.ui.SavedBoardCount
import app.ui.ServiceLocator7
import app.ui.SmbGoLiveHandler
import app.ui.StringUtils7
import app.ui.ToastUtils
import app.ui.TooltipManager
import app.ui.ViewUtils4

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.BroadcastLiveBoardEvent
import com.bytedance.android.live.broadcast.BroadcastLiveBoardForYouEvent
import com.bytedance.android.live.broadcast.api.SMBDecorationBoardsPermissionChannel
import com.bytedance.android.live.broadcast.api.SMBLegacyBoardsPermission
import com.bytedance.android.live.broadcast.api.ShowAiSummaryBoard
import com.bytedance.android.live.broadcast.boards.LiveDecorationDisclaimerSwitchSetting
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.PreviewRevisionOpenBoardEvent
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.hasRedDot
import com.bytedance.android.live.uikit.reddot.setRedDotExtra
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LiveDecorationNativeVersionSetting
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.shell.ExitBoardManagement
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.ArrayList

import online.lihon.tiktok.R

import webcast.api.smb.SMBGoLivePageResponse

open class LiveBoardsWidget : PreviewToolBaseWidget() {
    override fun getIconResId(): Int? = R.drawable.esc

    override fun getTextResId(): Int = 2131853209

    var job: CoroutineJob? = null

    var entranceHandled = false

    // Arguments of a pending board open request, consumed once the entrance is updated
    var pendingBundle: Bundle? = null

    /**
     * Makes sure the BroadcastLiveBoardForYouEvent observer is registered once, even when several
     * permission responses arrive.
     */
    var forYouObserved = false

    /**
     * Notified with OPEN_BOARDS at the start of every entrance click; while null, the notification
     * is skipped.
     */
    var darkCardColors: BoardCallback? = null

    /**
     * IO scope that runs the legacy permission request; cancelling it in onDestroy also drops a
     * request that is still running.
     */
    val editStickerScene = CoroutineScopeFactory.createScope(Dispatchers2.IO)

    val timeoutMs = 20000L

    /**
     * Show-report flag: initViews clears it, the first qualifying onShow sets it, and onDestroy
     * sends a show event only while it is set.
     */
    var PROFILE_EDIT_ANCHOR_FRAGMENT_TAG = true

    init {
        DefaultValues2.EDIT_ENTRY.getValue()
    }

    /**
     * Guide-bubble value captured when the widget is built, so a click can tell whether the bubble
     * became shown during this widget's life.
     */
    val FLAG_BITS = DefaultValues2.GUIDE_BUBBLE_SHOWN.getValue()

    /**
     * Board filters granted so far. updateEntrance appends to it and nothing here removes entries,
     * so once it is non-empty it stays non-empty.
     */
    val darkTextColors: MutableList<BoardFilter> = ArrayList()

    /**
     * Entrance source sent with events and passed to the board openers; a tap resets it and a
     * pending bundle's "show_entrance" replaces it.
     */
    var ITEM_ALPHA_LIKE_BOARD = "live_take_page"

    /**
     * Starts true, so the entrance stays hidden until a response reports entranceLocation 2; while
     * true, show reports and the guide popup are skipped and an error event is sent.
     */
    var debugMatcherView = true

    final override fun onLoad() {
        super.onLoad()
        // The tool-show event is logged only when the view is actually visible at load time.
        if (ViewUtils4.isVisible(view)) {
            BoardEventTracker.logToolShow(dataChannel, "boards")
        }
    }

    final override fun showByDefault(): Boolean = false

    final override fun initViews() {
        super.initViews()

        // With the unified go-live page, another component publishes the response on the channel;
        // otherwise this widget requests it itself on the IO scope.
        if (SmbGoLivePageUnifyEnable.getValue()) {
            dataChannel.observe(this, SMBDecorationBoardsPermissionChannel::class.java) { response ->
                onPermissionResponse(response)
            }
        } else {
            Logger.d("GoLivePageApi", "LiveBoardsWidget.requestCombinePermissionAPI")
            CoroutineLauncher3.launch(
                editStickerScene,
                "live_boards_widget",
                block = PermissionRequestAction(this, null),
            )
        }

        // Starts hidden; only updateEntrance can show it once permissions are known.
        hide()

        PROFILE_EDIT_ANCHOR_FRAGMENT_TAG = false

        // Any sender of this global event triggers the same logging and opening as a tap, but
        // without resetting the entrance source or clearing red dots.
        DataChannelGlobal.INSTANCE.observeWithOwner(this, this, BroadcastLiveBoardEvent::class.java) {
            onEntranceClick()
        }
        dataChannel.observe(this, BoardsPermissionChannel::class.java) { hasPermission ->
            updateEntrance(hasPermission)
        }
        dataChannel.observeEvent(this, ExitBoardManagement::class.java) {
            hide()
        }
        // Only stored here, because the filters and entrance location may not be known yet;
        // updateEntrance uses it up.
        dataChannel.observeEvent(this, PreviewRevisionOpenBoardEvent::class.java) { bundle ->
            pendingBundle = bundle
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        ServiceLocator7.getService(IPcsService::class.java)
            .getActionHandler().dispose()
        BoardPerfTracker.reset()
        // A show event is sent at teardown only if onShow already ran its one-time report and the
        // entrance was allowed.
        if (PROFILE_EDIT_ANCHOR_FRAGMENT_TAG && debugMatcherView.not()) {
            reportEntranceShow()
        }
        CoroutineScopeFactory.cancel(editStickerScene, null)
    }

    /**
     * Shows the entrance only when at least one filter exists and the entrance location allowed
     * it. Then it uses up any pending open request: an "enter_edit" of "1" posts a click,
     * otherwise it opens the general boards if any filter exists, and shows a toast if none does.
     */
    fun updateEntrance(hasGeneral: Boolean) {
        if (hasGeneral) {
            darkTextColors.add(BoardFilter.GENERAL)
        }
        if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            darkTextColors.add(BoardFilter.MULTI_GUEST)
        }
        if (darkTextColors.isNotEmpty() && !debugMatcherView) {
            show()
        } else {
            hide()
        }
        val bundle = pendingBundle
        if (bundle != null) {
            // A bundle without "show_entrance" records "preview" as the source.
            ITEM_ALPHA_LIKE_BOARD = bundle.getString("show_entrance") ?: "preview"
            if (StringUtils7.equals(bundle.getString("enter_edit", "0"), "1")) {
                ViewUtils4.post { onEntranceClick() }
            } else if (darkTextColors.isNotEmpty()) {
                openGeneralBoards(ITEM_ALPHA_LIKE_BOARD)
            } else {
                ToastUtils.show(context, ResourceUtils.getString(2131853364))
            }
            // Cleared only after the direct open, so openBoards still passes this bundle's
            // arguments to openBoardList.
            pendingBundle = null
        }
    }

    /**
     * Applies the combined go-live response. It sets entrance visibility, stores permissions and
     * board info, chooses between a red dot and a guide popup, and sets the native decoration
     * switch. It also registers the for-you observer and reports an entrance error when the
     * entrance is not allowed.
     */
    fun onPermissionResponse(result: ApiResponse<SMBGoLivePageResponse.Data>) {
        SmbGoLiveHandler.handle(result.data)
        result.data?.decorationPermissions?.let { decorationPermissions ->
            debugMatcherView = decorationPermissions.entranceLocation != 2
            DecorationPermissionStore.getState()?.apply {
                this.decorationPermissions = decorationPermissions
            }
            // Decoration permissions being present counts as general permission, so GENERAL is
            // added.
            updateEntrance(true)
            ServiceLocator7.getService(IPcsService::class.java).getTrackingService().clear()
        }

        result.data?.boardInfo?.let { boardInfo ->
            Logger.d("GoLivePageApi", "LiveBoardsWidget.requestCombinePermissionAPI boardInfo=${boardInfo}")
            dataChannel.put(
                ShowAiSummaryBoard::class.java,
                boardInfo.hasAiSummaryBoard
            )

            DecorationPermissionStore.getState()?.apply {
                intelligentBoardPermission = boardInfo.hasRecommendBoard
                hasAiSummaryBoard = boardInfo.hasAiSummaryBoard
                disclaimerEnabled = DefaultValues2.DECORATION_DISCLAIMER.getValue() ||
                        LiveDecorationDisclaimerSwitchSetting.getValue()
            }

            Logger.d("GoLivePageApi", "LiveBoardsWidget.requestCombinePermissionAPI intelligentBoardPermission=${DecorationPermissionStore.getState()?.intelligentBoardPermission} hasAiSummaryBoard=${boardInfo.hasAiSummaryBoard}")
            // Saved-board data and red dots are handled only when the recommended board is
            // permitted or an AI summary board exists.
            if (DecorationPermissionStore.getState()?.intelligentBoardPermission == true || boardInfo.hasAiSummaryBoard) {
                DataChannelGlobal.INSTANCE.set(
                    SavedBoardCount::class.java,
                    boardInfo.boardTotalCount
                )
                Logger.d("GoLivePageApi", "LiveBoardsWidget.requestCombinePermissionAPI setData CurrentSavedBoardListCount")
                dataChannel.put(SMBLegacyBoardsPermission::class.java, boardInfo)
                val latestGenBoardTimeSec = boardInfo.latestGenBoardTimeSec
                val hasAiSummaryBoard = boardInfo.hasAiSummaryBoard
                val boardTotalCount = boardInfo.boardTotalCount
                val latestGenTime = DefaultValues2.LATEST_GEN_BOARD_TIME
                // lastClick is the stored generation time from before this response; the new time
                // overwrites it right after.
                val lastClick = latestGenTime.getValue()
                latestGenTime.setValue(latestGenBoardTimeSec)
                // With no saved boards, the plain entrance red dot is bound instead of the
                // new-batch dot.
                if (boardTotalCount <= 0L) {
                    bindRedDot(
                        view?.findViewById(R.id.tg8),
                        this,
                        this,
                        RedDotType.LIVE_BROADCAST_PREVIEW_DECORATION_ENTRANCE,
                        null
                    )
                } else if (DefaultValues2.GUIDE_BUBBLE_SHOWN.getValue() != false &&
                    (!hasAiSummaryBoard || LiveSettings3.AI_SUMMARY_GUIDE_SHOWN.getValue() != false)
                ) {
                    // Guides were already shown, so only mark a newly generated batch
                    if (lastClick <= latestGenBoardTimeSec) {
                        // Example: stored time 100 and new time 150 gives 100 <= 150, so the
                        // new-batch dot is set. Equal times, 150 and 150, also set it.
                        val type = RedDotType.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH
                        setRedDotExtra(type, latestGenBoardTimeSec.toString())
                        setRedDotExtra(
                            RedDotType.LIVE_BROADCAST_DECORATION,
                            latestGenBoardTimeSec.toString()
                        )
                        type.setValid(true)
                        bindRedDot(view?.findViewById(R.id.tg8), this, this, type, null)
                    }
                } else if (debugMatcherView.not()) {
                    MainHandler2.postDelayed(
                        GuidePopRunnable(this, hasAiSummaryBoard, latestGenBoardTimeSec),
                        1500L
                    )
                }
                // Strictly newer boards reset the last view time to 0. Stored 100 and new 150
                // resets it, but 150 and 150 does not.
                if (lastClick < latestGenBoardTimeSec) {
                    DefaultValues2.LAST_BOARD_VIEW_TIME.setValue(0L)
                }
            }
        }

        // An SMB user has opted in and has active SKUs (or an unknown SKU list)
        val smbInfo = result.data?.smbInfo
        val isSMBUser = smbInfo != null && smbInfo.optInStatus == 1 &&
                smbInfo.activeSkuTypeList?.isEmpty() != true

        // Example: a non-SMB user uses the non-SMB setting, and an opted-in user with SKUs uses
        // the SMB setting; either one enables native decoration.
        val decoration = isSMBUser.not() && LiveDecorationNativeVersionSetting.enableNonSMB()
        val localDecoration = isSMBUser && LiveDecorationNativeVersionSetting.enableSMB()
        DecorationPermissionStore.getState()?.apply {
            this.nativeDecorationEnabled = decoration || localDecoration
        }

        if (!forYouObserved) {
            forYouObserved = true
            DataChannelGlobal.INSTANCE.observeWithOwner(this@LiveBoardsWidget, this@LiveBoardsWidget, BroadcastLiveBoardForYouEvent::class.java) {
                openBoards(ITEM_ALPHA_LIKE_BOARD)
            }
        }

        // Also fires when the response has no decoration permissions, because the flag then keeps
        // its earlier value, which is true at start.
        if (debugMatcherView) {
            EventFactory.create("livesdk_pcs_decoration_entrance_errors").apply {
                param("1", "dec_error_type")
            }.send()
        }
    }

    /**
     * Sends the click event before opening anything. With multi-guest preview disabled it takes
     * the general path, which also shows the effect board and marks the guide. Otherwise it opens
     * the boards directly.
     */
    fun onEntranceClick() {
        darkCardColors?.onOpen(BoardOpenListener.OPEN_BOARDS)
        EventFactory.create("livesdk_decoration_entrance").apply {
            param(UserService.getInstance().user().currentUserId, "anchor_id")
            param(ViewUtils4.getRoomId(this@LiveBoardsWidget.dataChannel).toString(), "room_id")
            param(ITEM_ALPHA_LIKE_BOARD, "decoration_entrance")
            // Example: bubble false when the widget was built and true now gives "1"; already true
            // at build time gives "0".
            param(if (!FLAG_BITS && DefaultValues2.GUIDE_BUBBLE_SHOWN.getValue()) "1" else "0", "has_bubble")
            paramInt(
                if (ViewUtils4.orFalse(
                        hasRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH) ||
                            hasRedDot(
                                RedDotType.LIVE_BROADCAST_PREVIEW_DECORATION_ENTRANCE
                            )
                    )
                ) 1 else 0,
                "has_red_dot"
            )
            param("click", "action_type")
            val channel = this@LiveBoardsWidget.dataChannel
            paramInt(
                if (ViewUtils4.orFalse(PcsCheck.isSmbCreator(if (channel != null) ViewUtils4.getRoom(channel) else null))) 1 else 0,
                "is_smb_creator"
            )
        }.send()

        if (!MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            openGeneralBoards(ITEM_ALPHA_LIKE_BOARD)
            return
        }

        openBoards(ITEM_ALPHA_LIKE_BOARD)
    }

    fun openGeneralBoards(entrance: String) {
        val effectBoardService = ServiceLocator7.getService(IEffectService::class.java)
            .getEffectBoardService("anchor", "")
        effectBoardService?.showBoard(this, null)
        openBoards(entrance)
        TooltipManager.markGuideShown(GuideType.GUIDE_BOARD_INTELLIGENCE)
    }

    /**
     * The click is logged before the red dots are cleared, so has_red_dot reports the state the
     * user saw.
     */
    override fun onClick(v: View?) {
        ITEM_ALPHA_LIKE_BOARD = "live_take_page"
        onEntranceClick()
        clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_DECORATION_ENTRANCE)
        // The new-batch dot is cleared only for users with recommended-board permission.
        if (DecorationPermissionStore.getState()?.intelligentBoardPermission == true) {
            clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH)
        }
    }

    final override fun onShow() {
        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            // An explicit true under HideBoardEntranceKey skips all show handling; a missing value
            // does not.
            val hidden = dataChannel.get(HideBoardEntranceKey::class.java) as Boolean?
            if (hidden != null && hidden) {
                return
            }
        }
        // Runs once per initViews cycle, since the flag is set at the end whatever the entrance
        // state.
        if (!PROFILE_EDIT_ANCHOR_FRAGMENT_TAG) {
            if (!debugMatcherView) {
                val monitor = PerfMonitorProvider.getMonitor()
                if (monitor != null) {
                    val hashCode = hashCode()
                    val entrance = ITEM_ALPHA_LIKE_BOARD
                    val currentTimeMillis = System.currentTimeMillis()
                    val enterInfo = this.dataChannel?.get(PreviewEnterTimeKey::class.java) as PreviewEnterInfo?
                    val enterTime = enterInfo?.enterTime ?: 0L
                    monitor.report(
                        "BoardEntranceBeforeLive",
                        EntranceShowEvent(hashCode, 40, currentTimeMillis - enterTime, entrance, null)
                    )
                }
            }
            if (!debugMatcherView) {
                // The delayed show event reads the entrance source 5000 ms later, so a tap in
                // between changes the reported value.
                MainHandler2.postDelayed(Runnable { reportEntranceShow() }, 5000L)
            }
            PROFILE_EDIT_ANCHOR_FRAGMENT_TAG = true
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Does nothing unless a fragment manager is on the data channel. When the board panel router
     * is enabled and ready, it opens the panel. Otherwise it opens the recommended board or the
     * board list.
     */
    fun openBoards(entrance: String) {
        if (dataChannel.get(FragmentManagerKey::class.java) != null) {
            val disclaimerEnabled = DecorationPermissionStore.getState()?.disclaimerEnabled == true
            if (!BoardPanelRouter.isEnabled() || !BoardPanelRouter.isReady()) {
                if (DecorationPermissionStore.getState()?.intelligentBoardPermission == true) {
                    val savedCount = DataChannelGlobal.INSTANCE.get(SavedBoardCount::class.java) as Long?
                    if ((savedCount == null || savedCount <= 0L) && disclaimerEnabled) {
                        ServiceLocator7.getService(IPcsService::class.java).getBoardNavigator()
                            .openRecommendBoard(
                                (DefaultValues2.LAST_BOARD_VIEW_TIME.getValue() as Number).toLong(),
                                dataChannel,
                                entrance
                            )
                        return
                    }
                }
                ServiceLocator7.getService(IPcsService::class.java).getBoardNavigator()
                    .openBoardList(entrance, null, dataChannel, pendingBundle ?: Bundle(), null)
                return
            }
            BoardPanelRouter.openPanel(dataChannel, OpenBoardRequest(entrance))
        }
    }

    /**
     * Called both by the 5000 ms delayed post from onShow and by onDestroy, so one widget life can
     * send two show events.
     */
    private fun reportEntranceShow() {
        EventFactory.create("livesdk_decoration_entrance").apply {
            param(ITEM_ALPHA_LIKE_BOARD, "decoration_entrance")
            param("show", "action_type")
        }.send()
    }
}
