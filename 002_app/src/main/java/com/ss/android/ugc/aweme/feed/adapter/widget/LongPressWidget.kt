/*
 * A live-preview widget that owns a lazily built long-press view and tunes its timings from config
 * when loaded. It also holds six widget-scoped view-model delegates, all built the same way.
 * onLoad applies the interval and long-press settings, then observes the feed view model's
 * enableLongPress value. subscribeEvents puts handlers for RepostEvent and RepostFinishEvent into
 * one DisposableBag, which onUnbind clears and onUnload disposes, so subscriptions live from
 * subscription until unbind or unload.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget

import app.ui.ClassRefs
import app.ui.DisposableBag
import app.ui.EventBus7
import app.ui.LazyFactory
import app.ui.LiveLongPressSettings
import app.ui.LongPressIntervalConfig
import app.ui.LongPressView
import app.ui.LongPressWidgetHelper
import app.ui.RepostEvent
import app.ui.RepostFinishEvent
import app.ui.WidgetScope
import Y.AObserverS222S0100000_34_I1
import Y.AfS191S0100000_34_I1
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel
import kotlin.jvm.internal.AwS537S0100000_34_I1

class LongPressWidget : LiveWatchPreviewWidget() {

    /**
     * Plain JVM fields starting at false and 0f; nothing in this class writes them.
     */
    @JvmField
    var longPressEnabled: Boolean = false
    @JvmField
    var longPressPending: Boolean = false
    @JvmField
    var pressX = 0f
    @JvmField
    var pressY = 0f

    /**
     * Built on first access to value, so the long-press view is not created until getLongPressView
     * or onLoad asks for it.
     */
    @JvmField
    val longPressViewModel = LazyFactory.lazy(AwS537S0100000_34_I1(this, 431))

    /**
     * Each delegate below takes the widget as owner with WidgetScope.WIDGET, the default factory
     * producer and the no-sync init config; only the view-model class and the numeric tag passed
     * to the factory differ.
     */
    @JvmField
    val surveyViewModel = ClassRefs.of(PreviewSurveyViewModel::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 432),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    @JvmField
    val feedLiveViewHolderVM = ClassRefs.of(FeedLiveViewHolderVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 433),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    @JvmField
    val livePreviewGuideEnterVM = ClassRefs.of(LivePreviewGuideEnterVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 434),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    @JvmField
    val repostViewModel = ClassRefs.of(LiveRepostVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 435),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    @JvmField
    val playerViewModel = ClassRefs.of(LivePreviewPlayerVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 436),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    @JvmField
    val highlightsPlayerViewModel = ClassRefs.of(LivePreviewHighlightsPlayerVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 437),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }

    /**
     * Shared by subscribeEvents, which adds to it, and by onUnbind and onUnload, which release it.
     */
    @JvmField
    val disposables = DisposableBag()
    @JvmField
    val widgetHelper = LongPressWidgetHelper(this)

    override fun onUnbind() {
        // Empties the bag that subscribeEvents fills, so handlers registered for the previous bind
        // are not kept here.
        disposables.clear()
    }

    override fun subscribeEvents() {
        // Both subscriptions are tied to this widget through observe(this, ...) and kept in
        // disposables so they can be released as a pair.
        disposables.add(EventBus7.get().observe(this, RepostEvent::class.java).subscribe(AfS191S0100000_34_I1(this, 38)))
        disposables.add(EventBus7.get().observe(this, RepostFinishEvent::class.java).subscribe(AfS191S0100000_34_I1(this, 39)))
    }

    fun getLongPressView(): LongPressView {
        // The cast throws ClassCastException if the lazy factory yields anything other than a
        // LongPressView.
        return longPressViewModel.value as LongPressView
    }

    override fun onInit(args: Array<Any?>?) {
    }

    override fun onLoad(args: Array<Any?>?) {
        super.onLoad(args)
        // The interval is copied to the view only when positive; for a value of 0 or below,
        // timeInterval keeps whatever the view already holds.
        if (LongPressIntervalConfig.INTERVAL.value > 0) {
            getLongPressView().timeInterval = if (LongPressIntervalConfig.INTERVAL.value > 0) LongPressIntervalConfig.INTERVAL.value else 500
        }
        // Apply configured long-press timings; non-positive values keep the defaults.
        if (LiveLongPressSettings.get().enable) {
            // These values are read only when the settings enable flag is on, and each is applied
            // on its own, so a positive delay with a zero time changes the delay alone.
            val longPressView = getLongPressView()
            val liveLongPressTime = LiveLongPressSettings.get().liveLongPressTime
            val longPressDelay = LiveLongPressSettings.DELAY.value
            if (liveLongPressTime > 0) {
                longPressView.longPressTime = liveLongPressTime
            }
            if (longPressDelay > 0) {
                longPressView.longPressDelay = longPressDelay
            }
        }
        // The safe calls mean that no observer is registered when the view model or its
        // enableLongPress value is null, and the observer follows this widget's lifecycle.
        feedLiveViewHolderVM.value?.enableLongPress?.observe(this, AObserverS222S0100000_34_I1(this, 38))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onUnload() {
        // Final teardown of the bag, after onUnbind has already cleared the per-bind
        // subscriptions.
        disposables.dispose()
    }
}
