/*
 * Turns assets from an AI chat editor draft into template media inputs, then rebuilds a template
 * draft filled with them. restoreTemplate restores the NLE model from JSON and calls
 * resolveAssets, which reads the project's asset pool and maps each entry through toAssetItem. It
 * then tags video slots, optionally removes the bgm track and writes template info. Finally it
 * fills slots through ITemplateApplyService and saves the model back to a draft. Expected failures
 * produce a FAILED TemplateRestoreResult instead of an exception.
 */
package app.ui

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.aichateditor.AssetMeta
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.vesdk.VEUtils

object TemplateAssetResolver {

    @JvmStatic
    fun toAssetItem(meta: AssetMeta, context: Context): TemplateMediaInput? {
        val resolvedPath = meta.localPath?.takeIf { it.isNotBlank() }
            ?: meta.sourceUri.takeIf { it.isNotBlank() }
            ?: return null
        // sourceUri is kept only when it differs from the chosen path. When localPath is missing,
        // the path already is sourceUri, so this becomes null.
        val remoteUri = meta.sourceUri.takeIf { it.isNotBlank() && it != resolvedPath }
        // VEUtils is tried first. An exception, a null result or a non-positive duration falls
        // through to MediaMetadataRetriever.
        val duration = runCatching {
            VEUtils.getVideoFileInfo(resolvedPath)?.duration?.toLong()
        }.getOrNull()?.takeIf { it > 0L }
            ?: run {
                val retriever = MediaMetadataRetriever()
                try {
                    if (resolvedPath.startsWith("content://")) {
                        retriever.setDataSource(context, Uri.parse(resolvedPath))
                    } else {
                        retriever.setDataSource(resolvedPath)
                    }
                    // A missing, non-numeric or non-positive value leaves duration null.
                    MetadataRetrieverProxy.extractMetadata(
                        retriever,
                        MediaMetadataRetriever.METADATA_KEY_DURATION,
                        ApiCallToken(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhZJyA3SHhs4rYrzvDReMATqLqPA9UZBLavcgz78zy9xXQE9sgygKF63fl+BSsy8+rqT2NQZZptLsYBYZHm+1b9h+eTFpSnwuQ0eZKZtlN4p894yL3nJ09C3sdJ/gClpq872eEmGkoSZz3CU55ecNsy0zwGH8oEb22q0rnCXQ3d7Q/vzDxf0M/s1KI5WDlJ/kh59IV615i",
                            null,
                        ),
                    )
                        ?.toLongOrNull()
                        ?.takeIf { it > 0L }
                } catch (e: Throwable) {
                    // Any failure while reading metadata just means the duration is unknown.
                    null
                } finally {
                    // release() is wrapped so that a failure there cannot replace the result or
                    // throw out of finally.
                    runCatching { retriever.release() }
                }
            }
        val isRemote = FileNameResolver.isRemote(resolvedPath, false, null)
        // Without a known duration only cloud clips are still treated as video
        val isVideo = !isRemote && (duration != null || meta.kind == AssetKind.AI_CLOUD_CLIP)
        return TemplateMediaInput(
            path = resolvedPath,
            sourceUri = remoteUri,
            type = if (isVideo) NLEResType.VIDEO else NLEResType.IMAGE,
            duration = if (!isRemote && duration != null) duration else 3000L,
        )
    }

    suspend fun resolveAssets(
        context: Context,
        service: IAIChatEditorDraftService?,
        projectId: String,
        assetIds: List<String>,
    ): List<TemplateMediaInput> {
        // A null service, a missing project or a throwing lookup all yield an empty pool.
        val assets = try {
            service?.get(projectId)?.assetPool.orEmpty()
        } catch (e: Throwable) {
            emptyList()
        }

        // With no ids requested, every pool asset is used in pool order, and unresolvable ones are
        // skipped.
        if (assetIds.isEmpty()) {
            return assets.mapNotNull { toAssetItem(it, context) }
        }

        // Indexes each meta under each of its non-blank server ids. If two metas share an id, the
        // first in the pool wins.
        val assetsById = buildMap<String, AssetMeta> {
            assets.forEach { meta ->
                meta.serverAssetIds.forEach {
                    if (it.isNotBlank() && !containsKey(it)) {
                        put(it, meta)
                    }
                }
            }
        }

        // Output follows the order of assetIds. Unknown ids are dropped, and a repeated id yields
        // the same input twice.
        return assetIds.mapNotNull { assetId ->
            assetsById[assetId]?.let { toAssetItem(it, context) }
        }
    }

    suspend fun restoreTemplate(
        context: Context,
        service: IAIChatEditorDraftService?,
        projectId: String,
        templateId: String,
        templateCategory: Int,
        draftJson: String,
        mediaIds: List<String>,
    ): TemplateRestoreResult {
        // A draft that cannot be restored stops here before any assets are read.
        val nleModel = NLETemplateModel.restore(draftJson)
            ?: return TemplateRestoreResult(
                state = TemplateRestoreState.FAILED,
                message = "restore template draft failed",
            )

        val mediaItems = resolveAssets(
            context = context,
            service = service,
            projectId = projectId,
            assetIds = mediaIds,
        )
        // Fails when no asset resolved, before the model is changed.
        if (mediaItems.isEmpty()) {
            return TemplateRestoreResult(
                state = TemplateRestoreState.FAILED,
                message = "assetPool has no valid media for template restore",
            )
        }

        // An unrecognised category code falls back to PUGC_TEMPLATE.
        val templateType = AutoCutTemplateCategoryResolver.fromCode(templateCategory)
            ?: AutoCutTemplateType.PUGC_TEMPLATE
        val postProcess = TemplatePostProcessRequest(TemplateIdentity(templateId, templateType))

        // Remember the original resource type of every video slot
        nleModel.mutableAssetItems
            .filter { NLESegmentVideo.dynamicCast(it.mainSegment) != null }
            .forEach { slot ->
                val resourceType = NLESegmentVideo.dynamicCast(slot.mainSegment)?.avFile?.resourceType
                if (resourceType != null) {
                    // The type is stored as its numeric swig value in string form.
                    slot.setExtra("origin_resource_type", resourceType.swigValue().toString())
                }
            }

        if (postProcess.removeBgmTrack) {
            // Only the first audio track tagged bgm is removed.
            nleModel.tracks.firstOrNull {
                TrackTypeResolver.of(it) == NLETrackType.AUDIO && it.getExtra("biz_extra_type") == "bgm"
            }?.let { nleModel.removeTrack(it) }
        }

        if (postProcess.detectOriginalSound) {
            // True when any VIDEO-track slot holds a video resource whose volume is above zero.
            val hasOriginalSound = nleModel.tracks
                .filter { it.trackType == NLETrackType.VIDEO }
                .flatMap { it.slots }
                .filter { NLEResourceAV.dynamicCast(it.mainSegment?.resource)?.resourceType == NLEResType.VIDEO }
                .any { slot -> NLESegmentVideo.dynamicCast(slot.mainSegment)?.let { it.volume > 0.0f } == true }
            TemplateModelMarker.writeTemplateInfoWithSound(
                nleModel,
                postProcess.identity.templateType.value,
                postProcess.identity.templateId,
                hasOriginalSound,
            )
        } else {
            TemplateModelMarker.writeTemplateInfo(
                nleModel,
                postProcess.identity.templateType.value,
                postProcess.identity.templateId,
            )
        }

        // A missing service fails after the model was changed in memory, and no draft is returned.
        val applyService = ServiceManager.get().getService(ITemplateApplyService::class.java)
            ?: return TemplateRestoreResult(
                state = TemplateRestoreState.FAILED,
                message = "ITemplateApplyService unavailable",
            )

        val slotFillContext = TemplateApplyContext(
            context = context,
            applyService = applyService,
        )
        val applyWrapper = TemplateApplyWrapper(slotFillContext)
        val request = TemplateSlotFillRequest(
            templateType = templateType,
            enableDynamicFilling = TemplateRestoreSwitches.isDynamicFillingEnabled(),
            mediaInputs = mediaItems,
        )
        // The model is prepared and the tracker session cleared before slots are filled.
        AutoCutHelper.prepareTemplateModel(nleModel)
        TemplateApplyTracker.setCurrentSession(null)

        val slotInputs = request.mediaInputs.map { input ->
            val mediaPath = input.path.takeIf { PathValidator.isValid(it) } ?: input.sourceUri ?: ""
            val createTime = input.createTime
            // create_time is passed only when it is positive.
            val extras: MutableMap<String, String> = if (createTime != null && createTime > 0L) {
                mutableMapOf("create_time" to createTime.toString())
            } else {
                mutableMapOf()
            }
            // The input's duration is passed twice, with 1.0f and 0L between those two positions.
            MediaSlotInput(mediaPath, input.type, input.duration, 1.0f, 0L, input.duration, extras = extras)
        }
        if (slotInputs.isNotEmpty()) {
            val applyContext = applyWrapper.applyContext
            // enableOriginalSound and dispatchType come from the request defaults; the final
            // argument is fixed to false.
            applyContext.applyService.fillSlots(
                nleModel,
                slotInputs,
                request.dispatchType,
                request.templateType,
                applyContext.context,
                request.dynamicSlotStrategy,
                request.enableDynamicFilling,
                request.enableOriginalSound,
                false,
            )
        }
        // READY carries the filled model serialised back to draft form.
        return TemplateRestoreResult(
            state = TemplateRestoreState.READY,
            nleModelDraft = NLETemplateModel.saveToDraft(nleModel),
        )
    }
}
