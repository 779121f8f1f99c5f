package app.ui

import Y.AObjectS234S0100000_21_I1
import android.content.Context
import com.bytedance.als.MutableLiveState
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.google.gson.h
import com.google.gson.n_2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.switchmode.payload.MixEditingMaterialPayload
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.FromAssetInfo
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import org.json.JSONArray
import org.json.JSONObject
import vgo.VgoSwitch

class MixEditingMaterialComponent(
    private val hostScope: ComponentScope,
    override val diContainer: DiContainer,
    private val options: MixEditingMaterialOptions,
) : UiComponent(), DiComponent, MixEditingMaterialApi {

    // region ========== Property: State ==========

    var cachedEnabled: Boolean? = null

    @Volatile
    var mixEditingTrack: MixEditingAssetsApi? = null

    private var pickedCount: Int = 0

    var pendingFetch = false

    var networkAvailable = false

    private var enableOverride = MixEditingEnableOverride.value

    private val _isLoading = MutableLiveState(false)

    private val _hasMore = MutableLiveState(true)

    private val panelItems = MutableLiveState<List<MixEditingMaterialItem>>(emptyList())
    // endregion

    // region ========== Property: Dependency ==========

    val effectPlatform: IEffectPlatform by
        DiDelegates.inject(diContainer, IEffectPlatform::class.java, null)

    private val switchModeSwitchPayloadProviderApi: ImageModeSwitchPayloadProviderApi? by
        DiDelegates.injectOptional(diContainer, ImageModeSwitchPayloadProviderApi::class.java, null)

    private val imageEditData: ImageEditPageData by
        DiDelegates.inject(diContainer, ImageEditPageData::class.java, null)

    private val scheduleTaskDelegateLogicApi: ScheduleTaskDelegateLogicApi? by
        DiDelegates.injectOptional(diContainer, ScheduleTaskDelegateLogicApi::class.java, null)

    private var delayedFlag: Lazy<*>? =
        if (enableOverride < 0) lazy(AwS524S0100000_21_I1(this, 849)) else null

    private val lastSignature = MutableLiveState<String?>(null)

    val editModel: VideoPublishEditModel by
        DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    val editPreviewApi: EditPreviewApi by
        DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)

    val editMusicApi: EditMusicApi? by
        DiDelegates.injectOptional(diContainer, EditMusicApi::class.java, null)

    val mixEditingAssetsApi: MixEditingAssetsApi by
        DiDelegates.inject(diContainer, MixEditingAssetsApi::class.java, null)

    val videoPicCountHolder: MixEditingCurrentEditModelVideoPicCountHolder by
        DiDelegates.inject(diContainer, MixEditingCurrentEditModelVideoPicCountHolder::class.java, null)

    private val pendingPanelState = AtomicReference<PendingPanelState?>(null)
    private val pendingVisibility = AtomicReference<Boolean?>(null)

    private val mixEditingLoaderLazy = lazy(AwS524S0100000_21_I1(this, 848))

    private val isSupported = VgoSwitch.isEnabled()

    private val listener = MixEditingNetworkListener(this)
    // endregion

    // region ========== Getters ==========

    val mixEditingLoader: MixEditingLoader
        get() = mixEditingLoaderLazy.value as MixEditingLoader

    override val apiComponent: ApiComponent
        get() {
            asMaterialApi()
            return this
        }

    override val hasMore: LiveState<Boolean>
        get() = _hasMore

    override fun isLoading(): LiveState<Boolean> = _isLoading

    override fun signatureState(): LiveState<String?> = lastSignature

    override fun panelItemsState(): LiveState<List<MixEditingMaterialItem>> = panelItems

    override fun materialLoader(): MixEditingLoader = mixEditingLoader

    override fun getPickedCount(): Int = pickedCount

    fun asMaterialApi(): MixEditingMaterialApi = this
    // endregion

    // region ========== Lifecycle ==========

    override fun onCreate() {
        super.onCreate()
        if (LazyAssetsApiConfig.of(diContainer).enabled) {
            DiServiceObserver.observe(diContainer, MixEditingAssetsApi::class.java, AwS555S0100000_21_I1(this, 375))
        }
        val payload: SwitchModePayload? =
            switchModeSwitchPayloadProviderApi?.switchPayload()?.getValue()
        when {
            options.fetchOnDemand -> {
                CreativeLogger.info(
                    MixEditingLogScopes.material, "MixEditingMaterialComponent",
                    "onCreate -> don't fetchPanelData, only fetch data when fetchPanelData is called"
                )
                updateTrackState()
            }

            shouldLoadFromImageSwitch() -> {
                val lastInfo = LastMixEditingInfoHolder.lastInfo
                if (lastInfo != null) {
                    panelItems.postValue(lastInfo.items)
                    _hasMore.postValue(lastInfo.hasMore)
                    pickedCount = lastInfo.pickedCount
                    lastSignature.postValue(lastInfo.signature)
                }
                CreativeLogger.log(MixEditingLogScopes.material, "clearLastMixEditingInfo")
                LastMixEditingInfoHolder.lastInfo = null

                MixEditingTaskRunner.runDelayed(0L, 0, null, null, AwS524S0100000_21_I1(this, 854))

                if (editModel.creativeModel.imageEditModel.fromBenchmark) {
                    if (LazyAssetsApiConfig.of(diContainer).enabled) {
                        val track = mixEditingTrack
                        if (track is MixEditingAssetsPanel) {
                            track.setVisible(true)
                        } else {
                            pendingPanelState.set(PendingPanelState(null, null))
                        }
                    } else {
                        val assets = mixEditingAssetsApi
                        if (assets is MixEditingAssetsPanel) {
                            assets.setVisible(true)
                        }
                    }
                }
            }

            payload is MixEditingMaterialPayload -> {
                panelItems.setValue(payload.mixEditingDataList.map {
                    MixEditingMaterialItem(
                        it.type,
                        it.name,
                        it.icon,
                        it.originAsset,
                        fromRecommend = it.fromRecommend
                    )
                })
                if (LazyAssetsApiConfig.of(diContainer).enabled) {
                    val track = mixEditingTrack
                    if (track is MixEditingAssetsPanel) {
                        track.setVisible(true)
                        track.setBottomMargin(payload.bottomMargin)
                        track.setSelectedIndex(payload.selectedIndex)
                    } else {
                        pendingPanelState.set(
                            PendingPanelState(
                                payload.bottomMargin,
                                payload.selectedIndex
                            )
                        )
                    }
                } else {
                    val assets = mixEditingAssetsApi
                    if (assets is MixEditingAssetsPanel) {
                        assets.setVisible(true)
                        assets.setBottomMargin(payload.bottomMargin)
                        assets.setSelectedIndex(payload.selectedIndex)
                    }
                }
            }

            else -> {
                if (isMixEditingEnabled()) {
                    updateTrackState()
                }
                if (!isMixEditingEnabled()) {
                    fetchPanelData(false, false, true, false, null)
                } else if ((MixEditingConfig.pathKeys(editModel).delayShowContainer == 1
                            || (DelayShowContainerSetting.mode.value as Number).toInt() == 1)
                    && (!(CloudFeatureExtractionSetting.enabled.value as Boolean) || !CloudFeatureExtractionSupport.isSupported())
                    && !(LocalFeatureExtractionSetting.enabled.value as Boolean)
                ) {
                    // 延迟展示容器时，提前在本地抽取视觉特征
                    val featureKeys = FeatureExtractionKeys.all()
                    if (SettingsManager.instance()
                            .getBooleanValue(31744, "studio_mix_material_enable_extract_visual_features", true, false)
                    ) {
                        val shootWay = editModel.mShootWay
                        val contentType = EditModelInfo.contentType(editModel)
                        val mediaItems = FeatureMediaCollector.collect(editModel, true)
                        if (mediaItems != null) {
                            ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
                                .extractFeatures(mediaItems, featureKeys, FeatureExtractionContext(shootWay, contentType))
                        }
                    }
                }
            }
        }

        videoPicCountHolder.update(editModel)
        MixEditingSyncHandlers.handlers.put("mix_sync_page_recommend", PageRecommendSyncHandler())

        NetworkMonitor.register(listener)
        observeTemplateEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkMonitorUtils.unregister(listener)
    }

    override fun onResume() {
        super.onResume()
        if (pendingFetch) {
            pendingFetch = false
            logInfo("onResume fetchPanelData again")
            fetchPanelData(false, false, true, false, null)
        }
    }
    // endregion

    // region ========== Public Methods ==========

    override fun onMediaListChanged() {
        val pair = computeTrackHash()
        if (editModel.editorProModel.isAdvancedEdit && lastSignature.getValue() != pair.second) {
            lastSignature.setValue(pair.second)
            clearPanelItems()
            editModel.creativeModel.mixEditingModel.uploadAssetsParams = null
            editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP = true
        }
    }

    override fun fetchPanelData(
        checkAvailability: Boolean,
        refresh: Boolean,
        isInitial: Boolean,
        keepTrackState: Boolean,
        counts: MaterialCountOverride?,
    ) {
        if (_isLoading.getValue()) {
            logInfo("requesting panel data, skip")
            return
        }
        if (MaterialPagingSetting.isEnabled()) {
            if (refresh) {
                _hasMore.postValue(true)
            } else if (!_hasMore.getValue()) {
                logInfo("hasMore is false")
                return
            }
        }

        if (checkAvailability && !canShowPanel(CreativeEnv.application)) {
            scheduleRetry()
            return
        }

        val startTime = System.currentTimeMillis()
        videoPicCountHolder.update(editModel)
        logInfo("start fetching panel data")
        _isLoading.setValue(true)

        MixEditingExposureCache.exposedItems.clear()
        MixEditingExposureCache.clickedItems.clear()
        MixEditingExposureCache.reportedItems.clear()
        if (!keepTrackState) updateTrackState()

        var model: NLEModel? = null
        // 刷新时清空上传参数与特征缓存
        if (refresh) {
            editModel.creativeModel.mixEditingModel.uploadAssetsParams = null
            editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP = true
            FeatureExtractionState.lastResult = null
            MixEditingUploadTasks.get(editModel.creationId)?.cancel()
            MixEditingUploadTasks.remove(editModel.creationId)
        }

        val cloudFeatureEnabled: Boolean
        val featuresExtractedLater: Boolean
        if ((CloudFeatureExtractionSetting.enabled.value as Boolean) && CloudFeatureExtractionSupport.isSupported()) {
            cloudFeatureEnabled = true
            featuresExtractedLater = !options.fetchOnDemand
        } else {
            cloudFeatureEnabled = false
            featuresExtractedLater =
                if (LocalFeatureExtractionSetting.enabled.value as Boolean) !options.fetchOnDemand else false
        }

        val cachedFeatureProvider: AwS517S0100000_14_I1?
        val extractionResult: FeatureExtractionResult?
        if (FeatureReuseSetting.isEnabled() && !editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP) {
            cachedFeatureProvider = AwS517S0100000_14_I1(this, 376)
            extractionResult = null
        } else {
            extractionResult = if (featuresExtractedLater) {
                null
            } else {
                FeatureExtractor.extract(editModel, FeatureExtractionKeys.all(), "list")
            }
            if (FeatureReuseSetting.isEnabled()) {
                val eventCreationId = editModel.creationId
                val eventParams = EventParamsBuilder()
                eventParams.put("creation_id", eventCreationId)
                EventReporter.onEvent("tools_mix_material_ep_feature_extraction", eventParams.params)
            }
            cachedFeatureProvider = null
        }

        var mediaJson = ""
        var extra = if (MixEditingFeatureFlags.isActivityEnabled(editModel)) {
            "{\"activity\": \"eoy_2025\"}"
        } else {
            ""
        }

        val lyricFilters = LyricEffectFilters.collect(editModel)
        if (lyricFilters.isNotEmpty()) {
            try {
                val json = if (extra.isEmpty()) JSONObject() else JSONObject(extra)
                val array = JSONArray()
                for (item in lyricFilters) {
                    array.put(item)
                }
                json.put("filter_lyric_effect_list", array)
                extra = JsonUtil.stringify(json)
            } catch (e: Exception) {
            }
        }

        @Suppress("UNCHECKED_CAST")
        val frontItems = currentPanelItems().asSequence()
            .filter(AFwS187S0000000_21_I1.`get$arr$`(233) as (MixEditingMaterialItem) -> Boolean)
            .map(AFwS236S0000000_21_I1.`get$arr$`(24) as (MixEditingMaterialItem) -> Any?)
            .toList()
        if (frontItems.isNotEmpty()) {
            try {
                val json = if (extra.isEmpty()) JSONObject() else JSONObject(extra)
                json.put("inserted_front_items", FrontItemsJson.build(frontItems))
                extra = JsonUtil.stringify(json)
            } catch (e: Exception) {
            }
        }

        val segmentCounts = resolveSegmentCounts(counts)
        val duration = previewDuration()
        val fromAssets = if (FullAssetListSetting.enabled.value as Boolean) {
            buildFullAssetList()
        } else {
            buildFromAssetList()
        }
        val musicId = getMusicIdForPanel()
        val creationId = editModel.creationId
        val shootWay = editModel.mShootWay ?: ""
        val shootEnterFrom = EditModelInfo.shootEnterFrom(editModel)
        val contentType = EditModelInfo.contentType(editModel)
        val isLogin = CreativeEnv.services().accountService.isLogin()
        val filterAssetTypes = buildFilterAssetTypes()
        val requestContext = MixEditingRequestContext()
        val isForegroundRefresh = !isInitial || refresh || checkAvailability
        val containerName = options.containerName
        val presetId = editModel.getAILivePhotoModel().currentConfig().presetId()
        val enterFrom = options.enterFrom
        val editModel1 = editModel
        val previewInfo = editPreviewApi.previewState().value as EditPreviewInfo?
        if (previewInfo != null) {
            model = NleModelResolver.resolve(previewInfo)
        }

        // 素材描述：优先取多段录制数据，否则取时间线中非模板片段
        val recordJson = h()
        editModel1.curMultiEditVideoRecordData?.segmentDataList?.let { segments ->
            for (data in segments) {
                val item = n_2()
                item.LJJII(data.endTime - data.startTime, "duration")
                item.LJJII(data.width, "width")
                item.LJJII(data.height, "height")
                item.LJJIFFI(!MediaPathUtils.isImagePath(data.videoPath), "isVideo")
                item.LJJIFFI(false, "hasAudio")
                item.LJJIII("path", data.videoPath ?: "")
                recordJson.LJJI(item)
            }
        }
        if (recordJson.size() == 0) {
            if (model != null) {
                val nleJson = h()
                model.mainTrack?.slots?.let { slots ->
                    val userSlots = slots.filter { it.getExtra("is_from_template") != "true" }
                    for (slot in userSlots) {
                        NLESegmentVideo.dynamicCast(slot.mainSegment)?.resource?.let {
                            nleJson.LJJI(MediaResourceJson.fromResource(it))
                        }
                    }
                }
                for (track in NleTrackUtils.subVideoTracks(model)) {
                    val userSlots = track.slots.filter { it.getExtra("is_from_template") != "true" }
                    for (slot in userSlots) {
                        NLESegmentVideo.dynamicCast(slot.mainSegment)?.resource?.let {
                            nleJson.LJJI(MediaResourceJson.fromResource(it))
                        }
                    }
                }
                if (nleJson.size() != 0) {
                    mediaJson = nleJson.toString() ?: recordJson.toString()
                }
            } else {
                mediaJson = recordJson.toString()
            }
        } else {
            mediaJson = recordJson.toString()
        }

        val request = MixEditingFetchRequest(
            -1, -1, refresh, extractionResult, creationId, shootWay, duration, fromAssets,
            shootEnterFrom, contentType, isLogin, segmentCounts, requestContext, filterAssetTypes,
            cloudFeatureEnabled, isForegroundRefresh, isInitial, containerName, presetId, enterFrom,
            cachedFeatureProvider, false, musicId, mediaJson, extra,
        )
        materialLoader().fetch(request, MixEditingFetchCallback(this, startTime, isInitial))
    }

    fun buildFromAssetList(): List<FromAssetInfo> {
        val assets = ArrayList<FromAssetInfo>()
        val musicId = editModel.musicId
        if (
            editModel.creativeModel.musicBuzModel.musicOrigin == "single_song"
            && !musicId.isNullOrEmpty()
        ) {
            assets.add(FromAssetInfo(musicId, 3))
        }

        val defaultPropId = editModel.fromPropId
        if (editModel.isDefaultProp
            && !defaultPropId.isNullOrEmpty()
        ) {
            assets.add(FromAssetInfo(defaultPropId, 1))
        }
        val action = CreationTypeResolver.resolve(editModel)
        val isVideoFamily =
            action == CreationType.VIDEO_RECORD || action == CreationType.VIDEO_TEMPLATE
                || action == CreationType.VIDEO_MULTI || action == CreationType.VIDEO_UPLOAD
                || action == CreationType.VIDEO_STITCH
        val isSingleImage = action == CreationType.IMAGE_SINGLE
        val isImageCollection = action == CreationType.IMAGE_ALBUM
        val mediaAssetId = EditModelAssetIds.mediaAssetId(editModel, false)
        if ((isVideoFamily || isSingleImage || isImageCollection) &&
            !mediaAssetId.isNullOrEmpty()
        ) {
            assets.add(FromAssetInfo(mediaAssetId, 2))
        }
        return assets
    }

    fun buildFullAssetList(): List<FromAssetInfo> {
        val assets = ArrayList<FromAssetInfo>()
        val musicId = editModel.musicId
        if (musicId != null) {
            assets.add(FromAssetInfo(musicId, 3))
        }
        if (MediaAssetPolicy.shouldIncludeMedia(editPreviewApi.previewState().value as EditPreviewInfo?, editModel)) {
            val mediaAssetId = EditModelAssetIds.mediaAssetId(editModel, false)
            if (mediaAssetId != null && assets.none { it.asset_id == mediaAssetId }) {
                assets.add(FromAssetInfo(mediaAssetId, 2))
            }
        }

        val propIds = LinkedHashSet<String>()
        val defaultPropId = editModel.fromPropId
        if (editModel.isDefaultProp && !defaultPropId.isNullOrEmpty()) {
            propIds.add(defaultPropId)
        }
        propIds.addAll(editModel.effectList.map { it.resourceId })
        if (FilterIdUtils.isValid(editModel.editFilterId)) {
            propIds.add(editModel.editFilterId)
        } else if (FilterIdUtils.isValid(editModel.recordFilterIds)) {
            val recordFilterIds = editModel.recordFilterIds
            if (recordFilterIds != null) {
                propIds.add(recordFilterIds)
            }
        }
        for (propId in propIds) {
            if (assets.none { it.asset_id == propId }) {
                assets.add(FromAssetInfo(propId, 1))
            }
        }
        return assets
    }

    fun isNetworkAvailable(): Boolean {
        if (!networkAvailable) {
            if (!NetworkMonitor.isNetworkAvailable(AppContext.get())) {
                return false
            }
        }
        return true
    }

    fun finishLoading() {
        _isLoading.postValue(false)
        val items = panelItems.getValue()
        if (items.isNullOrEmpty()) {
            setPanelVisible(false)
        }
    }

    fun getMusicIdForPanel(): String? {
        val enabled = PanelMusicIdSetting.enabled.value as Boolean
        if (!enabled) {
            return null
        }
        val musicOrigin = editModel.musicOrigin
        val filteredOrigins = listOf(
            "single_song", "shoot_page_recommend", "shoot_page_recommend_favourite",
            "shoot_page_recent", "shoot_page_search", "edit_page_recommend", "edit_page_recommend_favourite",
            "edit_page_recent", "edit_page_search"
        )
        return if (filteredOrigins.contains(musicOrigin)) {
            editModel.musicId
        } else {
            null
        }
    }

    fun setPanelVisible(show: Boolean) {
        if (LazyAssetsApiConfig.of(diContainer).enabled) {
            val track = mixEditingTrack
            if (track != null) {
                track.setVisible(show)
                return
            }
            pendingVisibility.set(show)
            return
        }
        mixEditingAssetsApi.setVisible(show)
    }

    fun logInfo(msg: String) {
        CreativeLogger.info(
            MixEditingLogScopes.material,
            "MixEditingMaterialComponent", msg
        )
    }
    // endregion

    // region ========== Private Methods ==========

    private fun shouldLoadFromImageSwitch(): Boolean {
        if (!editModel.enterFromImageSwitch) {
            return false
        }
        val albumState = imageEditData.albumState
        return albumState != null && albumState.imageCount > 1 && LastMixEditingInfoHolder.lastInfo != null
    }

    // 主轨道资源路径哈希的异或值作为素材签名
    @TrackHashing
    private fun computeTrackHash(): Pair<Int, String?> {
        val previewInfo = editPreviewApi.previewState().value as EditPreviewInfo? ?: return Pair(0, null)
        val model = NleModelResolver.resolve(previewInfo) ?: return Pair(0, null)
        val mainTrack = model.getMainTrack(true) ?: return Pair(0, null)
        val paths = NleTrackUtils.resourcePaths(mainTrack) ?: return Pair(0, null)
        val hash = paths.map { it.hashCode() }
            .reduceOrNull { acc, code -> acc xor code }
        return Pair(paths.size, hash?.toString())
    }

    private fun currentPanelItems(): List<MixEditingMaterialItem> {
        if (LazyAssetsApiConfig.of(diContainer).enabled) {
            return mixEditingTrack?.currentItems() ?: emptyList()
        }
        return mixEditingAssetsApi.currentItems()
    }

    private fun scheduleRetry() {
        MainThreadScheduler.postDelayed(3000L, AwS524S0100000_21_I1(this, 850))
    }

    private fun clearPanelItems() {
        if (panelItems.getValue().isNotEmpty()) {
            panelItems.setValue(emptyList())
            setPanelVisible(false)
            fetchPanelData(false, true, false, false, null)
        }
    }

    private fun updateTrackState() {
        val (count, signature) = computeTrackHash()
        pickedCount = count
        lastSignature.setValue(signature)
    }

    private fun mainTrack(): NLETrack? {
        val previewInfo = editPreviewApi.previewState().value as EditPreviewInfo?
        if (previewInfo != null) {
            val model = NleModelResolver.resolve(previewInfo)
            if (model != null) {
                return model.getMainTrack(true)
            }
        }
        return null
    }

    private fun previewDuration(): Int {
        val previewInfo = editPreviewApi.previewState().value as EditPreviewInfo?
        if (previewInfo != null) {
            return previewInfo.duration
        }
        return 0
    }

    private fun buildFilterAssetTypes(): List<Int>? {
        val filterAssetTypes = ArrayList<Int>()
        if (!MixEditingEntryUtils.allowsTemplates(null, editModel)) {
            filterAssetTypes.add(AssetType.CAPCUT_TEMPLATE.value)
            filterAssetTypes.add(AssetType.AUTOCUT_AI_TEMPLATE_V2.value)
        }
        val configModel: MixEditingPathKeys = MixEditingConfig.pathKeys(editModel)
        if (!MixEditingFeatureFlags.isAigtEnabled()) {
            filterAssetTypes.add(AssetType.AIGT.value)
        }
        // 配置中的类型去掉已存在的再追加
        val extraTypes = configModel.filterAssetTypeList.filter { !filterAssetTypes.contains(it) }
        filterAssetTypes.addAll(extraTypes)
        return if (filterAssetTypes.isEmpty()) null else filterAssetTypes
    }

    private fun observeTemplateEvents() {
        scheduleTaskDelegateLogicApi?.taskState()?.observe(this, AObjectS234S0100000_21_I1(this, 12))
    }

    private fun resolveSegmentCounts(counts: MaterialCountOverride?): List<Int> {
        if (counts != null && counts.mediaCount >= 0) {
            val videoCount = counts.videoCount
            if (videoCount >= 0) {
                return listOf(videoCount, counts.mediaCount, counts.picCount)
            }
        }
        val holder = videoPicCountHolder
        val remaining = holder.totalCount - holder.picCount
        return listOf(
            holder.videoCount,
            if (remaining >= 0) remaining else 0,
            holder.picCount
        )
    }

    /**
     * 是否命中混剪推荐
     */
    private fun isMixEditingEnabled(): Boolean {
        if (enableOverride < 0) {
            return delayedFlag!!.value as Boolean
        }
        var enabled = cachedEnabled
        if (enabled == null) {
            enabled = MixEditingConfig.isEnabled(editModel) &&
                (!EditModelInfo.isImageMode(editModel) || EditModelInfo.isImageModeSupported(editModel))
            cachedEnabled = enabled
        }
        return enabled
    }
    // endregion

    companion object {
        @JvmStatic
        fun canShowPanel(context: Context?): Boolean =
            try {
                PanelAvailability.instance.isAvailable()
            } catch (e: Exception) {
                false
            }
    }
}
