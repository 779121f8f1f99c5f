/*
 * Resolves face inset sticker configs per tracking type, adds one sticker per face part to the
 * editor session, swaps a sticker's effect while carrying its placement and labels over, and
 * rebinds a sticker to another face part. Configs flow from preloadFaceInset or
 * obtainFaceInsetConfig through obtainAddFlowConfigInner and createFaceInsetConfig into
 * preloadCache, and applyFaceInset reads them from there. The companion helpers write identity
 * properties (applyConfigToSticker) and the bounding box (setFacePartPosition) for both adding and
 * replacing. preloadCache and trackingTypes are the state shared across calls, and the cache is
 * written both from callers and from IO coroutines.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.EEError
import com.bytedance.ies.effectcreator.swig.EEPoint
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams
import com.bytedance.ies.effectcreator.swig.EESize
import com.bytedance.ies.effectcreator.swig.LoadFeatureSettings
import com.bytedance.ies.effectcreator.swig.UIAnnotationTransformData
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType
import com.ss.android.ies.ugc.cam.creator.cutout.FaceInsetConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine

class FaceInsetResFlowImpl : IFaceInsetRepository.ResFlow {
    /**
     * Keyed by tracking type; an entry is built with a live preload job and a null config while a
     * preload runs, or with a null job and the fetched config (possibly null) once a fetch has
     * finished.
     */
    val preloadCache = ConcurrentHashMap<String, FaceInsetResState>()
    val faceParts = listOf(
        FacePart.LEFT_EYE, FacePart.RIGHT_EYE, FacePart.MOUTH
    )
    /**
     * Returned as-is by getTrackingTypes once non-empty, so callers receive this same mutable list
     * object rather than a snapshot.
     */
    val trackingTypes = mutableListOf<String>()


    /**
     * A non-empty list is returned at once; otherwise the call suspends until the fetch callback
     * resumes the continuation.
     */
    override suspend fun getTrackingTypes(): List<String> {
        val trackingTypesCache = trackingTypes
        if (trackingTypesCache.isNotEmpty()) {
            return trackingTypesCache
        } else {
            // FaceInsetTrackingTypeCallback receives both this instance and the continuation, and
            // resuming the continuation is what ends this suspension.
            return suspendCoroutine { cont ->
                EffectRemoteFetcherProvider.get().fetchEffects(
                    "effecttoolsecondobject",
                    "faceinset",
                    false,
                    CategoryEffectsOrEmptyExtractor(),
                    FaceInsetTrackingTypeCallback(this@FaceInsetResFlowImpl, cont),
                    0,
                    0,
                    0,
                    "0"
                )
            }
        }
    }

    /**
     * Adds a face inset sticker for each of [faceParts] to the current edit session.
     */
    override suspend fun applyFaceInset(activity: HostActivity?): Boolean {
        val trackingType = AppConfigHolder.get().faceInsetKey()
        // The config is resolved once for all parts; a null config returns false before the
        // session is touched.
        val config = obtainFaceInsetConfig(trackingType) ?: return false
        var result = false
        // Each of the three parts gets its own sticker record, processed in list order, so MOUTH
        // is handled last.
        faceParts.forEach { facePart ->
            val globalEditContext = CKEffectEditorContext
            globalEditContext.awaitReady()
            val effect =
                config.effectModel ?: return false
            val globalSession = globalEditContext.getSession()
            // With no session the part is skipped and result is left as it was.
            globalSession?.let { session ->
                val effectItem = EffectItem(
                    effect,
                    app.ui.EffectErrorInfo(
                        36,
                        effect.name,
                        effect.name
                    ),
                    2
                )
                val addedRecord = session.addEffect(effectItem)
                // addEffect may return null, in which case nothing is written for this part and
                // result is not set.
                addedRecord?.let { record ->
                    val layer = FacePartMapper.toLayer(facePart)
                    // Capabilities and identity properties go on before the part name, bitmap and
                    // titles are written.
                    record.setCapabilities(config.capabilities)
                    applyConfigToSticker(record, config)
                    record.getProperty("cke_faceinset_name")
                        ?.let(StringPropertyCast::cast)
                        ?.value = facePart.keyStr
                    // The bitmap is produced on the IO dispatcher; a layer that is not a
                    // FaceInsetLayer is passed as null.
                    val bitmapPath = withContext(Dispatchers.IO) {
                        createAndSaveFaceInsetBitmap(activity, layer as? FaceInsetLayer)
                    }
                    // Only a non-empty path replaces the effect name, so a failed bitmap write
                    // leaves the name from the config.
                    if (!bitmapPath.isNullOrEmpty()) {
                        FeatureUtils.setEffectName(record, bitmapPath)
                    }
                    (layer as? FaceInsetLayer)?.let { insetLayer ->
                        val title = activity?.getString(insetLayer.labelRes) ?: ""
                        // Set titles
                        FeatureUtils.setDisplayName(record, title)
                        FeatureUtils.setDescription(record, title)
                        // New stickers get rotation 0.0 and the fixed center for their part, e.g.
                        // RIGHT_EYE lands at x 0.6, y 0.5.
                        setFacePartPosition(record, insetLayer.part, 0.0)
                    }
                    FeatureUtils.commitFeature(record)
                    globalEditContext.getSession()?.refresh()
                    // Since MOUTH is the last entry of faceParts, this finishing block runs once,
                    // after all three stickers are added, and leaves the mouth sticker selected.
                    if (facePart == FacePart.MOUTH) {
                        // The commit, selection, render update and sticker callback all happen
                        // after this delay.
                        DelayController.get().delay(10)
                        record.commit()

                        globalEditContext.selectFeature(
                            record.handle.objectId()
                        )

                        (EditorSessionHolder.get() as RenderDataProvider).update(UpdateType.UPDATE)
                        StickerCallbackHolder.get()
                            ?.onStickerUpdated(
                                FeatureUtils.getStickerId(record),
                                null
                            )
                        DelayController.get().schedule(
                            5, LifecycleScopeLauncher(activity as? LifecycleOwner)
                        )
                    }

                    // Every added record, including the mouth one, goes through this update.
                    FeatureUpdateHelper.update(record, true)

                    // true as soon as any one part is added; later failures do not reset it.
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Three cases: a cached config whose effect is ready is returned directly, a running preload
     * is joined, and otherwise the config is fetched now and cached.
     */
    override suspend fun obtainFaceInsetConfig(trackingType: String): FaceInsetConfig? {
        val cachedResState = preloadCache[trackingType]
        val cachedConfig = cachedResState?.config
        val cachedEffectId = cachedConfig?.effectId
        // A cached config counts only if the fetcher reports its effect ready; a cached config
        // whose effect is not ready falls through to the other branches.
        val stickerConfigValid =
            cachedEffectId != null && EffectRemoteFetcherProvider.get().isEffectReady(
                cachedEffectId
            )
        return if (stickerConfigValid) {
            Logger.d("FaceInsetResFlowImpl", "obtainFaceInsetConfig stickerConfigValid")
            cachedResState?.config
        } else {
            // 1. Sticker config not cached
            val hasPreloadJob = cachedResState != null && cachedResState.config == null &&
                    cachedResState.job?.let { job -> !job.isCancelled } ?: false
            if (hasPreloadJob) {
                Logger.w("FaceInsetResFlowImpl", "obtainFaceInsetConfig hasPreloadJob")
                // Suspends until the preload coroutine has finished.
                cachedResState?.job?.join()
                return cachedResState?.config
            } else {
                // 2. No preload job running: download now
                Logger.d("FaceInsetResFlowImpl", "obtainFaceInsetConfig not exist, download now")

                val obtainAddFlowConfig = obtainAddFlowConfigInner(trackingType)
                // The result is cached even when null; an entry with null config and null job is
                // neither valid nor a running preload, so the next call fetches again.
                preloadCache[trackingType] = FaceInsetResState(null, obtainAddFlowConfig)
                return obtainAddFlowConfig
            }
        }
    }

    /**
     * Does nothing when a ready config or a live preload job is already cached; otherwise starts a
     * fetch on the IO dispatcher in the caller's scope.
     */
    override fun preloadFaceInset(trackingType: String, scope: CoroutineScope) {
        val cachedResState = preloadCache[trackingType]
        val cachedConfig = cachedResState?.config
        val cachedEffectId = cachedConfig?.effectId
        val stickerConfigValid =
            cachedEffectId != null && EffectRemoteFetcherProvider.get().isEffectReady(
                cachedEffectId
            )
        if (stickerConfigValid || (cachedResState?.config == null &&
                    cachedResState?.job?.let { job -> !job.isCancelled } == true)
        ) {
            Logger.d(
                "FaceInsetResFlowImpl",
                "preloadFaceInsetPrefab trackingType $trackingType, is valid or has preload job"
            )
            return
        }
        // 1. Config has been cached ? if so, then do nothing
        // 2. Config hasn't been cached but job is already fired, if so, then do nothing, or fired now
        val job = scope.launch(Dispatchers.IO) {
            val config = obtainAddFlowConfigInner(trackingType)
            preloadCache[trackingType] = FaceInsetResState(null, config)
        }
        // Records the running job with a null config so later calls see a preload in progress.
        preloadCache[trackingType] = FaceInsetResState(job, null)
    }

    /**
     * EffectFetcher.fetch yields the zip path and the effect as a pair; null means nothing to
     * build and returns null.
     */
    suspend fun obtainAddFlowConfigInner(trackingType: String): FaceInsetConfig? {
        Logger.d(
            "FaceInsetResFlowImpl",
            "obtainAddFlowConfigInner, trackingType $trackingType"
        )
        val pair = EffectFetcher.fetch(
            trackingType,
            "faceinset"
        ) ?: return null
        val (zipPath, faceInsetPrefab) = pair
        return createFaceInsetConfig(
            embeddedEffect = faceInsetPrefab,
            effectTrackType = trackingType,
            filePath = zipPath
        )
    }

    /**
     * Works in three phases on the record at index: snapshot its metadata, replace its effect,
     * then write the snapshot back; returns null when no record exists at index.
     */
    override suspend fun changeTrackingType(
        index: Long, effect: Effect
    ): EEError? {

        // 1. before change: read metadata
        val preMetaData = CKEffectEditorContext.getSession()?.findRecord(index)?.let { record ->
            val transform2DProperty = record.getPropertyByUIType(
                UIAnnotationUIType.UIAnnotationUIType_ScriptTransform2D
            )
            val transform2D = transform2DProperty?.let(TransformCast::cast)
            transform2D?.let { transform ->
                val opPropertyItem = FloatPropertyCast.cast(record.getProperty("opacity"))
                val nameProperty = StringPropertyCast.cast(record.getProperty("cke_faceinset_name"))
                val transformData = FeatureUtils.getTransformData(transform)
                if (opPropertyItem != null && nameProperty != null) {
                    // A null name value becomes an empty string.
                    val (opacity, name) = opPropertyItem.value to nameProperty.value.let { it ?: "" }
                    // Size and center are read only for the log line; of the transform, only the
                    // angle is kept in the metadata.
                    val (size, point, angle) = transformData.run {
                        Triple(size, center, rotationAngle)
                    }
                    Logger.i(
                        "FaceInsetResFlowImpl",
                        "queryFaceInsetMetaData opacity:$opacity, size:$size, " +
                                "point:$point, rotateAngle:$angle"
                    )
                    // Field pairing matters for phase 3: displayName is written back with
                    // setEffectName, title with setDisplayName and subtitle with setDescription.
                    FaceInsetMetaData(
                        trackingType = FeatureUtils.readAssetPath(record),
                        angle = angle,
                        opacity = opacity,
                        displayName = FeatureUtils.readLabel(record),
                        name = name,
                        title = FeatureUtils.readKey(record),
                        subtitle = FeatureUtils.readIcon(record)
                    )
                } else {
                    // DEFAULT is used when the opacity or name property is missing, and also,
                    // below, when there is no transform or no record.
                    FaceInsetMetaData.DEFAULT
                }
            } ?: FaceInsetMetaData.DEFAULT
        } ?: FaceInsetMetaData.DEFAULT

        // 2. Change tracking type
        val record = CKEffectEditorContext.getSession()?.findRecord(index) ?: return null
        var result: EEError? = null
        val session = CKEffectEditorContext.getSession()
        session?.let {
            val settings = LoadFeatureSettings()
            settings.setBAllowToReorder(true)
            // result stays null when there is no session, and the log below then reports false.
            result = it.replaceEffect(
                ReplaceEffectParams(record, effect, true, true, settings, EffectErrorInfo(36))
            )
        }
        Logger.i("FaceInsetResFlowImpl", "changeTrackingType isSuccess:${result?.isSuccess == true}")

        // Only on success is the resource cache cleared and the new effect's config written onto
        // the record, using the tracking type read in phase 1 and the effect's unzip path.
        if (result?.isSuccess == true) {
            // Clear ResourceCache
            ResourceCacheHolder.get()?.clear()
            preMetaData.run {
                val config = createFaceInsetConfig(
                    effect, this.trackingType, effect.unzipPath
                )
                applyConfigToSticker(record, config)
            }
        }

        // 3. After change: write metadata
        CKEffectEditorContext.getSession()?.findRecord(index)?.let { newRecord ->
            setFacePartPosition(newRecord, FacePart.fromKeyStr(preMetaData.name), -preMetaData.angle)
            FloatPropertyCast.cast(newRecord.getProperty("opacity"))?.let { property ->
                property.value = preMetaData.opacity
            }
            newRecord.getProperty("cke_faceinset_name")
                ?.let(StringPropertyCast::cast)
                ?.value = preMetaData.name
            FeatureUtils.setEffectName(newRecord, preMetaData.displayName)
            FeatureUtils.setDisplayName(newRecord, preMetaData.title)
            FeatureUtils.setDescription(newRecord, preMetaData.subtitle)
        }
        CKEffectEditorContext.getSession()?.refresh()
        // The commit goes to the record object from phase 2, not to the one looked up for the
        // write-back.
        record.commit()
        (EditorSessionHolder.get() as RenderDataProvider).update(UpdateType.UPDATE)
        return result
    }

    /**
     * Binds [facePart] to an existing face inset sticker and refreshes its bitmap and titles.
     */
    override suspend fun updateFacePart(activity: HostActivity?, record: HslEditRecord, facePart: FacePart) {
        // Same per-part steps as applyFaceInset, except that the position and rotation are left as
        // they are.
        record.getProperty("cke_faceinset_name")
            ?.let(StringPropertyCast::cast)
            ?.value = facePart.keyStr
        val layer = FacePartMapper.toLayer(facePart)
        val bitmapPath = withContext(Dispatchers.IO) {
            createAndSaveFaceInsetBitmap(activity, layer as? FaceInsetLayer)
        }
        if (!bitmapPath.isNullOrEmpty()) {
            FeatureUtils.setEffectName(record, bitmapPath)
        }
        (layer as? FaceInsetLayer)?.let { insetLayer ->
            val title = activity?.getString(insetLayer.labelRes) ?: ""
            // Set titles
            FeatureUtils.setDisplayName(record, title)
            FeatureUtils.setDescription(record, title)
        }
        // Order matches the other flows: refresh the session, commit the record, then push a
        // render update.
        CKEffectEditorContext.getSession()?.refresh()
        record.commit()
        (EditorSessionHolder.get() as RenderDataProvider).update(UpdateType.UPDATE)
    }

    companion object {
        /**
         * Writes the config's identity onto a record; effectId is stored under both the effect and
         * asset identity keys, and the tab origin is always "cutout".
         */
        fun applyConfigToSticker(record: HslEditRecord, config: FaceInsetConfig) {
            record.setStringProperty("cke_effect_identity", config.effectId)
            record.setStringProperty("cke_effect_asset_identity", config.effectId)
            record.setStringProperty("cke_effect_resource_identity", config.resourceId)
            FeatureUtils.bindEffectId(record, config.effectId)
            FeatureUtils.setModelType(36, record)

            record.setStringProperty(
                "cke_tracking_type_storage_key",
                config.trackingType
            )
            record.setStringProperty(
                "cke_tracking_effect_name_storage_key",
                config.faceInsetPrefabName
            )

            record.setStringProperty(
                "cke_cutout_sticker_tab_from",
                "cutout"
            )
        }

        fun createFaceInsetConfig(
            embeddedEffect: Effect, effectTrackType: String, filePath: String?
        ): FaceInsetConfig {
            // A null or empty extra gives ("", ""), and missing keys also give "" through
            // optString; non-JSON extra text makes the JSONObject constructor throw JSONException.
            val (key, entranceFrom) =
                embeddedEffect.extra?.takeIf { it.isNotEmpty() }
                    ?.let(::JSONObject)
                    ?.let { extra ->
                        extra.optString("loki_panel_key") to extra.optString("loki_entrance_from")
                    } ?: ("" to "")
            // Arguments are positional, with effectId and name each passed twice, so their order
            // must match FaceInsetConfig's constructor.
            val config = FaceInsetConfig(
                // Effect identity
                embeddedEffect.effectId,
                embeddedEffect.resourceId,
                filePath,
                embeddedEffect.name,
                embeddedEffect.effectId,
                key,
                entranceFrom,
                EffectCache.getPrefabName(embeddedEffect),
                null,
                "",
                effectTrackType,
                embeddedEffect.name,
                embeddedEffect,
            )
            Logger.d(
                "FaceInsetResFlowImpl", "generateFaceInsetConfig, FaceInsetConfig $config"
            )
            return config
        }

        /**
         * Builds root/cke_ame/faceinset_<keyStr>.png, so each part has one fixed file name and a
         * new bitmap for the same part lands on the same path.
         */
        fun getFaceInsetBitmapPath(layer: FaceInsetLayer): String {
            val fileName = "faceinset_${layer.part.keyStr}.png"
            val path = FilePathHelper.join(FilePathHelper.join(FilePathHelper.root, "cke_ame"), fileName)
            Logger.i("FaceInsetResFlowImpl", "getBitmapFileSavePath: $path")
            return path
        }

        /**
         * Places the record's 2D transform at a fixed center per face part, with size 1.0 by 1.0
         * and the given angle; a record without a ScriptTransform2D property is left unchanged.
         */
        fun setFacePartPosition(
            record: HslEditRecord, part: FacePart,
            angle: Double
        ) {
            record.getPropertyByUIType(UIAnnotationUIType.UIAnnotationUIType_ScriptTransform2D)
                ?.let(TransformCast::cast)
                ?.let { transform2DReceiver ->
                    val point = EEPoint()
                    when (part) {
                        FacePart.LEFT_EYEBROW -> {
                            point.x = 0.4f.toDouble()
                            point.y = 0.4f.toDouble()
                        }

                        FacePart.LEFT_EYE -> {
                            point.x = 0.4f.toDouble()
                            point.y = 0.5
                        }

                        FacePart.RIGHT_EYE -> {
                            point.x = 0.6f.toDouble()
                            point.y = 0.5
                        }

                        FacePart.RIGHT_EYEBROW -> {
                            point.x = 0.6f.toDouble()
                            point.y = 0.4f.toDouble()
                        }

                        FacePart.NOSE -> {
                            point.x = 0.5
                            point.y = 0.6f.toDouble()
                        }

                        FacePart.MOUTH -> {
                            point.x = 0.5
                            point.y = 0.7f.toDouble()
                        }

                        else -> {
                            // Parts missing from the table, if FacePart has any beyond those
                            // listed, fall back to x 0.5, y 0.5.
                            point.x = 0.5
                            point.y = 0.5
                        }
                    }
                    // The size is reset to 1.0 by 1.0 on every call, so any earlier size is
                    // overwritten rather than kept.
                    val size = EESize()
                    size.width = 1.0
                    size.height = 1.0
                    // With an invalid transform nothing is written and the call silently does
                    // nothing.
                    if (transform2DReceiver.isValid()) {
                        transform2DReceiver.editor.getFeatureInterface().setBoundingBoxInCoordinate(
                            transform2DReceiver.feature.getIdFeature(),
                            transform2DReceiver.feature.getOMeta(),
                            UIAnnotationTransformData(point, size, angle),
                            EESetPropertyParams()
                        )
                    }
                }
        }
    }

}
