/*
 * Turns an NLE draft JSON into a prebuilt edit model and saves draft metadata through
 * ChatDraftSerializer. It then serializes a snapshot of that model to a file and registers the
 * file on the chat draft task for the message. Control runs in one straight path: restore and
 * commit the editor, build the VideoPublishEditModel, save metadata, serialize, write the file,
 * then save the task and read the draft back to confirm it. Each of the four early exits logs an
 * error, ends the trace begun at the top and returns null, so any new exit must also call
 * TraceLogger.end. The chat draft service is looked up once and used both to read task fields
 * before saving and to persist the path after writing.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.infoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.nleData
import com.ss.android.ugc.aweme.shortvideo.edit.videoCoverPath
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.PipelineStepPayload
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.answer.edit.AIChatEditorEditModelSnapshot
import org.json.JSONObject
import java.io.File

/**
 * Restores the NLE draft, prebuilds the edit model from it and writes a serialized snapshot of that model
 * into the AI chat task folder of [draftId].
 *
 * Returns the snapshot file path once the chat draft has recorded it for [messageId], otherwise null.
 */
suspend fun prebuildEditModelSnapshot(
    nleDraftJson: String,
    messageId: String,
    isPugcTemplate: Boolean,
    resourceType: String,
    materialType: Int,
    resourceJson: String,
    sceneName: String,
    draftId: String,
): String? {
    val traceTag = "AIChatEditorEditEntryServiceImpl@3fcc.prebuildEditModelSnapshot\$2"
    // Every return below, on success or failure, is preceded by TraceLogger.end with this same
    // tag.
    TraceLogger.begin(traceTag)

    // === 1. NLE Model Restore ===
    val context: Context = AppContextProvider.getApplicationContext()
    // The effect manager and the NLE library are set up before an NLEEditor is created, so that
    // restore can run against a loaded library.
    EffectManagerProvider.ensureInit(null)
    NLE.loadNLELibrary(true, NleConfigProvider.get(), true)
    val editor = NLEEditor()
    editor.restore(nleDraftJson)
    // The ratio is set before commit so that the committed model and the data later taken from
    // editor.store() both carry it. If restore left no model, the safe call skips this and the
    // null check below returns.
    editor.model?.canvasRatio = 0.5625f
    editor.commit()
    editor.done()
    // === 2. Restored model check ===
    val restoredNLEModel = editor.model
    if (restoredNLEModel == null) {
        AppLogger.e("AIChatEditorEditEntry", "prebuild: NLE model null after restore, messageId=$messageId")
        TraceLogger.end(traceTag)
        return null
    }

    // === 3. Prebuild edit model ===
    val draftData = editor.store()
    // If no template model can be created from the draft, pptxData becomes an empty string instead
    // of null.
    val pptxData = NLETemplateModel.createFromDraft(restoredNLEModel)?.store() ?: ""
    // The preview workspace keyed by messageId is prepared before the edit model is built from it.
    ServiceLocator.get().mainServices().pathService
        .ensureWorkspace(
            CreativeInfo(messageId),
            app.ui.DraftBizType.VE_PREVIEW_WORKSPACE,
        )
    val prebuiltEditModel: VideoPublishEditModel = EditModelPrebuilder.build(
        context,
        restoredNLEModel,
        draftData,
        messageId,
        isPugcTemplate = isPugcTemplate,
        resourceType = resourceType,
    )
    val chatDraftService = pluggableSpi(IAIChatEditorDraftService::class.java)
    // A failure while reading the draft is logged and treated like a missing draft. coverPath,
    // title and pickThemeName then fall back to empty or null.
    val chatDraft = runCatching { chatDraftService?.get(draftId) }
        .onFailure { AppLogger.e("AIChatEditorEditEntry", "prebuild: read ChatDraft failed: ${it.message}") }
        .getOrNull()
    val taskDraft = chatDraft?.tasks?.firstOrNull { it.messageId == messageId }
    val coverPath = taskDraft?.coverPath ?: ""
    // A music id of 0 counts as unset. For example, id 4021 gives "4021", while 0 or no music
    // gives "".
    val musicId = prebuiltEditModel.creativeModel?.musicBuzModel?.music?.let { music ->
        music.id.takeIf { it != 0L }?.toString()
    } ?: ""

    // A non-zero materialType always wins. With 0 and isPugcTemplate true, the result is
    // PUGC_TEMPLATE.value; with false, it is AUTO_PICK_TEMPLATE.value.
    val resolvedTemplateType = materialType.takeIf { it != 0 }
        ?: if (isPugcTemplate) AutoCutTemplateType.PUGC_TEMPLATE.value
        else AutoCutTemplateType.AUTO_PICK_TEMPLATE.value

    // A blank resourceJson, a parse exception, a null parse result, or a templateUrl that is blank
    // or "not_set" each give "".
    val resolvedCloudTemplateId = resourceJson.takeIf { it.isNotBlank() }?.let { rj ->
        runCatching {
            val parsed = JsonCodec.fromJson(rj, CutsameDataItem::class.java)
            parsed?.templateUrl?.takeIf { it.isNotBlank() && it != "not_set" } ?: ""
        }.getOrDefault("")
    } ?: ""
    // A resourceType that ThemeLookup does not know yields an empty theme key.
    val resolvedThemeKey = ThemeLookup.find(resourceType)?.value ?: ""

    // Metadata is saved before serialization, so it stays saved even when a later step returns
    // null.
    ChatDraftSerializer.save(
        prebuiltEditModel, messageId, pptxData, coverPath,
        pickThemeName = chatDraft?.pickThemeName,
        musicId = musicId,
        materialType = resolvedTemplateType,
        title = taskDraft?.title,
        themeKey = resolvedThemeKey,
        cloudTemplateId = resolvedCloudTemplateId,
        sceneName = sceneName,
        cutsameDataItemJson = resourceJson,
    )

    // === 4. Snapshot serialize ===
    val snapshotJson = runCatching {
        EditModelTextTrace.trace(
            prebuiltEditModel,
            "serialize_before",
            "creationId=${prebuiltEditModel.creativeInfo?.creationId ?: ""}",
        )
        val creativeModel = prebuiltEditModel.creativeModel
        // If Gson output is null or blank, the block yields null, and the check after it ends the
        // function.
        val creativeModelJson: String? = creativeModelGson.value.toJson(creativeModel)
        if (creativeModelJson.isNullOrBlank()) {
            AppLogger.e("AIChatEditorEditModelSnapshotSerde", "serialize: creativeModelGson produced blank json")
            null
        } else {
            AppLogger.i(
                "AIChatEditorEditModelSnapshotSerde",
                "textSnapshotTrace stage=serialize_afterCreativeModelGson creationId=" +
                    (prebuiltEditModel.creativeInfo?.creationId ?: "") +
                    " creativeModelJsonLen=" + creativeModelJson.length +
                    " creativeModelJsonHash=" + JsonHash.hash(creativeModelJson) +
                    " launchNleTextSegments=" + EditModelTextTrace.countNleTextSegments(prebuiltEditModel.nleData ?: ""),
            )
            // The reported event carries the same creationId, length, hash and segment count as
            // the info log above.
            val traceEvent = JSONObject()
            traceEvent.put("eventName", "edit_model_text_snapshot_trace")
            traceEvent.put("stage", "serialize_afterCreativeModelGson")
            traceEvent.put("creationId", prebuiltEditModel.creativeInfo?.creationId ?: "")
            traceEvent.put("creativeModelJsonLen", creativeModelJson.length)
            traceEvent.put("creativeModelJsonHash", JsonHash.hash(creativeModelJson))
            // The text segment count is worked out again here rather than reused from the log
            // line.
            traceEvent.put(
                "launchNleTextSegmentCount",
                EditModelTextTrace.countNleTextSegments(prebuiltEditModel.nleData ?: ""),
            )
            SnapshotEventReporter.report(traceEvent)
            val editModel = creativeModel.editModel
            val eventData = creativeModel.eventData
            // The snapshot holds the Gson JSON together with fields read straight from the edit
            // and creative models. The arguments are positional, so their order must match the
            // constructor.
            val snapshot = AIChatEditorEditModelSnapshot(
                creativeModelJson,
                editModel.editPreviewInfo,
                editModel.multiEditVideoStatusRecordData,
                creativeModel.albumModel.importInfoList,
                prebuiltEditModel.infoStickerModel,
                prebuiltEditModel.nleData,
                prebuiltEditModel.mShootWay,
                eventData.enterFrom,
                eventData.shootEnterMethod,
                creativeModel.recordData.origin,
                creativeModel.editModel.fromCut,
                creativeModel.importModel.isFastImport,
                creativeModel.draftInfoModel.isDraft,
                creativeModel.editModel.videoDurationFromVideoCutPage,
                prebuiltEditModel.mMusicPath,
                prebuiltEditModel.mMusicStart,
                prebuiltEditModel.mMusicEnd,
                prebuiltEditModel.videoCoverPath,
                creativeModel.musicBuzModel.musicVolume,
            )
            AppLogger.d(
                "AIChatEditorEditModelSnapshotSerde",
                "serialize text state: ${EditModelTextTrace.describeTextState(prebuiltEditModel)}",
            )
            // Blank output from JsonCodec also becomes null. Any exception thrown in this block is
            // logged below and also ends as null.
            JsonCodec.toJson(snapshot)?.takeIf { it.isNotBlank() }
        }
    }
        .onFailure { AppLogger.e("AIChatEditorEditModelSnapshotSerde", "serialize failed: ${it.message}", it) }
        .getOrNull()
    // When serialization fails, the function returns before any directory or file is created.
    if (snapshotJson.isNullOrBlank()) {
        AppLogger.e("AIChatEditorEditEntry", "prebuild: serialize returned null, messageId=$messageId")
        TraceLogger.end(traceTag)
        return null
    }

    // The path is built under draftId's AI_CHAT area, in tasks/<messageId>. Each message gets its
    // own directory, created with mkdirs, and holds a file of fixed name.
    val snapshotPath = ServiceLocator.get().mainServices().pathService
        .buildPath(
            CreativeInfo(draftId),
            app.ui.DraftBizType.AI_CHAT,
            "tasks${File.separator}$messageId",
            true,
        )
        .also { File(it).mkdirs() }
        .let { dir -> File(dir, "prebuilt_edit_model.json").also { FileTextReader.write(it, snapshotJson) }.absolutePath }
    AppLogger.i("AIChatEditorEditEntry", "prebuild: wrote snapshot messageId=$messageId -> $snapshotPath")

    // === 5. Chat Draft Update ===
    if (chatDraftService == null) {
        AppLogger.e("AIChatEditorEditEntry", "prebuild: draftService unavailable, snapshot not consumable")
        TraceLogger.end(traceTag)
        return null
    }
    // persisted is true only when the read-back task for messageId reports exactly snapshotPath.
    // An exception from saveTask or get gives false.
    val persisted = runCatching {
        chatDraftService.saveTask(
            draftId,
            PipelineStepPayload.TaskPersisted(
                messageId,
                PrebuiltTaskInfo(snapshotPath, musicId),
            ),
        )
        chatDraftService.get(draftId)
            ?.tasks
            ?.firstOrNull { it.messageId == messageId }
            ?.prebuiltEditModelPath == snapshotPath
    }
        .onFailure { AppLogger.e("AIChatEditorEditEntry", "prebuild: notify TaskPersisted failed: ${it.message}") }
        .getOrDefault(false)
    if (!persisted) {
        AppLogger.e("AIChatEditorEditEntry", "prebuild: ChatDraft did not persist snapshotPath, messageId=$messageId")
        TraceLogger.end(traceTag)
        return null
    }

    // The path is returned only once the chat draft is confirmed to hold it.
    TraceLogger.end(traceTag)
    return snapshotPath
}
