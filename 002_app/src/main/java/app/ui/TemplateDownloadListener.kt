/*
 * Turns template-preparation callbacks into RestoreInfo emissions on one emitter. On success it
 * saves the template to a draft model and swaps slot media for the local compositionMediaItems
 * unless the autoRestoreV2 flag is enabled. It then marks and fixes the draft, loads it into the
 * editor and emits the stored JSON at progress 100. onProgress updates the progress field, and
 * onError reuses it, so a failure reports the last percentage seen. Success and error close the
 * emitter after emitting, while progress only emits; diagnostic logs record the model between
 * steps.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput

class TemplateDownloadListener(
    private val restoreTask: NleRestoreTask,
    private val input: CommonParentTaskInput,
    private val compositionMediaItems: List<CompositionMediaItem>?,
    private val trace: ResourceEventSink,
    private val editor: NLEEditor,
    continuation: Emitter<in RestoreInfo>
) : NLEPrepareListener {

    /**
     * Unchecked cast that narrows the contravariant emitter type so emit takes a RestoreInfo
     * directly.
     */
    private val continuation = continuation as Emitter<RestoreInfo>
    /**
     * Last value from onProgress, truncated to a whole number; it starts at 0, so an error before
     * any progress reports 0.
     */
    private var progress = 0

    /**
     * Nothing happens here; the draft is built only in onSuccess.
     */
    override fun onPreSuccess(model: NLETemplateModel?) {

    }

    override fun onSuccess(model: NLETemplateModel?) {
        // A null model returns silently: nothing is emitted and the emitter is not closed.
        model ?: return
        restoreTask.logInfo(
            "AutoPickTextDiag downloadTemplate onSuccess template ${NleRestoreTask.describeTemplate(model)}"
        )
        // Every later step works on this saved draft model, not on the template model passed in.
        val nativeModel = NLETemplateModel.saveToDraft(model)
        restoreTask.logInfo(
            "AutoPickTextDiag downloadTemplate afterSaveToDraft ${TextStickerDiagnostics.dump(nativeModel)}"
        )
        restoreTask.logResourceLocalization("nle_restore_after_save_to_draft", nativeModel, input, compositionMediaItems, replacedLocalResources = false)

        // Replace all video/image resources with local files from compositionMediaItems
        if (!compositionMediaItems.isNullOrEmpty()) {
            // Replacement runs only when the flag is absent or not enabled; with it enabled, the
            // slots keep their template resources at this point.
            if (FeatureFlags.autoRestoreV2()?.isEnabled() != true) {
                // The counter advances for every slot, including ones skipped below, so the
                // fallback index follows slot order: in slots [video, text, video] the third slot
                // gets index 2.
                var segmentIndex = 0
                nativeModel.mainTrack?.sortedSlots?.let { slots ->
                    for (trackSlot in slots) {
                        val currentIndex = segmentIndex++
                        val videoSegment = NLESegmentVideo.dynamicCast(trackSlot.mainSegment) ?: continue
                        val avFile = videoSegment.avFile ?: continue
                        val originalResourceId = videoSegment.resource?.resourceId
                        // Match by resource id first, then fall back to the slot position
                        val mediaItem = compositionMediaItems.find { it.id == videoSegment.resource?.resourceId }
                            ?: compositionMediaItems.getOrNull(currentIndex)
                        // Example: if the second slot's resource id matches no item, it takes
                        // compositionMediaItems[1]; with only one item it gets none and is logged
                        // as no_match.
                        if (mediaItem != null) {
                            // Points the segment at the local uri and sets its type from isVideo,
                            // so an image item becomes an IMAGE resource.
                            avFile.resourceFile = mediaItem.uri
                            avFile.resourceType = if (mediaItem.isVideo) NLEResType.VIDEO else NLEResType.IMAGE
                            DraftDiagnostics.logSlotReplacement(
                                trace = trace,
                                trackSlotUuid = trackSlot.uuid,
                                segmentUuid = videoSegment.uuid,
                                slotIndex = currentIndex,
                                originalResourceId = originalResourceId,
                                matchedMediaId = mediaItem.id,
                                matchedUri = mediaItem.uri,
                                matchedIsVideo = mediaItem.isVideo,
                                action = "replaced"
                            )
                        } else {
                            restoreTask.logInfo(
                                "replaceLocalResources: no matching media for slot index=$currentIndex"
                            )
                            DraftDiagnostics.logSlotReplacement(
                                trace = trace,
                                trackSlotUuid = trackSlot.uuid,
                                segmentUuid = videoSegment.uuid,
                                slotIndex = currentIndex,
                                originalResourceId = originalResourceId,
                                matchedMediaId = null,
                                matchedUri = null,
                                matchedIsVideo = null,
                                action = "no_match"
                            )
                        }
                    }
                }
                // The count logged is the input list size, not the number of slots replaced.
                restoreTask.logInfo(
                    "replaceLocalResources: replaced ${compositionMediaItems.size} media items"
                )
            }
            restoreTask.logInfo(
                "AutoPickTextDiag downloadTemplate afterReplaceLocalResources ${TextStickerDiagnostics.dump(nativeModel)}"
            )
        } else {
            // A null list is logged as size 0.
            restoreTask.logInfo("NLE_RESOURCE_LOCALIZATION local replacement skipped: compositionMediaItems=${compositionMediaItems?.size ?: 0}")
        }
        // replacedLocalResources is true whenever the list is non-empty, whether or not the flag
        // allowed replacement.
        restoreTask.logResourceLocalization(
            event = "nle_restore_after_local_replacement",
            model = nativeModel,
            input = input,
            compositionMediaItems = compositionMediaItems,
            replacedLocalResources = compositionMediaItems?.isNotEmpty() == true
        )

        // Tags the draft as an auto-pick template, then fixExtra and markDubTracks adjust it
        // further before it reaches the editor.
        DraftUtil.markUsingTemplate(nativeModel, TemplateType.AUTO_PICK_TEMPLATE.value, null)
        restoreTask.logInfo(
            "AutoPickTextDiag downloadTemplate afterMarkUsingTemplate ${TextStickerDiagnostics.dump(nativeModel)}"
        )
        ExtraFixer.fixExtra(nativeModel)
        restoreTask.markDubTracks(nativeModel)
        restoreTask.logInfo(
            "AutoPickTextDiag downloadTemplate afterFixExtra ${TextStickerDiagnostics.dump(nativeModel)}"
        )
        // Installs the finished draft in the editor and commits it before store() serialises it
        // for the success emission.
        editor.apply {
            this.model = nativeModel
            commit()
            done()
        }
        restoreTask.logInfo("downloadTemplate onSuccess")
        DraftDiagnostics.logStage(
            trace = trace,
            stage = "template_download",
            status = "success",
            detail = "downloadTemplate onSuccess",
            errorCode = null,
            progress = 100
        )
        // Success always reports 100, whatever the last onProgress value was.
        continuation.emit(RestoreInfo(
            status = RestoreStatus.ON_SUCCESS,
            progress = 100,
            nleModelJson = editor.store()
        ))
        // Closes the emitter after the terminal emission, as onError does.
        Emitters.close(continuation)
    }

    override fun onError(code: Int, message: String?) {
        // Example: code 3 with a null message gives "downloadTemplate onError: code=3,
        // message=null".
        val errorMsg = buildString {
            append("downloadTemplate onError: code=").append(code).append(", message=").append(message)
        }
        restoreTask.logError(errorMsg)
        DraftDiagnostics.logStage(
            trace = trace,
            stage = "template_download",
            status = "fail",
            detail = errorMsg,
            errorCode = code,
            progress = progress
        )
        // The failure carries the last progress seen and no model JSON.
        continuation.emit(
            RestoreInfo(
                status = RestoreStatus.ON_FAIL,
                errorCode = code,
                errorMsg = errorMsg,
                progress = progress
            )
        )
        Emitters.close(continuation)
    }

    override fun onProgress(p: Float, message: String?) {
        // Truncates toward zero, so p = 42.9 becomes 42.
        progress = p.toInt()
        DraftDiagnostics.logStage(
            trace = trace,
            stage = "template_download",
            status = "progress",
            detail = message,
            errorCode = null,
            progress = progress
        )
        // Each callback emits an intermediate state without closing, so many progress emissions
        // can come before the terminal one.
        continuation.emit(RestoreInfo(
            status = RestoreStatus.ON_PROGRESS,
            progress = progress
        ))
    }
}
