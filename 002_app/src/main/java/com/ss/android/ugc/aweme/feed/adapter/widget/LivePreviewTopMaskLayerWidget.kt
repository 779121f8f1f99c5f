/*
 * Hosts the top mask layer of a live preview item in a feed and builds its sub-widgets (report,
 * performance, touch monitor, smooth exit, paid-event and subscribe masks) through the sub-widget
 * manager. On load it either attaches its view-model observers at once or waits for a player or
 * highlights mask signal and schedules a room check first. Feed callbacks such as select, release,
 * detach, unbind and page change drive the shared previewMaskLayerVM and the paid-event mask
 * through dispatchState and updateMaskLayer. The exitStarted flag lets tryExit attach the
 * allRoom-false observers at most once, and resumeFlag, set by onPreviewResume and cleared on page
 * change, gates exits that report finished.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget

import app.ui.BillboardHelper
import app.ui.BottomBarController
import shared.CrashLogger
import app.ui.DelayedExecutor
import shared.ExitDelayRunnable
import shared.FrameObserver
import shared.GoLiveObserver
import shared.LiveLogger
import shared.LivePreviewConfig
import shared.LivePreviewLogger
import shared.LivePreviewTagHelper
import shared.MainThreadHelper
import shared.MainThreadRunnable
import shared.MaskLayerDataKey
import shared.MaskLayerType
import shared.MaskVisibleObserver
import shared.PreviewEnterObserver
import shared.PreviewGuardHelper
import app.ui.PreviewGuideConfig
import shared.PreviewMaskObserver
import app.ui.RepostUpdateEvent
import shared.SubscribeObserver
import shared.TouchMonitorConfig
import shared.WarningTagObserver
import shared.WidgetScope
import callbacks.PreviewBindRunnable
import callbacks.PreviewExitRunnable

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.fragmentFinder
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.PreviewEnterRoomGuideWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.LivePreviewSmoothExitRoomWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerAndWarningVM
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.PreviewMaskLayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.ReportPreviewMaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.SubscribeMaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.paidevent.PaidEventMaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM
import com.ss.android.ugc.aweme.feed.adapter.widget.performance.LivePreviewPerformanceWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

import java.util.concurrent.atomic.AtomicBoolean

import online.lihon.tiktok.R

class LivePreviewTopMaskLayerWidget(
    private val view: View,
    val pageName: String
): LiveWatchPreviewWidget() {

    /**
     * Each view model is provided in widget scope and keyed by its own class name, so every widget
     * instance gets its own instance of each model.
     */
    val feedLiveViewHolderVM by provideViewModelDelegate(
        FeedLiveViewHolderVM::class, WidgetScope.WIDGET, { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val subscribeMaskLayerVM by provideViewModelDelegate(
        SubscribeMaskLayerVM::class, WidgetScope.WIDGET, { SubscribeMaskLayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val previewMaskLayerVM by provideViewModelDelegate(
        PreviewMaskLayerVM::class, WidgetScope.WIDGET, { PreviewMaskLayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val maskLayerAndWarningVM by provideViewModelDelegate(
        MaskLayerAndWarningVM::class, WidgetScope.WIDGET, { MaskLayerAndWarningVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val livePreviewGuideEnterVM by provideViewModelDelegate(
        LivePreviewGuideEnterVM::class, WidgetScope.WIDGET, { LivePreviewGuideEnterVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val livePreviewPlayerVM by provideViewModelDelegate(
        LivePreviewPlayerVM::class, WidgetScope.WIDGET, { LivePreviewPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val livePreviewHighlightsPlayerVM by provideViewModelDelegate(
        LivePreviewHighlightsPlayerVM::class, WidgetScope.WIDGET, { LivePreviewHighlightsPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val goLiveGuideVM by provideViewModelDelegate(
        GoLiveGuideVM::class, WidgetScope.WIDGET, { GoLiveGuideVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(), WidgetWithoutSyncConfig.initVmWithoutSync
    )

    var goLiveGuideCardWidget: GoLiveGuideCardWidget? = null

    /**
     * Created at most once in observeViewModels; the null check there stops a second instance when
     * tryExit calls observeViewModels again.
     */
    var smoothExitRoomWidget: LivePreviewSmoothExitRoomWidget? = null

    var enterRoomGuideWidget: PreviewEnterRoomGuideWidget? = null

    var maskLayerWidget: MaskLayerWidget? = null

    var subscribeMaskLayerWidget: SubscribeMaskLayerWidget? = null

    /**
     * The first paid or mask update only loads this widget, and later updates rebind it once it
     * reports initialized.
     */
    var paidEventMaskLayerWidget: PaidEventMaskLayerWidget? = null

    /**
     * Once set by tryExit it stays set, so onSelected stops scheduling the delayed exit check and
     * further tryExit calls return early.
     */
    val exitStarted = AtomicBoolean(false)

    override fun onInit(args: Array<out Any>?) {
        // Enables the preview sub-widget manager that onLoad and the mask methods create their
        // sub-widgets through.
        enablePreviewSubWidgetManager()
    }

    override fun onLoad(args: Array<out Any>?) {
        super.onLoad(args)

        subWidgetManager.createWidget(findViewById(R.id.nmj), ReportPreviewMaskLayerWidget())

        // With delayed observe on for this page, the full observers are not attached here; each
        // player or highlights mask emission clears its flag to false and schedules a room check
        // instead.
        if (LivePreviewConfig.enableDelayObserve(pageName)) {
            livePreviewPlayerVM?.playerMaskData?.observe(this, Observer { show ->
                show?.getAndSet(false)?.let {
                    scheduleRoomCheck()
                }
            })
            livePreviewHighlightsPlayerVM?.highlightsMaskData?.observe(this, Observer {show ->
                show?.getAndSet(false)?.let {
                    scheduleRoomCheck()
                }
            })
        } else {
            // Without delayed observe, observers are attached straight away with allRoom true.
            observeViewModels(true)
        }

        subWidgetManager.load(LivePreviewPerformanceWidget())

        // The touch monitor is only created when the touch monitor config enables it.
        if (TouchMonitorConfig.enable()) {
            subWidgetManager.createWidget(findViewById(R.id.zo6), LivePreviewTouchMonitorWidget())
        }
    }

    override fun onUnload() {

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    override fun onSelected(position: Int) {
        super.onSelected(position)

        // The delayed exit check is posted one second later only on valid pages when tabList()
        // returns 2 and no exit has started yet.
        if (LivePreviewConfig.validPageList(pageName) && LivePreviewConfig.tabList() == 2 && !exitStarted.get()) {
            DelayedExecutor.postDelayed(ExitDelayRunnable(this), this, 1000)
        }

        // Room info is refreshed first, then the mask is redrawn for the current room without
        // animation; with no room state or room nothing is redrawn.
        previewMaskLayerVM?.refreshRoomInfo()
        currentRoomState()?.room?.let {
            updateMaskLayer(it, animate = false)
        }
    }

    /**
     * After the mask visibility update, a room with zero allowed preview time gets the subscribe
     * mask bound with allRoom false, but only when that widget already exists and is not showing.
     */
    override fun onReleased() {
        maskLayerAndWarningVM?.updateMaskLayer()
        val room = currentRoomState()?.room
        if (room != null && room.allowPreviewTime == 0L) {
            val widget = subscribeMaskLayerWidget
            if (widget != null && !widget.isShowing()) {
                bindSubscribeMask(false)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // On detach the preview mask is updated with true and a non-reposted update event is
        // posted before the paid mask is told the item was unselected.
        previewMaskLayerVM?.let {
            val event = RepostUpdateEvent(false)
            it.updateMask(true)
            it.repostUpdateEvent.value = event
        }
        dispatchState("un_selected")
    }

    override fun onUnbind() {
        dispatchState("un_bind")
    }

    override fun onPreviewResume() {
        resumeFlag = true
    }

    override fun onFeedPageChanged(pagerType: Int) {
        resumeFlag = false // 切Tab重置Resume全局为false

        // On the follow page with pager type 1, the mask is cleared only when the bottom bar is
        // not on the page_feed tab; while it is, nothing changes, and any failure while looking up
        // the fragment or activity is logged instead of thrown.
        if (pagerType == 1 && TextUtils.equals("homepage_follow", pageName)) {
            try {
                val feedFragment = fragmentFinder()
                val activity = feedFragment?.activity
                if (activity != null) {
                    val rootDelegate = BottomBarController.get(activity)
                    if (!rootDelegate.isCurrentTab("page_feed")) {
                        previewMaskLayerVM?.let {
                            val event = RepostUpdateEvent(false)
                            it.updateMask(false)
                            it.repostUpdateEvent.value = event
                        }
                        return
                    }
                }
            } catch (ex: Throwable) {
                CrashLogger.logException(ex, "live_preview_crash")
            }
        } else {
            // Every other page or pager type always clears the mask and posts a non-reposted
            // update event.
            previewMaskLayerVM?.let {
                val event = RepostUpdateEvent(false)
                it.updateMask(false)
                it.repostUpdateEvent.value = event
            }
        }
    }

    /**
     * Highlights list pages post the check to the main thread at once, while other pages wait 40
     * ms.
     */
    fun scheduleRoomCheck() {
        if (LivePreviewTagHelper.isHighliensListPage(pageName)) {
            MainThreadHelper.post(MainThreadRunnable(this))
        } else {
            DelayedExecutor.postDelayed(PreviewBindRunnable(this), this, 40)
        }
    }

    /**
     * A leave report with reason swipe and draw is sent only for un_selected while the paid mask
     * is showing; every state then refreshes the paid mask, so un_bind and notify_change only
     * refresh it.
     */
    fun dispatchState(state: String) {
        if (state == "un_selected" && paidEventMaskLayerWidget?.isShowing() == true) {
            LivePreviewLogger.reportLeave(currentRoomState(), "swipe", "draw")
        }
        paidEventMaskLayerWidget?.refreshMask()
    }

    /**
     * allRoom is passed only to the mask visibility observer; the guide-enter observer is attached
     * only when the guide experiment style is above zero.
     */
    fun observeViewModels(allRoom: Boolean) {
        if (PreviewGuideConfig.experimentName.style > 0) {
            livePreviewGuideEnterVM?.guideEnterData?.observe(this, PreviewEnterObserver(this))
        }

        goLiveGuideVM?.goLiveStatus?.observe(this, GoLiveObserver(this))

        maskLayerAndWarningVM?.maskLayerVisible?.observe(this, MaskVisibleObserver(this, allRoom))

        feedLiveViewHolderVM?.promptText?.observe(this, FrameObserver(this))

        livePreviewPlayerVM?.playerWarningTag?.observe(this, WarningTagObserver(this))

        subscribeMaskLayerVM?.subscribeStatus?.observe(this, SubscribeObserver(this))

        previewMaskLayerVM?.previewMaskStatus?.observe(this, PreviewMaskObserver(this))

        if (smoothExitRoomWidget == null) {
            smoothExitRoomWidget = LivePreviewSmoothExitRoomWidget()
            subWidgetManager?.createWidget(findViewById(R.id.j1i), smoothExitRoomWidget)
        }
    }

    /**
     * Checks run in order: destroyed, already exited, guard not ready for a forced exit (retried
     * later through PreviewExitRunnable), then a finished exit without a resume. For example
     * tryExit(true, false) with resumeFlag false returns without setting exitStarted, so a later
     * call can still exit; a non-forced call skips the guard check.
     */
    fun tryExit(finished: Boolean, force: Boolean) {
        if (isDestroyed) {
            return
        }
        if (exitStarted.get()) {
            return
        }
        if (!PreviewGuardHelper.isReady(currentRoomState()?.roomId) && force) {
            PreviewGuardHelper.runWhenReady(PreviewExitRunnable(this, finished), currentRoomState()?.roomId)
            return
        }
        if (finished && !resumeFlag) {
            return
        }
        if (exitStarted.compareAndSet(false, true)) {
            observeViewModels(false)
        }
    }

    /**
     * For paid and mask types the first call only loads the paid-event widget and binds nothing;
     * later calls bind with the given animate flag once it is initialized. Normal and preview
     * types only dispatch notify_change, which refreshes the paid mask.
     */
    fun updateMaskLayer(room: LiveRoomStruct, animate: Boolean) {
        when (BillboardHelper.getMaskLayerType(room)) {
            MaskLayerType.PAID_MASK, MaskLayerType.MASK -> {
                if (paidEventMaskLayerWidget == null) {
                    paidEventMaskLayerWidget = subWidgetManager?.load(R.id.nmi, PaidEventMaskLayerWidget::class.java)
                } else if (paidEventMaskLayerWidget?.isInitialized() == true) {
                    paidEventMaskLayerWidget?.bindMaskData(animate)
                }
            }

            MaskLayerType.NORMAL, MaskLayerType.PREVIEW -> {
                dispatchState("notify_change")
            }
        }
    }

    /**
     * Zeroes the room's allowed preview time and hands allRoom to the data channel under
     * MaskLayerDataKey before the subscribe widget is loaded synchronously, as the log line
     * states; data is bound only once the widget reports initialized.
     */
    fun bindSubscribeMask(allRoom: Boolean) {
        currentRoomState()?.room?.allowPreviewTime = 0L
        dataChannel.d41(MaskLayerDataKey::class.java, allRoom)
        if (subscribeMaskLayerWidget == null) {
            LiveLogger.info("sol_masker", "load SubscribeMaskLayerWidget. async=false")
            subscribeMaskLayerWidget = subWidgetManager?.load(R.id.nmh, SubscribeMaskLayerWidget::class.java, false)
        }
        if (subscribeMaskLayerWidget?.isInitialized() == true) {
            LiveLogger.info("sol_masker", "bind SubscribeMaskLayerWidget data")
            subscribeMaskLayerWidget?.bindSubscribeData()
        }
    }

}
