/*
 * Packs seventeen unrelated deferred actions into one Runnable. The creator stores up to three
 * arguments in first, second and third, plus a kind code, and run picks the handler for that kind.
 * Each handler is a top-level run… function that opens a TraceLogger section and casts the three
 * slots to the types its action expects. Most handlers call a member method of the same runnable,
 * while some read the slots directly. Every handler except kind 6 rethrows any throwable that
 * ExceptionFilter does not mark ignorable. Kinds 11 and 10 chain: the kind-11 handler posts a
 * fresh kind-10 runnable with the same slots one second later.
 */
package Y

import X.AdModel
import X.AsrSession
import X.AttrResolver
import X.BaseAppWidget
import X.BleLogLevel
import X.BleLogger
import X.DebugFlags14
import X.DetailBufferStrategy
import X.DetailPreloadTask
import X.Dismissable
import X.Disposable3
import X.ExceptionFilter
import X.ExistingWorkPolicy
import X.FilterPredicate
import X.HostActivity
import X.IoScheduler
import X.LifecycleBinder
import X.LottieAnimView
import X.MapUtils2
import X.ObjectRef
import X.Observable2
import X.OfflineReporter
import X.OfflineResult
import X.PhotoPreloadTask
import X.PhotoStrategy
import X.PlayerMeasurementListener
import X.PollState
import X.Result2
import X.ResultFailure
import X.ScrollHolder
import X.SearchPage
import X.ServiceLauncher
import X.SingleEmitter
import X.StickyHolder
import X.StringBuilderUtils
import X.SwipeGuideView2
import X.ThreadMode2
import X.TraceLogger
import X.TransitionRecord2
import X.ViewFinder3
import X.ViewUtils
import X.VolumeListener
import X.WidgetBitmapCache
import X.WorkScheduler2
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.business.sticker.assem.CommonHorizontalContainerAssem
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleConnectorImpl
import com.ss.android.ugc.aweme.search.common.ui.component.searchguide.SearchSwipeGuideUIComponent
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS226S0300000_35_I1
import kotlin.jvm.internal.AwS257S0300000_35_I1
import online.lihon.tiktok.R
import org.json.JSONArray

/**
 * The slots first, second and third have no fixed type, and each kind casts them differently. A
 * creator must pass exactly the objects, in the order, that the kind's handler casts; otherwise
 * the cast throws ClassCastException, which then goes through that handler's catch. kind is fixed
 * at construction and selects the handler in run.
 */
open class DispatchRunnable(
    var first: Any?, var second: Any?, var third: Any?, val kind: Int
) : Runnable {
    /**
     * Kind 0: does nothing unless the frame layout still has a parent, so a detached frame is
     * skipped. With DebugFlags14 on, the work goes through ServiceLauncher on ThreadMode2.MAIN
     * with tag 0 and returns. Otherwise it is bound to the activity through LifecycleBinder with
     * tag 1. Any Exception from either path is swallowed here, before the wrapper's filter sees
     * it.
     */
    fun assembleMentionStickers() {
        val frameLayout = first as FrameLayout
        if (frameLayout.parent != null) {
            try {
                if (DebugFlags14.isEnabled()) {
                    val activity = second as HostActivity
                    (ServiceLauncher.launch(
                        activity,
                        ThreadMode2.MAIN,
                        AwS257S0300000_35_I1(
                            frameLayout,
                            activity,
                            third as CommonHorizontalContainerAssem,
                            0
                        )
                    ) as HostActivity)
                    return
                }
                LifecycleBinder.bind(
                    second as HostActivity,
                    AwS226S0300000_35_I1(
                        first as FrameLayout,
                        second as HostActivity,
                        third as CommonHorizontalContainerAssem,
                        1
                    )
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Prefixing the kind, as in "4_Y.DispatchRunnable@<hash>", lets logs tell which action a
     * queued instance carries.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    /**
     * Kind 1: second is the Context and third is the broadcast's PendingResult. The widget counts
     * as enabled only when the setting bonus_widget_enabled reads exactly 1. Its default is 0, and
     * any throwable while reading it counts as disabled.
     */
    fun updateBonusWidget() {
        val context = second as Context
        val enabled = try {
            // Evaluated only for its null check: a null instance throws here and lands in the
            // catch, giving false.
            SettingsManager.getInstance().javaClass
            SettingsManager.getIntValue("bonus_widget_enabled", 0) == 1
        } catch (ignored: Throwable) {
            false
        }
        if (enabled) {
            try {
                // Enabled path: refresh the cached bitmaps first, then enqueue the immediate
                // refresh job with zero delay and policy KEEP.
                WidgetBitmapCache.refresh(context)
                WorkScheduler2.enqueue(
                    context,
                    "bonus_widget_refresh_immediate",
                    0L,
                    ExistingWorkPolicy.KEEP
                )
            } catch (ignored: Throwable) {
            }
        } else {
            // Disabled path: the bitmap map is emptied before the refresh, so the widget is
            // redrawn with no bitmaps.
            try {
                WidgetBitmapCache.setBitmaps(MapUtils2.emptyMap())
                WidgetBitmapCache.refresh(context)
            } catch (ignored: Throwable) {
            }
        }
        // Reached on every path, because both branches catch Throwable. Finishing the
        // PendingResult ends the broadcast. The IllegalStateException that finish throws when the
        // broadcast was already finished is ignored.
        try {
            (third as BroadcastReceiver.PendingResult).finish()
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Kind 2: runs when a detail preload task ends; third is the downloaded File, and null means
     * failure. The task first leaves the running and pending lists so that scheduleTasks never
     * sees it twice. A failed task with retryCount below 5 is bumped and queued for retry. A task
     * failing at count 4 goes to 5 and is queued once more, while one failing at 5 is dropped, so
     * each task gets at most five retries.
     */
    fun retryDetailPhotoPreload() {
        val detailBufferStrategy = first as DetailBufferStrategy
        val photoPreloadTask = second as DetailPreloadTask
        detailBufferStrategy.runningTasks().remove(photoPreloadTask)
        detailBufferStrategy.pendingTasks().remove(photoPreloadTask)
        if (third as File? == null) {
            if (photoPreloadTask.retryCount < 5) {
                photoPreloadTask.retryCount++
                photoPreloadTask.loader.loadingKeys.remove(photoPreloadTask.key)
                detailBufferStrategy.retryTasks().add(photoPreloadTask)
                // Only one retry runnable is created per strategy; later failures just join
                // retryTasks.
                if (detailBufferStrategy.retryRunnable == null) {
                    detailBufferStrategy.retryRunnable = DelayedTask(detailBufferStrategy, 45)
                }
            }
        }
        // Runs after success, after a queued retry and after giving up, so the slot freed above is
        // always offered to the next task.
        detailBufferStrategy.scheduleTasks()
    }

    /**
     * Kind 3: the same flow as retryDetailPhotoPreload, applied to a PhotoStrategy, with the same
     * limit of five retries.
     */
    fun retryPhotoPreload() {
        val photoStrategy = first as PhotoStrategy
        val photoPreloadTask = second as PhotoPreloadTask
        photoStrategy.runningTasks().remove(photoPreloadTask)
        photoStrategy.pendingTasks().remove(photoPreloadTask)
        if (third as File? == null) {
            if (photoPreloadTask.retryCount < 5) {
                photoPreloadTask.retryCount++
                photoPreloadTask.loader.loadingKeys.remove(photoPreloadTask.key)
                photoStrategy.retryTasks().add(photoPreloadTask)
                if (photoStrategy.retryRunnable == null) {
                    // Unlike the detail strategy, this one also resets retryStarted whenever a
                    // fresh retry runnable is created.
                    photoStrategy.retryStarted = false
                    photoStrategy.retryRunnable = DelayedTask(photoStrategy, 50)
                }
            }
        }
        photoStrategy.scheduleTasks()
    }

    /**
     * Kind 4: runs after a GATT connection change. discoverServices returning false means
     * discovery could not start, and that is reported as an error on the SingleEmitter in second.
     * A true result only means discovery began, and nothing is emitted here. The ObjectRef in
     * third is cleared on both outcomes.
     */
    fun discoverGattServices() {
        BleLogger.shared.withLevel(BleLogLevel.CONNECT_NOW)
            .log("NearbyBle_Connector", "GATT onConnectionStateChange, discover service run")
        val bluetoothGatt = first as BluetoothGatt
        if (!bluetoothGatt.discoverServices()) {
            BleLogger.shared.withLevel(BleLogLevel.CONNECT_NOW).log(
                "NearbyBle_Connector",
                "GATT ERROR onConnectionStateChange, failed to discover service"
            )
            (second as SingleEmitter).onError(
                IllegalStateException("onConnectionStateChange: discover service failed")
            )
        }
        (third as ObjectRef).element = null
    }

    /**
     * Maps each kind to its handler. A kind outside 0..16 matches no branch, so run returns
     * without doing anything. The method is final, so subclasses cannot change the dispatch.
     */
    final override fun run() {
        when (kind) {
            0 -> {
                runAssembleMentionStickers(this)
            }
            1 -> {
                runUpdateBonusWidget(this)
            }
            2 -> {
                runRetryDetailPhotoPreload(this)
            }
            3 -> {
                runRetryPhotoPreload(this)
            }
            4 -> {
                runDiscoverGattServices(this)
            }
            5 -> {
                runShowSwipeGuideAnimation(this)
            }
            6 -> {
                runRequestStickyLayout(this)
            }
            7 -> {
                runDispatchPlayComplete(this)
            }
            8 -> {
                runDispatchRenderFirstFrame(this)
            }
            9 -> {
                runHandleOfflineResult(this)
            }
            10 -> {
                runApplyScrollBackground(this)
            }
            11 -> {
                runApplyBackgroundAndPost(this)
            }
            12 -> {
                runReadCharacteristicOrRetry(this)
            }
            13 -> {
                runNotifyVolumeUpdate(this)
            }
            14 -> {
                runExecutePushChange(this)
            }
            15 -> {
                runRefreshWidget(this)
            }
            16 -> {
                runShowSearchResult(this)
            }
        }
    }

    /**
     * Kind 5: looks up the Lottie view and the swipe guide view inside the guide layout and stores
     * them on the component; each is null when not found. The animation file is loaded and played
     * only if the Lottie view exists.
     */
    fun showSwipeGuideAnimation() {
        val searchSwipeGuideUIComponent = first as SearchSwipeGuideUIComponent
        val guideLayout = second as SwipeUpGuideStrengthenLayout
        searchSwipeGuideUIComponent.swipeGuideLottie =
            ViewFinder3.find(R.id.m7c, guideLayout) as LottieAnimView?
        searchSwipeGuideUIComponent.swipeGuideView =
            ViewFinder3.find(R.id.m7h, guideLayout) as SwipeGuideView2?
        val lottieAnimView = searchSwipeGuideUIComponent.swipeGuideLottie
        if (lottieAnimView != null) {
            lottieAnimView.repeatCount = -1
            lottieAnimView.setAnimation("intro_android_swipe_up_tux_lottie.json")
            lottieAnimView.playAnimation()
        }
        // After 6000 ms, if FilterPredicate on the guide layout passes, ActionDispatcher kind 6
        // acts on the component with the Dismissable from third. The Disposable is stored on the
        // component so the pending dismissal can be disposed. Subscription and delivery both use
        // IoScheduler.instance().
        searchSwipeGuideUIComponent.autoDismissDisposable =
            (Observable2.timer(6000L, TimeUnit.MILLISECONDS).filter(FilterPredicate(guideLayout, 0))
                .subscribeOn(IoScheduler.instance()).observeOn(IoScheduler.instance())
                .subscribe(ActionDispatcher(searchSwipeGuideUIComponent, third as Dismissable, 6))
                    as Disposable3)
    }

    /**
     * Kind 9: first clears the polling flag in pollState while keeping its timestamp, so polling
     * is marked stopped before anything below can throw. A failed result whose status is
     * offline_video_useout is reported with the panel tag, or with an empty tag when the ability
     * is null. After that, the callback in third receives the result unless the report threw.
     */
    fun handleOfflineResult() {
        val insertCacheWhenPlayLagComponent = first as InsertCacheWhenPlayLagComponent
        insertCacheWhenPlayLagComponent.pollState =
            PollState(insertCacheWhenPlayLagComponent.pollState.timestamp, false)
        val offlineResult = second as OfflineResult
        if (!offlineResult.success && offlineResult.status == "offline_video_useout") {
            OfflineReporter.report(
                ((first as InsertCacheWhenPlayLagComponent).feedPanelAbility.value as IFeedPanelPlatformAbility?)
                    ?.getPanelTag() ?: ""
            )
        }
        (third as Function1<OfflineResult, *>).invoke(second as OfflineResult)
    }

    /**
     * Kind 12: readCharacteristic returning false means the read was not started. The failure is
     * logged with the characteristic UUID and the current readRetryCount, and retrying is handed
     * to retryReadCharacteristic. The early return leaves isReading unchanged on failure; it is
     * cleared only once a read has started.
     */
    fun readCharacteristicOrRetry() {
        val bluetoothGatt = first as BluetoothGatt
        val bluetoothGattCharacteristic = second as BluetoothGattCharacteristic
        val nearbyBleConnectorImpl = third as NearbyBleConnectorImpl
        if (!bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic)) {
            BleLogger.shared.withLevel(BleLogLevel.CONNECT_NOW).log(
                "NearbyBle_Connector",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("Error reading char failed for uuid: ")
                        .append(bluetoothGattCharacteristic.uuid).append(", retry count ")
                        .append(nearbyBleConnectorImpl.readRetryCount)
                )
            )
            nearbyBleConnectorImpl.retryReadCharacteristic(bluetoothGatt)
            return
        }
        BleLogger.shared.withLevel(BleLogLevel.CONNECT_NOW)
            .log("NearbyBle_Connector", "Success reading characteristic")
        nearbyBleConnectorImpl.isReading = false
    }

    /**
     * Kind 13: passes the session id and the JSONArray from third to the listener. The call is
     * wrapped in a Result whose exception is read and then discarded. So a throwable from the
     * listener never reaches runNotifyVolumeUpdate or ExceptionFilter.
     */
    fun notifyVolumeUpdate() {
        val volumeListener = first as VolumeListener
        val asrSession = second as AsrSession
        var result: Any
        try {
            volumeListener.onVolumeUpdate(asrSession.sessionId, third as JSONArray)
            result = Unit
            Result2.constructor_impl(result)
        } catch (e: Throwable) {
            result = ResultFailure(e)
            Result2.constructor_impl(result)
        }
        Result2.exceptionOrNull_impl(result)
    }
}

/**
 * Wrapper for kind 0, and the shape every wrapper except kind 6 repeats: trace begin, then the
 * body, then a rethrow unless ExceptionFilter.isIgnorable accepts the throwable. TraceLogger.end
 * sits after the catch, so it runs when the body completes or the throwable is ignored, but not
 * when it is rethrown.
 */
fun runAssembleMentionStickers(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("MentionServiceImpl@aed1.assembleMentionStickerList$1")
    try {
        dispatchRunnable.assembleMentionStickers()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("MentionServiceImpl@aed1.assembleMentionStickerList$1")
}

/**
 * Kind 1 wrapper. The member method already catches every throwable except an unexpected cast
 * failure, so the filter here mostly sees ClassCastException.
 */
fun runUpdateBonusWidget(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("BonusWidgetProvider@bbff.onUpdate$1")
    try {
        dispatchRunnable.updateBonusWidget()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("BonusWidgetProvider@bbff.onUpdate$1")
}

/**
 * Kind 2 wrapper. A non-ignorable throw from scheduleTasks propagates to whatever thread runs this
 * runnable.
 */
fun runRetryDetailPhotoPreload(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("DetailBufferPhotoStrategy\$PhotoPreloadTask@8da3.run$1$1")
    try {
        dispatchRunnable.retryDetailPhotoPreload()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("DetailBufferPhotoStrategy\$PhotoPreloadTask@8da3.run$1$1")
}

fun runRetryPhotoPreload(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("PhotoStrategy\$PhotoPreloadTask@64b6.run$1$1")
    try {
        dispatchRunnable.retryPhotoPreload()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("PhotoStrategy\$PhotoPreloadTask@64b6.run$1$1")
}

/**
 * Kind 4 wrapper. A throw from discoverServices skips both the error emission and the ObjectRef
 * reset.
 */
fun runDiscoverGattServices(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("NearbyBleConnectorImpl@5dfd.connectToPeripheral$1\$1\$onConnectionStateChange$1")
    try {
        dispatchRunnable.discoverGattServices()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("NearbyBleConnectorImpl@5dfd.connectToPeripheral$1\$1\$onConnectionStateChange$1")
}

fun runShowSwipeGuideAnimation(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("SearchSwipeGuideUIComponent@44e0.show$1$1")
    try {
        dispatchRunnable.showSwipeGuideAnimation()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("SearchSwipeGuideUIComponent@44e0.show$1$1")
}

/**
 * Kind 6: requests a layout pass on the frame, the view and the sticky holder's container, in that
 * order. Unlike the other handlers, every throwable is swallowed here without ExceptionFilter. A
 * failed cast is therefore silent, and it skips the requests that follow it.
 */
fun runRequestStickyLayout(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("MixStickyController@ede6.processHideStickyViewsNew$2")
    try {
        (dispatchRunnable.first as FrameLayout).requestLayout()
        (dispatchRunnable.second as android.view.View).requestLayout()
        (dispatchRunnable.third as StickyHolder).containerView.requestLayout()
    } catch (ignored: Throwable) {
    }
    TraceLogger.end("MixStickyController@ede6.processHideStickyViewsNew$2")
}

/**
 * Kind 7: forwards a play-complete event to every wrapper in the listener map, passing the ad
 * model, the listener's eventType and the extra map. The catch sits outside the loop, so a throw
 * from one wrapper stops delivery to the rest, even when the throwable is ignorable.
 */
fun runDispatchPlayComplete(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onPlayComplete\$lambda\$8\$\$inlined\$dispatchIfNeed\$1")
    try {
        val playerMeasurementListener = dispatchRunnable.first as PlayerMeasurementListener
        for (generalPlayerWrapper in playerMeasurementListener.listeners.values) {
            generalPlayerWrapper.onPlayComplete(
                dispatchRunnable.second as AdModel,
                playerMeasurementListener.eventType,
                dispatchRunnable.third as Map<*, *>
            )
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("GeneralPlayerSourceProvider@9a26.onPlayComplete\$lambda\$8\$\$inlined\$dispatchIfNeed\$1")
}

/**
 * Kind 8: the same fan-out as kind 7, for the first rendered frame, with the same stop-on-throw
 * behaviour.
 */
fun runDispatchRenderFirstFrame(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onRenderFirstFrame\$lambda\$4\$\$inlined\$dispatchIfNeed\$1")
    try {
        val playerMeasurementListener = dispatchRunnable.first as PlayerMeasurementListener
        for (generalPlayerWrapper in playerMeasurementListener.listeners.values) {
            generalPlayerWrapper.onRenderFirstFrame(
                dispatchRunnable.second as AdModel,
                playerMeasurementListener.eventType,
                dispatchRunnable.third as Map<*, *>
            )
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("GeneralPlayerSourceProvider@9a26.onRenderFirstFrame\$lambda\$4\$\$inlined\$dispatchIfNeed\$1")
}

/**
 * Kind 9 wrapper. A throw from the report or the callback is filtered here, after pollState has
 * already been reset.
 */
fun runHandleOfflineResult(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("InsertCacheWhenPlayLagComponent@8cc0.startOfflineAsyncPoll$2\$handleResult$1")
    try {
        dispatchRunnable.handleOfflineResult()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("InsertCacheWhenPlayLagComponent@8cc0.startOfflineAsyncPoll$2\$handleResult$1")
}

/**
 * Kind 10, normally posted by kind 11 one second earlier: applies the colour of R.attr.gc to the
 * highlight view. The colour step is skipped when the attribute resolves to null or no view is
 * held. The scroll listener from third is then removed, and scrollTarget and highlightView are
 * cleared, ending the highlight sequence.
 */
fun runApplyScrollBackground(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2\$onScrollStateChanged$1\$1\$2")
    try {
        AttrResolver.resolveColor(
            R.attr.gc,
            (dispatchRunnable.first as android.view.View).context
        )?.let { num ->
            val view: View? = (dispatchRunnable.second as ScrollHolder).highlightView
            view?.setBackgroundColor(num)
        }
        (dispatchRunnable.second as ScrollHolder).recyclerView
            .removeOnScrollListener(dispatchRunnable.third as ScrollStateListener)
        val scrollHolder = dispatchRunnable.second as ScrollHolder
        scrollHolder.scrollTarget = null
        scrollHolder.highlightView = null
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2\$onScrollStateChanged$1\$1\$2")
}

/**
 * Kind 11: applies the colour of R.attr.a0i to the highlight view, then schedules kind 10 on the
 * first view with a 1000 ms delay. Kind 10 reads highlightView again, so if it is cleared within
 * that second, kind 10 skips its colour change.
 */
fun runApplyBackgroundAndPost(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2\$onScrollStateChanged$1\$1")
    try {
        AttrResolver.resolveColor(
            R.attr.a0i,
            (dispatchRunnable.first as android.view.View).context
        )?.let { num ->
            val view: View? = (dispatchRunnable.second as ScrollHolder).highlightView
            view?.setBackgroundColor(num)
        }
        // A new instance is needed because kind is fixed per object; the three slots are passed on
        // unchanged.
        HandlerHook.viewPostDelay(
            dispatchRunnable.first as android.view.View,
            DispatchRunnable(
                dispatchRunnable.first, dispatchRunnable.second, dispatchRunnable.third, 10
            ),
            1000L
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2\$onScrollStateChanged$1\$1")
}

/**
 * Kind 12 wrapper. A throw from retryReadCharacteristic leaves isReading as it was.
 */
fun runReadCharacteristicOrRetry(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("NearbyBleConnectorImpl@5dfd.queueRunnableToReadCharacteristic\$result$1")
    try {
        dispatchRunnable.readCharacteristicOrRetry()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("NearbyBleConnectorImpl@5dfd.queueRunnableToReadCharacteristic\$result$1")
}

/**
 * Kind 13 wrapper. Listener failures never arrive here; only cast failures can.
 */
fun runNotifyVolumeUpdate(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("EcSearchAsrSessionManager@e403.notifyVolumeUpdate$1")
    try {
        dispatchRunnable.notifyVolumeUpdate()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("EcSearchAsrSessionManager@e403.notifyVolumeUpdate$1")
}

/**
 * Kind 14: hides the view with visibility 8 (View.GONE) unless the transition record asks to keep
 * it visible. The follow-up Runnable in third runs in either case, after the visibility change.
 */
fun runExecutePushChange(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21$4")
    try {
        if (!(dispatchRunnable.first as TransitionRecord2).keepVisible) {
            ViewUtils.setVisibility(8, dispatchRunnable.second as android.view.View)
        }
        (dispatchRunnable.third as Runnable).run()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21$4")
}

/**
 * Kind 15: asks the widget in first to update the widget ids in third with the given Context,
 * passing false as the flag.
 */
fun runRefreshWidget(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("BaseAppWidgetProvider@f288.onUpdate$1")
    try {
        (dispatchRunnable.first as BaseAppWidget).updateWidgets(
            dispatchRunnable.second as Context, false, dispatchRunnable.third as IntArray
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("BaseAppWidgetProvider@f288.onUpdate$1")
}

/**
 * Kind 16: starts the search only while the view in first still has a parent, so a result arriving
 * after the page was detached is dropped.
 */
fun runShowSearchResult(dispatchRunnable: DispatchRunnable) {
    TraceLogger.begin("BaseSearchPageSkeleton@63b1.initPageOperations$1$3$1")
    try {
        if ((dispatchRunnable.first as android.view.View).parent != null) {
            (dispatchRunnable.second as SearchPage).onSearch(dispatchRunnable.third as SearchResultParam)
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) throw e
    }
    TraceLogger.end("BaseSearchPageSkeleton@63b1.initPageOperations$1$3$1")
}
