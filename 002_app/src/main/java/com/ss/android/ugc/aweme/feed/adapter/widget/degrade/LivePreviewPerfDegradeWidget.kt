/*
 * Registers this live-preview card in LivePreviewCardDegrader's shared pendingKeys set and runs a
 * periodic performance evaluation while the card is active. Binding or starting evaluation adds
 * the card's key, which is its room id plus its hash code. Stop, hide and unbind remove it. After
 * each change, the degrader's report service is started if the set has keys and stopped if it is
 * empty. The evaluating flag makes resume, pause and visibility changes share one interval
 * subscription until onStop or onHide clears it. onBind also fires a one-shot probe.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.degrade

import Y.CallbackDispatcher8
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.degrade.exps.LiveCardDegradeConfigStore
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import app.ui.ApiCall
import common.DegradeErrorConsumer
import common.DegradeProbeTask
import common.DegradeSuccessConsumer
import app.ui.Disposable3
import app.ui.Disposable5
import app.ui.FeatureFlags52
import app.ui.IoScheduler
import app.ui.LivePreviewCardDegrader
import common.Observable2
import app.ui.PerfDegradeErrorConsumer
import common.SchedulerProvider
import common.StringBuilderUtils
import common.WidgetScope
import java.util.concurrent.TimeUnit

class LivePreviewPerfDegradeWidget : LiveWatchPreviewWidget() {
    /**
     * Interval read from config on first access when initFlag is not below zero, then reused for
     * the widget's life.
     */
    @JvmField
    var cachedIntervalMs: Long? = null

    /**
     * Key built on the first getCacheKey call when initFlag is not below zero, then reused.
     */
    @JvmField
    var cacheKey: String? = null

    @JvmField
    var isRegistered = false

    /**
     * One-shot probe subscription from onBind; disposed before a new probe and on stop, hide and
     * unbind.
     */
    @JvmField
    var watchDisposable: Disposable5? = null

    /**
     * Interval subscription created by startEvaluation.
     */
    @JvmField
    var evaluateDisposable: Disposable3? = null

    /**
     * Guards startEvaluation against stacking intervals; only onStop and onHide reset it, and
     * onUnbind does not.
     */
    @JvmField
    var evaluating = false

    @JvmField
    val initFlag = FeatureFlags52.degradeLevel

    @JvmField
    val configLazy = if (initFlag < 0) lazy {
        LiveCardDegradeConfigStore.configDelegate.value
    } else null

    /**
     * Widget-scoped player VM; onUnbind clears its preview LiveData.
     */
    @JvmField
    val playerVmLazy = provideViewModelDelegate(
        LivePreviewPlayerVM::class,
        WidgetScope.WIDGET,
        { LivePreviewPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    @JvmField
    val lazyInterval = if (initFlag < 0) lazy {
        LiveCardDegradeConfigStore.configDelegate.value.perfEvaluateIntervalMs
    } else null

    /**
     * Same format as the getCacheKey fallback: room id 123 with hash 456 gives "123 456".
     */
    @JvmField
    val lazyCacheKey = if (initFlag < 0) lazy {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(liveRoom()?.roomStruct?.id)
                .append(' ')
                .append(hashCode())
        )
    } else null

    /**
     * Removes this card's key, syncs the report service, and resets evaluating so the next
     * startEvaluation starts a fresh interval.
     */
    override fun onStop(visibility: Int) {
        evaluating = false
        with(LivePreviewCardDegrader) {
            pendingKeys.let {
                it.remove(getCacheKey())
                if (it.isEmpty()) {
                    reportServiceLazy.value?.stop()
                } else {
                    reportServiceLazy.value?.start()
                }
            }
        }
        evaluateDisposable?.dispose()
        watchDisposable?.dispose()
    }

    override fun onInit(os: Array<Any>?) = Unit

    /**
     * Resume and pause both call startEvaluation, which does nothing while evaluating is true.
     */
    override fun onResume() {
        startEvaluation()
    }

    override fun onPause() {
        startEvaluation()
    }

    /**
     * Removes the key like onStop but leaves evaluating as it is, then clears the player VM's
     * preview value.
     */
    override fun onUnbind() {
        with(LivePreviewCardDegrader) {
            pendingKeys.let {
                it.remove(getCacheKey())
                if (it.isEmpty()) {
                    reportServiceLazy.value?.stop()
                } else {
                    reportServiceLazy.value?.start()
                }
            }
        }
        evaluateDisposable?.dispose()
        watchDisposable?.dispose()

        isRegistered = false

        playerVmLazy.value?.previewLiveData?.setValue(null)
    }

    /**
     * The key is in the set right after add, so this takes the start branch.
     */
    override fun onBind() {
        with(LivePreviewCardDegrader) {
            pendingKeys.let { keys ->
                getCacheKey().also {
                    keys.add(it)
                    if (keys.isEmpty()) {
                        reportServiceLazy.value?.stop()
                    } else {
                        reportServiceLazy.value?.start()
                    }
                }
            }
        }
        watchDisposable?.dispose()


        // The probe runs on the computation scheduler; its result is delivered on the IO scheduler
        // to CallbackDispatcher8 with this widget, and errors go to PerfDegradeErrorConsumer.
        watchDisposable = ApiCall.fromCallable(DegradeProbeTask).subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.scheduler()).subscribe(CallbackDispatcher8(this, 42), PerfDegradeErrorConsumer)

    }


    /**
     * Does the same cleanup as onStop.
     */
    override fun onHide() {
        evaluating = false
        with(LivePreviewCardDegrader) {
            pendingKeys.let {
                it.remove(getCacheKey())
                if (it.isEmpty()) {
                    reportServiceLazy.value?.stop()
                } else {
                    reportServiceLazy.value?.start()
                }
            }
        }
        evaluateDisposable?.dispose()
        watchDisposable?.dispose()
    }

    override fun onLoad(os: Array<Any>?) {
        super.onLoad(os)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Starts evaluation whatever the new visibility value is.
     */
    override fun onVisibilityChanged(visibility: Int) {
        startEvaluation()
    }

    override fun onUnload() {
    }

    // Key of this card in the degrader's set: room id plus the widget's hash code.
    fun getCacheKey(): String {
        // Uses the lazy key when initFlag is below zero; otherwise it builds the key once and
        // stores it in cacheKey.
        return if (initFlag < 0) lazyCacheKey!!.value else cacheKey ?: StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(liveRoom()?.roomStruct?.id)
                .append(' ')
                .append(hashCode())
        ).also {
            cacheKey = it
        }
    }

    /**
     * Re-adds the key, marks evaluating, and replaces any earlier interval subscription.
     */
    fun startEvaluation() {
        if (!evaluating) {
            with(LivePreviewCardDegrader) {
                pendingKeys.let {
                    it.add(getCacheKey())
                    if (it.isEmpty()) {
                        reportServiceLazy.value?.stop()
                    } else {
                        reportServiceLazy.value?.start()
                    }
                }
            }
            evaluating = true
            evaluateDisposable?.dispose()

            // With zero initial delay, an interval of 5000 ms ticks at 0, 5 and 10 seconds on the
            // computation scheduler, and each tick goes to DegradeSuccessConsumer.
            val disposable = Observable2.interval(
                0L,
                interval,
                TimeUnit.MILLISECONDS
            ).subscribeOn(SchedulerProvider.computation()).subscribe(
                DegradeSuccessConsumer,
                DegradeErrorConsumer
            )
            evaluateDisposable = disposable
        }
    }

    /**
     * Reads the lazy value when initFlag is below zero; otherwise it reads the config once and
     * caches it in cachedIntervalMs.
     */
    private val interval: Long
        get() = if (initFlag < 0) {
            lazyInterval!!.value
        } else {
            cachedIntervalMs ?: LiveCardDegradeConfigStore.configDelegate.value.perfEvaluateIntervalMs.also {
                cachedIntervalMs = it
            }
        }
}
