/*
 * Shows a guessing-game card in a live-room feed preview. The card holds the game name and one
 * details line, either the guess title or the split points, chosen by a config shared across
 * instances. refreshContent clears both text views, refills them from the room state and then
 * calls showIfReady, which shows the card only when both texts are non-empty. Each page change
 * shows the card with a layout listener and restarts a preview countdown. restartTimer sends a
 * "show" preview event when it replaces a countdown that is still running while the card is
 * showing, and onHide cancels the countdown quietly.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing

import app.ui.CountTextFormatter
import app.ui.GuessingGameUtils
import app.ui.GuessingPanelView
import app.NumberFormatter
import app.ui.PreviewCountDownTimer
import app.ServiceLocator
import app.StringResolver
import app.TouchBlocker
import app.ViewUtils
import app.WidgetScope
import app.ui.EventFactory

import listeners.ClickActionListener
import listeners.LayoutChangeListener
import listeners.ValueObserver

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM

import online.lihon.tiktok.R

class PreviewGameGuessingWidget : LiveWatchPreviewWidget() {

    val feedViewModelDelegate = provideViewModelDelegate(
        this,
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val bottomCardDelegate = provideViewModelDelegate(
        this,
        LivePreviewBottomCardVM::class,
        WidgetScope.WIDGET,
        { LivePreviewBottomCardVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    /**
     * The delegate's value is cast to a nullable type, so every caller reaches the view model
     * through safe calls and skips work when it is absent.
     */
    fun getFeedViewModel() = feedViewModelDelegate.getValue() as FeedLiveViewHolderVM?

    var gameNameView: TextView? = null
    var touchContainer: ViewGroup? = null
    var guessingPanel: GuessingPanelView? = null
    var guessingDetailsView: TextView? = null
    var detailsRepeatView: TextView? = null

    companion object {
        @JvmField
        val gameUtils = GuessingGameUtils()

        /**
         * Read once when the companion is first used and shared by all widgets. When it is null,
         * refreshContent leaves the card cleared and hidden, and reportPreviewEvent sends nothing.
         */
        @JvmField
        val guessingType = ServiceLocator.getService(IGamecommonService::class.java).getGameCommonConfig()
    }

    override fun getLayoutId(): Int {
        return R.layout.dli
    }

    override fun onInit(args: Array<out Any>?) {
        // Without an inflated view this returns before binding, so every view field stays null and
        // later updates do nothing through their safe calls.
        val view = view ?: return

        gameNameView = view.findViewById(R.id.tv_game_name)
        touchContainer = view.findViewById(R.id.kbk)
        guessingPanel = view.findViewById(R.id.p9f)
        guessingDetailsView = view.findViewById(R.id.tv_game_guessing_details)
        detailsRepeatView = view.findViewById(R.id.tv_game_guessing_details_repeat)

        touchContainer?.setOnTouchListener(TouchBlocker.INSTANCE)
        ViewUtils.setClickListener(ClickActionListener(this, 54), view)
        guessingPanel?.let { ViewUtils.setViewClickListener(it, ClickActionListener(this, 55)) }

        // Only the game-message stream is observed here. The other streams are registered in
        // onLoad after the base class has loaded.
        getFeedViewModel()?.gameMessageData?.observe(this, ValueObserver(this, 53))
    }

    override fun onLoad(args: Array<out Any>) {
        super.onLoad(args)

        getFeedViewModel()?.gameStateData?.observe(this, ValueObserver(this, 54))
        getFeedViewModel()?.gameEventData?.observe(this, ValueObserver(this, 4))

        (bottomCardDelegate.getValue() as LivePreviewBottomCardVM?)?.bottomCardData?.observe(this, ValueObserver(this, 5))
        getFeedViewModel()?.scoreData?.observe(this, ValueObserver(this, 6))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }


    /**
     * If any of these three flags is true, showIfReady skips showing the card. No code here sets
     * them to true.
     */
    var hasInited = false
    var isRefine = false
    var isAd = false
    var previewTimer: CountDownTimer? = null

    // True while no preview countdown is running
    var isTimerIdle = true

    /**
     * The card is shown with reporting enabled before the countdown restarts, so restartTimer's
     * "show" report refers to the countdown being replaced.
     */
    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        showIfReady(true)
        restartTimer()
    }
    fun restartTimer() {
        // A running countdown that is replaced counts as one exposure, but only while the card is
        // showing.
        if (!isTimerIdle) {
            previewTimer?.cancel()
            isTimerIdle = true
            if (isShowing) {
                // onHide状态主动取消的并不上报
                reportPreviewEvent("show")
            }
        }
        // The old timer is cancelled again before the reference is replaced, so at most one
        // countdown started here is running per widget.
        isTimerIdle = false
        previewTimer?.cancel()
        previewTimer = PreviewCountDownTimer(this).start()
    }

    fun onHide() {
        if (!isTimerIdle) {
            previewTimer?.cancel()
            isTimerIdle = true
        }

        hide()
    }

    override fun onVisible() {
    }

    override fun onUnload() {
    }

    /**
     * Called with true on page change, which also attaches a layout-change listener, and with
     * false after refreshContent.
     */
    fun showIfReady(needReportVisible: Boolean) {
        if (!GuessingGameUtils.isGamePreviewEnable(getRoomState())) {
            return
        }

        if (!hasInited && !isAd && !isRefine) {
            // refreshContent clears both texts first, so a missing config or round leaves them
            // empty and the card stays hidden.
            if (!TextUtils.isEmpty(gameNameView?.text) && !TextUtils.isEmpty(guessingDetailsView?.text)) {
                guessingPanel?.reset()
                if (needReportVisible) {
                    view?.let {
                        detailsRepeatView?.text = ""
                        it.addOnLayoutChangeListener(LayoutChangeListener(it, this, 2))
                    }
                }
                show()
            }
        }
    }

    /**
     * Order matters: clear the texts and hide first, exit early on missing data, fill the name and
     * details views, then let showIfReady decide visibility.
     */
    override fun refreshContent() {
        // 清除旧数据
        gameNameView?.text = ""
        guessingDetailsView?.text = ""

        hide()

        val guessingSettings = guessingType ?: return
        val guessRound = GuessingGameUtils.getGuessRound(getRoomState(), guessingSettings) ?: return

        // 游戏标题
        if (guessingSettings.isGameNameEnabled()) {
            val gameName = GuessingGameUtils.getGameName(getRoomState())
            if (TextUtils.isEmpty(gameName)) {
                gameNameView?.text = StringResolver.getString(2131854328)
            } else {
                gameNameView?.text = gameName
            }
        } else {
            gameNameView?.text = StringResolver.getString(2131854328)
        }

        if (guessingSettings.isGameTitleEnabled()) {
            // 竞猜题目
            guessingDetailsView?.text = GuessingGameUtils.getGuessTitle(guessRound)
        } else if (guessingSettings.isGameScoreEnabled()) {
            // 投票积分
            val pointsSplitNum = guessRound.guessRoundStats?.pointsSplitNum ?: 0L
            // Integer division truncates. For example, 2550 becomes 25, which is passed both as
            // the plural count and as the formatted number, while 99 becomes 0 and uses the
            // fallback string.
            val showSplitPoints = (pointsSplitNum / 100).toLong()
            guessingDetailsView?.text = if (showSplitPoints != 0L) {
                StringResolver.getQuantityString(
                    2131755903,
                    showSplitPoints.toInt(),
                    CountTextFormatter.getInstance().wrap(NumberFormatter.format(showSplitPoints))
                )
            } else {
                StringResolver.getString(2131854329)
            }
        } else {
            guessingDetailsView?.text = StringResolver.getString(2131854327)
        }

        // 自动调整/检测消息显隐
        showIfReady(false)
    }

    fun reportPreviewEvent(
        action: String
    ) {
        val guessingSettings = guessingType ?: return

        val state = getRoomState()
        // Missing room fields are sent as 0 or an empty string instead of aborting the event.
        val ownerId = state?.room?.getAnchorId() ?: 0L
        val roomId = state?.room?.id ?: 0L
        val gameName = state?.room?.gameTagDetail?.gameTagName ?: ""
        val gameId = state?.room?.gameTagDetail?.gameTagId ?: 0
        // The priority is name, then title, then score. With the name setting enabled, this
        // reports "game_name" even when the details view shows the title or the score.
        val infoType = if (guessingSettings.isGameNameEnabled()) {
            "game_name"
        } else if (guessingSettings.isGameTitleEnabled()) {
            "game_title"
        } else if (guessingSettings.isGameScoreEnabled()) {
            "game_score"
        } else {
            ""
        }

        // appendParam takes the value first and the key second.
        val event = EventFactory.create("livesdk_game_preview_page_info")
        event.appendParam(ownerId, "anchor_id")
        event.appendParam(roomId, "room_id")
        event.appendParam("guessing_game", "info_type")
        event.appendParam(gameName, "game_name")
        event.appendParam(gameId, "game_id")
        event.appendParam(action, "action_type")
        event.appendParam(infoType, "guessing_game_info")
        event.send()
    }
}
