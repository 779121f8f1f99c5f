/*
 * Builds analytics parameters for AI-generated content in the pro editor and reports the
 * individual AI-creation events. fillAiCreateParams walks the NLE timeline's slots, resolves each
 * slot's AIGC item id, and looks up completed media items in the publish edit model to turn them
 * into "1"/"0" flags, counts and comma-joined lists in a caller-supplied string map. Most report
 * methods start from buildCommonParams, add their own fields, and pass the resulting paramMap to
 * EventTracker2.logEvent under a fixed event name. asyncFunctionList first attaches the host to
 * the tasks panel view model and then reads its function names.
 */
package app.ui

import aigcmedia.AigcMediaItemRestorer
import aigctask.AigcTaskHelper
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.ugc.android.editor.core.vm.BaseViewModel
import transition.SlotLogic

/**
 * 上报 AIGC 生成相关事件。
 */
object AigcEventReporter2 {

    /**
     * 给发布参数填充 AI 创作相关字段。
     * 检测当前轨道上是否存在 AIGC 生成内容，以及哪些 slot 是 AI 生成类型。
     */
    @JvmStatic
    fun fillAiCreateParams(nleModel: NLEModel, publishEditModel: VideoPublishEditModel, params: MutableMap<String, String>) {
        //  flag indicating whether any AIGC content exists on the timeline
        params["is_editorpro_ai_create"] = if (AigcTaskHelper.hasAiCreateContent(nleModel)) "1" else "0"

        // AI 视频中存在已完成的文生图结果
        val hasAiVideoWithImage = nleModel.tracks.flatMap { it.slots }.any { slot ->
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            // The checks are joined with &&, so they stop early: the AI-video check runs only for
            // a non-empty item id, and the T2I lookup runs only when that item is an AI video. The
            // resulting flag is true when a single AI-video item also has a completed
            // text-to-image media item.
            !itemId.isNullOrEmpty() &&
                AigcTaskHelper.isAiVideoItem(publishEditModel, itemId) &&
                AigcMediaItemRestorer.findMediaItems(
                    publishEditModel,
                    itemId,
                    AIGCGenerationParamType.T2I_TYPE,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                ).isNotEmpty()
        }

        // The two flags are set independently and can be satisfied by different slots. Once a flag
        // is true, its guard skips any further lookups for that flag.
        var hasAiImage = false
        var hasAiVideo = false
        for (slot in nleModel.tracks.flatMap { it.slots }) {
            // Here only a null id skips the slot, so an empty id still goes to the lookups. The
            // other slot loops in this method skip both null and empty ids.
            val itemId = AigcSlotIdResolver.getAigcItemId(slot) ?: continue
            if (!hasAiImage &&
                AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    AIGCGenerationParamType.T2I_TYPE,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                ) != null
            ) {
                hasAiImage = true
            }
            if (!hasAiVideo && AigcTaskHelper.isAiVideoItem(publishEditModel, itemId)) {
                hasAiVideo = true
            }
        }
        // The branches are checked in order, and && binds tighter than ||, so the combined value
        // wins first. Example: hasAiImage=true, hasAiVideo=false, hasAiVideoWithImage=true gives
        // "ai_image_and_ai_video". With no AIGC content at all, the value is an empty string.
        params["ai_create_content_type"] = when {
            hasAiImage && hasAiVideo || hasAiVideoWithImage -> "ai_image_and_ai_video"
            hasAiImage -> "ai_image"
            hasAiVideo -> "ai_video"
            else -> ""
        }

        // The count is the size of the helper's T2I id list and the id field is that list joined
        // with commas. An empty list gives "0" and "", and joinToString on an empty list already
        // yields "", so both branches of the if agree.
        val imageIds = AigcTaskHelper.getAiCreateItemIds(nleModel, publishEditModel, AIGCGenerationParamType.T2I_TYPE)
        val imageIdText = if (imageIds.isNotEmpty()) imageIds.joinToString(",") else ""
        params["ai_create_image_num"] = imageIds.size.toString()
        params["ai_create_image_id"] = imageIdText

        // Only slots on picture-in-picture tracks are checked for this flag. SlotLockHelper
        // decides what counts as AI-created.
        val pipSlots = NleTrackUtils.getPipTracks(nleModel).flatMap { it.slots }
        params["is_editorpro_pip_ai_create"] = if (pipSlots.any { SlotLockHelper.isAiCreatedSlot(it) }) "1" else "0"

        // The LinkedHashSet removes duplicate request keys and keeps the order in which they were
        // first seen. Tracks are walked in order and each track's sortedSlots in turn. Example:
        // slots carrying keys a, b, a produce "a,b". The lookup passes null as the media type,
        // unlike the typed lookups above.
        val requestKeys = LinkedHashSet<String>()
        for (slot in nleModel.tracks.flatMap { it.sortedSlots }) {
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (!itemId.isNullOrEmpty()) {
                val item = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    null,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                )
                // Items with an empty request key are skipped, so the joined list has no blank
                // entries from them.
                if (item != null && item.algoRequestKey.isNotEmpty()) {
                    requestKeys.add(item.algoRequestKey)
                }
            }
        }
        val requestKeyList = requestKeys.toList()
        params["ai_create_req_key"] = if (requestKeyList.isNotEmpty()) requestKeyList.joinToString(",") else ""

        // Task types are removed from duplicates and kept in first-seen order, like the request
        // keys. A media type not listed in the when below adds an empty string, which still takes
        // a place in the joined list. Example: T2V then an unlisted type gives "text2video,".
        val taskTypes = LinkedHashSet<String>()
        for (slot in nleModel.tracks.flatMap { it.sortedSlots }) {
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (!itemId.isNullOrEmpty()) {
                val item = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    null,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                )
                if (item != null) {
                    val taskType = when (item.param.mediaType) {
                        // FL2V items are split by sub-type: an AI_TRANSITION item reports
                        // "ai_transition", and any other FL2V item reports "fl2video".
                        AIGCGenerationParamType.FL2V_TYPE ->
                            if (item.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) "ai_transition" else "fl2video"
                        AIGCGenerationParamType.I2V_TYPE -> "image2video"
                        AIGCGenerationParamType.T2V_TYPE -> "text2video"
                        AIGCGenerationParamType.I2I_TYPE -> "image2image"
                        AIGCGenerationParamType.T2I_TYPE -> "text2image"
                        AIGCGenerationParamType.V2V_TYPE -> "video2video"
                        else -> ""
                    }
                    taskTypes.add(taskType)
                }
            }
        }
        val taskTypeList = taskTypes.toList()
        params["ai_create_task_type"] = if (taskTypeList.isNotEmpty()) taskTypeList.joinToString(",") else ""

        // Items that isExcludedFromReport rejects add no model name. Empty names are dropped only
        // after de-duplication. If none are left, the "ai_create_model" key is not written at all,
        // rather than written as an empty string.
        val modelNames = LinkedHashSet<String>()
        for (slot in nleModel.tracks.flatMap { it.sortedSlots }) {
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (!itemId.isNullOrEmpty()) {
                val item = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    null,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                )
                if (item != null && !AigcTaskHelper.isExcludedFromReport(item)) {
                    modelNames.add(item.param.modelName)
                }
            }
        }
        val nonEmptyModelNames = modelNames.toList().filter { it.isNotEmpty() }
        if (nonEmptyModelNames.isNotEmpty()) {
            params["ai_create_model"] = nonEmptyModelNames.joinToString(",")
        }

        // This follows the same rules as the model names. Excluded items are skipped, empty
        // rewrite types are filtered out, and "ai_create_rewrite_prompt" is set only when at least
        // one non-empty value remains.
        val rewriteTypes = LinkedHashSet<String>()
        for (slot in nleModel.tracks.flatMap { it.sortedSlots }) {
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (!itemId.isNullOrEmpty()) {
                val item = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    null,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                )
                if (item != null && !AigcTaskHelper.isExcludedFromReport(item)) {
                    rewriteTypes.add(item.param.rewriteType)
                }
            }
        }
        val nonEmptyRewriteTypes = rewriteTypes.toList().filter { it.isNotEmpty() }
        if (nonEmptyRewriteTypes.isNotEmpty()) {
            params["ai_create_rewrite_prompt"] = nonEmptyRewriteTypes.joinToString(",")
        }

        // This is a plain list, not a set, so there is one entry per slot with a completed item
        // and duplicates are kept. It walks slots rather than sortedSlots. Example: one item with
        // three paths in imagePathList and one with no images gives "3,0".
        val refImageNums = ArrayList<String>()
        for (slot in nleModel.tracks.flatMap { it.slots }) {
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (!itemId.isNullOrEmpty()) {
                val item = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    null,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                )
                if (item != null) {
                    // imagePathList takes precedence over imagePath. A single imagePath counts as
                    // 1 only when the list is empty, and having neither counts as 0.
                    val refCount = if (item.param.imagePathList.isNotEmpty()) {
                        item.param.imagePathList.size
                    } else if (item.param.imagePath.isNotEmpty()) {
                        1
                    } else {
                        0
                    }
                    refImageNums.add(refCount.toString())
                }
            }
        }
        params["ai_create_ref_image_num"] = if (refImageNums.isNotEmpty()) refImageNums.joinToString(",") else ""

        // Whenever any AI transition exists, the general transition flag is also set to "1". The
        // AI transition ids are then appended to the regular transition list.
        val aiTransitions = AigcTaskHelper.getAiTransitionIds(publishEditModel, nleModel)
        val hasAiTransition = aiTransitions.isNotEmpty()
        params["is_editorpro_ai_create_transition"] = if (hasAiTransition) "1" else "0"
        if (hasAiTransition) {
            params["is_editorpro_transition"] = "1"
            val transitions = SlotLogic.getTransitionList(nleModel)
            // A null regular transition list is treated as empty. Regular transitions come first
            // in the joined value, followed by the AI transition ids.
            params["transition_list"] = (transitions ?: emptyList()).plus(aiTransitions).joinToString(",")
        }

        // This mirrors the image id fields above, using T2V items: the count is the list size and
        // the ids are joined with commas.
        val videoIds = AigcTaskHelper.getAiCreateItemIds(nleModel, publishEditModel, AIGCGenerationParamType.T2V_TYPE)
        val videoIdText = if (videoIds.isNotEmpty()) videoIds.joinToString(",") else ""
        params["ai_create_video_num"] = videoIds.size.toString()
        params["ai_create_video_id"] = videoIdText

        // The flag is "1" if any slot with a non-empty item id has a completed text-to-video media
        // item.
        val hasT2vContent = nleModel.tracks.flatMap { it.slots }.any { slot ->
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            !itemId.isNullOrEmpty() &&
                AigcMediaItemRestorer.findMediaItem(
                    publishEditModel,
                    itemId,
                    AIGCGenerationParamType.T2V_TYPE,
                    listOf(EditorProAIGCMediaItemModelStatus.COMPLETE),
                ) != null
        }
        params["is_ai_create_t2v_content"] = if (hasT2vContent) "1" else "0"

        // The image-to-video flag also counts FL2V and V2V items. For each slot with an id, all
        // three lookups run before the results are combined with ||.
        val hasI2vContent = nleModel.tracks.flatMap { it.slots }.any { slot ->
            val itemId = AigcSlotIdResolver.getAigcItemId(slot)
            if (itemId.isNullOrEmpty()) {
                false
            } else {
                val status = EditorProAIGCMediaItemModelStatus.COMPLETE
                val i2vItem = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel, itemId, AIGCGenerationParamType.I2V_TYPE, listOf(status)
                )
                val fl2vItem = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel, itemId, AIGCGenerationParamType.FL2V_TYPE, listOf(status)
                )
                val v2vItem = AigcMediaItemRestorer.findMediaItem(
                    publishEditModel, itemId, AIGCGenerationParamType.V2V_TYPE, listOf(status)
                )
                i2vItem != null || fl2vItem != null || v2vItem != null
            }
        }
        params["is_ai_create_i2v_content"] = if (hasI2vContent) "1" else "0"
    }

    /**
     * 组装发布参数并通知。
     */
    @JvmStatic
    fun fillAiCreateParamsAndNotify(nleModel: NLEModel, publishEditModel: VideoPublishEditModel, extras: PublishExtras) {
        // A LinkedHashMap keeps the keys in the order fillAiCreateParams wrote them before they
        // are handed to PublishExtras.appendParams.
        val params = LinkedHashMap<String, String>()
        fillAiCreateParams(nleModel, publishEditModel, params)
        extras.appendParams(params)
    }

    // ===== 以下方法为具体事件上报入口 =====
    // 它们都复用 buildCommonParams 构造公共 EventParams3，
    // 然后按需扩展各自特有的字段，最后调用 EventTracker2.logEvent 上报。

    @JvmStatic
    fun buildCommonParams(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
    ): EventParams3 {
        // With a null host, nleModel is null, and that null is passed straight to getMediaCounts.
        // The pair's first and second values are read as the video and photo counts.
        val nleModel = host?.let { NleModelHelper.getNleModel(it) }
        val mediaCountsAndDurations = PublishParamsFactory.getMediaCounts(nleModel, false)
        val videoCount = mediaCountsAndDurations.first
        val photoCount = mediaCountsAndDurations.second

        // The duration is null when either the host or its player is missing. appendNullableLong
        // receives that null unchanged.
        val playerTimeline = host?.getPlayer()?.getDuration()

        val params = EventParams3()
        params.appendString("enter_from", publishEditModel.getEnterFrom())
        params.appendString("shoot_way", publishEditModel.mShootWay)
        params.appendString("is_editor_pro", "1")
        params.appendString("content_source", EditModelUtils.getContentSource(publishEditModel))
        params.appendString("content_type", EditModelUtils.getContentType(publishEditModel))
        params.appendNullableLong(playerTimeline, "creation_duration")
        params.appendString("creation_id", publishEditModel.getCreationId())
        params.appendInt(
            if (publishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
            "is_from_create_template"
        )
        params.appendString("music_selected_from", publishEditModel.getMusicOriginWithCheck())
        // A project counts as multi-content when videos plus photos exceed one. Example: 1 video
        // and 1 photo give 1, while 1 video alone gives 0.
        params.appendInt(if (videoCount + photoCount > 1) 1 else 0, "is_multi_content")
        params.appendInt(videoCount, "video_cnt")
        params.appendInt(photoCount, "pic_cnt")
        params.appendInt(
            if (publishEditModel.getEditorProModel().fromPhotoCanvas) 1 else 0,
            "is_from_photo_canvas",
        )
        params.appendInt(
            if (PublishParamsFactory.isFromEditTab(publishEditModel)) 1 else 0,
            "is_from_edit_tab",
        )

        // Only an mDraftToEditFrom value of 0 maps to "general_draft_list". Every other value
        // writes an empty draft_way.
        if (publishEditModel.mDraftToEditFrom == 0) {
            params.appendString("draft_way", "general_draft_list")
        } else {
            params.appendString("draft_way", "")
        }
        return params
    }

    /**
     * 获取异步AI功能列表（用于事件上报）。
     */
    @JvmStatic
    fun asyncFunctionList(host: EditorHost3?): String {
        // The view model lookup can return null, and in that case the method returns "".
        val vm: BaseViewModel? = EditModelFlags.getViewModel(AsyncTasksPanelViewModel::class.java)
        // The host is attached to the view model before asyncFunctionNames is read. This
        // assignment is skipped when the host is null.
        if (host != null && vm != null) {
            vm.editorContext = host
        }
        // If the view model is not an AsyncTasksPanelViewModel, or its name list is null or empty,
        // the result is an empty string. Otherwise the names are joined with commas.
        val panelVm = vm as? AsyncTasksPanelViewModel
        if (panelVm != null) {
            val list = panelVm.asyncFunctionNames
            if (!list.isNullOrEmpty()) {
                val joined = list.joinToString(",")
                return joined
            }
        }
        return ""
    }

    /**
     * This adds the clicked button name to the common fields and logs the authorized-popup click
     * event.
     */
    @JvmStatic
    fun reportAuthorizedPopupClick(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        clickButtonName: String,
    ) {
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("click_button_name", clickButtonName)
        EventTracker2.logEvent("ai_create_authorized_popup_click", params.paramMap)
    }

    /**
     * This adds the entry source and a 1/0 picture-in-picture flag to the common fields and logs
     * the option page show event.
     */
    @JvmStatic
    fun reportOptionPageShow(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String,
        isFromPip: Boolean,
    ) {
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromPip) 1 else 0, "is_from_pip")
        EventTracker2.logEvent("ai_create_option_page_show", params.paramMap)
    }

    /**
     * Unlike the other reporters, this one starts from an empty EventParams3 with no common
     * fields. success is written as "status", transitionType as "scene", clipType under
     * "error_code", and durationMs as a string. error_domain is always written as empty.
     */
    @JvmStatic
    fun reportTransitionFrameExtract(
        success: Int,
        clipType: Int,
        transitionType: String,
        durationMs: Long,
    ) {
        val params = EventParams3()
        params.appendString("status", success.toString())
        params.appendString("scene", transitionType)
        params.appendInt(clipType, "error_code")
        params.appendString("error_domain", "")
        params.appendString("duration", durationMs.toString())
        EventTracker2.logEvent("ai_transition_extract_frames", params.paramMap)
    }

    /**
     * The action value comes from guideState.getAction() and is written as action_type on top of
     * the common fields.
     */
    @JvmStatic
    fun reportTransitionGuidance(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        guideState: SheetState2,
    ) {
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("action_type", guideState.getAction())
        EventTracker2.logEvent("ai_transition_guidance", params.paramMap)
    }

    @JvmStatic
    fun reportMagicPopupClick(
        publishEditModel: VideoPublishEditModel?,
        host: EditorHost3?,
        action: String,
    ) {
        // A null edit model means no event is logged at all.
        publishEditModel ?: return
        val params = buildCommonParams(publishEditModel, host)
        // The async function list is an empty string when the panel view model or its names are
        // unavailable.
        params.appendString("async_function_list", asyncFunctionList(host))
        params.appendString("click_button_name", action)
        EventTracker2.logEvent("apply_magic_popup_click", params.paramMap)
    }

    /**
     * 上报"点击文生视频 AI 生成"事件。
     */
    @JvmStatic
    fun reportTextToVideoGenerateClick(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromResultPage: Boolean,
        isFirstAuthorized: Boolean,
        aspectRatio: String?,
        promptContent: String?,
        duration: String?,
        leftGenerateTimes: Int,
        generateButtonStatus: String?,
        isUploadReferenceImage: Int,
        referenceImageSource: String?,
        isReferenceImageAigc: Int,
        refImageNum: Int,
        promptType: String?,
        requestKey: String?,
        modelName: String?,
        rewritePrompt: String?,
        scene: String?,
    ) {
        // Only the exact value "keep_ratio" is renamed to "original". Every other aspect ratio,
        // including null, passes through unchanged.
        val normalizedRatio = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        // An explicit scene always wins. Otherwise "ep_transition" as the entry source maps to
        // "transition", and anything else, including a null source, maps to "ai_create". The value
        // is written under the key "scenerio".
        val enterFrom = scene ?: (if (enterSource == "ep_transition") "transition" else "ai_create")
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        params.appendInt(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
        params.appendString("aspect_ratio", normalizedRatio)
        params.appendString("prompt_content", promptContent)
        params.appendString("duration", duration)
        // This field is always the constant "success", whatever the other arguments are.
        params.appendString("server_generate_times_status", "success")
        params.appendInt(leftGenerateTimes, "left_generate_times")
        params.appendString("generate_button_status", generateButtonStatus)
        params.appendInt(isUploadReferenceImage, "is_upload_reference_image")
        params.appendString("reference_image_source", referenceImageSource)
        params.appendInt(isReferenceImageAigc, "is_reference_image_aigc")
        params.appendInt(refImageNum, "ref_image_num")
        params.appendString("scenerio", enterFrom)
        // The trailing optional fields are added only when they are non-null. When they are null,
        // the keys are missing from the event rather than empty.
        if (promptType != null) {
            params.appendString("prompt_type", promptType)
        }

        // A missing playground service counts as AIGenerationType.NONE. The tool name is added
        // only when the type is not NONE and the selected slot passes isAiVideoToolEnabled; a null
        // host passes a null slot.
        val aigcTool = AigcPlaygroundServiceHolder.getService()?.getGenerationType(publishEditModel)
            ?: AIGenerationType.NONE
        if (aigcTool != AIGenerationType.NONE && SlotLockHelper.isAiVideoToolEnabled(host?.getSelectedSlot())) {
            val toolName = AigcToolNames.getToolName(aigcTool)
            params.appendString("ai_video_tool_name", toolName)
        }
        if (requestKey != null) {
            params.appendString("ai_create_req_key", requestKey)
        }
        if (modelName != null) {
            params.appendString("model", modelName)
        }
        if (rewritePrompt != null) {
            params.appendString("rewrite_prompt", rewritePrompt)
        }
        EventTracker2.logEvent("click_text_to_video_generate", params.paramMap)
    }

    /**
     * This is the text-to-image entry event. Unlike the video variants, it takes the
     * reference-image flag as a Boolean and the reference count as a nullable Int.
     */
    @JvmStatic
    fun reportTextToImageEnter(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromResultPage: Boolean,
        aspectRatio: String?,
        promptContent: String?,
        styleResourceId: String?,
        styleResourceName: String?,
        leftGenerateTimes: Int,
        generateType: String?,
        taskId: String?,
        isUploadReferenceImage: Boolean,
        referenceImageSource: String?,
        refImageNum: Int?,
        requestKey: String?,
        modelName: String?,
    ) {
        // This uses the same keep_ratio to original rename as the other reporters. There is no
        // scenario field for text-to-image events.
        val normalized = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        params.appendString("aspect_ratio", normalized)
        params.appendString("prompt_content", promptContent)
        params.appendString("ai_image_style_resource_id", styleResourceId)
        params.appendString("ai_image_style_resource_name", styleResourceName)
        params.appendInt(leftGenerateTimes, "left_generate_times")
        params.appendString("generate_type", generateType)
        params.appendString("task_id", taskId)
        params.appendInt(if (isUploadReferenceImage) 1 else 0, "is_upload_reference_image")
        // A null reference image source is written as an empty string here, while the video
        // reporters pass it through as given.
        params.appendString("reference_image_source", referenceImageSource ?: "")
        // A null reference count leaves out the ref_image_num key.
        if (refImageNum != null) {
            params.appendInt(refImageNum, "ref_image_num")
        }
        if (requestKey != null) {
            params.appendString("ai_create_req_key", requestKey)
        }
        if (modelName != null) {
            params.appendString("model", modelName)
        }
        EventTracker2.logEvent("enter_text_to_image_generate", params.paramMap)
    }

    /**
     * 上报"进入文生视频 AI 生成"事件。
     */
    @JvmStatic
    fun reportTextToVideoEnter(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromResultPage: Boolean,
        aspectRatio: String?,
        promptContent: String?,
        duration: String?,
        leftGenerateTimes: Int,
        generateType: String?,
        taskId: String?,
        isUploadReferenceImage: Int,
        referenceImageSource: String?,
        isReferenceImageAigc: Int,
        refImageNum: Int,
        promptType: String?,
        requestKey: String?,
        modelName: String?,
        rewritePrompt: String?,
        scene: String?,
    ) {
        // The aspect ratio rename and the scenario fallback here match
        // reportTextToVideoGenerateClick. This event has no tool-name or server-status fields.
        val normalized = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val enterFrom = scene ?: (if (enterSource == "ep_transition") "transition" else "ai_create")
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        params.appendString("aspect_ratio", normalized)
        params.appendString("prompt_content", promptContent)
        params.appendString("duration", duration)
        params.appendInt(leftGenerateTimes, "left_generate_times")
        params.appendString("generate_type", generateType)
        params.appendString("task_id", taskId)
        params.appendInt(isUploadReferenceImage, "is_upload_reference_image")
        params.appendString("reference_image_source", referenceImageSource)
        params.appendInt(isReferenceImageAigc, "is_reference_image_aigc")
        params.appendInt(refImageNum, "ref_image_num")
        params.appendString("scenerio", enterFrom)
        if (promptType != null) {
            params.appendString("prompt_type", promptType)
        }
        if (requestKey != null) {
            params.appendString("ai_create_req_key", requestKey)
        }
        if (modelName != null) {
            params.appendString("model", modelName)
        }
        if (rewritePrompt != null) {
            params.appendString("rewrite_prompt", rewritePrompt)
        }
        EventTracker2.logEvent("enter_text_to_video_generate", params.paramMap)
    }

    @JvmStatic
    fun reportExitEditorPopupShow(
        publishEditModel: VideoPublishEditModel?,
        host: EditorHost3?,
        reason: String,
    ) {
        publishEditModel ?: return
        // One uncompleted-task count drives both fields. Example: 2 pending tasks give
        // is_ai_create_generating "1" and ai_create_task_num 2, while 0 gives "0" and 0.
        var uncompletedCount =
            publishEditModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.uncompletedTasksSize
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("exit_type", reason)
        params.appendString("is_ai_create_generating", if (uncompletedCount > 0) "1" else "0")
        params.appendInt(uncompletedCount, "ai_create_task_num")
        params.appendString("async_function_list", asyncFunctionList(host))
        EventTracker2.logEvent("exit_editor_pro_popup_show", params.paramMap)
    }

    @JvmStatic
    fun reportExitEditorToastClick(
        publishEditModel: VideoPublishEditModel?,
        host: EditorHost3?,
        reason: String,
        action: String,
    ) {
        publishEditModel ?: return
        // This computes the same task count and generating flag as the popup-show event, and also
        // adds the clicked button name.
        var uncompletedCount =
            publishEditModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.uncompletedTasksSize
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("exit_type", reason)
        params.appendString("is_ai_create_generating", if (uncompletedCount > 0) "1" else "0")
        params.appendInt(uncompletedCount, "ai_create_task_num")
        params.appendString("click_button_name", action)
        params.appendString("async_function_list", asyncFunctionList(host))
        EventTracker2.logEvent("exit_editor_pro_toast_click", params.paramMap)
    }

    /**
     * 上报"文生图 AI 生成状态"事件。
     */
    @JvmStatic
    fun reportTextToImageGenerateStatus(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromResultPage: Boolean,
        aspectRatio: String?,
        promptContent: String?,
        styleResourceId: String?,
        styleResourceName: String?,
        leftGenerateTimes: Int,
        taskId: String?,
        generateStatus: String?,
        generateTime: Long,
        errorCode: String?,
        errorMsg: String?,
        isUploadReferenceImage: Boolean,
        referenceImageSource: String?,
        refImageNum: Int?,
        requestKey: String?,
        modelName: String?,
    ) {
        val normalized = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        params.appendString("aspect_ratio", normalized)
        params.appendString("prompt_content", promptContent)
        params.appendString("ai_image_style_resource_id", styleResourceId)
        params.appendString("ai_image_style_resource_name", styleResourceName)
        params.appendInt(leftGenerateTimes, "left_generate_times")
        // generate_type is always "generate" here, unlike the entry event, which takes it as an
        // argument.
        params.appendString("generate_type", "generate")
        params.appendString("task_id", taskId)
        params.appendString("generate_status", generateStatus)
        // The generation time is written as a long, while duration-like fields elsewhere are
        // passed as strings.
        params.appendLong(generateTime, "generate_time")
        params.appendString("error_code", errorCode)
        params.appendString("error_msg", errorMsg)
        params.appendInt(if (isUploadReferenceImage) 1 else 0, "is_upload_reference_image")
        params.appendString("reference_image_source", referenceImageSource ?: "")
        if (refImageNum != null) {
            params.appendInt(refImageNum, "ref_image_num")
        }
        if (requestKey != null) {
            params.appendString("ai_create_req_key", requestKey)
        }
        if (modelName != null) {
            params.appendString("model", modelName)
        }
        EventTracker2.logEvent("text_to_image_generate_status", params.paramMap)
    }

    /**
     * 上报"文生视频 AI 生成状态"事件。
     */
    @JvmStatic
    fun reportTextToVideoGenerateStatus(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromResultPage: Boolean,
        aspectRatio: String?,
        promptContent: String?,
        duration: String?,
        leftGenerateTimes: Int,
        taskId: String?,
        isUploadReferenceImage: Int,
        referenceImageSource: String?,
        isReferenceImageAigc: Int,
        generateStatus: String?,
        generateTime: Long,
        errorCode: String?,
        errorMsg: String?,
        refImageNum: Int,
        isTransition: Boolean,
        promptType: String?,
        requestKey: String?,
        modelName: String?,
        rewritePrompt: String?,
        scene: String?,
    ) {
        val normalized = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        // When no scene is given, the scenario comes from the isTransition argument instead of
        // from the entry source string.
        val enterFrom = scene ?: (if (isTransition) "transition" else "ai_create")
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        params.appendInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        params.appendString("aspect_ratio", normalized)
        params.appendString("prompt_content", promptContent)
        params.appendString("duration", duration)
        params.appendInt(leftGenerateTimes, "left_generate_times")
        params.appendString("generate_type", "generate")
        params.appendString("task_id", taskId)
        params.appendInt(isUploadReferenceImage, "is_upload_reference_image")
        params.appendString("reference_image_source", referenceImageSource)
        params.appendInt(isReferenceImageAigc, "is_reference_image_aigc")
        params.appendString("generate_status", generateStatus)
        params.appendLong(generateTime, "generate_time")
        params.appendString("error_code", errorCode)
        params.appendString("error_msg", errorMsg)
        params.appendInt(refImageNum, "ref_image_num")
        params.appendString("scenerio", enterFrom)
        if (promptType != null) {
            params.appendString("prompt_type", promptType)
        }
        if (requestKey != null) {
            params.appendString("ai_create_req_key", requestKey)
        }
        // The model name is left out when the scenario is "ai_extend". Because the fallbacks only
        // yield "transition" or "ai_create", this happens only when scene is passed as
        // "ai_extend".
        if (enterFrom != "ai_extend") {
            if (modelName != null) {
                params.appendString("model", modelName)
            }
        }
        if (rewritePrompt != null) {
            params.appendString("rewrite_prompt", rewritePrompt)
        }
        EventTracker2.logEvent("text_to_video_generate_status", params.paramMap)
    }

    /**
     * 上报"文生视频面板展示"事件。
     */
    @JvmStatic
    fun reportTextToVideoPanelShow(
        publishEditModel: VideoPublishEditModel,
        host: EditorHost3?,
        enterSource: String?,
        isFromCreation: String?,
        isFromTransition: Boolean,
        isTemplate: Boolean,
    ) {
        // A non-null isFromCreation overrides the scenario, with the same ep_transition fallback
        // as the other video events.
        val enterFrom = isFromCreation ?: (if (enterSource == "ep_transition") "transition" else "ai_create")
        val params = buildCommonParams(publishEditModel, host)
        params.appendString("enter_source", enterSource)
        // isFromTransition is written under is_from_result_page, and isTemplate under
        // is_first_authorized, each as 1 or 0.
        params.appendInt(if (isFromTransition) 1 else 0, "is_from_result_page")
        params.appendInt(if (isTemplate) 1 else 0, "is_first_authorized")
        params.appendString("scenerio", enterFrom)

        // This uses the same tool-name rule as the generate-click event: the name is added only
        // for a known generation type when the selected slot allows AI video tools.
        val aigcTool = AigcPlaygroundServiceHolder.getService()?.getGenerationType(publishEditModel)
            ?: AIGenerationType.NONE
        if (aigcTool != AIGenerationType.NONE && SlotLockHelper.isAiVideoToolEnabled(host?.getSelectedSlot())) {
            val toolName = AigcToolNames.getToolName(aigcTool)
            params.appendString("ai_video_tool_name", toolName)
        }
        EventTracker2.logEvent("text_to_video_panel_show", params.paramMap)
    }
}
