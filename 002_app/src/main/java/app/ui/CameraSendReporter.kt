/*
 * Reports camera message sends, resends, failures, photo detail loads and video play failures as
 * analytics events through AccountService's event sender, and hands out the upload monitor and
 * delay tracker that the provider interface asks for. reportSend picks a first-send or a resend
 * event by params.isRetry. Both events combine fields from the params with values read from the
 * message by the extension functions at the end of the file. reportSendFailure reports a message's
 * failure once: it calls reportSend, flags the message in local cache key 180004, then builds a
 * CameraFailureEvent and sends it as dm_camera_failure. Each step there runs in runCatching, so a
 * thrown error is only logged.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

object CameraSendReporter :
    MediaUploadPerformanceMonitorProvider {

    override fun getMediaUploadMonitor(): IMediaUploadPerformanceMonitor =
        MediaUploadPerformanceMonitor

    override fun getFeedbackConfig(): MediaDetailTracker = MediaDetailDelayTracker

    /**
     * A true isCacheByte2 is sent as result "1" and false as "0". A null errorInfo becomes an
     * empty fail_reason rather than a missing one.
     */
    override fun reportPhotoDetailLoad(loadDuration: Long, errorInfo: String?, isCacheByte2: Boolean) {
        AccountService.eventSender().sendEvent(
            "dm_photo_detail_load",
            MapUtils.fromPairs(
                "result" to if (isCacheByte2) {
                    "1"
                } else {
                    "0"
                },
                "time_cost" to loadDuration.toString(),
                "fail_reason" to (errorInfo ?: "")
            )
        )
    }

    /**
     * Time costs are measured from params.startTime to the moment of this call, so it must run
     * when the send finishes. For example, startTime 1000 and a current time of 3500 give "2500".
     * A null message is allowed: the message-based fields then come out null, and enter_method
     * falls back to params.enterMethod.
     */
    fun reportSend(
        success: Boolean,
        messageInfoParams: SendMessageMonitorInitParams,
        message: ChatMessage?,
        error: SendError?,
        failSource: String = ""
    ) {
        // 该消息的发送失败已上报过（本地缓存 180004），不再重复上报 failure
        if (success == false &&
            message?.getLocalCache<Boolean>(180004) == true
        ) {
            CameraLogger.logInfo("skip duplicate camera send failure: source=$failSource")
            return
        }
        if (!messageInfoParams.isRetry) { // 非重试场景埋首次发送，重试使用以下逻辑上报 resend
            // The first-send event adds fast-send, record, selection count, pre-upload, task id
            // and video duration fields, which the resend event lacks. is_edited is "1" when
            // either the message's localExt flag or params.isEdited says so.
            AccountService.eventSender().sendEvent(
                "dm_camera_send",
                MapUtils.fromPairs(
                    "result" to if (success) {
                        "1"
                    } else {
                        "0"
                    },
                    "media_type" to messageInfoParams.mediaType.getType(),
                    "is_fast_send" to if (messageInfoParams.isFastSend) {
                        "1"
                    } else {
                        "0"
                    },
                    "from_record" to if (messageInfoParams.fromRecord) {
                        "1"
                    } else {
                        "0"
                    },
                    "total_time_cost" to (System.currentTimeMillis() - messageInfoParams.startTime).toString(),
                    "select_count" to messageInfoParams.selectCount.toString(),
                    "is_prepublish_used" to if (messageInfoParams.isPreuploadHit) {
                        "1"
                    } else {
                        "0"
                    },
                    "is_edited" to if (
                        message?.localExt?.get("is_edited") == "1" || messageInfoParams.isEdited
                    ) {
                        "1"
                    } else {
                        "0"
                    },
                    "media_task_id" to messageInfoParams.creationId,
                    "video_duration" to messageInfoParams.videoDuration?.toString(),
                    "enter_method" to (
                        message?.getMessageEnterMethodForInitiateEvent() ?: messageInfoParams.enterMethod
                    ),
                    "effect_handler_type" to message.getEffectHandlerType(),
                    "effect_handler_type_active" to message.getEffectHandlerTypeActive(),
                    "prop_id" to message.getPropId(),
                    "content_source" to message.getContentSource(),
                    "send_error" to error?.toString(),
                    "failure_source" to failSource
                ).also { CameraLogger.logSend("dm_camera_send $it", success) }
            )
        } else {
            // The resend event sends time_cost instead of total_time_cost and adds the retry
            // strategy, which is empty when params.strategy is null.
            AccountService.eventSender().sendEvent(
                "dm_camera_resend",
                MapUtils.fromPairs(
                    "result" to if (success) {
                        "1"
                    } else {
                        "0"
                    },
                    "media_type" to messageInfoParams.mediaType.getType(),
                    "strategy" to (messageInfoParams.strategy?.getStrategy() ?: ""),
                    "is_edited" to if (
                        message?.localExt?.get("is_edited") == "1" || messageInfoParams.isEdited
                    ) {
                        "1"
                    } else {
                        "0"
                    },
                    "time_cost" to (System.currentTimeMillis() - messageInfoParams.startTime).toString(),
                    "enter_method" to (
                        message?.getMessageEnterMethodForInitiateEvent() ?: messageInfoParams.enterMethod
                    ),
                    "effect_handler_type" to message.getEffectHandlerType(),
                    "effect_handler_type_active" to message.getEffectHandlerTypeActive(),
                    "prop_id" to message.getPropId(),
                    "content_source" to message.getContentSource(),
                    "send_error" to error?.toString(),
                    "failure_source" to failSource
                ).also { CameraLogger.logSend("dm_camera_resend $it", success) }
            )
        }
    }

    /**
     * A message already flagged under 180004 returns here, so neither the analytics event nor the
     * feedback event repeats for it. With a null message nothing is flagged, so every call reports
     * again.
     */
    fun reportSendFailure(
        error: SendError?,
        message: ChatMessage?,
        messageInfoParams: SendMessageMonitorInitParams,
        failSource: String,
        errorMessage: String?
    ) {
        if (message?.getLocalCache<Boolean>(180004) == true) {
            return
        }
        // Wrapped so that an exception in the analytics send still lets the flag and the feedback
        // steps run.
        runCatching {
            reportSend(false, messageInfoParams, message, error, failSource)
        }.onFailure {
            CameraLogger.logError("camera send failure analytics failed: ${it.javaClass.simpleName}")
        }
        // 标记该消息的失败已上报，避免重复采集
        if (message != null) {
            if (message.getLocalCache<Boolean>(180004) == true) {
                return
            }
            // The flag must be set after reportSend. reportSend skips failures for flagged
            // messages, so setting it first would drop this send or resend event.
            message.putLocalCache(180004, true)
        }
        runCatching {
            // A throwing user provider yields a null userId instead of aborting the feedback.
            val userId = runCatching { CurrentUserProvider.getUserId() }.getOrNull()
            writeCameraFeedback(
                params = messageInfoParams,
                message = message,
                failureSource = failSource,
                error = error,
                errorMessage = errorMessage,
                userId = userId,
                service = runCatching { pluggableSpi(CreativeToolsPluginService::class.java) }.getOrNull()
            )
        }.onFailure {
            CameraLogger.logError("camera feedback collect failed: ${it.javaClass.simpleName}")
        }
    }

    /**
     * A null errorCode is sent as "-1" and a null region as an empty string.
     */
    fun reportVideoPlayFailed(errorCode: Int?, region: String?) {
        AccountService.eventSender().sendEvent(
            "dm_video_play_failed",
            MapUtils.fromPairs(
                "error_code" to (errorCode ?: -1).toString(),
                "vregion" to (region ?: "")
            )
        )
    }

    private fun writeCameraFeedback(
        params: SendMessageMonitorInitParams,
        message: ChatMessage?,
        failureSource: String,
        error: SendError?,
        errorMessage: String?,
        userId: String?,
        service: CreativeToolsPluginService?
    ) {
        val writeFeedback = { event: String, data: Map<String, String?> ->
            AccountService.eventSender().sendEvent(event, data)
        }
        // The timestamp uses the message's createdAt only when it is positive; a null message or a
        // createdAt of 0 gives the current time. The "media_type_unavailable" stage sets mediaType
        // to "unknown" without calling getType on params.mediaType.
        val tuple = CameraFailureEvent(
            timestamp = message?.createdAt?.takeIf { it > 0L } ?: System.currentTimeMillis(),
            mediaType = if (failureSource == "media_type_unavailable") {
                "unknown"
            } else {
                params.mediaType.getType()
            },
            errorStage = failureSource,
            // creationId 优先，否则用 message uuid
            creationId = params.creationId ?: message?.uuid,
            isRetry = params.isRetry,
            isFastSend = params.isFastSend,
            isPreUpload = params.isPreuploadHit,
            enterMethod = message.getMessageEnterMethodForInitiateEvent()
                ?: params.enterMethod,
            errorCode = error?.code,
            errorMessage = sanitizeErrorMessage(errorMessage ?: error?.statusMsg),
            userId = userId,
            videoFeatureEnabled = service?.let { runCatching { it.isVideoEnabled() }.getOrNull() },
            videoFeatureSupported = service?.let {
                // Each video flag is null when the plugin service is missing or its call throws,
                // so feedback is still written.
                runCatching { it.isVideoSupported(AccountService.context().applicationContext) }.getOrNull()
            },
        )
        // 写失败也不阻断发送主流程
        runCatching { writeFeedback("dm_camera_failure", tuple.toEventParams()) }.onFailure {
            CameraLogger.logError("camera feedback write failed: ${it.javaClass.simpleName}")
        }
    }

    /**
     * Each run of CR, LF and tab characters becomes one space, so "a\r\n\tb" turns into "a b". The
     * result is then passed through truncateByte2 with 256.
     */
    private fun sanitizeErrorMessage(msg: String?): String? {
        if (msg == null) return null
        return msg.replace(Regex("""[\r\n\t]+"""), " ").truncateByte2(256)
    }
}

/**
 * Looks up the enter method in order: the template's request extras, then the message's localExt,
 * then the session's enterMethod if non-empty, and last the IMAnalyticsUtil param, which defaults
 * to "button". A null message returns null at once.
 */
internal fun ChatMessage?.getMessageEnterMethodForInitiateEvent(): String? {
    this ?: return null
    val extractTemplate = TemplateExtractor.extract(this, BaseTemplate::class.java)
    var enterMethod: String? = null
    if (extractTemplate != null) {
        enterMethod = extractTemplate.getRequestComponent()?.queryData?.extras?.get("enter_method")
    }
    if (enterMethod == null) {
        enterMethod = localExt?.get("enter_method")
        // Reached only when the template gave null. An empty localExt value also falls through to
        // the session and param lookups.
        if (enterMethod.isNullOrEmpty()) {
            val sessionInfo = IMAnalyticsUtil.sessionInfo
            enterMethod = if (StringUtils.isNotEmpty(sessionInfo?.enterMethod)) {
                sessionInfo?.enterMethod
            } else {
                // A null result becomes "", which the final takeIf turns into null. An empty
                // string from the template is not replaced, so it also ends as null.
                IMAnalyticsUtil.getParam("enter_method", "button")
            } ?: ""
        }
    }
    // 空值交由调用方回退到参数中的 enterMethod
    return enterMethod?.takeIf { it.isNotEmpty() }
}

/**
 * These four getters return null for a null message, a missing key or an empty value, so the event
 * maps carry null rather than "".
 */
internal fun ChatMessage?.getEffectHandlerType(): String? {
    this ?: return null
    return localExt?.get("effect_handler_type")?.takeIf { it.isNotEmpty() }
}

internal fun ChatMessage?.getEffectHandlerTypeActive(): String? {
    this ?: return null
    return localExt?.get("effect_handler_type_active")?.takeIf { it.isNotEmpty() }
}

internal fun ChatMessage?.getPropId(): String? {
    this ?: return null
    return localExt?.get("prop_id")?.takeIf { it.isNotEmpty() }
}

internal fun ChatMessage?.getContentSource(): String? {
    this ?: return null
    return localExt?.get("content_source")?.takeIf { it.isNotEmpty() }
}
