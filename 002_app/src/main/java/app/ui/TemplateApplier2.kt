/*
 * Swaps the editor's timeline for a template timeline and later strips a template back out,
 * keeping the user's own filters, stickers, AIGC tracks and original sound where the flags allow.
 * applyTemplate clones the incoming model and either runs a PUGC branch through the ClipEditor and
 * previewer or hands off to applyTemplateInternal. That method cleans the live NLE model, merges
 * the kept tracks into the template, trims stale stickers, and pushes the result to the editor
 * session with updateNle and then commitNle. clearTemplateTracks works on originalNleModel, which
 * applyTemplateInternal or loadLiveNleModel set, or which it clones from the live state itself; it
 * rebuilds the main track and commits or updates the session. savedHasOriginalSound and
 * savedIsFastImport are written during an apply and written back and cleared during a clear, and
 * previews are debounced on a SafeHandler so only the newest posted runnable runs.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecNLEPointSPtr
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.template.TemplateCoverTimeSetting
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each collaborator except editPreviewApi and editorSession is nullable, and every use of them is
 * null-guarded. A null one turns off its own step only: a null activity means no handler, so
 * previews run at once. A null previewer or sessionController makes the PUGC branch of
 * applyTemplate fail. A null publishModelProvider skips the publish-model restore and the tracking
 * calls.
 */
class TemplateApplier2(
    private val activity: Activity?,
    private val editPreviewApi: EditPreviewApi,
    private val editorSession: EditStickerApi,
    private val sessionController: ClipEditor?,
    private val previewer: ComponentType2?,
    private val stickerManager: EditStateApi?,
    private val publishModelProvider: (() -> VideoPublishEditModel?)?,
) {
    /**
     * Backs originalNleModel through Kotlin property delegation, so every read and write of that
     * property goes through this holder's getValue and setValue operators.
     */
    private val nleModelHolder = NLEModelHolder()

    /**
     * Working model that the clean-up steps change in place. applyTemplateInternal assigns it the
     * model extracted from the live editor state, while loadLiveNleModel and path B of
     * clearTemplateTracks assign it a deep clone. Path A of clearTemplateTracks runs only when it
     * is non-null.
     */
    private var originalNleModel: NLEModel? by nleModelHolder

    /**
     * Read once, when the object is built. A negative value makes getHandler use the synchronized
     * lazy handler; zero or more makes it use the plain handler field, which is filled on first
     * use.
     */
    private val featureFlag = HandlerModeConfig.value

    /**
     * Built only for the negative flag value, and null otherwise. The SYNCHRONIZED mode means
     * concurrent first reads create a single SafeHandler. With a null activity the lazy value is
     * null, and getHandler then returns null on every call.
     */
    private val lazyHandler: Lazy<SafeHandler?>? =
        if (featureFlag < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            activity?.let { SafeHandler(ServiceLocator.get().handlerService().looperFor(it)) }
        } else null

    /**
     * Used only when featureFlag is zero or more. It stays null while activity is null, so
     * getHandler checks again on each call and never caches a failure.
     */
    private var handler: SafeHandler? = null
    /**
     * Last runnable posted by schedulePreview. It is removed before a newer one is posted, and
     * applyTemplate cancels it for non-PUGC templates, so an older preview cannot run over a newer
     * model.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Original-sound flag from the publish model, captured by applyTemplateInternal just before it
     * overwrites the flag. clearTemplateTracks writes it back and sets it to null, so the restore
     * happens once per capture. A second apply before a clear captures the value the first apply
     * wrote.
     */
    private var savedHasOriginalSound: Boolean? = null
    /**
     * Fast-import flag, captured and restored in the same pairs as savedHasOriginalSound.
     */
    private var savedIsFastImport: Boolean? = null

    /**
     * Reads through the delegate on every call. Callers call it again instead of caching the
     * result, so each read sees any assignment made in between, as in path B of
     * clearTemplateTracks, which assigns the clone and then reads it back.
     */
    private fun getNleModel(): NLEModel? = originalNleModel

    /**
     * Chooses the handler source from featureFlag. Both sources take the looper for the activity
     * from the handler service, and both return null when there is no activity.
     */
    private fun getHandler(): SafeHandler? {
        if (featureFlag < 0) {
            return lazyHandler?.value
        }
        if (handler == null) {
            handler = if (activity == null) null else {
                SafeHandler(ServiceLocator.get().handlerService().looperFor(activity))
            }
        }
        return handler
    }

    /**
     * Debounces previews by 200 ms on the handler. Example: two calls 50 ms apart remove the first
     * runnable before posting the second, so only the second preview runs, 200 ms after the second
     * call. With no handler the same three steps run at once on the calling thread.
     */
    private fun schedulePreview(previewer: ComponentType2, session: PreviewSession?, newModel: NLEModel?) {
        val h = getHandler()
        if (h != null) {
            pendingRunnable?.let { h.removeCallbacks(it) }
            val runnable = Runnable {
                // PUGC track UUIDs are collected before preview runs. markOtherTracksFromTemplate
                // can then tag only the PUGC tracks that appear in the live model after the
                // preview.
                val uuids = collectTemplateTrackUuids()
                previewer.preview(true, session, newModel)
                markOtherTracksFromTemplate(uuids)
            }
            pendingRunnable = runnable
            h.postDelayed(runnable, 200L)
        } else {
            val uuids = collectTemplateTrackUuids()
            previewer.preview(true, session, newModel)
            markOtherTracksFromTemplate(uuids)
        }
    }

    /**
     * Lets the editor session know that template handling has run. Both clearTemplateTracks and
     * applyTemplateInternal call it after they find live tracks and before they rebuild any
     * tracks.
     */
    private fun markTemplateDone() {
        editorSession.onMarkTemplateDone()
    }

    /**
     * Rebuilds auto-picked text stickers. It removes the live tracks whose first slot is live
     * text, removes and re-adds the creative model's text stickers through the sticker API with
     * COMMIT, then tags every resulting live text track and slot as template content.
     * markSessionTextReadd records a tracking event after each of the three steps. It returns
     * without change if there is no editor state or no NLE model can be extracted.
     */
    fun completeAutoPickTextStickers(creativeModel: CreativeModel) {
        val s = editPreviewApi.editorStateLive().value ?: return
        val nleModel = NleModelExtractor.extract(s) ?: return
        val textStickers = creativeModel.stickerModel.textStickerModels.orEmpty()
        // Copies the list at this point, so the remove and add calls below work from the same set
        // of models whatever happens to the creative model's own list meanwhile.
        val textModels = textStickers.toMutableList()
        val stickerEditor = editorSession.getStickerApi()
        markSessionTextReadd(creativeModel)
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.completeAutoPickTextStickers beforeRemoveLiveText ${TextStickerDiagnostics.describeModel(nleModel, 6)} ${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)} ${describeEngineText()}"
        )
        // Only the first slot of each track is checked, so a track whose first slot is not live
        // text is kept even if later slots are. filter gathers the matches into their own list
        // before any removeTrack call runs.
        val tracksToRemove = nleModel.getTracks().toMutableList().filter { track ->
            track.getSlots().getOrNull(0)?.let { slot -> SlotUtils.isLiveTextSlot(slot) } == true
        }
        tracksToRemove.forEach { nleModel.removeTrack(it) }
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.completeAutoPickTextStickers afterRemoveLiveText ${TextStickerDiagnostics.describeModel(nleModel, 6)}"
        )
        // Removing by id before adding keeps each sticker from being added twice. If there is no
        // sticker API, nothing is re-added, even though the live text tracks were already removed
        // above.
        stickerEditor?.let { manager ->
            manager.removeStickers(textModels.map { StickerIdUtils.idOf(it) }, null, CommitMode.COMMIT)
            manager.addStickers(textModels, CommitMode.COMMIT)
        }
        markSessionTextReadd(creativeModel)
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.completeAutoPickTextStickers afterAddStickers ${TextStickerDiagnostics.describeModel(nleModel, 6)} ${describeEngineText()}"
        )
        // Rescans after addStickers, so the tracks it created are included.
        val liveTextTracks = nleModel.getTracks().toMutableList().filter { track ->
            track.getSlots().getOrNull(0)?.let { slot -> SlotUtils.isLiveTextSlot(slot) } == true
        }
        // The is_from_template="true" tag on the track excludes these tracks from
        // removeStaleStickers, and the tag on each slot matches the checks clearTemplateTracks
        // makes, so both treat this text as template content.
        liveTextTracks.forEach { track ->
            track.setExtra("is_from_template", "true")
            track.getSlots()?.let { it.toMutableList().forEach { slot -> slot.setExtra("is_from_template", "true") } }
        }
        markSessionTextReadd(creativeModel)
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.completeAutoPickTextStickers afterMarkTemplate ${TextStickerDiagnostics.describeModel(nleModel, 6)} ${describeEngineText()}"
        )
    }

    /**
     * Drops or shortens sticker content past threshold, which is in microseconds. Only sticker
     * tracks not tagged as template content are scanned. Transient slots are always removed, slots
     * starting at or after threshold are removed, and slots spanning threshold are cut to end
     * there. Example: with threshold 5_000_000, a slot from 2_000_000 to 7_000_000 becomes
     * 2_000_000 to 5_000_000, and a slot starting at 6_000_000 is removed. With
     * usePreserveMatching it also syncs the publish model and the sticker controllers, and then
     * handles text stickers.
     */
    private fun removeStaleStickers(threshold: Long, newModel: NLEModel, publishModel: VideoPublishEditModel?, usePreserveMatching: Boolean) {
        val tracks = newModel.getTracks()
        val stickerTracks = tracks.filter {
            it.getTrackType() == NLETrackType.STICKER && it.getExtra("is_from_template") != "true"
        }
        // Slots are gathered in slotsToRemove and removed only after the loop, and the loop walks
        // a toList copy, so the track's slot list is not changed while it is being walked.
        stickerTracks.forEach { track ->
            val slotsToRemove = mutableListOf<NLETrackSlot>()
            track.getSlots()?.toList()?.forEach { slot ->
                val isTextSticker = slot != null && NLESegmentTextSticker.dynamicCast(slot.getMainSegment()) != null
                val stickerId = NleCanvasHelper.getStickerId(slot)
                if (RichTextUtils.isTransientSlot(slot)) {
                    slotsToRemove.add(slot)
                } else {
                    // A slot starting exactly at threshold counts as stale. A slot ending exactly
                    // at threshold is neither removed nor shortened.
                    if (slot.getStartTime() >= threshold) {
                        slotsToRemove.add(slot)
                        if (usePreserveMatching) {
                            if (publishModel != null && !isTextSticker) {
                                val uuid = slot.getUUID()
                                if (!uuid.isNullOrBlank()) {
                                    // Removes by index only the first entry with the same UUID and
                                    // a type other than 2, then breaks, so the index is still
                                    // valid when ListProtector.remove runs.
                                    publishModel.infoStickerModel?.stickers?.let { stickers ->
                                        var index = 0
                                        for (s in stickers) {
                                            if (s.uuid == uuid && s.type != 2) {
                                                ListProtector.remove(stickers, index)
                                                break
                                            }
                                            index++
                                        }
                                    }
                                }
                            }
                            val manager = stickerManager
                            if (manager != null && !isTextSticker && stickerId != null) {
                                manager.infoStickerController().current()?.removeSticker(stickerId)
                            }
                        }
                    }
                    // The removal branch above needs start >= threshold, so this spanning case
                    // never overlaps it. A removed slot cannot also be shortened.
                    if (slot.getStartTime() < threshold && slot.getEndTime() > threshold) {
                        slot.setEndTime(threshold)
                        if (usePreserveMatching && !isTextSticker) {
                            if (publishModel != null) {
                                val uuid = slot.getUUID()
                                // The times are read after setEndTime, so the matched publish
                                // entry gets the shortened end.
                                val startTime = slot.getStartTime()
                                val endTime = slot.getEndTime()
                                if (!uuid.isNullOrBlank()) {
                                    val stickers = publishModel.infoStickerModel?.stickers
                                    if (stickers != null) {
                                        val matched = stickers.firstOrNull { it.uuid == uuid && it.type != 2 }
                                        if (matched != null) {
                                            // Converts microseconds to milliseconds. Example: a
                                            // start of 2_000_000 and an end of 5_000_000 become
                                            // 2000 and 5000, and the ui times copy them.
                                            matched.startTime = TimeUnit.MICROSECONDS.toMillis(startTime).toInt()
                                            matched.endTime = TimeUnit.MICROSECONDS.toMillis(endTime).toInt()
                                            matched.uiStartTime = matched.startTime
                                            matched.uiEndTime = matched.endTime
                                        }
                                    }
                                }
                            }
                            // Runs only when the slot has a sticker id. The threshold in
                            // milliseconds is passed as both ends of the controller's time range,
                            // then again with the slot's start in milliseconds for this sticker.
                            stickerId?.let { id ->
                                val thresholdMilli = TimeUnit.MICROSECONDS.toMillis(threshold).toInt()
                                stickerManager?.infoStickerController()?.current()
                                    ?.updateTimeRange(Pair(thresholdMilli, thresholdMilli))
                                stickerManager?.infoStickerController()?.current()
                                    ?.updateStickerTime(id, thresholdMilli, TimeUnit.MICROSECONDS.toMillis(slot.getStartTime()).toInt())
                            }
                        }
                    }
                }
            }
            // A track left with no slots is removed from the model entirely, not kept as an empty
            // sticker track.
            slotsToRemove.forEach { track.removeSlot(it) }
            if (track.getSlots().isNullOrEmpty()) {
                newModel.removeTrack(track)
            }
        }
        // The call on the live model passes false, so it stops here and leaves the controllers and
        // text stickers alone.
        if (!usePreserveMatching) return

        // Clean text stickers past the threshold
        val thresholdMs = TimeUnit.MICROSECONDS.toMillis(threshold).toInt()
        // Ids are gathered first and removed in one removeTextStickers call after the scan.
        val stickersToRemove = mutableListOf<Int>()
        val stickersToTruncate = mutableListOf<Int>()
        val manager = stickerManager
        val draft = manager?.textStickerController()?.current()
        // PUGC-template text stickers are excluded here; clearTemplateTracks removes those
        // separately.
        draft?.getTextStickerDataList()
            ?.filter { !it.getCompatModel().isFromPugcTemplate() }
            ?.map { TextStickerConverter.toModel(it, true, null) }
            ?.let { models ->
                for (model in models) {
                    // Transient stickers are removed whatever their times, and the time checks are
                    // skipped for them.
                    if (StickerUtils2.isTransientSticker(model)) {
                        stickersToRemove.add(model.getId())
                        continue
                    }
                    // The times here are compared as Float milliseconds, against the microsecond
                    // threshold converted above.
                    if (model.getBaseStickerModel().getStartTime() >= thresholdMs.toFloat()) {
                        stickersToRemove.add(model.getId())
                    }
                    if (model.getBaseStickerModel().getStartTime() < thresholdMs.toFloat() &&
                        model.getBaseStickerModel().getEndTime() > thresholdMs.toFloat()
                    ) {
                        stickersToTruncate.add(model.getId())
                    }
                }
                // trimStickersAt gets the threshold once for all spanning stickers. The ids in
                // stickersToTruncate are only used to decide whether to make the call.
                if (stickersToTruncate.isNotEmpty()) {
                    stickerManager?.textStickerController()?.current()?.trimStickersAt(thresholdMs)
                }
            }

        if (stickersToRemove.isNotEmpty()) {
            stickerManager?.textStickerController()?.current()?.removeTextStickers(stickersToRemove)
        }
    }

    /**
     * Strips an applied template and returns to the user's own timeline. It fails if no NLE model
     * can be extracted, if the path B clone fails, or if the main track ends up missing or empty.
     * Path A runs when originalNleModel already exists and copies the kept live tracks into it.
     * Path B clones the live model and rebuilds its main track. Both paths then finalize
     * originalNleModel, commit or update the session, restore the saved publish flags and remove
     * PUGC stickers.
     */
    fun clearTemplateTracks(
        needCommit: Boolean,
        preservePugcAigc: Boolean,
        removeNonPugcCutSame: Boolean,
    ): Result<Unit> {
        val state = editPreviewApi.editorStateLive().value
        val nleModel = state?.let { NleModelExtractor.extract(it) }
            ?: return Result.failure(IllegalStateException())

        // Drops filter, sticker and AIGC tracks from the saved model, if there is one. Path A
        // re-adds the current copies of these from the live model, so stale ones are not kept
        // beside them.
        val liveModel = getNleModel()
        liveModel?.getTracks()?.let { tracks ->
            val incompatible = tracks.filter { track ->
                track.getTrackType() == NLETrackType.FILTER ||
                    track.getTrackType() == NLETrackType.STICKER ||
                    SlotUtils.isAigcTrack(track)
            }
            incompatible.forEach { getNleModel()?.removeTrack(it) }
        }

        // Sets COMMIT mode on the control state before any model edits below.
        editorSession.getControlState()?.setCommitMode(CommitMode.COMMIT)

        if (nleModel.getTracks().firstOrNull { SlotUtils.isLiveTrack(it) } != null) {
            editorSession.onLiveTrackFound()
        }

        markTemplateDone()

        // Decides whether the template type and id extras are removed from the main track, both in
        // path A and again during finalization.
        val cleanTemplateTypeExtra = SettingsManager2.getInstance().getBoolean(
            31744,
            "tiktok_mixediting_clear_template_strip_using_template_extra_fix_enable",
            true,
            true
        )

        // Path A runs only when an earlier applyTemplateInternal or loadLiveNleModel left a saved
        // model to restore into.
        if (getNleModel() != null) {
            // Path A
            if (MagicSwitch.isEnabled() && MagicEffectCleaner.needsCleanup(getNleModel())) {
                MagicEffectCleaner.cleanup(getNleModel())
            }

            // Keeps live tracks that are not video, not MV and not tagged as template content, and
            // that are a filter with an effect type other than NORMAL, a sticker, or an AIGC track
            // when preservePugcAigc is set. Example: a sticker track tagged "true" is not kept,
            // and a FILTER track of type NORMAL is not kept.
            nleModel.getTracks().let { currentTracks ->
                val tracksByType = currentTracks.filter { track ->
                    track.getTrackType() != NLETrackType.VIDEO &&
                        track.getTrackType() != NLETrackType.MV
                }

                val nonMainModelTracks = tracksByType.filter {
                    it.getExtra("is_from_template") != "true"
                }

                val reserveTracks = nonMainModelTracks.filter { track ->
                    (track.getTrackType() == NLETrackType.FILTER && NleCanvasHelper.getEffectType(track) != "NORMAL") ||
                        track.getTrackType() == NLETrackType.STICKER ||
                        (preservePugcAigc && SlotUtils.isAigcTrack(track))
                }

                // The kept live tracks are added to the saved model, which is what gets finalized
                // and sent to the session below.
                reserveTracks.forEach { getNleModel()?.addTrack(it) }

                if (cleanTemplateTypeExtra) {
                    val mainTrack = getNleModel()?.getMainTrack()
                    mainTrack?.removeExtraWithKey("using_template_type")
                    mainTrack?.removeExtraWithKey("using_template_id")
                }
            }
        } else {
            // Path B
            val isEpTemplate = DraftUtil.isEpTemplate(nleModel)

            // Deep clone, so all of path B's edits land on a separate model, and the live model is
            // only replaced when the session is updated at the end.
            val newModel = NLEModel.dynamicCast(nleModel.deepClone())
                ?: return Result.failure(IllegalStateException())
            newModel.getMainTrack()?.let { mainTrack ->
                mainTrack.removeExtraWithKey("using_template_type")
                mainTrack.removeExtraWithKey("using_template_id")
            }

            originalNleModel = newModel

            // Unlike path A, this is not gated by MagicSwitch. The render proxy and processors are
            // cleared only on slots whose proxy carries is_from_ep_magic, but the magic extras are
            // removed from every slot of each effect track.
            val effectModel = getNleModel()
            if (MagicEffectCleaner.needsCleanup(effectModel) && effectModel != null) {
                effectModel.getTracks().filter { SlotUtils.isEffectTrack(it) }
                    .forEach { effectTrack ->
                        effectTrack.getSlots()?.forEach { slot ->
                            val renderProxy = slot.getRenderProxy()
                            if (renderProxy != null && renderProxy.hasExtra("is_from_ep_magic")) {
                                slot.setRenderProxy(null)
                                slot.setProcessor(VecString())
                            }
                            slot.removeExtraWithKey("ep_magic_resource_id")
                            slot.removeExtraWithKey("ep_magic_effect_id")
                            slot.removeExtraWithKey("ep_magic_category_id")
                            slot.removeExtraWithKey("ep_magic_effect_name")
                            slot.removeExtraWithKey("ep_magic_effect_icon_url")
                            slot.removeExtraWithKey("is_from_ep_magic")
                            slot.removeExtraWithKey("ep_magic_type")
                            slot.removeExtraWithKey("biz_magic_support_type")
                            slot.removeExtraWithKey("from_ep_create")
                        }
                    }
            }

            // Puts back the original media on video slots that carry a non-empty
            // autocut_ai_origin_resource_file. Slots without that extra, or without a video
            // segment, are skipped by return@forEach. A resource type that doesn't parse as an
            // integer leaves the current type unchanged.
            getNleModel()?.let { currentModel ->
                currentModel.getTracks().filter { it.getTrackType() == NLETrackType.VIDEO }
                    .forEach { track ->
                        track.getSlots()?.forEach { slot ->
                            val originPath =
                                slot.getExtra("autocut_ai_origin_resource_file")
                                    ?.takeIf { it.isNotEmpty() } ?: return@forEach

                            val segment = NLESegmentVideo.dynamicCast(slot.getMainSegment()) ?: return@forEach
                            segment.getResource()?.let { resource ->
                                resource.setResourceFile(originPath)
                                slot.getExtra("autocut_ai_origin_resource_type")
                                    ?.let { originType ->
                                        originType.toIntOrNull()?.let {
                                            resource.setResourceType(NLEResType.swigToEnum(it))
                                        }
                                    }
                            }

                            // The restore extras are removed only after the resource was
                            // rewritten, so a slot that was skipped above keeps them.
                            slot.removeExtraWithKey("autocut_ai_origin_resource_file")
                            slot.removeExtraWithKey("autocut_ai_origin_resource_type")
                            slot.removeExtraWithKey("ep_async_param")
                            Logger11.logWarn(
                                LogTag2.DEFAULT,
                                "TemplateApplier",
                                "restoreOriginResourceFromSlot: slotId=${slot.getUUID()}, originPath=$originPath"
                            )
                        }
                    }
            }

            // Holds slots from non-main video tracks. These slots are placed onto the main track
            // once those tracks are removed.
            val needRemoveSlotList = mutableListOf<NLETrackSlot>()

            getNleModel()?.let { currentModel ->
                val isCutSame = hasSingleVideo(currentModel)

                currentModel.getTracks().forEach { track ->
                    if (track == null) {
                        return@forEach
                    }

                    // Same keep rule as path A's reserve filter. Matching tracks are left
                    // untouched; every other track goes through the three branches below.
                    if (track.getExtra("is_from_template") != "true" && (
                            (track.getTrackType() == NLETrackType.FILTER && NleCanvasHelper.getEffectType(track) != "NORMAL") ||
                                track.getTrackType() == NLETrackType.STICKER ||
                                (preservePugcAigc && SlotUtils.isAigcTrack(track))
                            )
                    ) {
                        // keep this track
                    } else {
                        // Every unkept track that is not video or MV is removed. MV tracks are
                        // never removed here.
                        if (track.getTrackType() != NLETrackType.VIDEO &&
                            track.getTrackType() != NLETrackType.MV
                        ) {
                            currentModel.removeTrack(track)
                        }

                        // A non-main video track gives up its untagged, non-frozen slots for
                        // moving, then the track itself is removed.
                        if (!track.getMainTrack() && track.getTrackType() == NLETrackType.VIDEO) {
                            track.getSlots()?.forEach { slot ->
                                if (slot.getExtra("is_from_template") != "true" && !isFrozenSlot(slot)) {
                                    needRemoveSlotList.add(slot)
                                }
                            }

                            currentModel.removeTrack(track)
                        }

                        // Untagged slots on the main video track are reset in place. Tagged slots
                        // are removed from the main track just below.
                        if (track.getMainTrack() && track.getTrackType() == NLETrackType.VIDEO) {
                            track.getSlots()?.forEach { slot ->
                                if (slot.getExtra("is_from_template") != "true") {
                                    resetSlotTransform(slot, isCutSame, isEpTemplate)
                                }
                            }
                        }
                    }
                }

                // Template-tagged slots and frozen slots are both taken off the main track.
                val mainTrack = currentModel.getMainTrack()
                mainTrack?.getSlots()?.forEach { slot ->
                    if (slot?.getExtra("is_from_template") == "true") {
                        mainTrack.removeSlot(slot)
                    }
                    if (isFrozenSlot(slot)) {
                        mainTrack.removeSlot(slot)
                    }
                }

                // Moved slots are reset with isEpTemplate false, so video durations come from the
                // resource or the file info.
                needRemoveSlotList.forEach { slot ->
                    mainTrack?.addSlot(slot)
                    resetSlotTransform(slot, isCutSame, false)
                }

                val mainTrackSlots = mainTrack?.getSlots()
                // On this failure, originalNleModel keeps the edits made so far, and the session
                // is not updated.
                if (mainTrack == null || mainTrackSlots.isNullOrEmpty()) {
                    return Result.failure(IllegalStateException("main track slots : 0"))
                }

                // Removes effects, animations, masks, keyframes and the related extras from the
                // main track and every slot on it.
                clearTrackEffects(mainTrack)

                // Keep only the first slot per resource file, drop slots without one
                val validPaths = LinkedHashSet<String>()
                currentModel.getMainTrack()?.getSlots()
                    ?.sortedWith(compareBy<NLETrackSlot> { it.getStartTime() })
                    ?.forEach { slot ->
                        val resourcePath = slot?.getMainSegment()?.getResource()?.getResourceFile()
                        if (resourcePath == null || validPaths.contains(resourcePath)) {
                            currentModel.getMainTrack()?.removeSlot(slot)
                            if (resourcePath == null) {
                                return@forEach
                            }
                        }
                        validPaths.add(resourcePath)
                    }

                // Only when the main track holds exactly one video slot and its media is an image:
                // the clip becomes 0 to 10_000_000 µs at speed 1, and the slot end is its start
                // plus the segment duration.
                if (removeNonPugcCutSame) {
                    val videoSlots =
                        currentModel.getMainTrack().getSlots().filter { slot ->
                            NLESegmentVideo.dynamicCast(slot.getMainSegment()) != null
                        }
                    if (videoSlots.size == 1) {
                        val slot = videoSlots[0]
                        val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                        if (videoSegment != null && videoSegment.getAVFile()?.getResourceType() == NLEResType.IMAGE) {
                            videoSegment.setTimeClipStart(0)
                            videoSegment.setTimeClipEnd(TimeUnit.MILLISECONDS.toMicros(10000))
                            videoSegment.setSpeed(1f)
                            slot.setEndTime(slot.getStartTime() + videoSegment.getDuration())
                        }
                    }
                }
            }

            // For AI live photos, the main track is rebuilt from the recorded segments. Each
            // segment's start is scaled by 1000 before the slot is built, and timeSort then orders
            // the new slots by time.
            publishModelProvider?.let { provider ->
                val publishEditModel = provider.invoke()
                val aiLiveModel = getNleModel()
                if (publishEditModel != null && aiLiveModel != null && publishEditModel.getAILivePhotoModel().isAiLivePhoto()) {
                    val segments = publishEditModel.creativeModel.editModel.multiEditVideoStatusRecordData?.curMultiEditVideoRecordData?.segmentDataList
                    if (!segments.isNullOrEmpty()) {
                        aiLiveModel.getMainTrack()?.clearSlot()
                        segments.forEach { segment ->
                            val videoPath = segment.videoPath
                            val segmentStartTime = segment.getStartTime() * 1000L
                            val aigcInfo = segment.aigcInfo
                            val aigcSlot = AiLiveEditHelper.createAigcSlot(videoPath, segmentStartTime, aigcInfo)
                            aiLiveModel.getMainTrack()?.addSlot(aigcSlot)
                        }
                        aiLiveModel.getMainTrack()?.timeSort()
                    }
                }
            }
        }

        // Finalization on the saved model, for both paths. The main track is set to full relative
        // size, and voice-change and AIGC extras are removed from its slots.
        getNleModel()?.let { finalModel ->
            finalModel.getMainTrack()?.let { mainTrack ->
                mainTrack.setRelativeWidth(1f)
                mainTrack.setRelativeHeight(1f)
            }
            finalModel.getMainTrack()?.getSlots()?.forEach { slot ->
                slot.removeExtraWithKey("extra_associated_vc_slot_id")
                slot.removeExtraWithKey("extra_voice_change_effect_name")
                slot.removeExtraWithKey("extra_voice_chang_effect_id")
                slot.removeExtraWithKey("extra_voice_chang_effect_anchor_name")
                slot.removeExtraWithKey("extra_voice_chang_effect_icon_url")
                slot.removeExtraWithKey("extra_voice_chang_effect_resource_id")
                slot.removeExtraWithKey("extra_voice_change_creator_id")
                slot.removeExtraWithKey("extra_voice_change_creator_username")
                slot.removeExtraWithKey("extra_voice_change_from")
                slot.removeExtraWithKey("is_aigc_content")
                // AudioTrackType is removed only when its value is CUTSAME_USER or CUTSAME_MUTE;
                // any other value is kept.
                if (NleCanvasHelper.getAudioTrackType(slot) == "CUTSAME_USER" ||
                    NleCanvasHelper.getAudioTrackType(slot) == "CUTSAME_MUTE"
                ) {
                    slot.removeExtraWithKey("AudioTrackType")
                }
            }

            // Each filter track is fitted to the main track's measured end through trimTrackAt.
            finalModel.getTracks().filter { it.getTrackType() == NLETrackType.FILTER }
                .forEach { filterTrack ->
                    trimTrackAt(filterTrack, getMeasuredDuration(finalModel))
                }

            // When on, the threshold is the main track's maximum end, or its measured end if that
            // is not positive, and the publish model is synced while stickers are trimmed. When
            // off, the measured end is used, no publish model is passed, and the AI live
            // transition is applied after the trim, not before.
            val keepSticker = SettingsManager2.getInstance().getBoolean(
                31744,
                "tiktok_mixediting_preserved_sticker_duration_fix_enable",
                true,
                true
            )

            if (keepSticker) {
                val publishEditModel = publishModelProvider?.invoke()
                publishEditModel?.let {
                    AILivePhotoTransitionHelper.applyAILiveTransition(it, getNleModel())
                }
                val threshold = getPreservedStickerMaxDuration(finalModel)
                removeStaleStickers(threshold, finalModel, publishEditModel, usePreserveMatching = true)
            } else {
                val threshold = getMeasuredDuration(finalModel)
                removeStaleStickers(threshold, finalModel, null, usePreserveMatching = true)
                publishModelProvider?.invoke()?.let { publishEditModel ->
                    AILivePhotoTransitionHelper.applyAILiveTransition(publishEditModel, getNleModel())
                }
            }

            // Removed again here, so the template extras are gone from the final model whatever
            // path ran.
            if (cleanTemplateTypeExtra) {
                val mainTrack = finalModel.getMainTrack()
                mainTrack?.removeExtraWithKey("using_template_type")
                mainTrack?.removeExtraWithKey("using_template_id")
            }

            // The session gets a deep clone, while originalNleModel stays in this object for later
            // calls. needCommit chooses commitNle or updateNle.
            NLEModel.dynamicCast(finalModel.deepClone())?.let { newModel ->
                editPreviewApi.editorHolder()?.getEditorState()?.let { session ->
                    if (needCommit) {
                        session.commitNle(newModel)
                    } else {
                        session.updateNle(newModel)
                    }
                }
            }

            // Pushes each sticker model's base model back to the matching sticker found by id, so
            // sticker objects follow the replaced model.
            editorSession.getStickerApi()?.getStickerModels()?.forEach { model ->
                editorSession.getStickerApi()?.findSticker(model.getId())
                    ?.updateBaseModel(model.getBaseModel(), true)
            }
        }

        // Runs after both paths whenever no failure returned earlier. The saved flags are written
        // back once and then set to null, so a later clear without a new apply leaves the publish
        // flags alone.
        publishModelProvider?.invoke()?.let { publishEditModel ->
            savedHasOriginalSound?.let { sound: Boolean ->
                publishEditModel.getVeAudioRecorderParam()?.setHasOriginalSound(sound)
                savedHasOriginalSound = null
            }

            savedIsFastImport?.let { fastImport: Boolean ->
                publishEditModel.creativeModel?.importModel?.isFastImport = fastImport
                savedIsFastImport = null
            }

            // All PUGC stickers are removed from the publish list. Type 2 entries are also removed
            // from the text controller by id, and type 0 entries from the info controller by
            // stickerId, or by uuid when stickerId is empty. Other types are only removed from the
            // list.
            publishEditModel.getInfoStickerModel()?.let { infoSticker ->
                infoSticker.stickers?.let { stickers ->
                    val pugcStickers = stickers.filter { it.isFromPugcTemplate() == true }
                    val pugcStickerGroupMap = pugcStickers.groupBy { it.type }

                    if (pugcStickerGroupMap.isNotEmpty()) {
                        infoSticker.stickers?.removeAll(pugcStickerGroupMap.values.flatten())

                        stickerManager?.let { manager ->
                            pugcStickerGroupMap[2]?.let { aigcStickers ->
                                manager.textStickerController().current()?.removeTextStickers(aigcStickers.map { it.getId() })
                            }

                            pugcStickerGroupMap[0]?.forEach { pugcSticker ->
                                if (pugcSticker.stickerId.isNotEmpty()) {
                                    manager.infoStickerController().current()?.removeSticker(pugcSticker.stickerId)
                                } else if (pugcSticker.uuid.isNotEmpty()) {
                                    manager.infoStickerController().current()?.removeStickerByUuid(pugcSticker.uuid)
                                }
                            }
                        }
                    }
                }
            }

            // Also removes any PUGC text stickers still held by the text controller, whether or
            // not the publish list had them.
            val draft = stickerManager?.textStickerController()?.current()
            draft?.getTextStickerDataList()
                ?.filter { it.getCompatModel().isFromPugcTemplate() }
                ?.map { TextStickerConverter.toModel(it, true, null).getId() }
                ?.let { pugcTextStickerIds ->
                    if (pugcTextStickerIds.isNotEmpty()) {
                        stickerManager?.textStickerController()?.current()?.removeTextStickers(pugcTextStickerIds)
                    }
                }
        }
        return Result.success(Unit)
    }

    /**
     * Applies newModel as the editor's template. The caller's model is never changed, because all
     * work runs on a deep clone. For non-PUGC templates, any pending debounced preview is
     * cancelled first. PUGC templates with a publish model run their own branch; everything else
     * goes to applyTemplateInternal.
     */
    fun applyTemplate(
        newModel: NLEModel,
        publishEditModel: VideoPublishEditModel?,
        needCommit: Boolean,
        isPugcTemplate: Boolean,
    ): Result<Unit> {
        if (!isPugcTemplate) {
            pendingRunnable?.let { runnable ->
                getHandler()?.removeCallbacks(runnable)
                pendingRunnable = null
            }
        }

        // Fails before any editor change if the deep clone cannot be cast back to NLEModel.
        val newTemplateModel = NLEModel.dynamicCast(newModel.deepClone())
            ?: return Result.failure(RuntimeException("apply template failed"))
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.applyTemplate start keepMusic=$needCommit isPugcTemplate=$isPugcTemplate ${TextStickerDiagnostics.describeModel(newModel, 6)} ${TextStickerDiagnostics.describeModel(newTemplateModel, 6)} ${TextStickerDiagnostics.describeCloneDiff(newModel, newTemplateModel)} ${describeEditModel(publishEditModel)}"
        )

        // PUGC branch order: attach the clone to the clip editor, set COMMIT, create the preview
        // session, run applyTemplateInternal on the clone, clean the clone and apply it to the
        // clip editor, debounce the preview, then set the cover time. It fails when the clip
        // editor or the previewer is missing.
        if (isPugcTemplate && publishEditModel != null) {
            val c: ClipEditor? = sessionController
            val pr: ComponentType2? = previewer
            if (c != null && pr != null) {
                val previewSession: PreviewSession?
                AutoCutDraftTracker.currentTraceId.get()
                editPreviewApi.editorStateLive().value?.let { NleModelExtractor.extract(it) }
                val chainInfo = JSONObject().apply {
                    put("isMaeChain", false)
                    put("isTemplateChain", true)
                    put("isPugcTemplate", true)
                    put("source", "pugc_text_recover")
                }
                logCleanupStats(publishEditModel, extra = chainInfo)
                c.attachContext(activity, publishEditModel, newTemplateModel)

                editorSession.getControlState()?.setCommitMode(CommitMode.COMMIT)

                previewSession = c.createPreviewSession()

                editPreviewApi.editorStateLive().value?.let { NleModelExtractor.extract(it) }
                val chainInfoAfterContext = JSONObject().apply {
                    put("isMaeChain", false)
                    put("isTemplateChain", true)
                    put("isPugcTemplate", true)
                    put("source", "pugc_text_recover")
                }
                logCleanupStats(publishEditModel, extra = chainInfoAfterContext)

                // applyTemplateInternal changes newTemplateModel in place, for example adding kept
                // tracks, so the cleanup and applyNleModel below see those changes.
                if (applyTemplateInternal(publishEditModel, newTemplateModel, needCommit).isFailure) {
                    return Result.failure(RuntimeException("apply pugc template failed"))
                }

                TemplateNleCleaner.cleanup(newTemplateModel)
                c.applyNleModel(newTemplateModel)

                publishEditModel.setEditMusicSyncMode(false)
                newTemplateModel.getMainTrack()
                    ?.removeExtraWithKey("ep_stick_point_switch")

                // The preview gets its own copy, so later changes to newTemplateModel do not reach
                // the delayed preview.
                val previewModel =
                    NLEModel.dynamicCast(newTemplateModel.deepClone(false))
                schedulePreview(pr, previewSession, previewModel)

                // The cover time is parsed as a float, and an unparsable value becomes 0f.
                // Example: "1.5" sets a start of 1.5.
                val coverTime = newTemplateModel.getMainTrack()
                    ?.getExtra("biz_ugc_template_cover_time")
                if (TemplateCoverTimeSetting.isEnabled() && coverTime.isNotNullOrEmpty()) {
                    val floatVal = coverTime?.toFloatOrNull() ?: 0f
                    publishEditModel.setVideoCoverStartTm(floatVal)
                }
                return Result.success(Unit)
            } else {
                return Result.failure(RuntimeException("apply pugc template failed"))
            }
        }

        return applyTemplateInternal(publishEditModel, newTemplateModel, needCommit)
    }

    /**
     * Does the main apply. It removes text stickers as the MAE flags require, cleans the live NLE
     * model down to video, MV and audio tracks, and moves kept filter, sticker and AIGC tracks and
     * a muted copy of the original sound into newModel. It then trims stale stickers on both
     * models and pushes a clone of newModel to the session with updateNle and commitNle. It fails
     * only when there is no editor holder.
     */
    fun applyTemplateInternal(
        publishEditModel: VideoPublishEditModel?,
        newModel: NLEModel,
        needCommit: Boolean,
    ): Result<Unit> {
        AutoCutDraftTracker.currentTraceId.get() ?: "tpl_${System.nanoTime()}"
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.applyTemplateInternal start keepMusic=$needCommit ${TextStickerDiagnostics.describeModel(newModel, 6)} ${describeEditModel(publishEditModel)} ${describeEngineText()}"
        )

        // With the MAE text flag on, only text stickers marked as coming from an MAE template are
        // removed.
        if (MaeTextFlag.enabled.value && publishEditModel != null) {
            publishEditModel.creativeModel?.let { creativeModel ->
                val ids = creativeModel.stickerModel.textStickerModels
                    ?.filter { it.getCompatModel().isFromMaeTemplate() }
                    ?.map { StickerIdUtils.idOf(it) }
                    .orEmpty()
                if (ids.isNotEmpty()) {
                    Logger11.logWithName(
                        LogTag2.DEFAULT,
                        "AutoPickTextDiag",
                        "TemplateApplier.applyTemplateInternal removeMaeText before ids=$ids ${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)} ${describeEngineText()}"
                    )
                    editorSession.getStickerApi()?.removeStickers(ids, null, CommitMode.COMMIT)
                    Logger11.logWithName(
                        LogTag2.DEFAULT,
                        "AutoPickTextDiag",
                        "TemplateApplier.applyTemplateInternal removeMaeText after ${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)} ${describeEngineText()}"
                    )
                }
            }
        }

        // With the flag off and an MAE template applied, every text sticker in the creative model
        // is removed instead.
        if (DraftUtil.isMaeTemplate(newModel) && publishEditModel != null) {
            val creativeModel = publishEditModel.creativeModel
            if (creativeModel != null && !MaeTextFlag.enabled.value) {
                val removeIds = creativeModel.stickerModel.textStickerModels
                    ?.map { StickerIdUtils.idOf(it) }
                    .orEmpty()
                if (removeIds.isNotEmpty()) {
                    Logger11.logWithName(
                        LogTag2.DEFAULT,
                        "AutoPickTextDiag",
                        "TemplateApplier.applyTemplateInternal removeAllText before ids=$removeIds ${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)} ${describeEngineText()}"
                    )
                    editorSession.getStickerApi()?.removeStickers(removeIds, null, CommitMode.COMMIT)
                    Logger11.logWithName(
                        LogTag2.DEFAULT,
                        "AutoPickTextDiag",
                        "TemplateApplier.applyTemplateInternal removeAllText after ${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)} ${describeEngineText()}"
                    )
                }
            }
        }

        // The whole live-model cleanup runs only when a model can be extracted. Without one, the
        // method goes straight to the session update.
        editPreviewApi.editorStateLive().value
            ?.let { state ->
                NleModelExtractor.extract(state)
            }?.let { nleModel ->
                Logger11.logWithName(
                    LogTag2.DEFAULT,
                    "AutoPickTextDiag",
                    "TemplateApplier.applyTemplateInternal beforeCleanLiveNle ${TextStickerDiagnostics.describeModel(nleModel, 6)}"
                )
                if (MagicSwitch.isEnabled() && MagicEffectCleaner.needsCleanup(nleModel)) {
                    MagicEffectCleaner.cleanup(nleModel)
                }

                // From here the extracted live model is changed both directly and through
                // getNleModel, and clearTemplateTracks later uses it as the saved model.
                originalNleModel = nleModel

                editorSession.getControlState()?.setCommitMode(CommitMode.COMMIT)

                val isCutSame = hasSingleVideo(nleModel)

                getNleModel()?.let { model ->
                    model.getMainTrack()?.getSlots()?.forEach { slot ->
                        if (slot.getExtra("is_from_template") != "true") {
                            resetSlotTransform(slot, isCutSame, false)
                        }
                    }
                }

                getNleModel()?.let { model ->
                    model.getMainTrack()?.let { mainTrack ->
                        mainTrack.removeExtraWithKey("using_template_type")
                        mainTrack.removeExtraWithKey("using_template_id")
                    }
                }

                if (nleModel.getTracks().firstOrNull { SlotUtils.isLiveTrack(it) } != null) {
                    editorSession.onLiveTrackFound()
                }

                markTemplateDone()

                // Defaults to false without a publish model, so no original-sound copy is made in
                // that case.
                val needKeepOriginalSound = publishEditModel?.realHasOriginalSound() ?: false

                val exceptTemplateTrackList = mutableListOf<NLETrack>()
                val originalSoundTrackList = mutableListOf<NLETrack>()
                val needRemoveTrackList = mutableListOf<NLETrack>()

                // Sorts each live track into three groups. It is kept when it is a filter, a
                // sticker, or an AIGC track with needCommit, and its effect type is not NORMAL. It
                // is copied as original sound when it is audio and sound is kept. It is removed
                // from the live model when it is not video, MV or audio. A kept sticker track is
                // in both the kept and the removed groups.
                nleModel.getTracks().forEach { track ->
                    val needSaveForCutSame = needCommit && SlotUtils.isAigcTrack(track)
                    val isOriginalSoundTrack = needKeepOriginalSound && SlotUtils.isAudioTrack(track)
                    val isVideoTrack = track.getTrackType() == NLETrackType.VIDEO ||
                        track.getTrackType() == NLETrackType.MV ||
                        SlotUtils.isAudioTrack(track)

                    if ((track.getTrackType() == NLETrackType.FILTER || track.getTrackType() == NLETrackType.STICKER || needSaveForCutSame) &&
                        NleCanvasHelper.getEffectType(track) != "NORMAL"
                    ) {
                        exceptTemplateTrackList.add(track)
                    }

                    if (isOriginalSoundTrack) {
                        originalSoundTrackList.add(track)
                    }

                    if (!isVideoTrack) {
                        needRemoveTrackList.add(track)
                    }
                }

                logCleanupStats(
                    publishEditModel,
                    exceptTemplateTrackList,
                    needRemoveTrackList
                )

                // Removing from the live model happens before the kept tracks are added to
                // newModel at the merge below.
                needRemoveTrackList.forEach { track -> nleModel.removeTrack(track) }

                Logger11.logWithName(
                    LogTag2.DEFAULT,
                    "AutoPickTextDiag",
                    "TemplateApplier.applyTemplateInternal afterCleanLiveNle removed=${needRemoveTrackList.size} ${TextStickerDiagnostics.describeModel(nleModel, 6)}"
                )

                getNleModel()?.getMainTrack()?.let { mainTrack ->
                    clearTrackEffects(mainTrack)
                }

                // When an AIGC track is carried over, the template's own aux track is removed, so
                // only the carried-over AIGC track remains.
                if (needCommit) {
                    if (exceptTemplateTrackList.firstOrNull { SlotUtils.isAigcTrack(it) } != null) {
                        val originTrack = DraftUtil.findAuxTrack(newModel)
                        if (originTrack != null) {
                            newModel.removeTrack(originTrack)
                        }
                    }
                }

                // This is the template's main-track end in microseconds. All the trimming below is
                // skipped when it is 0, for example when the template has no main track.
                val duration = getMeasuredDuration(newModel)
                Logger11.log(LogTag2.DEFAULT, "TemplateApplier#applyTemplate: duration: $duration")

                if (duration > 0) {
                    val filterTracks = exceptTemplateTrackList.filter {
                        it.getTrackType() == NLETrackType.FILTER
                    }
                    filterTracks.forEach { filterTrack ->
                        trimTrackAt(filterTrack, duration)
                    }

                    // Only the last slot of the first carried-over AIGC track is clipped, and only
                    // if it runs past the duration.
                    if (needCommit) {
                        exceptTemplateTrackList.firstOrNull { track -> SlotUtils.isAigcTrack(track) }?.getSlots()
                            ?.lastOrNull()?.let { lastSlot ->
                                if (lastSlot.getEndTime() > duration) {
                                    lastSlot.setEndTime(duration)
                                }
                            }
                    }
                }

                exceptTemplateTrackList.forEach { track -> newModel.addTrack(track) }

                logCleanupStats(publishEditModel)

                Logger11.logWithName(
                    LogTag2.DEFAULT,
                    "AutoPickTextDiag",
                    "TemplateApplier.applyTemplateInternal afterMergeRemainTracks remain=${exceptTemplateTrackList.size} ${TextStickerDiagnostics.describeModel(newModel, 6)}"
                )

                // Each original-sound track is deep-cloned and muted at volume 0, and its slots
                // are fitted to the duration. Example: with a 10 s duration, a slot at 12 to 15 s
                // is removed and one at 8 to 13 s ends at 10 s. A clone left with no slots is not
                // added.
                originalSoundTrackList.forEach { track ->
                    val cloneTrack = NLETrack.dynamicCast(track.deepClone(true)) ?: return@forEach
                    cloneTrack.getSlots()
                        ?.toMutableList()
                        ?.forEach { slot ->
                            val mainSegment = NLESegmentAudio.dynamicCast(slot.getMainSegment())
                            mainSegment?.setVolume(0f)

                            if (duration > 0) {
                                if (slot.getStartTime() >= duration) {
                                    cloneTrack.removeSlot(slot)
                                } else if (slot.getEndTime() > duration) {
                                    slot.setEndTime(duration)
                                }
                            }
                        }

                    if (cloneTrack.getSlots()
                            ?.isNotEmpty() == true
                    ) {
                        newModel.addTrack(cloneTrack)
                    }
                }

                // The same setting and threshold rule as in clearTemplateTracks. The new model is
                // trimmed with publish syncing, but only when the setting is on. The live model is
                // trimmed with the same threshold and no syncing.
                val keepSticker = SettingsManager2.getInstance().getBoolean(
                    31744,
                    "tiktok_mixediting_preserved_sticker_duration_fix_enable",
                    true,
                    true
                )
                val stickerThreshold = if (keepSticker) {
                    getPreservedStickerMaxDuration(newModel)
                } else {
                    getMeasuredDuration(newModel)
                }
                removeStaleStickers(
                    stickerThreshold,
                    newModel,
                    if (keepSticker) publishEditModel else null,
                    usePreserveMatching = true
                )
                getNleModel()?.let { liveModel ->
                    removeStaleStickers(stickerThreshold, liveModel, null, usePreserveMatching = false)
                }
                publishEditModel?.setEditMusicSyncMode(false)
                newModel.getMainTrack()?.removeExtraWithKey("ep_stick_point_switch")
            }

        // Failing here leaves the live-model edits above already made.
        val holder = editPreviewApi.editorHolder() ?: return Result.failure(
            RuntimeException("apply template failed")
        )
        val session = holder.getEditorState()

        // Snapshot canvas size before NLE replacement
        val liveModel = (session as? LiveEditorState)?.getLiveModel()
        val savedW = if (liveModel != null) CanvasSizeReader.getCanvasWidth(liveModel) else 0
        val savedH = if (liveModel != null && !(liveModel.getCanvasRatio() <= 0f)) {
            (CanvasSizeReader.getCanvasWidth(liveModel) / liveModel.getCanvasRatio()).toInt()
        } else {
            0
        }
        // A second clone goes to the session, so the session does not share objects with newModel.
        val newTemplateModel = NLEModel.dynamicCast(newModel.deepClone())
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.applyTemplateInternal beforeUpdateNleModel ${TextStickerDiagnostics.describeModel(newTemplateModel, 6)} ${TextStickerDiagnostics.describeCloneDiff(newModel, newTemplateModel)}"
        )
        // Each video slot of the clone is passed to the insert-media service before the session
        // sees it.
        newTemplateModel?.let { model ->
            model.getTracks()
                .filter { it.getTrackType() == NLETrackType.VIDEO }
                .flatMap { it.getSlots() }
                .forEach { slot ->
                    InsertMediaServiceHolder.service.value?.prepareSlot(slot)
                }
        }

        // A preview session is created only when FeatureFlags53 is off, the model should persist,
        // and both the clip editor and the publish model exist. Otherwise the scheduled preview
        // gets a null session.
        var session0: PreviewSession? = null
        val clipEditor = sessionController
        if (!FeatureFlags53.isEnabled() && DraftUtil.shouldPersist(newModel) && clipEditor != null && publishEditModel != null) {
            clipEditor.attachContext(activity, publishEditModel, newTemplateModel)

            editorSession.getControlState()?.setCommitMode(CommitMode.COMMIT)

            session0 = clipEditor.createPreviewSession()
        }

        // Skipped for AI-alive templates. When the template has no video slot with audio, or is a
        // PUGC template, the current sound and fast-import flags are saved and then overwritten
        // with modelHasAudio. Example: a silent template sets both flags to false until
        // clearTemplateTracks restores them.
        if (AutoCutFeatureFlags2.isEnabled()) {
            if (DraftUtil.templateTypeOf(newModel) != TemplateType.AI_ALIVE_TEMPLATE.value.toString()) {
                var modelHasAudio = false
                val isCutSame =
                    DraftUtil.templateTypeOf(newModel) == TemplateType.CUT_SAME.value.toString()
                if (newTemplateModel != null) {
                    modelHasAudio = hasAudioVideoSlot(newTemplateModel, isCutSame)
                }
                if (!modelHasAudio ||
                    DraftUtil.templateTypeOf(newModel) == TemplateType.PUGC_TEMPLATE.value.toString()
                ) {
                    savedHasOriginalSound = publishEditModel?.getVeAudioRecorderParam()?.getHasOriginalSound()
                    savedIsFastImport = publishEditModel?.creativeModel?.importModel?.isFastImport
                    publishEditModel?.creativeModel?.importModel?.isFastImport = modelHasAudio
                    publishEditModel?.getVeAudioRecorderParam()?.setHasOriginalSound(modelHasAudio)
                }
            }
        }

        // updateNle runs before the canvas restore and the preview, and commitNle runs last.
        session.updateNle(newTemplateModel)

        // Restore canvas size after NLE replacement
        if (savedW > 0 && savedH > 0) {
            session.setCanvasSize(savedW, savedH)
        } else if (TextLayoutConstants.maxWidth > 0 && TextLayoutConstants.lineHeight > 0) {
            session.setCanvasSize(TextLayoutConstants.lineHeight, TextLayoutConstants.maxWidth)
        }

        // Checked on the clone, and uses the preview session created above when one exists.
        if (!FeatureFlags53.isEnabled() && DraftUtil.shouldPersist(newTemplateModel)) {
            previewer?.let { schedulePreview(it, session0, newTemplateModel) }
        }

        val applySuccess = session.commitNle(newTemplateModel)
        Logger11.logWithName(
            LogTag2.DEFAULT,
            "AutoPickTextDiag",
            "TemplateApplier.applyTemplateInternal afterUpdateNleModel applySuc=$applySuccess ${TextStickerDiagnostics.describeModel(newTemplateModel, 6)} ${describeEngineText()} ${describeEditModel(publishEditModel)}"
        )

        // Same sticker base-model resync as at the end of clearTemplateTracks.
        editorSession.getStickerApi()?.getStickerModels()?.forEach { model ->
            editorSession.getStickerApi()?.findSticker(model.getId())
                ?.updateBaseModel(model.getBaseModel(), true)
        }

        return Result.success(Unit)
    }

    /**
     * Does nothing when there is no publish model. Otherwise it records the text-sticker count and
     * the engine text summary, with chain info marking this as the MAE auto-pick re-add path.
     */
    private fun markSessionTextReadd(creativeModel: CreativeModel) {
        publishModelProvider?.invoke() ?: return
        val models = creativeModel.stickerModel.textStickerModels
        val info = JSONObject().apply {
            put("textStickerModelCount", models?.size ?: 0)
            put("engineTextSummary", describeEngineText())
        }
        val chainInfo = JSONObject().apply {
            put("isMaeChain", true)
            put("isTemplateChain", false)
            put("isPugcTemplate", false)
            put("source", "autopick_text_readd")
        }
        AutoCutDraftTracker.track(metadata = info, extra = chainInfo)
    }

    /**
     * Summarises the TEXT stickers the sticker API currently holds, or an empty list when there is
     * no API, for the diagnostic log lines.
     */
    private fun describeEngineText(): String {
        val engineTextModels =
            editorSession.getStickerApi()?.getStickersByType(StickerType.TEXT)
                ?.filterIsInstance<TextStickerModel>()
        return "engine(${TextStickerDiagnostics.describeTextModels(8, engineTextModels)})"
    }

    /**
     * Tags PUGC tracks that were not in existingUuids, and each of their slots, as template
     * content. This runs only when the cut-same feature is on and a live model exists.
     */
    private fun markOtherTracksFromTemplate(existingUuids: Set<String>) {
        if (!CutSameFeature.isEnabled()) return
        val s = editPreviewApi.editorStateLive().value ?: return
        val nleModel = NleModelExtractor.extract(s) ?: return
        val otherPugcTracks = nleModel.getTracks()?.filter {
            SlotUtils.isPugcTrack(it) && !existingUuids.contains(it.getUUID())
        } ?: return
        otherPugcTracks.forEach { track ->
            track.setExtra("is_from_template", "true")
            track.getSlots()?.forEach { slot ->
                slot.setExtra("is_from_template", "true")
            }
        }
    }

    /**
     * Returns the UUIDs of the live PUGC tracks, or an empty set when there is no editor state or
     * model.
     */
    private fun collectTemplateTrackUuids(): Set<String> {
        val s = editPreviewApi.editorStateLive().value ?: return emptySet()
        val nleModel = NleModelExtractor.extract(s) ?: return emptySet()
        return nleModel.getTracks()?.filter { SlotUtils.isPugcTrack(it) }?.map { it.getUUID() }?.toSet()
            ?: emptySet()
    }

    /**
     * Saves a cleaned deep clone of the live model as originalNleModel. It reads from the passed
     * editPreviewApi, not the one given to the constructor. The clone keeps only video, MV and
     * audio tracks, has its template extras removed, its untagged main slots reset, and effects
     * cleared on the main track and on every enabled video track.
     */
    fun loadLiveNleModel(editPreviewApi: EditPreviewApi) {
        val state = editPreviewApi.editorStateLive().value ?: return
        NleModelExtractor.extract(state)
            ?.let { originModel ->
                NLEModel.dynamicCast(originModel.deepClone())
            }
            ?.let { newModel ->
                originalNleModel = newModel

                getNleModel()?.getMainTrack()?.let { mainTrack ->
                    mainTrack.removeExtraWithKey("using_template_type")
                    mainTrack.removeExtraWithKey("using_template_id")
                }

                // Counted on the clone before non-video tracks are removed, so video segments on
                // any track are included.
                val isCutSame = hasSingleVideo(getNleModel())

                getNleModel()?.let { model ->
                    model.getTracks().forEach { track ->
                        if (track.getTrackType() != NLETrackType.VIDEO &&
                            track.getTrackType() != NLETrackType.MV &&
                            !SlotUtils.isAudioTrack(track)
                        ) {
                            getNleModel()?.removeTrack(track)
                        }
                    }
                }

                getNleModel()?.let { model ->
                    model.getMainTrack()?.getSlots()?.forEach { slot ->
                        if (slot.getExtra("is_from_template") != "true") {
                            resetSlotTransform(slot, isCutSame, false)
                        }
                    }
                }

                clearTrackEffects(getNleModel()?.getMainTrack())

                getNleModel()?.let { model ->
                    model.getTracks().filter { it.getEnable() && it.getTrackType() == NLETrackType.VIDEO }
                        .forEach { track ->
                            clearTrackEffects(track)
                        }
                }
            }
    }

    /**
     * Returns the main track's maximum end in microseconds when it is positive. Otherwise,
     * including when there is no main track, it falls back to the measured end, which is 0 without
     * a main track.
     */
    private fun getPreservedStickerMaxDuration(model: NLEModel): Long {
        val maxEnd = model.getMainTrack()?.getMaxEnd()
        if (maxEnd != null && maxEnd > 0) return maxEnd

        // Falls back to the measured end time of the main track
        val fallback = getMeasuredDuration(model)
        Logger11.log(LogTag2.DEFAULT, "TemplateApplier#getPreservedStickerMaxDuration fallbackToMeasured=$fallback")
        return fallback
    }

    /**
     * Builds the diagnostic summary: creation id, draft flag, NLE data and up to the given count
     * of text models, or a null marker.
     */
    private fun describeEditModel(model: VideoPublishEditModel?): String {
        if (model == null) {
            return "publishEditModel=null"
        }
        val creativeModel = model.creativeModel
        return "publishEditModel(creationId=${model.creationId},isDraft=${creativeModel.draftInfoModel?.isDraft},${TextStickerDiagnostics.describeNleData(model.getNleData())},${TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel?.textStickerModels)})"
    }

    /**
     * Sends a tracking event with track summaries and counts. Nothing is sent when neither the
     * argument nor the provider gives a publish model. removedFilterNormalCount counts FILTER
     * tracks of effect type NORMAL in the removal list.
     */
    private fun logCleanupStats(
        publishEditModel: VideoPublishEditModel?,
        remainTracks: List<NLETrack>? = null,
        tracksToRemove: List<NLETrack>? = null,
        extra: JSONObject? = null
    ) {
        if (publishEditModel == null && publishModelProvider?.invoke() == null) {
            return
        }
        val metadata = JSONObject()
        remainTracks?.let {
            metadata.put("remainTrackCount", it.size)
            val trackUiJsonList = JSONArray()
            for (track in it) {
                trackUiJsonList.put(trackToJson(track))
            }
            metadata.put("remainTracks", trackUiJsonList)
        }
        tracksToRemove?.let {
            metadata.put("tracksToRemoveCount", it.size)
            val trackUiJsonList = JSONArray()
            for (track in it) {
                trackUiJsonList.put(trackToJson(track))
            }
            metadata.put("tracksToRemove", trackUiJsonList)
            val removedFilterTracks =
                tracksToRemove.filter { track ->
                    track.getTrackType() == NLETrackType.FILTER && NleCanvasHelper.getEffectType(track) == "NORMAL"
                }.size
            metadata.put(
                "removedFilterNormalCount",
                removedFilterTracks
            )
        }

        AutoCutDraftTracker.track(metadata = metadata, extra = extra)
    }

    companion object {
        /**
         * Fits a track to duration. A single slot has its end set to duration, which can lengthen
         * it. Otherwise the first slot spanning duration is cut there, because any stops at the
         * first true, and slots starting at or after duration are removed. Example: slots 0–4, 4–8
         * and 8–12 s with 6 s leave 0–4 and 4–6. If no slot spanned, the last slot in list order
         * is extended or cut to duration. An empty track is left unchanged.
         */
        private fun trimTrackAt(track: NLETrack, duration: Long) {
            if (track.getSlots().size == 1) {
                val onlySlot = track.getSlots().getOrNull(0) ?: return
                onlySlot.setEndTime(duration)
                Logger11.log(
                    LogTag2.DEFAULT,
                    "TemplateApplier#applyTemplate: slot: ${onlySlot.getStartTime()}, ${onlySlot.getEndTime()}"
                )
                return
            }

            val hasSpanningSlot = track.getSlots().any {
                if (it.getStartTime() < duration && it.getEndTime() > duration) {
                    it.setEndTime(duration)
                    true
                } else {
                    false
                }
            }

            val tailSlots = track.getSlots().filter { it.getStartTime() >= duration }
            tailSlots.forEach { tailSlot ->
                track.removeSlot(tailSlot)
                Logger11.log(LogTag2.DEFAULT, "TemplateApplier#applyTemplate: remove slot")
            }

            if (!hasSpanningSlot) {
                val lastSlot = track.getSlots().getOrNull(track.getSlots().size - 1) ?: return
                lastSlot.setEndTime(duration)
                Logger11.log(LogTag2.DEFAULT, "TemplateApplier#applyTemplate, set last slot endTime")
            }
        }

        /**
         * Null is a no-op. Track-level effects, keyframes and filters are cleared first, then each
         * slot of a copied list is stripped of animations, transitions, effects, masks, keyframes,
         * filters, chroma, render proxy, matting and related extras. Its rotation is set to 0, and
         * a VIDEO_FRAME canvas becomes COLOR.
         */
        private fun clearTrackEffects(track: NLETrack?) {
            if (track == null) return

            track.clearVideoEffect()
            track.clearKeyframeSlot()
            track.clearFilter()

            track.getSlots()?.toList()?.forEach { slot ->
                slot.clearVideoAnim()
                slot.setEndTransition(null)
                slot.clearVideoEffect()
                slot.clearMask()
                slot.clearKeyframe()
                slot.clearSwingKeyframe()
                slot.clearFilter()
                slot.clearChromaChannel()
                slot.removeExtraWithKey("creation_async_task_id")
                slot.removeExtraWithKey("ep_aigc_media_item_id")
                AigcSlotIdResolver.clearSlot(slot)
                EffectSourceUtil.clearMagicExtras(slot)
                slot.removeExtraWithKey("ep_magic_category_id")
                EffectSourceUtil.clearMagicExtras(slot)
                slot.removeExtraWithKey("biz_magic_is_combine_gameplay_render_with_effect")
                slot.removeExtraWithKey("ep_replaced_i2i_magic_by_render_proxy")
                slot.setRenderProxy(null)
                slot.setAIMatting(null)

                NLESegmentVideo.dynamicCast(slot.getMainSegment())?.let { segment ->
                    if (segment.getCanvasStyle()?.getType() == NLECanvasType.VIDEO_FRAME) {
                        segment.getCanvasStyle()?.setType(NLECanvasType.COLOR)
                    }
                }

                slot.setRotation(0f)
            }
        }

        /**
         * The main track's measured end in microseconds, or 0 when there is no main track.
         */
        private fun getMeasuredDuration(model: NLEModel): Long {
            return model.getMainTrack()?.getMeasuredEndTime() ?: 0L
        }

        /**
         * True only when exactly one slot across all tracks has a video main segment. It is false
         * for a null model, and for two or more video slots.
         */
        private fun hasSingleVideo(model: NLEModel?): Boolean {
            return model?.getTracks()?.let { tracks ->
                val slots = ArrayList<NLETrackSlot>()
                tracks.forEach { slots.addAll(it.getSlots()) }
                slots.count { NLESegmentVideo.dynamicCast(it.getMainSegment()) != null } == 1
            } ?: false
        }

        /**
         * Resets size, position, animation, matting, crop, clip, alpha and curve speed, then
         * restores the full source duration at speed 1. Images get 10 s when isCutSame and 3 s
         * otherwise. Videos use file info for EP templates, or the resource's positive duration
         * with file info as the fallback. Example: an image slot starting at 2_000_000 µs without
         * cut-same ends at 5_000_000. A non-positive duration leaves the timing unchanged.
         */
        private fun resetSlotTransform(slot: NLETrackSlot, isCutSame: Boolean, isEpTemplate: Boolean) {
            slot.setScale(1f)
            slot.setRelativeWidth(1f)
            slot.setRelativeHeight(1f)
            slot.setTransformX(0f)
            slot.setTransformY(0f)

            slot.getMainSegment()
            slot.setScale(1f)
            slot.setRelativeWidth(1f)
            slot.setRelativeHeight(1f)
            slot.setTransformX(0f)
            slot.setTransformY(0f)

            slot.clearVideoAnim()
            slot.setAIMatting(null)

            NLESegmentVideo.dynamicCast(slot.getMainSegment())?.let { segment ->
                segment.setCrop(null)
                segment.setClip(null)

                segment.setAlpha(1f)

                if (segment.getSegCurveSpeedPoints()?.isNotEmpty() == true) {
                    segment.setSegCurveSpeedPoints(VecNLEPointSPtr())
                }

                if (segment.getCurveSpeedPoints()?.isNotEmpty() == true) {
                    segment.setCurveSpeedPoints(VecNLEPointSPtr())
                }

                segment.getAVFile()?.let { resource ->
                    val duration = if (resource.getResourceType() == NLEResType.IMAGE) {
                        if (isCutSame) TimeUnit.MILLISECONDS.toMicros(10000) else TimeUnit.MILLISECONDS.toMicros(
                            3000
                        )
                    } else {
                        if (isEpTemplate) {
                            TimeUnit.MILLISECONDS.toMicros(
                                (VideoFileInfoLoader.load(resource.getResourceFile())?.duration ?: 0).toLong()
                            )
                        } else {
                            resource.getDuration()?.takeIf { it > 0 } ?: TimeUnit.MILLISECONDS.toMicros(
                                (VideoFileInfoLoader.load(resource.getResourceFile())?.duration ?: 0).toLong()
                            )
                        }
                    }

                    if (duration > 0) {
                        segment.setTimeClipStart(0)
                        segment.setTimeClipEnd(duration)
                        segment.setSpeed(1f)

                        slot.setEndTime(slot.getStartTime() + duration)
                        resource.setDuration(duration)
                    }
                }
            }
        }

        /**
         * True when freeze_from_uuid or freeze_ref_video_uuid is non-empty and differs from the
         * slot's own UUID. A slot whose extra equals its own UUID is not frozen, and null is never
         * frozen.
         */
        private fun isFrozenSlot(slot: NLETrackSlot?): Boolean {
            return slot != null && (
                (slot.getExtra("freeze_from_uuid").isNotNullOrEmpty() &&
                    slot.getUUID() != slot.getExtra("freeze_from_uuid")) ||
                    (slot.getExtra("freeze_ref_video_uuid").isNotNullOrEmpty() &&
                        slot.getUUID() != slot.getExtra("freeze_ref_video_uuid"))
                )
        }

        /**
         * One summary object per track for logCleanupStats. isFromTemplate is an empty string when
         * the extra is absent, and slotCount is 0 when the slot list is null.
         */
        private fun trackToJson(track: NLETrack): JSONObject {
            val trackUiJson = JSONObject()
            trackUiJson.put("trackType", track.getTrackType().toString())
            trackUiJson.put("effectType", NleCanvasHelper.getEffectType(track).toString())
            trackUiJson.put("isFromTemplate", track.getExtra("is_from_template") ?: "")
            trackUiJson.put("slotCount", track.getSlots()?.size ?: 0)
            return trackUiJson
        }

        /**
         * True when any video-track slot with a VIDEO resource reports audio. For cut-same
         * templates, slots whose audio track type is CUTSAME_MUTE are left out first. Image slots
         * and models with no video tracks give false.
         */
        private fun hasAudioVideoSlot(newTemplateModel: NLEModel, isCutSame: Boolean): Boolean {
            return newTemplateModel.getTracks()
                ?.filter { it.getTrackType() == NLETrackType.VIDEO }
                ?.flatMap { it.getSlots() }
                ?.filter {
                    val resource = NLEResourceAV.dynamicCast(it.getMainSegment()?.getResource())
                    resource?.getResourceType() == NLEResType.VIDEO &&
                        (!isCutSame || NleCanvasHelper.getAudioTrackType(it) != "CUTSAME_MUTE")
                }
                ?.takeIf { it.isNotEmpty() }
                ?.any { NLEResourceAV.dynamicCast(it.getMainSegment()?.getResource())?.getHasAudio() == true }
                ?: false
        }
    }
}
