/*
 * Manages the preset liquefy effect in the editor across a panel session. match finds the preset
 * cell for an object and stores it in selection. changeStyle fetches an effect and either creates
 * a new feature or swaps the effect on the existing one. done, cancel and save then close the
 * session, and they consult selection and isPrepared to decide whether to keep, roll back or
 * remove the feature. objectId, currentFeature, isPrepared and needsRefresh are shared between
 * these calls, and each call reads what earlier ones left.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData
import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams
import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyFragmentV2InitData
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Liquefy 预设特效仓库
 */
class LiquefyPrefabRepository(
    private val passThroughParams: PassThroughParams,
    private val initData: LiquefyFragmentV2InitData?,
) : PrefabRepository {

    /**
     * Set from the outcome of each changeStyle that gets past the type check. cancel, save and
     * reset only tear the feature down while it is true, and each clears it.
     */
    private var isPrepared = false

    /**
     * The feature being edited, set by createFeature and cleared together with objectId. The
     * update branch of changeStyle and all reporting act on it.
     */
    private var currentFeature: AdjustEffectHandle? = null

    /**
     * Null means the next changeStyle creates a new feature instead of updating currentFeature.
     */
    private var objectId: Long? = null

    private var initialized = false

    /**
     * 记录当前选择的数据以供应用更改使用
     */
    private val selection = Selection()

    /**
     * When true, changeStyle re-applies the fetched effect even if its id equals the current one.
     * cancel, reset and refreshFeature set it, and only such an update clears it.
     */
    private var needsRefresh = false

    /**
     * Read once per instance, so later changes to the switch do not affect this repository.
     */
    private val prefabSwitch = LiquifyPrefabSwitch.value

    // 开关小于 0 时改用延迟创建的 prefabData
    private val lazyPrefabData: Lazy<PrefabData>? =
        if (prefabSwitch < 0) lazy(LazyThreadSafetyMode.NONE) { ContainerHolder.instance.prefabData() } else null

    /**
     * 按当前 objectId 从编辑器中查找特效
     */
    override val feature: AdjustEffectHandle?
        get() {
            // Resolves the feature by objectId on every read rather than returning currentFeature,
            // and yields null when there is no editor.
            val editorContext = CKEffectEditorContext.getEditor()
            val objectId = objectId
            return editorContext?.findFeature(objectId)
        }

    /**
     * Scans categories and their cells in order and returns the first cell that matches the
     * requested resource id, the resource identity stored on the object's feature, or that
     * feature's effect id. Example: a match in cell 2 of category 0 gives cateIndex 0 and
     * cellIndex 2, and that asset is stored in selection.
     */
    override fun match(data: MatchParams): Result<MatchResult> {
        val feature = CKEffectEditorContext.getEditor()?.findFeature(data.id)
        data.data.forEachIndexed { cateIndex, category ->
            category.items.forEachIndexed { cellIndex, cell ->
                val asset = cell.data
                // Only cells whose itemType is "1" take part; other cells, and cells without data,
                // are skipped.
                if (asset?.itemType == "1") {
                    val featureResId = feature?.getExtra("cke_effect_resource_identity")
                    val featureId = feature?.let { FeatureUtils.getEffectId(it) }
                    // Any one of the three comparisons is enough. featureResId and featureId are
                    // null when the object has no feature.
                    if (
                        EffectToRequestMapper.idMatches(asset.resourceId, data.resourceId) ||
                        EffectToRequestMapper.idMatches(asset.resourceId, featureResId) ||
                        EffectToRequestMapper.idMatches(asset.effectId, featureId)
                    ) {
                        selection.apply {
                            this.id = data.id
                            this.asset = asset
                        }
                        return Result.success(
                            MatchResult(
                                cate = category,
                                cateIndex = cateIndex,
                                cellIndex = cellIndex,
                            )
                        )
                    }
                }
            }
        }
        // Reached when no cell matched, including when data.data is empty.
        return Result.failure(PrefabException("failed to match."))
    }

    /**
     * Reports completion only when tracking and a feature exists. It then either refreshes the
     * applied feature in place or discards it through reset.
     */
    override suspend fun done(param: DoneParams) {
        if (param.tracking) {
            currentFeature?.let {
                EffectToRequestMapper.reportDone(
                    name = "Liquify",
                    tab = "preset",
                    resourceId = it.getExtra("cke_effect_resource_identity"),
                    passThroughParams = passThroughParams,
                    navPath = ""
                )
            }
        }
        // An applied selection keeps the feature and pushes a style refresh. Otherwise reset
        // removes the feature from the editor, if one was prepared.
        if (selection.isApplied()) {
            refreshFeature(tracking = true, refreshPreview = true)
        } else {
            reset()
        }
    }

    override fun cancel(param: CancelParams) {
        Logger.d(TAG, "cancel(), $param")
        if (param.tracking) {
            currentFeature?.let {
                EffectToRequestMapper.reportCancel(
                    name = "Liquify",
                    tab = "preset",
                    resourceId = it.getExtra("cke_effect_resource_identity"),
                    passThroughParams = passThroughParams,
                    navPath = ""
                )
            }
        }
        // With an applied selection the feature is rolled back rather than removed: it is
        // restored, the matched asset's data is written back, and the object is reselected.
        // needsRefresh is set either way, so the next changeStyle re-applies its effect.
        if (selection.isApplied()) {
            needsRefresh = true
            if (isPrepared) {
                currentFeature?.deactivate()
                currentFeature?.restore()
                // selection.asset comes from match, so the extras return to the matched preset
                // rather than to the last style chosen.
                applyAssetData(currentFeature, selection.asset)
                currentFeature?.setExtra("cke_distortion_clz", "preset")
                currentFeature?.let {
                    CKEffectEditorContext.selectObject(it.effectObject.objectId())
                }
                isPrepared = false
                currentFeature = null
                // Clearing objectId makes the next changeStyle create a new feature.
                objectId = null
            }
        } else {
            reset()
        }
    }

    /**
     * A tracked save reports, then either finishes a prepared feature or just reselects it. With
     * tracking but no currentFeature nothing happens. Without tracking the call acts like reset.
     */
    override fun save(param: SaveParams) {
        if (param.tracking) {
            currentFeature?.let {
                AnalyticsTracker8.trackApply(
                    instance = it,
                    hasChange = true,
                    resId = it.getExtra("cke_effect_resource_identity"),
                    passThroughParams = passThroughParams,
                )
                ChangeStyleReporter.report(
                    action = "save",
                    feat = it,
                    passThroughParams = passThroughParams,
                )
                EffectToRequestMapper.reportSave(
                    name = "Liquify",
                    tab = "preset",
                    resourceId = it.getExtra("cke_effect_resource_identity"),
                    passThroughParams = passThroughParams,
                    navPath = ""
                )
                if (isPrepared) {
                    it.deactivate()
                    // Persisting runs on an IO coroutine that save does not wait for, and the
                    // editor selection is cleared right away.
                    CoroutineScope(Dispatchers2.io()).launch {
                        it.persist()
                    }
                    CKEffectEditorContext.selectObject(null)
                    isPrepared = false
                } else {
                    // An unprepared feature stays live and is reselected instead of persisted.
                    CKEffectEditorContext.selectObject(it.effectObject.objectId())
                }
            }
        } else {
            reset()
        }
    }

    /**
     * 重置状态
     */
    private fun reset() {
        // Set even when nothing is prepared, so the next changeStyle always re-applies its effect.
        needsRefresh = true
        if (!isPrepared) {
            return
        }
        // Unlike cancel, reset removes the feature from the editor instead of restoring it.
        currentFeature?.deactivate()
        currentFeature?.let {
            CKEffectEditorContext.removeFeature(it)
        }
        isPrepared = false
        currentFeature = null
        objectId = null
    }

    override suspend fun changeStyle(
        data: ChangeParams,
        current: ChangeResult,
    ): Result<ChangeResult> {
        // A request of another type refreshes the current feature and fails before isPrepared is
        // touched.
        if (data !is ChangeRequest) {
            refreshFeature(tracking = true, refreshPreview = true)
            return Result.failure(PrefabException("type mismatch."))
        }
        val result: Result<ChangeResult> = try {
            val resId = data.asset.effectId // 使用 ChangeParams 中的 effectId
            val clock = ClockFactory.create()
            val initTime = System.currentTimeMillis()
            // Suspends until the fetch callback resumes with the Effect, whose unzipPath supplies
            // the asset path when a feature is created.
            val effect = suspendCancellableCoroutine<Effect> { cont ->
                ServiceLocator.getInstance().fetchEffect(
                    EffectFetchCallback(clock, initTime, cont, this@LiquefyPrefabRepository),
                    resId
                )
            }
            // A missing start time becomes 0.0, and only values above 0.0 are written to the
            // feature.
            val startTimeMs = AssetUtils.getStartTime(data.asset) ?: 0.0
            val elapsed = ClockFactory.create()
            elapsed.start()
            // Create branch: the timing event gets mode 0, and result 1 or -1 depending on whether
            // createFeature returned a feature.
            if (objectId == null) {
                elapsed.event.mode = 0
                val prefabData = getPrefabData()
                // copy leaves the cached template untouched and fills in this asset's name,
                // unzipped path and ids.
                val newPrefab = prefabData.copy(
                    assetName = data.asset.name,
                    assetPath = effect.unzipPath,
                    effectId = resId,
                    resourceId = data.asset.resourceId,
                    capabilities = data.asset.capabilities
                )
                createFeature(data, newPrefab)?.let {
                    if (startTimeMs > 0.0) {
                        FeatureUtils.setStartTime(it, startTimeMs)
                    }
                    val ckeFeatureType = getPrefabData().ckeFeatureType
                    elapsed.event.featureType = ChangeStyleReporter.featureTypeName(ckeFeatureType)
                    FeatureUtils.applyFeatureType(ckeFeatureType, it)
                    elapsed.stop()
                    elapsed.event.result = 1
                } ?: run {
                    elapsed.stop()
                    elapsed.event.result = -1
                }
                elapsed.report()
                elapsed.finish()
            } else {
                // Update branch: currentFeature is reused and only its effect may change.
                elapsed.event.featureType =
                    ChangeStyleReporter.featureTypeName(getPrefabData().ckeFeatureType)
                val currentId = currentFeature?.let { FeatureUtils.getEffectId(it) }
                // Example: current id "A", requested "A" and needsRefresh false skips the update.
                // After a cancel sets needsRefresh, the same "A" is applied again.
                val isSameEffect = currentId == resId && !needsRefresh
                if (!isSameEffect) {
                    elapsed.event.mode = 1
                    // Waits for the editor's next post-render callback before swapping the effect
                    // on the feature.
                    suspendCancellableCoroutine<Unit> { cont ->
                        CKEffectEditorContext.runAfterRender(null, resume = {
                            cont.resume(Unit) // 恢复协程执行
                        })
                    }
                    currentFeature?.let {
                        CKEffectEditorContext.getEditor()?.updateEffect(
                            ChangeTrackingRequest(
                                feature = it,
                                effectModel = effect,
                                isStyle = true,
                                change = true,
                            )
                        )
                    }
                    needsRefresh = false
                }
                currentFeature?.let { FeatureUtils.setPresetEffectId(it, resId) }
                if (startTimeMs > 0.0) {
                    currentFeature?.let { FeatureUtils.setStartTime(it, startTimeMs) }
                }
                elapsed.stop()
                elapsed.event.result = 1
                elapsed.report()
                elapsed.finish()
            }
            // Runs after either branch. When currentFeature is null these calls do nothing and the
            // result below is a failure.
            applyAssetData(currentFeature, data.asset)
            currentFeature?.setExtra("cke_distortion_clz", "preset")
            currentFeature?.setExtra("cke_effect_category_key", "effecttooldistortion")
            currentFeature?.let { FeatureUtils.setRevision(it, data.revision) }
            val id = currentFeature?.let {
                FeatureUtils.getStyleIndex(it)
            } ?: 0
            ChangeStyleReporter.report(
                action = "change_style",
                loadFail = true,
                fromResult = id,
                errorCode = currentFeature?.let { FeatureUtils.getStyleName(it) },
                passThroughParams = passThroughParams,
            )
            // Success carries the feature, and a null feature becomes a failure.
            currentFeature?.let { Result.success<ChangeResult>(FeatureChangeResult(it)) }
                ?: Result.failure(PrefabException("feature is null."))
        } catch (decode: Exception) {
            // Exceptions from the fetch or the editor calls are logged and returned as a failure
            // instead of being thrown.
            Logger.e(TAG, decode.toString())
            Result.failure(decode)
        }
        // Reported whatever the outcome, whenever the init data carries a featureId.
        if (initData?.featureId != null) {
            ChangeStyleReporter.report(
                action = "save",
                fromResult = 10,
                errorCode = "preset",
                passThroughParams = passThroughParams,
            )
        }
        // The outcome decides whether a later cancel, save or reset treats the feature as
        // prepared.
        isPrepared = result.isSuccess
        return result
    }

    /**
     * Sends the current feature back to the editor without a new effect model, mapping tracking to
     * isStyle and refreshPreview to change. needsRefresh is set even when there is no feature.
     */
    private fun refreshFeature(
        tracking: Boolean,
        refreshPreview: Boolean,
    ) {
        currentFeature?.let {
            CKEffectEditorContext.getEditor()?.updateEffect(
                ChangeTrackingRequest(
                    feature = it,
                    effectModel = null,
                    isStyle = tracking,
                    change = refreshPreview,
                )
            )
        }
        needsRefresh = true
    }

    /**
     * Cache for the non-lazy path, filled by the first getPrefabData call.
     */
    private var prefabData: PrefabData? = null

    /**
     * A negative switch uses the lazy instance from ContainerHolder. Otherwise a template is built
     * once and cached, with its category chosen by useNewDistortion at that first call.
     */
    private fun getPrefabData(): PrefabData {
        if (prefabSwitch < 0) {
            return lazyPrefabData!!.value
        }
        return prefabData ?: run {
            // 运行时根据开关选择 prefabKey
            val prefabKey = if (ConfigHolder.getInstance().useNewDistortion()) {
                ConfigHolder23.getInstance().getConfig()
                "effecttooldistortionnew"
            } else {
                ConfigHolder23.getInstance().getConfig()
                "effecttooldistortion"
            }
            PrefabData(
                category = prefabKey,
                ckeFeatureType = 10
            ).also { prefabData = it }
        }
    }

    /**
     * 取得（必要时新建）objectId，并据此更新当前 feature
     */
    private suspend fun createFeature(
        data: ChangeRequest,
        prefabData: PrefabData
    ): AdjustEffectHandle? {

        // An existing objectId is reused only when flag is false; otherwise a new effect object is
        // added to the editor.
        val existingId = data.objectId
        val id = if (!data.flag && existingId != null) {
            existingId
        } else {
            // 获取新的 objectId 并创建 feature
            addEffectObject(prefabData, data.asset.effectModel)
        }
        objectId = id
        // The feature is resolved from the editor by that id, activated and tagged. null is
        // returned when the lookup finds nothing.
        currentFeature = CKEffectEditorContext.currentEditor?.findFeature(id)
        currentFeature?.activate()
        currentFeature?.let { FeatureUtils.setAssetCategory(it, AssetCategory2.ResourcePackage) }
        currentFeature?.setExtra("cke_loki_panel_key", prefabData.lokiPanelKey)
        return currentFeature
    }

    /**
     * 将特效加入编辑器，返回新对象的 objectId，失败时返回 -1
     */
    private suspend fun addEffectObject(prefabData: PrefabData, effect: Effect?): Long {
        // Returns -1 when there is no effect model, no editor, or no created item.
        if (effect == null) {
            return -1L
        }
        val editorContext = CKEffectEditorContext.getEditor() ?: return -1L
        // prefabData.typeName fills both resType and category in the error info.
        val created = editorContext.addEffect(
            EffectItem12(
                effectModel = effect,
                errorInfo = EffectErrorInfo(
                    featureType = prefabData.ckeFeatureType,
                    resType = prefabData.typeName,
                    category = prefabData.typeName,
                    categoryKey = prefabData.category
                )
            )
        )
        return created?.effectObject?.objectId() ?: -1L
    }

    companion object {

        private const val TAG = "LiquefyPrefabRepository"

        /**
         * 将 assetData 相关属性应用到特效实例上
         */
        fun applyAssetData(adjust: AdjustEffectHandle?, data: AssetsLibData.AssetsItemData?) {
            // Does nothing unless both arguments are non-null.
            if (data == null) return
            if (adjust == null) return
            // The effect id goes under both identity keys, and the asset name fills both name and
            // title.
            adjust.setExtra("cke_effect_identity", data.effectId)
            adjust.setExtra("cke_effect_asset_identity", data.effectId)
            FeatureUtils.setIconUrl(adjust, data.iconUrl)
            adjust.setExtra("cke_effect_resource_identity", data.resourceId)
            // name/title
            FeatureUtils.setName(adjust, data.name)
            FeatureUtils.setTitle(adjust, data.name)
        }
    }
}
