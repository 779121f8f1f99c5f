/*
 * Runs the loading screen for an automatic-cut creation task, from submitting the task to handing
 * off the result or leaving the screen. init stores the arguments and resets the tracking flags,
 * then loads the draft on the IO dispatcher, builds the tracking context, sets up progress
 * smoothing and starts observing the task list for the creation id. The first empty emission of
 * that list submits one agent task; later emissions are routed by status and step to child-task
 * watchers, which feed pre-processing, server-phase and post-process progress into a phase
 * coordinator and an overall smoother whose flows are collected into UI state. The finish and
 * failure branches send the end event at most once and update state; the failure branch also stops
 * the music. The discard, back, close and run-in-draft paths cancel work, delete or save the
 * draft, and then navigate away. Lifecycle hooks pause, resume and release the background music
 * player and cancel the watcher jobs.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.uicomponent.ReuseSurfaceApiComponent
import com.google.gson.s
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.AutoCutAgentProgress
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.MusicInfo
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * The component acts as the loading API and as a DI owner on top of the base component, with
 * LoadingUiState as its state; every coroutine here is launched in lifecycleScope, which is
 * cancelled when that lifecycle is destroyed.
 */
class AutoPickLoadingComponent(
    private val sceneHost: SceneHost,
    diContainer: DiContainer
) : BaseComponent<
    AutoPickLoadingApi,
    SceneFragment,
    LoadingUiState,
    AutoPickLoadingActions
>(sceneHost), AutoPickLoadingApi, DiContainerOwner {

    override val diContainer: DiContainer = diContainer

    // Optional dependency that defaults to null; refreshSurfaceView returns early when it is
    // missing, so the surface refresh step is simply skipped.
    private val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by
        diContainer.inject(ReuseSurfaceApiComponent::class.java, null)

    override val stateFactory: () -> LoadingUiState = { LoadingUiState() }

    // The actions object receives this component so that it can call back into the public methods
    // below.
    override val actionsFactory: () -> AutoPickLoadingActions = { AutoPickLoadingActions(this) }

    override val sceneFactory: () -> SceneFragment = { SceneFragment() }

    // taskPollJob watches the parent task list started by observeTask, while serverTaskJob watches
    // one child task; each observe helper cancels the old job before it replaces it, so at most
    // one of each runs at a time.
    private var taskPollJob: Job? = null
    private var serverTaskJob: Job? = null
    // Created in show and torn down in onDestroy; showExitPopup returns silently while it is null.
    private var exitPopupHelper: AwsExitHelper? = null

    /** 创作参数 */
    private var creationArgs: AwsArgs? = null

    // ==================== 埋点上下文 ====================
    private var trackingContext: AwsLoadingContext? = null
    // trackStartTime stays 0 until the start event is sent, so getTrackDuration falls back to
    // initTime for failures or exits that happen before submission.
    private var trackStartTime: Long = 0L           // autocut_start 时间戳，用于计算耗时
    private var initTime: Long = 0L                 // init() 时间戳，用于兜底耗时计算
    private var autoCutStarted: Boolean = false     // 标记 autocut_start 是否已发送
    // Guards trackAutoCutEnd only; the exit event in onDiscard reads this flag but never sets it.
    private var endTracked: Boolean = false         // 标记 autocut_end 是否已发送（防重复）
    // Set by onDiscard so that a CANCELED status caused by the discard is not reported as an end
    // event, while a FAILED status is still reported.
    private var exitDiscarded: Boolean = false      // 标记是否通过 Discard 路径退出

    /** 背景音乐播放器 */
    private var musicPlayer: VideoPlayer? = null

    // Filled by the coroutine in init once loading succeeds; getCreativeModel, deleteOfflineDraft
    // and the mae request id fallback in trackAutoCutEnd read it and treat null as nothing to do.
    private var draft: AwemeDraft? = null
    // autoCutTaskId and lastTaskInfo supply the draft id for the end event, with lastTaskInfo
    // taking priority when its task id is non-blank.
    private var autoCutTaskId: String? = null
    private var serverTaskId: String? = null
    private var lastTaskInfo: AigcTaskInfo? = null

    /** 整体进度平滑器 */
    private var overallProgressSmoother: ProgressSmoother? = null
    // Collects the overall smoother's flow into overallProgress state; it is cancelled and
    // replaced on every initPhaseProgressSmoothing call.
    private var overallProgressJob: Job? = null

    /** 各阶段进度平滑器 */
    private val phaseProgressSmoothers: MutableMap<String, ProgressSmoother> = mutableMapOf()
    // Uses the same labels as phaseProgressSmoothers; getOrCreatePhaseProgressSmoother fills both
    // maps together, and cancelAllProgressJobs clears both.
    private val phaseProgressJobs: MutableMap<String, Job> = mutableMapOf()

    /** 进度协调器 */
    private var progressCoordinator: PhaseProgressCoordinator? = null

    companion object {
        private const val TAG = "AutoPick-Loading"

        /**
         * Passes the intent through the interceptor before launching it, so any changes the
         * interceptor makes to the intent apply to the activity that starts.
         */
        @JvmStatic
        fun startIntent(context: Context, intent: Intent) {
            IntentInterceptor.process(intent, context)
            ActivityLaunchHelper.startActivity(context, intent, ActivityLaunchTag("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCv8sZ+xKZYTJ+Z/mQCiv7d6hG1ZeDxfvyucL63YlYyIi7gaS8sL9gouXzIOozV6e1FNlpUvlq5O8Lq2oTCVhDQxqp6/94LO1pwo9ipj8zMuLJ+vl+SAeFKO4bXzK8zTRlw0Ae/+D5hgEmK9OPn6S+nrR5Af/8jxEKxsIkOWgyy9q5GD6BXPbmdW0rlzVE6ivtjnUR3O4sOcoYDkPKnQe2dzOxJ5Teh0TWCL/QzTjKETbIdaz11Q5lfaz/I98V72XtiIiNkZkHF3IDyxV9kfAmbOKGcOs84nkQYEiXPJ2aGk/9rTpdSQ/fd/8Ayr7zw2Mlg2LFj3X/1JGTSgG", null))
        }

        @JvmStatic
        fun startActivityTraced(context: Context, intent: Intent) {
            // Reports the navigation to the router monitor first and then delegates to
            // startIntent, so every traced start is also intercepted.
            RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(
                context, intent, "Context_startActivity_1"
            )
            startIntent(context, intent)
        }

        // ==================== Phase 进度配置 ====================

        private val phaseConfigs: Map<String, AwsPhaseConfig> = mapOf(
            "PreProcessing" to AwsPhaseConfig(
                titleResId = 2131841189,
                waitingTitleResId = 2131841191,
                completionTitleResId = 2131841191,
                pendingIcon = R.raw.icon_ai_autocut_fill,
                waitingDescList = listOf(2131841196, 2131841197)
            ),
            "Queuing" to AwsPhaseConfig(
                titleResId = 2131841192,
                waitingTitleResId = 2131841191,
                completionTitleResId = 2131841191,
                pendingIcon = R.raw.icon_clock_fill,
                waitingDescList = listOf(2131841193)
            ),
            "Analyzing" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841172,
                completionTitleResId = 2131841173,
                pendingIcon = R.raw.icon_ai_autocut_analyze_fill
            ),
            "Planning" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841187,
                completionTitleResId = 2131841188,
                pendingIcon = R.raw.icon_star_on_doc_fill
            ),
            "Timeline Generating" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841176,
                completionTitleResId = 2131841177,
                pendingIcon = R.raw.icon_ai_autocut_cut_fill
            ),
            "Music" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841185,
                completionTitleResId = 2131841186,
                pendingIcon = R.raw.icon_ai_autocut_sound_fill
            ),
            "Effect" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841181,
                completionTitleResId = 2131841182,
                pendingIcon = R.raw.icon_ai_autocut_effects_fill
            ),
            "Text" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841194,
                completionTitleResId = 2131841195,
                pendingIcon = R.raw.icon_ai_autocut_text_fill
            ),
            "PostProcess" to AwsPhaseConfig(
                titleResId = 0,
                waitingTitleResId = 2131841171,
                completionTitleResId = 2131841180,
                pendingIcon = R.raw.icon_ai_video_fill,
                waitingDescList = listOf(2131841169)
            )
        )

        /** 完成阶段配置 */
        private val completionConfig = AwsPhaseConfig(
            titleResId = 0,
            waitingTitleResId = 2131841191,
            completionTitleResId = 2131841180,
            pendingIcon = R.raw.icon_ai_autocut_process_fill
        )

        /** 本地管理进度的阶段名（按顺序） */
        private val allPhaseNames = listOf("PreProcessing", "PostProcess")
    }

    /** 释放音乐播放器资源 */
    private fun releaseMusicPlayer() {
        // Stop, release, then null, so a later playMusic call builds a fresh player instead of
        // reusing a released one.
        musicPlayer?.stop()
        musicPlayer?.release()
        musicPlayer = null
        AutoPickLogger.d(TAG, "Released music player")
    }

    /**
     * 获取耗时（ms）
     * 如果 autocut_start 已发送则基于 trackStartTime 计算，否则基于 initTime
     */
    private fun getTrackDuration(): Long {
        // Worked example: trackStartTime 0, initTime 1000, now 4000 gives 3000; when both are 0
        // the result is 0, and a clock that moves backwards is clamped to 0.
        val start = if (trackStartTime > 0) trackStartTime else initTime
        return if (start > 0) (System.currentTimeMillis() - start).coerceAtLeast(0L) else 0L
    }

    /**
     * 取消所有进度平滑相关的 Job 和协调器
     */
    private fun cancelAllProgressJobs() {
        // The overall collector is cancelled before the smoother's own job, so no further emission
        // reaches updateOverallProgress during teardown.
        overallProgressJob?.cancel()
        overallProgressJob = null

        // 取消整体进度平滑
        overallProgressSmoother?.let {
            // The smoother's internal job is nulled after cancelling, so a smoother reference held
            // elsewhere no longer points at a live job.
            it.job?.cancel()
            it.job = null
            AutoPickLogger.d(it.logPrefix, "Cancelled")
        }
        overallProgressSmoother = null

        // 取消进度协调器
        progressCoordinator?.let { coordinator ->
            coordinator.phaseJobs.values.forEach { it.cancel() }
            // Every coordinator map and set is emptied, so nothing stale remains on the
            // coordinator object even though the field is dropped right after.
            coordinator.phaseJobs.clear()
            coordinator.phaseTargets.clear()
            coordinator.phaseAnimations.values.forEach { it.job?.cancel() }
            coordinator.phaseAnimations.clear()
            coordinator.completedPhases.clear()
            coordinator.arrivedPhases.clear()
            coordinator.donePhases.clear()
            AutoPickLogger.d("AutoPick-PhaseCoordinator", "Cancelled")
        }
        progressCoordinator = null

        // 取消各阶段进度 Job
        phaseProgressJobs.values.forEach { it.cancel() }
        // Collector jobs are cancelled before the smoothers they read from, which mirrors the
        // overall teardown order above.
        phaseProgressJobs.clear()

        // 取消各阶段进度平滑器
        phaseProgressSmoothers.values.forEach {
            it.job?.cancel()
            it.job = null
            AutoPickLogger.d(it.logPrefix, "Cancelled")
        }
        // After this point getOrCreatePhaseProgressSmoother builds new smoothers on demand, for
        // example when PostProcess updates arrive after a reinit.
        phaseProgressSmoothers.clear()

        AutoPickLogger.d(TAG, "Progress smoothing cleaned up")
    }

    /** 通过 SurfaceView 的 GONE→原可见性 切换，清理预览残留的 Surface */
    private fun refreshSurfaceView() {
        // Returns when the component or its view is missing; a view that is already GONE ends up
        // GONE after both assignments.
        val surfaceView = reuseSurfaceApiComponent?.getSurfaceView() ?: return
        val originVisibility = surfaceView.visibility
        surfaceView.visibility = View.GONE
        surfaceView.visibility = originVisibility
    }

    private fun deleteOfflineDraft() {
        // Nothing is deleted when init never loaded a draft, for example when the creation id was
        // null.
        val currentDraft = draft ?: return
        try {
            // Failures are logged and swallowed, so onDiscard goes on to cancel tasks and close
            // the flow even if the deletion throws.
            ServiceLocator.getInstance().provideDraftRepo().localService().deleteDraft(
                DraftDeleteRequest(currentDraft, DraftOperationSource(scene = "deleteOfflineDraft")),
                null
            )
            AutoPickLogger.d(TAG, "Draft deleted successfully")
        } catch (ex: Exception) {
            AutoPickLogger.e(TAG, "Failed to delete draft", ex)
        }
    }

    private fun stopMusic() {
        // The player only stops here and is kept, so a later start can reuse it;
        // releaseMusicPlayer frees it.
        musicPlayer?.stop()
        AutoPickLogger.d(TAG, "Stopped music playback")
    }

    private fun exitWithoutPopup() {
        // Running both steps in one coroutine makes the task cancellation finish before exit pops
        // the scene or finishes the activity.
        lifecycleScope.launch {
            cancelTasks()
            exit()
        }
    }

    private fun getCreativeModel(): CreativeModel? {
        return draft?.creativeModel
    }

    // Called when the edit page opens: it clears the leftover preview surface and then hides this
    // component, which also cancels the watchers and stops the music through hide.
    fun onEditPageLaunch() {
        AutoPickLogger.d(TAG, "Edit page launch started - clearing surface and hiding loading slot")

        // 清理预览残留的 Surface
        refreshSurfaceView()

        hide()
    }

    /**
     * 清理所有在飞任务并停止音乐
     */
    fun cancelTasks() {
        // Local watchers are cancelled before the manager is asked to cancel the creation task, so
        // no emission from the cancellation is handled afterwards.
        serverTaskJob?.cancel()
        serverTaskJob = null
        taskPollJob?.cancel()
        taskPollJob = null
        val creationId = creationArgs?.creationId
        // A null or blank creation id skips the manager call, but the music is still stopped.
        if (creationId != null && !creationId.isBlank()) {
            AsyncTaskManagerProvider.get()?.cancelTask(creationId)
            AutoPickLogger.d(TAG, "Cancelled task for creationId=$creationId")
        }
        stopMusic()
    }

    /** 返回键：draft/push 来源直接退出，否则走 Discard */
    fun handleBack() {
        // The draft and push sources leave directly with no task cancellation or draft deletion;
        // every other source goes through onDiscard, which deletes the draft and returns to the
        // main page.
        val source = creationArgs?.enterFrom
        if (source == "draft" || source == "push") {
            exit()
        } else {
            onDiscard()
        }
    }

    fun onDiscard() {
        // A non-null error message means the task has already failed or been cancelled, so the
        // coroutine below skips cancelTasks in that case.
        val isFailureState = currentState.errorMessage != null

        AutoPickLogger.d(TAG, "Discard: isFailureState=$isFailureState")

        // Set first so that a CANCELED emission racing with the steps below is already suppressed
        // from the end event.
        exitDiscarded = true

        // 埋点：loading_discard 退出
        val ctx = trackingContext
        // The exit event is sent only when a tracking context exists and no end event has gone out
        // yet; it does not set endTracked, so a later FAILED status can still report an end.
        if (ctx != null && !endTracked) {
            trackEvent("ttcrt_ai_autocut_exit",
                "[path=loading_discard][source=AutoPickLoadingComponent.onDiscard] " +
                    "creation_id=${ctx.creationId} shoot_way=${ctx.shootWay} enter_from=${ctx.enterFrom} " +
                    "duration=${getTrackDuration()} exit_type=click_discard")
            val duration = getTrackDuration()
            val builder = AwsLoadingTracker.buildParams(ctx)
            builder.appendLong(duration, "duration")
            builder.appendString("exit_type", "click_discard")
            val params = builder.params
            AwsLoadingTracker.logEvent("ttcrt_ai_autocut_exit", params)
            AppLogReporter.onEventV3("ttcrt_ai_autocut_exit", params)
        }

        // Deletion runs on the calling thread before the coroutine starts, and it also runs in the
        // failure state.
        deleteOfflineDraft()
        lifecycleScope.launch {
            if (!isFailureState) cancelTasks()
            // closeCreationFlow runs after the cancellation, so the main page starts only once the
            // watchers are stopped.
            closeCreationFlow()
        }
    }

    /** 初始化整体进度平滑与阶段进度协调器 */
    fun initPhaseProgressSmoothing() {
        // Clearing first means calling this again (from a later init, for example) does not leave
        // old collectors or coordinators running.
        cancelAllProgressJobs()

        // 整体进度：duration=0（无限进度），每 300ms 更新
        overallProgressSmoother = ProgressSmoother(
            config = ProgressConfig(steps = emptyList(), duration = 0L, tickInterval = 300L),
            scope = lifecycleScope,
            logPrefix = "AutoPick-OverallProgress"
        )
        overallProgressJob = lifecycleScope.launch {
            overallProgressSmoother?.progressFlow?.collect { progress ->
                updateOverallProgress(progress)
            }
        }

        // Both description lists are built once here from the scene's resources, so the scene
        // context must be available when init's coroutine reaches this call.
        val resources = sceneHost.requireSceneContext().resources
        val preProcessingPendingDesc = AwsPhaseResourceTrick.buildPendingDesc(
            phaseConfigs.getValue("PreProcessing"), resources
        )
        // With a clip count above 1 the post-process text is a single fixed string; the DOWNLOAD
        // step in handleTaskInfoList later replaces it with the list built from the PostProcess
        // config.
        val postProcessDesc = if (AutoCutClipCountSetting.getValue() > 1) {
            listOf(resources.getString(2131841168))
        } else {
            AwsPhaseResourceTrick.buildPendingDesc(phaseConfigs.getValue("PostProcess"), resources)
        }
        // Takes the first entry of the Queuing config's description list, which holds exactly one
        // resource id.
        val queuingDescResId = phaseConfigs.getValue("Queuing").waitingDescList.first()
        // The coordinator starts with only the two locally managed phases; server phases are added
        // through effectiveOrder in handleServerProgress.
        progressCoordinator = PhaseProgressCoordinator(
            scope = lifecycleScope,
            phases = allPhaseNames,
            phaseConfigs = phaseConfigs,
            completionConfig = completionConfig,
            preProcessPendingDesc = preProcessingPendingDesc,
            postProcessDesc = postProcessDesc,
            resources = resources,
            queuingDescResId = queuingDescResId,
        )

        lifecycleScope.launch {
            // Every UI state the coordinator emits is copied into phaseUiState, replacing the
            // previous value.
            progressCoordinator?.uiStateFlow?.collect { uiState ->
                setState { copy(phaseUiState = uiState) }
            }
        }

        AutoPickLogger.d(TAG, "Progress smoothing initialized with coordinator")
    }

    /** 关闭创作流程，回到主页 */
    fun closeCreationFlow() {
        AutoPickLogger.d(TAG, "Closing creation flow, navigating to feed")
        // Returns without navigating when no context can be found, so the loading screen stays
        // open.
        val context = SceneContextHelper.getContext(sceneHost) ?: return
        val proxy = pluggableSpi(IAVServiceProxy::class.java)
        // Navigation happens only when the service proxy, its application service and the main
        // activity class are all present; otherwise nothing is started.
        if (proxy != null && proxy.getApplicationService_2() != null) {
            val mainActivityClass = MainPageClassProvider.getMainActivityClass()
            if (mainActivityClass != null) {
                val intent = Intent()
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TOP removes
                // any activities stacked above an existing main page instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.setClass(context, mainActivityClass)
                startActivityTraced(context, intent)
            }
        }
    }

    fun exit() {
        val navigationScene = SceneHostHelper.findNavigationScene(sceneHost)
        // With more than one scene on the navigation stack, LLLLLLLLLL is called on the navigation
        // scene; otherwise the hosting activity is finished.
        if (navigationScene != null && navigationScene.getSceneList().size > 1) {
            navigationScene.LLLLLLLLLL()
        } else {
            SceneActivityHelper.findActivity(sceneHost)?.finish()
        }
    }

    fun onRunInDraft() {
        // Both run-in-draft entry points share handleRunInDraft; the flag only chooses the saved
        // scene name and the tracking path.
        handleRunInDraft(fromExitPopup = false)
    }

    override fun hide() {
        // Jobs are cancelled but their references are kept; the observe helpers cancel any old job
        // before assigning a new one, so stale references are harmless.
        super.hide()
        taskPollJob?.cancel()
        serverTaskJob?.cancel()
        stopMusic()
    }

    /**
     * Toggle 音频静音状态
     */
    fun toggleMute() {
        val state = currentState
        // The new value is derived from the current state, so two quick taps return it to the
        // original value.
        val newMuted = !state.muted

        AutoPickLogger.d(TAG, "Mute toggle: ${state.muted} -> $newMuted")

        // 背景音乐已开始播放时直接调整音量
        if (state.musicStartPlaying) {
            val volume = if (newMuted) 0f else 1f
            setMusicVolume(volume)
            AutoPickLogger.d(TAG, "Background music volume: $volume")
        }

        setState { copy(muted = newMuted) }
    }

    fun onRetryClick() {
        val creationId = creationArgs?.creationId
        // Retry clears the error and then restarts observation; observeTask cancels the old poll
        // job, and a fresh collection has its own submitted flag, so an empty list will submit
        // again.
        if (creationId != null && !creationId.isBlank()) {
            lifecycleScope.launch {
                setState { copy(errorMessage = null) }
                observeTask(creationId)
            }
            return
        }
        // Without a creation id the retry is only logged, and the error message stays in state.
        AutoPickLogger.e(TAG, "Cannot retry: no creationId available", null)
    }

    override fun onDestroy() {
        // Any visible popup is dismissed before the helper is dropped, so no window outlives the
        // component.
        exitPopupHelper?.let { helper ->
            if (helper.popup?.isShowing() == true) {
                helper.popup?.dismiss()
            }
            helper.popup = null
        }
        exitPopupHelper = null
        taskPollJob?.cancel()
        serverTaskJob?.cancel()
        // Progress collectors are cleared before the player is released, and the base teardown
        // runs last, after this component's own resources.
        cancelAllProgressJobs()
        releaseMusicPlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing is unconditional, but onResume only resumes when music has started and is not
        // muted, so muting while paused keeps the audio silent.
        musicPlayer?.pause()
        AutoPickLogger.d(TAG, "onPause: paused music playback")
    }

    override fun onResume() {
        super.onResume()
        if (currentState.musicStartPlaying && !currentState.muted) {
            musicPlayer?.resume()
            AutoPickLogger.d(TAG, "onResume: resumed music playback")
        }
    }

    fun onRunInDraftFromExitPopup() {
        handleRunInDraft(fromExitPopup = true)
    }

    override fun show() {
        super.show()
        // The helper is built once, on the first show, because it needs the scene context; later
        // shows reuse it.
        if (exitPopupHelper == null) {
            exitPopupHelper = AwsExitHelper(sceneHost.requireSceneContext())
        }
    }

    /** 发送 autocut_start 并记录启动状态（去重），需要已有 trackingContext */
    fun trackAutoCutStart() {
        // Deduplicated by autoCutStarted; when no tracking context exists it returns before
        // setting the flag, so a later call can still send the event.
        if (autoCutStarted) return
        val ctx = trackingContext ?: return
        autoCutStarted = true
        // This timestamp becomes the base for every later duration measured by getTrackDuration.
        trackStartTime = System.currentTimeMillis()
        trackEvent("ttcrt_ai_autocut_start",
            "[path=loading_start][source=AutoPickLoadingComponent.trackAutoCutStartIfNeeded] " +
                "creation_id=${ctx.creationId} shoot_way=${ctx.shootWay} enter_from=${ctx.enterFrom}")
        val builder = AwsLoadingTracker.buildParams(ctx)
        builder.appendString("dialog_id", ctx.dialogId)
        builder.appendValue(ctx.dialogMaeRound, "dialog_mae_round")
        builder.appendValue(ctx.roundMaterialCnt, "round_material_cnt")
        builder.appendString("mae_effect_chain_type", ctx.maeEffectChainType)
        val params = builder.params
        AwsLoadingTracker.logEvent("ttcrt_ai_autocut_start", params)
        AppLogReporter.onEventV3("ttcrt_ai_autocut_start", params)
    }

    /** 更新 PostProcess 服务端进度，展示值取平滑器当前值 */
    private fun updatePostProcessProgress(progress: Int) {
        val smoother = getOrCreatePhaseProgressSmoother("PostProcess")
        // Clamping example: 130 becomes 100 and -5 becomes 0 before the target is set.
        val target = progress.coerceIn(0, 100)
        smoother.updateTarget(target)
        // The value shown is whatever the smoother last emitted, which can still be below the new
        // target right after updateTarget; the target is used only if no smoother is stored.
        val displayPercent = phaseProgressSmoothers["PostProcess"]?.progressFlow?.value ?: target
        progressCoordinator?.updatePostProcessFromServer(displayPercent)
    }

    /**
     * 从 AigcTaskInfo 列表中提取 AutoCutServer 任务的 duration_ms
     * @return duration_ms，null 表示未获取到
     */
    private fun findAutoCutDurationMs(taskInfoList: List<AigcTaskInfo>): Long? {
        // Only the first AutoCutServer task is read; a missing or blank progress JSON, or a parse
        // exception, yields null.
        val task = taskInfoList.firstOrNull { it.taskType == "AutoCutServer" } ?: return null
        val progressJson = task.progressJson ?: return null
        if (progressJson.isBlank()) return null
        return runCatching {
            JsonHelper.fromJson(progressJson, AutoCutAgentProgress::class.java)?.durationMs
        }.getOrNull()
    }

    /** 根据进度中的音乐信息开始播放背景音乐（仅首次） */
    private fun startMusicFromProgress(info: MusicInfo) {
        // Only the first call with a usable URL starts playback; a blank URL returns before the
        // flag is set, so a later progress update with a URL can still start the music.
        if (currentState.musicStartPlaying) return
        val clipId = info.clipId
        val playUrl = info.playUrl
        if (playUrl.isBlank()) {
            AutoPickLogger.d(TAG, "Music playUrl is empty, skipping playback")
            return
        }
        // State is set before playMusic, and the muted flag is read afterwards so that a mute
        // chosen during loading takes effect at once.
        setState { copy(musicStartPlaying = true, musicInfo = info) }
        playMusic(clipId, playUrl)
        if (currentState.muted) {
            setMusicVolume(0f)
        }
        AutoPickLogger.d(TAG, "Started music playback from draft: id=$clipId, muted=${currentState.muted}")
    }

    private fun handleRunInDraft(fromExitPopup: Boolean) {
        AutoPickLogger.d(TAG, "Run in draft clicked - fromExitPopup=$fromExitPopup, source=${creationArgs?.enterFrom}")

        // The toast appears right away, before the draft save that follows has finished.
        val toast = ToastBuilder(sceneHost.mView)
        toast.text(ResourceHelper.getString(2131841199))
        toast.success(true)
        toast.show()

        // 保存草稿 + 上报
        lifecycleScope.launch {
            // Saving finishes before navigation, and closeCreationFlow runs even when the save
            // returned early.
            saveDraftAndReport(fromExitPopup)
            closeCreationFlow()
        }
    }

    /** 设置背景音乐音量 */
    private fun setMusicVolume(volume: Float) {
        // The same volume goes to both channels; with no player this does nothing.
        musicPlayer?.getAudioController()?.setVolume(volume, volume)
    }

    /**
     * 获取或创建指定阶段的进度平滑器
     */
    private fun getOrCreatePhaseProgressSmoother(phaseLabel: String): ProgressSmoother {
        // One smoother per label is cached, so repeated updates for PostProcess move a single
        // animation target.
        val existing = phaseProgressSmoothers[phaseLabel]
        if (existing != null) {
            return existing
        }

        val smoother = ProgressSmoother(
            config = ProgressConfig(steps = listOf(0, 100), duration = 10000L),
            scope = lifecycleScope,
            logPrefix = "AutoPick-Phase-$phaseLabel"
        )

        // 启动收集 Job
        phaseProgressJobs[phaseLabel] = lifecycleScope.launch {
            // Each emitted value goes through updatePhaseProgress, which sends PostProcess values
            // to the coordinator instead of into the phaseProgress map.
            smoother.progressFlow.collect { progress ->
                updatePhaseProgress(phaseLabel, progress)
            }
        }
        // The smoother is stored only after its collector job is registered, so both maps always
        // hold the same labels.
        phaseProgressSmoothers[phaseLabel] = smoother
        return smoother
    }

    private fun parseProgress(progressJson: String?): AutoCutAgentProgress? {
        // A null or blank string yields null, and a parse exception is caught by runCatching, so
        // handleServerProgress skips that emission.
        if (progressJson == null || progressJson.isBlank()) return null
        return runCatching {
            JsonHelper.fromJson(progressJson, AutoCutAgentProgress::class.java)
        }.getOrNull()
    }

    override fun showExitPopup(anchor: View?) {
        AutoPickLogger.d(TAG, "showExitPopup called")
        // The failure state is read before the popup is built and decides the text of the second
        // item.
        val isFailureState = currentState.errorMessage != null
        val helper = exitPopupHelper ?: return
        // Any popup still showing is dismissed first, so at most one exit popup is open at a time.
        if (helper.popup?.isShowing() == true) {
            helper.popup?.dismiss()
        }
        helper.popup = null
        val discardText = helper.context.getString(2131831187)
        val secondText = if (isFailureState) {
            helper.context.getString(2131833251)
        } else {
            helper.context.getString(2131841202).trim()
        }
        // The first item discards through onDiscard, and the second saves through the exit-popup
        // variant of run-in-draft.
        val items = listOf(
            PopupMenuItem(
                text = discardText,
                onClick = { onDiscard() },
                iconRes = R.raw.icon_trash_bin,
                textStyle = 1
            ),
            PopupMenuItem(
                text = secondText,
                onClick = { onRunInDraftFromExitPopup() },
                iconRes = R.raw.icon_draft
            )
        )
        val builder = ActionPopupBuilder(helper.context)
        builder.setItemGroups(listOf(items))
        // The popup closes itself on any item click, is as wide as the anchor, has no arrow and
        // appears below the anchor.
        builder.dismissOnItemClick = true
        val anchorConfig = builder.anchorConfig
        anchorConfig.anchorView = anchor
        anchorConfig.matchAnchorWidth = true
        anchorConfig.showArrow = false
        anchorConfig.gravity = PopupGravity.BOTTOM
        val popup = builder.build()
        helper.popup = popup
        popup.show()
        AutoPickLogger.d("AutoPick-ExitHelper", "Exit popup shown")
    }

    /** 点击关闭按钮，根据来源判断是否需要弹出确认弹窗 */
    fun onCloseClick(anchorView: View?) {
        // Unlike handleBack, the draft and push sources here cancel the in-flight tasks before
        // exiting; other sources get the popup instead of an immediate discard.
        val source = creationArgs?.enterFrom
        if (source == "draft" || source == "push") {
            AutoPickLogger.d(TAG, "Close button clicked, source=${creationArgs?.enterFrom}, exiting without popup")
            exitWithoutPopup()
        } else {
            AutoPickLogger.d(TAG, "Close button clicked, showing exit popup")
            showExitPopup(anchorView)
        }
    }

    override fun init(args: AwsArgs) {
        AutoPickLogger.d(TAG, "Initializing with creationId=${args.creationId}, theme=${args.theme}")

        // The arguments are stored synchronously, so back, close and retry can read the creation
        // id before the draft has loaded.
        creationArgs = args

        // 重置状态
        autoCutTaskId = null
        serverTaskId = null
        lastTaskInfo = null
        autoCutStarted = false
        endTracked = false
        trackStartTime = 0L
        // initTime is stamped on every init, so the fallback duration counts from the most recent
        // initialization.
        initTime = System.currentTimeMillis()
        trackingContext = null
        exitDiscarded = false

        lifecycleScope.launch {
            // A missing creation id or draft ends the coroutine silently, and then no progress
            // smoothing or task observation starts.
            val creationId = args.creationId ?: return@launch
            val loadedDraft = loadDraftByCreationId(creationId) ?: return@launch
            draft = loadedDraft
            trackingContext = buildTrackingParams(args, loadedDraft)
            // Smoothing is set up before observation, so the first task emission already finds a
            // coordinator and smoothers.
            initPhaseProgressSmoothing()
            observeTask(creationId)
        }
    }

    fun onDebugExportClick(anchorView: View?) {
        // The debug export only writes a log line.
        AutoPickLogger.d(TAG, "Skip debug export: not offline local_test")
    }

    fun updateOverallProgress(progress: Int) {
        setState { copy(overallProgress = progress) }
    }

    /** 从 autoPickModel.mediaList 提取素材，视频尺寸按旋转角度修正 */
    fun extractMediaItems(awemeDraft: AwemeDraft): List<AutoPickMediaItem> {
        val mediaList = awemeDraft.creativeModel.autoPickModel.mediaList
        AutoPickLogger.d(TAG, "Using autoPickModel.mediaList: ${mediaList.size} items")
        // Segments are keyed by their original import path; when no preview info exists the map is
        // empty and every item keeps its own path and size.
        val segmentsByPath = EditPreviewInfoHelper.fromDraft(awemeDraft, true)?.videoList
            ?.associateBy { it.originImportPath }
            ?: emptyMap()
        val items = mediaList.map { model ->
            val segment = segmentsByPath[model.filePath]
            val videoPath = segment?.videoPath ?: model.filePath
            // The model's filePath is overwritten in place with the resolved path, so the draft's
            // media list points at the segment video from then on.
            model.filePath = videoPath
            val size = if (model.isVideoType && segment != null) {
                val videoFileInfo = segment.videoFileInfo
                val rotate = segment.videoCutInfo?.rotate ?: 0
                // Example: a 1920x1080 file with rotate 90 gives width 1080 and height 1920;
                // rotate 0 or 180 keeps 1920x1080.
                if (rotate != 90 && rotate != 270) {
                    videoFileInfo.width to videoFileInfo.height
                } else {
                    videoFileInfo.height to videoFileInfo.width
                }
            } else {
                // Images, and videos without a matching segment, use the width and height stored
                // on the model.
                model.width to model.height
            }
            AutoPickMediaItem(model.resId, videoPath, model.isVideoType, size.first, size.second)
        }
        AutoPickLogger.d(TAG, "Extracted ${items.size} media items from autoPickModel: " +
            "${items.count { it.isVideo }} videos, ${items.count { !it.isVideo }} images")
        return items
    }

    /** 开始监听指定创作的任务列表 */
    fun observeTask(creationId: String) {
        // The old poll job is cancelled first, so retry and reinit never leave two collectors on
        // the same task list.
        taskPollJob?.cancel()
        taskPollJob = lifecycleScope.launch {
            // A missing manager ends the job with nothing observed and no error shown.
            val manager = AsyncTaskManagerProvider.get() ?: return@launch
            collectTaskInfoList(manager, creationId)
        }
    }

    /**
     * 处理服务端中间进度：更新整体进度、阶段顺序与各阶段状态
     */
    fun handleServerProgress(taskInfo: AigcTaskInfo) {
        val progress = parseProgress(taskInfo.progressJson)
        if (progress == null) {
            AutoPickLogger.d(TAG, "parseProgress returned null, skipping UI update")
            return
        }
        // The overall target is taken directly from the server's overall percent.
        overallProgressSmoother?.updateTarget(progress.overallProgressPercent)
        progressCoordinator?.let { coordinator ->
            // 服务端阶段顺序：Queuing 在前，首尾固定为本地阶段
            val serverPhases = progress.progressInfos.map { it.phaseName }
                .filter { it != "PreProcessing" && it != "PostProcess" }
                .distinct()
            // Example: server phases Analyzing, Queuing, Planning, Analyzing become Queuing,
            // Analyzing, Planning, and effectiveOrder becomes PreProcessing, Queuing, Analyzing,
            // Planning, PostProcess.
            val orderedServerPhases = buildList {
                if (serverPhases.contains("Queuing")) add("Queuing")
                addAll(serverPhases.filter { it != "Queuing" })
            }
            coordinator.effectiveOrder = buildList {
                add("PreProcessing")
                addAll(orderedServerPhases)
                add("PostProcess")
            }
            AutoPickLogger.d("AutoPick-PhaseCoordinator", "[Order] effectiveOrder=${coordinator.effectiveOrder}")

            val hasPreProcessing = progress.progressInfos.any { it.phaseName == "PreProcessing" }
            // A later phase counts as started when any phase other than PreProcessing or Queuing
            // has progress above 0, is completed or has messages.
            val laterPhaseStarted = progress.progressInfos.any { info ->
                info.phaseName != "PreProcessing" && info.phaseName != "Queuing" &&
                    (info.progress > 0 || info.isCompleted() || info.messages.isNotEmpty())
            }
            // 后续阶段已开始时，视为 PreProcessing 已完成
            if (!hasPreProcessing && laterPhaseStarted) {
                // This marks PreProcessing complete only when the server sent no PreProcessing
                // entry of its own.
                val state = coordinator.phaseStates["PreProcessing"] ?: PhaseState("PreProcessing")
                coordinator.phaseStates["PreProcessing"] = state.copy(completed = true)
                AutoPickLogger.d("AutoPick-PhaseCoordinator", "[Waiting] received completion signal from later phase start")
            }

            for (info in progress.progressInfos) {
                val state = coordinator.phaseStates[info.phaseName] ?: PhaseState(info.phaseName)
                // Progress never moves back: a stored 60 with a server 40 stays 60, and
                // completion, once true, stays true.
                var target = maxOf(state.progress, info.progress.coerceIn(0, 100))
                var completed = state.completed || info.isCompleted()
                // When the task is displayed as failed, or as completed while others run, every
                // reported phase is forced to completed at 100.
                if (progress.isDisplayTaskFailed() || progress.isDisplayTaskCompletedOthersRunning()) {
                    completed = true
                    target = 100
                }
                var estimatedMs = state.estimatedDurationMs
                if (info.phaseName == "Queuing") {
                    // The queue estimate comes from the result map as a number or numeric string;
                    // a negative or unparsable value keeps the previous estimate.
                    val raw = (info.result as? Map<*, *>)?.get("estimated_queue_time_ms")
                    val parsed = when (raw) {
                        is Number -> raw.toLong()
                        is String -> raw.toLongOrNull()
                        else -> null
                    }
                    if (parsed != null && parsed >= 0L) {
                        estimatedMs = parsed
                    }
                }
                // A blank or missing result string keeps the previously stored text.
                val resultText = info.getResultString()?.takeUnless { it.isBlank() } ?: state.resultText
                coordinator.phaseStates[info.phaseName] = state.copy(
                    progress = target,
                    messages = info.messages,
                    progressSteps = info.progressSteps,
                    completed = completed,
                    estimatedDurationMs = estimatedMs,
                    resultText = resultText
                )
            }
            // All phase states are written before one refresh, so the UI sees a single consistent
            // update per emission.
            coordinator.refresh()
        }
        if (progress.isDisplayTaskFailed() || progress.isDisplayTaskCompletedOthersRunning()) {
            // In those two display states the PostProcess phase is fed from the task's own
            // progress field.
            updatePostProcessProgress(taskInfo.progress)
        }
        // Called on every emission that carries music info; startMusicFromProgress itself makes
        // sure playback starts only once.
        progress.musicInfo?.let { startMusicFromProgress(it) }
    }

    /**
     * 处理 PostProcess 阶段更新
     * @param taskInfo 服务端任务信息
     */
    fun handlePostProcessUpdate(taskInfo: AigcTaskInfo) {
        // Example: a server value of 250 is clamped to 100 and becomes the smoother's target,
        // while the displayed value is the smoother's latest emission.
        val smoother = getOrCreatePhaseProgressSmoother("PostProcess")
        val serverPercent = taskInfo.progress.coerceIn(0, 100)
        smoother.updateTarget(serverPercent)
        val displayPercent = phaseProgressSmoothers["PostProcess"]?.progressFlow?.value ?: serverPercent
        progressCoordinator?.updatePostProcessFromServer(displayPercent)
        AutoPickLogger.d(TAG, "[Loading] PostProcess: server=$serverPercent%, display=$displayPercent%")
    }

    private fun observeDownloadTask(manager: ICreationAsyncTaskManager, childTaskId: String) {
        // The download, server and step watchers share serverTaskJob, so moving to a new step
        // replaces the previous child watcher; each uses only the first item of an emission.
        serverTaskJob?.cancel()
        serverTaskJob = lifecycleScope.launch {
            manager.watchTaskInfoList(childTaskId).collect { taskInfoList ->
                taskInfoList.firstOrNull()?.let { handlePostProcessUpdate(it) }
            }
        }
    }

    private fun observeServerTask(manager: ICreationAsyncTaskManager, childTaskId: String) {
        serverTaskJob?.cancel()
        serverTaskJob = lifecycleScope.launch {
            manager.watchTaskInfoList(childTaskId).collect { taskInfoList ->
                taskInfoList.firstOrNull()?.let { handleServerProgress(it) }
            }
        }
    }

    private fun playMusic(clipId: String, playUrl: String) {
        if (playUrl.isBlank()) {
            AutoPickLogger.e(TAG, "Cannot play music: no URL available", null)
            return
        }
        // The player is created lazily on first use as audio-only and then reused for later clips.
        if (musicPlayer == null) {
            val config = PlayerConfig()
            config.audioOnly = true
            musicPlayer = PlayerFactory.getInstance().createPlayer(config)
        }
        val playSource = PlaySource()
        playSource.id = clipId
        val requestBuilder = PlayRequestBuilder(playSource)
        requestBuilder.setUrl(playUrl)
        val request = requestBuilder.create().build()
        val options = request.options
        options.format = "mp3"
        // The clip is requested as looping mp3 with caching enabled, so it repeats for as long as
        // loading lasts.
        options.looping = true
        options.cacheEnabled = true
        val source = request.source
        // The source gets a back reference to its request before the playable is built from it.
        source.request = request
        val playable = PlayableBuilder(source).build()
        musicPlayer?.play(playable)
        AutoPickLogger.d(TAG, "Started music playback: id=$clipId, url=$playUrl")
    }

    private fun trackEvent(event: String, message: String) {
        // Only writes a debug log, with the event name as the tag.
        AutoPickLogger.d(event, message)
    }

    /**
     * 更新指定阶段的进度
     * @param phaseLabel 阶段名
     * @param progress 进度百分比 (0-100)
     */
    fun updatePhaseProgress(phaseLabel: String, progress: Int) {
        // PostProcess values go to the coordinator and never enter the phaseProgress map; other
        // labels replace their previous entry in that map.
        if (phaseLabel == "PostProcess") {
            progressCoordinator?.updatePostProcessFromServer(progress)
            return
        }
        setState { copy(phaseProgress = phaseProgress + (phaseLabel to progress)) }
    }

    /**
     * 保存草稿并上报
     *
     * @param fromExitPopup 是否通过 ExitPopup 退出（影响 scene 值和埋点 path）
     */
    suspend fun saveDraftAndReport(fromExitPopup: Boolean) {
        // The draft is reloaded from the repository rather than taken from the cached field; a
        // null id or draft means nothing is saved, but the caller still closes the flow.
        val creationId = creationArgs?.creationId ?: return
        val awemeDraft = loadDraftByCreationId(creationId) ?: return

        // With a null model the scene name and the report are skipped.
        val result = ServiceLocator.getInstance().provideDraftRepo().localService().saveSync(
            DraftSaveRequest(DraftSaveOwner(this), awemeDraft, DraftSaveArgs())
        )
        val model = result.model ?: return
        // The scene name is written onto the model returned by the save.
        model.creativeModel.draftInfoModel.saveDraftScene =
            if (fromExitPopup) "edit_agent_exit_save_pop" else "edit_agent_save_draft"

        trackEvent(
            "save_draft",
            "[path=${if (!fromExitPopup) "edit_agent_save_draft" else "edit_agent_exit_save_pop"}]" +
                "[source=AutoPickLoadingComponent.reportSaveDraftClick] " +
                "creation_id=${model.getCreationId()} shoot_way=${model.mShootWay} " +
                "enter_from=video_edit_page content_type=edit_agent"
        )

        DraftSaveMobHelper.reportSaveDraft(model, "video_edit_page", null, false, false, "", null, null, null)
    }

    /** 构建埋点上下文，enterFrom 取 autoPickModel.trackEnterFrom */
    fun buildTrackingParams(
        args: AwsArgs,
        loadedDraft: AwemeDraft
    ): AwsLoadingContext {
        // A null or blank value falls back to aipick_panel, and a null shoot way becomes an empty
        // string.
        val trackEnterFrom = loadedDraft.creativeModel.autoPickModel.trackEnterFrom
        val enterFrom = if (trackEnterFrom == null || trackEnterFrom.isBlank()) "aipick_panel" else trackEnterFrom
        val shootWay = loadedDraft.shootModel.shootWay ?: ""
        return AwsLoadingContext(
            creationId = args.creationId,
            shootWay = shootWay,
            enterFrom = enterFrom,
            pickId = loadedDraft.creativeModel.autoPickModel.pickId
        )
    }

    fun <T> safeFromJson(json: String, clazz: Class<T>): T? {
        return try {
            // Only throwables caught as s are logged and turned into null; any other exception
            // reaches the caller.
            JsonHelper.fromJson(json, clazz)
        } catch (e: s) {
            AutoPickLogger.e(TAG, "safeFromJson failed for ${clazz.simpleName}", e)
            null
        }
    }

    /**
     * 通过 creationId 加载 draft
     */
    suspend fun loadDraftByCreationId(creationId: String): AwemeDraft? {
        // The repository lookup runs on the IO dispatcher, so callers on the main thread suspend
        // instead of blocking.
        return withContext(Dispatchers.IO) {
            ServiceLocator.getInstance().provideDraftRepo().localService().loadByCreationId(creationId)
        }
    }

    // handleExport is true, so child-task progress maps directly into the VIDEO_UPLOAD range
    // instead of being halved.
    private fun observeStepTask(manager: ICreationAsyncTaskManager, childTaskId: String, step: String) {
        serverTaskJob?.cancel()
        serverTaskJob = lifecycleScope.launch {
            manager.watchTaskInfoList(childTaskId).collect { taskInfoList ->
                taskInfoList.firstOrNull()?.let { updateLocalPreProcessProgress(step, it.progress, true) }
            }
        }
    }

    /** 收集任务列表：尚无任务时提交一次 AutoCut 任务，否则处理状态变更 */
    suspend fun collectTaskInfoList(manager: ICreationAsyncTaskManager, creationId: String) {
        // The submitted flag is local to one collection: the first empty emission submits, and
        // later empty emissions reach handleTaskInfoList, which finds no agent task and returns.
        var submitted = false
        manager.watchTaskInfoList(creationId).collect { taskInfoList ->
            if (taskInfoList.isEmpty() && !submitted) {
                submitted = true
                submitAutoCutTask(manager, creationId)
            } else {
                handleTaskInfoList(taskInfoList, manager)
            }
        }
    }

    /** 提交 AutoCut 任务到服务端，按 enableAutoCutPostMockChain 切换任务链 */
    suspend fun submitAutoCutTask(manager: ICreationAsyncTaskManager, taskId: String) {
        // The config switch picks which task chain is generated and submitted.
        val agentTaskType = if (AutoPickConfig.get().enableAutoCutPostMockChain) {
            AigcTaskType.AUTO_CUT_AGENT_POST_MOCK
        } else {
            AigcTaskType.AUTO_CUT_AGENT
        }
        // A null generated task means nothing is submitted and no start event is sent.
        val rawTaskInfo = manager.genTask(agentTaskType)
        if (rawTaskInfo == null) {
            AutoPickLogger.e(TAG, "genTask(${agentTaskType.typeName}) returned null", null)
            return
        }

        // A missing creative model, pick model or media list returns after genTask, so the
        // generated task is never submitted.
        val creativeModel = getCreativeModel() ?: return
        val autoPickModel = creativeModel.autoPickModel ?: return
        val mediaList = autoPickModel.mediaList ?: return

        val medias = mediaList.map {
            CompositionMediaItem(it.resId, it.filePath, it.isVideoType, it.width, it.height)
        }
        // A music id of 0 counts as no bound music, so no clip_id is added.
        val bindMusicId = getCreativeModel()?.musicBuzModel?.music
            ?.id?.takeIf { it != 0L }?.toString()
        // The parent input always carries the AUTO_CUT_AGENT type name, whichever chain was
        // generated above.
        val typeName = AigcTaskType.AUTO_CUT_AGENT.typeName
        // Only non-blank theme, clip id and pick id values are added, so the map can be empty.
        val taskParams = buildMap {
            val theme = creationArgs?.theme
            if (theme != null && !theme.isBlank()) {
                put("theme_str", theme)
            }
            if (bindMusicId != null && !bindMusicId.isBlank()) {
                put("clip_id", bindMusicId)
            }
            val pickId = getCreativeModel()?.autoPickModel?.pickId ?: ""
            if (pickId.length > 0) {
                put("pick_id", pickId)
            }
        }

        val commonParent = CommonParentTaskInput(
            version = "autopick",
            aigcInputKey = "autocut_agent",
            creationId = taskId,
            taskType = typeName,
            parentTaskParams = taskParams,
            medias = medias,
        )
        // The creation id is used both as the creative info id and as the common parent's creation
        // id.
        val parentTaskInput = ParentTaskInput(CreativeInfo(creationId = taskId), commonParent)
        manager.submitTask(
            rawTaskInfo,
            PublicTaskInput(
                CreationLogContext(),
                Source.TEMPLATE,
                "AutoPick-AutoCut",
                "",
                PublicInputType.NORMAL,
                ChildTaskOutput(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null
                ),
                parentTaskInput,
            ),
        )
        // Stored so the end event can fall back to this id when no task info with a task id has
        // arrived.
        autoCutTaskId = rawTaskInfo.taskId

        // The start event follows the submission, which also stamps trackStartTime for later
        // duration reporting.
        trackAutoCutStart()

        AutoPickLogger.d(TAG, "AutoCutAgent task submitted, chain=${agentTaskType.typeName}, taskId=${rawTaskInfo.taskId}")
    }

    /**
     * 任务完成：标记任务并写入结果草稿
     */
    suspend fun onTaskFinished(taskInfo: AigcTaskInfo, awemeDraft: AwemeDraft) {
        val manager = AsyncTaskManagerProvider.get()
        // The task is marked handled only when the manager and its local store exist; the result
        // draft goes into state either way.
        if (manager != null && manager.getLocalTaskStore() != null) {
            AigcTaskRecords.markHandled(taskInfo.innerTaskId, true)
        }
        setState { copy(resultDraft = awemeDraft) }
    }

    /**
     * 处理 AigcTaskInfo 状态变更
     */
    suspend fun handleTaskInfoList(taskInfoList: List<AigcTaskInfo>, manager: ICreationAsyncTaskManager) {
        // The first task of either agent type is used; an emission without one is ignored
        // completely.
        val agentTask = taskInfoList.firstOrNull {
            it.taskType == AigcTaskType.AUTO_CUT_AGENT.typeName ||
                it.taskType == AigcTaskType.AUTO_CUT_AGENT_POST_MOCK.typeName
        } ?: return

        AutoPickLogger.d(TAG, "handleTaskInfoList: status=${agentTask.status}, step=${agentTask.step}, progress=${agentTask.progress}, childTaskId=${agentTask.childTaskId}")

        autoCutTaskId = agentTask.taskId
        // A blank child id is stored as null.
        serverTaskId = agentTask.childTaskId.takeUnless { it.isBlank() }
        lastTaskInfo = agentTask

        // Statuses other than STARTED, FINISHED, CANCELED and FAILED leave the state unchanged.
        when (agentTask.status) {
            "STARTED" -> {
                // Any earlier error is cleared as soon as the task reports STARTED again, for
                // example after a retry.
                setState { copy(errorMessage = null) }
                when (agentTask.step) {
                    "DOWNLOAD" -> {
                        // For multi-clip runs the single fixed description set at init is replaced
                        // by the config-built list.
                        if (AutoCutClipCountSetting.getValue() > 1) {
                            val resources = sceneHost.requireSceneContext().resources
                            val postProcessDesc = AwsPhaseResourceTrick.buildPendingDesc(
                                phaseConfigs.getValue("PostProcess"), resources
                            )
                            progressCoordinator?.let {
                                it.postProcessDescList = postProcessDesc
                                it.refresh()
                            }
                        }
                        // With a blank child id no download watcher starts, and the previous child
                        // watcher keeps running.
                        if (!agentTask.childTaskId.isBlank()) {
                            observeDownloadTask(manager, agentTask.childTaskId)
                        }
                    }
                    "SERVER" -> {
                        if (!agentTask.childTaskId.isBlank()) {
                            observeServerTask(manager, agentTask.childTaskId)
                        }
                    }
                    "VIDEO_UPLOAD", "COMPOSITION" -> {
                        // With a child id the step is watched live; without one the parent's
                        // progress is mapped with handleExport false.
                        if (!agentTask.childTaskId.isBlank()) {
                            observeStepTask(manager, agentTask.childTaskId, agentTask.step)
                        } else {
                            updateLocalPreProcessProgress(agentTask.step, agentTask.progress, false)
                        }
                    }
                    else -> updateLocalPreProcessProgress(agentTask.step, agentTask.progress, false)
                }
            }
            "FINISHED" -> {
                // The draft is loaded by innerTaskId; if none is found, no end event is sent and
                // no result reaches state.
                val localDraft = loadDraftByCreationId(agentTask.innerTaskId) ?: return
                val durationMs = findAutoCutDurationMs(taskInfoList)
                val autoPickModel = localDraft.creativeModel.autoPickModel
                // Ready count is the number of templates whose draft content is non-empty.
                val readyCnt = autoPickModel.templateInfos.count { it.getNleDraft().isNotEmpty() }
                trackAutoCutEnd(
                    isSuccess = true,
                    durationMs = durationMs,
                    errorCode = null,
                    errorMsg = null,
                    totalClipCnt = autoPickModel.taskCount,
                    readyCnt = readyCnt,
                    maeRequestId = localDraft.creativeModel.autoPickModel.maeRequestId
                )
                // The overall target jumps to 100 before the result draft is published.
                overallProgressSmoother?.updateTarget(100)
                onTaskFinished(agentTask, localDraft)
            }
            "CANCELED", "FAILED" -> {
                val failReason = agentTask.failReason
                val errorMessage = agentTask.errorMessage
                // failReason is preferred over errorMessage here, while findTaskResult uses the
                // opposite order; if both are blank a fixed text is used.
                val errorMsg = if (failReason != null && !failReason.isBlank()) {
                    failReason
                } else if (errorMessage != null && !errorMessage.isBlank()) {
                    errorMessage
                } else {
                    "AutoCutAgent failed"
                }
                // 用户主动 Discard 导致的取消不上报 autocut_end
                if (!exitDiscarded || agentTask.status != "CANCELED") {
                    // The end event is skipped only for CANCELED after a discard; an error code of
                    // 0 is sent as null.
                    trackAutoCutEnd(
                        isSuccess = false,
                        durationMs = findAutoCutDurationMs(taskInfoList),
                        errorCode = agentTask.errorCode.takeIf { it != 0 }?.toString(),
                        errorMsg = errorMsg,
                        totalClipCnt = AutoCutClipCountSetting.getValue(),
                        readyCnt = 0,
                        maeRequestId = ""
                    )
                }
                // Only error code 10004 makes the failure non-retryable; every other code,
                // including 0, leaves retry available.
                val retryable = agentTask.errorCode != 10004
                setState { copy(errorMessage = errorMsg, retryable = retryable) }
                stopMusic()
            }
        }
    }

    /**
     * 处理预处理进度更新（本地进度映射为 0-100% 内的区间）
     * @param phase 预处理阶段名称
     * @param currentProgress 当前进度百分比 (0-100)
     * @param handleExport 是否直接使用上传进度
     */
    fun updateLocalPreProcessProgress(
        phase: String,
        currentProgress: Int,
        handleExport: Boolean
    ) {
        // Mapping examples: COMPOSITION 80 gives 40; VIDEO_UPLOAD 30 gives 65 from the parent or
        // 50 from a child watcher; DEFAULT gives 0; any other step returns unchanged.
        val clamped = currentProgress.coerceIn(0, 100)

        // COMPOSITION 占 0-50，VIDEO_UPLOAD 占 50-100
        val mappedProgress = when (phase) {
            "COMPOSITION" -> (clamped / 2).coerceIn(0, 50)
            "VIDEO_UPLOAD" -> {
                if (handleExport) clamped.coerceIn(50, 100)
                else (clamped / 2 + 50).coerceIn(50, 100)
            }
            "DEFAULT" -> 0
            else -> return
        }

        // Updates are dropped when no coordinator exists yet, for example before the draft has
        // loaded.
        val coordinator = progressCoordinator ?: return
        val currentInfo = coordinator.phaseStates["PreProcessing"] ?: PhaseState("PreProcessing")
        // 本地进度单调递增
        val mergedProgress = maxOf(currentInfo.localProgress, mappedProgress.coerceIn(0, 100))
        // Example: a stored 65 and a new 40 keep 65, so switching from VIDEO_UPLOAD back to
        // COMPOSITION values cannot move the bar backwards.
        coordinator.phaseStates["PreProcessing"] = currentInfo.copy(localProgress = mergedProgress)
        AutoPickLogger.d("AutoPick-PhaseCoordinator", "[Waiting] local: ${currentInfo.localProgress}% -> $mergedProgress%")
        coordinator.refresh()
    }

    /** 查询指定创作与来源的 AutoCutAgent 任务，取排序后首个未 FINISHED 的任务结果 */
    suspend fun findTaskResult(
        manager: ICreationAsyncTaskManager?,
        creationId: String?,
        source: Source
    ): AutoCutTaskResult? {
        if (manager == null) return null
        // A missing manager or a blank creation id yields null without a query.
        if (creationId == null || creationId.isBlank()) return null
        val taskInfoList = manager.getTaskInfoList(AigcTaskType.AUTO_CUT_AGENT)
        // Example: tasks created at 300 (FINISHED) and 200 (FAILED) give the 200 task, because
        // sorting is newest first and finished tasks are skipped.
        val task = taskInfoList.asSequence()
            .filter { it.taskType == AigcTaskType.AUTO_CUT_AGENT.typeName }
            .filter { it.innerTaskId == creationId }
            .filter { it.creationSource == source }
            .sortedWith(compareByDescending { it.createTime })
            .firstOrNull { it.status != "FINISHED" }
            ?: return null
        val taskResult = manager.getTaskResult(task.innerTaskId)
        val errorMessage = task.errorMessage
        val failReason = task.failReason
        // errorMessage takes priority over failReason here, and both blank gives null.
        val errorText = if (errorMessage != null && !errorMessage.isBlank()) {
            errorMessage
        } else if (failReason != null && !failReason.isBlank()) {
            failReason
        } else {
            null
        }
        return AutoCutTaskResult(
            task.innerTaskId,
            task.taskId,
            task.childTaskId,
            task.status,
            task.step,
            errorText,
            taskResult
        )
    }

    /**
     * 发送 autocut_end 事件（去重），需要已有 trackingContext
     */
    private fun trackAutoCutEnd(
        isSuccess: Boolean,
        durationMs: Long?,
        errorCode: String?,
        errorMsg: String?,
        totalClipCnt: Int,
        readyCnt: Int,
        maeRequestId: String
    ) {
        // Any second call returns at once, so a FINISHED branch that runs again cannot report
        // twice.
        if (endTracked) {
            return
        }
        // Without a tracking context it returns before setting endTracked, so a later call can
        // still report.
        val ctx = trackingContext ?: return
        endTracked = true
        val successFlag = if (isSuccess) 1 else 0
        trackEvent("ttcrt_ai_autocut_end",
            "[path=loading_end][source=AutoPickLoadingComponent.trackAutoCutEndIfNeeded] " +
                "creation_id=${ctx.creationId} shoot_way=${ctx.shootWay} enter_from=${ctx.enterFrom}" +
                " is_success=$successFlag error_code=$errorCode error_msg=$errorMsg" +
                " duration=$durationMs")
        val lastTaskId = lastTaskInfo?.taskId
        val storedTaskId = autoCutTaskId
        // The draft id falls back from the last task info's id to the stored submission id, and
        // then to a name built from the creation id.
        val autocutDraftId = if (lastTaskId != null && !lastTaskId.isBlank()) {
            lastTaskId
        } else if (storedTaskId != null && !storedTaskId.isBlank()) {
            storedTaskId
        } else {
            "autocut_end_${ctx.creationId}"
        }
        // Failure paths pass an empty id, so the cached draft's request id is used, or an empty
        // string when no draft is cached.
        val resolvedMaeRequestId = if (maeRequestId.isEmpty()) {
            draft?.creativeModel?.autoPickModel?.maeRequestId ?: ""
        } else {
            maeRequestId
        }
        // The detailed loading event is logged only when reportEnd returns true; endTracked is
        // already set either way.
        if (AutoCutMobHelper.reportEnd(
                autocutDraftId, ctx.creationId, ctx.shootWay, ctx.enterFrom, isSuccess, durationMs,
                errorCode, errorMsg, "AutoPickAutoCutMobHelper", totalClipCnt, readyCnt, ctx.pickId,
                resolvedMaeRequestId
            )
        ) {
            val builder = AwsLoadingTracker.buildParams(ctx)
            builder.appendInt(successFlag, "is_success")
            builder.appendString("dialog_id", ctx.dialogId)
            builder.appendValue(ctx.dialogMaeRound, "dialog_mae_round")
            builder.appendValue(ctx.roundMaterialCnt, "round_material_cnt")
            builder.appendString("mae_effect_chain_type", ctx.maeEffectChainType)
            builder.appendValue(durationMs, "duration")
            builder.appendString("mae_request_id", resolvedMaeRequestId)
            AwsLoadingTracker.logEvent("ttcrt_ai_autocut_end", builder.params)
        }
    }
}
