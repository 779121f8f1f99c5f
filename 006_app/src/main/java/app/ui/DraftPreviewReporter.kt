/*
 * Reports cameo draft preview, delete and post events. Two methods send flow logs to FlowReporter
 * when FlowReportConfig is enabled. Three build a PerfParams map and send it to PerfReporter under
 * fixed event names. Draft, config, route and author data come from provider lambdas called at
 * report time, so each report uses the values current at that moment. reportPreviewLoad sends at
 * most one report per instance.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * 草稿预览上报器
 *
 * 封装草稿预览相关的 Flow Reporter 上报逻辑
 *
 * @param draftProvider 草稿信息提供者
 * @param awemeDraftProvider 草稿数据提供者
 * @param routeProvider 路由信息提供者
 * @param configProvider 配置信息提供者
 * @param isAuthorProvider 作者标识提供者
 * @param referPage 来源页面
 * @param startTime 开始时间
 * @param mediaBoxV2 是否启用 MediaBox V2
 */
class DraftPreviewReporter(
    private val draftProvider: () -> CameoDraft?,
    private val awemeDraftProvider: () -> AwemeDraft?,
    private val routeProvider: () -> AccountInfo?,
    private val configProvider: () -> CloudDraftPreviewConfig,
    private val isAuthorProvider: () -> Boolean,
    private val referPage: String,
    private val startTime: Long,
    private val mediaBoxV2: Boolean
) {
    /**
     * Set before any other work in reportPreviewLoad, so a report that throws partway is never
     * retried.
     */
    private var reported = false

    companion object {
        /**
         * 判断草稿是否有效
         *
         * @param draft 草稿
         * @return 草稿视频是否有效
         */
        @JvmStatic
        fun isDraftVideoValid(draft: CameoDraft?): Boolean {
            // A null draft or video gives false, and so does a deleted draft; otherwise the draft
            // needs at least one non-empty entry in urlList.
            val video = draft?.video ?: return false
            if (draft.isDeleted == true) return false
            val url = video.urlList?.firstOrNull { !it.isNullOrEmpty() }
            return !url.isNullOrEmpty()
        }
    }

    /**
     * 上报删除草稿结果到 Flow Reporter
     */
    fun reportDeleteDraftFlow(code: Int, message: String?) {
        // When flow reporting is off, returns before calling any provider; a missing draft reports
        // an empty taskId.
        if (!FlowReportConfig.enabled.value) return
        val draft = draftProvider()
        FlowReporter.info(
            draft?.taskId ?: "",
            FlowContext.from(routeProvider()),
            FlowStep.of(FlowStage.CAMEO_DRAFT, "delete_draft_result"),
            DeleteDraftResultExtra(code, message)
        )
    }

    /**
     * 以错误级别上报预览视频状态到 Flow Reporter
     */
    fun reportPreviewVideoStatus(code: Int, message: String?) {
        if (!FlowReportConfig.enabled.value) return
        val draft = draftProvider()
        // Logged at error level whatever the code is.
        FlowReporter.log(
            Level.ERROR,
            draft?.taskId ?: "",
            FlowContext.from(routeProvider()),
            FlowStep.of(FlowStage.CAMEO_DRAFT, "preview_video_status"),
            PreviewVideoStatusExtra(this, code, message)
        )
    }

    /**
     * 上报草稿删除结果
     *
     * @param success 是否成功
     * @param deleteStartTime 删除开始时间
     * @param errorMessage 错误信息
     * @param errorType 错误类型
     */
    fun reportDraftDeleteResult(
        success: Boolean,
        deleteStartTime: Long,
        errorMessage: String?,
        errorType: Int?
    ) {
        // Timed from the caller's deleteStartTime, not from the constructor's startTime.
        val duration = System.currentTimeMillis() - deleteStartTime
        val referPage = referPage
        val config = configProvider.invoke()
        val aiBiz = config.aiBiz.value
        val isAuthor = isAuthorProvider.invoke()

        val perfParams = PerfParams.buildBase(
            costTime = duration,
            success = success,
        )
        perfParams["referpage_name"] = PerfValues.sceneName(referPage)
        perfParams["is_author"] = if (isAuthor) "1" else "0"
        perfParams["ai_biz"] = PerfValues.aiBizValue(aiBiz)
        PerfParams.putError(
            params = perfParams,
            success = success,
            errorDefaultCode = 1599,
            errorCode = errorType,
            errorDesc = errorMessage,
        )

        PerfReporter.report(
            name = "tool_performance_cameo_draft_delete_result",
            params = perfParams,
        )
    }

    /**
     * 上报创建发表结果
     *
     * @param startTime 开始时间
     * @param success 是否成功
     * @param hasLocalDraft 本地草稿存在性（null 表示自动判断）
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    fun reportCreatePostResult(
        startTime: Long,
        success: Boolean,
        hasLocalDraft: Boolean?,
        errorCode: Int?,
        errorMessage: String?
    ) {
        // The startTime parameter shadows the constructor property, so the duration is measured
        // from the caller's value.
        val duration = System.currentTimeMillis() - startTime
        val referPage = this.referPage
        val config = configProvider.invoke()
        val aiBiz = config.aiBiz.value
        // A null hasLocalDraft is resolved by checking whether awemeDraftProvider currently
        // returns a draft.
        val localDraftExist = hasLocalDraft ?: (awemeDraftProvider() != null)
        val isVideoValid = isDraftVideoValid(draftProvider())

        val perfParams = PerfParams.buildBase(
            costTime = duration,
            success = success,
        )
        perfParams["referpage_name"] = PerfValues.sceneName(referPage)
        perfParams["ai_biz"] = PerfValues.aiBizValue(aiBiz)
        perfParams["has_local_draft"] = PerfValues.boolFlag(localDraftExist)
        perfParams["is_video_valid"] = PerfValues.boolFlag(isVideoValid)
        PerfParams.putError(
            params = perfParams,
            success = success,
            errorDefaultCode = 1499,
            errorCode = errorCode,
            errorDesc = errorMessage,
        )

        PerfReporter.report(
            name = "tool_performance_cameo_draft_create_post_result",
            params = perfParams,
        )
    }

    /**
     * 上报预览加载（包含视频状态和性能指标）
     */
    fun reportPreviewLoad(
        playSource: String?,
        code: Int?,
        success: Boolean,
        errorMsg: String?,
        costTime: Long
    ) {
        if (reported) return
        reported = true

        val draft = draftProvider()
        val referPage = referPage
        val config = configProvider.invoke()
        val aiBiz = config.aiBiz.value
        val isAuthor = isAuthorProvider.invoke()
        val isDeleted = draft?.isDeleted == true
        val isVideoValid = isDraftVideoValid(draft)
        // The deletion check runs first, so a deleted draft reports "deleted_draft"; a live draft
        // reports "valid" only when it has a non-empty video URL.
        val previewStatus = when {
            isDeleted -> "deleted_draft"
            isVideoValid -> "valid"
            else -> "invalid"
        }

        // 获取视频大小
        val videoInfo = draft?.video
        val dataSize = videoInfo?.dataSize
        // A positive dataSize is used directly; a null or non-positive one falls back to the size
        // of a locally cached MP4.
        val videoSize = if (dataSize != null && dataSize > 0) {
            dataSize
        } else {
            val localUri = videoInfo?.uri
            if (localUri.isNullOrEmpty()) {
                null
            } else {
                try {
                    // The cache is looked up with the video uri as keyword; a missing file, a
                    // non-file, a zero length or any throw gives null, and video_size is then left
                    // out.
                    val cacheFile = AIResourceHolder.getProvider()
                        .getFileAsImage(
                            mediaType = FileMediaType.MP4,
                            keyword = localUri,
                            targetExt = ".mp4"
                        )
                    if (cacheFile.exists() && cacheFile.isFile) {
                        cacheFile.length().takeIf { it > 0 }
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
            }
        }

        // 上报性能指标（成功和失败都上报）
        val perfParams = PerfParams.buildBase(
            costTime = costTime,
            success = success,
        )
        perfParams["referpage_name"] = PerfValues.sceneName(referPage)
        perfParams["is_author"] = if (isAuthor) "1" else "0"
        perfParams["ai_biz"] = PerfValues.aiBizValue(aiBiz)
        if (previewStatus.isNotBlank()) {
            perfParams["preview_status"] = previewStatus
        }
        // Any value other than "local_file", including null, is reported as remote_url.
        perfParams["video_play_source"] = if (playSource == "local_file") "local_file" else "remote_url"
        perfParams["is_mediabox_v2"] = if (mediaBoxV2) "1" else "0"
        if (videoSize != null && videoSize > 0) {
            perfParams["video_size"] = videoSize.toString()
        }
        PerfParams.putError(
            params = perfParams,
            success = success,
            errorDefaultCode = 1399,
            errorCode = code,
            errorDesc = errorMsg,
        )

        // Sent on both success and failure, using the costTime passed by the caller rather than a
        // duration measured here.
        PerfReporter.report(
            name = "tool_performance_cameo_draft_preview_video_load_time",
            params = perfParams,
        )
    }
}
