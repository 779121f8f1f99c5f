/*
 * Turns an incoming VideoPublishEditModel, plus an optional live NLEModel or serialized NLE
 * string, into a copied edit model and an NLE model for the editor-pro page. execute copies the
 * edit model and may restore editor-pro draft data into the copy. It then picks an NLE source in a
 * fixed priority and post-processes that model: slot validation, removal of V1 text-sticker slots,
 * canvas width and ratio fallback, a session clone, a volume reset and event reporting. applyTo
 * reads only what execute cached in cachedEditModel, so it does nothing unless execute ran first
 * with EditModelSyncFlag enabled.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel
import com.ss.android.ugc.aweme.creative.model.magic.CombineEffectPointModel
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import editorlogic.SlotLogic
import editsession.EditSessionHolder

/**
 * EditorProDataCopyTask
 *
 * Copies the edit model and selects or builds the NLE model for the editor-pro page.
 * Returns EditModelResult2 wrapping the copied VideoPublishEditModel and the NLEModel.
 */
class EditorProDataCopyTask(
    serviceLocator: ServiceLocator8,
    val editModel: VideoPublishEditModel,
    val originNleModel: NLEModel?,
    val originNleString: String?,
) : UseCase<EditModelResult2>() {

    // ── Fields ────────────────────────────────────────────────────────────────

    val config: EditorProCopyConfig = serviceLocator.resolve(EditorProCopyConfig::class.java)
    /**
     * Set only at the end of execute when EditModelSyncFlag is enabled; applyTo returns
     * immediately while this is null.
     */
    var cachedEditModel: VideoPublishEditModel? = null

    // ── Companion ─────────────────────────────────────────────────────────────

    companion object {

        /**
         * Builds a fresh NLE model from the multi-edit record data and sets its canvas ratio.
         */
        fun buildEditorModel(model: VideoPublishEditModel): NLEModel {
            // A new editor is created on every call, so the built model shares no state with the
            // origin model or the session editor.
            val editor = EditorFactory.create()

            // Apply the current multi-edit record data, trimmed to its play in/out time (ms -> us).
            val capture = model.multiEditVideoRecordData
            if (capture != null) {
                val multiData = capture.curMultiEditVideoRecordData
                if (multiData != null) {
                    val timeRange = multiData.playInOutTime
                    val vre = RecordDataFactory.create(multiData)
                    // Play in/out times are in milliseconds and are scaled to microseconds, e.g.
                    // 1500 to 4000 ms becomes 1,500,000 to 4,000,000.
                    vre.setTimeRange(timeRange.first * 1000, timeRange.second * 1000)
                    RecordDataApplier.applyTo(vre, editor, false, 1.0f)
                }
            }

            // A positive canvas size from the edit model wins, e.g. 720 by 1280 gives a ratio of
            // 0.5625.
            if (model.videoCanvasWidth > 0 && model.videoCanvasHeight > 0) {
                editor.model?.canvasRatio =
                    (model.videoCanvasWidth.toFloat() / model.videoCanvasHeight.toFloat())
            } else {
                val editorModel = editor.model
                if (editorModel != null) {
                    // Prefer the ratio of the session's editor; otherwise derive it from the canvas size.
                    val sessionHolder = EditSessionHolder.editorHolder
                    val sessionEditor = sessionHolder?.editor
                    val sessionModel  = sessionEditor?.model
                    // The session editor's ratio is used only when the holder, its editor and its
                    // model are all non-null; otherwise the page session size is used, and if
                    // either side is not positive the ratio falls back to 0.5625 (9/16).
                    val ratio: Float = when {
                        sessionHolder != null && sessionEditor != null && sessionModel != null ->
                            sessionModel.canvasRatio
                        else -> {
                            val ds = EditPageSessionFactory.create(model)
                            val width = ds.width
                            val height = ds.height
                            if (width > 0 && height > 0) width.toFloat() / height.toFloat()
                            else 0.5625f
                        }
                    }
                    editorModel.canvasRatio = ratio
                }
            }
            // If the new editor has no model the call throws, and execute does not catch it, so
            // the exception leaves execute.
            return editor.model
                ?: throw IllegalArgumentException("EditorProDataCopyTask: tempNLEEditor.model null after initWithoutConcatFile / canvasRatio")
        }

        /**
         * Restores an NLE model from its serialized string; returns null if restoring fails.
         */
        fun restoreNleModel(nleString: String): NLEModel? {
            // Any Throwable from creating, restoring or casting yields null, which lets callers
            // fall through to the next source in their chain.
            return try {
                val editor = EditorFactory.create()
                editor.restore(nleString)          // throws on invalid → caught below
                editor.model?.let { NLEModel.dynamicCast(it) }
            } catch (t: Throwable) {
                null
            }
        }
    }

    // ── Main execution ────────────────────────────────────────────────────────

    override suspend fun execute(): EditModelResult2 {
        // Decides whether draft data is restored into the copy below.
        val isIndependent: Boolean = EditModelChecker2.check(editModel)

        // All later edits go to the copy; editModel itself is still read for draft data, flags and
        // voice volume.
        val editModelCopy: VideoPublishEditModel = VideoPublishEditModel.makeCopy(editModel)

        if (isIndependent) {
            if (editModelCopy.infoStickerModel == null) {
                // Created only when missing, rooted at the copy's draft directory.
                editModelCopy.infoStickerModel = InfoStickerModel(editModelCopy.draftDir())
            }
            // Restore the editor-pro data kept in the draft
            if (config.isRestoreFromDraft) {
                // Runs only when the config asks to restore from the draft; otherwise the copy
                // keeps what makeCopy gave it.
                editModelCopy.nleData = editModel.editorProDraftModel.nleData
                // With no stored AIGC info, an empty default model replaces the copied value
                // instead of keeping it.
                editModelCopy.creativeModel.editorProAIGCInfoModel =
                    editModel.editorProDraftModel.editorProAIGCInfoForRestore?.let {
                        EditorProAIGCInfoModel.copy(it)
                    } ?: EditorProAIGCInfoModel(
                        ArrayList(),
                        TaskInfoInCreativeModel(false, true, 0),
                        HashMap(),
                        HashMap(),
                        EditorTabAlbumAICreate("", "", ""),
                        AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false, AIPlaygroundSchemaModel(0, 0, ""), false)
                    )
                // Same rule for magic effects: stored data is rebuilt into a new model, otherwise
                // an empty list with a default task info is installed.
                editModelCopy.creativeModel.magicCombineEffectModel =
                    editModel.editorProDraftModel.editorProMagicInfoForRestore?.let {
                        MagicCombineEffectModel(it.magicCombineEffectModelList, it.taskInfoInCreativeModel)
                    } ?: MagicCombineEffectModel(
                        ArrayList<CombineEffectPointModel>(),
                        TaskInfoInCreativeModel(false, true, 0)
                    )
            }
        }

        // A label for the log event only; its conditions mirror the if chain below, so both must
        // change together.
        val selectedNleSource = when {
            EditFlags.isEnabled() && originNleString != null && !originNleString.isNullOrBlank() && editModel.editorProModel.isAdvancedEditDraft -> "advanced_edit_nle_string"
            originNleModel != null -> "origin_live_nle_model"
            originNleString != null -> "origin_nle_string"
            else -> "fresh_from_record_data"
        }

        // ── NLE model build ───────────────────────────────────────────────────
        val nleEditor: NLEModel =
            if (EditFlags.isEnabled() &&
                originNleString != null && !originNleString.isNullOrBlank() &&
                editModel.editorProModel.isAdvancedEditDraft
            ) {
                // Fallback order is restore from string, then clone of the live model, then build
                // from record data; only the last step can throw instead of returning null.
                restoreNleModel(originNleString)
                    ?: cloneOriginModel()
                    ?: buildEditorModel(editModelCopy)
            } else if (originNleModel != null) {
                // A live origin model takes priority over a string unless the advanced-edit path
                // above matched.
                cloneOriginModel() ?: buildEditorModel(editModelCopy)
            } else if (originNleString != null) {
                restoreNleModel(originNleString) ?: cloneOriginModel() ?: buildEditorModel(editModelCopy)
            } else {
                buildEditorModel(editModelCopy)
            }

        // ── Template slot check: fix the model when no slot passes ─────────
        val textStickerModels = editModelCopy.creativeModel.stickerModel.textStickerModels
        // Becomes true once any slot on any track passes; with no tracks or no slots it stays
        // false.
        var hasValidSlot = false
        val tracks = nleEditor.tracks ?: emptyList()
        for (track in tracks) {
            val slots = track.slots ?: emptyList()
            for (slot in slots) {
                // isSlotValid is called before the OR, so every slot is still checked after one
                // passes.
                hasValidSlot = TemplateSlotChecker.isSlotValid(slot) || hasValidSlot
            }
        }

        if (!hasValidSlot) {
            // Runs only when no slot passed, including the case of an empty model.
            TemplateSlotChecker.fixSlots(nleEditor)
        }

        // ── Text stickers created in V1: remove their slots from the model ─
        val protectedSet = TemplateSlotChecker.collectSlotUuids(nleEditor)
        run {
            val candidates = ArrayList<TextStickerModel>()
            for (item in textStickerModels) {
                // Only valid stickers that are not flagged isFromPugcTemplate are considered.
                if (StickerUtils2.isValid(item) && !item.compatModel.isFromPugcTemplate) {
                    candidates.add(item)
                }
            }
            for (sticker in candidates) {
                val uuid = sticker.uuid
                val inPro = (uuid != null && protectedSet.contains(uuid))
                            || protectedSet.contains(sticker.textTemplateModel.templateuuid)
                // A sticker is marked V1 when FeatureFlags92 is on, when it is already marked, or
                // when its uuid or template uuid matches a model slot; the mark is never cleared
                // here.
                if (FeatureFlags92.enabled() || sticker.textTemplateModel.isCreatedInV1 || inPro) {
                    sticker.textTemplateModel.isCreatedInV1 = true
                }
            }
            val v1Stickers = ArrayList<TextStickerModel>()
            for (sticker in candidates) {
                if (sticker.textTemplateModel.isCreatedInV1) v1Stickers.add(sticker)
            }
            val stickerUuids = ArrayList<String>()
            for (sticker in v1Stickers) {
                // listOfNotNull drops a null uuid or template uuid; blank ones are filtered next
                // so they cannot match slots.
                stickerUuids.addAll(listOfNotNull(sticker.uuid, sticker.textTemplateModel.templateuuid))
            }

            val nonBlankUuids = ArrayList<String>()
            for (item in stickerUuids) {
                if (!item.isBlank()) nonBlankUuids.add(item)
            }
            val protectedUuids = nonBlankUuids.toSet()

            val currentTracks = nleEditor.tracks ?: emptyList()
            for (track in currentTracks) {
                val trackSlots = track.slots ?: emptyList()
                // Slots are gathered first and removed afterwards, so the track's slot list is not
                // changed while it is being iterated.
                val toRemove = ArrayList<NLETrackSlot>()
                for (s in trackSlots) {
                    // For a V1 sticker with uuid "a" and template uuid "b", every slot on any
                    // track whose uuid is "a" or "b" is removed.
                    if (protectedUuids.contains(s.uuid)) {
                        toRemove.add(s)
                    }
                }
                for (s in toRemove) {
                    TemplateSlotChecker.removeSlot(s)
                }
            }
        }

        // ── Canvas fallback ───────────────────────────────────────────────────
        val displaySizeValid = (editModelCopy.videoCanvasWidth > 0 && editModelCopy.videoCanvasHeight > 0)
        // Lazy, so the page session is built only when the canvas size is invalid, and width and
        // height share one instance.
        val displaySize = lazy { EditPageSessionFactory.create(editModelCopy) }

        val bestWidth = if (displaySizeValid) editModelCopy.videoCanvasWidth else displaySize.value.width
        val bestHeight = if (displaySizeValid) editModelCopy.videoCanvasHeight else displaySize.value.height

        val tagWidth = getTagWidth(nleEditor)
        // The tag width is filled only when it is missing or not positive and the fallback width
        // is positive.
        if ((tagWidth == null || tagWidth <= 0) && bestWidth > 0) {
            setTagWidth(nleEditor, bestWidth)
        }
        // A positive existing ratio is kept; a non-positive one with a 1080 by 1920 fallback
        // becomes 0.5625.
        if ((nleEditor.canvasRatio <= 0) && bestWidth > 0 && bestHeight > 0) {
            nleEditor.canvasRatio = bestWidth.toFloat() / bestHeight.toFloat()
        }

        EditorProLogger2.logCopy(
            nleEditor, editModelCopy, "EditorProDataCopyTask", "editor_pro_data_copy_selected", originNleString,
            mapOf(
                "selectedNleSource" to selectedNleSource,
                "originNleModelPresent" to (originNleModel != null),
                "originNleStringPresent" to !originNleString.isNullOrBlank(),
                "isIndependentPathOpt" to isIndependent,
                "isRestoreFromDraft" to config.isRestoreFromDraft,
                "isAdvancedEditDraft" to editModel.editorProModel.isAdvancedEditDraft
            ),
            true
        )

        if (SlotLogicFlag.isEnabled()) {
            // Inspection runs after all structural changes to the model above.
            SlotLogic.inspect(nleEditor)
        }

        // ── Keep a deep clone of the model in the session holder ─────────────
        EditSessionHolder.copiedModel = NLEModel.dynamicCast(nleEditor.deepClone())

        // ── Reset the volume of every main-track segment to 1.0 ──────────────
        val repairOptions = config.repairOptions
        // Runs after the deep clone was stored in the session holder, so that clone keeps the
        // volumes from before this reset; only main-track slots are touched.
        if (repairOptions != null && repairOptions.enabled) {
            val mainTrack = nleEditor.getMainTrack()
            if (mainTrack != null) {
                val mainSlots = mainTrack.slots ?: emptyList()
                for (slot in mainSlots) {
                    TrackUtils.applyVolume(slot.mainSegment, 1.0f)
                }
            }
        }

        val callable = config.mobEventSink
        if (callable != null) {
            // The report is posted as a task and may run after execute has returned.
            TaskRunner2.post("mobEvent") {
                callable.report(this, nleEditor, editModelCopy)
            }
        }

        // ── Cache the copy for applyTo ────────────────────────────────────────
        if (EditModelSyncFlag.isEnabled()) {
            // This cached copy is the only input applyTo uses.
            cachedEditModel = editModelCopy
        }

        return EditModelResult2(editModelCopy, nleEditor)
    }

    // ── applyTo(output) ───────────────────────────────────────────────────────

    override fun applyTo(output: VideoPublishEditModel) {
        // Without a cached copy, output is left untouched.
        val src = cachedEditModel ?: return
        output.nleData = src.nleData
        // With the setting on (its default argument is true), an existing infoStickerModel on
        // output is kept and only a null one is filled; with it off, the copy's value always
        // replaces it.
        if (SettingsManager2.instance().getBoolean(
                31744, "bugfix_info_sticker_sync_decouple", true, true)) {
            if (output.infoStickerModel == null) output.infoStickerModel = src.infoStickerModel
        } else {
            output.infoStickerModel = src.infoStickerModel
        }
        // These values are assigned by reference from the cached copy, not rebuilt.
        output.creativeModel.editorProAIGCInfoModel = src.creativeModel.editorProAIGCInfoModel
        output.creativeModel.magicCombineEffectModel = src.creativeModel.magicCombineEffectModel
        output.editorProModel.clickFrom = src.editorProModel.clickFrom
        output.editorProModel.fromEditType = src.editorProModel.fromEditType
        output.enterFrom = src.enterFrom
    }

    /**
     * Returns a deep clone of the origin NLEModel.
     *
     * Slots marked as having the original audio get their audio flag and voice volume restored.
     */
    fun cloneOriginModel(): NLEModel? {
        // Without a live origin model there is nothing to clone, so callers move on to their next
        // fallback.
        val origin = originNleModel ?: return null
        var cloned = NLEModel.dynamicCast(origin.deepClone())
        if (AudioSlotFlags.isEnabled() &&
            OriginAudioChecker.shouldRestore(editModel) &&
            cloned != null
        ) {
            val slots = cloned.getMainTrack()?.slots
            for (s in slots ?: emptyList()) {
                // Slots without the extra, or whose extra does not parse as true, are skipped.
                if (!s.hasExtra("has_origin_audio_slot") ||
                    !s.getExtra("has_origin_audio_slot").toBoolean()) {
                    continue
                }
                // Main segments that do not cast to a video segment are skipped.
                val mainSeg: NLESegmentAudio = NLESegmentVideo.dynamicCast(s.mainSegment) ?: continue
                val av = mainSeg.avFile
                av?.setHasAudio(true)
                // The edit model's voice volume is applied to each restored slot.
                mainSeg.volume = editModel.voiceVolume
            }
        }
        // Null when the deep clone does not cast back to NLEModel.
        return cloned
    }
}
