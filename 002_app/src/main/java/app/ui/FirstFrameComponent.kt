/*
 * Measures how long the recording screen takes to reach its first frame and logs it once. When the
 * activity's enter animation ends, reportFirstFrame turns record mob model timestamps into
 * durations and optionally discounts time spent in the background. It then logs one performance
 * event with load, download and entry-source details. Lifecycle callbacks feed a
 * BackgroundDurationTracker for one of two background experiments. With the overlap monitor on,
 * each report also goes into a shared bounded list so that overlapping first-frame intervals of
 * different creations can be reported.
 */
package app.ui

import android.os.BaseBundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ttve.nativePort.TENativeLibsLoader
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.record.RecordMobModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Pair
import panel.core.StickerApiComponent

class FirstFrameComponent(
    private val tabHost: RecordTab,
    diContainer: DiContainer,
) : BaseComponent(), CreateTabResult, DiContainerOwner {

    private val component: CreateTabResult = this
    private val diContainer = diContainer
    private val shortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    private val screenStateDispatch by DiProvider.inject(diContainer, ActivityEventType::class.java, null)
    /**
     * Optional, so prop_id is logged as null when no sticker component is registered.
     */
    private val stickerApiComponent by DiProvider.injectOptional(diContainer, StickerApiComponent::class.java, null)
    /**
     * Set by the first reportFirstFrame call, so the event goes out at most once per component
     * even if the animation-end state is emitted again.
     */
    @Volatile
    var reported = false
    var backgroundTracker: BackgroundDurationTracker? = null

    override fun getApiComponent(): ApiComponent = component
    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        if (BackgroundTrackerExperiment.isEnabled()) {
            // The tracker exists only when the experiment is on; the other callbacks check the
            // flag again and use safe calls.
            backgroundTracker = BackgroundDurationTracker()
        }
        // Observed with this component as lifecycle owner, and every emission calls
        // reportFirstFrame, which ignores all but the first.
        screenStateDispatch.getStateLiveData(FeatureVariant.ACTIVITY_ENTER_ANIMATION_END)
            .observe(this) { reportFirstFrame() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (BackgroundTrackerExperiment.isEnabled()) {
            // The tracker is reset to INITIALIZED with zeroed stop time and background duration
            // rather than dropped.
            backgroundTracker?.let { tracker ->
                Logger5.debug("BackgroundDurationTracker", "reset: State reset.")
                tracker.state = TrackerState.INITIALIZED
                tracker.stopTime = 0L
                tracker.backgroundDuration = 0L
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (BackgroundTrackerExperiment.isEnabled()) {
            backgroundTracker?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (BackgroundTrackerExperiment.isEnabled()) {
            backgroundTracker?.onStop()
        }
    }

    private fun getShootEnterFrom(): String {
        // Picks the source in priority order: the sub-only-video page itself, then the common mob
        // model value for a story entered by direct upload, then the creative flow's shoot extra
        // data, and finally enterFrom. A null at the chosen step becomes an empty string.
        if (shortVideoContext.shootWay == "sub_only_video_page") {
            return "sub_only_video_page"
        }
        if (shortVideoContext.shootWay == "story" && shortVideoContext.creativeModel.commonMobModel.isUploadDirectEnter) {
            return shortVideoContext.creativeModel.commonMobModel.shootEnterFrom ?: ""
        }
        val creativeFlowData: CreativeFlowData? = shortVideoContext.creativeFlowData
        if (creativeFlowData != null && creativeFlowData.shootExtraData != null) {
            val shootExtraData: ShootExtraData? = shortVideoContext.creativeFlowData.shootExtraData
            return shootExtraData?.shootEnterFrom ?: ""
        }
        return shortVideoContext.enterFrom ?: ""
    }

    override fun reportFirstFrame() {
        if (reported) return
        // Set before any early return, so a report dropped below for a non-positive duration is
        // never retried.
        reported = true

        // Ends a pending Hippo attribution trace once the first frame is shown.
        val scene = getDiContainer().getOrNull(null, RecordScene::class.java) as Scene?
        val bundle: BaseBundle? = scene?.mArguments
        if (bundle != null && bundle.getBoolean("extra_hippo_attribution_start_handled", false)) {
            val shootWay = bundle.getString("shoot_way")
            if (HippoAttributionSetting.isEnabled()) {
                val key = ExperimentHelper4.getTraceKey(shootWay)
                if (key != null) {
                    Logger5.info("HippoAttributionExperiment", "stop called, shootWay=$shootWay, key=$key")
                    if (ExperimentHelper4.shouldHandle("stop", shootWay)) {
                        // If a timeout runnable is pending for the key, it is cancelled and the
                        // trace is finished with first_frame. Without one, the trace is finished
                        // only when the timeout setting (default 30000 ms) is not positive;
                        // otherwise the stop is only logged as skipped.
                        val runnable = ExperimentHelper4.pendingTimeouts.remove(key)
                        if (runnable == null) {
                            if (SettingsManager2.getInstance()
                                    .getLong(31744, 30000L, "studio_hippo_attribution_timeout_ms", true) > 0L
                            ) {
                                Logger5.info("HippoAttributionExperiment", "stop skipped without active trace, key=$key")
                            } else {
                                ExperimentHelper4.finishTrace(key, "first_frame")
                            }
                        } else {
                            ExperimentHelper4.handler.removeCallbacks(runnable)
                            ExperimentHelper4.finishTrace(key, "first_frame")
                        }
                    }
                }
            }
        }

        val uiDrawnTime: Long = screenStateDispatch.lastDispatchTime!!
        // A negative dispatch time falls back to the current time.
        var endTime = if (uiDrawnTime >= 0) uiDrawnTime else System.currentTimeMillis()

        val model: CreativeModel = shortVideoContext.creativeModel
        val recordMobModel: RecordMobModel = model.recordMobModel
        val startTime = recordMobModel.startRecordTime

        var adjustedStartTime: Long
        var backgroundTime: Long

        // The experiments discount background time differently. With start 1000, end 1800 and 300
        // ms in the background, BackgroundTimeExperiment moves the start to 1300, while the
        // tracker experiment moves the end to 1500. Both give a duration of 500, but start_time
        // and the sub-durations differ. The first experiment wins when both are on.
        if (BackgroundTimeExperiment.isEnabled()) {
            backgroundTime = BackgroundTimeCalculator.getBackgroundDuration(startTime, endTime)
            adjustedStartTime = startTime + backgroundTime
        } else if (BackgroundTrackerExperiment.isEnabled()) {
            backgroundTime = backgroundTracker?.getLastBackgroundDuration() ?: 0L
            Logger5.debug("BackgroundDurationTracker", "ShootUIFirstFrameComponent: lastBackgroundDuration = $backgroundTime")
            adjustedStartTime = startTime
            if (backgroundTime > 0) {
                endTime -= backgroundTime
            }
        } else {
            backgroundTime = 0L
            adjustedStartTime = startTime
        }

        val duration = endTime - adjustedStartTime
        val resumeDuration = recordMobModel.onActivityResumeMillis - adjustedStartTime
        val measureStart = recordMobModel.firstMeasureStartTimeMS
        val firstDrawnTime = recordMobModel.firstDrawnTimeMS

        // Nothing is logged when the end is at or before the adjusted start.
        if (duration <= 0) return

        val frm = getShootEnterFrom()

        val eventParams = EventParams3()
        eventParams.putLong(adjustedStartTime, "start_time")
        eventParams.putLong(duration, "enter_anim_complete_duration")

        // Each sub-duration is added only when its source timestamps are positive. For example,
        // firstDrawn 1400 and measureStart 1250 give ui_done_to_measure_duration 150.
        if (recordMobModel.onActivityResumeMillis > 0) {
            eventParams.putLong(resumeDuration, "first_ui_frame_duration")
        }
        if (recordMobModel.firstDrawnTimeMS > 0 && recordMobModel.firstMeasureStartTimeMS > 0) {
            eventParams.putLong(firstDrawnTime - measureStart, "ui_done_to_measure_duration")
        }
        if (recordMobModel.firstDrawnTimeMS > 0) {
            eventParams.putLong(firstDrawnTime - adjustedStartTime, "ui_done_to_start_duration")
            eventParams.putLong(endTime - firstDrawnTime, "anim_end_to_ui_done_duration")
        }

        eventParams.putInt(recordMobModel.sdkLoadVESoStatus, "sdk_load_ve_so_status")
        eventParams.putInt(recordMobModel.preloadVESoStatus, "preload_ve_so_task_status")
        eventParams.putLong(recordMobModel.preloadVESoCostTime, "preload_ve_so_cost_time")
        eventParams.putLong(recordMobModel.decompressVESoCostTime, "extra_decompress_time")
        eventParams.putString("shoot_way", shortVideoContext.shootWay)
        eventParams.putString("enter_from", shortVideoContext.enterFrom)
        eventParams.putString("shoot_enter_from", frm)
        eventParams.putString("shoot_enter_method", shortVideoContext.creativeModel.commonMobModel.shootEnterMethod)
        eventParams.putString("creation_id", shortVideoContext.getCreationId())
        eventParams.putBoolean("cold_start", recordMobModel.isColdStart)
        eventParams.putLong(recordMobModel.waitVESoLoadDuration, "wait_ve_so_duration_in_main")
        eventParams.putLong(recordMobModel.effectDownloadTime, "effect_download_duration")
        eventParams.putLong(recordMobModel.musicDownloadTime, "music_download_duration")
        eventParams.putLong(recordMobModel.videoDownloadTime, "video_download_duration")

        val effectCallback = stickerApiComponent?.let { it.getCurrentSticker() }
        eventParams.putString("prop_id", effectCallback?.getEffectId())

        val autoApplyEffect: Effect? = shortVideoContext.creativeModel.recordEffectModel.autoApplyEffect
        eventParams.putLong(autoApplyEffect?.getProvider() ?: 0L, "provider")
        eventParams.putLong(autoApplyEffect?.getPackage_size() ?: 0L, "package_size")
        eventParams.putString("enter_dm_way", shortVideoContext.creativeModel.initialModel.dmCameraModel.enterDMWay)

        eventParams.putInt(tabHost.getTab(), "from_tab")

        // Native library load status at first frame: -1 not loaded, 0 loading, 1 loaded.
        val soLoadStatus = when (TENativeLibsLoader.getLibraryLoadStatus()) {
            LibraryLoadStatus.NOT_LOAD -> -1
            LibraryLoadStatus.LOADING -> 0
            LibraryLoadStatus.LOADED -> 1
        }
        eventParams.putInt(soLoadStatus, "ve_so_load_status_at_ffd")

        // Sent only when one of the experiments could have produced a background time.
        if (BackgroundTimeExperiment.isEnabled() || BackgroundTrackerExperiment.isEnabled()) {
            eventParams.putLong(backgroundTime, "background_duration_before_ffd")
        }

        val duetClickTime = recordMobModel.duetStitchClickTime
        // Measured from the duet/stitch click to the possibly adjusted end, and only when a click
        // time was recorded.
        if (duetClickTime > 0) {
            eventParams.putLong(endTime - duetClickTime, "duet_stitch_first_frame_duration")
        }

        AddYoursEventHelper.appendParams(model, eventParams)

        val isAutoShoot = AutoShootExperiment.isEnabled()
        CommonParamsHelper.appendCommonParams(eventParams, !isAutoShoot)

        if (isAutoShoot) {
            EditModelHelper2.appendParams(eventParams)
        }

        EventLogger15.logEvent("tool_performance_record_first_frame", eventParams.params)

        if (FfdOverlapMonitorSetting.enabled.value) {
            val creationId = shortVideoContext.getCreationId()
            RecordPerfTracker.recordStage("first_frame")
            // Records with a non-positive start or end are not stored, but the active session for
            // this creation is cleared in both branches.
            if (adjustedStartTime > 0 && endTime > 0) {
                val list = RecordPerfTracker.ffdRecords
                val prev = list.lastOrNull()
                // Only the most recent record is compared, only for a different creation, and only
                // when the current start precedes its end. For example, previous end 5000 and
                // current start 4800 give overlap_ms 200.
                if (prev != null && prev.creationId != creationId && adjustedStartTime < prev.endTime) {
                    val params = mapOf<String, String>(
                        Pair("prev_creation_id", prev.creationId),
                        Pair("cur_creation_id", creationId),
                        Pair("overlap_ms", (prev.endTime - adjustedStartTime).toString()),
                        Pair("prev_ffd_ms", (prev.endTime - prev.startTime).toString()),
                        Pair("cur_ffd_ms", duration.toString()),
                    )
                    PerfEventReporter.report("record_ffd_interval_overlap", params)
                }
                list.add(FfdRecord(creationId, adjustedStartTime, endTime))
                // At most one oldest entry is removed per add, which keeps the list at the
                // configured maximum while that value does not shrink.
                if (list.size > (FfdRecordLimitSetting.maxCount.value as Number).toInt()) {
                    ListProtector.remove(list, 0)
                }
                val active = RecordPerfTracker.activeSession
                if (active != null && active.creationId == creationId) {
                    RecordPerfTracker.activeSession = null
                }
            } else {
                val active = RecordPerfTracker.activeSession
                if (active != null && active.creationId == creationId) {
                    RecordPerfTracker.activeSession = null
                }
            }
        }
    }

    fun getComponent(): CreateTabResult = component
    fun getTabHost(): RecordTab = tabHost
}
