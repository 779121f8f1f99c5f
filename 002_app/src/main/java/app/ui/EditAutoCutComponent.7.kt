/*
 * Keeps the auto-cut template state of a mix-editing screen: the theme task now chosen, the one
 * last applied, NLE models and recommended titles cached by theme index and source, and
 * per-template progress. UI callbacks built by the factory methods pass into the selection and
 * result handlers. onAutoCutSuccess turns the current task into the applied one once the component
 * is active. The companion's reportGenerateResult stops any loading that is still running and logs
 * a "cancel" generate result. It then writes the applied theme back into the publish model's
 * auto-cut model and ends by restoring the subtitle panel or hiding the component.
 */
package app.ui

import be.BaseComponent
import com.bytedance.als.extensions.runWhenActive
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Component for handling auto-cut template editing functionality
 */
class EditAutoCutComponent :
    BaseComponent<MixEditingView, AutoCutScene, AutoCutUiState, AutoCutEditState>(),
    MixEditingView {

    /**
     * Cancelled in both closing branches of reportGenerateResult.
     */
    var pendingTask: AutoCutTask? = null
    /**
     * While false for a music_detail entry, reportGenerateResult tells the music reporter that
     * auto-cut was cancelled.
     */
    var autoCutApplied = false
    /**
     * Set by onAutoCutSuccess to a copy of currentTask. Read by the exit dialog and written back
     * into the publish model by reportGenerateResult.
     */
    var appliedTheme: AutoCutTask2? = null
    /**
     * Stops a second exit dialog from opening while one is showing. It is cleared on dismiss or
     * right after the music_detail shortcut.
     */
    var dialogShowing = false
    /**
     * Only matters when AutoCutModeChecker is enabled: SLIDESHOW makes the logged template type
     * the slideshow type, and NONE makes it null.
     */
    var autoCutMode: AutoCutMode? = null
    var currentTask: AutoCutTask2? = null
    /**
     * Given to AutoCutHelper.cancelTask when the current theme is still loading during
     * reportGenerateResult.
     */
    var autoCutTaskId: String? = null
    var pendingJob: AutoCutJob? = null
    var currentTemplateId: String? = null
    lateinit var serviceLocator: DiContainer
    /**
     * Template ids whose load start has already been sent to the music recommend controller.
     */
    val loadedTemplateIds: MutableSet<String> = mutableSetOf()
    /**
     * updateMaterialState sets its error and cancel flags when a track adsorbs.
     */
    val initState: AutoCutCallbackHost = AutoCutCallbackHost()
    var mediaList2: List<AutoCutMediaModel>? = null
    /**
     * Keyed by (themeIndex, source). cacheNleModel only updates entries that already exist and
     * never adds new ones.
     */
    val autoCutCache: MutableMap<Pair<Int, AutoCutSource?>, AutoCutTask2> = mutableMapOf()
    /**
     * Per-uuid fallback progress: slot 0 is read as download progress and slot 1 as play progress,
     * whenever the UI state has no item for the uuid.
     */
    val templateProgress = ConcurrentHashMap<String, FloatArray>()
    /**
     * Read with the current (index, source) key for logging and with the applied key for
     * curRecommendTitleList.
     */
    val titleCache: MutableMap<Pair<Int, AutoCutSource?>, List<AutoCutTitle>> =
        ConcurrentHashMap()
    lateinit var coordinatorLoader: CoordinatorLoader
    var clipStartMs = 0L
    /**
     * Searched by uuid, by template id and through AutoCutThemeHelper by index and source.
     */
    var themeList: List<AutoCutThemeData> = emptyList()
    lateinit var editorTag: String

    /**
     * The index is the applied theme's index, or -1 if nothing is applied. The "unapplied" message
     * is chosen only when that index is at least 0 and the source is non-null. On confirm, onQuit
     * gets the index when it is at least 0; otherwise onCancel runs.
     */
    private fun showExitConfirmDialog(onQuit: (Int) -> Unit, onCancel: () -> Unit) {
        if (dialogShowing) return
        dialogShowing = true
        val applied = appliedTheme
        val index: Int
        val messageRes: Int
        if (applied != null) {
            index = applied.themeIndex
            messageRes = if (index >= 0 && applied.source != null) R.string.Edit_AutocutUnappliedBtn
            else R.string.Title_Check_Confirm
        } else {
            index = -1
            messageRes = R.string.Title_Check_Confirm
        }

        // A music_detail entry skips the dialog and calls onQuit at once, even with index -1.
        if (getPublishModel().creativeModel.autoCutModel.clickFrom == "music_detail") {
            onQuit(index)
            dialogShowing = false
            return
        }

        val builder = DialogBuilder(getActivity())
        builder.setTitle(2131830210)
        builder.setMessage(messageRes)
        DialogHelper.setConfirmAction(builder) {
            if (index >= 0) onQuit(index) else onCancel()
        }
        // Without this reset the guard above would block every later dialog.
        builder.setOnDismissListener { dialogShowing = false }
        DialogShower(builder).show()
    }

    /**
     * Prefers an entry with the same template id that is also a MIX_EDITING source of auto-pick
     * type, and otherwise takes the first entry with that id. Example: [A from another source, A
     * from MIX_EDITING auto-pick] gives 1, while [A from another source] alone gives 0. Returns
     * null when there is no template id or no match.
     */
    private fun findThemeIndex(model: AutoCutModel, list: List<AutoCutThemeData>): Int? {
        val templateId = findLatestChatTemplateId(model) ?: return null
        val sameSource =
            list.indexOfFirst { it.templateId == templateId && it.getAutoCutSource() == AutoCutSource.MIX_EDITING && it.templateType == TemplateType.AUTO_PICK_TEMPLATE.getValue() }
        if (sameSource >= 0) return sameSource
        val fallback = list.indexOfFirst { it.templateId == templateId }
        return fallback.takeIf { it >= 0 }
    }

    /**
     * Does nothing for a null model. Otherwise hands the theme and model to the AutoCutDispatcher
     * reached through the component registry.
     */
    private fun bindNleModel(data: AutoCutThemeData, nleModel: NLEModel?) {
        nleModel ?: return
        serviceLocator.getComponent(
            ComponentRegistry4::class.java,
            null
        ).runWith(
            AutoCutDispatcher::class.java,
        ) { controller ->
            controller.applyNleModel(data, nleModel)
        }
    }

    /**
     * The experiment gate turns the feature on for every theme. Without it, the theme's feature
     * bits and code decide, and a theme that cannot be found counts as unsupported.
     */
    private fun isFeatureEnabled(themeIndex: Int, source: AutoCutSource): Boolean {
        if (ExperimentGate18.isEnabled()) {
            return true
        }

        val themeData = AutoCutThemeHelper.findTheme(themeList, themeIndex, source)
        return themeData?.let {
            AutoCutFeatureChecker.isSupported(it.featureBits, it.featureCode)
        } ?: false
    }

    private fun isMusicSame(
        music0: AutoCutFallbackData?,
        music1: AutoCutFallbackData?
    ): Boolean {
        Logger11.d(
            LogTag2.AUTO_CUT,
            "EditAutoCutComponent#isMusicSame: music0 = $music0\nmusic1 = $music1\n"
        )
        // Two nulls count as the same and one null as different. Otherwise the music ids and paths
        // must match, and only the first argument's start offset must be 0.
        return if (music0 == null && music1 == null) {
            true
        } else if (music0 == null || music1 == null) {
            false
        } else {
            val mv0 = music0.music
            return mv0.musicId == music1.music.musicId
                    && music0.startOffset == 0L
                    && music0.musicPath == music1.musicPath
        }
    }

    /**
     * UI item state comes first, then slot 0 of templateProgress, then 0. A theme with no uuid
     * reports 0.
     */
    fun getDownloadProgress(themeIndex: Int, source: AutoCutSource): Float {
        val uuid = getThemeUuid(themeIndex, source) ?: return 0f
        return (getState() as AutoCutUiState).itemStates[uuid]?.downloadProgress ?: templateProgress[uuid]?.get(0) ?: 0f
    }

    /**
     * Returns null for a null task. The pugc flag sets isTemplateChain and isPugcTemplate and
     * clears isMaeChain, so exactly one chain flag is true. A missing template id is written as
     * "". With org.json, a null source leaves no "source" key.
     */
    @Throws(JSONException::class)
    fun buildTemplateJson(task: AutoCutTask2?, source: String?): JSONObject? {
        task ?: return null
        val isPugc = CategoryNames.isPugcTemplate(task.templateType)
        return JSONObject().apply {
            put("isMaeChain", !isPugc)
            put("isTemplateChain", isPugc)
            put("isPugcTemplate", isPugc)
            put("source", source)
            put("templateId", task.templateId ?: "")
            put("templateType", task.templateType)
        }
    }

    fun onAutoCutSuccess(index: Int, source: AutoCutSource) {
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "EditAutoCutComponent autocut final success: result: $currentTask"
        )
        // appliedTheme changes only if runWhenActive runs the block. If currentTask is null,
        // appliedTheme becomes null.
        runWhenActive(this, Runnable {
            appliedTheme = currentTask?.copy(
                themeIndex = index,
                source = source
            )
        })
    }

    fun notifyInfo(title: String, subtitle: String) = setState { it.copy(infoNoticeTitle = title, infoNoticeSubtitle = subtitle) }

    /**
     * Template types must match first. Ids are compared only when both are non-empty; otherwise
     * source and themeIndex decide. So ids "" and "x" fall back to the index comparison.
     */
    fun isSameTemplate(a: AutoCutTask2, b: AutoCutTask2): Boolean {
        if (a.templateType != b.templateType) return false
        if (!a.templateId.isNullOrEmpty() && !b.templateId.isNullOrEmpty()) {
            return a.templateId == b.templateId
        }
        return a.source == b.source && a.themeIndex == b.themeIndex
    }

    fun isCurrentSelection(themeIndex: Int, source: AutoCutSource): Boolean {
        val task = currentTask ?: return false
        return themeIndex == task.themeIndex && source == task.source
    }

    /**
     * Same lookup order as getDownloadProgress, but it reads play progress and slot 1.
     */
    fun getPlayProgress(themeIndex: Int, source: AutoCutSource): Float {
        val uuid = getThemeUuid(themeIndex, source) ?: return 0f
        return (getState() as AutoCutUiState).itemStates[uuid]?.playProgress ?: templateProgress[uuid]?.get(1) ?: 0f
    }

    /**
     * Binds the theme's index and source so the UI callback only supplies payload and groupId.
     */
    fun createSelectionListener(
        themeIndex: Int,
        source: AutoCutSource,
    ): (String, String) -> Unit = { payload, groupId ->
        handleUserSelection(themeIndex, source, payload, groupId)
    }

    /**
     * The track is always stored. An adsorbing track also sets the error and cancel flags, applies
     * the empty template, clears the selected template id and reports editing as off, in that
     * order.
     */
    override fun updateMaterialState(track: AutoCutTrackInfo, isAdsorb: Boolean) {
        setState { state -> state.copy(currentTrack = track) }
        if (isAdsorb) {
            initState.autoCutError = true
            initState.autoCutCancel = true
            applyNoneTemplate(this, false, false, false)
            setState { it.copy(selectedTemplateId = null) }
            notifyEditing(false)
        }
    }

    /**
     * Binds the theme data and media list so the callback only receives the result.
     */
    fun createResultCallback(
        data: AutoCutThemeData,
        mediaList: List<AutoCutMediaModel>,
    ): (ResultModel) -> Unit = { result ->
        handleCallbackResult(result, data, mediaList)
    }

    /**
     * The task and the cache entry each get their own deep clone, so neither shares an NLE model
     * with the caller or with the other. Nothing is stored when the clone cast fails or the task
     * is null.
     */
    fun cacheNleModel(task: AutoCutTask2?, nleModel: NLEModel?) {
        if (nleModel == null) return
        val model = NLEModel.dynamicCast(nleModel.deepClone()) ?: return
        task ?: return
        task.nleModel = model
        val key = Pair(task.themeIndex, task.source)
        autoCutCache[key]?.nleModel = NLEModel.dynamicCast(model.deepClone())
    }

    /**
     * Reports only for an item that is preloading or selected, still LOADING, has a known uuid,
     * and whose template is the music recommend controller's current one.
     */
    fun reportDownloadedTemplate(uuid: String, downloadState: AutoCutItemState) {
        if (!downloadState.isPreloading && !downloadState.isSelected) return
        if (downloadState.loadState != LoadState17.LOADING) return
        val templateId = themeList.find { it.uuid == uuid }?.templateId ?: return
        if (getMusicRecommendController()?.getCurrentTemplate()?.templateId != templateId) return

        // A reported percentage wins; otherwise the mean of both progress values is scaled to 0..20
        val progressLevel = if (downloadState.progressPercent >= 0) {
            MathUtils2.clamp(downloadState.progressPercent, 0, 100)
        } else {
            // Example: percent -1, download 0.5, play 0.3 gives a mean of 0.4 and a level of 8. A
            // percent of 130 is clamped to 100.
            val avgProgress = (downloadState.downloadProgress + downloadState.playProgress) / 2f
            MathUtils2.clamp((avgProgress * 20).toInt(), 0, 20)
        }

        // add returns true only the first time, so each template id reports its load start once;
        // progress is reported on every call.
        if (loadedTemplateIds.add(templateId)) {
            getMusicRecommendController()?.onTemplateLoadStarted(templateId)
        }
        getMusicRecommendController()?.updateTemplateProgress(templateId, progressLevel)
    }

    companion object {
        @JvmStatic
        fun reportGenerateResult(component: EditAutoCutComponent, success: Boolean) {
            // If the current theme is still loading, the helper task, the pending job and the chat
            // state are cancelled before the deferred result is posted.
            val uuid = component.getCurrentThemeUuid()
            if (uuid != null) {
                val download = (component.getState() as AutoCutUiState).itemStates[uuid]
                if (download?.loadState == LoadState17.LOADING) {
                    component.autoCutTaskId?.let { AutoCutHelper.cancelTask(it) }
                    component.pendingJob?.cancel(null)
                    component.clearChatState()
                }
                postDeferredResult(component, uuid, true)
            }

            val autoCutModel = component.getPublishModel().creativeModel.autoCutModel
            val isSoundSync =
                AutoCutSourceHelper.toSource(autoCutModel.curSource) == AutoCutSource.SOUND_SYNC
            val themeData = AutoCutThemeHelper.findTheme(
                component.themeList,
                autoCutModel.curIndexFromSource,
                AutoCutSourceHelper.toSource(autoCutModel.curSource)
            )
            val musicId: String? = themeData?.musicId

            // Without a category this is the theme's position in the whole list plus 1.
            var categoryIndex = AutoCutThemeHelper.indexOfTheme(
                component.themeList,
                autoCutModel.curIndexFromSource,
                AutoCutSourceHelper.toSource(autoCutModel.curSource)
            ) + 1
            // Within a category the index counts only themes of that category before the current one
            if (themeData?.category != null) {
                // Example: categories [c1, c2, c1, c1 (current)] give 1 + 2 = 3. The loop stops at
                // the first item equal to themeData.
                categoryIndex = 1
                for (item in component.themeList) {
                    if (item == themeData) break
                    if (item.category == themeData.category) categoryIndex++
                }
            }

            val templateType: Int? =
                if (AutoCutModeChecker.isEnabled(component.getPublishModel()) && component.autoCutMode == AutoCutMode.SLIDESHOW) {
                    SlideshowTemplateType.SLIDESHOW_TEMPLATE.getValue()
                } else if (AutoCutModeChecker.isEnabled(component.getPublishModel()) && component.autoCutMode == AutoCutMode.NONE) null
                else autoCutModel.curTemplateType

            // The label is always "cancel". The flag argument is 1 only when curIndexFromSource is
            // 0.
            AutoCutLogger.logGenerateResult(
                component.mediaList2,
                component.editorTag,
                component.getPublishModel().mShootWay,
                component.getPublishModel().creationId,
                AutoCutHelper.getThemeName(
                    autoCutModel.curIndexFromSource,
                    autoCutModel,
                    AutoCutSourceHelper.toSource(autoCutModel.curSource)
                ),
                categoryIndex.toString(),
                "cancel",
                if (autoCutModel.curIndexFromSource == 0) 1 else 0,
                isSoundSync,
                AutoCutHelper.getReuseMusicType(
                    autoCutModel,
                    null,
                    null
                ),
                component.getPublishModel().origin,
                musicId,
                templateType,
                AdvancedEditChecker.getMicroAppEnterMethod(
                    component.getPublishModel(),
                    AutoCutSourceHelper.toSource(autoCutModel.curSource),
                    null
                ),
                autoCutModel.curTemplateId,
                autoCutModel.taskId,
                component.titleCache[Pair(
                    autoCutModel.curIndexFromSource,
                    AutoCutSourceHelper.toSource(autoCutModel.curSource)
                )],
                autoCutModel,
                autoCutModel.curTemplateGroupId,
                autoCutModel.curTemplateTag,
                AutoCutCategoryUtils.getSafeCull(component.getPublishModel()),
                themeData?.category?.categoryName,
                themeData?.category?.categoryKey,
                null,
                component.getPublishModel(),
                { component.isPhotoMode() }
            )

            val applied = component.appliedTheme
            // With no applied theme, -1 is written for both index and type, and the id, source and
            // category fields are null.
            val appliedIndex = applied?.themeIndex ?: -1
            val appliedSource = applied?.source
            val appliedType = applied?.templateType ?: -1
            val appliedTemplateId = applied?.templateId
            val appliedCategoryName = applied?.categoryName
            val appliedCategoryKey = applied?.categoryKey

            AutoCutSourceHelper.updateAppliedTemplate(
                component.getPublishModel().creativeModel.autoCutModel,
                appliedIndex,
                appliedSource,
                appliedType,
                appliedTemplateId,
                appliedCategoryName,
                appliedCategoryKey,
                AutoCutEntryType.FIRST_GENERATE_AUTOCUT.getValue(),
                component.appliedTheme?.performanceTask
            )
            // Null when no titles were cached for the applied index and source.
            component.getPublishModel().creativeModel.autoCutModel.curRecommendTitleList =
                component.titleCache[Pair(appliedIndex, appliedSource)]
            if (component.getPublishModel().creativeModel.autoCutModel.clickFrom == "music_detail" && component.autoCutApplied.not() && !EditModelUtils.shouldSkipMusicReport(
                    component.getPublishModel()
                )
            ) {
                component.serviceLocator.getService(
                    null,
                    AutoCutMusicReporter::class.java
                )?.onAutoCutCancelled()
            }
            if (!component.isPhotoMode()) {
                // Returns the same state object when the bold text is already visible.
                component.setState { state ->
                    if (state.regenBtnBoldTextVisible) state else state.copy(
                        regenBtnBoldTextVisible = true
                    )
                }
            }

            val subtitleHolder = component.getSubtitleHolder()
            // A visible subtitle panel keeps the component shown and restores the panel unless
            // advanced edit is on. The other branch hides the component and clears the popup flag.
            // Both cancel pendingTask and reset the session only outside auto-cut mode.
            if (subtitleHolder != null && subtitleHolder.isPanelVisible()) {
                component.pendingTask?.cancel()
                if (!component.getPublishModel().isCurrentAutoCutMode()) {
                    AutoCutSession.isActive = false
                    AutoCutTracker.reset()
                }
                if (!AdvancedEditChecker.isAdvancedEditEnabled(component.getPublishModel())) {
                    component.getSubtitleHolder()?.restorePanel()
                }
                return
            } else {
                component.hide()
                autoCutModel.isAutoCutPopupShow = false
                component.pendingTask?.cancel()
                if (!component.getPublishModel().isCurrentAutoCutMode()) {
                    AutoCutSession.isActive = false
                    AutoCutTracker.reset()
                }
            }
        }
    }
}
