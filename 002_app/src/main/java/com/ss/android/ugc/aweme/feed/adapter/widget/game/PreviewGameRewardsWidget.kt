/*
 * Shows a rewards tag on a live game preview card and reports show and click events for it. In
 * onLoad several view-model flags are observed. Each one either sets a blocking boolean and hides
 * the widget, or clears that boolean and calls tryShowRewards. tryShowRewards shows the widget and
 * restarts the countdown only when the room helper allows it, the preview status is not 3 and no
 * blocking boolean is set. The countdown is cancelled at most once per run, guarded by
 * isCountDownStopped. "show" events go out at most once per preview and only while
 * isVisibleRequested is set.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.game

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AwemeContext
import app.ui.EventFactory
import app.ui.GestureViewTags
import app.ui.GuessingPanelView
import app.ui.RewardsCountDownTimer
import app.ui.RewardsHelper
import app.ui.RewardsTouchListener
import app.ui.StringResolver2
import app.ui.TextDictionary
import app.ui.ThemeHolder2
import app.ui.ViewStyle2
import app.ui.ViewUtils
import app.ui.WidgetObtainFlag
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipRewardsFypTagSetting
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import online.lihon.tiktok.R

class PreviewGameRewardsWidget :
    LiveWatchPreviewWidget() {
    var gameNameView: TextView? = null
    var rewardsContainer: ViewGroup? = null
    var rewardsView: GuessingPanelView? = null
    var rewardsDetailsView: TextView? = null
    var rewardsDetailsRepeatView: TextView? = null
    /**
     * Set while the points widget is visible; while true, tryShowRewards returns early.
     */
    var isRewardsBlocked: Boolean = false
    /**
     * Set only while the bottom card's guidance tip is visible, and blocks tryShowRewards in the
     * same way.
     */
    var isDataMissing: Boolean = false
    /**
     * Mirrors whether previewStatus is 3.
     */
    var isDismissed: Boolean = false
    /**
     * Set by show() once the game-live check passes, even when the setting then skips
     * super.show(); cleared by hide(). reportPreviewEvent drops every event while it is false.
     */
    var isVisibleRequested: Boolean = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Ensures a running countdown is cancelled, and its "show" attempted, only once;
     * restartCountDown clears it again.
     */
    var isCountDownStopped: Boolean = false
    /**
     * Limits "show" reports to one per preview; onPreviewEnd resets it.
     */
    var hasReportedShow: Boolean = false
    val feedViewModelDelegate =
        provideViewModelDelegate(
            FeedLiveViewHolderVM::class,
            WidgetObtainFlag.WIDGET,
            { FeedLiveViewHolderVM::class.java.name },
            getDefaultViewModelProviderFactoryProducer(),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    val bottomCardViewModelDelegate =
        provideViewModelDelegate(
            LivePreviewBottomCardVM::class,
            WidgetObtainFlag.WIDGET,
            { LivePreviewBottomCardVM::class.java.name },
            getDefaultViewModelProviderFactoryProducer(),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )

    fun getFeedViewModel(): FeedLiveViewHolderVM? = feedViewModelDelegate.value

    // ui
    override fun onInit(dataList: Array<out Any>?) {
        // When view is null nothing is bound, and later text and click updates do nothing.
        view?.also {
            gameNameView = it.findViewById(R.id.tv_game_name)
            rewardsContainer = it.findViewById(R.id.kbm)
            rewardsView = it.findViewById(R.id.p9h)
            rewardsDetailsView = it.findViewById(R.id.tv_game_rewards_details)
            rewardsDetailsRepeatView = it.findViewById(R.id.tv_game_rewards_details_repeat)
            rewardsContainer?.setOnTouchListener(RewardsTouchListener.INSTANCE)
            // A tap on the root view is forwarded to the panel, so the panel's listener below
            // reports "click" for taps anywhere on the widget.
            ViewUtils.bindClick(View.OnClickListener {
                rewardsView?.performClick()
            }, it)
            GestureViewTags.applyStyle(rewardsView, ThemeHolder2.rewardsStyle.value as ViewStyle2)
            rewardsView?.let { panel ->
                ViewUtils.bindClickListener(panel, View.OnClickListener {
                    reportPreviewEvent("click")
                })
            }
            // Goes through hide() directly rather than onHide, so a running countdown is not
            // cancelled here.
            getFeedViewModel()?.hideGameWidgets?.observe(this) {
                if (it == true) {
                    hide()
                }
            }
        }
    }

    override fun onLoad(dataList: Array<out Any>?) {
        super.onLoad(dataList)
        // Without a timer, only the countdown is started on this path and show() is not called.
        // With a timer, the widget is shown again.
        getFeedViewModel()?.previewVisible?.observe(this) {
            if (it == true) {
                if (countDownTimer == null) {
                    restartCountDown()
                } else {
                    show()
                }
            } else {
                onHide()
            }
        }
        // The three observers from here on work the same way. Because tryShowRewards checks every
        // flag, the rewards appear only after all blockers have been cleared.
        getFeedViewModel()?.pointsWidgetVisible?.observe(this) {
            if (it == true) {
                isRewardsBlocked = true
                onHide()
                return@observe
            }
            isRewardsBlocked = false
            tryShowRewards(this)
        }
        bottomCardViewModelDelegate.value?.guidanceTipVisible?.observe(this) {
            if (it == true) {
                isDataMissing = true
                onHide()
                return@observe
            }
            isDataMissing = false
            tryShowRewards(this)
        }
        // Status 3 counts as dismissed; tryShowRewards also reads the status directly.
        getFeedViewModel()?.previewStatus?.observe(this) {
            if (it == 3) {
                isDismissed = true
                onHide()
                return@observe
            }
            isDismissed = false
            tryShowRewards(this)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onPreviewSelected(position: Int) {
        super.onPreviewSelected(position)
        // Each newly selected preview retries showing the rewards.
        tryShowRewards(this)
    }

    override fun onUnload() {
    }

    override fun hide() {
        // Clearing this first means events reported after hiding are dropped.
        isVisibleRequested = false
        super.hide()
    }

    /**
     * Cancels a running countdown at most once before hiding; unlike onPreviewEnd, it reports
     * nothing.
     */
    fun onHide() {
        if (!isCountDownStopped) {
            countDownTimer?.cancel()
            isCountDownStopped = true
        }
        hide()
    }

    override fun onPreviewEnd() {
        super.onPreviewEnd()
        // isVisibleRequested is still set at this point, so the "show" attempt can go out before
        // hide() clears it. Resetting hasReportedShow afterwards lets the next preview report
        // again.
        if (!isCountDownStopped) {
            countDownTimer?.cancel()
            isCountDownStopped = true
            reportPreviewEvent("show")
        }
        hide()
        hasReportedShow = false
    }

    override fun onBindData() {
        // Only game-live rooms get texts. Each text falls back when the dictionary gives null or
        // an empty string: the label to the helper's default for this room, the details to a
        // string resource.
        if (!AwemeContext.isGameLive(getRoomData())) {
            return
        }
        val tagName =
            TextDictionary.getInstance().getString("ttlive_gameLiveFyf_rewardsLabel")
        gameNameView?.text = tagName?.takeIf {
            it.isNotEmpty()
        } ?: helper.getDefaultRewardsLabel(getRoomData())
        val rewardsDetails =
            TextDictionary.getInstance().getString("ttlive_gameLiveFyf_rewards2")
        rewardsDetailsView?.text =
            rewardsDetails?.takeIf { it.isNotEmpty() } ?: StringResolver2.getString(2131854331)
    }

    override fun needRecycle(): Boolean = false

    companion object {
        @JvmField
        val helper = RewardsHelper()

        @JvmStatic
        fun tryShowRewards(widget: PreviewGameRewardsWidget) {
            val f = widget.getRoomData()
            if (!helper.canShowRewards(f)) {
                return
            }
            // Reading the status here as well as isDismissed means status 3 blocks even before the
            // status observer has run.
            val previewStatus = widget.getFeedViewModel()?.previewStatus?.value
            if (previewStatus == 3) {
                return
            }
            if (widget.isDataMissing) {
                return
            }
            if (widget.isRewardsBlocked) {
                return
            }
            if (widget.isDismissed) {
                return
            }
            widget.view?.let { view ->
                widget.rewardsDetailsRepeatView?.text = ""
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        widget.rewardsDetailsRepeatView?.text = widget.rewardsDetailsView?.text
                    }
                })
            }
            // show() may still refuse, when the room is not game live or the setting is off, but
            // the countdown restarts anyway.
            widget.show()
            widget.restartCountDown()
        }
    }

    override fun getLayoutId(): Int = R.layout.dll

    override fun show() {
        if (!AwemeContext.isGameLive(getRoomData())) {
            return
        }
        // Set before the setting check, so with the setting off events can still be reported
        // although super.show() is skipped.
        isVisibleRequested = true
        if (!GameLivePartnershipRewardsFypTagSetting.isEnable()) {
            return
        }
        super.show()
    }

    fun restartCountDown() {
        // An active countdown is cancelled and its "show" attempted first. For a room that is not
        // game live the method stops there, with isCountDownStopped left true and no new timer.
        // Otherwise, or when already stopped, a new RewardsCountDownTimer is started and stored.
        if (!isCountDownStopped) {
            countDownTimer?.cancel()
            isCountDownStopped = true
            if (!AwemeContext.isGameLive(getRoomData())) {
                return
            }
            reportPreviewEvent("show")
        }
        isCountDownStopped = false
        countDownTimer?.cancel()
        countDownTimer = RewardsCountDownTimer(this).start()
    }

    fun reportPreviewEvent(actionType: String) {
        // Reports only when the setting is involved and a show was requested. "show" goes out once
        // per preview; "click" goes out on every tap.
        if (!GameLivePartnershipRewardsFypTagSetting.isInvolve()) {
            return
        }
        if (!isVisibleRequested) {
            return
        }
        if ("show" == actionType) {
            if (hasReportedShow) {
                return
            }
            hasReportedShow = true
        }
        // info_type records whether the tag setting is enabled: "game_rewards" or
        // "game_rewards_null".
        val hasTag =
            GameLivePartnershipRewardsFypTagSetting.isEnable()
        // Missing room values are sent as 0 or an empty string. game_id is the tag id, or "" when
        // there is no tag detail.
        val anchorId = getRoomData()?.room?.anchorId ?: 0L
        val roomId = getRoomData()?.room?.id ?: 0L
        val gameName = getRoomData()?.room?.gameTagDetail?.gameTagName ?: ""
        val gameId: Any? = getRoomData()?.room?.gameTagDetail.let {
            if (it != null) it.gameTagId else ""
        }
        val values = getRoomData()
        val dropsId = if (values != null) AwemeContext.getDropsId(values) else ""
        EventFactory.obtain("livesdk_game_preview_page_info").apply {
            put(anchorId, "anchor_id")
            put(roomId, "room_id")
            put(
                if (hasTag) {
                    "game_rewards"
                } else {
                    "game_rewards_null"
                }, "info_type"
            )
            put(gameName, "game_name")
            put(gameId, "game_id")
            put(dropsId, "drops_id")
            put(actionType, "action_type")
            report()
        }
    }
}
