/*
 * Keeps the auto-cut template list and a cache of finished auto-cut tasks, and drives their
 * preloading. buildTemplateResult merges chat drafts into the model's template list, puts
 * mix-editing items first with renumbered indices, publishes the sorted list as themeList and
 * restarts preloading if it was deferred. startPreload builds an AutoCutTask whose completion
 * callback feeds cacheAutoCutData, which promotes a finished task to selectedData when it matches
 * pendingData. Cache entries are keyed by (indexFromSource, source), so any renumbering of
 * mix-editing indices must also drop their cached entries.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class EditAutoCutDataComponent(
    val host: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent(), AutoCutPreloader, DiContainerOwner {

    companion object {
        // Returns the smallest index not yet in the set and reserves it.
        private fun nextFreeIndex(existing: MutableSet<Int>): Int {
            var i = 0
            // add returns false while i is already present, so the loop stops at the first gap and
            // reserves it in the same step.
            while (!existing.add(i)) {
                i++
            }
            return i
        }
    }

    private val model by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    private var templateProvider: AutoCutEditDelegate? = null
    private var preloader: AutoCutTask? = null
    override var isPreloadPending: Boolean = false
    /**
     * The -1 values for startPos and endPos mean no position is set; onCreate passes them on as
     * the selected theme state.
     */
    override var startPos: Long = -1L
    override var endPos: Long = -1L
    override var preloadStart: Long = -1L
    override var preloadEnd: Long = -1L
    override var cacheListener: ((AutoCutTask2) -> Unit)? = null
    /**
     * A task the UI is waiting for; when a matching task finishes and is cached, it becomes
     * selectedData and this is cleared.
     */
    override var pendingData: AutoCutTask2? = null
    override var listener: AutoCutListener? = null
    override var selectedData: AutoCutTask2? = null
    override var updateFlag: Boolean = false
    /**
     * Keyed by (indexFromSource, source) pairs; reindexMixEditing drops mix-editing keys whenever
     * those indices are renumbered.
     */
    override val autoCutCache: MutableMap<AutoCutId, AutoCutTask2> = mutableMapOf()
    override val titleCache: MutableMap<AutoCutId, List<AutoCutTitle>> = mutableMapOf()
    override var duration: Long = 0
    override var musicSource: AutoCutJob? = null
    override var musicId: String? = null
    override var isPreloadEnabled: Boolean = false
    override var themeList: List<AutoCutThemeData> = emptyList()
    override var mediaList: List<AutoCutMediaModel> = emptyList()
    override val musicDataCache: ConcurrentHashMap<String, FloatArray> = ConcurrentHashMap()
    override var sessionId: String? = null
    override var templateId: String? = null
    override var templateData: String? = null
    override var templateType: Int = -1
    override var selectedMaterial: SelectedMaterialItem? = null
    override var title: String? = null
    override val pendingCount = AtomicLong(0)
    override val readyCount = AtomicLong(0)
    override val sourceTaskIds = mutableSetOf<String>()
    override var templateFlags: Int = 0
    override var templateParams: TemplateMobParams? = null
    override var lastPreloadTime = -1L
    override var templateIndex: Int = 0
    override var taskId: String? = null




    override fun onCreate() {
        super.onCreate()
        diContainer.getService(EventBus2::class.java, null)
            .subscribe(EditAutoCutView::class.java) {
                EditAutoCutComponent.switchMode(
                    model.creativeModel.apply {
                        autoCutModel.selectedThemeState = startPos to endPos
                        flowModel.editMode.isAutoCutMode = true
                        flowModel.editMode.mode = EditMode.AUTOCUT
                    }, it.id
                )
                model.creativeModel.flowModel.editMode
                    .setSmallWindowMode(SmallWindowMode.AUTOCUT_MAGIC)
            }
    }

    override fun getApiComponent(): ApiComponent = asApiComponent()

    private fun asApiComponent(): AutoCutPreloader = this

    override fun startPreload() {
        val hasPlaceHolder = this.themeList.any { it.source == AutoCutSource.PLACE_HOLDER }
        // Theme data is still incomplete, so preloading waits; buildTemplateResult sees
        // isPreloadPending and calls startPreload again once it has published a new themeList.
        if (hasPlaceHolder) {
            isPreloadPending = true
            Logger.info(
                LogTag.AUTOCUT,
                "EditAutoCutDataComponent#startPreload: orderedMusicList contains placeholders, deferring preload to template list update"
            )
            return
        }
        isPreloadPending = false
        preloader = AutoCutTask(
            model, mediaList, isPreloadEnabled
        ).apply {
            // forceUpdate is true only when the finished task has the same index and source as
            // pendingData, so the awaited result overwrites any cached entry instead of being
            // merged into it.
            session?.onDone = {
                if (cacheAutoCutData(
                        it, pendingData?.indexFromSource == it.indexFromSource
                                && pendingData?.source == it.source
                    )
                ) {
                    if (pendingData?.indexFromSource == it.indexFromSource
                        && pendingData?.source == it.source
                    ) {
                        selectedData = it
                        pendingData = null
                    }
                    // The listener hears of every task that was cached, not only the awaited one;
                    // incomplete tasks rejected by cacheAutoCutData are not reported.
                    cacheListener?.invoke(it)
                }
            }
        }

        // This must run after preloader is assigned, because preloadRange and preloadThemes reach
        // the task through preloader.
        applyCategoryFilter()
    }

    override fun cancelPreload() {
        preloader?.cancel()
    }

    override fun pausePreload() {
        preloader?.pause()
    }

    override fun resumePreload() {
        preloader?.resume()
    }

    override fun reset() {
        // The preloader is cancelled but kept, so pause and resume calls still reach it.
        cancelPreload()
        autoCutCache.clear()
        titleCache.clear()
    }

    override fun refreshTemplates() {
        val autoCutModel = model.creativeModel.autoCutModel

        mergeChatDrafts(autoCutModel)
    }

    private fun mergeChatDrafts(autoCutModel: AutoCutModel) {
        val templateList = autoCutModel.templateList

        val autoPickModel = model.creativeModel.autoPickModel
        val allTemplateInfos = autoPickModel.templateInfos

        // Draft task ids are compared with template ids, so a chat draft already present as a
        // template is not added again.
        val existingIds = templateList.map { it.templateId }.toSet()

        val existingMixItems = templateList.filter {
            it.source == AutoCutSource.MIX_EDITING && it.indexFromSource >= 0
        }

        // Only non-negative mix-editing indices are reserved; a new draft gets the smallest free
        // one, e.g. with {0, 2} two new drafts get 1 and 3.
        val existingIndices = existingMixItems.map { it.indexFromSource }.toMutableSet()

        val drafts = allTemplateInfos.filter { it.source == "chat" }

        val newDrafts = drafts.filter { draft ->
            !draft.taskId.isNullOrBlank() && !draft.nleDraft.isNullOrBlank()
                    && draft.taskId !in existingIds
        }.map { draft ->
            AutoCutItemFactory.createFromDraft(draft, nextFreeIndex(existingIndices))
        }

        if (newDrafts.isNotEmpty()) {
            // New drafts go in front in draft order; reindexMixEditing then renumbers every
            // mix-editing item by position, which usually moves the indices just assigned.
            templateList.addAll(0, newDrafts)
        }

        reindexMixEditing(autoCutModel, templateList)
    }



    // Moves mix-editing items to the front with consecutive indices; if any index changed,
    // their cached entries are dropped and preloading is restarted later.
    private fun reindexMixEditing(
        autoCutModel: AutoCutModel,
        templateList: MutableList<AutoCutThemeData>
    ) {
        val currentTemplateId = autoCutModel.curTemplateId

        val mixItems = templateList.filter { it.source == AutoCutSource.MIX_EDITING }
        var hasIndexInconsistency = false

        // An item is out of place when its index differs from its position among mix-editing
        // items, e.g. indices [1, 0, 3] at positions 0, 1, 2.
        mixItems.forEachIndexed { expectedIndex, item ->
            if (item.indexFromSource != expectedIndex) {
                hasIndexInconsistency = true
            }
        }

        // Removing and re-adding at index 0 keeps the mix-editing items in their relative order
        // while moving them ahead of every other source.
        templateList.removeAll { it.source == AutoCutSource.MIX_EDITING }
        templateList.addAll(0, mixItems)

        mixItems.forEachIndexed { index, item ->
            item.indexFromSource = index
        }

        if (hasIndexInconsistency) {
            // Renumbered indices no longer match the cached keys, so these entries would point at
            // the wrong template if they were kept.
            autoCutCache.keys.removeAll { it.second == AutoCutSource.MIX_EDITING }
            titleCache.keys.removeAll { it.second == AutoCutSource.MIX_EDITING }
            cancelPreload()
            isPreloadPending = true
        }

        val currentItem = templateList.firstOrNull {
            it.source == AutoCutSource.MIX_EDITING && it.templateId == currentTemplateId
        }
        if (currentItem != null) {
            // The selection is found again by template id and stored with the item's new index.
            AutoCutSourceHelper.updateSelection(autoCutModel, currentItem.indexFromSource, currentItem)
        }
    }

    override fun applyCategoryFilter() {
        val orderedMusicList = themeList
        // Only the first theme's category is used; with an empty list or a null category the whole
        // list range is preloaded, and for an empty list that range is 0..-1 and loads nothing.
        val category = orderedMusicList.getOrNull(0)?.category
        if (orderedMusicList.isNotEmpty() && category != null) {
            preloadCategory(category)
            val isFlagEnable = NleModelUtil.isEnabled()
            if (!isFlagEnable) {
                // When the flag is off only the first category's themes are marked ready; when it
                // is on, every theme is marked ready.
                val categoryThemes = orderedMusicList.filter { it.category == category }
                preloadThemes(categoryThemes)
            }
        } else {
            preloadRange(0, orderedMusicList.size - 1)
        }
        if(NleModelUtil.isEnabled()) {
            preloadThemes(orderedMusicList)
        }
    }

    private fun findCategoryRange(category: AutoCutCategory?): Pair<Int, Int> {
        val orderedList = themeList
        if (orderedList.isEmpty()) return 0 to -1
        if (category == null) return 0 to (orderedList.size - 1)
        // The range spans from the first to the last theme of the category and includes any themes
        // of other categories in between, e.g. categories [A, B, A, C] give 0..2 for A.
        var start = Int.MAX_VALUE
        var end = 0
        orderedList.forEachIndexed { index, theme ->
            if (category == theme.category) {
                start = minOf(start, index)
                end = maxOf(end, index)
            }
        }
        // If no theme matches, start stays at Int.MAX_VALUE and the whole list range is returned.
        return if (start <= end) start to end else 0 to orderedList.size - 1
    }

    override fun preloadCategory(category: AutoCutCategory) {
        val (startIndex, endIndex) = findCategoryRange(category)
        preloadRange(startIndex, endIndex)
    }

    override fun preloadRange(from: Int, to: Int) {
        // When this setting is true, nothing is preloaded by position.
        if (SettingsManager.get()
                .getBoolean(31744, "disable_autocut_preload_visible_pos", true, false)
        ) return

        val orderedList = themeList
        // Only the lower bound is clamped to 0; the upper bound is passed to themeAt as given.
        val actualFrom = maxOf(from, 0)

        for (i in actualFrom..to) {
            val (index, source) = AutoCutThemeHelper.themeAt(i, orderedList)
            val pair = index to source
            val hasCache = autoCutCache[pair] != null
            // Cached keys, null sources and sound-sync themes are skipped; the others are queued
            // on the preloader's session.
            if (!hasCache && source != null && source != AutoCutSource.SOUND_SYNC) {
                preloader?.session?.preload(pair)
            }
        }
    }

    override fun preloadThemes(list: List<AutoCutThemeData>) {
        // Unlike preloadRange, this ignores the cache and reports each key to the preloader's
        // callback as ready.
        list.forEach { theme ->
            if (theme.source == null || theme.source == AutoCutSource.SOUND_SYNC) return@forEach
            val key = theme.indexFromSource to theme.source
            preloader?.callback?.onReady(key)
        }
    }

    override fun buildTemplateResult(rawList: List<AutoCutThemeData>): TemplateResult {
        val provider = templateProvider
        val autoCutModel = model.creativeModel.autoCutModel

        val aiSession = diContainer.findService(null, AiSessionState::class.java)
        val chatTaskIds = aiSession?.chatTaskIds ?: setOf()

        // Merging first ensures chat drafts saved since the last call are in the model's template
        // list before it is filtered.
        mergeChatDrafts(autoCutModel)

        val allMixEditing = autoCutModel.templateList
            .filter { it.source == AutoCutSource.MIX_EDITING }

        val autoPickModel = model.creativeModel.autoPickModel
        val chatTaskIdsFromDrafts = autoPickModel.templateInfos
            .filter { it.source == "chat" }
            .map { it.taskId }
            .toMutableSet()
            .apply { addAll(chatTaskIds) }

        // The raw list counts as AI mode when it already holds a mix-editing item; then only
        // mix-editing items that belong to a chat task are kept.
        val isAiMode = rawList.any { it.source == AutoCutSource.MIX_EDITING }

        val filteredMixEditing = allMixEditing.filter { strip ->
            !isAiMode || strip.templateId in chatTaskIdsFromDrafts
        }

        val resultList = if (filteredMixEditing.isNotEmpty()) {
            // Each item is matched by template id, or by music id when the template id is null or
            // empty.
            val stripTemplateIds = filteredMixEditing.mapNotNull { strip ->
                strip.templateId?.takeIf { it.isNotEmpty() } ?: strip.musicId
            }.toSet()
            val nonStripItems = rawList.filter { item ->
                item.templateId?.takeIf { it.isNotEmpty() } ?: item.musicId !in stripTemplateIds
            }
            (filteredMixEditing + nonStripItems).toMutableList()
        } else {
            rawList.toMutableList()
        }
        // Renumbering happens before the list is stored, so the model and themeList always see
        // consecutive mix-editing indices.
        reindexMixEditing(autoCutModel, resultList)

        autoCutModel.templateList = resultList
        val sortedResultList = AutoCutHelper.sortReuseMusicThemes(autoCutModel)
        // themeList always takes the sorted list, even when the unsorted list is returned below.
        themeList = sortedResultList
        val result = if (sortedResultList.isEmpty()
            || (!ForceOverrideGate.isEnabled() && !MusicAlignFeature.isEnabled())) {
            // The unsorted list is returned when sorting gave nothing or when both gates are off.
            resultList
        } else {
            sortedResultList
        }
        val selectedTheme = AutoCutSourceHelper.getSelectedTheme(autoCutModel)
        var targetIndex: Int? = null
        // A target index is only chosen when a provider exists with editing off and no valid AI
        // session, and only if a theme is selected; it is null when that theme is not in the
        // returned list.
        if (provider != null && !provider.editState.enabled) {
            val currentChatSession = diContainer.findService(null, AiSessionState::class.java)
            val shouldFallback = (currentChatSession == null || !currentChatSession.isSessionValid()) && selectedTheme != null
            targetIndex = if (shouldFallback) {
                result.indexOf(selectedTheme).takeIf { it >= 0 }
            } else {
                null
            }
        }

        // Preloading restarts after themeList is set, because startPreload checks the new list for
        // placeholders and preloads from it.
        if (isPreloadPending) {
            cancelPreload()
            startPreload()
        }
        return TemplateResult(result, targetIndex)
    }
    override fun updateModel(key: AutoCutId, model: NLEModel) {
        val existing = autoCutCache[key]
        // Only a model missing from an existing entry is filled in; a key with no entry stays
        // absent.
        if (existing == null || existing.nleModel == null) {
            autoCutCache[key]?.let { it.nleModel = model }
        }
    }

    override fun cacheAutoCutData(cacheData: AutoCutTask2, forceUpdate: Boolean): Boolean {
        val tag = LogTag.AUTOCUT
        Logger.info(
            tag,
            "EditAutoCutDataComponent#cacheAutoCutData: indexFromSource = ${cacheData.indexFromSource}, " +
                    "source = ${cacheData.source}, templateType = ${cacheData.templateType}, " +
                    "nleModel = ${cacheData.nleModel?.tracks?.joinToString { it.trackIdentifier }}"
        )

        if (cacheData.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value) {
            AutoCutLogger.log(
                tag,
                "Cache.AutoCut",
                "key=${cacheData.avMusic?.id}#${cacheData.cacheKey} | " +
                        "indexFromSource=${cacheData.indexFromSource} source=${cacheData.source} " +
                        "avMusic=${cacheData.avMusic != null} musicPath=${cacheData.musicPath?.isNotEmpty() == true} " +
                        "isComplete=${cacheData.isComplete()} forceUpdate=$forceUpdate"
            )
        }

        // Sound-sync and lyrics-rule tasks are cached even when incomplete; any other incomplete
        // task is rejected and is the only case returning false.
        if (cacheData.templateType != AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value
            && cacheData.templateType != AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value
            && !cacheData.isComplete()
        ) {
            Logger.info(tag, "EditAutoCutDataComponent#cacheAutoCutData: not complete")
            return false
        }
        val key = cacheData.indexFromSource to cacheData.source
        val data = autoCutCache[key]

        if (data == null || forceUpdate) {
            Logger.info(
                tag,
                "EditAutoCutDataComponent#cacheAutoCutData: no previous cache: forceUpdate = $forceUpdate"
            )

            // A new key or a forced update replaces the whole entry.
            autoCutCache[key] = cacheData
            applyMusicPath(cacheData)
            return true
        } else {
            Logger.info(tag, "EditAutoCutDataComponent#cacheAutoCutData: has previous cache, update cache")
            // Otherwise the existing entry is merged: music fields and the update time are always
            // copied.
            data.avMusic = cacheData.avMusic
            data.musicPath = cacheData.musicPath
            data.lastUpdate = cacheData.lastUpdate

            // A PUGC entry keeps its model, and a null incoming model never clears an existing
            // one.
            if (cacheData.nleModel != null
                && data.templateType != AutoCutTemplateType.PUGC_TEMPLATE.value
            ) {
                data.nleModel = cacheData.nleModel
            }
            applyMusicPath(cacheData)

            return true
        }
    }

    private fun applyMusicPath(cacheData: AutoCutTask2) {
        val autoCutModel = model.creativeModel.autoCutModel
        val themeData = AutoCutSourceHelper.findTheme(cacheData.indexFromSource, autoCutModel, cacheData.source)
        // Only a non-empty path is copied onto the matching theme, so a null or empty path leaves
        // the theme's path as it was.
        if (themeData != null && cacheData.musicPath?.isNotEmpty() == true) {
            themeData.musicPath = cacheData.musicPath
        }
    }

    override fun getCachedData(id: Int, source: AutoCutSource): AutoCutTask2? {
        return autoCutCache[id to source]
    }

    override fun putCachedData(id: Int, source: AutoCutSource, data: AutoCutTask2) {
        // Unlike cacheAutoCutData, this stores the entry without a completeness check and always
        // overwrites.
        autoCutCache[id to source] = data
        applyMusicPath(data)
    }

    override fun hasCachedData(key: AutoCutId): Boolean {
        // An entry only counts as cached when it also holds a model, and a key with a null source
        // never does.
        if (key.second == null) return false
        val cached = autoCutCache[key]
        return cached != null && cached.nleModel != null
    }

}
