/*
 * Renders a segmented progress bar for an ad that plays several videos back to back, using
 * per-video durations from the component data. onBind inflates the bar once, places it above the
 * navigation bar and marks each video's start as a percentage node. When the component is of the
 * PROGRESS_BAR type, it listens on the event bus for feed progress changes while the host is
 * visible. In that case an AppearEvent also schedules one ProgressRunnable per later video at that
 * video's start offset, and each ProgressUpdateEvent advances the bar. getProgress reports the
 * same offsets as a fraction of the total duration.
 */
package app.ui

import android.content.Context
import app.lambda.ProgressRunnable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import online.lihon.tiktok.R

class NativeProgressBarComponent(
    model: AnoleComponentModel,
    dgd: AdComponentData,
    emd: ComponentHost2,
    context: Context,
    val manager: IAnoleManager
) : AnoleComponent2(model, dgd, emd, context), ProgressBarHost {
    var progressBarView: ProgressBarView3? = null

    /**
     * Unregisters unconditionally, even when the type check in onHostWillAppear skipped
     * registration.
     */
    override fun onHostDisappear() {
        super.onHostDisappear()
        if (LogConfig.isReady()) {
            val forced = LogConfig.isTagForced(TAG)
            if (LogWriter.isEnabled() || forced) {
                LogWriter.write(3, TAG, "hostDidDisappear", forced)
            }
        } else {
            FallbackLogger.log(TAG, "hostDidDisappear")
        }
        EventBusRegistry.unregister(this)
    }

    override fun onHostWillAppear() {
        super.onHostWillAppear()
        if (LogConfig.isReady()) {
            val forced = LogConfig.isTagForced(TAG)
            if (LogWriter.isEnabled() || forced) {
                LogWriter.write(3, TAG, "hostWillAppear", forced)
            }
        } else {
            FallbackLogger.log(TAG, "hostWillAppear")
        }
        // Only PROGRESS_BAR components receive FeedAdProgressEvent through
        // onFeedAdProgressBarChange.
        if (ComponentType3.PROGRESS_BAR.getType() == componentModel.type) {
            EventBusRegistry.register(this)
        }
    }

    override fun onEvent(event: AnoleEvent) {
        super.onEvent(event)
        if (event is AppearEvent) {
            if (ComponentType3.PROGRESS_BAR.getType() == componentModel.type) {
                // Start offset of every video: the sum of the durations before it
                val durations = arrayListOf<Long>()
                var startOffset = 0L
                // Example: durations [5000, 3000, 2000] give start offsets [0, 5000, 8000]; each
                // offset excludes the video's own duration.
                getDurations()?.forEachIndexed { index, l ->
                    if (index == 0) {
                        durations.add(0L)
                    } else {
                        durations.add(startOffset)
                    }
                    startOffset += l
                }
                if (LogConfig.isReady()) {
                    val forced = LogConfig.isTagForced(TAG)
                    if (LogWriter.isEnabled() || forced) {
                        LogWriter.write(3, TAG, "getAllVideoStartPlayProgress = $durations", forced)
                    }
                } else {
                    FallbackLogger.log(TAG, "getAllVideoStartPlayProgress = $durations")
                }
                // Index 0 starts at 0 and needs no task. With the example above, tasks keyed
                // "<type>-5000-1" and "<type>-8000-2" run after 5000 and 8000; the delay is
                // truncated to Int.
                durations.forEachIndexed { index, duration ->
                    if (index != 0) {
                        taskScheduler.scheduleTask(
                            "${componentModel.type}-$duration-$index",
                            ProgressRunnable(index, this, 16),
                            duration.toInt()
                        )
                    }
                }
            }
        } else if (event is ProgressUpdateEvent) {
            val index = event.index
            val percent = event.percent
            // The finished index is reported before the progress, so a percent outside 0..100
            // still marks that video as finished.
            progressBarView?.onVideoFinish(index)
            if (percent in 0f..100f) {
                progressBarView?.setProgress(percent)
            }
        }
    }

    override fun onBind(model: AnoleComponentAppearModel) {
        // The view is inflated only once; later binds reuse it and only refresh the nodes and the
        // progress.
        if (addYoursAbility == null) {
            val view = ViewUtils.inflate(
                ViewUtils.getInflater(coroutineLabel),
                R.layout.ps,
                availableWidth,
                false
            )
            addYoursAbility = view
            progressBarView = view?.findViewById(R.id.ph0)
            val homePageService =
                pluggableSpi(HomePageCommonService::class.java) as HomePageCommonService?
            homePageService?.let {
                // Both heights are converted from dp to rounded pixels. The bottom margin is the
                // navigation bar height minus the bar's 2 dp, so a 48 dp navigation bar leaves a
                // 46 dp gap at density 1.
                val naviHeight = DimenUtils.round(DpConverter.dpToPx(it.getNavigationBarHeight()))
                val progressHeight = DimenUtils.round(DpConverter.dpToPx(PROGRESS_HEIGHT))
                val params = progressBarView?.layoutParams
                // The margin is set only when the bar has AnchorLayoutParams; any other layout
                // keeps its own margins.
                if (params is AnchorLayoutParams) {
                    params.setMargins(
                        0,
                        0,
                        0,
                        naviHeight - progressHeight
                    )
                }
            }
        }
        val durations = getDurations()
        if (durations != null) {
            val indexNodes = arrayListOf<IndexNode>()
            val totalDuration = durations.sumOf { it }
            var duration = 0L
            // Each node is a video's start offset as a percentage of the total; [5000, 3000, 2000]
            // gives nodes 0, 50 and 80.
            for (element in durations) {
                indexNodes.add(IndexNode(duration * 1.0f / totalDuration * 100))
                duration += element
            }
            progressBarView?.setIndexNodes(indexNodes)
            progressBarView?.setMode(
                if (ComponentType3.PROGRESS_BAR.getType() == componentModel.type) {
                    ProgressBarMode.SINGLE_VIDEO
                } else {
                    ProgressBarMode.MULTI_VIDEO
                }
            )
        }
        // super.onBind runs after the view and nodes are ready, and the progress is reset to 0 on
        // every bind.
        super.onBind(model)
        progressBarView?.setProgress(0f)
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    fun getDurations(): MutableList<Long>? {
        // A missing entry, or one that is not a mutable list, gives null.
        return componentModel.data?.get(DURATIONS) as? MutableList<Long>
    }

    override fun getProgress(index: Int): ProgressResult {
        val durations = getDurations()
            ?: return ProgressError(ProgressErrorCode.DURATIONS_IS_NULL)
        // Null durations and out-of-range indices are returned as ProgressError instead of
        // throwing.
        if (index < 0 || index >= durations.size) {
            return ProgressError(ProgressErrorCode.INDEX_OUT_OF_BOUNDS)
        }
        val totalDuration = durations.sumOf { it }
        var duration = 0L
        for (i in 0 until index) {
            duration += (ListProtector.get(durations, i) as Number).toLong()
        }
        // Unlike the bar's 0..100 percentages, this is a fraction: index 2 of [5000, 3000, 2000]
        // gives 8000 / 10000 = 0.8.
        val percentage = duration.toFloat() / totalDuration
        return ProgressValue(percentage)
    }


    @BusSubscribe
    fun onFeedAdProgressBarChange(event: FeedAdProgressEvent?) {
        // Ignores events for another ad (aid mismatch) and events for components not of the
        // PROGRESS_BAR type.
        if (event?.aweme?.aid == activityDelegate.aid &&
            ComponentType3.PROGRESS_BAR.getType() == componentModel.type
        ) {
            val percent = event!!.percentage
            if (percent in 0f..100f) {
                progressBarView?.setProgress(percent)
            }
        }
    }


    companion object {
        private const val DURATIONS = "durations"
        private const val TAG = "AnoleNativeProgressBarComponent"
        /**
         * Bar height in dp, used for the bottom margin in onBind.
         */
        const val PROGRESS_HEIGHT = 2f
    }


}
