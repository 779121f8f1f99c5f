/*
 * Drives automatic-cut template selection on the edit page, keeping per-(index, source) caches of
 * cut tasks and titles alongside the current sorted theme list. Picking a theme goes through
 * startThemeLoading, which either updates in-panel loading state or opens a cancellable loading
 * dialog, then either preloads lyrics-rule resources or requests theme data. Reuse-music tasks
 * look for a usable local music file before being applied, and start a download through the scene
 * context when none exists. Most methods read and change the publish model's creative model
 * directly. Theme reporting is deduplicated by theme uuid.
 */
package app.ui

import android.graphics.Rect
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class EditAutoCutComponent :
    BaseComponent<EditAutoCutApi, EditAutoCutUiState, EditAutoCutConfig, AutoCutEditState>(), EditAutoCutApi {

    companion object {
        private const val LOG_TAG = "EditAutoCutComponent"
    }

    // 按 (indexFromSource, source) 缓存的自动剪辑任务
    val autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutTask2> = ConcurrentHashMap()
    /**
     * Cleared by setSelectedAsset when the user picks a non-template asset.
     */
    var appliedData: AutoCutTask2? = null
    /**
     * Read by reportThemeEvent, which counts these media for the event payload.
     */
    var mediaList2: List<AutoCutMediaModel> = mutableListOf()

    var clipStartMs: Long = 0
    var clipEndMs: Long = 0
    /**
     * Replaced by setMusicId with the sorted theme list; the indices given to startThemeLoading
     * refer to this list, and reportThemeEvent ranks against it.
     */
    var themeList: List<AutoCutThemeData> = mutableListOf()
    val reportedUuids: MutableSet<String> = mutableSetOf() // 已上报过的 themeUuid，避免重复上报
    /**
     * Keyed by theme uuid with a two-value array; startThemeLoading seeds it with zeros only on
     * the dialog path and never for lyrics-rule templates.
     */
    val templateProgress = ConcurrentHashMap<String, FloatArray>()
    val sceneHost = SceneHost()
    /**
     * Builds a new AutoCutEditState on each call, so callers never share an instance.
     */
    val modelSupplier: () -> AutoCutEditState = {
        AutoCutEditState()
    }
    var pendingIndex = -1
    var pendingJob: PendingTask? = null
    /**
     * Uses the same key as autoCutCache; reportThemeEvent passes the cached titles, or null when
     * none are cached for that key.
     */
    val titleCache: MutableMap<Pair<Int, AutoCutSource>, List<AutoCutTitle>> = ConcurrentHashMap()
    val coordinatorLoader = LazyValue()
    /**
     * Set by dismissOnce so performDismiss runs at most once; nothing shown here resets it.
     */
    var isDismissed = false

    var photoMode: AutoCutMode? = null
    /**
     * Updated only for the NONE and SLIDE_SHOW modes, so a switch to template mode keeps the
     * previous timestamp.
     */
    var photoModeChangeTime = 0L

    var loadingDialog: CreativeLoadingDialog? = null
    var templateId: String? = null

    /**
     * Prefers the task id of the first "chat" template info; otherwise takes the template id of
     * the first sorted theme that comes from MIX_EDITING and is an auto-pick or PUGC template.
     * Returns null when neither exists, and logs all three values.
     */
    private fun getLatestChatAutoCutTemplateId(model: AutoCutModel): String? {
        val templateInfoTaskId = publishModel().creativeModel.autoPickModel.templateInfos
            .firstOrNull { it.source == "chat" }?.taskId
        val themeTemplateId = AutoCutHelper.sortReuseMusicThemes(model).firstOrNull {
            it.source() == AutoCutSource.MIX_EDITING &&
                (it.templateType == TemplateType.AUTO_PICK_TEMPLATE.value || it.templateType == TemplateType.PUGC_TEMPLATE.value)
        }?.templateId
        // The template-info id wins whenever it is present, even if a matching theme also exists.
        val result = templateInfoTaskId ?: themeTemplateId
        Logger11.logWithChannel(
            LogChannel.MAIN, LOG_TAG,
            "getLatestChatAutoCutTemplateId: templateInfoTaskId=$templateInfoTaskId themeTemplateId=$themeTemplateId result=$result"
        )
        return result
    }

    /**
     * The dialog shows progress and a visible cancel button but ignores the back key, so the
     * cancel button is the only way for the user to trigger cancelCallback.
     */
    private fun showLoadingDialog(cancelCallback: () -> Unit) {
        val activity = getActivity()
        val builder = CreativeLoadingDialogBuilder().apply {
            showProgress(true)
            backCanCancel(false)
            cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
            // Falls back to an empty message when titleText returns null.
            loadingMessage(titleText() ?: "")
            clickCancelListener { cancelCallback() }
        }
        // Each call replaces the stored reference, so only the latest dialog is tracked.
        loadingDialog = LoadingDialogFactory.createLoadingDialog(activity, 1101, builder).apply { show() }
    }

    /**
     * Turns the category into its start/end positions and preloads everything in that span.
     */
    private fun applyCategoryRange(category: AutoCutCategory) {
        val (start, end) = findCategoryRange(category)
        preloadVisiblePositions(start, end)
    }

    private fun updateLoadingVisible(visible: Boolean) {
        setState { copy(loadingVisible = visible) }
    }

    /**
     * With no music, the task is applied at once with both flags false; otherwise it tries a local
     * file first and falls back to a download.
     */
    private fun prepareReuseMusic(task: AutoCutTask2) {
        val music = task.music
        if (music == null) {
            applyAutoCutTask(task, false, false)
            return
        }
        val path = CreativeServices.musicService.getLocalPath(music)
        if (!path.isNullOrEmpty()) {
            // 本地已有可用的音乐文件时直接复用
            val exists = runCatching {
                val file = File(path)
                file.exists() && file.length() > 0L
            }.getOrDefault(false)
            if (exists) {
                // The path is written to both the music and the task so that they agree before the
                // task is applied.
                music.path = path
                task.musicPath = path
                applyAutoCutTask(task, false, false)
                return
            }
        }
        val sceneContext = sceneHost.sceneContext
        // Without a scene context the download cannot be started, so the task is applied without
        // its music file.
        if (sceneContext == null) {
            applyAutoCutTask(task, false, false)
            return
        }
        // On this path the task is not applied here; the component, task and music are handed to
        // the callback instead.
        CreativeServices.musicService.downloadMusic(
            "edit_auto_cut_reuse", sceneContext, music, 0, false,
            ReuseMusicDownloadCallback(this, task, music), false
        )
    }

    /**
     * Returns null if the model is null, there is no main track, the track has no slots, or the
     * first slot lacks a main segment resource.
     */
    private fun findFirstTrackResourcePath(model: NLEModel?): String? {
        val track = model?.tracks?.firstOrNull { SlotUtils.isMainTrack(it) }
        val slot = track?.slots?.firstOrNull()
        return slot?.mainSegment?.resource?.resourceFile
    }

    /**
     * Returns false when no editor can be reached from the current editor state; otherwise it
     * returns the result of commit after installing the model.
     */
    private fun commitModel(model: NLEModel): Boolean {
        val editor = (editorSession().stateLiveData().value as EditorState4?)?.let {
            NleModelExtractor.editorWrapper(it)?.editor
        } ?: return false
        editor.model = model
        return editor.commit()
    }

    private fun updateSelectedTemplate(templateId: String) {
        setState { copy(selectedTemplateId = templateId) }
    }

    private fun onPhotoModeChanged(mode: PhotoModeType) {
        if (mode == PhotoModeType.PHOTO_MODE_NONE) {
            photoMode = AutoCutMode.NONE
            // Only the NONE mode also flags the auto-cut model itself.
            publishModel().creativeModel.autoCutModel.isPhotoModeNone = true
            photoModeChangeTime = System.currentTimeMillis()
        } else if (mode == PhotoModeType.SLIDE_SHOW) {
            photoMode = AutoCutMode.SLIDESHOW
            photoModeChangeTime = System.currentTimeMillis()
        } else {
            photoMode = AutoCutMode.TEMPLATE
        }
    }

    /**
     * Maps the flat theme index to a category index and source, and stops when no source resolves.
     */
    private fun startThemeLoading(index: Int) {
        val (categoryIndex, source) = AutoCutThemeHelper.resolveSource(index, themeList)
        if (source == null) return
        val model = publishModel().creativeModel.autoCutModel
        // Captured before onVideoTemplateSelected runs, so the cancel callback gets the index that
        // was current before this selection.
        val curIndex = AutoCutHelper.getCurIndex(model, themeList)

        val themeUuid = getThemeUuid(categoryIndex, source)
        onVideoTemplateSelected(index, false)
        val theme = themeList.getOrNull(index)
        val upgradeEnabled = theme?.let {
            AutoCutFeatureChecker.isFeatureEnabled(it.featureBits, it.featureCode)
        } ?: false
        val aiAliveEnabled = AiAliveGate.isEnabled()
        val aiAliveTemplate = aiAliveEnabled && theme != null && AiAliveTemplateChecker.isAlive(theme)
        val photoSlideshow = aiAliveEnabled && theme != null && AutoCutFeatureChecker.hasBit(64, theme.featureBits)
        val photoSlideshowAiAlive = aiAliveEnabled && theme?.featureCode?.contains(123654L) == true
        // Any one of the global gate, the theme's feature bits, or the AI-alive checks selects
        // in-panel loading; otherwise a blocking dialog is shown.
        if (AutoCutGate.isEnabled() || upgradeEnabled || aiAliveTemplate || photoSlideshow || photoSlideshowAiAlive) {
            // In-panel loading starts at progress 0 and needs a theme uuid; without one, nothing
            // is shown on this path.
            if (themeUuid != null) {
                updateLoadingState(themeUuid, upgradeEnabled, 0f, 0f, aiAliveTemplate, photoSlideshowAiAlive)
                Logger11.logDebug(LOG_TAG, "startTemplateLoading templateId = $templateId themeUuid = $themeUuid themeIndex = $index indexFromSource = $categoryIndex source = ${source.ordinal}")
            }
        } else {
            if (themeUuid != null && theme?.templateType != TemplateType.LYRICS_RULE_TEMPLATE.value) {
                templateProgress[themeUuid] = floatArrayOf(0f, 0f)
            }
            showLoadingDialog { applyAutoCutCancel(curIndex, themeUuid) }
        }

        // Lyrics-rule templates preload resources directly and need a uuid for this, so without
        // one nothing loads; every other type requests theme data by category index and source.
        if (theme?.templateType == TemplateType.LYRICS_RULE_TEMPLATE.value) {
            if (themeUuid != null) {
                preloadResources(themeUuid, theme, categoryIndex, source)
            }
        } else {
            requestThemeData(categoryIndex, source)
        }
    }

    /**
     * Sets the return flags, attaches a screenshot when possible, then dispatches the result in
     * every case.
     */
    private fun returnWithCapture(acr: AutoCutReturn) {
        publishModel().creativeModel.imageEditModel.isVideoChildPageFromImage = true
        publishModel().creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut = false
        // 截取状态栏以下的当前画面，随返回结果带回
        val view = sceneHost.mView
        if (view != null) {
            // Excludes the status bar; for example, a 1080×2340 view with a 72 px status bar gives
            // Rect(0, 72, 1080, 2340).
            val rect = Rect(0, ScreenUtils.getStatusBarHeight(view.context), view.width, view.height)
            val captureBitmap = ImageEditCleaner.capture(rect, view)
            if (captureBitmap != null) {
                acr.captureBitmap = captureBitmap
            }
        }
        editorSession().dispatchReturn(acr)
    }

    /**
     * SOUND_SYNC keeps its source with the sound-sync template type; any other source is cleared
     * with template type -1. Both branches use index -1 and the first-generate entry type.
     */
    override fun setSelectedAsset(source: AutoCutSource) {
        if (source === AutoCutSource.SOUND_SYNC) {
            AutoCutSourceHelper.applySource(publishModel().creativeModel.autoCutModel, -1, AutoCutSource.SOUND_SYNC, TemplateType.SOUND_SYNC_TEMPLATE.value, null, null, null, AutoCutEntryType.FIRST_GENERATE_AUTOCUT.value, null)
        } else {
            AutoCutSourceHelper.applySource(publishModel().creativeModel.autoCutModel, -1, null, -1, null, null, null, AutoCutEntryType.FIRST_GENERATE_AUTOCUT.value, null)
        }
        // 标记为 none，并清掉已应用的任务
        publishModel().creativeModel.autoCutModel.isNone = true
        appliedData = null
    }

    /**
     * Non-positive keys yield null; key 42 yields "sw_42".
     */
    fun getSwitchKey(key: Long): String? {
        if (key <= 0) {
            return null
        }
        return "sw_$key"
    }

    /**
     * Does nothing unless reuse is both enabled for this model and supported; otherwise it adds or
     * removes the gesture item from the timeline.
     */
    fun updateReuseState(enable: Boolean) {
        if (CreativeModelMapper2.isReuseEnabled(publishModel()) && CreativeModelMapper2.isReuseSupported()) {
            if (enable) {
                timelineHolder().add(gestureItem())
            } else {
                timelineHolder().remove(gestureItem())
            }
        }
    }

    /**
     * A missing controller counts as not loaded.
     */
    fun isTemplateLoaded(templateId: String): Boolean = musicRecommendController()?.hasTemplate(templateId) == true

    fun dismissOnce(reason: String) {
        if (isDismissed) return
        isDismissed = true
        performDismiss(reason)
    }

    fun reportThemeEvent(index: Int) {
        // The index refers to a freshly sorted list from the model, not to themeList.
        val list = AutoCutHelper.sortReuseMusicThemes(publishModel().creativeModel.autoCutModel)
        if (index >= 0 && index < list.size) {
            val data = ListProtector.get(list, index) as AutoCutThemeData
            val key = Pair(data.indexFromSource, data.source() ?: AutoCutSource.AUTO_CUT)
            if (data.source() == null) return
            // 有分类时取分类内的序号，否则取整体序号
            var rank = 1
            if (data.category != null) {
                for (other in themeList) {
                    if (other == data) break
                    if (other.category == data.category) rank++
                }
            } else {
                rank = index + 1
            }
            val uuid = data.uuid
            // Invalid or already reported uuids log nothing; the uuid is recorded before logging,
            // so later calls for the same theme are skipped.
            if (UuidChecker.isValid(uuid) && !reportedUuids.contains(uuid)) {
                reportedUuids.add(uuid)
                val mediaStats = AutoCutMob.countMedia(mediaList2)
                val task = autoCutCache[key]
                publishModel().mediaModelList
                val shootWay = publishModel().mShootWay
                val creationId = publishModel().creationId
                val origin = publishModel().origin
                val musicId = data.musicId
                // Values from the cached task, when one exists, take precedence over the theme's
                // own fields.
                val sourceName = ThemeMobHelper.sourceName(publishModel(), autoCutCache[key]?.source ?: data.source(), data)
                val templateType = autoCutCache[key]?.templateType ?: data.templateType
                val reportTemplateId = autoCutCache[key]?.templateId ?: data.templateId
                val taskId = publishModel().creativeModel.autoCutModel.taskId
                val titles = titleCache[key]
                val templateGroupId = autoCutCache[key]?.templateGroupId ?: data.templateGroupId
                val templateTag = autoCutCache[key]?.templateTag ?: data.templateTag
                val musicSource = resolveMusicSource(data)
                val category = data.category
                val categoryName = category?.categoryName
                val categoryKey = category?.categoryKey
                val originCount = OriginMediaCount(
                    publishModel().creativeModel.commonMobModel.originVideoCount,
                    publishModel().creativeModel.commonMobModel.originPhotoCount
                )
                val currentMusicId = publishModel().musicId
                val modelFlag = PublishModelChecker.matches(publishModel())
                // Only AUTO_CUT themes report their own asset origin; all others report a client
                // insert.
                val assetFrom = if (data.source() == AutoCutSource.AUTO_CUT) data.assetFrom else AssetFrom.CLIENT_INSERT.value
                val isFromMultiPhotoSpecialPage = publishModel().creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage
                val modelCount = PublishModelCounter.count(publishModel())
                val upgradeEnabled = AutoCutFeatureChecker.isFeatureEnabled(data.featureBits, data.featureCode)
                val reuseMusicAlignBranch = data.reuseMusicAlignBranch
                val shouldApplyReuseMusicOnSelect = data.shouldApplyReuseMusicOnSelect
                // With the gate on, the presence of a cached task decides the value, even when
                // that task's sceneType is null. With the gate off, the task, then the theme, then
                // the model's current scene type are tried in turn.
                val sceneType = if (SceneTypeGate.isEnabled()) {
                    if (task != null) task.sceneType else data.sceneType
                } else {
                    autoCutCache[key]?.sceneType ?: data.sceneType ?: publishModel().creativeModel.autoCutModel.curSceneType
                }
                val modelLabel = PublishModelLabels.labelOf(publishModel())
                val mobExtra = data.mobExtra()
                AutoCutMob.logThemeEvent(
                    "video_edit_page", shootWay, creationId, origin, musicId, sourceName, rank, templateType,
                    reportTemplateId, taskId, titles, templateGroupId, templateTag, musicSource, categoryName,
                    categoryKey, null, null, originCount, currentMusicId, assetFrom, isFromMultiPhotoSpecialPage,
                    modelFlag, { publishModel() }, modelCount, upgradeEnabled, reuseMusicAlignBranch,
                    shouldApplyReuseMusicOnSelect, sceneType, modelLabel, mobExtra, mediaStats.second, mediaStats.third
                )
            }
        }
    }

    fun setPanelEnabled(enabled: Boolean) {
        panelController()?.applyEnabled(enabled)
    }

    /**
     * Logs the compressed paths, and fills the model's media list only when that list is empty and
     * a list was given, so repeated calls do not add duplicates.
     */
    fun onCompressDone(list: List<MetaExt>?) {
        val message = "onCompressDone: ${list?.joinToString { it.path }}"
        AutoCutMob.log(LogLevel.LEVEL_INFO, message)
        if (publishModel().creativeModel.autoCutModel.mediaList.isEmpty() && list != null) {
            val mediaModels = list.map {
                // Only path, size, video flag and duration come from the compressed item; every
                // other field takes a fixed default.
                AutoCutMediaModel(it.path, null, "", it.width, it.height, it.isVideo, it.duration, 0L, -1L, 1.0F, false, "", null)
            }
            publishModel().creativeModel.autoCutModel.mediaList.addAll(mediaModels)
        }
    }

    /**
     * Always refreshes themeList, then selects only the first theme whose templateId equals
     * musicId; with no match nothing is selected.
     */
    override fun setMusicId(musicId: String) {
        themeList = AutoCutHelper.sortReuseMusicThemes(publishModel().creativeModel.autoCutModel)
        themeList.forEachIndexed { index, themeData ->
            if (themeData.templateId == musicId) {
                if (index >= 0) {
                    selectTheme(index, false)
                }
                return
            }
        }
    }
}
