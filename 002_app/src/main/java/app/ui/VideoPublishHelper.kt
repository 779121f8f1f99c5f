/*
 * Chooses the watermark for an edited video and picks the task that will publish it.
 * buildWatermarkParam first gathers signals: advanced edit, an edited AI-chat template, AI
 * watermark types and the caller's flag. It then derives the AIGC label type and tries its
 * builders in a fixed order, returning the first result converted to a parameter, or null. publish
 * computes that parameter differently for posts and non-posts, then returns an image, DM, text or
 * compile task. Only the compile task receives the watermark.
 */
package app.ui

import aigc.AigcLabelChecker
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr
import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.wavepublish.dm.service.IDM2CreativeService
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.vesdk.VEWatermarkParam
import kotlin.jvm.functions.Function0

object VideoPublishHelper {
    /**
     * Resolved on first use; publish requires a non-null service for DM media models and throws
     * IllegalArgumentException otherwise.
     */
    val lazyDmService = LazyFactory.create { pluggableSpi(IDM2CreativeService::class.java) }

    /**
     * Returns null when the builder returns null, or when the final case finds no local watermark
     * need or the model is not saved locally. The first case does not check localTempPath or
     * saveModel, so a null in either throws IllegalArgumentException there.
     */
    fun buildWatermarkParam(publishModel: VideoPublishEditModel, isForPost: Boolean, isNeedWaterMark: Boolean): VEWatermarkParam? {
        val isAdvancedEdit = AdvancedEditChecker.check(publishModel)
        val aiChatService = pluggableSpi(IAiChatFeatureService::class.java)
        val templateService = aiChatService?.getEditChecker()
        // Checks the edit state with the boolean argument both true and false; either result marks
        // the template as edited.
        val isTemplateAiChatAndEdited = templateService != null && (templateService.isEdited(publishModel.creativeModel, publishModel.previewInfo, true) || templateService.isEdited(publishModel.creativeModel, publishModel.previewInfo, false))
        val service2 = DeepThinkHandlerFactory.getPublishService()
        val aiwatermarkList: List<String>? = service2?.getAiWatermarkTypes(publishModel.creativeModel)
        // Any of these signals blocks the default watermark below. For example, a non-empty AI
        // watermark list still makes this true when isNeedWaterMark is false.
        val isAnyWatermark = isNeedWaterMark || isAdvancedEdit || isTemplateAiChatAndEdited || (aiwatermarkList != null && !aiwatermarkList.isEmpty())
        var aigcLabelType = 0
        // With the experiment on, the label type stays 0 unless the content has AIGC,
        // manualChangeAIGCLabelType equals 1, or another watermark signal is set. With it off, the
        // stored type is always used.
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            val isAigc = AigcLabelChecker.hasAigcContent(publishModel)
            val changeType = publishModel.creativeModel.privacySettingModel.aigcSafetyConfig.manualChangeAIGCLabelType
            if (isAigc || (changeType != null && changeType == 1) || isAnyWatermark) {
                aigcLabelType = publishModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
            }
        } else {
            aigcLabelType = publishModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
        }
        // Default case: only when the default watermark is wanted and no special watermark signal
        // is set.
        val watermark: WatermarkOutput? = if (SizeUtils2.shouldAddWatermark(publishModel, isForPost) && !isAnyWatermark) {
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            val draftSaveModel = requireNotNull(publishModel.saveModel)
            val formatType = draftSaveModel.saveType
            // A saveType of 2 enables the vertical offset adjustment applied after building.
            val isInstagramMode = formatType == 2
            val featureEnabled = ExperimentFlags.enabled.value as Boolean
            var creatorText = ""
            // With the flag on, creator names from voice-changed NLE slots and from creator-voice
            // text stickers are merged into one text. With it off, a fixed string resource is used
            // when any sticker has a creator voice.
            if (featureEnabled) {
                // LinkedHashSet keeps first-seen order, so names appear in track and slot order,
                // followed by stickers.
                val creatorNames: MutableSet<String> = LinkedHashSet<String>()
                val nleData = publishModel.nleData
                if (nleData != null && nleData.length != 0) {
                    AutoCutTelemetry.report(2)
                    val editor: NLEEditor = EditorFactory.create()
                    editor.restore(publishModel.nleData)
                    val model: NLEModel? = editor.model
                    if (model != null) {
                        val tracks: VecNLETrackSPtr? = model.tracks
                        if (tracks != null && !tracks.isEmpty()) {
                            val trackIterator = tracks.iterator()
                            while (trackIterator.hasNext()) {
                                val nLETrack: NLETrack = trackIterator.next()
                                for (node: NLENode? in nLETrack.slots) {
                                    if (node != null && node.hasExtra("extra_voice_change_creator_username")) {
                                        val voiceUsername = node.getExtra("extra_voice_change_creator_username")
                                        // Empty usernames are skipped. The set already rejects
                                        // duplicates, so the contains check only avoids a
                                        // redundant add.
                                        if (voiceUsername.length > 0 && !creatorNames.contains(node.getExtra("extra_voice_change_creator_username"))) {
                                            creatorNames.add(node.getExtra("extra_voice_change_creator_username"))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val stickerList = publishModel.textStickerDataList
                if (stickerList != null && !stickerList.isEmpty()) {
                    for (stickerData in publishModel.textStickerDataList) {
                        // Sticker names are added without the empty check applied to slot names.
                        if (stickerData.isCreatorVoice) {
                            creatorNames.add(stickerData.voiceCreatorUserName)
                        }
                    }
                }
                // Each name is followed by ", ", so names a and b build "a, b, ".
                var voiceUsernames = ""
                for (username in creatorNames) {
                    voiceUsernames = voiceUsernames + username + ", "
                }
                val trimmedUsernames = kotlin.text.b0.LJJL(", ", voiceUsernames)
                // The creator text stays empty unless the processed name string is non-empty;
                // otherwise that string is formatted into a resource.
                if (StringUtils4.isNotEmpty(trimmedUsernames)) {
                    creatorText = ServiceLocator5.application.getString(2131822966, trimmedUsernames)
                }
            } else {
                val stickerList = publishModel.textStickerDataList
                if (stickerList != null && !stickerList.isEmpty() && publishModel.textStickerDataList.any { it.isCreatorVoice }) {
                    // Reads the string through the top activity, falling back to the application
                    // context if that throws.
                    creatorText = try {
                        ActivityStack.getTopActivity().getString(2131859666)
                    } catch (e: Exception) {
                        AppContextProvider.getContext().getString(2131859666)
                    }
                }
            }
            // Every branch loads the watermark config before calling its builder.
            ServiceLocator5.get().getWatermarkConfig().load()
            val sourcePath = requireNotNull(publishModel.localTempPath)
            val currentUser = ServiceLocator5.get().accountService.currentUser
            val fileName = requireNotNull(publishModel.localTempPath)
            // Both the path and file name arguments are localTempPath.
            val value = WatermarkBuilder.buildWatermark(formatType, sourcePath, currentUser, videoSize, true, fileName, isInstagramMode, publishModel.creativeInfo, creatorText, aigcLabelType, false, false)
            if (isInstagramMode && value != null) {
                // Shift the watermark down by half of the size difference
                val sizeDiff = videoSize[1] - videoSize[0]
                // Applied only when the second dimension exceeds the first; for example, 720 and
                // 1280 add 280 to yOffset.
                if (sizeDiff > 0) {
                    value.settings.yOffset += sizeDiff / 2
                }
            }
            value
        } else if (isAdvancedEdit && StringUtils4.isNotEmpty(publishModel.localTempPath)) {
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            ServiceLocator5.get().getWatermarkConfig().load()
            val path = requireNotNull(publishModel.localTempPath)
            val creativeInfo = publishModel.creativeInfo
            val fileName = requireNotNull(publishModel.localTempPath)
            WatermarkBuilder.buildAdvancedEditWatermark(path, videoSize, creativeInfo, true, fileName, aigcLabelType)
        } else if (isTemplateAiChatAndEdited && StringUtils4.isNotEmpty(publishModel.localTempPath)) {
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            ServiceLocator5.get().getWatermarkConfig().load()
            val path = requireNotNull(publishModel.localTempPath)
            val creativeInfo = publishModel.creativeInfo
            val fileName = requireNotNull(publishModel.localTempPath)
            WatermarkBuilder.buildAiChatTemplateWatermark(path, videoSize, creativeInfo, true, fileName, aigcLabelType)
        } else if (aiwatermarkList != null && aiwatermarkList.contains("TIKTOK_AI_CHAT_EDIT") && StringUtils4.isNotEmpty(publishModel.localTempPath)) {
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            val aiChatEditModel = publishModel.creativeModel.aigcBusinessModel.aiChatEditModel
            val taskType = aiChatEditModel?.creationModel?.generationModel?.taskType
            ServiceLocator5.get().getWatermarkConfig().load()
            val path = requireNotNull(publishModel.localTempPath)
            val creativeInfo = publishModel.creativeInfo
            val fileName = requireNotNull(publishModel.localTempPath)
            WatermarkBuilder.buildAiChatEditWatermark(path, videoSize, creativeInfo, true, fileName, "AI-generated", TaskTypeMapper.getLabel(taskType), ServiceLocator5.get().accountService.currentUser)
        } else if (aiwatermarkList != null && !aiwatermarkList.isEmpty() && StringUtils4.isNotEmpty(publishModel.localTempPath)) {
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            ServiceLocator5.get().getWatermarkConfig().load()
            val path = requireNotNull(publishModel.localTempPath)
            val creativeInfo = publishModel.creativeInfo
            val fileName = requireNotNull(publishModel.localTempPath)
            // Also passes shouldAddWatermark, which can be true here because the AI watermark
            // types kept the default case from running.
            WatermarkBuilder.buildAiFeatureWatermark(path, videoSize, creativeInfo, true, fileName, aigcLabelType, aiwatermarkList, ServiceLocator5.get().accountService.currentUser, SizeUtils2.shouldAddWatermark(publishModel, isForPost))
        } else {
            // Last resort: a watermark is built only for models that need a local watermark and
            // are saved locally; otherwise no watermark at all.
            if (!SizeUtils2.needsLocalWatermark(publishModel) || !publishModel.isSaveLocal) {
                return null
            }
            val videoSize = SizeUtils2.getVideoSize(publishModel)
            ServiceLocator5.get().getWatermarkConfig().load()
            val path = requireNotNull(publishModel.localTempPath)
            val creativeInfo = publishModel.creativeInfo
            val fileName = requireNotNull(publishModel.localTempPath)
            WatermarkBuilder.buildLocalSaveWatermark(path, videoSize, creativeInfo, true, fileName, aigcLabelType)
        }
        // A null builder result also yields null.
        return watermark?.toWatermarkParam()
    }

    fun publish(publishModel: VideoPublishEditModel, isForPost: Boolean, isNeedWaterMark: Boolean, onComplete: Function0<Unit>): PublishTask2 {
        // Marks the current scene as tool_merging before any watermark work.
        ServiceLocator5.get().getSceneService().updateCurrentScene("tool_merging", true)
        // For posts, a watermark is built only when the caller asks for one and the model needs a
        // local watermark, and needExtFile is then cleared. Non-posts build with both flags false,
        // so isNeedWaterMark does not block the default case for them.
        val waterMask = if (isForPost) {
            if (isNeedWaterMark && SizeUtils2.needsLocalWatermark(publishModel)) {
                val watermarkParam = buildWatermarkParam(publishModel, true, true)
                watermarkParam?.also { it.needExtFile = false }
            } else null
        } else {
            buildWatermarkParam(publishModel, false, false)
        }
        val dmMediaModel = publishModel.creativeModel.dmMediaModel
        // Order matters: image mode wins over DM media, DM types 0 and 4 get the default DM task,
        // other DM types get the media task, and a text upload model is checked only after these.
        return when {
            EditModelUtils.isImageMode(publishModel) -> ImageCompileTask(onComplete)
            dmMediaModel != null && (dmMediaModel.type == 0 || dmMediaModel.type == 4) -> {
                val service = requireNotNull(lazyDmService.value as IDM2CreativeService?)
                service.createDefaultTask()
            }
            dmMediaModel != null -> {
                val service = requireNotNull(lazyDmService.value as IDM2CreativeService?)
                service.createMediaTask()
            }
            publishModel.textPublishUploadModel != null -> TextPublishTask()
            else -> CompileTask(waterMask, isNeedWaterMark, onComplete)
        }
    }
}
