/*
 * Runs the auto-cut editing panel. It records the chosen template into the publish model, applies
 * cached auto-cut results, builds the theme list that goes to the view state, handles music range
 * and source, and reports clicks and usage. The caches `autoCutCache` and `titleCache` share one
 * key: the pair of theme index and source taken from `applyChosenVideoTemplate`.
 * `generateFirstAutoCut` reads that key, records it and then applies the matching cached task.
 * `finishAutoCut` saves the editor draft into the publish model before it either returns through a
 * capture or fires `refreshEvent`; both paths cancel `pendingTask`.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {
    @JvmField
    var pendingTask: AutoCutJob? = null

    /**
     * Supplies the cache key. When it is null, the key becomes (-1, null) and every recorded field
     * falls back to -1 or null.
     */
    @JvmField
    var applyChosenVideoTemplate: AutoCutTask2? = null

    /**
     * Set to true on both paths of finishAutoCut; no code here resets it.
     */
    @JvmField
    var hasPendingRun: Boolean = false

    @JvmField
    var mode: AutoCutMode? = null

    @JvmField
    val serviceLocator: ServiceLocator

    @JvmField
    val refreshEvent: EventLiveData2<Unit>

    @JvmField
    val unitEvent: EventLiveData2<Unit>

    @JvmField
    var mediaList: List<AutoCutMediaModel>? = null

    /**
     * Keyed by (theme index, source); a missing key makes generateFirstAutoCut fall back to the
     * original cover.
     */
    @JvmField
    val autoCutCache: Map<Pair<Int, AutoCutSource?>, AutoCutTask2>

    @JvmField
    val floatArrayCache: ConcurrentHashMap<String, FloatArray>

    /**
     * Same key as autoCutCache; a missing key stores null as the current recommended titles.
     */
    @JvmField
    val titleCache: Map<Pair<Int, AutoCutSource?>, List<AutoCutTitle>>

    @JvmField
    val indexLiveData: Lazy<Int>

    @JvmField
    val configLazy: Lazy<*>

    @JvmField
    val stateLazy: Lazy<*>

    @JvmField
    var clipStartMs: Long = 0L

    @JvmField
    var clipEndMs: Long = 0L

    /**
     * Starts empty, so index lookups against it return null and findCategoryRange returns (0, -1)
     * until a list is set.
     */
    @JvmField
    var themeList: List<AutoCutThemeData> = emptyList()

    fun generateFirstAutoCut() {
        setLoading(false)

        // Passing -1 here comes before reading applyChosenVideoTemplate, so the key fields below
        // reflect whatever that call leaves behind.
        onVideoTemplateSelected(this, -1, true)

        val currentIndex = (applyChosenVideoTemplate?.index ?: -1)
        val currentSource = applyChosenVideoTemplate?.source
        val currentSubIndex = (applyChosenVideoTemplate?.subIndex ?: -1)
        val currentCategoryKey = applyChosenVideoTemplate?.categoryKey
        val currentTemplateKey = applyChosenVideoTemplate?.templateKey
        val currentThemeKey = applyChosenVideoTemplate?.themeKey

        val firstTheme = themeList.firstOrNull()
        // Only the sound-sync case outside a draft drops the selection. Drafts and every other
        // method record the current selection and reapply its cached result.
        if (firstTheme?.method == AutoCutSource.SOUND_SYNC) {
            if (getPublishModel().mIsFromDraft) {
                val autoCutModel = getPublishModel().creativeModel.autoCutModel

                AutoCutSourceHelper.recordSource(
                    autoCutModel,
                    currentIndex,
                    currentSource,
                    currentSubIndex,
                    currentCategoryKey,
                    currentTemplateKey,
                    currentThemeKey,
                    EntryType.FIRST_GENERATE_AUTOCUT.value,
                    applyChosenVideoTemplate?.extraInfo
                )

                getPublishModel().creativeModel.autoCutModel.curRecommendTitleList =
                    titleCache[currentIndex to currentSource]

                val titles = autoCutCache[currentIndex to currentSource]

                // Despite its name, this is the cached auto-cut task for the key, not a title
                // list.
                if (titles != null) {
                    applyAutoCutData(this, titles, false, false)
                } else {
                    getCoverController().applyOriginal()
                }
            } else {
                // A fresh sound-sync start records an empty selection: index -1 and all keys null.
                getCoverController().clearSelection()

                AutoCutSourceHelper.recordSource(
                    getPublishModel().creativeModel.autoCutModel,
                    -1,
                    null,
                    -1,
                    null,
                    null,
                    null,
                    EntryType.FIRST_GENERATE_AUTOCUT.value,
                    null
                )

                getPublishModel().creativeModel.autoCutModel.curRecommendTitleList = null
            }
        } else {
            val autoCutModel = getPublishModel().creativeModel.autoCutModel
            AutoCutSourceHelper.recordSource(
                autoCutModel,
                currentIndex,
                currentSource,
                currentSubIndex,
                currentCategoryKey,
                currentTemplateKey,
                currentThemeKey,
                EntryType.FIRST_GENERATE_AUTOCUT.value,
                applyChosenVideoTemplate?.extraInfo
            )

            getPublishModel().creativeModel.autoCutModel.curRecommendTitleList =
                titleCache[currentIndex to currentSource]

            val titles = autoCutCache[currentIndex to currentSource]

            if (titles != null) {
                applyAutoCutData(this, titles, false, false)
            } else {
                getCoverController().applyOriginal()
            }
        }

        // The templates are shown and the entry is reported on every path, whichever branch ran
        // above.
        setTemplatesVisible(true)

        val shootWay = getPublishModel().mShootWay
        val creationId = getPublishModel().creationId
        val origin = getPublishModel().origin

        AutoCutLogger2.reportEntry(origin, shootWay, creationId)
    }

    override fun getRefreshEvent(): LiveEvent<Unit> {
        return refreshEvent
    }

    fun getUnitEvent(): EventLiveData2<Unit> {
        return unitEvent
    }

    fun getCurrentIndex(): Int {
        return indexLiveData.value
    }

    fun finishAutoCut() {
        // Resolves the index from the saved model rather than the live selection, then cancels the
        // selection for that theme.
        if (isSceneReady()) {
            val index = AutoCutHelper.getCurIndex(
                getPublishModel().creativeModel.autoCutModel,
                themeList
            )

            val selectedTheme = themeList.getOrNull(index)
            onCancelSelect(index, selectedTheme?.uuid)
        }

        // If there is no current session, nleData becomes null, and the anchor model copies that
        // same value.
        getPublishModel().nleData = getEditorSession().currentSession()?.editor?.draftJson
        getPublishModel().creativeModel.autoCutAnchorModel.nleData =
            getPublishModel().nleData

        updateMixEditingMaterial()

        // Uses an identity check against NONE. This path leaves through a capture return, so
        // refreshEvent and notifyReady are skipped.
        if (AutoCutModeChecker.isEligible(getPublishModel()) && mode === AutoCutMode.NONE) {
            hasPendingRun = true

            reportTemplateUsage()

            pendingTask?.cancel()

            returnWithCapture(
                AutoCutReturn(
                    true,
                    false,
                    30
                )
            )

            return
        }

        // The normal exit: it notifies observers, marks the pending run and tells the player it is
        // ready.
        refreshEvent.send(Unit)
        hasPendingRun = true

        reportTemplateUsage()
        pendingTask?.cancel()

        getPlayerHolder()?.notifyReady()
    }

    /**
     * Overwrites the theme's music path only when the theme is found and the task carries a
     * non-empty path; otherwise the stored path is kept.
     */
    private fun applyMusicPath(autoCutData: AutoCutTask2) {
        val autoCutModel = getPublishModel().creativeModel.autoCutModel

        val themeIndex = autoCutData.index
        val source = autoCutData.source

        val themeData = AutoCutSourceHelper.findTheme(themeIndex, autoCutModel, source)

        if (themeData != null) {
            if (autoCutData.musicPath.isNullOrEmpty() == false) {
                themeData.musicPath = autoCutData.musicPath
            }
        }
    }

    /**
     * Copies every theme with reuse NONE, then looks for the first sound-sync theme and template
     * theme (fixed, algorithm, AIGT or SGT) that share a cover file name or a music id. Only that
     * single pair is marked SOUND_SYNC and TEMPLATE, and the function returns at once. Example: A
     * is sound sync with cover ".../x.png" and B is an algorithm theme with cover ".../x.png"; the
     * result has A as SOUND_SYNC, B as TEMPLATE and the rest as NONE.
     */
    private fun buildThemeList(list: List<AutoCutThemeData>): List<AutoCutThemeData> {
        val soundSyncThemes = list.filter { theme ->
            theme.templateType == TemplateType.SOUND_SYNC_TEMPLATE.value
        }

        val otherThemes = list.filter { theme ->
            theme.templateType == TemplateType.DESIGNER_FIXED_TEMPLATE.value ||
            theme.templateType == TemplateType.ALGORITHM_TEMPLATE.value ||
            theme.templateType == TemplateType.AIGT.value ||
            theme.templateType == TemplateType.SGT.value
        }

        val mixedList = list.map { theme ->
            theme.copy(reuse = ReuseType.NONE)
        }

        for (soundSyncTheme in soundSyncThemes) {
            for (otherTheme in otherThemes) {
                // Compares only the last path segment, so URLs with different hosts or folders
                // still match. A null cover never matches.
                val isSameCover = lastPathSegment(soundSyncTheme.coverUrl) ==
                        lastPathSegment(otherTheme.coverUrl) &&
                        soundSyncTheme.coverUrl != null

                val isSameMusic = soundSyncTheme.musicId == otherTheme.musicId

                if (isSameCover || isSameMusic) {
                    val mergedSoundSync = soundSyncTheme.copy(
                        reuse = ReuseType.SOUND_SYNC
                    )

                    val mergedOther = otherTheme.copy(
                        reuse = ReuseType.TEMPLATE
                    )

                    // `when` matches by equality, so every element equal to either theme of the
                    // pair is swapped for its marked copy.
                    return mixedList.map { item ->
                        when (item) {
                            soundSyncTheme -> mergedSoundSync
                            otherTheme -> mergedOther
                            else -> item
                        }
                    }
                }
            }
        }

        return mixedList
    }

    /**
     * 获取面板所需的 mediaList
     * 上下文中没有 mediaList 时，优先降级到 curMediaList，curMediaList 为空时降级到 oriMediaList
     */
    private fun getMediaListForPanel(autoCutModel: AutoCutModel): AutoCutEntry {
        val mediaListInfo = AutoCutContextFactory.createContext(
            getActivity(),
            getPublishModel(),
            serviceLocator,
            false
        )

        val mediaList = mediaListInfo.mediaList

        // A non-empty list from the context wins outright, with its own source flag.
        if (mediaList != null && mediaList.isEmpty() == false) {
            return mediaListInfo
        }

        // curMediaList is tried before oriMediaList.
        val fallbackList = when {
            autoCutModel.curMediaList.isNullOrEmpty() == false -> {
                autoCutModel.curMediaList
            }
            autoCutModel.oriMediaList.isEmpty() == false -> {
                autoCutModel.oriMediaList
            }
            else -> {
                null
            }
        }

        Logger11.info(
            LogTags2.AUTOCUT,
            "EditAutoCutComponent",
            "getMediaListInfoForCompletePanel: originalSource=${mediaListInfo.originalSource}, fallbackSize=${fallbackList?.size ?: 0}"
        )

        // The fallback is tagged as ORIGIN. If both fallbacks are empty, the context result is
        // returned even though its list is null or empty.
        if (!fallbackList.isNullOrEmpty()) {
            return AutoCutEntry(
                fallbackList,
                false,
                MediaSource.ORIGIN
            )
        }

        return mediaListInfo
    }

    /**
     * 找到指定 category 在 themeList 中的索引范围。
     *
     * category 为 null 时返回全列表范围。
     * category 不为 null 时返回该 category 在列表中的起止索引；
     * 若未找到则降级为全列表范围。
     */
    private fun findCategoryRange(category: AutoCutCategory?): Pair<Int, Int> {
        if (category == null) {
            return 0 to (themeList.size - 1)
        }

        // MAX_VALUE is a sentinel: when nothing matches, start stays above end. Example: matches
        // at indices 1 and 3 give (1, 3). The range also spans any other categories lying between
        // the first and last match.
        var startIndex = Int.MAX_VALUE

        var endIndex = 0

        themeList.forEachIndexed { index, theme ->
            if (category == theme.category) {
                startIndex = minOf(startIndex, index)
                endIndex = maxOf(endIndex, index)
            }
        }

        if (startIndex > endIndex) {
            return 0 to (themeList.size - 1)
        }

        return startIndex to endIndex
    }

    /**
     * Adds chat-sourced drafts to the front of the template list. A draft needs a non-blank taskId
     * and nleDraft, and is skipped if its taskId already appears as a templateId. Each new draft
     * gets the smallest index not yet used by MIX_EDITING templates. Example: used {0, 2} gives
     * two drafts indices 1 and 3.
     */
    private fun addTemplatesFromDrafts(autoCutModel: AutoCutModel) {
        val templateList = autoCutModel.templateList

        val aiChatTemplates = getPublishModel()
            .creativeModel.autoPickModel.templateInfos

        val presentTemplateIds = templateList
            .map { template ->
                template.templateId
            }
            .toSet()

        val usedIndices = templateList
            .filter { template ->
                template.method == AutoCutSource.MIX_EDITING &&
                template.indexFromSource >= 0
            }
            .map { template ->
                template.indexFromSource
            }
            .toMutableSet()

        val draftsFromChat = aiChatTemplates
            .filter { template ->
                template.source == "chat"
            }
            .filter { template ->
                !template.taskId.isBlank() &&
                !template.nleDraft.isBlank()
            }
            .filter { template ->
                !presentTemplateIds.contains(template.taskId)
            }

        val draftThemes = draftsFromChat.map { draft ->
            AutoCutItemFactory.fromDraft(draft, nextFreeIndex(usedIndices))
        }

        if (draftThemes.isNotEmpty()) {
            templateList.addAll(0, draftThemes)
        }

        // Runs even when no drafts were added, so existing templates are reindexed on every call.
        reindexMixTemplates(autoCutModel, templateList)
    }

    private fun refreshThemeList(list: List<AutoCutThemeData>) {
        val themesList = buildThemeList(list)

        // Only the view state receives the built list; the themeList field is not assigned here.
        sendEffect { copy(themeList = themesList) }
    }

    private fun applyMusicRange(result: AutoCutFallbackData?) {
        if (result != null) {
            val duration = AutoCutHelper.getModelDurationFromTask(getEditorSession())

            val fallbackStartOffset = result.startOffset

            // The start offset is used only when fallback is allowed and the offset is present and
            // non-negative. Example: offset 1200 with duration 15000 gives start 1200 and end
            // 15000; offset -1 gives start 0.
            val startOffsetValue = if (AutoCutMusicPipelineHelper.canUseFallback() && fallbackStartOffset != null && fallbackStartOffset >= 0) {
                fallbackStartOffset.toInt()
            } else {
                0
            }

            getPublishModel().mMusicStart = startOffsetValue
            getPublishModel().mMusicEnd = duration.toInt()

            applyAutoCutMusic(
                result.music,
                result.musicKey,
                duration,
                startOffsetValue,
                -1
            )

            // Volume is changed only when the result carries one.
            result.volume?.let { volumeValue ->
                getAudioPlayer()?.setVolume(volumeValue)
            }
        } else {
            // A null result clears the music instead of keeping the previous track.
            clearMusic()
        }
    }

    private fun setMediaList(list: List<AutoCutMediaModel>) {
        mediaList = list

        // The field is always updated, but the editor holder gets the list only while the feature
        // check passes.
        if (AutoCutFeatureChecker2.check(serviceLocator).enabled) {
            getEditorHolder()?.mediaList = list
        }
    }

    private fun setLoading(visible: Boolean) {
        sendEffect { copy(loadingVisible = visible) }
    }

    private fun syncThemeIndexes(list: List<AutoCutThemeData>) {
        list.indices.forEach { i ->
            val themeData = list[i]

            // Themes with no method, and sound-sync themes, are skipped. The rest store their
            // (indexFromSource, method) pair in the pending task.
            if (themeData.method != null &&
                themeData.method != AutoCutSource.SOUND_SYNC
            ) {
                val (index, method) = list[i].indexFromSource to list[i].method
                if (method != null) {
                    pendingTask?.indexStore?.put(index to method)
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        sendEffect { copy(progressVisible = visible) }
    }

    private fun startBatchTask(options: AutoCutFeatureFlags) {
        // Read before the launch, so the coroutine uses the value from the calling moment.
        val hasAiChat = hasAiChatContext()
        lifecycleScope.launch {
            // Any failure inside either start call is caught and dropped, and the coroutine ends
            // with the lifecycle scope.
            runCatching {
                when {
                    // The mix-edit path needs both an AI-chat entry and a LIBRARY version source;
                    // everything else goes to batch edit.
                    autoCutParams.mixParams.entryParams.fromAIChat == true &&
                    autoCutStepManager.versionInfo.source == AutoCutSourceSpec.LIBRARY -> {
                        startMixEdit(this, this@EditAutoCutComponent, autoCutStepManager, searchListener, options)
                    }

                    else -> {
                        startBatchEdit(this, this@EditAutoCutComponent, autoCutStepManager, searchListener, options, hasAiChat)
                    }
                }
            }
        }
    }

    /**
     * Returns the clip start, clip end and resource file of the first slot on the first audio
     * track, or null as soon as any link in that chain is missing.
     */
    private fun findFirstAudioClip(
        model: NLEModel?
    ): Triple<Long, Long, String>? {
        if (model == null) return null

        val track = model.tracks
            .firstOrNull { track -> track.isAudio }
            ?: return null

        val slot = track.slots
            ?.firstOrNull()
            ?: return null

        val segment = NLESegmentAudio.dynamicCast(slot.mainSegment)
            ?: return null

        return Triple(
            segment.timeClipStart,
            segment.timeClipEnd,
            segment.avFile?.resourceFile.orEmpty()
        )
    }

    private fun applyNleModel(model: NLEModel) {
        // The preview is refreshed before the cover controller is bound to the new model.
        getPreviewController()?.update(true, null, null)
        getCoverController().bindModel(model)
    }

    private fun isEditorModelValid(editor: EditStateProvider): Boolean {
        val editorState = editor.stateLiveData().value

        val model = editorState?.let { state ->
            NleModelExtractor.extract(state)
        }

        // Comparing to true turns a missing state or model into false.
        return model?.let { nleModel ->
            DraftUtil.checkModel(nleModel)
        } == true
    }

    private fun resolveMusicSource(autoCutData: AutoCutThemeData?): String {
        val autoCutModel = getPublishModel().creativeModel.autoCutModel

        val isReusedMusic = autoCutModel.reusedMusicInfo != null &&
                AutoCutCategoryUtils.isSameMusic(
                    autoCutModel.reusedMusicInfo?.reusedMusicId,
                    autoCutData?.musicId
                )

        // Reused music takes priority. Cut-same templates then choose by musicPostUnavailable, and
        // everything else reports the recommend source.
        return when {
            isReusedMusic -> {
                autoCutModel.reusedMusicInfo?.reusedMusicOrigin.toString()
            }

            autoCutData?.templateType == TemplateType.CUT_SAME.value -> {
                when {
                    autoCutData.musicPostUnavailable == true -> {
                        "original"
                    }

                    else -> {
                        "lv_sync"
                    }
                }
            }

            else -> {
                "auto_cut_music_recommend"
            }
        }
    }

    private fun checkMainTrack(applyResult: AutoCutTask2) {
        val model = applyResult.model

        // A missing model or main track is only logged, and the release below still runs in both
        // cases.
        if (model == null || model.mainTrack == null) {
            val errorMsg = "EditAutoCutComponent AUTO_CUT_NO_TRACK_CRASH: " +
                    "musicLogId=${getPublishModel().creativeModel.autoCutModel.musicLogId}, " +
                    "autoCutData=$applyResult"

            AutoCutLogger2.log(
                LogLevel.LEVEL_INFO,
                errorMsg
            )
        }

        AutoCutHelper.releaseModelIfNeeded(applyResult.model)
    }

    private fun reportThemeClick(index: Int) {
        // Stops without reporting for an out-of-range index, a finishing activity, a negative
        // original position or an unresolved key.
        val data = themeList.getOrNull(index) ?: return

        val stableKey = AutoCutThemeHelper.resolve(index, themeList)
        val originalPos = stableKey.first

        val resolvedKey = stableKey.second

        if (getActivity().isFinishing) return
        if (originalPos < 0 || resolvedKey == null) return

        val categoryIndex = getCategoryIndex(index, data)

        // 使用原始位置获取 reuse 类型
        val reuse = AutoCutHelper.getReuseMusicType(getPublishModel().creativeModel.autoCutModel, resolvedKey, originalPos)

        val source = AdvancedEditChecker.sourceFor(getPublishModel(), data.method, null)

        // A blank or null templateId falls back to the music id.
        val musicIdOrKey = data.templateId.takeIf { !it.isNullOrBlank() } ?: data.musicId

        AutoCutLogger2.reportClick(categoryIndex, source, data.templateType, "3", reuse, musicIdOrKey)
    }

    companion object {
        fun hideInstance(component: EditAutoCutComponent) {
            component.superHide()
        }

        fun lastPathSegment(path: String?): String? {
            // Empty segments are skipped, so "a/b/c.png/" gives "c.png"; both null and "" give
            // null.
            return path?.split("/")?.lastOrNull { it.isNotEmpty() }
        }

        /**
         * Returns the smallest non-negative number not in the set and adds it, so repeated calls
         * never repeat. Example: {0, 1, 3} returns 2 and leaves {0, 1, 2, 3}.
         */
        fun nextFreeIndex(used: MutableSet<Int>): Int {
            var i = 0

            while (used.add(i) == false) {
                i = i + 1
            }

            return i
        }
    }
}
