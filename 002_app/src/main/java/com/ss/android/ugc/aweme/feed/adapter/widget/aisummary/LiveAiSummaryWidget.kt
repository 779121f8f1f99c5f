/*
 * Shows an AI-generated title for a live room inside a feed live preview card and keeps that title
 * current. On bind it checks LiveAiSummaryGate and picks one of three outcomes: show at once, show
 * but stay invisible, or hide until a delayed show. It then fills the text from the room struct,
 * registers on EventBus and, unless noUpdate is positive, adds a room message listener. EventBus
 * room messages and the view model's summaryData both pass through updateSummary, which toggles
 * visibility and writes the title back into the room struct. hasReported lets the show impression
 * go out once, until a reset, pause or unbind clears it.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.aisummary

import app.ui.AiSummaryMessageListener
import app.ui.AiSummaryRoomMessage
import app.ui.AiSummarySettings
import app.ui.DelayedExecutor
import app.ui.EventFactory
import app.ui.EventSubscriber
import app.ui.FollowStatusChecker
import app.ui.GestureViewTags
import app.ui.LiveAiSummaryGate
import app.ui.LiveMessageType
import app.ui.LiveRoomContext
import app.ui.MainThreadExecutor
import app.ui.PendingTasks
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.ThemeHolder
import app.ui.ViewStyle
import app.ui.ViewUtils
import app.ui.WidgetScope

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

import webcast.data.AILiveSummary

class LiveAiSummaryWidget : LiveWatchPreviewWidget() {
    /**
     * Guards reportSummaryShow so the show event is sent once; onReset, onPause and onUnbind clear
     * it.
     */
    var hasReported = false
    companion object{
        const val lifecycleHelper = 0
    }

    /**
     * Widget-scoped FeedLiveViewHolderVM keyed by its class name; onLoad reads it for summaryData.
     */
    val viewModelLazy: Lazy<*>

    init {
        val vmClass = FeedLiveViewHolderVM::class
        val keyFactory = { vmClass.java.name }
        val initVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        viewModelLazy = provideViewModelDelegate(
            this,
            vmClass,
            WidgetScope.WIDGET,
            keyFactory,
            getDefaultViewModelProviderFactoryProducer(this),
            initVmWithoutSync
        )
    }

    val messageListener = AiSummaryMessageListener(this)
    var titleView: TuxTextView? = null
    var summaryView: TuxTextView? = null

    override fun onBind() {
        val roomState = this.roomState()
        // A failed gate hides the widget and skips EventBus registration, which is why the
        // unregister paths check isRegistered first.
        if (!LiveAiSummaryGate.isAllowed(roomState)) {
            this.hide()
            return
        }
        // showDelayTime is 0 only when onLoad saw optWidgetLoadTime 2. Otherwise, style 1 shows
        // the widget but sets its view to visibility 4, and other styles hide it until
        // onVisibilityChanged posts the delayed show.
        if (this.showDelayTime == 0L) {
            this.show()
        } else {
            if (AiSummarySettings.get().style == 1) {
                this.show()
                getView()?.let {
                    ViewUtils.setVisibility(4, it)
                }
            } else {
                this.hide()
            }
        }
        // Starting text from the room struct; updateSummary may replace it later.
        this.summaryView?.setText(
            this.roomState()?.struct?.liveAiSummary?.roomLlmTitle
        )
        EventBus.getDefault().register(this)
        // The same noUpdate <= 0 check in onUnbind keeps adding and removing the listener paired.
        if (AiSummarySettings.get().noUpdate <= 0) {
            this.roomState()?.messageManager?.addMessageListener(
                LiveMessageType.A_I_LIVE_SUMMARY_MESSAGE.intType,
                this.messageListener
            )
        }
    }

    @EventSubscriber
    fun onReceiveMessageFromRoom(roomMessage: AiSummaryRoomMessage) {
        // Every widget receives every posted room message, so the room id string filters out other
        // cards' rooms.
        if (this.roomState()?.struct?.idStr == roomMessage.roomIdStr) {
            updateSummary(roomMessage.summary)
        }
    }

    /**
     * Delay used for the posted and scheduled shows; onUnbind resets it from settings whatever
     * optWidgetLoadTime is.
     */
    var showDelayTime = 0L
    override fun onInit(contexts: Array<out Any>?) {
    }

    override fun onLoad(contexts: Array<out Any>?) {
        super.onLoad(contexts)
        val optWidgetLoadTime = AiSummarySettings.get().optWidgetLoadTime
        // Example: optWidgetLoadTime 2 gives 0 and onBind shows immediately; any other value takes
        // showDelayTime from settings.
        this.showDelayTime =
            if (optWidgetLoadTime == 2) 0L else AiSummarySettings.get().showDelayTime
        this.titleView = getView()?.findViewById(R.id.tv_title)
        this.summaryView = getView()?.findViewById(R.id.tv_summary)
        // Marks the summary view selected, the state a marquee TextView needs to scroll;
        // getLayoutId uses the same flag.
        if (AiSummarySettings.get().noNeedMarquee > 0) {
            summaryView?.isSelected = true
        }

        GestureViewTags.setGestureTag(titleView, ThemeHolder.style.value as ViewStyle)
        titleView?.let {
            ViewUtils.setClickListener(it, View.OnClickListener { })
        }
        val summaryData =
            (this.viewModelLazy.value as FeedLiveViewHolderVM?)?.summaryData
        // Observed with this widget as lifecycle owner; a value that is not an AILiveSummary
        // becomes null and hides the widget.
        summaryData?.observe(this, Observer {
            this@LiveAiSummaryWidget.updateSummary(it as? AILiveSummary)
        })
    }

    override fun onReset(reason: Int) {
        this.editExitApi = false
        this.hasReported = false
    }

    override fun onUnload() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A non-null summary whose title passes StringChecks.hasContent shows the widget and sets the
     * text. A null summary or a failing title hides it. Either way the title is stored back on the
     * room struct, with null stored as "", so later show events report that value.
     */
    fun updateSummary(summary: AILiveSummary?) {
        var title: String? = null
        if (summary != null) {
            title = summary.roomLlmTitle
            if (title != null && StringChecks.hasContent(title)) {
                this.show()
                summaryView?.setText(title)
            } else {
                this.hide()
            }
        } else {
            this.hide()
        }
        this.roomState()?.struct?.liveAiSummary?.let {
            it.roomLlmTitle = title ?: ""
        }
    }

    fun reportSummaryShow(roomContext: LiveRoomContext?) {
        // Reports only while the view's visibility is 0 and the widget is showing.
        if (getView()?.visibility != 0 || !this.isShowing()) {
            return
        }
        if (this.hasReported) {
            return
        }
        // The flag is set before the struct null check, so a context without a struct still uses
        // up the single report.
        this.hasReported = true
        val struct = roomContext?.struct ?: return
        // addParam takes the value first and the key second; enter_method and action_type are
        // fixed strings.
        EventFactory.create("livesdk_ai_summary_show").addParam(struct.anchorId, "anchor_id").addParam(struct.id, "room_id").addParam(
            struct.ownerUserId,
            "user_id"
        ).addParam(
            roomContext.enterFromMerge,
            "enter_from_merge"
        ).addParam("live_cell", "enter_method").addParam("click", "action_type").addParam(
            FollowStatusChecker.getStatus(struct).toString(),
            "follow_status"
        ).addParam(
            struct.liveAiSummary?.roomLlmTitle ?: "",
            "ai_summary_content"
        ).send()
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause lets the next visible period report again.
        this.hasReported = false
    }

    override fun onUnbind() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (AiSummarySettings.get().noUpdate <= 0) {
            this.roomState()?.messageManager?.removeMessageListener(this.messageListener)
        }
        // Restores the settings delay, so a later bind no longer shows immediately.
        this.showDelayTime = AiSummarySettings.get().showDelayTime
        this.hasReported = false
    }

    override fun onVisibilityChanged(newVisible: Int) {
        super.onVisibilityChanged(newVisible)
        if (!LiveAiSummaryGate.isAllowed(this.roomState())) {
            return
        }
        if (AiSummarySettings.get().noUpdate <= 0) {
            // With updates allowed, a show is posted after showDelayTime every time visibility
            // changes.
            MainThreadExecutor.postDelayed(this.showDelayTime) {
                this@LiveAiSummaryWidget.show()
            }
        }
        val view = getView()
        if (view == null || view.visibility != 0) {
            // Drop any pending show task for this widget before scheduling a new one
            PendingTasks.cancel(StringBuilderUtils.toText(StringBuilderUtils.create().append("loadShowAiSummaryWidget_").append(hashCode())))
            val runnable = Runnable {
                this@LiveAiSummaryWidget.show()
            }
            val scheduledTask = runnable
            // The key is built from hashCode the same way as the cancelled one, so each widget
            // instance has at most one pending show.
            DelayedExecutor.schedule(
                scheduledTask,
                StringBuilderUtils.toText(StringBuilderUtils.create().append("loadShowAiSummaryWidget_").append(hashCode())),
                this.showDelayTime
            )
        }
        // Succeeds only if the view is already visible and not yet reported.
        reportSummaryShow(roomState())
    }

    override fun show() {
        super.show()
        // Every show marks the room's summaryState 1 and drops summaryCache.
        this.roomState()?.summaryState = 1
        val state = this.roomState()
        state?.summaryCache = null
        // editExitApi is cleared in onReset; while it is set, each show also tries to report.
        if (editExitApi) {
            reportSummaryShow(this.roomState())
        }
    }

    override fun getLayoutId(): Int =
        if (AiSummarySettings.get().noNeedMarquee > 0) R.layout.dgf else R.layout.dge

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
