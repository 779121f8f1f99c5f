/*
 * Builds panel parameter objects that record where a photo comment panel was opened and what kind
 * of image it holds. It also writes those objects into EventParams for analytics events. The
 * create methods fill fixed combinations of visual-poet flag, sub-position and photo type, while
 * buildImageParams derives them from the selected images. The EventParams extensions append aweme,
 * panel, image and gray fields and return the same instance, so calls can be chained.
 * pendingEnterState is the only mutable state, and reportEnterCreatePhoto sets it.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.isAIImageComment
import com.ss.android.ugc.aweme.comment.model.photoType
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

object CommentPhotoTracker {

    // 最近一次进入 AI 聊天页时的创建入口进入态
    var pendingEnterState: CreatePhotoEnterState? = null

    /**
     * A null comment, or one whose AI-image flag is not true, gives the upload photo type with the
     * visual-poet flag off.
     */
    fun createInnerFeedFollowParams(comment: Comment?): PanelParams {
        val isVp = comment?.isAIImageComment == true
        return PanelParams(
            isVisualPoet = isVp,
            subPosition = CommentPanelSource.PHOTO_COMMENT_INNER_FEED_FOLLOW_ANCHOR.description,
            photoType = if (comment?.isAIImageComment == true) PhotoType.VISUAL_POET.description else PhotoType.UPLOAD.description,
            replyInfo = comment
        )
    }

    fun createPanelParams(aweme: Aweme): PanelParams {
        // One mix check drives all three fields, so a mix work always pairs the outer sub-position
        // with the mix photo type.
        val isMix = AwemeMixChecker.isMix(aweme)
        return PanelParams(
            isVisualPoet = isMix,
            subPosition = if (isMix) CommentPanelSource.COMMENT_PANEL_OUTER.description else CommentPanelSource.COMMENT_PANEL_UPLOAD.description,
            photoType = if (isMix) PhotoType.MIX.description else PhotoType.UPLOAD.description
        )
    }

    fun reportCoverDownload(awemeItem: Aweme?, startTimestamp: Long, state: CoverDownloadState) {
        val params = EventParams()
        // putInt, putLong and putObject take the value first and the key second, while putString
        // and putEncoded take the key first.
        params.putInt(state.originStatus, "cover_origin_status")
        params.putEncoded("group_id", awemeItem?.groupId)
        params.putObject(awemeItem?.awemeType, "aweme_type")
        // Elapsed milliseconds from the caller's start timestamp to the moment of reporting.
        params.putLong(System.currentTimeMillis() - startTimestamp, "duration")
        params.putLong(state.downloadDuration, "download_cover_duration")
        // Status is 1 when a cover URL was obtained and 0 when the URL is empty.
        params.putInt(if (state.url.isNotEmpty()) 1 else 0, "status")
        params.putInt(CoverDownloadTypeFlag.flag.value, "download_cover_type")
        params.putEncoded("error_message", state.errorMessage)
        EventLogger.logEvent("ai_comment_download_cover", params.values)
    }

    fun createEditPageParams(): PanelParams {
        return PanelParams(
            isVisualPoet = true,
            subPosition = CommentPanelSource.PHOTO_COMMENT_EDIT_PAGE.description,
            photoType = PhotoType.VISUAL_POET.description
        )
    }

    fun createOuterPanelParams(comment: Comment?): PanelParams {
        return PanelParams(
            isVisualPoet = true,
            subPosition = CommentPanelSource.COMMENT_PANEL_OUTER.description,
            photoType = PhotoType.MIX.description,
            replyInfo = comment
        )
    }

    fun createUploadPanelParams(comment: Comment?): PanelParams {
        return PanelParams(
            isVisualPoet = false,
            subPosition = CommentPanelSource.COMMENT_PANEL_UPLOAD.description,
            photoType = PhotoType.UPLOAD.description,
            replyInfo = comment
        )
    }

    fun reportEnterCreatePhoto(enterState: CreatePhotoEnterState) {
        val params = EventParams()
        params.putEncoded("enter_method", enterState.enterMethod)
        params.putEncoded("group_id", enterState.aweme?.groupId)
        // Uses the same photo-mode mapping as putAwemeParams, and a null work gives 0.
        params.putInt(if (enterState.aweme?.isPhotoMode() == true) 150 else 0, "aweme_type")
        params.putEncoded("step", enterState.step)
        params.putInt(if (enterState.selectPhoto) 1 else 0, "select_photo")
        params.putEncoded("enter_from", enterState.enterFrom)
        EventLogger.logEvent("create_photo_comment_performance_monitor", params.values)
        // Only the step "enter_ai_chat_page" keeps the state; any other step clears it, so the
        // field always reflects the latest report.
        pendingEnterState = if (enterState.step == "enter_ai_chat_page") enterState else null
    }

    // 实时读取 VP 处理次数，写入埋点参数（VP 未启用时跳过）
    fun EventParams.putVpProcessCount() {
        // Both the visual-poet gate and the AI chat flag must be on; a null flag counts as off.
        if (!VisualPoetGate.isEnabled() || AiChatEnabledFlag.enabled.value != true) return
        val chatService = pluggableSpi(IAiChatFeatureService::class.java)
        val processCount = chatService?.aiChatInfo()?.processCount()
        // processCount is null when the service or its info is missing, and it is still passed to
        // putObject.
        putObject(processCount, "vp_process_cnt")
    }

    fun createFollowAnchorParams(comment: Comment?): PanelParams {
        return PanelParams(
            isVisualPoet = true,
            subPosition = CommentPanelSource.COMMENT_FOLLOW_ANCHOR.description,
            photoType = PhotoType.VISUAL_POET.description,
            replyInfo = comment
        )
    }

    fun createPanelCreateParams(comment: Comment?): PanelParams {
        return PanelParams(
            isVisualPoet = true,
            subPosition = CommentPanelSource.COMMENT_PANEL_CREATE.description,
            photoType = PhotoType.VISUAL_POET.description,
            replyInfo = comment
        )
    }

    fun EventParams.putAwemeParams(awemeItem: Aweme?): EventParams {
        // A null work adds nothing, not even the process count or the new-user field.
        if (awemeItem == null) return this
        putString("shoot_enter_method", CommentPanelSource.COMMENT_PANEL_UPLOAD.description)
        putInt(if (awemeItem.isPhotoMode()) 150 else 0, "aweme_type")
        putVpProcessCount()
        val chatService = pluggableSpi(IAiChatFeatureService::class.java)
        val newUser = chatService?.aiChatInfo()?.isNewUser()
        // is_vp_new_user is always written: 1 or 0 when the service knows the answer, otherwise an
        // empty string.
        if (newUser != null) putInt(if (newUser) 1 else 0, "is_vp_new_user")
        else putString("is_vp_new_user", "")
        return this
    }

    fun EventParams.putPhotoImageStatus(panelContext: PanelParams?): EventParams {
        panelContext ?: return this
        // For panels that are not visual-poet, only the flag and the photo type are written; the
        // remaining fields apply to visual-poet panels only.
        putInt(if (panelContext.isVisualPoet) 1 else 0, "is_visual_poet")
        putString("photo_type", panelContext.photoType)
        if (panelContext.isVisualPoet) {
            putString("preload_image_status", panelContext.preloadImageStatus)
            putInt(panelContext.uploadImageStatus, "upload_image_status")
            putString("vp_task_id", panelContext.taskId)
            // These two keys are added only when their values are non-null.
            panelContext.historyPhoto?.let { putInt(it, "is_history_photo") }
            panelContext.vpGenerateResultShow?.let { putInt(it, "is_vp_generate_result_show") }
        }
        return this
    }

    fun EventParams.appendPhotoFields(comment: Comment?): EventParams {
        comment ?: return this
        // A null isPhotoContained counts as 0, so comments without photos add nothing.
        if ((comment.isPhotoContained ?: 0) == 0) return this
        putString("photo_type", comment.photoType)
        putInt(if (comment.isAIImageComment == true) 1 else 0, "is_visual_poet")
        return this
    }

    fun EventParams.appendGray(panelState: PanelParams?): EventParams {
        // Gray status is reported only for the visual-poet photo type; a missing grayStatus is
        // written as 0.
        if (panelState == null || panelState.photoType != PhotoType.VISUAL_POET.description) return this
        putInt(panelState.grayStatus ?: 0, "is_gray")
        return this
    }

    fun EventParams.appendPanelFields(panelParams: PanelParams?): EventParams {
        panelParams ?: return this
        putInt(if (panelParams.isVisualPoet) 1 else 0, "is_visual_poet")
        putString("sub_position", panelParams.subPosition)
        putString("photo_type", panelParams.photoType)
        putVpProcessCount()
        // Uses the same new-user handling as putAwemeParams, so the key is present even when the
        // service is unavailable.
        val newUser = pluggableSpi(IAiChatFeatureService::class.java)?.aiChatInfo()?.isNewUser()
        if (newUser != null) putInt(if (newUser) 1 else 0, "is_vp_new_user")
        else putString("is_vp_new_user", "")
        return this
    }

    // 解析单张图片的预览模式（static/live_once/live_loop）
    fun resolvePreviewMode(imageModel: CommentImageModel): String {
        // 为 0 时一律按静态图处理
        if (PreviewFlagGate.mode() == 0) return "static"
        // An unrecognised preview string, or missing live photo info, falls through to the
        // origin-mode fallback.
        val livePhotoInfo = imageModel.livePhotoInfo
        if (livePhotoInfo != null) {
            when (livePhotoInfo.livePhotoPreviewModeStr) {
                "LIVE_PHOTO" -> return "live_once"
                "STATIC" -> return "static"
                "LOOP" -> return "live_loop"
            }
        }
        // The fallback returns originLiveMode as stored, without normalising it, so a value such
        // as "LOOP" comes back unchanged; buildImageParams treats only "static" as static.
        return imageModel.originLiveMode ?: "static"
    }

    // 解析原始实况模式并归一化（static/live_once/live_loop）
    fun resolveOriginLiveMode(imageModel: CommentImageModel): String? {
        // Accepts both the uppercase and the lowercase spelling of each mode; any other value,
        // including null, gives null.
        return when (imageModel.originLiveMode) {
            "STATIC" -> "static"
            "static" -> "static"
            "LIVE_PHOTO" -> "live_once"
            "live_once" -> "live_once"
            "LOOP" -> "live_loop"
            "live_loop" -> "live_loop"
            else -> null
        }
    }

    fun buildImageParams(str: String?, images: List<CommentImageModel>): PanelParams? {
        // An empty list produces no params at all.
        if (images.isEmpty()) return null
        // The summary fields come from the first image only, while the counts below cover every
        // image.
        val firstImage = ListProtector.get(images, 0)
        val isVisualPoet = firstImage.isAIImage
        val photoType = if (firstImage.isAIImage) PhotoType.VISUAL_POET.description else PhotoType.UPLOAD.description
        val preloadStatus = firstImage.aiImageModel?.preloadImageStatus.orEmpty()
        val uploadStatus = firstImage.aiImageModel?.uploadImageStatus ?: 0
        val taskId = firstImage.aiImageTaskId.orEmpty()
        val aiModel = firstImage.aiImageModel?.aiGenerateModel.orEmpty()
        val aiIntentionModel = firstImage.aiImageModel?.aiIntentionModel.orEmpty()
        val source = str.orEmpty()
        val vpGenerateResultShow = firstImage.aiImageModel?.isVpGenerateResultShow()
        val previewMode = resolvePreviewMode(firstImage)
        val originLiveMode = firstImage.originLiveMode
        var staticCount = 0
        var liveCount = 0
        var changedStaticCount = 0
        var changedLiveCount = 0
        for (image in images) {
            val mode = resolvePreviewMode(image)
            // Any mode other than "static" counts as live, including unnormalised fallback values.
            if (mode == "static") staticCount++ else liveCount++
            val editedPath = image.editedImagePath
            // An image with an edited path is always counted as changed. For example, an unedited
            // image with origin "STATIC" and preview string "LOOP" resolves to static against
            // live_loop and is also counted.
            if (editedPath.isNullOrEmpty()) {
                val originMode = resolveOriginLiveMode(image)
                val mappedMode = when (image.livePhotoInfo?.livePhotoPreviewModeStr) {
                    "LIVE_PHOTO" -> "live_once"
                    "LOOP" -> "live_loop"
                    "STATIC" -> "static"
                    else -> null
                }
                // 未编辑且预览模式未改动的图片不计入
                if (originMode == null || mappedMode == null || originMode == mappedMode) continue
            }
            val resolvedOriginMode = resolveOriginLiveMode(image)
            // The change is classified by origin mode, falling back to the resolved preview mode
            // when the origin is unrecognised; the example above adds to changedStaticCount.
            val isOriginStatic = if (resolvedOriginMode != null) resolvedOriginMode == "static"
            else resolvePreviewMode(image) == "static"
            if (!isOriginStatic) changedLiveCount++ else changedStaticCount++
        }
        // subPosition and replyInfo stay null because images alone do not determine them.
        return PanelParams(
            isVisualPoet = isVisualPoet,
            subPosition = null,
            photoType = photoType,
            preloadImageStatus = preloadStatus,
            uploadImageStatus = uploadStatus,
            taskId = taskId,
            aiModel = aiModel,
            aiIntentionModel = aiIntentionModel,
            replyInfo = null,
            source = source,
            historyPhoto = firstImage.aiImageModel?.isHistoryPhoto(),
            vpGenerateResultShow = vpGenerateResultShow,
            previewSettings = previewMode,
            originLiveMode = originLiveMode,
            staticCount = staticCount,
            liveCount = liveCount,
            changedStaticCount = changedStaticCount,
            changedLiveCount = changedLiveCount
        )
    }
}
