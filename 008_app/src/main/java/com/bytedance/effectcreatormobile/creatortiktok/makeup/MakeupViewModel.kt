/*
 * Drives a face-makeup editing panel: it publishes category and item lists as StateFlows, applies
 * the user's picks to a FaceMakeupFeature in the effect editor, and finishes or cancels the edit.
 * A pick goes through onItemSelected, which records it, may auto-select a paired item in dual
 * categories, runs a wave block on the main dispatcher, and rebuilds category state through
 * updateSelection on the IO dispatcher. The AI makeup path sends a chosen image to an AIGC
 * workflow, waits for the task outcome, saves it as an AigcWorkflowItem, and writes its textures,
 * intensities and blend modes into the style layer. initFeature sets featureApplied, done and
 * cancelEdit clear it, and done compares the layer paths against the snapshot taken by setFeature.
 */
package com.bytedance.effectcreatormobile.creatortiktok.makeup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData
import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData
import com.bytedance.ies.effectcreator.swig.FeatureFaceMakeupType
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.data.IconSelectData
import common.AIMakeupHelper
import common.AigcErrorState
import common.AigcErrorStates
import common.AigcFailureInfo
import common.AigcFeatureSettings
import common.AigcItemService
import common.AigcServiceProvider
import common.AigcTaskFailed
import common.AigcTaskOutcome
import app.ui.AigcTaskState
import common.AigcWorkflowItem
import common.AnalyticsProvider
import common.AssetItem
import common.ClearAiBlock
import common.ClientState
import common.ClientStateBox
import common.ClientStateBoxError
import app.ui.ColorItem
import common.DebugLog
import common.DownloadConfig
import common.DownloadOptions
import common.EditorReadyCallback
import common.EffectBlendModeSetter
import app.ui.EffectEditorSession
import common.EffectFeatureUtils
import common.EffectStatus
import common.EmitParamsBlock
import common.FaceMakeupFeature
import common.FeatureCreateOptions
import common.FeatureCreateRequest
import common.FeatureGate
import common.FeatureIconGenerator
import common.FeatureNameGenerator
import common.FeatureSourceType
import app.ui.FeatureUtils
import app.ui.FloatPropertyCast
import common.IconDownloadCallback
import common.ImageDownloader
import common.ItemsEmpty
import common.MakeupCategory
import common.MakeupItem
import common.MakeupItems
import common.MakeupLayer
import common.MakeupResFetcher
import common.MakeupUtils
import common.OneTimeFlags
import common.PanelCache
import common.PanelCacheFlag
import common.PanelConfigProvider
import common.ParamsEvent
import common.ParamsSnapshot
import common.PhotoExtraType
import common.RequestHolderProvider
import common.ResourceInfo
import common.ResourceKind
import common.SelectPrefabBlock
import common.ServiceLocator
import common.StartTaskBlock
import common.UiState
import common.WaveAssetBlock
import common.WaveColorBlock
import common.WaveUpdateBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Each constructor fixes useDirectEditing, and so decides what cancelEdit does: starting from a
 * PrefabData gives a model that creates its feature later, and starting from a trackingId gives a
 * model bound to an existing editor object.
 */
class MakeupViewModel : ViewModel {
    /**
     * Read once at construction. A negative mode builds adData, panelNameLazy and sublistCountLazy
     * as lazy delegates. Any other mode leaves them null, and the getters then cache their values
     * in plain nullable fields, so every `!!` in those getters depends on this same check.
     */
    val runtimeMode: Int = FeatureGate.mode

    /**
     * Starts as ClientState(null), so readers that cast dataOrNull() to a category list get
     * nothing until emitPanelData or updateCategory publishes a ClientStateBox.
     */
    val categoryState: MutableStateFlow<UiState> = MutableStateFlow(ClientState(null))
    val categories: StateFlow<UiState> = categoryState.asStateFlow()

    /**
     * Holds the item shown by the custom category: showCustomCategory emits either the first
     * custom asset or an error box tagged EMPTY_CATEGORY.
     */
    val itemsState: MutableStateFlow<UiState> = MutableStateFlow(ItemsEmpty)
    val itemsFlow: StateFlow<UiState> = itemsState.asStateFlow()

    /**
     * buildCustomCategory clears and refills this list from AigcItemService, so onItemSelected
     * only finds workflows that were present at the last load.
     */
    val aiMakeupItems: MutableList<AigcWorkflowItem> = ArrayList()

    /**
     * Emits after autoSelectPairedItem picks an item for the other side. A default
     * MutableSharedFlow has no replay, so the signal is lost when nobody is collecting at that
     * moment.
     */
    val aiEventChannel = MutableSharedFlow<Unit>()

    val aiEventFlow: SharedFlow<Unit> = aiEventChannel.asSharedFlow()

    val creationEventChannel = MutableSharedFlow<Any?>()

    val creationEventFlow: SharedFlow<Any?> = creationEventChannel.asSharedFlow()

    /**
     * Snapshot of each makeup type's effect path and color path, taken in setFeature. done
     * compares the live layers against it to decide whether the feature's name and icon must be
     * regenerated. setFeature replaces both maps instead of clearing them.
     */
    var featureFaceTypeToKey: MutableMap<FeatureFaceMakeupType, String> = LinkedHashMap()
    var featureFaceTypeToValue: MutableMap<FeatureFaceMakeupType, String> = LinkedHashMap()
    /**
     * setFeature and injectRouterData push the current feature and the router data into this
     * fetcher, and the fetcher supplies the prefab and custom assets used by createFeature,
     * onItemSelected and createAIMakeupAssets.
     */
    val prefabFetcher = MakeupResFetcher()

    /**
     * Mirrors categoryState, and is only written when PanelCacheFlag is enabled.
     */
    val panelDataState: MutableStateFlow<UiState> = MutableStateFlow(ClientState(null))
    val panelDataFlow: StateFlow<UiState> = panelDataState.asStateFlow()
    /**
     * clearCategory emits the cleared category key here together with the feature's resource
     * identity.
     */
    val paramsChannel = MutableSharedFlow<ParamsEvent>()
    val paramsFlow: SharedFlow<ParamsEvent> = paramsChannel.asSharedFlow()

    /**
     * Built only in negative mode. isPanelKeyNew reads it with `!!`, which relies on that pairing.
     */
    val adData: Lazy<PanelCache>? =
        if (runtimeMode < 0) lazy { PanelCache() } else null

    val pendingEffectIds = ConcurrentHashMap<String, Int>()
    var selectedPanelKey: String = ""
    var sourceName: String = ""
    var currentCategoryName: String = ""
    /**
     * Same rule as the non-lazy branch of getPanelName: the feature's panel name if it is
     * non-empty, otherwise prefabData's lokiPanelKey, otherwise "". The lazy value is fixed at
     * first access, so a feature set later does not change it.
     */
    val panelNameLazy: Lazy<String>? =
        if (runtimeMode < 0) {
            lazy {
                val featureName = currentFeature?.let { feature -> FeatureUtils.panelName(feature) }
                if (featureName != null && featureName.length > 0) {
                    featureName
                } else {
                    val data = prefabData
                    if (data != null) data.lokiPanelKey else ""
                }
            }
        } else {
            null
        }
    /**
     * Looks up the panel config named "<panelName>_sublist" and uses its column count. It falls
     * back to 6 when the provider, the config or the count is missing.
     */
    val sublistCountLazy: Lazy<Int>? =
        if (runtimeMode < 0) {
            lazy { PanelConfigProvider.get()?.findConfig("${getPanelName()}_sublist")?.columnCount ?: 6 }
        } else {
            null
        }

    /**
     * Caches used by getSublistCount, isPanelKeyNew and getPanelName when runtimeMode is not
     * negative. Each is filled on first use and not refreshed afterwards.
     */
    var cachedSublistCount: Int? = null
    var requestHolderCache: PanelCache? = null
    var panelNameCache: String? = null
    /**
     * Holds the job started by the latest selectPrefab. done refuses to finish while this job is
     * active if it was called with selectedFlag set.
     */
    var activeTaskJob: Job? = null
    var activeFeatureJob: Job? = null
    var selectedImagePath: String? = null
    var pendingJob: Job? = null
    var routerData: AMEPanelCommonRouterData? = null
    var routerFlagA = false
    var routerFlagB = false
    var routerFlagC = false
    var passThroughParams: PassThroughParams? = null
    var currentFeature: FaceMakeupFeature? = null
    /**
     * initFeature sets this to true when it completes. cancelEdit and done act only while it is
     * true and reset it when they finish. cancelEdit also sets featureReleased.
     */
    var featureApplied = false
    var featureReleased = false
    var livePlayer = false
    /**
     * Set by the trackingId constructor or by createFeature. createFeature stores -1 when the
     * editor could not create the feature.
     */
    var trackingId: Long? = null

    /**
     * 为 true 时，取消编辑会还原 Feature 而不是移除它
     */
    val useDirectEditing: Boolean

    var prefabData: PrefabData? = null

    companion object {
        const val NO_FLAGS: Int = 0

        /**
         * Turns the tab key of the given kind into an analytics label. For example, tabKeys[Color]
         * = "AME_makeup_color" gives "color". A missing key or any other value gives "".
         */
        @JvmStatic
        fun dualCategoryKey(category: MakeupCategory, kind: ResourceKind): String =
            when (category.resourceInfo.tabKeys[kind]) {
                "AME_makeup_color" -> "color"
                "AME_makeup_style" -> "style"
                "AME_makeup_finish" -> "texture"
                else -> ""
            }

        /**
         * Cancels the pending job and the previous selection task before launching a new
         * SelectPrefabBlock, so activeTaskJob refers to a single running selection at a time.
         */
        @JvmStatic
        fun selectPrefab(model: MakeupViewModel, item: MakeupItem) {
            DebugLog.d("MakeupViewModel", "selectPrefab: $item, fromUser: true")
            model.cancelPendingJob()
            val session = RequestHolderProvider.get()
            // The shared request holder is reset before its params are written, so values left
            // over from an earlier request are not carried into this one.
            session.reset()
            session.params.assetId = item.itemId()
            val params = session.params
            // Each selection gets a fresh random 8-character request id. hasFeature records 1 or 0
            // depending on whether a feature already exists, and the same fact is passed to the
            // block as a Boolean.
            params.requestId = MakeupUtils.randomString(8)
            val hasFeature = if (model.currentFeature != null) 1 else 0
            params.hasFeature = hasFeature
            model.activeTaskJob?.cancel()
            model.activeTaskJob = model.viewModelScope.launch(
                block = SelectPrefabBlock(true, item, model, hasFeature != 0, session, null),
            )
        }

        /**
         * Builds a new list in which every category's colors and assets have been passed through
         * the two transforms. Order is kept and the input categories are copied, not modified.
         */
        @JvmStatic
        fun mapCategoryItems(
            categories: List<MakeupCategory>,
            colorTransform: (ColorItem) -> ColorItem,
            assetTransform: (AssetItem) -> AssetItem
        ): List<MakeupCategory> {
            val result = ArrayList<MakeupCategory>()
            for (category in categories) {
                val colors = category.colors.map { color -> colorTransform.invoke(color) }
                val assets = category.assets.map { asset -> assetTransform.invoke(asset) }
                result.add(category.copy(colors = colors, assets = assets))
            }
            return result
        }

        /**
         * Rebuilds the category list with selections cleared. Bit 1 of mask forces clearType to
         * null, which clears every type, and bit 2 forces keepActive to false. Every item's
         * downloadState is reset to 0. With a type given, only items and categories of that type
         * lose selected, edited and editing. For example, clearCategory passes (Lip, false, 2):
         * the lip items are deselected and that category's currentKind returns to its default,
         * while the other categories keep their state.
         */
        @JvmStatic
        fun clearItemsSelectState(
            model: MakeupViewModel,
            type: FeatureFaceMakeupType?,
            keepActiveItemsType: Boolean,
            mask: Int
        ): List<MakeupCategory> {
            var clearType = type
            var keepActive = keepActiveItemsType
            if ((mask and 1) != 0) {
                clearType = null
            }
            if ((mask and 2) != 0) {
                keepActive = false
            }
            val result = ArrayList<MakeupCategory>()
            val categoryList = model.categoryState.value.dataOrNull() as List<MakeupCategory>?
            DebugLog.i("MakeupViewModel", "clearItemsSelectState type:$clearType, keepActiveItemsType:$keepActive, categoryList:$categoryList ")
            // When the state holds no category list, the result is an empty list.
            if (categoryList != null) {
                for (source in categoryList) {
                    val colors = source.colors.map { color ->
                        color.copy(
                            downloadState = 0,
                            selected = if (clearType != null && clearType != color.type) color.selected else false,
                        )
                    }
                    val assets = source.assets.map { asset ->
                        // 只保留与被清除类型不同的素材的选中状态
                        val keep = clearType != null && clearType != asset.type
                        asset.copy(
                            downloadState = 0,
                            selected = if (keep) asset.selected else false,
                            edited = if (keep) asset.edited else false,
                        )
                    }
                    // In the currentKind condition, `&&` binds tighter than `||`. The current tab
                    // is therefore kept either for categories of another type or whenever
                    // keepActive is true. With mask 1 (clearType null, keepActive true), every
                    // category keeps its tab while all of its selections are dropped.
                    result.add(
                        source.copy(
                            colors = colors,
                            assets = assets,
                            currentKind = if (clearType != null && clearType != source.type || keepActive) {
                                source.currentKind
                            } else {
                                source.resourceInfo.defaultKind
                            },
                            editing = if (clearType != null && clearType != source.type) source.editing else false,
                        ),
                    )
                }
            }
            return result
        }

        /**
         * Wraps each image path in an AIGCInputItem and adds the fixed scene and workflow ids. The
         * workflow params are an empty JSON object.
         */
        @JvmStatic
        fun buildWorkflowInput(images: List<String>): AIGCArchWorkflowInput =
            AIGCArchWorkflowInput(
                creativeInfo = CreativeInfo(),
                inputList = images.map { image -> AIGCInputItem(image) },
                source = Source.AME,
                loggerId = "ame",
                scene = "ai_makeup",
                workflowId = "makeup_extract",
                inputParams = "{}",
            )
    }

    /**
     * Editing starts from a prefab, so cancelEdit removes the feature rather than reverting it.
     */
    constructor(currentEffect: PrefabData) {
        this.prefabData = currentEffect
        this.useDirectEditing = false
    }

    /**
     * createFeature = false means an existing feature is being edited, so cancelEdit reverts it
     * and reselects it.
     */
    constructor(trackingId: Long, createFeature: Boolean) {
        this.trackingId = trackingId
        this.useDirectEditing = !createFeature
    }

    /**
     * Publishes to panelDataState only when the cache flag is on. categoryState is always updated,
     * and it is written second.
     */
    suspend fun emitPanelData(panelData: List<MakeupCategory>) {
        DebugLog.d("MakeupViewModel", "emitSuccess: cachePanelData hashCode $panelData")
        if (PanelCacheFlag.isEnabled()) {
            panelDataState.emit(ClientStateBox(panelData))
        }
        categoryState.emit(ClientStateBox(panelData))
    }

    /**
     * Chooses the image path: the original file for FORCE_INSERT photos (empty if it is missing),
     * otherwise the item url. It then starts the workflow and suspends until observeTask yields
     * its first AigcTaskOutcome. A null service leaves result null, which ends as TASK_FAILED. A
     * successful outcome is saved and returned with SUCCESS.
     */
    suspend fun onMediaSelected(item: IconSelectData): Pair<AigcErrorState, AigcWorkflowItem?> {
        val photoExtraData = item.photoExtraData
        val path = if (photoExtraData?.type == PhotoExtraType.FORCE_INSERT) {
            photoExtraData?.originalFile.orEmpty()
        } else {
            item.url
        }
        DebugLog.d("MakeupViewModel", "onMediaSelected imagePath, $path")
        val taskId = launchAIGCWorkflow(path)
        // launchAIGCWorkflow returns "" after an exception and null when there is no service, and
        // both cases end here.
        if (taskId == null || taskId.length == 0) {
            return Pair(AigcErrorStates.NO_TASK_ID, null)
        }
        // This field receives the task id, not a file path.
        selectedImagePath = taskId
        val result = AigcServiceProvider.get()?.observeTask(taskId)
            ?.first { outcome -> outcome is AigcTaskOutcome } as AigcTaskOutcome?

        DebugLog.d("MakeupViewModel", "executeAMEAIGCTask finishResult, $result")
        // The failure message is parsed as JSON, and its "algo_error_code" is mapped: 10004 gives
        // ALGORITHM_REJECTED, and 10002, 10005, 10006 and 10007 give ALGORITHM_ERROR. Any other
        // code, or a message that is not valid JSON, keeps TASK_FAILED.
        if (result is AigcTaskFailed) {
            var errorState = AigcErrorStates.TASK_FAILED
            try {
                val failureInfo = result.failure
                if (failureInfo is AigcFailureInfo) {
                    val errorCode = CastIntegerProtector.parseInt(JSONObjectProtectorUtils.getString(JSONObject(failureInfo.errorMsg), "algo_error_code"))
                    when (errorCode) {
                        10004 -> errorState = AigcErrorStates.ALGORITHM_REJECTED
                        10002, 10005, 10006, 10007 -> errorState = AigcErrorStates.ALGORITHM_ERROR
                    }
                }
            } catch (e: JSONException) {
                DebugLog.e("MakeupViewModel", "parseServerExceptionResult parseException ${e.message}")
            }
            return Pair(errorState, null)
        }
        // A non-failed outcome can only be saved when it is also an AigcTaskState, because its
        // payload provides the images and the raw result.
        val taskState = result as? AigcTaskState
        if (taskState == null) {
            return Pair(AigcErrorStates.TASK_FAILED, null)
        }
        val aigcItem = saveAIMakeupItem(taskState, item)
        if (aigcItem == null) {
            return Pair(AigcErrorStates.SAVE_FAILED, null)
        }
        return Pair(AigcErrorStates.SUCCESS, aigcItem)
    }

    /**
     * Returns the first category flagged as selected, or null when there is none or no list has
     * been published.
     */
    fun selectedCategory(): MakeupCategory? =
        (categoryState.value.dataOrNull() as List<MakeupCategory>?)?.firstOrNull { category -> category.selected }

    /**
     * Reads the list only when the state is a ClientStateBox, and returns the first category whose
     * key matches.
     */
    fun findCategory(categoryKey: String): MakeupCategory? {
        return ((categoryState.value as? ClientStateBox)?.data as List<MakeupCategory>?)
            ?.firstOrNull { category -> category.categoryKey == categoryKey }
    }

    /**
     * Suspends until the editor is ready, then resolves trackingId to a feature and installs it
     * through setFeature. A feature that is not found installs null. featureApplied becomes true
     * even when there is no trackingId.
     */
    suspend fun initFeature(selectFeature: Boolean) {
        featureApplied = false
        awaitEditorReady()
        val id = trackingId
        if (id != null) {
            val feature = CKEffectEditorContext.activeEditor?.findFeature(id)?.let { found ->
                EffectFeatureUtils.toMakeupFeature(found)
            }
            setFeature(feature)
            if (selectFeature) {
                currentFeature?.select()
            }
        }
        featureApplied = true
    }

    /**
     * Returns null when no AIGC service is registered. Any exception is logged and turned into "",
     * which the caller treats the same way as a missing task id.
     */
    suspend fun launchAIGCWorkflow(imagePath: String): String? {
        return try {
            val images = ArrayList<String>()
            images.add(imagePath)
            val input = buildWorkflowInput(images)
            val service = AigcServiceProvider.get() ?: return null
            service.launchWorkflow(input) as String?
        } catch (e: Exception) {
            DebugLog.e("MakeupViewModel", "launchAIGCWorkflow exception, ${e.message}")
            ""
        }
    }

    /**
     * Reloads the saved AI workflows and turns each one into a Style AssetItem in the "custom"
     * category. An item is selected when the fetcher feature's custom effect or color asset id
     * equals the workflow's asset id. It is edited only when it is also selected and the custom
     * layer reports a modification. The category takes currentCategoryName and has only the Asset
     * kind, with no tab keys.
     */
    suspend fun buildCustomCategory(): MakeupCategory {
        aiMakeupItems.clear()
        val service = ServiceLocator.get().getService(AigcItemService::class.java)
        val workflows: Collection<AigcWorkflowItem> = if (service == null) {
            emptyList()
        } else {
            service.loadItems() ?: emptyList()
        }
        aiMakeupItems.addAll(workflows)
        val fetcher = prefabFetcher
        val assets = ArrayList<AssetItem>()
        for (workflow in aiMakeupItems) {
            val hasFeature = fetcher.feature?.let { feature -> fetcher.effectAssetId(feature, "custom") } == workflow.assetId ||
                fetcher.feature?.let { feature -> fetcher.colorAssetId(feature, "custom") } == workflow.assetId
            val feature = fetcher.feature
            val edited = if (feature != null) {
                // Falls back to the Unknown type when "custom" has no mapped makeup type.
                val layer = feature.findMakeup(MakeupResFetcher.featureTypeOf("custom") ?: FeatureFaceMakeupType.FeatureFaceMakeupType_Unknown)
                layer != null && FeatureUtils.isModified(layer) && hasFeature
            } else {
                false
            }
            assets.add(
                AssetItem(
                    "custom",
                    workflow.assetId,
                    "",
                    workflow.coverUrl,
                    FeatureFaceMakeupType.FeatureFaceMakeupType_Style,
                    "",
                    0,
                    hasFeature,
                    edited,
                    "",
                    false,
                    "",
                    workflow.assetId,
                    null,
                ),
            )
        }
        return MakeupCategory(
            name = currentCategoryName,
            categoryKey = "custom",
            type = FeatureFaceMakeupType.FeatureFaceMakeupType_Style,
            colors = emptyList(),
            assets = assets,
            selected = false,
            resourceInfo = ResourceInfo(ResourceKind.Asset, emptyMap()),
            currentKind = ResourceKind.Asset,
            description = "",
        )
    }

    /**
     * Does nothing when the item's category cannot be found. dual_category_key is empty for single
     * categories; otherwise it follows the item's side, with Color for ColorItem and Asset for
     * anything else.
     */
    fun reportClickEditEvent(selected: MakeupItem) {
        val category = findCategory(selected.belongingCategoryKey()) ?: return
        DebugLog.d("MakeupViewModel", "onClickEditEvent: category: $category")
        AnalyticsProvider.get()?.onEvent(
            passThroughParams,
            "ame_makeup_click",
            mapOf(
                "ame_asset_id" to selected.itemId(),
                "category_key" to selected.belongingCategoryKey(),
                "dual_category_key" to if (!category.isDual()) {
                    ""
                } else if (selected is ColorItem) {
                    dualCategoryKey(category, ResourceKind.Color)
                } else {
                    dualCategoryKey(category, ResourceKind.Asset)
                },
                "add_method" to MakeupUtils.addMethod(sourceName),
            ),
        )
    }

    /**
     * Returns NO_IMAGES when the item or its image list is missing or empty, and NO_EXTRA_INFO
     * when the parsed extras are empty. Otherwise it returns SUCCESS, even when there is no style
     * layer or some entries were skipped. Each extras key from the five face parts names its
     * properties: for "lip" with imageIndex 1 and three images, lip_texture gets images[1],
     * lip_init_intensity gets the intensity and lip_blend_mode gets the blend mode.
     */
    fun applyAIMakeupEffect(workflowItem: AigcWorkflowItem?): AigcErrorState {
        val style = currentFeature?.findMakeup(FeatureFaceMakeupType.FeatureFaceMakeupType_Style)
        if (workflowItem != null) {
            val images = workflowItem.images
            if (!images.isNullOrEmpty()) {
                val parsedResult = workflowItem.extraInfo
                if (!parsedResult.isNullOrEmpty()) {
                    for ((key, value) in parsedResult) {
                        DebugLog.d("MakeupViewModel", "applyAIMakeupEffect parseResult key, $key, value $value")
                        val imageIndex = value.imageIndex
                        // An entry whose imageIndex is at or past the end of the list is skipped
                        // entirely: no texture, intensity or blend mode is written for it.
                        if (imageIndex < images.size) {
                            val imagePath = ListProtector.get(images, imageIndex) as String?
                            if (style != null) {
                                when (key) {
                                    "eyelash" -> AIMakeupHelper.setTexture(style, "eyelash_texture", imagePath)
                                    "eyepart" -> AIMakeupHelper.setTexture(style, "eyepart_texture", imagePath)
                                    "lip" -> AIMakeupHelper.setTexture(style, "lip_texture", imagePath)
                                    "rest" -> AIMakeupHelper.setTexture(style, "rest_texture", imagePath)
                                    "pupil" -> AIMakeupHelper.setTexture(style, "pupil_texture", imagePath)
                                }
                                val intensityProperty = when (key) {
                                    "eyelash" -> style.findProperty("eyelash_init_intensity")?.let { property -> FloatPropertyCast.from(property) }
                                    "eyepart" -> style.findProperty("eyepart_init_intensity")?.let { property -> FloatPropertyCast.from(property) }
                                    "lip" -> style.findProperty("lip_init_intensity")?.let { property -> FloatPropertyCast.from(property) }
                                    "rest" -> style.findProperty("rest_init_intensity")?.let { property -> FloatPropertyCast.from(property) }
                                    "pupil" -> style.findProperty("pupil_init_intensity")?.let { property -> FloatPropertyCast.from(property) }
                                    else -> null
                                }
                                // Unknown keys produce no property, so only the five listed parts
                                // receive intensity and blend mode values.
                                intensityProperty?.setValue(value.intensity)
                                val blendModeProperty = when (key) {
                                    "eyelash" -> style.findProperty("eyelash_blend_mode")?.let { property -> EffectBlendModeSetter.from(property) }
                                    "eyepart" -> style.findProperty("eyepart_blend_mode")?.let { property -> EffectBlendModeSetter.from(property) }
                                    "lip" -> style.findProperty("lip_blend_mode")?.let { property -> EffectBlendModeSetter.from(property) }
                                    "rest" -> style.findProperty("rest_blend_mode")?.let { property -> EffectBlendModeSetter.from(property) }
                                    "pupil" -> style.findProperty("pupil_blend_mode")?.let { property -> EffectBlendModeSetter.from(property) }
                                    else -> null
                                }
                                blendModeProperty?.setValue(value.blendMode)
                            }
                        }
                    }
                    // Records which workflow asset now drives the style layer, then asks the
                    // editor to render once after all parts have been written.
                    style?.setAttribute("cke_effect_asset_identity", workflowItem.assetId)
                    CKEffectEditorContext.currentEditor()?.requestRender()
                    return AigcErrorStates.SUCCESS
                }
                return AigcErrorStates.NO_EXTRA_INFO
            }
        }
        return AigcErrorStates.NO_IMAGES
    }

    /**
     * The extras are parsed from the raw result under the "makeup" key. The asset id comes from
     * the picked item's id ("" when it is null) and the cover from its url. Returns null when no
     * AigcItemService is registered.
     */
    suspend fun saveAIMakeupItem(taskState: AigcTaskState, item: IconSelectData): AigcWorkflowItem? {
        val payload = taskState.payload
        val params = AIMakeupHelper.parseExtraInfo(payload.rawResult, "makeup")
        val aigcItem = AigcWorkflowItem(
            assetId = item.id ?: "",
            coverUrl = item.url,
            images = payload.images,
            extraInfo = params,
        )
        val service = ServiceLocator.get().getService(AigcItemService::class.java) ?: return null
        return service.saveItem(aigcItem)
    }

    /**
     * A color pick records the one-time flag and asks for a paired asset before running the color
     * wave, then updates with the color as colorItem and the pair as assetItem. An asset pick runs
     * its wave first, applies any AI workflow, and only then looks for a paired color.
     */
    suspend fun onItemSelected(selected: MakeupItem): List<MakeupCategory> {
        return when (selected) {
            is ColorItem -> {
                OneTimeFlags.record(selected.trackId, selected.id)
                val paired = autoSelectPairedItem(selected)
                withContext(Dispatchers.Main, WaveColorBlock(this, selected, null))
                updateSelection(selected, 2, selected, paired, null)
            }
            is AssetItem -> {
                // AI 妆容分类先取当前生成的素材
                val asset = if (selected.categoryKey == "custom") {
                    // For the custom category the fetcher's generated asset replaces the tapped
                    // one. When none exists, the function returns at once with a mode 0 update
                    // that carries only the tapped asset.
                    prefabFetcher.fetchCustomAsset() ?: return updateSelection(selected, 0, null, selected, null)
                } else {
                    selected
                }
                OneTimeFlags.record(asset.trackId, asset.id)
                withContext(Dispatchers.Main, WaveAssetBlock(this, asset, null))
                // Matches the tapped item's id against the workflows loaded by buildCustomCategory
                // and writes that workflow's textures into the style layer after the asset wave
                // has run.
                if (selected.categoryKey == "custom") {
                    aiMakeupItems.firstOrNull { workflow -> workflow.assetId == selected.id }?.let { workflow ->
                        applyAIMakeupEffect(workflow)
                    }
                }
                val paired = autoSelectPairedItem(selected)
                // Picking a Style asset clears the selection in every category (mask 1) while
                // keeping the tabs. The cleared list is handed to updateSelection as its starting
                // panel data.
                val panelData = if (selected.type == FeatureFaceMakeupType.FeatureFaceMakeupType_Style) {
                    clearItemsSelectState(this, null, true, 1)
                } else {
                    null
                }
                updateSelection(selected, 2, paired, selected, panelData)
            }
        }
    }

    /**
     * Only dual categories take part. The other side is the assets when the current kind is Color,
     * and the colors otherwise. When nothing is selected there, the first candidate that passes
     * the filter is applied through its wave block, and aiEventChannel is signalled.
     */
    suspend fun autoSelectPairedItem(selected: MakeupItem): MakeupItem? {
        val category = findCategory(selected.belongingCategoryKey()) ?: return null
        if (!category.isDual()) {
            return null
        }
        // 双分类下，另一侧已有选中项则不自动选择
        val items: List<MakeupItem> = when (category.currentKind) {
            ResourceKind.Color -> category.assets
            ResourceKind.Asset -> category.colors
        }
        if (items.firstOrNull { candidate -> candidate.isSelected() } != null) {
            return null
        }
        // Candidates that are still downloading are never chosen.
        val alternative = items.firstOrNull { candidate ->
            if (candidate.isDownloading()) {
                return@firstOrNull false
            }
            // The usage check below only applies when a color was picked and the candidate is an
            // asset. Any other pairing takes the first candidate that is not downloading.
            if (selected is AssetItem || candidate !is AssetItem) {
                return@firstOrNull true
            }
            val effectItem = candidate.effectOrNull()
            // An asset with no effect, an effect that is not downloaded, or an empty resource id
            // is accepted as it is. Only downloaded assets are checked against the editor.
            if (effectItem == null || !EffectStatus.isDownloaded(effectItem) || effectItem.resourceId.length == 0) {
                return@firstOrNull true
            }
            val assetCategory = candidate.type
            // For every feature in the editor, gets its makeup layer of the candidate's type, or
            // null when the feature is not a makeup feature or has no such layer.
            val layers = CKEffectEditorContext.allFeatures().map { editorFeature ->
                EffectFeatureUtils.toMakeupFeature(editorFeature)?.findMakeup(assetCategory)
            }
            // 已被其他 Feature 使用的素材跳过
            val index = layers.indexOfFirst { layer ->
                layer?.getAttribute("cke_effect_resource_identity") == candidate.effectModel?.resourceId
            }
            index == -1 || layers[index] == null
        } ?: return null

        when (alternative) {
            is ColorItem -> withContext(Dispatchers.Main, WaveColorBlock(this, alternative, null))
            is AssetItem -> withContext(Dispatchers.Main, WaveAssetBlock(this, alternative, null))
        }
        aiEventChannel.emit(Unit)
        return alternative
    }

    /**
     * Rebuilds the custom category from storage. An empty result publishes an error item state and
     * stops there. Otherwise the first asset is shown and marked selected, and the panel key
     * becomes "custom".
     */
    suspend fun showCustomCategory() {
        val data = buildCustomCategory()
        val assets = data.assets
        val first = assets.firstOrNull()
        if (first == null) {
            itemsState.emit(ClientStateBoxError(null, AigcErrorStates.EMPTY_CATEGORY))
            return
        }
        itemsState.emit(ClientStateBox(first))
        selectedPanelKey = "custom"
        val updatedAssets = assets.mapIndexed { index, item ->
            if (index == 0) item.copy(selected = true) else item
        }
        val customCategory = data.copy(assets = updatedAssets, selected = true)
        val update = ArrayList<MakeupCategory>()
        // Starts from a list with every selection cleared and unselects all other categories. The
        // rebuilt category replaces an existing "custom" entry and is not added when the list has
        // none.
        for (category in clearItemsSelectState(this, null, true, 1)) {
            if (category.categoryKey == "custom") {
                update.add(customCategory)
                continue
            }
            update.add(category.copy(selected = false))
        }
        categoryState.emit(ClientStateBox(update))
        reportClickEditEvent(first)
    }

    /**
     * Negative mode uses the lazy delegate; any other mode computes the same lookup once and
     * caches it. Either way the value is 6 unless a "<panelName>_sublist" config gives a column
     * count.
     */
    fun getSublistCount(): Int {
        if (runtimeMode < 0) {
            return sublistCountLazy!!.value
        }
        var count = cachedSublistCount
        if (count == null) {
            count = PanelConfigProvider.get()?.findConfig("${getPanelName()}_sublist")?.columnCount ?: 6
            cachedSublistCount = count
        }
        return count
    }

    /**
     * The fetcher and this model keep the same router data object.
     */
    fun injectRouterData(routerData: AMEPanelCommonRouterData) {
        val fetcher = prefabFetcher
        DebugLog.d("MakeupResFetcher", "MakeupResFetcher injectAutoUseRouterData $routerData")
        fetcher.routerData = routerData
        this.routerData = routerData
    }

    /**
     * Rebuilds the key and value snapshots from scratch: for each makeup type that has a layer on
     * the feature, its effect path and color path are stored. A null feature leaves both maps
     * empty. The fetcher is then pointed at the same feature.
     */
    fun setFeature(feature: FaceMakeupFeature?) {
        featureFaceTypeToKey = LinkedHashMap()
        featureFaceTypeToValue = LinkedHashMap()
        for (type in FeatureFaceMakeupType.values()) {
            if (feature != null) {
                val selection = feature.findMakeup(type)
                if (selection != null) {
                    featureFaceTypeToKey[type] = FeatureUtils.effectPath(selection)
                    featureFaceTypeToValue[type] = FeatureUtils.colorPath(selection)
                }
            }
        }
        prefabFetcher.feature = feature
        DebugLog.i("MakeupViewModel", "set feature $feature")
        currentFeature = feature
    }

    /**
     * A panel key counts as new when the panel cache does not contain it. The cache is lazily
     * created in negative mode and kept in requestHolderCache otherwise.
     */
    suspend fun isPanelKeyNew(panelKey: String): Boolean {
        val requestHolder = if (runtimeMode < 0) {
            adData!!.value
        } else {
            requestHolderCache ?: PanelCache().also { created -> requestHolderCache = created }
        }
        return !requestHolder.contains(panelKey)
    }

    /**
     * Applies the transform to every current category in order and republishes the result, using
     * the same two flows and the same order as emitPanelData. An unpublished list yields an empty
     * one.
     */
    suspend fun updateCategory(transform: (MakeupCategory) -> MakeupCategory) {
        val panelData = ArrayList<MakeupCategory>()
        val categoryList = categoryState.value.dataOrNull() as List<MakeupCategory>?
        if (categoryList != null) {
            for (category in categoryList) {
                panelData.add(transform.invoke(category))
            }
        }
        val panelDataSelected = panelData.firstOrNull { category -> category.selected }
        DebugLog.d("MakeupViewModel", "updateCategory newPanelData\uff1a emitSuccess: cachePanelData hashCode, panelDataSelected:$panelDataSelected ")
        if (PanelCacheFlag.isEnabled()) {
            panelDataState.emit(ClientStateBox(panelData))
        }
        categoryState.emit(ClientStateBox(panelData))
    }

    /**
     * Runs WaveUpdateBlock on the IO dispatcher and returns the category list it produces. Callers
     * pass mode 2 for a normal pick and 0 when no custom asset was available.
     */
    suspend fun updateSelection(
        item: MakeupItem,
        mode: Int,
        colorItem: MakeupItem?,
        assetItem: MakeupItem?,
        panelData: List<MakeupCategory>?
    ): List<MakeupCategory> =
        withContext(Dispatchers.IO, WaveUpdateBlock(item, mode, colorItem, assetItem, panelData, this, null))

    /**
     * When the feature's Style layer reports a modification, every asset in Style categories gets
     * edited set equal to its selected flag. Otherwise the same list instance is returned
     * unchanged.
     */
    fun markEditedStyleAssets(categories: List<MakeupCategory>): List<MakeupCategory> {
        val updatedCategories = ArrayList<MakeupCategory>()
        val feature = currentFeature
        if (feature != null) {
            val style = feature.findMakeup(FeatureFaceMakeupType.FeatureFaceMakeupType_Style)
            if (style != null && FeatureUtils.isModified(style)) {
                for (category in categories) {
                    if (category.type == FeatureFaceMakeupType.FeatureFaceMakeupType_Style) {
                        updatedCategories.add(
                            category.copy(assets = category.assets.map { asset -> asset.copy(edited = asset.selected) }),
                        )
                        continue
                    }
                    updatedCategories.add(category)
                }
                return updatedCategories
            }
        }
        return categories
    }

    /**
     * The first call fixes the name in the cache for this model: the feature's panel name if it is
     * non-empty, otherwise prefabData's lokiPanelKey, otherwise "".
     */
    fun getPanelName(): String {
        if (runtimeMode < 0) {
            return panelNameLazy!!.value
        }
        var name = panelNameCache
        if (name == null) {
            val featureName = currentFeature?.let { feature -> FeatureUtils.panelName(feature) }
            name = if (featureName != null && featureName.length > 0) {
                featureName
            } else {
                val data = prefabData
                if (data != null) data.lokiPanelKey else ""
            }
            panelNameCache = name
        }
        return name
    }

    /**
     * Bridges the editor's ready callback into a suspension. The coroutine resumes through the
     * continuation handed to EditorReadyCallback.
     */
    suspend fun awaitEditorReady() {
        suspendCancellableCoroutine<Unit> { continuation ->
            CKEffectEditorContext.runWhenReady(null, EditorReadyCallback(continuation))
        }
    }

    /**
     * The AI makeup sync is started before the featureApplied check, so it runs even when no edit
     * is open.
     */
    fun cancelEdit() {
        startAiMakeupSync()
        if (!featureApplied) {
            return
        }
        featureReleased = true
        currentFeature?.endEditing()
        // A model bound to an existing feature reverts it and reselects it in the editor. A model
        // that created its own feature removes it instead.
        if (useDirectEditing) {
            currentFeature?.revert()
            currentFeature?.let { effect ->
                CKEffectEditorContext.selectObject(effect.nativeObject.objectId())
            }
        } else {
            currentFeature?.let { effect -> CKEffectEditorContext.removeFeature(effect) }
        }
        featureApplied = false
    }

    /**
     * Blanks the category's effect and color identities on the matching layer and empties its
     * makeup paths. A selected category also launches ClearAiBlock.
     */
    fun clearCategoryFeature(category: MakeupCategory) {
        val style = currentFeature?.findMakeup(category.type)
        if (style != null) {
            style.setAttribute("cke_effect_asset_identity", "")
            style.setAttribute("cke_color_asset_identity", "")
        }
        currentFeature?.updateMakeup(category.type, "", "")
        if (category.selected) {
            viewModelScope.launch(block = ClearAiBlock(this, null))
        }
    }

    /**
     * Does nothing unless the panel cache flag is enabled.
     */
    fun cancelPendingJob() {
        if (!PanelCacheFlag.isEnabled()) {
            return
        }
        pendingJob?.cancel()
    }

    /**
     * Launches StartTaskBlock only when AI makeup is enabled in the feature settings.
     */
    fun startAiMakeupSync() {
        if (!AigcFeatureSettings.get().isAiMakeupEnabled()) {
            return
        }
        viewModelScope.launch(block = StartTaskBlock(this, null))
    }

    /**
     * Emits a ParamsEvent with the feature's resource identity ("" when it is absent) before
     * clearing anything. An unknown category key clears the Unknown type. The returned list clears
     * only that type and resets its tab, because mask 2 turns keepActive off.
     */
    suspend fun clearCategory(categoryKey: String): List<MakeupCategory> {
        val selectedAsset = currentFeature?.getAttribute("cke_effect_resource_identity") ?: ""
        paramsChannel.emit(ParamsEvent(categoryKey, selectedAsset))
        val category = findCategory(categoryKey)
        val type = if (category != null) {
            clearCategoryFeature(category)
            category.type ?: FeatureFaceMakeupType.FeatureFaceMakeupType_Unknown
        } else {
            FeatureFaceMakeupType.FeatureFaceMakeupType_Unknown
        }
        return clearItemsSelectState(this, type, false, 2)
    }

    /**
     * Returns NO_ASSET when the fetcher has no generated custom asset. A feature is created only
     * when none exists and prefabData is set, and the item's initial intensity is applied only if
     * it parses as a number, for example "0.8" giving 0.8. SUCCESS is returned once the asset wave
     * has run, whether or not creation succeeded.
     */
    suspend fun createAIMakeupAssets(): AigcErrorState {
        val selectedItem = prefabFetcher.fetchCustomAsset() ?: return AigcErrorStates.NO_ASSET
        if (currentFeature == null) {
            val data = prefabData
            if (data != null) {
                val createdFeature = createFeature(data.copy())
                if (createdFeature != null) {
                    val intensity = selectedItem.initialIntensity().toDoubleOrNull()
                    if (intensity != null) {
                        FeatureUtils.setIntensity(createdFeature, intensity)
                    }
                }
            }
        }
        withContext(Dispatchers.Main, WaveAssetBlock(this, selectedItem, null))
        DebugLog.d("MakeupViewModel", "createAIMakeAssets assetItem, $selectedItem")
        return AigcErrorStates.SUCCESS
    }

    /**
     * Returns null when the fetcher has no prefab asset or that asset has no effect model. With no
     * editor, or a failed creation, the object id is -1, findFeature gets -1, and trackingId
     * stores -1.
     */
    suspend fun createFeature(item: PrefabData): EffectEditorSession? {
        val assetData = prefabFetcher.fetchPrefabAsset() ?: return null
        val effect = assetData.effectModel ?: return null
        val editor = CKEffectEditorContext.currentEditor()
        val objectId: Long = if (editor == null) {
            -1L
        } else {
            val created = editor.createFeature(FeatureCreateRequest(effect, options = FeatureCreateOptions(8)))
            if (created != null) created.nativeObject.objectId() else -1L
        }
        val session = CKEffectEditorContext.currentEditor()?.findFeature(objectId)
        // The new feature becomes currentFeature, which also refreshes the path snapshots, before
        // its identity attributes are written.
        if (session != null) {
            setFeature(EffectFeatureUtils.toMakeupFeature(session))
            session.setAttribute("cke_effect_identity", effect.effectId)
            session.setAttribute("cke_effect_resource_identity", effect.resourceId)
        }
        trackingId = objectId
        if (session != null) {
            FeatureUtils.setSourceType(session, FeatureSourceType.ResourcePackage)
            session.setAttribute("cke_loki_panel_key", item.lokiPanelKey)
            FeatureUtils.setRenderLayer(8, session)
            FeatureUtils.setSource(session, sourceName)
        }
        val effectId = item.effectId
        // The asset identity is written only when the prefab has a non-empty effect id.
        if (effectId.length > 0 && session != null) {
            FeatureUtils.setEffectId(session, effectId)
            session.setAttribute("cke_effect_asset_identity", effectId)
        }
        DebugLog.d("MakeupViewModel", "createFeature: $item, feature:$session")
        return session
    }

    /**
     * Returns true only when the edit is closed. It returns false while a selection task is
     * running (with selectedFlag), when no feature has been applied, or while any item is
     * downloading. In those cases the feature is reselected in the editor.
     */
    fun done(selectedFlag: Boolean): Boolean {
        DebugLog.d("MakeupViewModel", "done: selectFeature:$selectedFlag")
        if (selectedFlag) {
            val job = activeTaskJob
            if (job != null && job.isActive) {
                return false
            }
        }
        if (featureApplied) {
            // A downloadState of 1 on any color or asset blocks finishing.
            val categoryList = categoryState.value.dataOrNull() as List<MakeupCategory>?
            // 仍有素材在下载时不结束编辑
            val downloading = categoryList != null && categoryList.any { category ->
                category.colors.any { color -> color.downloadState == 1 } ||
                    category.assets.any { asset -> asset.downloadState == 1 }
            }
            if (!downloading) {
                currentFeature?.endEditing()
                val currentList = categoryState.value.dataOrNull() as List<MakeupCategory>?
                val activeCategory = currentList?.firstOrNull { category -> category.hasSelectedItem() }
                // At least one category must still have a selection. Otherwise the feature is
                // removed from the editor below.
                if (activeCategory != null) {
                    // Stops at the first makeup type whose effect or color path differs from the
                    // snapshot. Name, icon and attributes are then regenerated once, because of
                    // the break at the end, and are not touched when nothing has changed.
                    for (type in FeatureFaceMakeupType.values()) {
                        val layer = currentFeature?.findMakeup(type)
                        if (featureFaceTypeToKey[type] == layer?.let { selection -> FeatureUtils.effectPath(selection) } &&
                            featureFaceTypeToValue[type] == layer?.let { selection -> FeatureUtils.colorPath(selection) }
                        ) {
                            continue
                        }
                        // 妆容有变化时重新生成 Feature 的名称和图标
                        val nameGenerator = FeatureNameGenerator()
                        val nameSource = categoryState.value.dataOrNull() as List<MakeupCategory>?
                        nameGenerator.categories = nameSource ?: emptyList()
                        // Splits the categories that have a selection into the Style one and the
                        // rest. When several Style categories have a selection, the last one found
                        // wins.
                        val otherCategories = ArrayList<MakeupCategory>()
                        var styleCategory: MakeupCategory? = null
                        for (category in nameGenerator.categories) {
                            if (category.type == FeatureFaceMakeupType.FeatureFaceMakeupType_Style) {
                                if (category.hasSelectedItem()) {
                                    styleCategory = category
                                }
                                continue
                            }
                            if (category.hasSelectedItem()) {
                                otherCategories.add(category)
                            }
                        }
                        // Examples: Style category "Glam" with item "Rose" plus a selected Lip
                        // category gives "(Glam)Rose*". A custom Style gives just its category
                        // name. With no Style, Lip and Brow give "Lip/Brow".
                        var name: String
                        if (styleCategory != null) {
                            if (styleCategory.categoryKey == "custom") {
                                name = styleCategory.name.toString()
                            } else {
                                val selectedItem = MakeupItems.findSelected(styleCategory.allItems())
                                val itemName = when (selectedItem) {
                                    null -> null
                                    is ColorItem -> selectedItem.name
                                    is AssetItem -> selectedItem.name
                                }
                                name = "(${styleCategory.name})$itemName"
                            }
                            if (!otherCategories.isEmpty()) {
                                name = "$name*"
                            }
                        } else {
                            name = ""
                            otherCategories.forEachIndexed { index, category ->
                                name += if (index == 0) category.name else "/${category.name}"
                            }
                        }
                        currentFeature?.let { feature -> FeatureUtils.setName(feature, name) }
                        // The feature's type name is copied from prefabData only when both exist.
                        val data = prefabData
                        if (data != null) {
                            val typeName = data.typeName
                            if (typeName != null) {
                                currentFeature?.let { feature -> FeatureUtils.setTypeName(feature, typeName) }
                            }
                        }
                        DebugLog.d("MakeupViewModel", "generateNameForFeature: name:$name")
                        FeatureIconGenerator()
                        val iconSource = categoryState.value.dataOrNull() as List<MakeupCategory>?
                        var styleIconCategory: MakeupCategory? = null
                        var firstOtherCategory: MakeupCategory? = null
                        // For the icon, a selected Style category wins; otherwise the first other
                        // category with a selection is used.
                        for (category in iconSource ?: emptyList()) {
                            if (category.type == FeatureFaceMakeupType.FeatureFaceMakeupType_Style) {
                                if (category.hasSelectedItem()) {
                                    styleIconCategory = category
                                }
                                continue
                            }
                            if (category.hasSelectedItem() && firstOtherCategory == null) {
                                firstOtherCategory = category
                            }
                        }
                        // A Style icon comes from the selected asset's cover. Another category
                        // uses its default-kind items, falling back to all of its items when that
                        // side is empty. No match gives "", which leaves the icon untouched.
                        val iconUrl: String = if (styleIconCategory != null) {
                            MakeupItems.findSelected(styleIconCategory.assets)?.coverIconUrl() ?: ""
                        } else if (firstOtherCategory != null) {
                            val items: List<MakeupItem> = when (firstOtherCategory.resourceInfo.defaultKind) {
                                ResourceKind.Color -> firstOtherCategory.colors
                                ResourceKind.Asset -> firstOtherCategory.assets
                            }
                            MakeupItems.findSelected(if (items.isEmpty()) firstOtherCategory.allItems() else items)?.coverIconUrl() ?: ""
                        } else {
                            ""
                        }
                        if (iconUrl.length > 0) {
                            DebugLog.d("MakeupViewModel", "generateIconForFeature: iconUrl:$iconUrl")
                            // A value without "://" is treated as a local path: the url is
                            // cleared, the path is set and a render is requested. A remote url is
                            // stored and then downloaded, with IconDownloadCallback receiving the
                            // result.
                            if (!iconUrl.contains("://", false)) {
                                currentFeature?.let { feature -> FeatureUtils.setIconUrl(feature, "") }
                                currentFeature?.let { feature -> FeatureUtils.setIconPath(feature, iconUrl) }
                                CKEffectEditorContext.currentEditor()?.requestRender()
                            } else {
                                currentFeature?.let { feature -> FeatureUtils.setIconUrl(feature, iconUrl) }
                                ImageDownloader.download(null, iconUrl, DownloadOptions(DownloadConfig()), IconDownloadCallback(iconUrl, this))
                            }
                        }
                        // Stores the keys of all categories with a selection, in list order and
                        // comma-separated, for example "lip,custom".
                        val categoriesFeature = currentFeature
                        if (categoriesFeature != null) {
                            val keys = ArrayList<String>()
                            val keySource = categoryState.value.dataOrNull() as List<MakeupCategory>?
                            if (keySource != null) {
                                for (category in keySource) {
                                    if (category.hasSelectedItem()) {
                                        keys.add(category.categoryKey)
                                    }
                                }
                            }
                            categoriesFeature.setAttribute("cke_effect_categories", keys.joinToString(","))
                        }
                        // cke_is_ai_makeup is "1" when the "custom" category has a selection, and
                        // "0" otherwise.
                        val aiFlagFeature = currentFeature
                        if (aiFlagFeature != null) {
                            val flagSource = categoryState.value.dataOrNull() as List<MakeupCategory>?
                            val isAiMakeup = if (flagSource != null &&
                                flagSource.any { category -> category.hasSelectedItem() && category.categoryKey == "custom" }
                            ) {
                                "1"
                            } else {
                                "0"
                            }
                            aiFlagFeature.setAttribute("cke_is_ai_makeup", isAiMakeup)
                        }
                        break
                    }
                    // Whether or not a change was found, the edit ends here: the editor selection
                    // is cleared and featureApplied is reset.
                    CKEffectEditorContext.selectObject(null)
                    featureApplied = false
                    return true
                }
                // No category has a selection, so the empty feature is removed and currentFeature
                // is cleared along with its snapshots.
                val feature = currentFeature
                if (feature != null) {
                    CKEffectEditorContext.removeFeature(feature)
                    setFeature(null)
                }
                CKEffectEditorContext.selectObject(null)
                featureApplied = false
                return true
            }
        }
        // The edit stays open, so the feature is selected again in the editor.
        val feature = currentFeature
        if (feature != null) {
            CKEffectEditorContext.selectObject(feature.nativeObject.objectId())
        }
        return false
    }

    /**
     * The custom category reads its "intensity" property, and other categories read the layer's
     * first Float-typed property. When there is no float property, a null snapshot is emitted
     * through EmitParamsBlock. Otherwise the snapshot holds the current, enabled, default, min and
     * max values.
     */
    fun emitParamsChangeEvent(currentHolder: MakeupLayer, categoryKey: String) {
        val property = if (categoryKey == "custom") {
            currentHolder.findProperty("intensity")
        } else {
            currentHolder.findPropertyByType(UIAnnotationUIType.UIAnnotationUIType_Float)
        }
        val floatProperty = property?.let { found -> FloatPropertyCast.from(found) }
        val params = if (floatProperty != null) {
            ParamsSnapshot(
                FeatureUtils.currentValue(floatProperty),
                FeatureUtils.isEnabled(currentHolder),
                FeatureUtils.defaultValue(floatProperty),
                FeatureUtils.minValue(floatProperty),
                floatProperty.maxValue(),
            )
        } else {
            null
        }
        DebugLog.d("MakeupViewModel", "emitParamsChangeEvent: categoryKey:$categoryKey, makeupParams:$params")
        viewModelScope.launch(block = EmitParamsBlock(this, params, null))
    }
}
