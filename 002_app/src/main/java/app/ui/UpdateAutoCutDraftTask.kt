/*
 * Writes an agent-produced NLE model JSON back into an existing draft for a creation ID, then
 * saves it. execute loads the edit model, either from a feature-flag mock or by querying and
 * converting the draft. It restores the JSON into a fresh editor, fixes the canvas ratio, applies
 * text stickers and repoints main-track video files, then stores the serialized result as the
 * draft's nleData. It then marks the draft complete, syncs music, template infos and auto-pick
 * fields, and replays the template through syncNLETemplateToPublicEditModel, which reads that
 * stored nleData and must finish before the save. describeEditModel and reportDraftSnapshot only
 * emit diagnostics between these stages.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.AutoPickTaskResponse
import com.ss.android.ugc.aweme.aigc.asynctask.models.MusicInfo
import com.ss.android.ugc.aweme.aigc.debug.IAutoCutDebugCapture
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.INLETextStickerService
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.music.model.extractMusicObject
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

/**
 * AI 自动剪辑完成后，将 agent 返回的最终 NLE 模板增量写回草稿，
 * 并同步 autoPickModel 状态。
 */
internal object UpdateAutoCutDraftTask {

    /**
     * Builds a one-line log summary of the edit model. With includeNleModelPreview, the NLE part
     * also appends describeNleHead(4, …) after the JSON summary. Text sticker models are described
     * with a limit of 6. Null draftInfoModel or stickerModel print as null instead of throwing.
     */
    internal fun describeEditModel(editModel: VideoPublishEditModel, includeNleModelPreview: Boolean): String {
        val creativeModel = editModel.creativeModel
        val nleDataSummary = if (includeNleModelPreview) {
            buildString {
                append(TextStickerDiagnostics.describeNleJson(editModel.nleData))
                append(' ')
                append(TextStickerDiagnostics.describeNleHead(4, editModel.nleData))
            }
        } else {
            TextStickerDiagnostics.describeNleJson(editModel.nleData)
        }
        return buildString {
            append("editModel(creationId=")
            append(editModel.creationId)
            append(",isDraft=")
            append(creativeModel.draftInfoModel?.isDraft)
            append(",asyncStatus=")
            append(creativeModel.asyncStatus)
            append(",asyncSource=")
            append(creativeModel.asyncSource)
            append(',')
            append(nleDataSummary)
            append(',')
            append(
                TextStickerDiagnostics.describeTextModels(
                    6,
                    creativeModel.stickerModel?.textStickerModels
                )
            )
            append(')')
        }
    }

    /**
     * Returns without touching any draft when either input string is empty, the draft query yields
     * null, conversion yields null, or the JSON cannot be restored. Every later step mutates
     * editModel in place and ends with a save.
     */
    suspend fun execute(
        creationId: String,
        nleModelJson: String,
        executeInitMusic: MusicInfo?,
        autoCutTasks: List<AutoPickTaskResponse>?,
        uploadedVid: String?,
        maeRequestId: String? = null
    ) {
        if (creationId.isEmpty() || nleModelJson.isEmpty()) {
            AigcLogger.log(
                "UpdateAutoCutDraftTask skip: creationId empty=${creationId.isEmpty()}, nleModelJson empty=${nleModelJson.isEmpty()}"
            )
            return
        }

        // 优先使用 mock 数据
        val mockEditModel = FeatureFlags.flag()?.mockEditModel()
        val editModel: VideoPublishEditModel? = if (mockEditModel != null) {
            AigcLogger.log("UpdateAutoCutDraftTask use mock cached editModel for creationId=$creationId")
            mockEditModel
        } else {
            // 1. 根据 creationId 获取草稿 draft
            val service = ServiceLocator.instance().draftComponent().draftQueryRunner()
            val query = service.query(DraftQuery(CreativeInfo(creationId)))
            if (query == null) {
                AigcLogger.log("UpdateAutoCutDraftTask queryDraft returned null for creationId=$creationId")
                return
            }
            AigcLogger.log("UpdateAutoCutDraftTask queryDraft success, version=${query.draftInfo().version}")
            val editModel = ServiceLocator.instance().editModelConverter().toEditModel(
                query,
                TaskParams(caller = "UpdateAutoCutDraftTask")
            )

            AigcLogger.log("UpdateAutoCutDraftTask draftModel2EditModel success")
            editModel
        }
        // Conversion may yield null; nothing is written in that case.
        if (editModel == null) return

        // 2. 恢复 NLE 数据
        val editor = EditorFactory.create()
        try {
            editor.restore(nleModelJson)
        } catch (e: Throwable) {
            AigcLogger.log("UpdateAutoCutDraftTask restore nleJson failed: ${e.message}")
            return
        }
        var restoredNleModel: NLEModel? = editor.model
        val modelSummary = TextStickerDiagnostics.describeNleModel(restoredNleModel, 6)
        AigcLogger.log("UpdateAutoCutDraftTask AutoPickTextDiag execute restoreNle $modelSummary")
        // The incoming JSON is passed as the override because editModel.nleData still holds the
        // draft's previous NLE data at this point.
        reportDraftSnapshot(editModel, "update_draft_after_restore", nleModelJson)

        // 更新 nle 画布比例
        restoredNleModel?.let { nleModel ->
            val effectScheme = editModel.creativeModel
            // The restored template's own canvas ratio is overwritten with a fixed 0.5625.
            nleModel.canvasRatio = 0.5625f
            AigcLogger.log(
                "UpdateAutoCutDraftTask AutoPickTextDiag execute beforeApplyText ${describeEditModel(editModel, includeNleModelPreview = true)}"
            )
            // If the service lookup yields null, the elvis branch only logs and the model keeps
            // the text it was restored with.
            pluggableSpi<INLETextStickerService>()?.applyText(
                nleModel,
                effectScheme,
                ScreenUtils.displayWidth
            ) ?: AigcLogger.log("UpdateAutoCutDraftTask skip textStickerModels: INLETextStickerService unavailable")
            AigcLogger.log(
                "UpdateAutoCutDraftTask AutoPickTextDiag execute afterApplyText ${describeEditModel(editModel, includeNleModelPreview = true)}"
            )
        }

        // The model is read from the editor again, so path migration works on whatever the editor
        // holds after text application.
        restoredNleModel = editor.model
        restoredNleModel?.let { nleModel ->
            if (SettingsManager.getInstance().getBooleanValue("aigc_update_draft_migrate_nle_paths_killswitch", false)) {
                AigcLogger.log("UpdateAutoCutDraftTask migrateNleMediaPaths: killswitch on, skip")
            } else {
                val mediaList = editModel.creativeModel.autoPickModel.mediaList
                if (mediaList.isNotEmpty()) {
                    // segMap is keyed by the preview segment's originImportPath and is empty when
                    // previewInfo or its video list is null. In both maps, duplicate keys keep the
                    // last entry.
                    val segMap = editModel.previewInfo?.videoList?.associateBy { it.originImportPath }.orEmpty()
                    val mediaMap = mediaList.associateBy { it.resId }
                    // Counts every slot of the sorted main track, not only video slots, because it
                    // is incremented after each slot regardless of outcome.
                    var slotIndex = 0
                    nleModel.mainTrack?.sortedSlots?.forEach { slot ->
                        val videoSlot = NLESegmentVideo.dynamicCast(slot.mainSegment)
                        if (videoSlot != null && videoSlot.avFile != null && videoSlot.resource?.resourceId != null) {
                            val resId = videoSlot.resource!!.resourceId
                            // When the slot's resource id matches no media item, the item is
                            // picked by position instead. For example, with 3 media items and
                            // slotIndex 4 it becomes mediaList[1]. The modulo cannot divide by
                            // zero because mediaList was checked non-empty above.
                            val item = mediaMap[resId] ?: mediaList[slotIndex % mediaList.size]
                            val seg = segMap[item.filePath]
                            // Prefers the prepared preview video path for the item's file and
                            // falls back to the item's own filePath.
                            val pathPrepared = seg?.videoPath ?: item.filePath
                            // The path is rewritten only when it is non-empty, differs from the
                            // current file and exists on disk. A missing file leaves the slot on
                            // its original path.
                            if (pathPrepared.isNotEmpty() && pathPrepared != videoSlot.avFile!!.resourceFile) {
                                if (!FileUtils.exists(pathPrepared)) {
                                    AigcLogger.log("UpdateAutoCutDraftTask migrateNleMediaPaths: slot $slotIndex SKIP, file missing: $pathPrepared")
                                } else {
                                    AigcLogger.log("UpdateAutoCutDraftTask migrateNleMediaPaths: slot $slotIndex, ${resId}, ${videoSlot.avFile!!.resourceFile} -> $pathPrepared")
                                    videoSlot.avFile!!.resourceFile = pathPrepared
                                }
                            }
                        }
                        slotIndex++
                    }
                }
            }
        }

        // Changes are committed and the editor finished before store, so the stored string
        // reflects the text and path edits. It replaces the draft's nleData wholesale.
        editor.commit()
        editor.done()

        // 3. 序列化全量数据到 edit model
        editModel.nleData = editor.store()
        AigcLogger.log(
            "UpdateAutoCutDraftTask AutoPickTextDiag execute afterStore ${TextStickerDiagnostics.describeNleJson(editModel.nleData)} ${TextStickerDiagnostics.describeNleModel(editor.model, 6)} ${describeEditModel(editModel, includeNleModelPreview = false)}"
        )
        reportDraftSnapshot(editModel, "update_draft_after_store", editModel.nleData)

        // Only under this config does the edit model also keep the live NLE model object, with the
        // change flag reset.
        if (NleDataConfig.isEnabled) {
            editModel.nleModel = editor.model
            editModel.nleDataChange = false
        }

        // 更新草稿状态为完成
        editModel.creativeModel?.asyncStatus = DraftStatus.COMPLETE.ordinal
        editModel.creativeModel?.asyncSource = Source.AUTO_CUT_AGENT.source

        // 同步音乐信息到 editModel
        executeInitMusic?.avMusic?.let { avMusic ->
            val musicObject = avMusic.extractMusicObject()
            // Music is synced only when a music object can be extracted. It is assigned to
            // musicBuzModel before syncMusic runs with forceSyncInfo false.
            if (musicObject != null) {
                val creativeModel = editModel.creativeModel
                if (creativeModel == null) {
                    AigcLogger.log("UpdateAutoCutDraftTask skip music sync: creativeModel null")
                } else {
                    val musicBuzModel = creativeModel.musicBuzModel
                    musicBuzModel.music = musicObject
                    MusicBuzHelper.syncMusic(
                        velocitySong = avMusic,
                        forceSyncInfo = false,
                        musicBuzModel = musicBuzModel
                    )
                }
            }
        }

        // 3. 回写 templateInfos（如有）
        if (!autoCutTasks.isNullOrEmpty()) {
            // The template list is replaced, not merged, so entries from earlier runs are dropped.
            // A null or empty autoCutTasks leaves the existing list untouched.
            val autoPickModel = editModel.creativeModel.autoPickModel
            autoPickModel.templateInfos.clear()
            autoPickModel.templateInfos.addAll(autoCutTasks.map {
                // Missing music cover or name become empty strings rather than null.
                AutoPickTemplateDraft(
                    taskId = it.taskId,
                    musicId = it.musicId,
                    draftText = it.nleDraft,
                    coverThumbUrl = it.avMusic?.coverThumb?.uri.orEmpty(),
                    musicName = it.avMusic?.name.orEmpty(),
                    title = it.title
                )
            })
            AigcLogger.log("UpdateAutoCutDraftTask persisted ${autoCutTasks.size} templateInfos to AutoPickModel")
            // 最多取前 4 条作为样例输出
            val templateInfos = editModel.creativeModel?.autoPickModel?.templateInfos.orEmpty()
            // For example, 6 templates log as "[id1:t1;id2:t2;id3:t3;id4:t4]" with count=6.
            val samples = templateInfos.take(4).joinToString(separator = ";", prefix = "[", postfix = "]") {
                "${it.taskId}:${it.title}"
            }
            AigcLogger.log(
                "UpdateAutoCutDraftTask AutoPickTextDiag execute templateInfos autoPickTemplateInfos(count=${templateInfos.size},samples=$samples)"
            )
        }

        // 4. 回写 autoPickModel 信息
        editModel.creativeModel.autoPickModel.apply {
            // Both fields are assigned directly even when null, so a caller omitting maeRequestId
            // clears any earlier value.
            this.uploadedVid = uploadedVid
            this.maeRequestId = maeRequestId
            taskCount = AutoPickTaskCount.count()
        }

        // 如果开启实验，设置触发模块面板
        if (CompletionPanelExperiment.isCompletionPanelEnabled) {
            editModel.creativeModel.autoPickModel.tobeShowAutoCutPanel = true
        }

        // 5. 同步 NLE 模板到公开 EditModel，需在 saveDraft 之前完成
        AigcLogger.log(
            "UpdateAutoCutDraftTask AutoPickTextDiag execute beforeSyncTemplateEditModel ${describeEditModel(editModel, includeNleModelPreview = true)}"
        )
        // Reads the nleData stored above and must run before the save so template-derived effects
        // are persisted.
        syncNLETemplateToPublicEditModel(ServiceLocator.application, editModel)
        AigcLogger.log(
            "UpdateAutoCutDraftTask AutoPickTextDiag execute afterSyncTemplateEditModel ${describeEditModel(editModel, includeNleModelPreview = true)}"
        )
        reportDraftSnapshot(editModel, "update_draft_after_sync_template", editModel.nleData)

        // 6. 保存草稿
        // mock 路由直接跳过 draft 存草稿。
        if (editModel.creativeModel?.isMockRoute() != true) {
            AigcLogger.log(
                "UpdateAutoCutDraftTask AutoPickTextDiag execute beforeSaveDraft ${describeEditModel(editModel, includeNleModelPreview = true)}"
            )
            val ctx = ServiceLocator.instance().draftComponent().draftRepository()
            val saveTask = DraftSaveTask(editModel, TaskParams(caller = "AUTOCUT_SAVE_DRAFT", scene = 38), false)
            // The save result is only logged; a failed save is neither retried nor reported to the
            // caller.
            val ctrl = ctx.save(saveTask, null)
            AigcLogger.log("UpdateAutoCutDraftTask save draft result=${ctrl.result.isSuc}")
        } else {
            AigcLogger.log("UpdateAutoCutDraftTask skip save draft for mock route, creationId=$creationId")
        }
    }

    /**
     * 将 NLE 模板数据同步到公开的 EditModel 上。
     * 使用 ITemplateApplyService 应用模板，结果直接写入 creativeModel。
     */
    private fun syncNLETemplateToPublicEditModel(
        app: Context,
        editModel: VideoPublishEditModel
    ) {
        // Returns before setting the template type when there is no creative model.
        val creativeModel = editModel.creativeModel
        if (creativeModel == null) {
            AigcLogger.log("UpdateAutoCutDraftTask syncNLETemplateToPublicEditModel: creativeModel null")
            return
        }
        val nleData = editModel.nleData
        // The template type is written even when nleData is empty and no template is applied.
        val templateType = TemplateType.AUTO_PICK_TEMPLATE
        editModel.creativeModel.templateData.templateType = templateType.value
        editModel.creativeModel?.templateData?.ttTemplateType =
            CategoryNames.categoryOf(templateType)
        if (!nleData.isNullOrEmpty()) {
            // restore nle draft
            val nleEditor = EditorFactory.create()
            nleEditor.restore(nleData)
            val nleModel = nleEditor.model
            // 去除模板中自带的文字贴纸 track
            val sourceModelSummary = TextStickerDiagnostics.describeNleModel(nleModel, 6)
            AigcLogger.log("UpdateAutoCutDraftTask AutoPickTextDiag syncNLETemplateToPublicEditModel beforeStripText ${TextStickerDiagnostics.describeNleJson(nleData)} $sourceModelSummary ${describeEditModel(editModel, includeNleModelPreview = false)}")
            // Iterates over a copy because removeTrack mutates the track list. Only the first slot
            // is checked, so a sticker track whose text sticker sits in a later slot is kept.
            nleModel?.tracks?.toList()?.forEach { track ->
                if (track.trackType == NLETrackType.STICKER &&
                    NLESegmentTextSticker.dynamicCast(track.slots.getOrNull(0)?.mainSegment) != null
                ) {
                    nleModel.removeTrack(track)
                }
            }
            AigcLogger.log("UpdateAutoCutDraftTask AutoPickTextDiag syncNLETemplateToPublicEditModel afterStripText ${TextStickerDiagnostics.describeNleModel(nleModel, 6)}")
            // Any Exception from applyTemplate, the null assertion on nleModel, or volume sync is
            // logged here. execute then continues to the save.
            try {
                 val result = pluggableSpi<ITemplateApplyService>()
                     ?.applyTemplate(
                         context = app,
                         nleModel = nleModel!!,
                         editModel = editModel,
                         effectManager = EffectManagerProvider.effectManager,
                         creativeModel = creativeModel,
                     )
                // The effect list is replaced with a copy only when a result with a non-null
                // effectList comes back.
                result?.effectList?.let { effectList ->
                    creativeModel.editEffectModel.effectList = ArrayList(effectList)
                }

                // 用 NLE 音频片段的最大音量同步音乐音量
                syncMusicVolume(editModel, nleModel)
                AigcLogger.log("UpdateAutoCutDraftTask AutoPickTextDiag syncNLETemplateToPublicEditModel afterRecoverTemplateEdits ${describeEditModel(editModel, includeNleModelPreview = true)}")
            } catch (e: Exception) {
                Logger.log(LogTag.AUTO_CUT, "recoverTemplateEdits error ${e.message}")
            }
        }
    }

    /**
     * 用 NLE 音频片段的最大音量同步音乐音量
     */
    private fun syncMusicVolume(editModel: VideoPublishEditModel, nleModel: NLEModel) {
        // Takes the highest volume among audio segments on active tracks; -1 means none was found.
        // For example, active segments at 0.3 and 0.8 give 0.8. With no audio the music volume is
        // left as it was.
        val volume = nleModel.tracks.filter { it.isTrackActive }.flatMap { it.slots }.mapNotNull {
            val audioSegment = NLESegmentAudio.dynamicCast(it.mainSegment)
            audioSegment
        }.maxOfOrNull { audioTrack ->
            audioTrack.volume
        } ?: -1F
        if(volume >= 0F) editModel.creativeModel?.musicBuzModel?.musicVolume = volume

    }

    /**
     * Each field is read inside runCatching with a fallback (-1, "", 0 or false), and the capture
     * call is wrapped too, so diagnostics cannot abort execute. nleDataOverride lets a caller
     * report NLE data that has not yet been written to editModel.
     */
    private fun reportDraftSnapshot(
        editModel: VideoPublishEditModel,
        stage: String,
        nleDataOverride: String? = null
    ) {
        val draftSnapshot = JSONObject()
        draftSnapshot.put("textStickerModelCount", runCatching { editModel.creativeModel.stickerModel.textStickerModels.size }.getOrDefault(-1))
        draftSnapshot.put("effectListCount", runCatching { editModel.effectList.size }.getOrDefault(-1))
        draftSnapshot.put("adjustFilterResourcePathCount", runCatching { editModel.editorProModel.adjustFilterResourcePaths.size }.getOrDefault(-1))
        // The override is hashed when given, otherwise the edit model's current nleData; unlike
        // the other fields this one is not wrapped in runCatching.
        draftSnapshot.put("nleDataHash", TextStickerDiagnostics.jsonHash(nleDataOverride ?: editModel.nleData))
        draftSnapshot.put("autoCutCurTemplateId", runCatching { editModel.creativeModel.autoCutModel.curTemplateId }.getOrDefault(""))
        draftSnapshot.put("autoCutCurTemplateType", runCatching { editModel.creativeModel.autoCutModel.curTemplateType }.getOrDefault(0))
        draftSnapshot.put("videoCoverPathPresent", runCatching { !editModel.videoCoverPath.isNullOrBlank() }.getOrDefault(false))

        val payload = JSONObject()
        payload.put("source", "UpdateAutoCutDraftTask")
        runCatching {
            pluggableSpi<IAutoCutDebugCapture>()?.capture(
                creationId = editModel.creationId,
                stage = stage,
                payload = draftSnapshot,
                nleData = nleDataOverride ?: editModel.nleData,
                metadata = payload
            )
        }
    }

}
