/*
 * Applies auto-cut templates or music in the editor and tracks each theme's loading progress. A
 * chosen template is inserted into the publish model's template list, wrapped in an AutoCutTask2,
 * and an NLE model request is started. The request runs either as a Flow collected in
 * lifecycleScope or through a completion callback. Progress reports go through
 * applyProgressUpdate, which writes the shared templateProgress arrays, the loading dialog
 * percentage and, while a theme is LOADING, its themeStates entry. A returned model is written
 * into currentTask and the theme is marked SUCCESS. The mutable fields below are shared by all
 * these paths.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * autoCutCache is keyed by (index, source). templateProgress maps a theme uuid to a FloatArray
 * whose slot 0 holds download progress and slot 1 play progress, as written by
 * applyProgressUpdate.
 */
class EditAutoCutComponent(
    val serviceLocator: DiContainer,
    val autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutTask2>,
    val templateProgress: ConcurrentHashMap<String, FloatArray>,
    val coordinatorLoader: LazyValue,
    val bgColorLazy: LazyValue,
    val modelSupplier: () -> AutoCutEditState
) : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {
    /**
     * When non-null, every applyProgressUpdate call pushes an integer progress into this dialog.
     */
    var loadingDialog: CreativeLoadingDialog? = null
    /**
     * Passed unchanged as the isFromNle argument to both request variants in startNleModelRequest.
     */
    var isFromNle = false
    /**
     * Stamped with the wall-clock time just before each NLE request is started.
     */
    var startTimeMillis = 0L
    /**
     * Holds the job returned by launchIn. It is set only on the Flow request path.
     */
    var pendingJob: Job? = null
    /**
     * Set to the id returned by the callback request path, and reset to null once a model arrives
     * in onNleModelRequestSuccess.
     */
    var autoCutTaskId: String? = null
    /**
     * All writes to this task use safe calls, so while it is null they are silently skipped.
     */
    var currentTask: AutoCutTask2? = null

    companion object {

        /**
         * 统一更新状态 + 进度
         *
         * [index]        模板下标
         * [source]       模板或音乐
         * [downloadProgress] 下载进度，仅当 !=null 时更新
         * [playProgress]     模拟进度，仅当 !=null 时更新
         * [composedProgress] 合成进度，仅当 !=null 时更新
         */
        @JvmStatic
        fun applyProgressUpdate(
            component: EditAutoCutComponent,
            index: Int,
            source: AutoCutSource,
            downloadProgress: Float? = null,
            playProgress: Float? = null,
            composedProgress: Float? = null,
            totalDurationFromPlayer: Float? = null,
            compositionFps: Int? = null
        ) {
            /* ---------- 1. 更新共享缓存 ---------- */
            component.getThemeUuid(index, source)?.let { key ->
                component.templateProgress[key]?.let { arr ->
                    downloadProgress?.let { arr[0] = it }
                    // Only arrays already present for the key are updated, and each slot only when
                    // its argument is non-null. The array must have at least two elements or this
                    // write throws.
                    playProgress?.let { arr[1] = it }
                }
            }
            /* ---------- 2. 更新对话框粗进度 ---------- */
            component.loadingDialog?.let { dialog ->
                val dl = downloadProgress ?: component.getDownloadProgress(index, source)
                // A missing argument falls back to the stored value, so the dialog always blends
                // both halves even for a single-field update.
                val pl = playProgress ?: component.getPlayProgress(index, source)
                // The dialog uses the duration-based formula only when this theme's state exists
                // and has useDurationProgress set.
                val key = component.getThemeUuid(index, source)
                val item = component.getState().themeStates[key]

                val dialogProgress: Int =
                    if (item != null && item.useDurationProgress)
                        // Duration mode passes the plain average of download and play progress,
                        // plus the player duration or the stored one, to ProgressCalculator.
                        ProgressCalculator.composeProgress((dl + pl) / 2, totalDurationFromPlayer ?: item.totalDuration)
                    else
                        MathUtils2.clamp(((dl * 0.5f + pl * 0.5f) * 100).toInt(), 0, 100)

                // This dialog update happens before the LOADING check below, so the dialog moves
                // even for themes already finished.
                dialog.updateProgress(dialogProgress)
            }


            /* ---------- 3. 更新模板标签 ---------- */

            val themeUuid = component.getThemeUuid(index, source) ?: return
            // A missing uuid or state entry ends the update here, after the cache and dialog have
            // already been written.
            val oldState = component.getState().themeStates[themeUuid] ?: return
            // Once a theme leaves LOADING, any further progress callbacks leave its state
            // untouched, so late reports cannot pull a finished theme back.
            if (oldState.loadState != LoadState17.LOADING) return // 只在 LOADING 时做粒度刷新

            // SUCCESS is chosen only when composedProgress or totalDurationFromPlayer is exactly
            // 1f. Null arguments keep the old field values.
            val newState = oldState.copy(
                loadState = if (composedProgress == 1f || totalDurationFromPlayer == 1f) LoadState17.SUCCESS else LoadState17.LOADING,
                downloadProgress = downloadProgress ?: oldState.downloadProgress,
                playProgress = playProgress ?: oldState.playProgress,
                composedProgress = composedProgress ?: oldState.composedProgress,
                totalDuration = totalDurationFromPlayer ?: oldState.totalDuration,
                fps = compositionFps ?: oldState.fps
                )
            // 计算相似度
            val oldSim = AutoCutHelper.computeSimilarity(
                oldState.downloadProgress,
                oldState.playProgress,
                oldState.composedProgress,
                oldState.progressMode
            )
            // Both similarity values come from the same four fields, so they differ only if the
            // new progress values change what computeSimilarity returns.
            val newSim = AutoCutHelper.computeSimilarity(
                newState.downloadProgress,
                newState.playProgress,
                newState.composedProgress,
                newState.progressMode
            )
            // If neither the similarity nor the load state changed, no state is published and no
            // report is sent. This throttles frequent small progress ticks.
            val simEqual = newSim == oldSim
            val stateEqual = newState.loadState == oldState.loadState

            if (!simEqual || !stateEqual) {
                // The themeStates map is copied and the entry replaced instead of mutating the old
                // map. reportDownloadedTemplate then runs once per published change.
                component.setState {
                    it.copy(
                        themeStates = it.themeStates.toMutableMap().apply {
                            this[themeUuid] = newState
                        }
                    )
                }
                /* ---------- 4. 上报下载模板事件 ---------- */
                component.reportDownloadedTemplate(
                    themeUuidKey = themeUuid,
                    item = newState
                )
            }


        }
    }

    /**
     * 将模板插入编辑页
     *  - 组装 [AutoCutTask2]
     *  - 写入 PublishModel 并通知模板列表刷新
     */
    override fun applyCutsameItem(
        item: CutsameDataItem,
        source: AutoCutSource,
        templateType: Int,
        nleModel: NLEModel,
        music: AVMusic?,
        clickFrom: String?,
        recommend: Boolean,
        index: Int,
        waitForMediaReport: Boolean
    ) {
        // The method runs in order: validate the template type (an unknown type returns before
        // anything is changed), build the template item, replace or insert it in the template
        // list, fill missing media, build the task, then notify the list UI.
        LogTag2.DEFAULT.logInfo(
            "EditAutoCutComponent#insertTemplate: templateId = ${item.templateId}, " +
                    "source = $source, templateType = $templateType, nleModel = $nleModel, music = ${music?.musicId}, " +
                    "clickFrom = $clickFrom, needReplace = $recommend"
        )

        /* ------------------- 0. 模板类型合法性校验 ------------------- */
        TemplateTypeMapper.fromValue(templateType) ?: return

        /* ------------------- 1. 生成模板 ------------------- */
        val templateItem = AutoCutItemFactory.createThemeData(
            item,
            source,
            index,
            AutoCutHelper.getMusicDetailCallConfig(false),
            true
        )
        // The caller's templateType overrides whatever the factory put on the item.
        templateItem.templateType = templateType

        /* ------------------- 2-compat. 对齐到已知同级节点的分类 ------------------- */
        run {
            // The new item takes the category of the first existing template. With an empty list
            // it keeps the factory's category.
            val peerCategory = getPublishModel().creativeModel.autoCutModel
                .templateList.getOrNull(0)?.category
            // A null category on the first template also leaves the factory value in place.
            peerCategory?.let { templateItem.category = it }
        }

        /* ------------------- 3. 塞入 PublishModel ------------------- */
        val autoCutModel = getPublishModel().creativeModel.autoCutModel

        /* 3-1. 若需替换，先移除同类模板 */
        if (recommend) {
            // When replacing a TEMPLATE source, the completion-panel experiment decides which
            // entries are removed: those passing checkCanReplaceTemplate, or else those with
            // isTemplate(). A music source always drops isMusic() entries.
            if (CompletionPanelExperiment.isCompletionPanelEnabled()) {
                // Removal happens before the insert index is computed, so the clamp below sees the
                // shrunken list size.
                autoCutModel.templateList.removeAll {
                    if (source == AutoCutSource.TEMPLATE) AutoCutHelper.checkCanReplaceTemplate(it) else it.isMusic()
                }
            } else {
                autoCutModel.templateList.removeAll {
                    if (source == AutoCutSource.TEMPLATE) it.isTemplate() else it.isMusic()
                }
            }
        }

        /* 3-2. 计算插入位置并写入 */
        val insertIndex = MathUtils2.clamp(index, 0, autoCutModel.templateList.size)
        // The index was clamped to [0, size]. With 3 remaining items, index 5 appends at 3 and
        // index -1 inserts at 0.
        templateItem.let {
            ListProtector.add(autoCutModel.templateList, insertIndex, it)
        }
        // With waitForMediaReport set, no FIRST_GENERATE_AUTOCUT change is recorded here.
        if (!waitForMediaReport) {
            // The recorded index is the clamped insertIndex, not the caller's index.
            AutoCutSourceHelper.recordTemplateChange(
                autoCutModel = getPublishModel().creativeModel.autoCutModel,
                index = insertIndex,
                source = source,
                templateType = templateType,
                templateId = item.templateId,
                templateGroupId = item.templateGroupId,
                templateTag = item.templateTag,
                changeType = AutoCutEntryType.FIRST_GENERATE_AUTOCUT.value,
                scene = item.sceneType
            )
        }

        /* 3-3. 同步扒谱模板变更时刷新当前删除、替换模板列表 */
        if (recommend && (templateItem.templateType == AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value ||
                    templateItem.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value)
        ) {
            // The list refresh happens only when replacing with a sound-sync or lyrics-rule
            // template.
            refreshThemeList(autoCutModel.templateList)
        }

        /* ------------------- 4. 补齐 clickFrom ------------------- */
        clickFrom?.let { autoCutModel.clickFrom = it }

        /* ------------------- 5. 如未缓存过原始素材，补充填充 ------------------- */
        if (autoCutModel.oriMediaList.isEmpty() &&
            getAutoCutMedia().isEmpty()
        ) {
            // Media are filled only when both oriMediaList and getAutoCutMedia() are empty. A null
            // mediaList leaves insertMediaList as it was.
            AutoCutContextFactory.buildMediaContext(
                activity = getActivity(),
                model = getPublishModel(),
                serviceLocator = serviceLocator,
                isFromEdit = true
            ).mediaList?.let { autoCutModel.insertMediaList = it }
        }

        /* ------------------- 6. 拼装 AutoCutTask2 ------------------- */
        val task = AutoCutTask2(
            source = source,
            MODE = 0,
            templateType = templateType,
            nickname = templateItem.nickName,
            selectedSound = music,
            soundPath = music?.path,
            nleModel = nleModel,
            templateId = templateItem.templateId,
            templateGroupId = templateItem.templateGroupId,
            templateTag = templateItem.templateTag,
            sceneType = templateItem.sceneType?.takeIf { AutoCutSceneChecker.isEnabled() },
            nleLogId = templateItem.nleLogId,
            fileUrl = templateItem.templateUrl,
            musicUrl = templateItem.musicUrl,
            musicId = templateItem.musicId,
            musicPostUnavailable = templateItem.musicPostUnavailable,
            isApplied = false
        )

        // The task is built with isApplied = false and then passed to setApplied with true. Its
        // sceneType is kept only while AutoCutSceneChecker is enabled and is otherwise null.
        setApplied(task, true)

        /* ------------------- 7. 通知对话框区域刷新列表 ------------------- */
        if (AutoCutViewModelFlags.isEnabled()
        ) {
            // Nothing is notified unless the view-model flag is on. The protocol flag then chooses
            // between the helper broadcast and the view model.
            if (AutoCutProtocolFlags.isEnabled()) {
                AutoCutHelper.notifyTemplateList(getPublishModel().creativeModel.autoCutModel.templateList)
            } else {
                // Any exception from the view-model lookup or update is swallowed. A missing
                // provider or view model simply skips the update.
                runCatching {
                    AutoCutViewModelProvider.providerOf(getActivity())?.let { vm ->
                        vm.get(AutoCutProcessViewModel::class.java)
                            ?.updateTemplateList(getPublishModel().creativeModel.autoCutModel.templateList)
                    }
                }
            }

        }

    }

    /**
     * This runs for each (model, params) pair emitted on the Flow path of startNleModelRequest. It
     * fills currentTask, marks the theme done and reports.
     */
    fun onNleModelRequestSuccess(
        nleModel: NLEModel,
        indexFromSource: Int,
        source: AutoCutSource,
        params: Map<String, String>?,
        templateType: Int,
        templateGroupId: String?,
        sceneType : String?,
        strategy: AutoCutStrategy,
        templateId: String,
        templateTag: String,
    ) {
        // Results for an index or source that is no longer the current selection return before any
        // field is written.
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent requestNLEModel onSuccess: $nleModel")
        // 校验一下当前immutableIndex和source是否还是一致的
        if (!isCurrentSelection(indexFromSource, source)) return

        // 写入MV
        autoCutTaskId = null
        currentTask?.nleModel = nleModel
        // Values parsed from params take priority. The method arguments are used only when the
        // helper returns null.
        currentTask?.templateType = AutoCutHelper.getTemplateType(params) ?: templateType
        currentTask?.templateGroupId = AutoCutHelper.getTemplateGroupId(params) ?: templateGroupId
        currentTask?.templateTag = AutoCutHelper.getAutoCutTemplateTag(params)

        // The duration is taken from the model's end time in seconds.
        currentTask?.duration = AutoCutHelper.getModelEndTimeSeconds(nleModel)
        // With null params the log id becomes null.
        currentTask?.nleLogId = params?.get("autocut_nle_log_id")
        currentTask?.sceneType = sceneType

        //更新回调状态
        MainThreadExecutor4.post {
            // The state change is posted to the main thread. A missing uuid or theme entry makes
            // it a no-op.
            val themeUuid = getThemeUuid(indexFromSource, source) ?: return@post
            // Unlike applyProgressUpdate, this forces SUCCESS and all three progress values to 1
            // whatever the previous load state was.
            setState { state ->
                val oldState = state.themeStates[themeUuid] ?: return@setState state
                state.copy(
                    themeStates = state.themeStates.toMutableMap().apply {
                        this[themeUuid] = oldState.copy(
                            loadState = LoadState17.SUCCESS,
                            downloadProgress = 1f,
                            playProgress = 1f,
                            composedProgress = 1f
                        )
                    }
                )
            }
        }

        // The detailed switch report is skipped for TEMPLATE_CC. Without a currentTask it reports
        // templateType -1.
        if (strategy != AutoCutStrategy.TEMPLATE_CC)
            this.reportSourceSwitch(templateId, templateTag, currentTask?.templateType ?: -1, currentTask?.templateGroupId)

        // The no-argument report always runs, so non-TEMPLATE_CC results produce both reports.
        this.reportSourceSwitch()
        // onAutoCutSuccess is called after currentTask has been filled and the state update has
        // been posted.
        this.onAutoCutSuccess(indexFromSource, source)
    }

    /**
     * 真正发起 NLE 模型申请
     */
    private fun startNleModelRequest(
        taskId: String,
        musicId: String?,
        templateId: String,
        templateType: Int,
        templateTag: String,
        templateGroupId: String,
        strategy: AutoCutStrategy,
        mediaModelList: List<AutoCutMediaModel>,
        tagSet: Set<String>,
        creativeInfo: CreativeInfo,
        indexFromSource: Int,
        source: AutoCutSource,
        requestId: String?,
        shouldReplace: Boolean

    ) {
        // The log joins each media model's content.
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "EditAutoCutComponent start requestNLEModel: taskId = $taskId, musicId = $musicId," +
                    "isFromNLE=$isFromNle， mediaModelList = ${mediaModelList.joinToString { it.content }}, " +
                    "indexFromSource = $indexFromSource, source = $source, creativeInfo = $creativeInfo"
        )

        // The progress lambda fills only downloadProgress, so play and composed progress keep
        // their stored values during this phase.
        runWithProgress(20L, indexFromSource, source) { progress ->
            applyProgressUpdate(this, indexFromSource, source, downloadProgress = progress)
        }

        // The tag set is stored on currentTask before either request starts, so it is in place
        // when the result arrives.
        currentTask?.tagSet = tagSet

        startTimeMillis = System.currentTimeMillis()

        // The flag picks the request style. Both variants receive the same argument list, with
        // "source_switch" as the fixed source value.
        if (AutoCutNleFlag.isEnabled()) {
            // 以 Flow 方式申请，结果在生命周期作用域中消费
            val autoCutFlow = AutoCutHelper.requestNLEModelFlow(
                taskId,
                musicId,
                templateId,
                templateTag,
                templateGroupId,
                strategy,
                mediaModelList,
                tagSet,
                creativeInfo,
                isFromNle,
                false,
                templateType,
                "source_switch",
                getPublishModel().creativeModel.autoCutModel.musicLogId,
                requestId,
                null,
                getFallbackConfig(),
                null,
                false,
                false,
                shouldReplace,
                false,
                this@EditAutoCutComponent
            )
            // Each emission calls onNleModelRequestSuccess with null templateGroupId and
            // sceneType, so those fields rely on params. The collection is bound to
            // lifecycleScope.
            pendingJob = autoCutFlow.onEach { (nleModel, params) ->
                onNleModelRequestSuccess(
                    nleModel,
                    indexFromSource,
                    source,
                    params,
                    templateType,
                    null,
                    null,
                    strategy,
                    templateId,
                    templateTag
                )
            }.launchIn(lifecycleScope)
        } else {
            // The callback variant returns an id instead of a Flow, and results are routed to
            // NleModelCompletionCallback with this component and the selection.
            val autoCutTaskId = AutoCutHelper.requestRecommendedNLEModel(
                taskId,
                musicId,
                templateId,
                templateTag,
                templateGroupId,
                strategy,
                mediaModelList,
                tagSet,
                creativeInfo,
                isFromNle,
                false,
                templateType,
                "source_switch",
                getPublishModel().creativeModel.autoCutModel.musicLogId,
                requestId,
                null,
                getFallbackConfig(),
                null,
                false,
                false,
                shouldReplace,
                false,
                this@EditAutoCutComponent,
                NleModelCompletionCallback(
                    this@EditAutoCutComponent,
                    indexFromSource,
                    source,
                    templateType,
                    requestId,
                    templateTag,
                    strategy,
                    musicId,
                    templateId,
                    EmptyCallbackContext
                )

            )
            // The local variable shadows the field, so this. is needed to store the id on the
            // component.
            this.autoCutTaskId = autoCutTaskId
        }
    }

}
