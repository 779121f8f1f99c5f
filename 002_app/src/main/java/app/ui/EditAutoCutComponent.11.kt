/*
 * Applies auto-cut results to the mix editor and resets it back to a no-template state.
 * applyAutoCutData2 gives each apply attempt an operation id from applyCounter, records tracking
 * stages, skips invalid tasks and repeats of the template already applied, and then posts the real
 * apply through MainThreadExecutor. newNone cancels a theme that is still loading, clears template
 * tracks and auto-cut fields in the publish model, and restores or clears the music. The private
 * helpers share state through fields such as appliedData, fallbackData and templateProgress: they
 * restore and download templates from NLE summaries, apply NLE models, preload lyrics templates
 * and trim audio to music beats.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.shortvideo.autocut.lyricsrule.ILyricsRuleTemplatePreloadService
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * AutoCut 编辑入口组件。
 */
class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {

    /**
     * Subtracted from currentSourceIndex in reportSourceSwitch to get the switch index that is
     * logged.
     */
    var sourceIndexOffset = 0

    /**
     * newNone passes it to shouldKeepMusic, and when music is not kept it restores this music
     * range; if it is null, the music is cleared instead.
     */
    var fallbackData: AutoCutFallbackData? = null

    /**
     * The last applied task, which applyAutoCutData2 reads as previousApplied for its
     * same-template skip. newNone sets it back to null.
     */
    var appliedData: AutoCutTask2? = null

    /**
     * If set, newNone cancels this task through AutoCutHelper.cancelTask when the current theme is
     * still LOADING.
     */
    var autoCutTaskId: String? = null

    /**
     * Cancelled by newNone under the same LOADING condition as autoCutTaskId.
     */
    var pendingJob: LoadJob? = null

    /**
     * Passed to DraftUtil.applyRuleCheck when applyNleModel receives a category label.
     */
    var flowId: String? = null

    var lastSourceName: String? = null

    /**
     * Logged as the total in reportSourceSwitch.
     */
    var currentSourceIndex = 0

    val serviceLocator by kotlinInject<DiContainer>()

    /**
     * Incremented once per applyAutoCutData2 call that gets past the lifecycle check, so every
     * tracking stage of one call shares the same operation id.
     */
    val applyCounter = AtomicLong(0L)

    var mediaList2: List<AutoCutMediaModel>? = null

    /**
     * Keyed by theme uuid. Each value is two floats, current progress then total;
     * preloadLyricsTemplate writes [initial, 1] when it can preload and [0, 0] when an id is
     * missing.
     */
    val templateProgress = ConcurrentHashMap<String, FloatArray>()

    lateinit var defaultHandle: ComponentHandle

    var activeHandle: ComponentHandle? = null

    /**
     * Start time that reportSourceSwitch measures the logged duration from.
     */
    var sourceSwitchStartTime = 0L

    var applyStartTime = 0L

    /** 按音乐卡点裁剪音频片段，时长不超过模板或编辑器时长。 */
    private fun trimAudioToBeats(
        model: NLEModel,
        slot: NLETrackSlot,
        audio: NLESegmentAudio,
        music: AVMusic?
    ): Boolean {
        // Each early false leaves the audio and slot untouched; true means the clip bounds and the
        // slot end were rewritten.
        if (!AutoCutMusicTrimSetting.isEnabled()) {
            return false
        }
        if (!AutoCutBeatAlignSetting.isEnabled()) {
            return false
        }
        if (music == null) {
            return false
        }
        val resourceFile = audio.avFile?.resourceFile
        // Beats come from the audio's resource file with a beat source looked up for it, or from
        // the music alone, in which case beatSource is -1.
        val useResourceFile = AutoCutHelper.useResourceFileBeats()
        val beatSource: Int
        val startBeat: Int?
        if (useResourceFile) {
            beatSource = AutoCutHelper.getBeatSource(music, resourceFile)
            startBeat = AutoCutHelper.findStartBeatInFile(music, music.musicStart, resourceFile, beatSource)
        } else {
            beatSource = -1
            startBeat = AutoCutHelper.findStartBeat(music, music.musicStart)
        }
        // A null or negative start beat stops the trim.
        if (startBeat == null || startBeat < 0) {
            return false
        }
        val start: Int = startBeat
        // 时长不大于 0 视为未知
        var maxLength: Int? = AutoCutHelper.getTemplateDuration(model).toInt()
        // When the template duration is not positive, the editor duration is used; if that is not
        // positive either, the length has no upper bound.
        if (maxLength == null || maxLength <= 0) {
            maxLength = AutoCutHelper.getEditorDuration(getEditorSession()).toInt()
            if (maxLength <= 0) {
                maxLength = null
            }
        }
        val endBeat: Int? = if (useResourceFile) {
            AutoCutHelper.findEndBeatInFile(music, 0, start, resourceFile, beatSource)
        } else {
            AutoCutHelper.findEndBeat(music, 0, start)
        }
        // The beat span counts only when the end beat lies after the start beat.
        val beatLength: Int? = if (endBeat != null && endBeat > start) endBeat - start else null
        // Length is the beat span capped by maxLength, maxLength alone when there is no span, and
        // with neither the trim is dropped. Example: start 2000, end beat 12000, maxLength 8000
        // gives length 8000 and end 10000.
        val length: Int = if (beatLength != null) {
            if (maxLength != null) minOf(beatLength, maxLength) else beatLength
        } else {
            maxLength ?: return false
        }
        val end = length + start
        if (end <= start) {
            return false
        }
        // Beat values are multiplied by 1000 when written. In the example the clip runs from
        // 2,000,000 to 10,000,000, and the slot end becomes its start plus 8,000,000.
        audio.timeClipStart = start * 1000L
        audio.timeClipEnd = end * 1000L
        slot.endTime = slot.startTime + (end - start) * 1000L
        return true
    }

    private fun applyNleSummary(
        nleSummary: String?,
        index: Int,
        trigger: AutoCutApplyTrigger,
        applyCurrentTemplateData: Boolean
    ) {
        // A blank summary and a failed restore both report code 1016 with Int.MIN_VALUE and return
        // before any progress or download starts.
        if (nleSummary.isNullOrBlank()) {
            handleOnLoadFailed(this, 1016, "AutoPick nleSummary is null", index, trigger, Int.MIN_VALUE, null)
            return
        }
        val nleModel = NLETemplateModel.restore(nleSummary)
        if (nleModel == null) {
            handleOnLoadFailed(this, 1016, "NLETemplateModel.restore() returned null", index, trigger, Int.MIN_VALUE, null)
            return
        }
        // When current template data is not to be applied, its mutable items are cleared before
        // the model is serialized again.
        if (!applyCurrentTemplateData) {
            nleModel.templateInfo?.clearMutableItems()
            nleModel.templateInfo?.clearMutableItems()
        }
        // The re-serialized model, not the input string, is what gets downloaded as a JSON cut
        // source.
        val sourceNleSummary = nleModel.store()
        // Loading progress starts before the download does; 50 is the duration handed to
        // runWithProgress.
        runWithProgress(50L, index, trigger) { progress ->
            updateLoadingProgress(index, trigger, progress)
        }

        //走普通模板下载逻辑
        val service = pluggableSpi(ITemplateResourceService::class.java)
        // With no service available, nothing is downloaded and no failure is reported. Otherwise
        // the result comes back through NleSummaryDownloadCallback with the same index, trigger
        // and flag.
        if (service != null) {
            service.downloadTemplate(
                getActivity(),
                CutSource(sourceNleSummary, CutSourceType.JSON),
                TemplateDownloadParams(
                    "",
                    null,
                    false,
                    null,
                    TemplateSourceScene.AUTOCUT,
                    null,
                    false,
                    false,
                    NleSummaryDownloadCallback(this, index, trigger, applyCurrentTemplateData),
                    474
                ),
                null,
                -1
            )
        }
    }

    /**
     * With a non-empty current path, music counts as unchanged only if it equals appliedMusicPath.
     * With an empty one, it is unchanged if the applied task's path equals appliedMusicPath or the
     * theme's path. For example, all-null inputs give false.
     */
    private fun isMusicChanged(
        currentMusicPath: String?,
        appliedMusicPath: String?,
        appliedData: AutoCutTask2?,
        lastAppliedThemeData: AutoCutThemeData?
    ): Boolean {
        if (!currentMusicPath.isNullOrEmpty()) {
            if (currentMusicPath == appliedMusicPath) {
                return false
            }
        } else if (appliedData?.musicPath == appliedMusicPath ||
            appliedData?.musicPath == lastAppliedThemeData?.musicPath
        ) {
            return false
        }
        return true
    }

    /**
     * Example: currentSourceIndex 5 and sourceIndexOffset 2 log total 5 and switch index 3, along
     * with the time since sourceSwitchStartTime.
     */
    private fun reportSourceSwitch(fromSource: String?, toSource: String?, index: Int, reason: String?) {
        val total = currentSourceIndex
        val switchIndex = total - sourceIndexOffset
        val duration = AutoCutLogger2.durationSince(sourceSwitchStartTime)
        AutoCutLogger2.logSourceSwitch(
            "source_switch",
            getPublishModel().mShootWay,
            switchIndex,
            getPublishModel().creationId,
            total,
            fromSource,
            toSource,
            reason,
            index,
            duration
        )
    }

    private fun applyNleModel(
        nleModel: NLEModel,
        useTemplateMarker: Boolean,
        resetTemplate: Boolean,
        categoryLabel: AutoCutTemplateType?
    ): Boolean {
        AutoCutLogger2.log(
            LogLevel.LEVEL_INFO,
            "EditAutoCutComponent#applyNLEModel: ${AutoCutLogger2.describeNle(nleModel)}"
        )
        // Template tracks are cleared first only when resetTemplate is set.
        if (resetTemplate) {
            getMixEditor().clearTemplateTracks(false, useTemplateMarker, true)
        }
        getActionHost()?.reset()
        if (categoryLabel != null) {
            DraftUtil.applyRuleCheck(
                nleModel,
                categoryLabel.value,
                flowId
            )
        }
        val result = getMixEditor().applyModel(
            nleModel = nleModel,
            videoPublishModel = getPublishModel(),
            useTemplateMarker = useTemplateMarker,
            audioRemarks = CategoryNames.resolve(categoryLabel?.value)
        )
        val success = result.isSuccess
        // Playback state is read before seeking to 0, so play resumes only if the editor was
        // playing.
        val isPlaying = getEditorSession().editorHolder?.editor?.state == VEEditor.VEState.STARTED
        getEditorSession().editorHolder?.editor?.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        if (isPlaying) {
            getEditorSession().editorHolder?.editor?.play()
        }
        // Preview fps is set to 30 only after a successful apply, with the setting enabled and a
        // model that needs fps adaptation.
        if (success && PreviewFpsSetting.isEnabled() && FrameRateAdapter.needPreviewFpsAdapt(nleModel)) {
            getEditorSession().editorHolder?.editor?.setPreviewFps(30, true)
        }
        return success
    }

    private fun preloadLyricsTemplate(
        uuid: String,
        data: AutoCutThemeData,
        index: Int,
        trigger: AutoCutApplyTrigger
    ) {
        val musicId = data.musicId
        val templateId = data.templateId
        // A null musicId becomes an empty string in the key, so the reject log below still has a
        // key.
        val key = LyricsPreloadKey.of(musicId ?: "", templateId)
        // Preloading needs both ids; otherwise the uuid's progress falls to [0, 0].
        if (!musicId.isNullOrEmpty() && templateId.isNotEmpty()) {
            val service = pluggableSpi(ILyricsRuleTemplatePreloadService::class.java)
            // Without the service, progress starts at 0 and no preload runs, but the entry is
            // still [initial, 1].
            val initialProgress = if (service != null) {
                service.getInitialProgress(musicId, templateId)
            } else {
                0.0f
            }
            PreloadLogger.info(
                LogChannel.AUTO_CUT,
                "Preload.AutoCut.ProgressResume",
                "key=$key | uuid=$uuid initialProgress=$initialProgress svc=${service != null}"
            )
            templateProgress[uuid] = floatArrayOf(initialProgress, 1.0f)
            if (service != null) {
                val activity = getActivity()
                // Falls back to "autocut_edit_page" when no page name resolves.
                val enterFrom = PageSourceResolver.resolve(getPublishModel())?.pageName ?: "autocut_edit_page"
                val config = LyricsRuleConfigs.fromThemeData(data)
                service.preload(
                    activity,
                    musicId,
                    templateId,
                    LyricsTemplatePreloadCallback(this, index, trigger, key, data, uuid),
                    enterFrom,
                    config
                )
            }
            // Returning here keeps the warning and the [0, 0] entry for missing ids only.
            return
        }
        PreloadLogger.warn(
            LogChannel.AUTO_CUT,
            "Preload.AutoCut.ProgressResume",
            "key=$key | REJECT empty musicId or effectResourceId \u2014 fallback to 0/0"
        )
        templateProgress[uuid] = floatArrayOf(0.0f, 0.0f)
    }

    private fun runWithProgress(
        durationMs: Long,
        index: Int,
        trigger: AutoCutApplyTrigger,
        onProgress: (Float) -> Unit
    ) {
        // While preloading, progress moves in 0.05 steps and durationMs is not used; otherwise
        // progress is emitted after durationMs. Each call launches in a new CoroutineScope on the
        // progress dispatcher.
        if (isPreloading(index, trigger)) {
            CoroutineScope(AppDispatchers.progress).launch {
                stepProgress(index, trigger, onProgress, 0.05f)
            }
            return
        }
        CoroutineScope(AppDispatchers.progress).launch {
            emitProgressAfter(index, trigger, onProgress, durationMs)
        }
    }

    suspend fun resolveChatSnapshot(
        coordinator: AutoCutChatCoordinator?,
        hasParentTask: Boolean,
        entryName: String?
    ): String? {
        // The parent-task check comes first, so a missing coordinator is logged as an error only
        // when a parent task exists. Both failures return ChatSnapshotResults.from(null).
        if (!hasParentTask) {
            AutoCutLogger.warn(
                LogChannel.AUTO_CUT,
                "EditAutoCutComponent",
                "AutoCutChatEntry $entryName: no resolved conversationId, no active AIChat MAE parent task"
            )
            return ChatSnapshotResults.from(null)
        }
        if (coordinator == null) {
            AutoCutLogger.error(
                LogChannel.AUTO_CUT,
                "EditAutoCutComponent",
                "AutoCutChatEntry $entryName: coordinator not ready, cannot read AIChat MAE snapshot"
            )
            return ChatSnapshotResults.from(null)
        }
        return coordinator.readMaeSnapshot()
    }

    companion object {

        @JvmStatic
        fun applyAutoCutData2(
            component: EditAutoCutComponent,
            task: AutoCutTask2,
            enableKeepMusic: Boolean,
            forceApply: Boolean
        ) {
            // Returns early only when the feature check passes and the lifecycle is DESTROYED;
            // with the feature off, apply continues even after destruction.
            if (AutoCutFeatureChecker2.check(component.serviceLocator).enabled &&
                component.lifecycle.currentState == Lifecycle.State.DESTROYED
            ) {
                return
            }

            // Captured once, so every tracking stage and the posted apply compare against the same
            // previous task even if appliedData changes meanwhile.
            val previousApplied = component.appliedData
            val operationId = component.applyCounter.incrementAndGet()

            // Tracking runs before and after checkMainTrack with the same extras, so task.nleModel
            // is recorded in both states.
            component.trackApply(
                stage = "before_check_nle_model",
                operationId = operationId,
                task = task,
                previousApplied = previousApplied,
                nleModel = task.nleModel,
                extra = JSONObject().apply {
                    put("enableKeepMusic", enableKeepMusic)
                    put("forceApply", forceApply)
                }
            )

            component.checkMainTrack(task)

            component.trackApply(
                stage = "after_check_nle_model",
                operationId = operationId,
                task = task,
                previousApplied = previousApplied,
                nleModel = task.nleModel,
                extra = JSONObject().apply {
                    put("enableKeepMusic", enableKeepMusic)
                    put("forceApply", forceApply)
                }
            )

            val channel = LogChannel.AUTO_CUT
            AutoCutLogger.info(
                channel,
                "EditAutoCutComponent#applyAutoCutData: indexFromSource = ${task.indexFromSource}, " +
                        "source = ${task.source}, " +
                        "nleModel = ${task.nleModel?.tracks?.joinToString { track -> "${track.trackType}-${track.slots.size}" }}"
            )

            // Invalid tasks are tracked as skip_invalid_index and never posted.
            if (!task.isValid()) {
                AutoCutLogger.warn(
                    channel,
                    "EditAutoCutComponent",
                    "apply invalid autoCutData: index = ${task.indexFromSource}"
                )
                component.trackApply(
                    stage = "skip_invalid_index",
                    operationId = operationId,
                    task = task,
                    previousApplied = previousApplied,
                    nleModel = task.nleModel,
                    extra = JSONObject().apply {
                        put("indexFromSource", task.indexFromSource)
                    }
                )
                return
            }

            // The same-template skip applies only without forceApply and with a previous task;
            // forceApply always goes on to post.
            if (!forceApply && previousApplied != null && component.checkedPreviousApplied(previousApplied, task)) {
                AutoCutLogger.debug(
                    channel,
                    "applyAutoCutData: same template applied, skip. templateId=${task.templateId}"
                )
                component.trackApply(
                    stage = "skip_same_template",
                    operationId = operationId,
                    task = task,
                    previousApplied = previousApplied,
                    nleModel = task.nleModel,
                    extra = JSONObject().apply {
                        put("forceApply", forceApply)
                        put("lastTemplateId", previousApplied.templateId.orEmpty())
                        put("targetTemplateId", task.templateId.orEmpty())
                    }
                )
                return
            }

            // Carries the operation id and the captured previous task into the posted apply.
            MainThreadExecutor.post {
                component.applyAutoCutDataOnMainThread(operationId, task, previousApplied, enableKeepMusic, forceApply)
            }
        }

        @JvmStatic
        fun newNone(
            component: EditAutoCutComponent,
            auto: Boolean,
            forceKeepMusic: Boolean,
            reportAutoShow: Boolean
        ) {
            val channel = LogChannel.AUTO_CUT
            AutoCutLogger.info(channel, "EditAutoCutComponent#newNone: auto = $auto")
            // If a current theme is still LOADING, its task, pending job and chat state are
            // cancelled. A deferred result is posted for that uuid whether it was loading or not.
            component.getCurrentThemeUuid()?.let { uuid ->
                if (component.getState().itemStates[uuid]?.state == LoadState.LOADING) {
                    component.autoCutTaskId?.let { taskId ->
                        AutoCutHelper.cancelTask(taskId)
                    }
                    component.pendingJob?.cancel(null)
                    component.clearChatState()
                }
                postDeferredResult(component, uuid, true)
            }

            onVideoTemplateSelected(component, -1, true)

            component.setState { copy(currentThemeUuid = null) }

            val fallback = component.fallbackData
            // Music is kept when forced, or when the call is automatic and shouldKeepMusic
            // approves the fallback data.
            val shouldKeepMusic = forceKeepMusic ||
                (auto && component.shouldKeepMusic(fallback))

            AutoCutLogger.info(channel, "EditAutoCutComponent#newNone: keepMusic = $shouldKeepMusic")

            component.getTemplateRepository().reset()

            // Clears the source, position, theme and entrance fields of the auto-cut model and
            // sets the first-generate entrance type.
            AutoCutSourceHelper.updateAutoCutModel(
                model = component.getPublishModel().creativeModel.autoCutModel,
                autoCutSourceIndexFromPreviousPage = -1,
                autoCutSource = null,
                position = -1,
                theme = null,
                cancelAction = null,
                requestEntrance = null,
                firstGenerateAutoCutEntranceType = AutoCutEntryType.FIRST_GENERATE_AUTOCUT.value,
                barType = null
            )

            component.getPublishModel().creativeModel.autoCutModel.isNone = true

            val editSession = component.getPublishModel().creativeModel.mixEditingModel
            editSession.templateMobParams = null
            editSession.selectedMaterialItem = null

            // Only automatic calls reload the live NLE model before template tracks are cleared.
            if (auto) {
                component.getMixEditor().loadLiveNleModel(component.getEditorSession())
            }

            component.getMixEditor().clearTemplateTracks(
                clearSubtitle = true,
                clearAudio = shouldKeepMusic,
                shouldPlay = true
            )

            // With no applied task left, the next applyAutoCutData2 cannot take the same-template
            // skip.
            component.appliedData = null

            // When music is not kept, the fallback music range is restored if there is one;
            // otherwise the music is cleared.
            if (!shouldKeepMusic) {
                if (fallback != null) {
                    component.applyMusicRange(component.fallbackData)
                } else {
                    component.clearMusic()
                }
            }

            component.updateToolbarVisibility(false, null, auto, false, null, null)

            val handler = component.serviceLocator.resolve(null, AutoCutEventHandler2::class.java)
            handler?.onStart()

            // With reportAutoShow false, nothing is reported. The edit-page report is sent only
            // for manual calls, and the none-button click event only when music was not kept.
            if (!reportAutoShow) {
                return
            }
            if (!auto) {
                AutoCutLogger2.reportEditPage(
                    component.mediaList2,
                    "video_edit_page",
                    component.getPublishModel().mShootWay,
                    component.getPublishModel().creationId,
                    null,
                    null,
                    null,
                    component.getPublishModel().origin,
                    null,
                    component.getPublishModel().creativeModel.autoCutModel.clickFrom,
                    null,
                    null,
                    component.getPublishModel().creativeModel.autoCutModel.taskId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    component.getPublishModel(),
                    component.getPublishModel().musicId,
                    AssetFrom.OTHERS.value,
                    { params -> component.appendReportParams(params) },
                    false,
                    0,
                    false,
                    null,
                    null,
                    null,
                    -465428480
                )
            }
            if (!shouldKeepMusic) {
                val autoCutModel = component.getPublishModel().creativeModel.autoCutModel
                // The reuse music type comes from the auto-cut model alone, since the default and
                // manual values are null.
                val reuseMusicType = AutoCutHelper.getReuseMusicType(
                    autoCutModel = autoCutModel,
                    defaultValue = null,
                    manualModifyValue = null
                )
                val clickFrom = autoCutModel.clickFrom
                val builder = EventParams3()
                builder.put("autocut_click_from", clickFrom)
                builder.put("reuse_music_type", reuseMusicType)
                EventTracker2.logEvent("click_autocut_none_button", builder.params)
            }
        }
    }
}
